/*
 * Shows one counterpart's bill history: a header with name, phone, avatar, total owed and prepaid
 * balance, above a two-tab pager of record fragments. The user id arrives in the intent extra
 * "user_id" and sits in a static field that recordUserList sends to ContentApi.billRecordUserList,
 * and the JSON reply fills the header. init builds the tabs and the header click handlers before
 * the first fetch, and onResume fetches again on every return. The id and the two label views are
 * class-wide static fields. Each instance restores them when it resumes and clears the labels on
 * destroy only if they are still its own.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.RecordUserInfo;
import com.example.fiveseasons.fragment.tab_bill_record_his.FragmentRepayment;
import com.example.fiveseasons.fragment.tab_bill_record_his.FragmentlRecord;
import com.example.fiveseasons.utils.DisplayUtil;
import com.example.fiveseasons.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class BillRecordHisActivity extends AppActivity {
    @BindView(R.id.tab)
    MagicIndicator mTab;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    /**
     * Tab labels in pager order: index 0 pairs with FragmentlRecord and index 1 with
     * FragmentRepayment, and getCount reads this array's length.
     */
    private String[] titles = {"欠款记录", "收款记录"};


    private List<Fragment> fragments;
    @BindView(R.id.head_image_view)
    CircleImageView headImageView;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.user_phone_view)
    TextView userPhoneView;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    /**
     * Last successful reply. It is null until the first fetch succeeds, and both header click
     * handlers return early while it is null.
     */
    private RecordUserInfo recordUserInfo;

    @BindView(R.id.pay_advance_layout)
    LinearLayout payAdvanceLayout;
    /**
     * Class-wide id of the user whose history is shown. recordUserList sends it, and any instance
     * of this screen may overwrite it.
     */
    public static String mUserId;
    /**
     * Class-wide references to this screen's total and prepaid labels. initView and onResume
     * re-point them, so they match the instance that is in front.
     */
    public static TextView totalPriceView;
    public static TextView payAdvanceView;
    /**
     * This instance's own copy of the id, so onResume can put it back into the shared static after
     * another instance has changed it.
     */
    private String mOwnUserId;

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_record_his;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView runs first because the pager, the fragments and the static label references
        // must exist before the fetch reply writes to them.
        initView();
        setTopTitle("历史详情", true);
        setFinishBtn();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras the static keeps whatever id it already held, and that id then
            // becomes this instance's own id.
            mUserId = bundle.getString("user_id");
        }
        mOwnUserId = mUserId;
        recordUserList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores this instance's id and label references, since another instance may have
        // replaced them while this one was hidden. It then refetches so the header shows current
        // server data on each return.
        mUserId = mOwnUserId;
        totalPriceView = findView(R.id.total_price_view);
        payAdvanceView = findView(R.id.pay_advance_view);
        recordUserList();
    }

    @Override
    public void onDestroy() {
        // Clears the shared labels only when they still point at this activity's view. If a newer
        // instance has already re-pointed them, its references are left intact.
        if (totalPriceView == findView(R.id.total_price_view)) {
            totalPriceView = null;
            payAdvanceView = null;
        }
        super.onDestroy();
    }

    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new FragmentlRecord());
        fragments.add(new FragmentRepayment());
        totalPriceView = findView(R.id.total_price_view);
        payAdvanceView = findView(R.id.pay_advance_view);

        // The adapter gets titles and fragments in the same order, so page i shows titles[i].
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);
        mVp.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // Each title is a fixed 130 dp wide. The label is a ColorTransitionPagerTitleView
                // wrapped in a BadgePagerTitleView, and tapping it jumps the pager to that tab's
                // index.
                simplePagerTitleView.setWidth(DisplayUtil.dp2px(mContext, 130));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // MODE_EXACTLY makes the underline use the fixed 20 dp width set below rather than
                // the title's width. The accelerate and decelerate interpolators shape how its
                // ends slide between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        // Links indicator and pager in both directions, so swipes move the underline and tab taps
        // move the pages.
        ViewPagerHelper.bind(mTab, mVp);

        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordUserInfo == null) {
                    return;
                }
                // A linked user_id of "0" opens the contact editor with the record id under "id".
                // Any other value opens the supplier editor, passing the same record id under
                // "user_id".
                if (recordUserInfo.getResult().getUser().getUser_id().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + recordUserInfo.getResult().getUser().getId());
                    goActivity(EditMailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", "" + recordUserInfo.getResult().getUser().getId());
                    goActivity(EditSupplierActivity.class, bundle);
                }

            }
        });
        payAdvanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordUserInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + recordUserInfo.getResult().getUser().getId());
                // The prepayment page gets the record id and a display name. That name is the real
                // name, or the nickname when the real name is empty.
                if (TextUtils.isEmpty(recordUserInfo.getResult().getUser().getReal_name())) {
                    bundle.putString("userName", recordUserInfo.getResult().getUser().getNickname());
                } else {
                    bundle.putString("userName", recordUserInfo.getResult().getUser().getReal_name());
                }
                goActivity(PayAdvanceUserActivity.class, bundle);
            }
        });
    }

    private void recordUserList() {
        // The 0 and the empty string are fixed arguments, so only the static mUserId varies
        // between calls.
        ContentApi.billRecordUserList(mContext, 0, "", mUserId, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // An error of 0 marks success, and the same JSON is then parsed again into
                // RecordUserInfo for the full result. Any other code shows the server's msg as a
                // toast and leaves the header unchanged.
                if (dataBean.getError() == 0) {
                    recordUserInfo = JSONObject.parseObject(data, RecordUserInfo.class);
                    userPhoneView.setText(recordUserInfo.getResult().getUser().getPhone());
                    // The shown name and the page title fall back to the nickname when the real
                    // name is null or empty. For example, real name "" with nickname "A" shows "A"
                    // in both places.
                    if (TextUtils.isEmpty(recordUserInfo.getResult().getUser().getReal_name())) {
                        userNameView.setText(recordUserInfo.getResult().getUser().getNickname());
                        setTopTitle(recordUserInfo.getResult().getUser().getNickname(), true);
                    } else {
                        userNameView.setText(recordUserInfo.getResult().getUser().getReal_name());
                        setTopTitle(recordUserInfo.getResult().getUser().getReal_name(), true);
                    }
                    totalPriceView.setText("总欠款:" + recordUserInfo.getResult().getTotal_price() + "元");
                    // Glide loads the avatar URL into the round image view and shows the touxiang2
                    // mipmap when loading fails.
                    Glide.with((Activity) mContext)
                            .load(recordUserInfo.getResult().getUser().getHeadimg())
                            .error(R.mipmap.touxiang2)
                            .into(headImageView);
                    payAdvanceView.setText("预付款余额:" + recordUserInfo.getResult().getAdvance() + "元");

                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    //刷新
    public static UpDataInterface mupDataInterface;

    public static void setUpDataInterface(UpDataInterface upDataInterface) {
        mupDataInterface = upDataInterface;
    }

    /**
     * Callback with one no-argument refresh method.
     */
    public interface UpDataInterface {
        public void upData();
    }
}
