/*
 * Shows a market's daily price report: an optional reporter card and a list of purchase orders,
 * each with an image grid, for the chosen market, tab (industry) and date. Each filter change
 * (market picker, date picker, either tab) updates its field and calls quotations(). quotations()
 * numbers each request so that only the latest response updates the screen. A successful response
 * is kept in mQuotationsInfo, which the notice and call buttons read; until then, both buttons do
 * nothing. Tapping an image opens a photo viewer on that order's image list.
 */
package com.example.fiveseasons.activity.marketPrice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.adapter.AdvImageAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.ChoiceDateDialog;
import com.example.fiveseasons.dialog.PickMarkeDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.QuotationsInfo;
import com.example.fiveseasons.entity.QuotationsOtherInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.NumberUtils;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MarketPriceActivity extends AppActivity {

    @BindView(R.id.left_view)
    ImageView leftView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tab_view_1)
    TextView tabText1;
    @BindView(R.id.tab_line_1)
    View tabLine1;
    @BindView(R.id.tab_view_2)
    TextView tabText2;
    @BindView(R.id.tab_line_2)
    View tabLine2;
    @BindView(R.id.rv_view)
    RecyclerView rvView;

    @BindView(R.id.date_view)
    TextView dateView;
    @BindView(R.id.staffheadimg)
    ImageView staffheadimg;
    @BindView(R.id.staffnyqname)
    TextView staffnyqname;
    @BindView(R.id.markename)
    TextView markename;

    @BindView(R.id.staff_layout)
    RelativeLayout staffLayout;//情报员布局位置
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.gg_layout)
    LinearLayout ggLayout;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;

    /**
     * Last successful response; it stays null until one arrives, and the notice and call clicks
     * check for that.
     */
    private QuotationsInfo mQuotationsInfo;
    private List<QuotationsOtherInfo> mDataList = new ArrayList<>();
    private MarketPriceAdapter mAdapter;
    private String mMonths;
    /**
     * initView overwrites this with the intent's "zbuserid" extra before the first request; the
     * market picker replaces it later.
     */
    private String mMarkeid = "273";
    private String mMarketName;
    /**
     * Industry sent with each request: 1 for the first tab, 2 for the second.
     */
    private int mIndustry = 1;
    private View mEmpty;
    /**
     * Counts issued requests; a response is applied only if it belongs to the most recent one. For
     * example, if requests 1 and 2 are both pending and response 1 arrives first, 1 != 2 and it is
     * dropped.
     */
    private int mRequestSeq = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_market_price;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // The first fetch uses the market id from the intent, industry 1 and today's date.
        quotations();
        // Records an analytics event for opening this screen, with the event name also stored
        // under the "click" key.
        Map<String, Object> map = new HashMap<>();
        map.put("click", "nyq_recommend_quotation");
        MobclickAgent.onEventObject(mContext, "nyq_recommend_quotation", map);
    }

    /**
     * 加载视图
     */
    private void initView() {

        Bundle bundle = getIntent().getExtras();
        // The title shows the market name, and the "zbuserid" extra is stored as the market id
        // sent with each request.
        mMarketName = bundle.getString("markesName","");
        mMarkeid = bundle.getString("zbuserid","");

        titleView.setText(mMarketName);

        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new MarketPriceAdapter(R.layout.item_market_price, null);
        rvView.setAdapter(mAdapter);

        // The initial month string comes from DateUtils.getNowDate2; the date dialog later
        // replaces it with the picked string.
        mMonths = DateUtils.getNowDate2();

        dateView.setText(mMonths);

        // All of these views share one listener, which dispatches on the view id.
        ggLayout.setOnClickListener(onClickListener);
        leftView.setOnClickListener(onClickListener);
        tabText1.setOnClickListener(onClickListener);
        tabText2.setOnClickListener(onClickListener);
        dateLayout.setOnClickListener(onClickListener);
        titleView.setOnClickListener(onClickListener);
        callLayout.setOnClickListener(onClickListener);

        // Only text_view_4, registered in convert() through addOnClickListener, reaches this
        // callback; it opens the details screen without passing any extras.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.text_view_4) {
                    goActivity(MarketPriceDetailsActivity.class);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.gg_layout://公告

                    // Passes the reporter's id under "zbuserid", the key MarketNoticeActivity
                    // reads.
                    if (mQuotationsInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("zbuserid", mQuotationsInfo.getResult().getStaffinfo().getId());
                        goActivity(MarketNoticeActivity.class, bundle);
                    }

                    break;

                case R.id.left_view:
                    finish();
                    break;

                case R.id.title_view:

                    // The picker returns a display name and a market id; the title and id are
                    // updated and the data is reloaded, keeping the current industry and date.
                    new PickMarkeDialog(mContext, new PickMarkeDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(String typename, String markeid) {

                            titleView.setText(typename);
                            mMarkeid = markeid;

                            quotations();

                        }
                    }).show();

                    break;

                case R.id.date_layout:
                    new ChoiceDateDialog(mContext, new ChoiceDateDialog.ChoiceDateInter() {
                        @Override
                        public void backDate(String date) {
                            dateView.setText(date);
                            mMonths = date;
                            quotations();
                        }
                    }).show();
                    break;

                case R.id.tab_view_1:

                    // The industry is set before reloading; the tab underline and colours change
                    // at once because the request runs asynchronously.
                    mIndustry = 1;
                    quotations();
                    tabLine1.setVisibility(View.VISIBLE);
                    tabLine2.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.theme_color));
                    tabText2.setTextColor(getResources().getColor(R.color.color_333333));

                    break;

                case R.id.tab_view_2:

                    mIndustry = 2;
                    quotations();
                    tabLine2.setVisibility(View.VISIBLE);
                    tabLine1.setVisibility(View.INVISIBLE);
                    tabText1.setTextColor(getResources().getColor(R.color.color_333333));
                    tabText2.setTextColor(getResources().getColor(R.color.theme_color));

                    break;

                case R.id.call_layout:
                    // The phone number is taken from the reporter info in the last successful
                    // response.
                    if (mQuotationsInfo != null) {
                        makecall(mQuotationsInfo.getResult().getStaffinfo().getMobilies());
                    }
                    break;
            }
        }
    };

    /**
     * 市场直报
     */
    private void quotations() {
        // Taken as a final local so the callback can compare it with the counter when its response
        // arrives.
        final int requestSeq = ++mRequestSeq;
        ContentV1Api.quotations(mContext, mMarkeid, mIndustry, mMonths, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String response, String msg) {

                // A newer request has been issued since this one, so this response is ignored.
                if (requestSeq != mRequestSeq) {
                    return null;
                }
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                mDataList.clear();
                if (dataBean.getError() == 0) {

                    QuotationsInfo quotationsInfo = JSONObject.parseObject(response, QuotationsInfo.class);

                    // All view updates, and the storing of the response, are skipped when the
                    // bound staff view is null.
                    if (staffLayout != null) {

                        mQuotationsInfo = quotationsInfo;

                        // An isstaff value of 0 hides the reporter card; any other value shows it
                        // with the avatar, market name and staff name.
                        if (quotationsInfo.getResult().getIsstaff() == 0) {

                            staffLayout.setVisibility(View.GONE);//隐藏情报员布局

                        } else {

                            staffLayout.setVisibility(View.VISIBLE);//显示情报员布局

                            ((RequestBuilder) ((RequestBuilder) Glide.with((Activity) mContext).load(quotationsInfo.getResult().getStaffinfo().getStaffheadimg()).error(R.mipmap.touxiang2)).transform(new GlideRoundTransform(5))).into(staffheadimg);
                            markename.setText(quotationsInfo.getResult().getStaffinfo().getMarkename());
                            staffnyqname.setText(quotationsInfo.getResult().getStaffinfo().getStaffname());

                        }


                        mDataList.clear();

                        // An isdata value of 1 means dlinform holds a JSON array string; each
                        // element becomes one order row stamped with the shared dlinformtime,
                        // which the row shows as its upload time.
                        if (quotationsInfo.getResult().getIsdata() == 1) {

                            String dlinform = quotationsInfo.getResult().getData().getDlinform();
                            JSONArray jsonArray;
                            try {
                                jsonArray = new JSONArray(dlinform);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    QuotationsOtherInfo quotationsOtherInfo = JSONObject.parseObject(jsonArray.get(i).toString(), QuotationsOtherInfo.class);
                                    quotationsOtherInfo.setDlinformtime(quotationsInfo.getResult().getData().getDlinformtime());
                                    mDataList.add(quotationsOtherInfo);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {

                            // The empty view is set only when the response has no data; in every
                            // case, setNewData below hands the possibly empty list to the adapter.
                            mAdapter.setEmptyView(mEmpty);

                        }

                        mAdapter.setNewData(mDataList);

                    }


                } else {
                    // On a server error the cleared list is redrawn, and the server's message is
                    // shown as a toast.
                    mAdapter.notifyDataSetChanged();
                    shortToast(dataBean.getMsg());
                }

                return null;
            }
        });
    }

    public class MarketPriceAdapter extends BaseQuickAdapter<QuotationsOtherInfo, BaseViewHolder> {

        public MarketPriceAdapter(int layoutResId, List<QuotationsOtherInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuotationsOtherInfo item) {

            // The order number is the row's adapter position plus 1, written by
            // NumberUtils.toChinese, so the first row is order 1.
            int i = helper.getAdapterPosition() + 1;
            helper.setText(R.id.goodname, item.getGoodname());
            // Registers text_view_4 so that taps on it reach the child-click listener set in
            // initView.
            helper.addOnClickListener(R.id.text_view_4);
            helper.setText(R.id.no_view, "采购单" + NumberUtils.toChinese(i));
            helper.setText(R.id.date_view,"上传时间："+DateUtils.getStrTime9(item.getDlinformtime()));
            RecyclerView rvView = helper.getView(R.id.item_rv_view);
            // The receipt image comes first, then the comma-separated goods images. For example,
            // receipt "r" and goods "a,b" give [r, a, b].
            List<String> imageList = new ArrayList<>();

            if (!TextUtils.isEmpty(item.getReceiptimg())) {
                imageList.add(item.getReceiptimg());
            }

            if (!TextUtils.isEmpty(item.getGoodimg())) {
                String[] strings = item.getGoodimg().split(",");
                for (int j = 0; j < strings.length; j++) {
                    imageList.add(strings[j]);
                }
            }

            // Each bind creates a new four-column grid and adapter for that row's images.
            rvView.setLayoutManager(new GridLayoutManager(mContext, 4));
            AdvImageAdapter mAdapter1 = new AdvImageAdapter(R.layout.item_adv_image_1, null);
            rvView.setAdapter(mAdapter1);

            mAdapter1.setNewData(imageList);

            mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked position indexes the same imageList, which is an ArrayList and
                    // so can be passed as the viewer's "dataBean" extra.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * 拨打电话
     */
    private void makecall(String mobile) {

        // A null or empty number only shows a toast. Otherwise the call dialog opens and
        // addCallNum reports the call, and its response is ignored.
        if (TextUtils.isEmpty(mobile)) {

            shortToast("该用户没有留下电话");

        } else {

            new CallShowDialog(mContext, mobile).show();

            ContentV1Api.addCallNum(mContext, mobile,  new StringCallbacks() {
                @Override
                protected List<String> onSure(String response, String msg) {
                    return null;
                }
            });

        }

    }
}
