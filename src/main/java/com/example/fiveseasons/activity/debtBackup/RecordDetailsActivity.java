/*
 * Shows the debt records held with one contact for one date, and lets the user repay every record
 * that is still open in a single step. init reads link_user_id and date from the intent extras.
 * recordDetail then fetches the detail through ContentApi.detail2, stores the parsed
 * RecordDetailsInfo and rebuilds the header and one inflated row per record; onResume runs the
 * same load again. The confirm button adds up the open debts and passes the total to
 * RepaymentKeyDialog. repayment sends the same open record ids with the amount and type entered
 * there, and on success opens ShareRepaymentActivity and finishes.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.RepaymentKeyDialog;
import com.example.fiveseasons.entity.ArrearsBackInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.RecordDetailsInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.view.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 欠款记录
 */
public class RecordDetailsActivity extends AppActivity {

    @BindView(R.id.head_image_view)
    CircleImageView headImageView;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.user_phone_view)
    TextView userPhoneView;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.call_view)
    ImageView callView;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.null_view)
    LinearLayout nullView;
    @BindView(R.id.top_view)
    RelativeLayout topView;

    /**
     * Contact id taken from the extras; it stays null without extras and is sent to detail2 and to
     * the repayment dialog.
     */
    private String link_user_id;
    /**
     * Date filter taken from the extras and used only by the detail request.
     */
    private String date;
    /**
     * Last successful detail response: null until a load succeeds, and replaced on every later
     * successful load.
     */
    private RecordDetailsInfo mRecordDetailInfo;
    /**
     * Recomputed on every load; true while at least one loaded record is still open.
     */
    private boolean showBtn = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_record_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without extras both values stay null, and the detail request is still sent with them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            link_user_id = bundle.getString("link_user_id");
            date = bundle.getString("date");
        }
        // The click listeners set in initView check mRecordDetailInfo for null, in case a click
        // comes before a detail response has been stored.
        recordDetail();
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the header and rows each time the screen comes back to the front, so edits made
        // in the screens opened from here show up.
        recordDetail();
    }

    private void initView() {
        setTopTitle("欠款", true);
        setFinishBtn();

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecordDetailInfo == null) {
                    return;
                }
                // Dials only when the contact has a phone number; ACTION_DIAL opens the dialer
                // with the number filled in and does not place the call.
                if (!TextUtils.isEmpty(mRecordDetailInfo.getResult().getShopUser().getPhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mRecordDetailInfo.getResult().getShopUser().getPhone()));
                    startActivity(intent);
                } else {
                    shortToast("电话号码为空");
                }

            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showBtn is false before any load and when every record is voided, so the click
                // does nothing then; it becomes true only after mRecordDetailInfo has been set.
                if (showBtn) {
                    BigDecimal allDebt = BigDecimal.ZERO;
                    // Only records whose invalid value is 0 are added. For example, open prices "
                    // 12.50" and "7.5" give 20.00; trim strips the spaces that the BigDecimal
                    // string constructor would reject.
                    for (int i = 0; i < mRecordDetailInfo.getResult().getList().size(); i++) {
                        if (mRecordDetailInfo.getResult().getList().get(i).getInvalid().getValue() == 0) {
                            allDebt = allDebt.add(new BigDecimal(mRecordDetailInfo.getResult().getList().get(i).getDebt_price().trim()));
                        }
                    }
                    // The total reaches the dialog as the string of a double, so 20.00 is sent as
                    // "20.0"; the dialog's callback passes the entered amount and type unchanged
                    // to repayment.
                    new RepaymentKeyDialog(mContext, allDebt.doubleValue() + "", link_user_id, new RepaymentKeyDialog.HomeStateInterface() {
                        @Override
                        public void homeStateBack(String money, int type) {
                            repayment(money, type);
                        }
                    }).show();
                }
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecordDetailInfo == null) {
                    return;
                }
                // A contact whose user_id is 0 opens EditMailActivity with its id under the key
                // "id"; any other contact opens EditSupplierActivity with the same id under the
                // key "user_id".
                if (mRecordDetailInfo.getResult().getShopUser().getUser_id() == 0) {

                    Bundle b1 = new Bundle();
                    b1.putString("id", mRecordDetailInfo.getResult().getShopUser().getId() + "");
                    goActivity(EditMailActivity.class, b1);
                } else {
                    Bundle b1 = new Bundle();

                    b1.putString("user_id", mRecordDetailInfo.getResult().getShopUser().getId() + "");
                    goActivity(EditSupplierActivity.class, b1);
                }
            }
        });
    }

    /**
     * Repays all open records in one request, using the same set of ids (invalid value 0) whose
     * prices the confirm button added up.
     */
    private void repayment(String money, int type) {
        List<String> debt_ids = new ArrayList<>();
        for (int i = 0; i < mRecordDetailInfo.getResult().getList().size(); i++) {
            if (mRecordDetailInfo.getResult().getList().get(i).getInvalid().getValue() == 0) {
                debt_ids.add(mRecordDetailInfo.getResult().getList().get(i).getId() + "");
            }
        }
        // When no record is open, the request is not sent.
        if (debt_ids.size() == 0) {
            shortToast("请选择欠款记录");
            return;
        }
        ContentApi.repayment(mContext, debt_ids, money, type, new StringCallbacks() {
            @Override
            protected List<String> onSure(String value, String msg) {
                // The response is parsed twice: first as DataBean to read error and msg, then,
                // only when error is 0, as ArrearsBackInfo to get the id of the new repayment.
                DataBean dataBean = JSONObject.parseObject(value, DataBean.class);
                if (dataBean.getError() == 0) {
                    ArrearsBackInfo arrearsBackInfo = JSONObject.parseObject(value, ArrearsBackInfo.class);


                    Bundle b1 = new Bundle();
                    b1.putString("price", money);
                    // The time comes from the device clock through DateUtils.getNowDate3, not from
                    // the response.
                    b1.putString("time", DateUtils.getNowDate3());
                    b1.putString("id", arrearsBackInfo.getResult().getId());
                    // username is read from the header view, so it is the real name or nickname
                    // that recordDetail last displayed.
                    b1.putString("username", userNameView.getText().toString());
                    b1.putString("headimg", mRecordDetailInfo.getResult().getShopUser().getHeadimg());
                    b1.putString("phone", mRecordDetailInfo.getResult().getShopUser().getPhone());
                    goActivity(ShareRepaymentActivity.class, b1);

                    // Finishing takes this screen off the back stack, so leaving
                    // ShareRepaymentActivity does not return here.
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Loads the detail for link_user_id and date and redraws the screen from it; on a nonzero
     * error only the message is shown as a toast, and the old data and views stay.
     */
    private void recordDetail() {
        ContentApi.detail2(mContext, link_user_id, date, new StringCallbacks() {
            @Override
            protected List<String> onSure(String value, String msg) {
                DataBean dataBean = JSONObject.parseObject(value, DataBean.class);
                if (dataBean.getError() == 0) {
                    mRecordDetailInfo = JSONObject.parseObject(value, RecordDetailsInfo.class);
                    // Shows the real name when there is one, and otherwise falls back to the
                    // nickname.
                    if (TextUtils.isEmpty(mRecordDetailInfo.getResult().getShopUser().getReal_name())){
                        userNameView.setText(mRecordDetailInfo.getResult().getShopUser().getNickname());
                    }else {
                        userNameView.setText(mRecordDetailInfo.getResult().getShopUser().getReal_name());

                    }
                    userPhoneView.setText(mRecordDetailInfo.getResult().getShopUser().getPhone());
                    // Glide shows touxiang2 if the head image fails to load; the cast needs
                    // mContext to be an Activity.
                    Glide.with((Activity) mContext)
                            .load(mRecordDetailInfo.getResult().getShopUser().getHeadimg())
                            .error(R.mipmap.touxiang2)
                            .into(headImageView);
                    // Removes the rows from the previous load, so that a reload on resume does not
                    // add them a second time.
                    contentView.removeAllViews();

                    for (int i = 0; i < mRecordDetailInfo.getResult().getList().size(); i++) {
                        // With a null parent, the layout_ attributes on the row's root are
                        // dropped; addView later gives the row LinearLayout's default parameters.
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_record_details, null);
                        TextView debt_date_View = (TextView) view1.findViewById(R.id.debt_date_View);
                        TextView debt_price_view = (TextView) view1.findViewById(R.id.debt_price_view);
                        TextView remark_view = (TextView) view1.findViewById(R.id.remark_view);
                        TextView found_date_view = (TextView) view1.findViewById(R.id.found_date_view);
                        TextView invalid_view = (TextView) view1.findViewById(R.id.invalid_view);
                        debt_date_View.setText(mRecordDetailInfo.getResult().getList().get(i).getDebt_date());
                        debt_price_view.setText(mRecordDetailInfo.getResult().getList().get(i).getDebt_price() + "元");
                        remark_view.setText(mRecordDetailInfo.getResult().getList().get(i).getRemark());
                        found_date_view.setText(mRecordDetailInfo.getResult().getList().get(i).getCreate_time());
                        // An empty or null remark shows 无 and replaces the text set a few lines
                        // above.
                        if (TextUtils.isEmpty( mRecordDetailInfo.getResult().getList().get(i).getRemark())){
                            remark_view.setText("无");
                        }else {
                            remark_view.setText(mRecordDetailInfo.getResult().getList().get(i).getRemark());
                        }

                        // An invalid value of 0 marks the record as open and hides invalid_view;
                        // any other value shows it.
                        if (mRecordDetailInfo.getResult().getList().get(i).getInvalid().getValue() == 0) {
                            invalid_view.setVisibility(View.GONE);
                        } else {
                            invalid_view.setVisibility(View.VISIBLE);
                        }


                        ImageView iv_1 = (ImageView) view1.findViewById(R.id.iv_1);
                        ImageView iv_2 = (ImageView) view1.findViewById(R.id.iv_2);
                        ImageView iv_3 = (ImageView) view1.findViewById(R.id.iv_3);
                        ImageView iv_4 = (ImageView) view1.findViewById(R.id.iv_4);
                        ImageView iv_5 = (ImageView) view1.findViewById(R.id.iv_5);
                        final LinearLayout image_layout = (LinearLayout) view1.findViewById(R.id.image_layout);


                        // Five fixed image slots per row; image j is loaded into slot j.
                        List<ImageView> ivList = new ArrayList<>();
                        ivList.add(iv_1);
                        ivList.add(iv_2);
                        ivList.add(iv_3);
                        ivList.add(iv_4);
                        ivList.add(iv_5);

                        // image_list is split on commas into URLs; an empty or null value gives no
                        // images, and the slots keep their layout defaults.
                        String list[] = TextUtils.isEmpty(mRecordDetailInfo.getResult().getList().get(i).getImage_list()) ? new String[0] : mRecordDetailInfo.getResult().getList().get(i).getImage_list().split(",");
                        final List<String> listA = new ArrayList<>();
                        for (int j = 0; j < list.length; j++) {
                            Glide.with((Activity) mContext)
                                    .load(list[j])
                                    .error(R.mipmap.qunongt)
                                    .into(ivList.get(j));
                            listA.add(list[j]);
                        }
                        // image_layout is shown only when there are more than three images. For
                        // example, "a,b,c,d" splits into 4 entries and shows it, while "a,b"
                        // leaves it hidden.
                        if (list.length > 3) {
                            image_layout.setVisibility(View.VISIBLE);
                        } else {
                            image_layout.setVisibility(View.GONE);
                        }


                        // Every slot gets a listener, empty ones included; finalJ holds the slot
                        // index, which PhotoViewActivity receives as currentPosition together with
                        // this row's URL list.
                        for (int j = 0; j < ivList.size(); j++) {
                            int finalJ = j;
                            ivList.get(j).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                    intent.putExtra("currentPosition", finalJ);
                                    // The cast works because listA was created as an ArrayList.
                                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) listA);

                                    startActivity(intent);
                                }
                            });
                        }

                        contentView.addView(view1);
                    }
                    // With no records, the empty view is shown and the button hidden; the loop
                    // below then leaves showBtn false.
                    if (mRecordDetailInfo.getResult().getList().size() == 0) {
                        nullView.setVisibility(View.VISIBLE);
                        sureBtn.setVisibility(View.GONE);
                    }

                    // Reset before the scan, so a reload in which every record has been voided
                    // turns the repay click off.
                    showBtn = false;
                    for (int i = 0; i < mRecordDetailInfo.getResult().getList().size(); i++) {
                        if (mRecordDetailInfo.getResult().getList().get(i).getInvalid().getValue() == 0) {
                            showBtn = true;
                        }
                    }
                    // When no record is open, the button turns grey with the label 已作废, and
                    // clicking it does nothing because showBtn is false.
                    if (!showBtn) {
                        sureBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_2_20dp));
                        sureBtn.setText("已作废");
                        sureBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    }

                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


}
