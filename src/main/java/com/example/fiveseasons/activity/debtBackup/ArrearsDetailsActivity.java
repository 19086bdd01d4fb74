/*
 * Shows one debt record loaded from the server by the "id" string in the launch extras, and from
 * it lets the user repay, void the record, open the contact's edit screen, open the billing
 * history, or view the record's images full screen. initView sets up the three-column image grid
 * and the listeners and loads the record; onResume loads it again, so data edited on another
 * screen is refreshed on return. The parsed record is kept in mRecordDetailInfo, and the history,
 * repay and contact handlers do nothing while it is still null. A successful repayment or void
 * finishes this screen.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.RepaymentKeyDialog;
import com.example.fiveseasons.entity.ArrearsBackInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.RecordDetailInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ArrearsDetailsActivity extends AppActivity {


    @BindView(R.id.image_rv_view)
    RecyclerView imageRvView;
    @BindView(R.id.head_image_view)
    CircleImageView headImageView;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.user_phone_view)
    TextView userPhoneView;
    @BindView(R.id.debt_date_View)
    TextView debtDateView;
    @BindView(R.id.debt_price_view)
    TextView debtPriceView;
    @BindView(R.id.remark_view)
    TextView remarkView;
    @BindView(R.id.back_date_layout)
    RelativeLayout backDateLayout;
    @BindView(R.id.back_date_view)
    TextView backDateView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.his_btn)
    Button hisBtn;

    @BindView(R.id.found_date_view)
    TextView foundDateView;

    /**
     * Image URLs of the current record; this same list instance is handed to the adapter and, on
     * tap, to PhotoViewActivity, so grid positions and viewer positions match.
     */
    private List<String> urlList = new ArrayList<>();
    private PublishGoodsAdapter mPublishAdapter;


    /**
     * Record id from the launch extras; it stays null if no extras were passed and is still sent
     * to the detail request.
     */
    private String id;

    /**
     * Null until the first successful detail response; every later load replaces it.
     */
    private RecordDetailInfo mRecordDetailInfo;


    @Override
    protected int getContentView() {
        return R.layout.activity_arrears_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    //界面控件初始化
    private void initView(){
        setTopTitle("欠款详情", true);
        setFinishBtn();

        imageRvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter starts with no data and is filled by recordDetail once the response arrives.
        mPublishAdapter = new ArrearsDetailsActivity.PublishGoodsAdapter(R.layout.item_published_grida, null);
        imageRvView.setAdapter(mPublishAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            id = bundle.getString("id");
        }

        recordDetail();
        setListener();
    }

    @Override
    public void onResume(){
        super.onResume();
        recordDetail();
    }

    //界面监听器
    private void setListener(){

        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                // The cast holds because urlList is created as an ArrayList and is only cleared
                // and refilled, never replaced.
                intent.putStringArrayListExtra("dataBean", (ArrayList<String>) urlList);
                startActivity(intent);
            }
        });

        hisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordDetailInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The history screen is keyed by the record's linked user id under "user_id", and
                // this screen is finished after starting it.
                bundle.putString("user_id", mRecordDetailInfo.getResult().getLink_user_id());
                goActivity(BillRecordHisActivity.class,bundle);
                finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordDetailInfo == null) {
                    return;
                }
                // The repayment dialog opens only when the record's invalid value is 0; for a
                // voided record the button does nothing.
                if (mRecordDetailInfo.getResult().getInvalid().getValue() == 0) {
                    new RepaymentKeyDialog(mContext,mRecordDetailInfo.getResult().getDebt_price(),mRecordDetailInfo.getResult().getLink_user_id(), new RepaymentKeyDialog.HomeStateInterface() {


                        @Override
                        public void homeStateBack(String text, int isLink) {
                            // The dialog's entered amount text and link flag are passed unchanged
                            // to the repayment request.
                            repayment(text, isLink);

                        }
                    }).show();
                }
            }
        });


        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordDetailInfo == null) {
                    return;
                }
                // A record whose user_id is 0 opens EditMailActivity with the linked user id under
                // "id"; any other value opens EditSupplierActivity with it under "user_id".
                if (mRecordDetailInfo.getResult().getUser_id() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ""+mRecordDetailInfo.getResult().getLink_user_id());
                    goActivity(EditMailActivity.class,bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", ""+mRecordDetailInfo.getResult().getLink_user_id());
                    goActivity(EditSupplierActivity.class,bundle);
                }
            }
        });

    }

    //记录管理-详情
    private void recordDetail(){

        ContentApi.recordDetail(mContext, id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String call) {

                // The response is parsed once as DataBean only to read the error code, then again
                // as RecordDetailInfo on success; a non-zero error shows the server message and
                // leaves the screen unchanged.
                DataBean baseInfo = JSONObject.parseObject(data, DataBean.class);
                if (baseInfo.getError() == 0) {

                    mRecordDetailInfo = JSONObject.parseObject(data, RecordDetailInfo.class);
                    userNameView.setText(mRecordDetailInfo.getResult().getUser_name());
                    debtDateView.setText(mRecordDetailInfo.getResult().getDebt_date());
                    debtPriceView.setText(mRecordDetailInfo.getResult().getDebt_price()+"元");
                    foundDateView.setText(mRecordDetailInfo.getResult().getCreate_time());
                    userPhoneView.setText(mRecordDetailInfo.getResult().getUser_phone());
                    // If the avatar URL fails to load, Glide shows the touxiang2 placeholder
                    // instead.
                    Glide.with((Activity) mContext).load(mRecordDetailInfo.getResult().getUser_headimg()).error(R.mipmap.touxiang2).into(headImageView);
                    // An empty remark leaves the view's existing text in place instead of blanking
                    // it.
                    if (!TextUtils.isEmpty(mRecordDetailInfo.getResult().getRemark())) {
                        remarkView.setText(mRecordDetailInfo.getResult().getRemark());
                    }
                    // Clearing first keeps the repeated loads from onResume from appending
                    // duplicate images.
                    urlList.clear();

                    // The image list is one comma-separated string. Empty entries are skipped.
                    String[] urls = mRecordDetailInfo.getResult().getImage_list().split(",");
                    // For example "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg", and the
                    // empty middle entry is skipped, giving two images; an empty string splits
                    // into one empty entry and yields none.
                    for (int i = 0; i < urls.length; i++) {
                        if (TextUtils.isEmpty(urls[i])) {
                            continue;
                        }
                        urlList.add(urls[i]);
                    }

                    // Passing the same list instance keeps the adapter's data and urlList
                    // identical.
                    mPublishAdapter.setNewData(urlList);


                    // The literal "未还款" (not repaid) hides the repayment date row; any other value
                    // is shown as the repayment time.
                    if (mRecordDetailInfo.getResult().getRepayment_time().equals("未还款")) {
                        backDateLayout.setVisibility(View.GONE);
                    } else {
                        backDateView.setText(mRecordDetailInfo.getResult().getRepayment_time());
                    }

                    // An active record (invalid value 0) gets the theme button background and a
                    // title-bar "作废" (void) action that asks for confirmation before calling
                    // setInvalid with the record's id; a voided record gets a grey button reading
                    // "已作废" (voided).
                    if (mRecordDetailInfo.getResult().getInvalid().getValue() == 0) {
                        saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        setDelBtn("作废", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ConfirmDialog(mContext,"确定作废？", new ConfirmDialog.ConfirmInterface() {
                                    @Override
                                    public void backConfirm() {
                                        setInvalid(""+mRecordDetailInfo.getResult().getId());
                                    }
                                }).show();
                            }

                        });
                    } else {
                        saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_2_20dp));
                        saveBtn.setText("已作废");
                        saveBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    }

                } else {
                    shortToast(baseInfo.getMsg());
                }
                return null;
            }
        });
    }


    //还款
    private void repayment(final String text, int isLink){

        // The repayment request takes a list of record ids; this screen always sends just the one
        // record's id.
        List<String> ids = new ArrayList<>();
        ids.add(""+mRecordDetailInfo.getResult().getId());

        ContentApi.repayment(mContext, ids, text, isLink, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String call) {

                DataBean baseInfo = JSONObject.parseObject(data, DataBean.class);
                if (baseInfo.getError() == 0) {
                    // The id put in the bundle comes from the repayment response, not from the
                    // record.
                    ArrearsBackInfo arrearsBackInfo = JSONObject.parseObject(data, ArrearsBackInfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("price",text);
                    // The share screen's time is today's date from DateUtils.getNowDate3, not a
                    // time returned by the server.
                    bundle.putString("time", DateUtils.getNowDate3());
                    bundle.putString("id",arrearsBackInfo.getResult().getId());
                    // The name is read from the view, which holds the user_name set by the last
                    // successful detail load.
                    bundle.putString("username", userNameView.getText().toString());
                    bundle.putString("headimg", mRecordDetailInfo.getResult().getUser_headimg());
                    bundle.putString("phone",  mRecordDetailInfo.getResult().getUser_phone());
                    goActivity(ShareRepaymentActivity.class, bundle);
                    // Finishing here means going back from the share screen does not return to
                    // this record.
                    finish();

                } else {
                    shortToast(baseInfo.getMsg());
                }


                return null;
            }
        });
    }

    //作废记录
    private void setInvalid(String id){

        // On success the record is reported voided and this screen closes; on failure the server's
        // message is shown and the screen stays open.
        ContentApi.setInvalid(mContext, id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String call) {
                DataBean baseInfo = JSONObject.parseObject(data, DataBean.class);
                if (baseInfo.getError() == 0) {
                    shortToast("已作废");
                    finish();
                } else {
                    shortToast(baseInfo.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Declared as an inner class so it can use the activity's mContext for Glide.
     */
    public class PublishGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PublishGoodsAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each item is a URL string loaded into the cover view, with the qunongt image shown
            // if loading fails.
            ImageView imageView = (ImageView) helper.getView(R.id.video_cover_view);

            Glide.with((Context) mContext).load(item).error(R.mipmap.qunongt).into(imageView);
            View deleteView = helper.getView(R.id.video_cloer_view);
            // The item layout's delete control is hidden, so images can only be viewed on this
            // screen, not removed.
            deleteView.setVisibility(View.GONE);
        }
    }
}
