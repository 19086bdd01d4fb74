/*
 * Wraps the server's endpoints under HOST, one static method each; every method builds a single
 * OkGo request, starts it asynchronously and passes the raw response text to the caller's
 * StringCallback without parsing it. Most methods first read the token and user id from
 * AppSharedPreferences into the shared headers field and register them as common headers on the
 * OkGo singleton. Common headers stay on that singleton, so they are also sent on later requests,
 * including those from methods here that register nothing. GET endpoints take their parameters by
 * string concatenation into the query. POST endpoints serialize a fastjson JSONObject into a UTF-8
 * JSON body, adding optional keys only when a value is non-empty or differs from a sentinel such
 * as 0 or -1. Every request is tagged with the given Context, and no method returns a value.
 */
package com.example.fiveseasons.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.entity.NoImportPhoneBase;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述	  五季网站接口
 */

public class ContentV1Api {
    /**
     * Base URL placed in front of every endpoint path. It is read once at class initialisation
     * from the system property fiveseasons.host, with the built-in default used when the property
     * is unset, so the property must be set before this class is first used.
     */
    public static final String HOST = System.getProperty("fiveseasons.host", "https://api.market.example");
    /**
     * Scratch holder that most methods reassign just before registering it on the OkGo singleton.
     * It only ever holds the most recently built set, and no method here reads it back.
     */
    private static HttpHeaders headers;

    /**
     * Authenticated GET on /v1/aliosssig. It shows the pattern most methods here repeat: build
     * headers, register them as common headers, build the request, tag it and execute it.
     */
    public static void getOssSign(Context context, int imgnum, StringCallback callback) {
        // A new HttpHeaders is built on each call and filled from AppSharedPreferences at that
        // moment, so a token stored after login is used by the next request without any other
        // reset.
        headers = new HttpHeaders();
        // The keys authoriz and authorid are literal strings copied into every authenticated
        // method, so renaming one means changing every copy by hand.
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        // addCommonHeaders stores the values on the shared OkGo instance rather than on one
        // request. It runs before OkGo.get so that the request built next carries them, and they
        // remain in the common set for later requests until overwritten.
        OkGo.getInstance().addCommonHeaders(headers);
        // imgnum is appended as a decimal, so imgnum 3 gives /v1/aliosssig?imgnum=3. Tagging with
        // the context lets a caller cancel every request it started through OkGo by that tag.
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/aliosssig?imgnum=" + imgnum).tag(context);
        // execute queues the call asynchronously and returns at once; success or failure reaches
        // the caller only through callback.
        request.execute(callback);
    }

    /**
     * 视频签名签名
     */
    public static void getSignature(Context context, StringCallback callback) {
        // Same authenticated GET pattern as getOssSign, but with no query parameters, against
        // /v1/txydbsig.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/txydbsig").tag(context);
        request.execute(callback);
    }

    /*************************************登录注册**********************************************************/
    //1.获取短信验证码
    public static void loginSendsms(Context context, String usertel, String smstype, StringCallback callback) {
        // The return value is discarded and no headers are registered, so this request carries
        // only whatever common headers earlier calls left on the singleton.
        OkGo.getInstance();
        // Both values are concatenated into the query without URL encoding. For example, usertel
        // 123 and smstype 1 give /v1/telsms?usertel=123&smstype=1, and a null argument becomes the
        // literal text null.
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/telsms" + "?usertel=" + usertel + "&" + "smstype=" + smstype).tag(context);

        request.execute(callback);
    }

    //2.登录
    public static void userpwdlogin(Context context, String usertel, String userpwd, StringCallback callback) {
        // Only a Content-Type common header is registered here, with no token headers. Any token
        // headers from earlier calls stay in the common set, and the body below still declares its
        // own JSON media type.
        headers = new HttpHeaders();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        // The credentials travel in the JSON body, not in the query. logintype is sent as Android
        // with a capital A, while register and loginBySms send it in lowercase; each string goes
        // out exactly as written.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usertel", usertel);
        jsonObject.put("userpwd", userpwd);
        jsonObject.put("logintype", "Android");
        // String.valueOf calls JSONObject.toString, which gives compact JSON such as
        // {"usertel":"123","userpwd":"x","logintype":"Android"} with no guaranteed key order. The
        // media type declares UTF-8 for the encoded bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // The header is registered after the body is built but before OkGo.post creates the
        // request, which is the order that lets it apply to this request.
        OkGo.getInstance().addCommonHeaders(headers);
        // upRequestBody sends the prepared JSON body unchanged instead of form parameters.
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/userpwdlogin").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //3.注册
    public static void register(Context context, String usertel, String smscode, String userpwd, String invitcode, StringCallback callback) {

        // invitcode is the only optional field. TextUtils.isEmpty treats null and "" alike, so
        // either one leaves the key out entirely rather than sending an empty value; the other
        // three keys are always present.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usertel", usertel);
        jsonObject.put("userpwd", userpwd);
        jsonObject.put("logintype", "android");
        jsonObject.put("smscode", smscode);
        if (!TextUtils.isEmpty(invitcode)) {
            jsonObject.put("invitcode", invitcode);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // No headers are registered, so the request carries only the common headers that earlier
        // calls left behind, if any.
        OkGo.getInstance();
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/userreg").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //4.验证码登录
    public static void loginBySms(Context context, String usertel, String smscode, StringCallback callback) {

        // Same body shape as password login, with smscode in place of userpwd and logintype in
        // lowercase.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usertel", usertel);
        jsonObject.put("smscode", smscode);
        jsonObject.put("logintype", "android");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.getInstance();
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/smslogin").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //5.忘记密码
    public static void editPassword(Context context, String usertel, String smscode, String userpwd, StringCallback callback) {
        // None of the three values is checked for emptiness, so whatever the caller passes, null
        // or "" included, is put into the body unchanged. No token headers are registered.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("usertel", usertel);
        jsonObject.put("smscode", smscode);
        jsonObject.put("userpwd", userpwd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.getInstance();
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/userforgetpwd").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //6.微信登录
    public static void loginWx2(Context context, String openid, String unionid, String avatarUrl, String nickName, StringCallback callback) {
        // All five values are always put, including avatarUrl, together with a capitalised
        // logintype. No headers are registered for this POST.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", openid);
        jsonObject.put("unionid", unionid);
        jsonObject.put("avatarUrl", avatarUrl);
        jsonObject.put("nickName", nickName);
        jsonObject.put("logintype", "Android");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.getInstance();
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/appwxlogin").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //7.微信登录更新微信信息
    public static void upweixin(Context context, String openid, String unionid, String nickName, StringCallback callback) {
        // Sends the same WeChat identity keys as loginWx2 but without avatarUrl and logintype. It
        // registers no headers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", openid);
        jsonObject.put("unionid", unionid);
        jsonObject.put("nickName", nickName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.getInstance();
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/upweixin").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //8.微信登录绑定手机号
    public static void bindPhone(Context context, String usertel, String smsCode, String userId, String inviteCode, StringCallback callback) {
        // userid comes from the caller here, not from AppSharedPreferences as in the authenticated
        // methods. invitcode follows the same empty-skip rule as in register, and the other three
        // keys are always present.
        JSONObject json = new JSONObject();
        json.put("usertel", usertel);
        json.put("smscode", smsCode);
        json.put("userid", userId);
        if (!TextUtils.isEmpty(inviteCode)) {
            json.put("invitcode", inviteCode);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance();
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/bindingtel").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //9.换绑定手机号
    public static void upmoblie(Context context, String usertel, String smscode, StringCallback callback) {
        // Authenticated POST. The token headers built here only take effect once registered, just
        // before OkGo.post below.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("usertel", usertel);
        json.put("smscode", smscode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/upmoblie").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //10.修改密码
    public static void uppwd(Context context, String pwd, String pwd1, String pwd2, StringCallback callback) {
        // pwd, pwd1 and pwd2 are put into the body exactly as passed. This method does not compare
        // them with each other.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();
        json.put("pwd", pwd);
        json.put("pwd1", pwd1);
        json.put("pwd2", pwd2);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/uppwd").upRequestBody(body).tag(context);
        request.execute(callback);

    }


    //11.用户信息
    public static void userinfo(Context context, StringCallback callback) {
        // Same path as getShopDetail, but with no touserid query parameter.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/userinfo").tag(context);
        request.execute(callback);
    }

    //12.获取角色列表
    public static void userroles(Context context, StringCallback callback) {
        // Plain authenticated GET on /v1/userroles with no parameters.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/userroles").tag(context);
        request.execute(callback);
    }

    //13.获取市场
    public static void provcitymarke(Context context, String provname, String cityname, StringCallback callback) {
        // provname is always sent, and cityname only when it is non-empty. For example, provname P
        // with cityname null gives {"provname":"P"}.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("provname", provname);
        if (!TextUtils.isEmpty(cityname)) {
            json.put("cityname", cityname);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/provcitymarke").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //14.提交用户信息
    public static void userupdata(Context context, String wxheadimgurl, String comname, String comconttel, int comrole,
                                  int comindustry1, int comindustry2, String comprov, String comcity, String comdistrict,
                                  int commarkeid, String comcontent, String comaddsx, String comaddsy, StringCallback callback) {
        // Every field is always sent except the two coordinates comaddsx and comaddsy, which are
        // left out when empty. The int fields comrole, the industries and commarkeid go out as
        // JSON numbers, the rest as strings.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("wxheadimgurl", wxheadimgurl);
        json.put("comname", comname);
        json.put("comconttel", comconttel);
        json.put("comrole", comrole);

        json.put("comindustry1", comindustry1);
        json.put("comindustry2", comindustry2);
        json.put("comprov", comprov);
        json.put("comcity", comcity);
        json.put("comdistrict", comdistrict);

        json.put("comcontent", comcontent);
        json.put("commarkeid", commarkeid);
        if (!TextUtils.isEmpty(comaddsx)) {
            json.put("comaddsx", comaddsx);
        }
        if (!TextUtils.isEmpty(comaddsy)) {
            json.put("comaddsy", comaddsy);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/userupdata").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //期货实体
    public static void releatemps(Context context, int id, StringCallback callback) {
        // Plain authenticated GET on /v1/releatemps, with no query string appended to the path.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/releatemps").tag(context);
        request.execute(callback);

    }

    //搜索商品列表（名称及代码）,发布
    public static void goodlist(Context context, int goodtype, String goodkey, StringCallback callback) {
        // goodtype is always sent as a number. goodkey is dropped when empty, so a blank search
        // sends only the goodtype key.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("goodtype", goodtype);
        if (!TextUtils.isEmpty(goodkey)) {
            json.put("goodkey", goodkey);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/goodlist").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //发布信息
    public static void releases(Context context, int adverid, int adverclass, int advertype, String adverimglist, String advervod,
                                String advervodimg, String advercontent, String advercontentstring, String goodid,
                                String goodbak, String toaddress, String address, String addressy, String addressx, StringCallback callback) {
        // This builds the largest optional body in the class. Each of the eleven string fields is
        // added only when it is non-empty, so callers pass null or "" for anything they do not
        // want to send. adverclass and advertype are always included.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        // adverid 0 means the key is omitted. For example, adverid 0 sends no adverid key, while
        // 57 sends "adverid":57; negative values are also sent.
        if (adverid != 0)
            json.put("adverid", adverid);
        json.put("adverclass", adverclass);
        json.put("advertype", advertype);
        if (!TextUtils.isEmpty(adverimglist)) {
            json.put("adverimglist", adverimglist);
        }
        if (!TextUtils.isEmpty(advervod)) {
            json.put("advervod", advervod);
        }
        if (!TextUtils.isEmpty(advervodimg)) {
            json.put("advervodimg", advervodimg);
        }
        if (!TextUtils.isEmpty(advercontent)) {
            json.put("advercontent", advercontent);
        }
        if (!TextUtils.isEmpty(advercontentstring)) {
            json.put("advercontentstring", advercontentstring);
        }
        if (!TextUtils.isEmpty(goodid)) {
            json.put("goodid", goodid);
        }
        if (!TextUtils.isEmpty(goodbak)) {
            json.put("goodbak", goodbak);
        }
        if (!TextUtils.isEmpty(toaddress)) {
            json.put("toaddress", toaddress);
        }
        if (!TextUtils.isEmpty(address)) {
            json.put("address", address);
        }
        if (!TextUtils.isEmpty(addressy)) {
            json.put("addressy", addressy);
        }
        if (!TextUtils.isEmpty(addressx)) {
            json.put("addressx", addressx);
        }
        // clienttype is always added, with the fixed value Android, whatever the optional fields
        // contained.
        json.put("clienttype", "Android");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/releases").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //24.信息列表（我的）
    public static void myadverlist(Context context, int page, StringCallback callback) {
        // The touserid query value is the stored user id of the current user, and type=1 is fixed.
        // The overload further down takes touserid from the caller and sends no type.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        // For example, page 2 with a stored user id of 8 builds
        // /v1/myadverlist?page=2&touserid=8&type=1.
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/myadverlist?page=" + page + "&touserid=" + AppSharedPreferences.getInstance(context).getUserId() + "&type=1").tag(context);
        request.execute(callback);
    }

    //24.信息列表
    public static void adverlist(Context context, int pageindex, int rolesid, int industry1, int industry2, int markeid, String searchkey, StringCallback callback) {
        // Sentinel values mean no filter: rolesid and markeid are omitted at -1, industry1 and
        // industry2 at 0, and searchkey when it is empty.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        // Concatenating with "" turns page into a string, so pageindex 3 is sent as "3" rather
        // than 3. videoplanew, farmerware and grouplist send page as a number instead.
        json.put("page", "" + pageindex);
        // Only -1 omits rolesid; 0 counts as a real value, so rolesid 0 sends "rolesid":0.
        if (rolesid != -1) {
            json.put("rolesid", rolesid);
        }
        // For the industries 0 is the skip value instead. For example, industry1 0 with industry2
        // 4 puts only "industry2":4.
        if (industry1 != 0) {
            json.put("industry1", industry1);
        }
        if (industry2 != 0) {
            json.put("industry2", industry2);
        }
        if (markeid != -1) {
            json.put("markeid", markeid);
        }
        if (!TextUtils.isEmpty(searchkey)) {
            json.put("searchkey", searchkey);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/adverlist").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //25.好友圈
    public static void friendadver(Context context, int pageindex, int rolesid, int industry1, int industry2, int markeid, String searchkey, StringCallback callback) {

        // Uses the same filters and string page as adverlist, except that industry1 and industry2
        // are always sent.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("page", "" + pageindex);
        if (rolesid != -1) {
            json.put("rolesid", rolesid);
        }
        // There is no sentinel check here, unlike adverlist, so industry1 0 goes out as
        // "industry1":0.
        json.put("industry1", industry1);
        json.put("industry2", industry2);

        if (markeid != -1) {
            json.put("markeid", markeid);
        }
        if (!TextUtils.isEmpty(searchkey)) {
            json.put("searchkey", searchkey);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/friendadver").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //26.打电话
    public static void addCallNum(Context context, String tophone, StringCallback callback) {
        // tophone is appended to the query without URL encoding; a null value becomes the text
        // null.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/makeacall?tophone=" + tophone).tag(context);
        request.execute(callback);
    }

    //27.加关注
    public static void addAttention(Context context, String adid, StringCallback callback) {
        // adid is passed as a String and goes into the favorits query unchanged.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/favorits?adid=" + adid).tag(context);
        request.execute(callback);

    }

    //28.加好友
    public static void addFrends(Context context, String tousernumber, StringCallback callback) {
        // fromusernumber is the stored IM number from AppSharedPreferences, which is separate from
        // the user id sent in the authorid header. The other side is identified only by
        // tousernumber.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        String fromusernumber = AppSharedPreferences.getInstance(context).getImNum();
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/addfriend?fromusernumber=" + fromusernumber + "&tousernumber=" + tousernumber).tag(context);
        request.execute(callback);

    }


    //29.删好友
    public static void delfriend(Context context, String tousernumber, StringCallback callback) {
        // Mirrors addFrends, sending the same fromusernumber and tousernumber pair to
        // /v1/delfriend.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        String fromusernumber = AppSharedPreferences.getInstance(context).getImNum();
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/delfriend?fromusernumber=" + fromusernumber + "&tousernumber=" + tousernumber).tag(context);
        request.execute(callback);


    }

    //29.添加删除黑名单好友
    public static void blackfriend(Context context, String tousernumber, int type, StringCallback callback) {
        // type is not interpreted here and goes into the query as a decimal. For example,
        // tousernumber 9 and type 1 end the URL with tousernumber=9&type=1.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        String fromusernumber = AppSharedPreferences.getInstance(context).getImNum();
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/blackfriend?fromusernumber=" + fromusernumber + "&tousernumber=" + tousernumber + "&type=" + type).tag(context);
        request.execute(callback);

    }


    //30.关注列表
    public static void getAttentionList(Context context, int page, StringCallback callback) {
        // Paged authenticated GET; page is written into the query as a decimal.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/favoritlist?page=" + page).tag(context);
        request.execute(callback);

    }

    //31.删除关注
    public static void deleteAttention(Context context, String favid, String adid, StringCallback callback) {
        // Both ids are always appended. A null argument turns into the text null in the URL rather
        // than being left out.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/favoritdel?favid=" + favid + "&adid=" + adid).tag(context);
        request.execute(callback);

    }

    //32.别人关注列表
    public static void beifavoritlist(Context context, int page, StringCallback callback) {
        // Paged GET on /v1/beifavoritlist; it differs from getAttentionList only in the path.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/beifavoritlist?page=" + page).tag(context);
        request.execute(callback);
    }

    //33.查看过我电话列表
    public static void seemytel(Context context, int page, StringCallback callback) {
        // Paged GET on /v1/seemytel with the same header pattern as the other list calls.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/seemytel?page=" + page).tag(context);
        request.execute(callback);
    }

    //34.搜索列表及热搜列表
    public static void searchs(Context context, int type, StringCallback callback) {
        // type is written into the query as a decimal, so type 2 gives /v1/searchs?type=2.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/searchs?type=" + type).tag(context);
        request.execute(callback);
    }

    //35.省列表接口
    public static void provinceList(Context context, int type, StringCallback callback) {
        // type is the only query parameter and goes in as a decimal.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/provlist?type=" + type).tag(context);
        request.execute(callback);

    }

    //36.市场列表接口
    public static void markesList(Context context, int type, int provid, StringCallback callback) {
        // Both ints go into the query. For example, type 1 with provid 11 gives
        // /v1/provmarkelist?type=1&provid=11.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/provmarkelist?type=" + type + "&provid=" + provid).tag(context);
        request.execute(callback);
    }


    //38.店铺界面接口
    public static void getShopDetail(Context context, String touserid, StringCallback callback) {
        // Reuses the /v1/userinfo path and adds touserid, so the record for the given id is
        // requested instead of the bare path that userinfo calls.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/userinfo?touserid=" + touserid).tag(context);
        request.execute(callback);

    }

    //39.店铺界面信息接口
    public static void myadverlist(Context context, int page, String touserid, StringCallback callback) {
        // Overload chosen by its extra String argument. It takes touserid from the caller and
        // sends no type parameter, unlike the two-argument version, which fixes type=1.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/myadverlist?page=" + page + "&touserid=" + touserid).tag(context);
        request.execute(callback);


    }

    //40.信息展开接口
    public static void advershow(Context context, int adid, StringCallback callback) {
        // adid is an int here, while deleteAdver and the comment methods take it as a String; both
        // are simply concatenated into the query.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/advershow?adid=" + adid).tag(context);
        request.execute(callback);

    }

    //41.删除信息
    public static void deleteAdver(Context context, String adid, StringCallback callback) {

        // Authenticated GET on /v1/adverdel, with adid concatenated as given.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/adverdel?adid=" + adid).tag(context);
        request.execute(callback);
    }

    //42.发布评论
    public static void discusup(Context context, String adid, String disccontent, StringCallback callback) {
        // adid and disccontent are always put into the body, even when empty.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("adid", adid);
        json.put("disccontent", disccontent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/discusup").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //43.回复评论
    public static void discusreply(Context context, String adid, String replycontent, String discid, StringCallback callback) {
        // All three fields are always sent: the reply text, discid and adid.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("adid", adid);
        json.put("replycontent", replycontent);
        json.put("discid", discid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/discusreply").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //44.删除评论
    public static void discusdel(Context context, String adid, String discid, StringCallback callback) {
        // The parameters arrive in the order adid, discid but are written into the query with
        // discid first.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/discusdel?discid=" + discid + "&adid=" + adid).tag(context);
        request.execute(callback);


    }

    //45.评论列表
    public static void discuslist(Context context, String adid, StringCallback callback) {
        // Authenticated GET on /v1/discuslist for one adid, with no paging parameter.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/discuslist?adid=" + adid).tag(context);
        request.execute(callback);


    }

    //46.视频播放记录
    public static void videoplay(Context context, int adid, int videotypeid, StringCallback callback) {
        // Both ints go into the query. For example, adid 5 and videotypeid 2 give
        // ?adid=5&videotypeid=2.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/videoplay?adid=" + adid + "&videotypeid=" + videotypeid).tag(context);
        request.execute(callback);

    }

    //47.视频列表
    public static void videoplanew(Context context, int pageindex, String adid, int videotypeid, int rolesid, int industry1,
                                   int industry2, int markeid, String searchkey, int isfriend, int ismyvideo, StringCallback callback) {
        // Both 0 and -1 mean unset for videotypeid, rolesid and markeid, so either value drops the
        // key. page, adid, isfriend, ismyvideo and both industries are always sent.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        // page is put as a JSON number here, not as the string that adverlist sends.
        json.put("page", pageindex);
        json.put("adid", adid);
        json.put("isfriend", isfriend);
        json.put("ismyvideo", ismyvideo);
        // For example, videotypeid 2 is sent, while 0 or -1 leaves the key out.
        if (videotypeid != 0 && videotypeid != -1) {
            json.put("videotypeid", videotypeid);
        }
        if (rolesid != 0 && rolesid != -1) {
            json.put("rolesid", rolesid);
        }
        json.put("industry1", industry1);
        json.put("industry2", industry2);

        if (markeid != 0 && markeid != -1) {
            json.put("markeid", markeid);
        }
        if (!TextUtils.isEmpty(searchkey)) {
            json.put("searchkey", searchkey);
        }

      /*  当前进入方式:
        1. 首页滑动
        2. 点开单个视屏返回进入
        3. 点击好友视屏进入
                当前是否是好友:
        1. 点击好友进入
        3. 其他用户进入需要指定用户的userid(本人视屏传自己的userid,其余传对方的userid)*/

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        // Registered just before the request is built, like the other authenticated POSTs.
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/videoplanew").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    // 48.观看直播记录
    public static void videotlplay(Context context, int adid, int videotypeid, StringCallback callback) {
        // Only 0 omits videotypeid here; -1 is sent. videoplanew, by contrast, treats both 0 and
        // -1 as unset.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("adid", adid);

        if (videotypeid != 0) {
            json.put("videotypeid", videotypeid);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/videotlplay").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //49.获取会员类型列表
    public static void viptype(Context context, StringCallback callback) {
        // Authenticated GET on /v1/viptype with no parameters.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/viptype").tag(context);
        request.execute(callback);

    }

    //50.推荐好友
    public static void recomfriend(Context context, StringCallback callback) {
        // Authenticated GET on /v1/recomfriend with no parameters.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/recomfriend").tag(context);
        request.execute(callback);
    }

    //51.获取支付签名
    public static void paysign(Context context, int paytype, int viptypeid, StringCallback callback) {
        // Both ints go into the query. For example, paytype 1 and viptypeid 4 give
        // ?paytype=1&viptypeid=4, and the reply is passed through unparsed.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/paysign?paytype=" + paytype + "&viptypeid=" + viptypeid).tag(context);
        request.execute(callback);
    }

    //52.app版本
    public static void appversion(Context context, StringCallback callback) {
        // No headers are registered, and versiontype=1 is fixed in the URL.
        OkGo.getInstance();
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/appversion?versiontype=1").tag(context);
        request.execute(callback);
    }

    //53.市场
    public static void farmerware(Context context, int page, String roleId, int industry1, int industry2, int provid,
                                  int cityid, int districtid, String searchkey, StringCallback callback) {
        // roleId is a String here and is sent under the lowercase key roleid when non-empty. page
        // and both industries are always sent as numbers.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("page", page);
        json.put("industry1", industry1);
        json.put("industry2", industry2);
        if (!TextUtils.isEmpty(roleId)) {
            json.put("roleid", roleId);
        }
        // Each of provid, cityid and districtid is dropped only at -1, and 0 is still sent. For
        // example, provid 11 with the other two at -1 puts only "provid":11.
        if (provid != -1) {
            json.put("provid", provid);
        }
        if (cityid != -1) {
            json.put("cityid", cityid);
        }
        if (districtid != -1) {
            json.put("districtid", districtid);
        }
        if (!TextUtils.isEmpty(searchkey)) {
            json.put("searchkey", searchkey);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/farmerware").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //54.手机通讯录添加好友
    public static void mobliefriend(Context context, int page, List<NoImportPhoneBase> noImportPhoneBaseList, StringCallback callback) {
        // The contact list is first turned into JSON text by Gson, and that text is then stored in
        // the fastjson object.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        // The TypeToken tells Gson the element type, List<NoImportPhoneBase>. An empty list yields
        // "[]" and a null list yields "null".
        Gson gson1 = new GsonBuilder().create();
        String moblies = gson1.toJson(noImportPhoneBaseList, new TypeToken<List<NoImportPhoneBase>>() {
        }.getType());
        JSONObject json = new JSONObject();
        // moblies is a String, so the body carries the array as escaped text, for example
        // {"moblies":"[{...}]","page":1}, and a reader has to parse that string again to get the
        // entries.
        json.put("moblies", moblies);
        json.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/mobliefriend").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //55.投诉发布
    public static void complais(Context context, String touserid, String complcontent, String complimg, StringCallback callback) {
        // touserid, complcontent and complimg are always sent, even when empty or null.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("touserid", touserid);
        json.put("complcontent", complcontent);
        json.put("complimg", complimg);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/complais").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //56.投诉列表
    public static void complailist(Context context, String touserid, StringCallback callback) {
        // Authenticated GET on /v1/complailist, with touserid concatenated into the query.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/complailist?touserid=" + touserid).tag(context);
        request.execute(callback);

    }

    //57.通讯录列表
    public static void imbooklist(Context context, String searchKey, String roleid, int industry1, int industry2, StringCallback callback) {
        // searchkey and both industries are always put, even when empty or 0. Only roleid is
        // skipped when it is empty.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("searchkey", searchKey);
        json.put("industry1", industry1);
        json.put("industry2", industry2);
        if (!TextUtils.isEmpty(roleid)) {
            json.put("roleid", roleid);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/imbooklist").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //58.获取省市区信息
    public static void procitycount(Context context, int provid, int cityid, StringCallback callback) {
        // Only a Content-Type common header is registered here, with no token headers.
        headers = new HttpHeaders();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        JSONObject json = new JSONObject();
        // At most one location key is sent: provid only while cityid is 0, and any nonzero cityid
        // takes precedence. provid 5 with cityid 0 gives {"provid":5}, provid 5 with cityid 12
        // gives {"cityid":12}, and both at 0 give {}.
        if (provid != 0 && cityid == 0) {
            json.put("provid", provid);
        }
        if (cityid != 0) {
            json.put("cityid", cityid);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/procitycount").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //59.信息自动回复
    public static void adverautotime(Context context, String adid, String autotime, StringCallback callback) {

        // Registers only Content-Type, so any token headers that earlier calls put into the common
        // set remain there alongside it. adid and autotime are always sent.
        headers = new HttpHeaders();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        JSONObject json = new JSONObject();
        json.put("adid", adid);
        json.put("autotime", autotime);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/adverautotime").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //60.自动回复列表
    public static void autolist(Context context, String adid, StringCallback callback) {
        // Authenticated GET on /v1/autolist, with adid concatenated into the query.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/autolist?adid=" + adid).tag(context);
        request.execute(callback);

    }

    //61.拨测
    public static void getacall(Context context, String usernumber, StringCallback callback) {

        // usernumber is appended to the query without encoding.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/getacall?usernumber=" + usernumber).tag(context);
        request.execute(callback);

    }

    //62.群基础信息
    public static void groupbaseinfo(Context context, String groupnumber, StringCallback callback) {
        // The body holds the single key groupnumber, always present.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("groupnumber", groupnumber);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/groupbaseinfo").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //63.群组列表
    public static void grouplist(Context context, int page, String searchkey, StringCallback callback) {

        // page is sent as a number. searchkey is added only when non-empty, so an unfiltered page
        // 1 sends {"page":1}.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("page", page);

        if (!TextUtils.isEmpty(searchkey)) {
            json.put("searchkey", searchkey);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/grouplist").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    //64.申请群
    public static void applygroup(Context context, String groupid, String groupnumber, StringCallback callback) {
        // groupid and groupnumber are both always put into the body.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("groupid", groupid);
        json.put("groupnumber", groupnumber);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/applygroup").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //66.添加群
    public static void addprivategroup(Context context, String groupnumber, StringCallback callback) {
        // fromusernumber is the stored IM number, as in addFrends. Only groupnumber comes from the
        // caller.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("groupnumber", groupnumber);
        json.put("fromusernumber", AppSharedPreferences.getInstance(context).getImNum());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/addprivategroup").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //67.发布行情信息
    public static void quotations(Context context, String markeid, int industry, String months, StringCallback callback) {
        // markeid is a String here and goes out as a JSON string, industry goes out as a number,
        // and months is passed through untouched.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("markeid", markeid);
        json.put("industry", industry);
        json.put("months", months);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/quotations").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //68.获取行情信息是否发布
    public static void zbuserid(Context context, String zbuserid, StringCallback callback) {
        // Posts nothing; the zbuserid argument goes into the query of /v1/quotatishow.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/quotatishow?zbuserid=" + zbuserid).tag(context);
        request.execute(callback);


    }

    //69.行情评分
    public static void quotations(Context context, String treviefra1, String treviefra2, String treviefra3, String treviefra4,
                                  String zbuserid, StringCallback callback) {
        // Overload of quotations told apart by its five String parameters. It posts to
        // /v1/quotatioscore, not /v1/quotations, so picking the wrong overload changes the
        // endpoint.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();
        json.put("treviefra1", treviefra1);
        json.put("treviefra2", treviefra2);
        json.put("treviefra3", treviefra3);
        json.put("treviefra4", treviefra4);
        json.put("zbuserid", zbuserid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/quotatioscore").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //70.话题通知列表
    public static void discusnotice(Context context, StringCallback callback) {
        // Authenticated GET on /v1/discusnotice with no parameters.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/discusnotice").tag(context);
        request.execute(callback);

    }

    //71.我参与的话题
    public static void discusmylist(Context context, int page, StringCallback callback) {
        // Paged GET on /v1/discusmylist.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/discusmylist?page=" + page).tag(context);
        request.execute(callback);

    }

    //72.话题列表
    public static void mydiscuslist(Context context, int page, StringCallback callback) {
        // The path here is mydiscuslist, which is distinct from discusmylist above even though the
        // two differ only in word order.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/mydiscuslist?page=" + page).tag(context);
        request.execute(callback);

    }

    //73.身份证认证
    public static void certification(Context context, String idcername, String idcernumber, String idcerimgjust,
                                     String idcerimgback, String licenses, StringCallback callback) {
        // All five fields are always put, with no emptiness checks.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();
        json.put("idcername", idcername);
        json.put("idcernumber", idcernumber);
        json.put("idcerimgjust", idcerimgjust);
        json.put("idcerimgback", idcerimgback);
        json.put("licenses", licenses);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/certification").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //74.二维码扫描
    public static void erweima(Context context, int type, String tonumber, StringCallback callback) {
        // Only Content-Type is registered. type is sent as a number and tonumber as a string.
        headers = new HttpHeaders();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("tonumber", tonumber);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/erweima").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //75.转发
    public static void forwardnx(Context context, int tyde, int typenx, String tonumber, String adurl, StringCallback callback) {
        // The tyde argument is sent under the key type. fromusernumber comes from the stored IM
        // number, not from the caller.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        JSONObject json = new JSONObject();
        json.put("type", tyde);
        json.put("typenx", typenx);
        json.put("tonumber", tonumber);
        json.put("adurl", adurl);
        json.put("fromusernumber", AppSharedPreferences.getInstance(context).getImNum());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);
        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/forwardnx").upRequestBody(body).tag(context);
        request.execute(callback);
    }

    /**
     * Consig	String	否	无	托运人
     * Consigtel	String	否	无	托运人电话
     * Ownerstel	String	是	无	车主电话
     * LicensePl	String	是	无	车号
     * Goods	String	是	无	品名
     * trainNum	String	否	无	磅码
     * delivoucher	String	否	无	出门证
     */
    //76.发货运输单信息创建
    public static void deliverin(Context context, String consig, String consigtel, String isconsig,
                                 String owners, String ownerstel, String licensepl, String drivertel,
                                 String freights, String placeorigin, String goods, String trainnum,
                                 String delivoucher, String saleusernumber, String manid, StringCallback callback) {
        // consig, consigtel, freights, placeorigin and manid are optional and dropped when empty.
        // The other nine strings are put regardless of their value.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(consig)) {
            json.put("consig", consig);
        }
        if (!TextUtils.isEmpty(consigtel)) {
            json.put("consigtel", consigtel);
        }


        json.put("isconsig", isconsig);
        json.put("owners", owners);
        json.put("ownerstel", ownerstel);
        json.put("licensepl", licensepl);
        json.put("drivertel", drivertel);

        if (!TextUtils.isEmpty(freights)) {
            json.put("freights", freights);
        }
        if (!TextUtils.isEmpty(placeorigin)) {
            json.put("placeorigin", placeorigin);
        }

        json.put("goods", goods);
        json.put("trainnum", trainnum);
        json.put("delivoucher", delivoucher);
        json.put("saleusernumber", saleusernumber);
        if (!TextUtils.isEmpty(manid)) {
            json.put("manid", manid);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/deliverin").upRequestBody(body).tag(context);
        request.execute(callback);

    }

    //77.卖车辆单
    public static void salelistt(Context context, int page, StringCallback callback) {
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/salelistt?page=" + page).tag(context);
        request.execute(callback);

    }

    //78.车辆单列表
    public static void deliverlist(Context context, int page, StringCallback callback) {
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/deliverlist?page=" + page).tag(context);
        request.execute(callback);

    }

    //79.创建显示
    public static void manifeshow(Context context, String manid, StringCallback callback) {
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());
        OkGo.getInstance().addCommonHeaders(headers);
        GetRequest<String> request = OkGo.<String>get(HOST + "/v1/manifeshow?manid=" + manid).tag(context);
        request.execute(callback);

    }


    //车主与磅码数量对照
    public static void ownetrainnum(Context context, String manId, String owners, StringCallback callback) {
        // Both filters are optional, so with both empty the body is the empty object {}.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(manId)) {
            json.put("manid", manId);
        }
        if (!TextUtils.isEmpty(owners)) {
            json.put("owners", owners);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/ownetrainnum").upRequestBody(body).tag(context);
        request.execute(callback);

    }


    //80.卖出补全
    /**
     * 参数Owners
     * <p>
     * 个数要等于manid 数组的元素个数并顺序要一致
     * saleDocuent 和 GoodList 同理
     * <p>
     * 销售单信息录入管理费 4 个参数
     * 2.入市管理费 4 个参数
     * 3.进场管理费 4 个参数
     * 4.泊车卡管理费 4 个参数
     * 5.行政管理费 4 个参数
     * 6.过磅费 3 个参数
     * 7.冻库费 2 个参数
     * 8.其他费用 1 个参数
     */

    public static void salein(Context context, String owners, String trainnum, String saledocuent,
                              String goodlist, String agentcost, String marketcost, String entdorcost,
                              String parkicost, String admincost, String weighcost, String coldcost,
                              String othercost, StringCallback callback) {

        // owners, trainnum, saledocuent and goodlist pass through unchanged. The count-and-order
        // rule in the doc comment is not checked here, so callers must keep those strings aligned
        // themselves.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();

        json.put("owners", owners);
        json.put("trainnum", trainnum);
        json.put("saledocuent", saledocuent);
        json.put("goodlist", goodlist);
        // Each of the eight cost strings is added only when non-empty, so unused fee categories
        // never appear as keys in the body.
        if (!TextUtils.isEmpty(agentcost)) {
            json.put("agentcost", agentcost);
        }
        if (!TextUtils.isEmpty(marketcost)) {
            json.put("marketcost", marketcost);
        }
        if (!TextUtils.isEmpty(entdorcost)) {
            json.put("entdorcost", entdorcost);
        }
        if (!TextUtils.isEmpty(parkicost)) {
            json.put("parkicost", parkicost);
        }
        if (!TextUtils.isEmpty(admincost)) {
            json.put("admincost", admincost);
        }
        if (!TextUtils.isEmpty(weighcost)) {
            json.put("weighcost", weighcost);
        }
        if (!TextUtils.isEmpty(coldcost)) {
            json.put("coldcost", coldcost);
        }
        if (!TextUtils.isEmpty(othercost)) {
            json.put("othercost", othercost);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/salein").upRequestBody(body).tag(context);
        request.execute(callback);
    }


    //82.车辆分享
    public static void manifeshare(Context context, String tousernumber, String manid, String type, StringCallback callback) {
        // type is a String here and goes out as a JSON string. tousernumber and manid are always
        // sent.
        headers = new HttpHeaders();
        headers.put("authoriz", AppSharedPreferences.getInstance(context).getToken());
        headers.put("authorid", AppSharedPreferences.getInstance(context).getUserId());

        JSONObject json = new JSONObject();
        json.put("tousernumber", tousernumber);
        json.put("manid", manid);
        json.put("type", type);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
        OkGo.getInstance().addCommonHeaders(headers);

        PostRequest<String> request = OkGo.<String>post(HOST + "/v1/manifeshare").upRequestBody(body).tag(context);
        request.execute(callback);

    }


    //94.区域市场信息
    public static void revrural(Context context, String provid, StringCallback callback) {

        // The default URL has no query, and it is used when provid is exactly "".
        String urls = "/v1/revrural";
        // TextUtils.equals matches only an exactly empty string. A null provid does not equal "",
        // so it produces ?provid=null; only "" drops the parameter.
        if (!TextUtils.equals(provid, "")) {
            urls = "/v1/revrural?provid=" + provid;
        }
        // No headers are registered, so only common headers left by earlier calls go out.
        OkGo.getInstance();
        GetRequest<String> request = OkGo.<String>get(HOST + urls).tag(context);
        request.execute(callback);

    }

    //95.区域市场列表
    public static void revmaillist(Context context, String provid, int page, StringCallback callback) {
        // provid is always appended, even when empty. For example, provid "" with page 1 gives
        // /v1/revmaillist?provid=&page=1.
        OkGo.getInstance();
        GetRequest<String> request = OkGo.<String>get(HOST +
                "/v1/revmaillist" + "?provid=" + provid + "&page=" + page).tag(context);
        request.execute(callback);
    }

    //96.区域商家列表
    public static void revadlist(Context context, String provid, int page, StringCallback callback) {
        // Same query shape as revmaillist against /v1/revadlist; no headers are registered.
        OkGo.getInstance();
        GetRequest<String> request = OkGo.<String>get(HOST +
                "/v1/revadlist" + "?provid=" + provid + "&page=" + page).tag(context);
        request.execute(callback);
    }


}
