/*
 * Shows one market reporter's profile text, overall score and the list of ratings others gave
 * them, and lets the user submit a rating of their own. The reporter's id comes from the intent
 * extra "zbuserid". init reads that id, builds the header, list and four star views in initView,
 * then loads the data with zbuserid(). The send button calls quotatioscore(), which posts the four
 * star values with the same id. On success it reloads through zbuserid() and resets the stars, so
 * the score, count and list include the new rating. Both requests read the error code and message
 * as DataBean before parsing the payload type.
 */
package com.example.fiveseasons.activity.marketPrice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ZbuseridInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.StarsScoreView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场公告
 */
public class MarketNoticeActivity extends AppActivity {

    @BindView(R.id.staffcontent)
    TextView staffcontent;
    @BindView(R.id.scorenum)
    TextView scorenum;
    @BindView(R.id.scorelist_view)
    TextView scorelistView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.stars_score_1)
    StarsScoreView starsScore1;
    @BindView(R.id.stars_score_2)
    StarsScoreView starsScore2;
    @BindView(R.id.stars_score_3)
    StarsScoreView starsScore3;
    @BindView(R.id.stars_score_4)
    StarsScoreView starsScore4;
    @BindView(R.id.send_btn)
    Button sendBtn;

    /**
     * Holds the rating rows last given to the adapter; zbuserid() clears it or replaces it with
     * the list from the response.
     */
    private List<ZbuseridInfo.ResultBean.ScorelistBean> mDataList = new ArrayList<>();
    private MarketPriceAdapter mAdapter;
    private String mZbuserid;
    private View mEmpty;

    @Override
    protected int getContentView() {
        return R.layout.activity_market_notice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The id defaults to an empty string and is used both to load the profile and to submit
        // scores.
        mZbuserid = getIntent().getExtras().getString("zbuserid", "");
        initView();
        zbuserid(mZbuserid);
    }

    /**
     * 加载视图
     */
    private void initView() {

        setTopTitle("公告",true);
        setFinishBtn();
        setTopBlack2Bg(true);

        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);

        // Turns off the list's own nested scrolling, so it does not pass its scroll on to a
        // nested-scrolling parent.
        rvView.setNestedScrollingEnabled(false);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts without data; rows arrive only through setNewData in zbuserid().
        mAdapter = new MarketPriceAdapter(R.layout.item_market_notice, null);
        rvView.setAdapter(mAdapter);

        // The four labelled star views, in this order, supply the four score arguments that
        // quotatioscore() sends.
        starsScore1.setTextView("专业水平");
        starsScore2.setTextView("回复及时");
        starsScore3.setTextView("数据客观");
        starsScore4.setTextView("服务态度");

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quotatioscore();
            }
        });

    }

    /**
     * 市场直报评分
     */
    private void quotatioscore() {

        // Scores come back as strings, and "0" means that star row was not touched.
        String treviefra1 = starsScore1.getScoreValue();
        String treviefra2 = starsScore2.getScoreValue();
        String treviefra3 = starsScore3.getScoreValue();
        String treviefra4 = starsScore4.getScoreValue();

        // Submission is refused only when all four are "0"; if any one is non-zero, all four
        // values are sent as they are, for example "4","0","0","0".
        if (treviefra1.equals("0") && treviefra2.equals("0") && treviefra3.equals("0") && treviefra4.equals("0")) {

            shortToast("未对该市场情报员评分");

        } else {

            ContentV1Api.quotations(mContext, treviefra1, treviefra2, treviefra3, treviefra4, mZbuserid, new StringCallbacks() {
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
                    // An error code of 0 means the rating was stored; any other code shows the
                    // server's message as a toast.
                    DataBean dataBeanInfo = JSONObject.parseObject(response, DataBean.class);
                    if (dataBeanInfo.getError() == 0) {

                        // Reloading refreshes the overall score, the rating count and the list,
                        // and clearing the stars readies the form for another entry.
                        zbuserid(mZbuserid);

                        starsScore1.clearView();
                        starsScore2.clearView();
                        starsScore3.clearView();
                        starsScore4.clearView();

                    } else {
                        shortToast(dataBeanInfo.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 市场情报员评价
     */
    private void zbuserid(String zbuserid) {
        ContentV1Api.zbuserid(mContext, zbuserid, new StringCallbacks() {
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
                // The response is parsed twice: as DataBean for the error code and message, then
                // as ZbuseridInfo for the payload.
                DataBean dataBeanInfo = JSONObject.parseObject(response, DataBean.class);
                if (dataBeanInfo.getError() == 0) {
                    ZbuseridInfo zbuseridInfo = JSONObject.parseObject(response, ZbuseridInfo.class);

                    // A null or empty profile text shows a placeholder instead.
                    if (!TextUtils.isEmpty(zbuseridInfo.getResult().getStaffcontent())) {
                        staffcontent.setText(zbuseridInfo.getResult().getStaffcontent());
                    } else {
                        staffcontent.setText("暂无简介");
                    }

                    // The list is cleared before the size check, so an empty score list leaves the
                    // adapter with no rows rather than the previous ones.
                    mDataList.clear();
                    scorenum.setText(zbuseridInfo.getResult().getStaffscore() + "");
                    if (zbuseridInfo.getResult().getScorelist().size() == 0) {
                        scorelistView.setText("暂无评论");
                    } else {
                        // The count is the number of entries in the score list, for example 3
                        // entries gives "3" followed by the label text.
                        scorelistView.setText(zbuseridInfo.getResult().getScorelist().size() + "人参与了评价");
                        mDataList = zbuseridInfo.getResult().getScorelist();
                    }
                    mAdapter.setNewData(mDataList);

                } else {
                    shortToast(dataBeanInfo.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * A non-static inner class, so rows can use the activity's mContext and goActivity.
     */
    public class MarketPriceAdapter extends BaseQuickAdapter<ZbuseridInfo.ResultBean.ScorelistBean, BaseViewHolder> {

        public MarketPriceAdapter(int layoutResId, List<ZbuseridInfo.ResultBean.ScorelistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZbuseridInfo.ResultBean.ScorelistBean item) {

            // The avatar is loaded with Glide, falls back to a mipmap on error and is drawn with
            // corners rounded by GlideRoundTransform(5).
            ImageView staffheadimg = helper.getView(R.id.staffheadimg);

            ((RequestBuilder) ((RequestBuilder) Glide.with((Context) mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2)).transform(new GlideRoundTransform(5))).into(staffheadimg);
            helper.setText(R.id.comname, item.getComname());
            // The row's timestamp is formatted by DateUtils.getStrTime5.
            helper.setText(R.id.newtime, DateUtils.getStrTime5(item.getNewtime()));
            // Each row shows four score values in the same order as the star views above.
            helper.setText(R.id.treviefra1, item.getTreviefra1() + "");
            helper.setText(R.id.treviefra2, item.getTreviefra2() + "");
            helper.setText(R.id.treviefra3, item.getTreviefra3() + "");
            helper.setText(R.id.treviefra4, item.getTreviefra4() + "");

            // Tapping the avatar opens CustomerHomeActivity, passing the rater's nyquserid as a
            // string under "aduserid".
            staffheadimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("aduserid", item.getNyquserid() + "");
                    goActivity(CustomerHomeActivity.class, bundle);
                }
            });


        }
    }
}
