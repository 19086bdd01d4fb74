/*
 * Part of the backend stand-in (see Server, whose top comment lists the store API): the /v1 car and sale
 * bill endpoints and the /shopapi debt book (v1.debt), debt contacts (v1.user), printer texts
 * (v1.printer) and shop card (v1.shop/getMessage) that the bill and debt screens call. Owned by helper
 * "bills".
 *
 * Tables: bill_manifests (a car bill; its sale part once issales = 1), bill_shares (a bill shared to a
 * user, who may then open it; ImRoutes.sync sends it to their chat as a bill card), debt_contacts,
 * debts (debt_total as recorded, debt_price what is still owed), debt_repayments, debt_advances
 * (type 1 top-up, 2 used by a repayment), printer_sets. Money is kept as decimal text.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers change rows found through s.table or s.find in place and never write them back;
 * deliverin, for one, adds a new bill to its table before filling its fields, so the code relies
 * on the table holding that same object.
 */
public class BillRoutes {
    /**
     * Names of the tables this class reads and writes through s.table and s.find; the printer
     * table is named inline where it is used.
     */
    static final String MAN = "bill_manifests", SHARES = "bill_shares", CONTACTS = "debt_contacts", DEBTS = "debts",
            REPAYS = "debt_repayments", ADVANCES = "debt_advances";
    /**
     * The eight fee fields of a bill. deliverin sets each to "0" on a new bill, and salein
     * overwrites all of them, with "0" for any fee the request leaves out.
     */
    static final String[] COSTS = {"agentcost", "marketcost", "entdorcost", "parkicost", "admincost", "weighcost", "coldcost", "othercost"};

    /**
     * Binds each path to its handler on s. Every handler calls r.needUser, directly or through
     * visibleBill or ownContact, before it reads a table, and rows are then limited to the
     * caller's own bills or shop.
     */
    static void register(Server s) {
        // ---- car and sale bills ----
        s.route("/v1/deliverin", r -> deliverin(s, r));
        // Bills the caller delivered or sells, newest id first, ten a page. The sale fields are
        // left out here; issales tells whether the sale part has been filled.
        s.route("/v1/deliverlist", r -> {
            String me = r.needUser().getString("usernumber");
            JSONArray out = new JSONArray();
            for (JSONObject b : newest(s.table(MAN))) {
                // The caller's number is compared as text. deliverin stores deliverusernumber as
                // an int, and getString gives back its digits, so both forms compare equal.
                if (me.equals(b.getString("deliverusernumber")) || me.equals(b.getString("saleusernumber"))) {
                    out.add(pick(b, "id", "owners", "delivertime", "goods", "licensepl", "trainnum", "issales"));
                }
            }
            return Server.ok(data(Server.page(out, r.num("page", 1), 10)));
        });
        // Only bills whose sale part is filled (issales 1) and that the caller sells, newest
        // first, ten a page.
        s.route("/v1/salelistt", r -> {
            String me = r.needUser().getString("usernumber");
            JSONArray out = new JSONArray();
            for (JSONObject b : newest(s.table(MAN))) {
                if (b.getIntValue("issales") == 1 && me.equals(b.getString("saleusernumber"))) {
                    out.add(pick(b, "id", "owners", "trainnum", "saletime", "saletotalnum", "saletotal"));
                }
            }
            return Server.ok(data(Server.page(out, r.num("page", 1), 10)));
        });
        // The whole stored bill, with every field, once visibleBill has found it open to the
        // caller.
        s.route("/v1/manifeshow", r -> Server.ok(new JSONObject().fluentPut("data", visibleBill(s, r, r.str("manid")))));
        // Feeds the sale screen's pickers. Without owners it lists the distinct owner names of the
        // caller's bills; with owners it lists the train numbers of that owner's bills. Without
        // manid only bills still lacking a sale part count; with manid only that one bill counts,
        // sold or not.
        s.route("/v1/ownetrainnum", r -> {
            String me = r.needUser().getString("usernumber");
            List<String> out = new ArrayList<>();
            for (JSONObject b : s.table(MAN)) {
                // Example: owners "A" and no manid. A bill of owner A with issales 0 gives its
                // trainnum; a sold bill of A is not open; a bill of owner B gives null and is
                // skipped.
                boolean open = me.equals(b.getString("saleusernumber")) && (b.getIntValue("issales") == 0 || r.has("manid"))
                        && (!r.has("manid") || r.str("manid").equals(b.getString("id")));
                String item = !r.has("owners") ? b.getString("owners")
                        : r.str("owners").equals(b.getString("owners")) ? b.getString("trainnum") : null;
                // out.contains keeps each name or number once, in table order.
                if (open && item != null && !out.contains(item)) {
                    out.add(item);
                }
            }
            return Server.ok(out);
        });
        s.route("/v1/salein", r -> salein(s, r));
        // The sharer must be able to see the bill themselves. Any type other than "2" is stored as
        // "1". Sharing the same bill again adds another row, which shared() treats the same as
        // one.
        s.route("/v1/manifeshare", r -> {
            JSONObject me = r.needUser();
            JSONObject bill = visibleBill(s, r, r.str("manid"));
            JSONObject to = s.userByNumber(r.str("tousernumber"));
            if (to == null) {
                throw new Server.Fail("请选择分享的用户");
            }
            String type = "2".equals(r.str("type")) ? "2" : "1";
            s.table(SHARES).add(new JSONObject(true).fluentPut("id", s.nextId()).fluentPut("manid", bill.get("id"))
                    .fluentPut("type", type).fluentPut("fromusernumber", me.get("usernumber"))
                    .fluentPut("tousernumber", to.get("usernumber")).fluentPut("create_time", Server.now()));
            return Server.ok();
        });

        // ---- debt contacts ----
        s.route("/shopapi/v1.user/userList", r -> {
            // key is matched as a substring of the real name, app nickname and phone joined
            // together, so it can also span their joins. Example: "Li", "" and "138" join to
            // "Li138", which "i1" matches. An absent key is empty and matches every contact.
            JSONObject me = r.needUser();
            String key = r.has("key") ? r.str("key") : "";
            JSONArray out = new JSONArray();
            for (JSONObject c : newest(s.table(CONTACTS))) {
                JSONObject o = contact(s, c);
                if (mine(c, me) && (o.getString("real_name") + o.getString("nickname") + o.getString("phone")).contains(key)) {
                    out.add(o);
                }
            }
            // Thirty contacts a page unless limit is given.
            return Server.ok(data(Server.page(out, r.num("page", 1), r.num("limit", 30))));
        });
        s.route("/shopapi/v1.user/add", r -> {
            JSONObject me = r.needUser();
            // check is true, so a phone already on another of the caller's contacts is refused; an
            // empty phone never counts as taken, see contactByPhone.
            addContact(s, me, r.need("real_name", "请输入客户姓名"), r.str("phone"), true);
            return Server.ok();
        });
        s.route("/shopapi/v1.user/edit", r -> {
            JSONObject me = r.needUser();
            JSONObject c = ownContact(s, me, r.str("id"));
            String phone = r.has("phone") ? r.str("phone") : "";
            // The found contact is compared by identity with the row ownContact returned, so
            // keeping a contact's own phone passes. The second lookup runs only when the first
            // found a contact.
            if (!phone.isEmpty() && contactByPhone(s, me, phone) != null && contactByPhone(s, me, phone) != c) {
                throw new Server.Fail("该电话的客户已存在");
            }
            c.put("real_name", r.need("real_name", "请输入客户姓名"));
            c.put("phone", phone);
            // The app-user link is recomputed from the new phone, so changing the phone can link
            // or unlink the contact.
            c.put("user_id", platformUser(s, phone));
            return Server.ok();
        });
        s.route("/shopapi/v1.user/delete", r -> {
            JSONObject me = r.needUser();
            // id may hold several ids separated by commas; each one is checked to be the caller's
            // by ownContact before it is removed.
            for (String id : r.need("id", "请选择客户").split(",")) {
                s.table(CONTACTS).remove(ownContact(s, me, id));
            }
            return Server.ok();
        });
        s.route("/shopapi/v1.user/linkUserDetail", r -> {
            JSONObject c = ownContact(s, r.needUser(), r.str("link_user_id"));
            // Counts this contact's debts per user_name as written on the debt, in the order the
            // names are first met in the table. Voided and paid debts count too. Example: debts
            // named Li, Li, Wang give Li 2, then Wang 1.
            Map<String, Integer> names = new LinkedHashMap<>();
            for (JSONObject d : s.table(DEBTS)) {
                if (d.getString("link_user_id").equals(c.getString("id"))) {
                    names.merge(d.getString("user_name"), 1, Integer::sum);
                }
            }
            JSONArray list = new JSONArray();
            names.forEach((n, k) -> list.add(new JSONObject(true).fluentPut("real_name", n).fluentPut("real_name_num", k)));
            return Server.ok(new JSONObject(true).fluentPut("user", contact(s, c)).fluentPut("real_name_list", list));
        });
        s.route("/shopapi/v1.user/getNoImportPhone", r -> {
            JSONObject me = r.needUser();
            JSONArray out = new JSONArray();
            List<String> seen = new ArrayList<>();
            // From a list of phone-book entries, keeps those whose phone is not empty and not yet
            // on one of the caller's contacts, each phone once.
            for (int i = 0; i < r.array("list").size(); i++) {
                JSONObject p = r.array("list").getJSONObject(i);
                // String.valueOf turns a missing phone into the text "null", which the next check
                // skips like an empty one.
                String phone = String.valueOf(p.getString("phone"));
                if (!phone.isEmpty() && !"null".equals(phone) && !seen.contains(phone) && contactByPhone(s, me, phone) == null) {
                    seen.add(phone);
                    out.add(new JSONObject(true).fluentPut("name", p.getString("name")).fluentPut("phone", phone));
                }
            }
            return Server.ok(out);
        });
        s.route("/shopapi/v1.user/addAll", r -> {
            JSONObject me = r.needUser();
            // Bulk import without the duplicate check that add makes. A missing or empty name
            // falls back to the phone; an entry with neither is skipped; a phone already on a
            // contact is skipped. Each added contact is in the table at once, so a phone repeated
            // in the list is added only the first time. num counts the added entries.
            int num = 0;
            for (int i = 0; i < r.array("list").size(); i++) {
                JSONObject p = r.array("list").getJSONObject(i);
                String name = p.getString("name") == null || p.getString("name").isEmpty() ? p.getString("phone") : p.getString("name");
                if (name != null && (p.getString("phone") == null || contactByPhone(s, me, p.getString("phone")) == null)) {
                    addContact(s, me, name, p.getString("phone"), false);
                    num++;
                }
            }
            return Server.ok(new JSONObject().fluentPut("num", num));
        });

        // ---- debts ----
        s.route("/shopapi/v1.debt/add", r -> {
            // A new debt starts with debt_total and debt_price equal. Repayments lower only
            // debt_price, so debt_total keeps the recorded amount. user_name defaults to the
            // contact's name but may differ from it, see linkUserDetail.
            JSONObject me = r.needUser();
            JSONObject c = ownContact(s, me, r.str("link_user_id"));
            BigDecimal price = money(r, "debt_price", "请输入欠款金额");
            JSONObject d = new JSONObject(true);
            d.put("id", s.nextId());
            d.put("shop_user_id", me.get("id"));
            d.put("link_user_id", c.get("id"));
            d.put("user_name", r.has("user_name") ? r.str("user_name") : c.getString("real_name"));
            d.put("debt_date", r.need("debt_date", "请选择欠款日期"));
            d.put("debt_total", fmt(price));
            d.put("debt_price", fmt(price));
            d.put("image_list", r.need("image_list", "请上传凭证"));
            d.put("remark", r.has("remark") ? r.str("remark") : "");
            d.put("create_time", Server.now());
            // invalid 0 marks a live debt and 1 a voided one; the empty repayment_time makes
            // detail show 未还款 until a repayment reaches this debt.
            d.put("invalid", 0);
            d.put("repayment_time", "");
            s.table(DEBTS).add(d);
            return Server.ok(new JSONObject().fluentPut("id", d.get("id")));
        });
        s.route("/shopapi/v1.debt/lists", r -> lists(s, r));
        s.route("/shopapi/v1.debt/userList", r -> {
            // All this contact's debts, voided ones included, latest debt_date first; with day
            // only that date. A debt shows as paid off only when it is live and nothing is owed,
            // so a voided debt shows as not paid off whatever remains.
            JSONObject me = r.needUser();
            JSONObject c = ownContact(s, me, r.str("link_user_id"));
            JSONArray rows = new JSONArray();
            for (JSONObject d : debtsOf(s, c)) {
                if (!r.has("day") || r.str("day").equals(d.getString("debt_date"))) {
                    boolean paid = d.getIntValue("invalid") == 0 && owed(d).signum() == 0;
                    rows.add(pick(d, "id", "debt_date", "debt_price", "debt_total")
                            .fluentPut("deal_status", status(paid ? 1 : 0, paid ? "已还清" : "未还清"))
                            .fluentPut("invalid", invalid(d)));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("user", contact(s, c));
            // total_price leaves out voided debts while the list keeps them; advance is the
            // prepayment balance. The page size defaults to 31.
            o.put("total_price", fmt(owedBy(s, c)));
            o.put("advance", fmt(balance(s, c)));
            o.put("list", data(Server.page(rows, r.num("page", 1), r.num("limit", 31))));
            return Server.ok(o);
        });
        s.route("/shopapi/v1.debt/detail", r -> {
            JSONObject me = r.needUser();
            JSONObject d = ownDebt(s, me, r.str("id"));
            // Going through ownContact means the debt's contact must still exist and belong to the
            // caller; a debt whose contact was removed fails here.
            JSONObject c = contact(s, ownContact(s, me, d.getString("link_user_id")));
            JSONObject o = pick(d, "id", "link_user_id", "user_name", "debt_date", "debt_price", "debt_total", "create_time", "remark", "image_list");
            o.put("link_user_id", d.getString("link_user_id"));
            o.put("user_id", c.get("user_id"));
            o.put("user_phone", c.get("phone"));
            o.put("user_headimg", c.get("headimg"));
            // repayment_time holds the time of the latest repayment that paid part of this debt.
            o.put("repayment_time", d.getString("repayment_time").isEmpty() ? "未还款" : d.getString("repayment_time"));
            o.put("invalid", invalid(d));
            return Server.ok(o);
        });
        s.route("/shopapi/v1.debt/setInvalid", r -> {
            // Voiding only marks the debt. debt_price stays as it is, while totals leave the debt
            // out and repayment refuses it.
            JSONObject d = ownDebt(s, r.needUser(), r.str("id"));
            if (d.getIntValue("invalid") == 1) {
                throw new Server.Fail("该欠款已作废");
            }
            d.put("invalid", 1);
            return Server.ok();
        });
        s.route("/shopapi/v1.debt/repayment", r -> repayment(s, r));
        s.route("/shopapi/v1.debt/repaymentLog", r -> {
            // The contact's repayments, newest first, ten a page. day is matched against the date
            // the repayment was made, not the date of a debt.
            JSONObject c = ownContact(s, r.needUser(), r.str("link_user_id"));
            JSONArray rows = new JSONArray();
            for (JSONObject p : newest(s.table(REPAYS))) {
                if (p.getString("link_user_id").equals(c.getString("id")) && (!r.has("day") || r.str("day").equals(p.getString("day")))) {
                    rows.add(pick(p, "id", "create_time").fluentPut("real_repayment_price", p.get("price")));
                }
            }
            return Server.ok(new JSONObject().fluentPut("list", data(Server.page(rows, r.num("page", 1), r.num("limit", 10)))));
        });
        s.route("/shopapi/v1.debt/userLog", r -> {
            // Receipt of one repayment. useAdvance is 1 when any part came from prepayment, and
            // its text tells whether cash was added. Example: price 100 with 30 from advance gives
            // 1 and 预付款+现金. total_price is what the chosen debts owed just before.
            JSONObject me = r.needUser();
            JSONObject p = s.find(REPAYS, "id", r.str("id"));
            if (p == null || !mine(p, me)) {
                throw new Server.Fail("收款记录不存在");
            }
            boolean advance = new BigDecimal(p.getString("advance_price")).signum() > 0;
            boolean cash = new BigDecimal(p.getString("cash_price")).signum() > 0;
            JSONObject o = new JSONObject(true);
            o.put("user", contact(s, ownContact(s, me, p.getString("link_user_id"))));
            o.put("total_price", p.get("owed_before"));
            o.put("useAdvance", status(advance ? 1 : 0, advance ? (cash ? "预付款+现金" : "预付款") : "现金"));
            o.put("repayment_price", p.get("price"));
            o.put("last_repayment_time", p.get("create_time"));
            o.put("list", paidDebts(s, List.of(p)));
            return Server.ok(o);
        });
        s.route("/shopapi/v1.debt/userLog2", r -> {
            // Sums every repayment of the contact made on date. The total is their prices and
            // real_repayment_price their cash parts only, so the difference came from prepayment.
            // Example: 100 with 30 from advance and 50 in cash give 150 and 120.
            JSONObject c = ownContact(s, r.needUser(), r.str("link_user_id"));
            List<JSONObject> day = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO, cash = BigDecimal.ZERO;
            for (JSONObject p : s.table(REPAYS)) {
                if (p.getString("link_user_id").equals(c.getString("id")) && p.getString("day").equals(r.str("date"))) {
                    day.add(p);
                    total = total.add(new BigDecimal(p.getString("price")));
                    cash = cash.add(new BigDecimal(p.getString("cash_price")));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("shopUser", contact(s, c));
            o.put("total_repayment_price", fmt(total));
            o.put("real_repayment_price", fmt(cash));
            o.put("debt", paidDebts(s, day));
            return Server.ok(o);
        });
        s.route("/shopapi/v1.debt/detail2", r -> {
            // Debts with exactly this debt_date, voided ones included, in the order debtsOf gives.
            JSONObject c = ownContact(s, r.needUser(), r.str("link_user_id"));
            JSONArray list = new JSONArray();
            for (JSONObject d : debtsOf(s, c)) {
                if (d.getString("debt_date").equals(r.str("date"))) {
                    list.add(pick(d, "id", "debt_date", "debt_price", "remark", "create_time", "image_list").fluentPut("invalid", invalid(d)));
                }
            }
            return Server.ok(new JSONObject(true).fluentPut("shopUser", contact(s, c)).fluentPut("list", list));
        });

        // ---- prepayments ----
        s.route("/shopapi/v1.debt/addAdvance", r -> {
            // Adds a top-up entry (type 1, order_id 0). receive_date defaults to the first ten
            // characters of Server.now().
            JSONObject me = r.needUser();
            JSONObject c = ownContact(s, me, r.str("link_user_id"));
            BigDecimal price = money(r, "total_price", "请输入预付款金额");
            s.table(ADVANCES).add(advanceRow(s, me, c, 1, price, 0).fluentPut("receive_date",
                    r.has("receive_date") ? r.str("receive_date") : Server.now().substring(0, 10)));
            return Server.ok();
        });
        s.route("/shopapi/v1.debt/getAdvance", r ->
                Server.ok(new JSONObject().fluentPut("advance", balance(s, ownContact(s, r.needUser(), r.str("link_user_id"))))));
        s.route("/shopapi/v1.debt/advanceList", r -> {
            // Walks the entries oldest first, keeping a running balance, and inserts each row at
            // the front, so the list reads newest first while each row shows the balance right
            // after that entry. Example: +100, −30, +50 give rows 120, 70, 100 from top to bottom.
            JSONObject c = ownContact(s, r.needUser(), r.str("link_user_id"));
            JSONArray list = new JSONArray();
            BigDecimal bal = BigDecimal.ZERO;
            for (JSONObject a : advancesOf(s, c)) {
                bal = bal.add(signed(a));
                list.add(0, pick(a, "id", "total_price", "create_time", "order_id").fluentPut("type", advanceType(a))
                        .fluentPut("total_balance", fmt(bal)).fluentPut("canDelete", deletable(s, c, a) ? 1 : 0));
            }
            return Server.ok(new JSONObject(true).fluentPut("total_balance", fmt(bal)).fluentPut("list", list));
        });
        s.route("/shopapi/v1.debt/deleteAdvance", r -> {
            // Only a top-up that the balance still fully covers can go. A deduction made by a
            // repayment never can, so each repayment's advance_price stays matched by its
            // deduction row.
            JSONObject me = r.needUser();
            JSONObject a = s.find(ADVANCES, "id", r.str("id"));
            if (a == null || !mine(a, me)) {
                throw new Server.Fail("预付款不存在");
            }
            if (!deletable(s, ownContact(s, me, a.getString("link_user_id")), a)) {
                throw new Server.Fail(a.getIntValue("type") == 2 ? "还款扣除的预付款不能删除" : "预付款已使用，不能删除");
            }
            s.table(ADVANCES).remove(a);
            return Server.ok();
        });
        s.route("/shopapi/v1.debt/advanceUserList", r -> {
            // One row per contact of the caller with any prepayment entry, describing their newest
            // entry (the last in table order), even when the balance is zero. Rows are sorted by
            // that entry's id descending, so the customer touched most recently comes first.
            // total_balance sums the balances of all rows, not only the page.
            JSONObject me = r.needUser();
            JSONArray users = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject c : s.table(CONTACTS)) {
                // Contacts of other shops get an empty list and are skipped.
                List<JSONObject> rows = mine(c, me) ? advancesOf(s, c) : List.of();
                if (!rows.isEmpty()) {
                    JSONObject last = rows.get(rows.size() - 1);
                    JSONObject o = contact(s, c);
                    o.put("total_balance", fmt(balance(s, c)));
                    o.put("type", advanceType(last));
                    o.put("total_price", last.get("total_price"));
                    // is_used is 1 both for a deduction and for a top-up that has been partly
                    // spent.
                    o.put("is_used", deletable(s, c, last) ? 0 : 1);
                    o.put("advance_id", last.getString("id"));
                    o.put("last", last.getIntValue("id"));
                    users.add(o);
                    total = total.add(balance(s, c));
                }
            }
            users.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("last")));
            return Server.ok(new JSONObject(true).fluentPut("total_balance", fmt(total))
                    .fluentPut("userList", Server.page(users, r.num("page", 1), r.num("limit", 20))));
        });

        // ---- printer texts and the shop card ----
        s.route("/shopapi/v1.printer/getSet", r -> {
            // printer_sets holds one row per shop, made on its first save; a shop with none yet
            // gets three empty texts.
            JSONObject set = s.find("printer_sets", "shop_user_id", r.needUser().get("id"));
            return Server.ok(set != null ? pick(set, "message1", "message2", "message3")
                    : new JSONObject(true).fluentPut("message1", "").fluentPut("message2", "").fluentPut("message3", ""));
        });
        s.route("/shopapi/v1.printer/set", r -> {
            JSONObject me = r.needUser();
            JSONObject set = s.find("printer_sets", "shop_user_id", me.get("id"));
            if (set == null) {
                set = new JSONObject(true).fluentPut("shop_user_id", me.get("id"));
                s.table("printer_sets").add(set);
            }
            for (String k : new String[]{"message1", "message2", "message3"}) {
                // A text left out of the request is cleared, not kept.
                set.put(k, r.has(k) ? r.str(k) : "");
            }
            return Server.ok();
        });
        s.route("/shopapi/v1.shop/getMessage", r -> {
            // The shop card is built from the caller's own user row, renamed to the field names
            // the screens read.
            JSONObject me = r.needUser();
            return Server.ok(new JSONObject(true).fluentPut("stall_name", me.getString("comname"))
                    .fluentPut("stall_num", me.getString("usernumber")).fluentPut("head_img", me.getString("wxheadimgurl"))
                    .fluentPut("phone", me.getString("usertel")));
        });
    }

    // ---- car and sale bills ----

    private static Object deliverin(Server s, Req r) {
        // Creates a car bill or, with manid, edits one the caller delivered. Every required field
        // and number is checked before anything changes, so a refused request adds no bill and
        // leaves an edited one as it was.
        JSONObject me = r.needUser();
        JSONObject bill;
        if (r.has("manid")) {
            bill = s.find(MAN, "id", r.str("manid"));
            if (bill == null || !me.getString("usernumber").equals(bill.getString("deliverusernumber"))) {
                throw new Server.Fail("只能修改自己的走车单");
            }
        } else {
            bill = null;
        }
        String[][] need = {{"owners", "请输入货主姓名"}, {"ownerstel", "请输入货主电话"}, {"licensepl", "请输入车牌号"},
                {"drivertel", "请输入司机电话"}, {"goods", "请输入货品名称"}, {"trainnum", "请输入车次"},
                {"delivoucher", "请选择走车单凭证"}, {"saleusernumber", "请选择销售用户"}};
        for (String[] n : need) {
            r.need(n[0], n[1]);
        }
        // trainnum and freights must be one to nine digits, so the largest, 999999999, still fits
        // an int; freights may be left out.
        if (!r.str("trainnum").matches("\\d{1,9}") || (r.has("freights") && !r.str("freights").matches("\\d{1,9}"))) {
            throw new Server.Fail("车次和运费须是整数");
        }
        if (s.userByNumber(r.str("saleusernumber")) == null) {
            throw new Server.Fail("销售用户不存在");
        }
        // A new bill starts with issales 0, zero fees and empty sale fields for salein to fill.
        // Editing never touches the sale fields, so a sold bill keeps its sale.
        if (bill == null) {
            bill = new JSONObject(true);
            bill.put("id", s.nextId());
            // Stored as an int, while the routes compare it as getString text.
            bill.put("deliverusernumber", me.getIntValue("usernumber"));
            bill.put("delivertime", Server.secs());
            bill.put("issales", 0);
            bill.put("saletotal", "0");
            bill.put("saletotalnum", "0");
            bill.put("saledocuent", "");
            bill.put("saletime", 0);
            for (String k : COSTS) {
                bill.put(k, "0");
            }
            bill.put("datagood", new JSONArray());
            s.table(MAN).add(bill);
        }
        for (String k : new String[]{"consig", "consigtel", "owners", "ownerstel", "licensepl", "drivertel", "placeorigin", "goods",
                "delivoucher", "saleusernumber"}) {
            // An optional field left out is stored empty, so an edit clears any field it does not
            // send.
            bill.put(k, r.has(k) ? r.str(k) : "");
        }
        bill.put("isconsig", r.num("isconsig", 0) == 1 ? 1 : 0);
        bill.put("freights", r.num("freights", 0));
        bill.put("trainnum", r.num("trainnum", 0));
        return Server.ok(new JSONObject().fluentPut("manid", bill.get("id")));
    }

    /** The sale part of the seller's car bill of that owner and train number (the latest such bill). */
    private static Object salein(Server s, Req r) {
        // When several bills match, the loop keeps the last matching one in table order. issales
        // is not checked, so a bill that already has a sale part gets it replaced.
        String me = r.needUser().getString("usernumber");
        String owners = r.need("owners", "请选择货主");
        String train = r.need("trainnum", "请选择车次");
        JSONObject bill = null;
        for (JSONObject b : s.table(MAN)) {
            if (me.equals(b.getString("saleusernumber")) && owners.equals(b.getString("owners")) && train.equals(b.getString("trainnum"))) {
                bill = b;
            }
        }
        if (bill == null) {
            throw new Server.Fail("没有该货主和车次的走车单");
        }
        JSONArray goods = r.array("goodlist");
        if (goods.isEmpty()) {
            throw new Server.Fail("请添加货品");
        }
        JSONArray datagood = new JSONArray();
        BigDecimal num = BigDecimal.ZERO, total = BigDecimal.ZERO;
        // Every line is parsed before the bill changes; one bad number fails the whole request.
        // goodprice is only checked, not summed. Example: lines with goodnum 10 and total 200, and
        // goodnum 5 and total 120, give saletotalnum 15 and saletotal 320.
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            num = num.add(decimal(g.getString("goodnum"), "出货数量须是数字"));
            total = total.add(decimal(g.getString("goodtotal"), "总金额须是数字"));
            decimal(g.getString("goodprice"), "均价须是数字");
            datagood.add(new JSONObject(true).fluentPut("mangoodname", g.getString("goodname")).fluentPut("mangooddesc", g.getString("gooddesc"))
                    .fluentPut("mangoodunit", g.getString("goodunit")).fluentPut("mangoodprice", g.getString("goodprice"))
                    .fluentPut("mangoodnum", g.getString("goodnum")).fluentPut("mangoodtotal", g.getString("goodtotal")));
        }
        JSONObject costs = new JSONObject();
        for (String k : COSTS) {
            // Fees pass through fmt, so "05.50" is stored as "5.5"; a fee left out becomes "0",
            // replacing any earlier value.
            costs.put(k, r.has(k) ? fmt(decimal(r.str(k), "费用须是数字")) : "0");
        }
        bill.putAll(costs);
        bill.put("datagood", datagood);
        bill.put("saletotalnum", fmt(num));
        bill.put("saletotal", fmt(total));
        bill.put("saledocuent", r.need("saledocuent", "请选择凭证"));
        bill.put("issales", 1);
        bill.put("saletime", Server.secs());
        return Server.ok(new JSONObject().fluentPut("manid", bill.get("id")));
    }

    private static JSONObject visibleBill(Server s, Req r, String manid) {
        // Open to the deliverer, the seller and anyone it was shared to with either type. Every
        // other case, an unknown id included, fails with the same message.
        String me = r.needUser().getString("usernumber");
        JSONObject b = s.find(MAN, "id", manid);
        if (b == null || !(me.equals(b.getString("deliverusernumber")) || me.equals(b.getString("saleusernumber"))
                || shared(s, b, me, "1") || shared(s, b, me, "2"))) {
            throw new Server.Fail("走车单不存在");
        }
        return b;
    }

    private static boolean shared(Server s, JSONObject bill, String usernumber, String type) {
        // True when any share row of this type links this bill to usernumber; repeated shares make
        // no difference.
        for (JSONObject sh : s.table(SHARES)) {
            if (sh.getString("manid").equals(bill.getString("id")) && sh.getString("tousernumber").equals(usernumber)
                    && sh.getString("type").equals(type)) {
                return true;
            }
        }
        return false;
    }

    // ---- debt contacts ----

    private static boolean mine(JSONObject row, JSONObject me) {
        // Ownership compares shop_user_id with the caller's user id as text; contacts, debts,
        // repayments and prepayment entries all carry it.
        return row.getString("shop_user_id").equals(me.getString("id"));
    }

    private static JSONObject ownContact(Server s, JSONObject me, String id) {
        // An unknown id and another shop's contact fail alike.
        JSONObject c = s.find(CONTACTS, "id", id);
        if (c == null || !mine(c, me)) {
            throw new Server.Fail("请选择客户");
        }
        return c;
    }

    private static JSONObject contactByPhone(Server s, JSONObject me, String phone) {
        // A null or empty phone never matches, so any number of contacts may lack a phone. The
        // first match in table order is returned.
        for (JSONObject c : s.table(CONTACTS)) {
            if (mine(c, me) && phone != null && !phone.isEmpty() && phone.equals(c.getString("phone"))) {
                return c;
            }
        }
        return null;
    }

    private static void addContact(Server s, JSONObject me, String name, String phone, boolean check) {
        // A null phone is stored as empty. check is false for bulk import, where addAll has
        // already skipped taken phones.
        phone = phone == null ? "" : phone;
        if (check && contactByPhone(s, me, phone) != null) {
            throw new Server.Fail("该电话的客户已存在");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", s.nextId());
        c.put("shop_user_id", me.get("id"));
        c.put("real_name", name);
        c.put("phone", phone);
        c.put("user_id", platformUser(s, phone));
        c.put("create_time", Server.now());
        s.table(CONTACTS).add(c);
    }

    /** The id of the app user that has this phone, or 0. */
    private static int platformUser(Server s, String phone) {
        // An empty phone gives 0 without a lookup.
        JSONObject u = phone == null || phone.isEmpty() ? null : s.userByTel(phone);
        return u == null ? 0 : u.getIntValue("id");
    }

    /** A contact as the screens show it; nickname and head image come from the linked app user. */
    private static JSONObject contact(Server s, JSONObject c) {
        // When s.user finds no user for user_id, nickname and headimg are empty.
        JSONObject u = s.user(c.get("user_id"));
        JSONObject o = pick(c, "id", "user_id", "real_name", "phone");
        o.put("nickname", u == null ? "" : u.getString("comname"));
        o.put("headimg", u == null ? "" : u.getString("wxheadimgurl"));
        return o;
    }

    // ---- debts ----

    private static JSONObject ownDebt(Server s, JSONObject me, String id) {
        JSONObject d = s.find(DEBTS, "id", id);
        if (d == null || !mine(d, me)) {
            throw new Server.Fail("欠款不存在");
        }
        return d;
    }

    private static BigDecimal owed(JSONObject d) {
        // debt_price is decimal text, read back exactly as a BigDecimal.
        return new BigDecimal(d.getString("debt_price"));
    }

    private static List<JSONObject> debtsOf(Server s, JSONObject c) {
        // Starts newest id first, then sorts by debt_date, latest first. List.sort is stable, so
        // debts on the same date stay newest id first. Dates are compared as text.
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : newest(s.table(DEBTS))) {
            if (d.getString("link_user_id").equals(c.getString("id"))) {
                out.add(d);
            }
        }
        out.sort(Comparator.comparing((JSONObject d) -> d.getString("debt_date")).reversed());
        return out;
    }

    /** What the contact still owes on debts that are not voided. */
    private static BigDecimal owedBy(Server s, JSONObject c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject d : debtsOf(s, c)) {
            if (d.getIntValue("invalid") == 0) {
                sum = sum.add(owed(d));
            }
        }
        return sum;
    }

    /** "today": today's open debts; "history": the open debts summed per customer. */
    private static Object lists(Server s, Req r) {
        // Only the caller's live debts that still owe something count. key is matched against the
        // debt's user_name, the contact's name and phone joined. For today, create_time must start
        // with the server's local date in yyyy-MM-dd form.
        JSONObject me = r.needUser();
        String key = r.has("keywords") ? r.str("keywords") : "";
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        boolean history = "history".equals(r.str("datetype"));
        Map<String, JSONObject> perUser = new LinkedHashMap<>();
        JSONArray rows = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        // Newest first, so in history each customer's row sits where their newest open debt falls.
        for (JSONObject d : newest(s.table(DEBTS))) {
            JSONObject c = s.find(CONTACTS, "id", d.get("link_user_id"));
            if (!mine(d, me) || c == null || d.getIntValue("invalid") == 1 || owed(d).signum() == 0
                    || !(history || d.getString("create_time").startsWith(today))
                    || !(d.getString("user_name") + c.getString("real_name") + c.getString("phone")).contains(key)) {
                continue;
            }
            JSONObject u = contact(s, c);
            // total covers every matching debt, not only the page shown.
            total = total.add(owed(d));
            if (history) {
                JSONObject row = perUser.get(c.getString("id"));
                if (row == null) {
                    row = new JSONObject(true).fluentPut("id", c.get("id")).fluentPut("link_user_id", c.getString("id"))
                            .fluentPut("user_name", u.get("real_name")).fluentPut("user_phone", u.get("phone"))
                            .fluentPut("user_headimg", u.get("headimg")).fluentPut("debt_price", "0");
                    perUser.put(c.getString("id"), row);
                    rows.add(row);
                }
                // Example: open debts of 30 and 12.5 for one customer give debt_price "42.5".
                row.put("debt_price", fmt(new BigDecimal(row.getString("debt_price")).add(owed(d))));
            } else {
                rows.add(pick(d, "id", "user_name", "debt_price", "create_time").fluentPut("link_user_id", c.getString("id"))
                        .fluentPut("user_phone", u.get("phone")).fluentPut("user_headimg", u.get("headimg")));
            }
        }
        return Server.ok(new JSONObject(true).fluentPut("total_price", fmt(total))
                .fluentPut("list", data(Server.page(rows, r.num("page", 1), r.num("limit", 10)))));
    }

    /**
     * Pays price off the given debts of one customer, oldest first. Refused above what they owe and
     * on voided debts; with useAdvance 1 the prepayment balance covers as much of it as it can.
     */
    private static Object repayment(Server s, Req r) {
        JSONObject me = r.needUser();
        List<JSONObject> debts = new ArrayList<>();
        // Every id is checked, and voided or mixed-customer lists are refused, before any row
        // changes.
        for (int i = 0; i < r.array("id_list").size(); i++) {
            JSONObject d = ownDebt(s, me, r.array("id_list").getString(i));
            if (d.getIntValue("invalid") == 1) {
                throw new Server.Fail("已作废的欠款不能还款");
            }
            // Each debt is compared with the first one, so all must share one contact.
            if (!debts.isEmpty() && !debts.get(0).getString("link_user_id").equals(d.getString("link_user_id"))) {
                throw new Server.Fail("只能为同一客户还款");
            }
            debts.add(d);
        }
        if (debts.isEmpty()) {
            throw new Server.Fail("请选择欠款记录");
        }
        BigDecimal price = money(r, "price", "请输入实收金额");
        BigDecimal owedBefore = BigDecimal.ZERO;
        for (JSONObject d : debts) {
            owedBefore = owedBefore.add(owed(d));
        }
        // Example: debts owing 40 and 60 allow up to 100; 120 is refused.
        if (price.compareTo(owedBefore) > 0) {
            throw new Server.Fail("实收金额超出欠款金额");
        }
        JSONObject c = ownContact(s, me, debts.get(0).getString("link_user_id"));
        // The prepayment covers the smaller of price and balance. Example: price 80 and balance 50
        // take 50 from prepayment and 30 in cash. A zero balance takes nothing and adds no
        // deduction row.
        BigDecimal fromAdvance = r.num("useAdvance", 0) == 1 ? price.min(balance(s, c)) : BigDecimal.ZERO;
        // Oldest debt_date first, then lower id, so older debts are paid off before newer ones.
        debts.sort(Comparator.comparing((JSONObject d) -> d.getString("debt_date")).thenComparing(d -> d.getIntValue("id")));
        JSONObject p = new JSONObject(true);
        p.put("id", s.nextId());
        JSONArray parts = new JSONArray();
        BigDecimal rest = price;
        for (JSONObject d : debts) {
            // Example: price 50 over debts owing 30 and 40 pays 30 and then 20, leaving 0 and 20.
            // Since price is at most what is owed, rest ends at 0. A debt already at 0 gets no
            // part and keeps its repayment_time.
            BigDecimal pay = rest.min(owed(d));
            if (pay.signum() > 0) {
                rest = rest.subtract(pay);
                d.put("debt_price", fmt(owed(d).subtract(pay)));
                d.put("repayment_time", Server.now());
                parts.add(new JSONObject(true).fluentPut("debt_id", d.get("id")).fluentPut("price", fmt(pay)));
            }
        }
        p.put("shop_user_id", me.get("id"));
        p.put("link_user_id", c.get("id"));
        p.put("price", fmt(price));
        p.put("advance_price", fmt(fromAdvance));
        p.put("cash_price", fmt(price.subtract(fromAdvance)));
        // owed_before is the sum over the chosen debts only; userLog shows it as total_price.
        p.put("owed_before", fmt(owedBefore));
        p.put("parts", parts);
        p.put("create_time", Server.now());
        // day groups repayments for repaymentLog and userLog2.
        p.put("day", Server.now().substring(0, 10));
        s.table(REPAYS).add(p);
        if (fromAdvance.signum() > 0) {
            // The deduction entry points back to this repayment through order_id and lowers the
            // balance by the prepaid part.
            s.table(ADVANCES).add(advanceRow(s, me, c, 2, fromAdvance, p.getIntValue("id")));
        }
        return Server.ok(new JSONObject().fluentPut("id", p.getString("id")));
    }

    /** The debts that these repayments paid, each once. */
    private static JSONArray paidDebts(Server s, List<JSONObject> repayments) {
        // Each debt shows its recorded debt_total, not the part paid. Debts removed since are
        // skipped. The order follows the repayments and then their parts.
        JSONArray out = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject p : repayments) {
            for (int i = 0; i < p.getJSONArray("parts").size(); i++) {
                JSONObject d = s.find(DEBTS, "id", p.getJSONArray("parts").getJSONObject(i).get("debt_id"));
                if (d != null && !seen.contains(d.getString("id"))) {
                    seen.add(d.getString("id"));
                    out.add(pick(d, "debt_date", "image_list").fluentPut("debt_price", d.get("debt_total")));
                }
            }
        }
        return out;
    }

    // ---- prepayments ----

    private static JSONObject advanceRow(Server s, JSONObject me, JSONObject c, int type, BigDecimal price, int orderId) {
        // type 1 is a top-up and 2 a deduction; the amount is stored positive and signed() gives
        // its direction. order_id is 0 for a top-up and the repayment id for a deduction.
        return new JSONObject(true).fluentPut("id", s.nextId()).fluentPut("shop_user_id", me.get("id"))
                .fluentPut("link_user_id", c.get("id")).fluentPut("type", type).fluentPut("total_price", fmt(price))
                .fluentPut("order_id", orderId).fluentPut("create_time", Server.now());
    }

    /** The contact's prepayment entries, oldest first. */
    private static List<JSONObject> advancesOf(Server s, JSONObject c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : s.table(ADVANCES)) {
            if (a.getString("link_user_id").equals(c.getString("id"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static BigDecimal signed(JSONObject a) {
        BigDecimal p = new BigDecimal(a.getString("total_price"));
        // A top-up adds to the balance; any other type subtracts.
        return a.getIntValue("type") == 1 ? p : p.negate();
    }

    private static BigDecimal balance(Server s, JSONObject c) {
        // Recomputed from every entry on each call; no balance is stored.
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject a : advancesOf(s, c)) {
            sum = sum.add(signed(a));
        }
        return sum;
    }

    /** A top-up can be deleted while the balance still holds all of it. */
    private static boolean deletable(Server s, JSONObject c, JSONObject a) {
        // Example: after +100, +50 and −30 the balance is 120, so either top-up may go; once one
        // is removed, the other is checked against the new balance.
        return a.getIntValue("type") == 1 && balance(s, c).compareTo(new BigDecimal(a.getString("total_price"))) >= 0;
    }

    private static JSONObject advanceType(JSONObject a) {
        return status(a.getIntValue("type"), a.getIntValue("type") == 1 ? "充值" : "扣款");
    }

    // ---- helpers ----

    private static JSONObject status(int value, String text) {
        // A value and text pair, the shape the screens read for states.
        return new JSONObject(true).fluentPut("value", value).fluentPut("text", text);
    }

    private static JSONObject invalid(JSONObject d) {
        return status(d.getIntValue("invalid"), d.getIntValue("invalid") == 1 ? "已作废" : "正常");
    }

    private static JSONObject data(Object list) {
        // Wraps a list or page under data, the shape the list screens read.
        return new JSONObject().fluentPut("data", list);
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        // Copies the keys in the given order into an ordered JSONObject; a key the row lacks is
        // put as null.
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, row.get(k));
        }
        return o;
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        // Works on a copy sorted by id descending; the table itself keeps its order.
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(o -> -o.getIntValue("id")));
        return out;
    }

    private static BigDecimal decimal(String text, String msg) {
        try {
            // Null text throws a NullPointerException inside the try, which is caught as a
            // RuntimeException, so a missing value fails with the same message as one that is not
            // a number.
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            throw new Server.Fail(msg);
        }
    }

    /** A positive amount. */
    private static BigDecimal money(Req r, String key, String msg) {
        BigDecimal v = decimal(r.need(key, msg), msg);
        // Zero and negative amounts fail with the same message as a missing field.
        if (v.signum() <= 0) {
            throw new Server.Fail(msg);
        }
        return v;
    }

    private static String fmt(BigDecimal v) {
        // Zero is written as "0"; other amounts drop trailing zeros and are never written in
        // exponent form. Example: 12.500 gives "12.5" and 1E+3 gives "1000".
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
