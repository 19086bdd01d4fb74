/*
 * Shows a contact's repayments for one date: a header with avatar, name, phone, total and actually
 * repaid amount plus the date itself, above a list of debt entries, each with an amount, a date
 * and up to five photos. The launching Intent supplies "link_user_id" and "date", and both are
 * sent through ContentApi.userLog2 on setup and on every resume. A successful response is kept in
 * mUserLogInfo. Its shopUser is read by the header click handler to dial or open an edit screen,
 * and its debt list goes to RepaymentAdapter. Row photos open PhotoViewActivity.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UerLog2Info;
import com.example.fiveseasons.view.CircleImageView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class RepaymentDetailsListActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.head_image_view)
    CircleImageView headImageView;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.user_phone_view)
    TextView userPhoneView;
    @BindView(R.id.total_price_view)
    TextView totalPriceView;
    @BindView(R.id.repayment_price_view)
    TextView repaymentPriceView;
    @BindView(R.id.last_repayment_time_view)
    TextView lastRepaymentTimeView;
    @BindView(R.id.call_view)
    ImageView callView;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    /**
     * Hidden when a successful response has no debt entries.
     */
    @BindView(R.id.layout_1)
    LinearLayout layout1;

    private View mEmpty;
    private RepaymentAdapter mAdapter;
    private List<UerLog2Info.ResultBean.DebtBean> mDataList = new ArrayList<>();
    private String link_user_id;
    /**
     * Comes from the Intent and serves both as a request parameter and as the text of
     * lastRepaymentTimeView.
     */
    private String date;
    /**
     * Null until the first successful response; until then the click handler ignores header taps.
     */
    private UerLog2Info mUserLogInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setTopTitle("收款详情", true);
        setFinishBtn();

        // Inflated once with no parent and reused as the empty view for both error and empty
        // results.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);

        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data; rows arrive only through setNewData after userLog2 succeeds.
        mAdapter = new RepaymentAdapter(R.layout.item_repayment_details, null);
        rvView.setAdapter(mAdapter);

        setListener();

        // Without extras, both link_user_id and date stay null and are still sent with the
        // request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            link_user_id = bundle.getString("link_user_id");
            date = bundle.getString("date");
        }

        userLog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests again, so returning from an edit screen opened here reloads the
        // header and list.
        userLog();
    }

    private void setListener() {
        callView.setOnClickListener(onClickListener);
        topView.setOnClickListener(onClickListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mUserLogInfo == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.call_view:
                    // ACTION_DIAL opens the dialer with the shopUser's number filled in and places
                    // no call.
                    if (!TextUtils.isEmpty(mUserLogInfo.getResult().getShopUser().getPhone())) {
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        intent2.setData(Uri.parse("tel:" + mUserLogInfo.getResult().getShopUser().getPhone()));
                        startActivity(intent2);
                    } else {
                        shortToast("电话号码为空");
                    }
                    break;
                case R.id.top_view:
                    // A user_id of 0 opens EditMailActivity under key "id", otherwise
                    // EditSupplierActivity under key "user_id"; both pass getId(). Example:
                    // user_id 7 and id 42 open EditSupplierActivity with user_id "42".
                    if (mUserLogInfo.getResult().getShopUser().getUser_id() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mUserLogInfo.getResult().getShopUser().getId() + "");
                        goActivity(EditMailActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mUserLogInfo.getResult().getShopUser().getId() + "");
                        goActivity(EditSupplierActivity.class, bundle);
                    }
                    break;
            }
        }
    };

    /**
     * 获取用户日志
     */
    private void userLog() {
        ContentApi.userLog2(mContext, link_user_id, date, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Existing rows stay; the empty view appears only while the adapter holds no data.
                mAdapter.setEmptyView(mEmpty);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String des) {
                // Only the error field is read first; a nonzero value changes no view and leaves
                // mUserLogInfo as it was.
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // This runs before the error check; a fresh list is used so the adapter's current
                // list is left untouched when error is nonzero.
                mDataList = new ArrayList<>();
                if (dataBean.getError() == 0) {
                    UerLog2Info userLogInfo = JSONObject.parseObject(data, UerLog2Info.class);
                    mUserLogInfo = userLogInfo;

                    // With no debt entries the empty view is set and layout1 is hidden; setNewData
                    // below still replaces any old rows.
                    if (userLogInfo.getResult().getDebt().size() == 0) {
                        mAdapter.setEmptyView(mEmpty);
                        layout1.setVisibility(View.GONE);
                    }

                    mDataList = userLogInfo.getResult().getDebt();
                    mAdapter.setNewData(mDataList);

                    // Glide.with(Activity) binds the load to that activity's lifecycle, so
                    // mContext must be an Activity for the cast.
                    Glide.with((Activity) mContext).load(userLogInfo.getResult().getShopUser().getHeadimg())
                            .error(R.mipmap.touxiang2)
                            .into(headImageView);

                    // The real name is preferred; the nickname shows only when the real name is
                    // null or empty.
                    if (TextUtils.isEmpty(userLogInfo.getResult().getShopUser().getReal_name())) {
                        userNameView.setText(userLogInfo.getResult().getShopUser().getNickname());
                    } else {
                        userNameView.setText(userLogInfo.getResult().getShopUser().getReal_name());
                    }
                    userPhoneView.setText(userLogInfo.getResult().getShopUser().getPhone());
                    // Both amounts are shown as the raw value followed by the currency suffix.
                    totalPriceView.setText(userLogInfo.getResult().getTotal_repayment_price() + "元");
                    repaymentPriceView.setText(userLogInfo.getResult().getReal_repayment_price() + "元");
                    // Shows the requested date from the Intent, not a value from the response.
                    lastRepaymentTimeView.setText(date);
                }
                return null;
            }
        });
    }

    /**
     * Binds one DebtBean per row to item_repayment_details; convert runs on every bind, including
     * recycled holders, so each slot is reset every time.
     */
    public class RepaymentAdapter extends BaseQuickAdapter<UerLog2Info.ResultBean.DebtBean, BaseViewHolder> {

        public RepaymentAdapter(int layoutResId, List<UerLog2Info.ResultBean.DebtBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UerLog2Info.ResultBean.DebtBean item) {
            helper.setText(R.id.debt_price_view, item.getDebt_price() + "元");
            helper.setText(R.id.debt_date_view, item.getDebt_date());

            ImageView iv_1 = helper.getView(R.id.iv_1);
            ImageView iv_2 = helper.getView(R.id.iv_2);
            ImageView iv_3 = helper.getView(R.id.iv_3);
            ImageView iv_4 = helper.getView(R.id.iv_4);
            ImageView iv_5 = helper.getView(R.id.iv_5);

            List<ImageView> imageList = new ArrayList<>();
            imageList.add(iv_1);
            imageList.add(iv_2);
            imageList.add(iv_3);
            imageList.add(iv_4);
            imageList.add(iv_5);

            // image_list is a comma-separated URL string; null or empty gives no images. Example:
            // "a,b,c,d" yields four URLs for slots 0 to 3.
            String[] image = TextUtils.isEmpty(item.getImage_list()) ? new String[0] : item.getImage_list().split(",");

            List<String> urlList = new ArrayList<>();

            // Each URL fills the slot with the same index, which requires at most five URLs, one
            // per ImageView.
            for (int i = 0; i < image.length; i++) {
                Glide.with(mContext).load(image[i]).error(R.mipmap.qunongt).into(imageList.get(i));
                urlList.add(image[i]);
            }

            LinearLayout layout = helper.getView(R.id.image_layout);
            // With four or five images the image_layout row is visible; three or fewer hide it.
            if (image.length > 3) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }

            // Slots past the image count are cleared and get no listener. The index is the
            // tapped slot's position in urlList.
            for (int i = 0; i < imageList.size(); i++) {
                if (i >= urlList.size()) {
                    // clear cancels any pending load into the slot and empties it, so a recycled
                    // holder shows no earlier row's picture.
                    Glide.with(mContext).clear(imageList.get(i));
                    imageList.get(i).setOnClickListener(null);
                    continue;
                }
                final int index = i;
                imageList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("currentPosition", index);
                        // urlList was created as an ArrayList, so the cast holds; the viewer gets
                        // this row's URLs and the tapped index.
                        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) urlList);
                        startActivity(intent);
                    }
                });
            }

            helper.addOnClickListener(R.id.call_view);
        }
    }

    @Override
    protected int getContentView() {
        // Same layout as RepaymentDetailsActivity, which is why the @BindView ids match.
        return R.layout.activity_repayment_details;
    }
}
