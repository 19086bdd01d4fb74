/*
 * Hosts the chat tab as two child pages, messages and group chats, in a ViewPager whose tabs come
 * from a MagicIndicator CommonNavigator. initView(View, Bundle) builds the pager and tab strip,
 * then checks whether notifications are allowed. initData attaches one shared click listener to
 * the search and more buttons. The more button opens a five-item popup: scan a QR code, join group
 * chats, add friends, open a fixed chat, and show the user's own code. The titles array and the
 * fragments list share indexes, so page i shows titles[i].
 */
package com.example.fiveseasons.fragment.tab_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.AddFriendsActivity;
import com.example.fiveseasons.activity.Im.addGroupChat.AddGroupChatListActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.msg.QrViewActivity;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.adapter.FragmentAdapter;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.ConfirmNotifyDialog;
import com.example.fiveseasons.fragment.tab_nx.FragmentNxGroup;
import com.example.fiveseasons.fragment.tab_nx.FragmentNxMsg;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Util;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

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

public class FragmentNxNew extends AppFragment {
    @BindView(R.id.tab)
    MagicIndicator mTab;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.right_seach_view)
    ImageView rightSeachView;
    @BindView(R.id.page_title_right_icon)
    ImageView rightIconView;


    /**
     * Child pages, filled by initView() in the same order as titles.
     */
    private List<Fragment> fragments;
    /**
     * Index 0 labels the message page and index 1 the group page. getCount reads this length, so a
     * page added to fragments needs a title here too.
     */
    private String [] titles = {"消息","群聊"};


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The pager and tabs are set up first; the notification check may then open a dialog on
        // top.
        initView();
        checkNotifySetting();
    }

    @Override
    protected void initData() {
        // Both buttons share one listener that dispatches on view id. The field is assigned during
        // construction, so it is non-null here.
        rightIconView.setOnClickListener(onClickListener);
        rightSeachView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nx_new;
    }


    private void initView(){
        fragments=new ArrayList<>();
        fragments.add(new FragmentNxMsg());//消息
        fragments.add(new FragmentNxGroup());//群聊
        // The adapter uses the child fragment manager, so the pages are children of this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), Arrays.asList(titles),fragments);
        mVp.setAdapter(fragmentAdapter);

        // The tab strip is built in code: one title view per entry in titles, plus a line
        // indicator under the selected one.
        CommonNavigator nav = new CommonNavigator(getContext());
        nav.setSkimOver(true);
        nav.setAdapter(new CommonNavigatorAdapter() {

            //所有标题
            @Override
            public int getCount() {
                return titles.length;
            }

            //滑动条下返回一个滑动条样式
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                // MODE_EXACTLY draws the line at the fixed 25 dp width set below rather than
                // following the title width. Both sizes are converted from dp to pixels for the
                // device.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The navigator receives the badge wrapper, not the inner title; text, width,
                // colours, bold text and click handling all live on the inner view.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView1 = new ColorTransitionPagerTitleView(context);
                titleView1.setText(titles[index]);
                titleView1.setWidth(UIUtil.dip2px(context, 80));
                titleView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView1.setNormalColor(getResources().getColor(R.color.color_666666));//字体默认颜色
                titleView1.setSelectedColor(getResources().getColor(R.color.theme_color));//字体选中颜色
                titleView1.getPaint().setFakeBoldText(true);
                // Tapping a tab selects the page with the same index; index is final because the
                // anonymous listener captures it.
                titleView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVp.setCurrentItem(index);
                    }
                });
                titleView.setInnerPagerTitleView(titleView1);
                return titleView;
            }

        });

        mTab.setNavigator(nav);
        // Links pager scrolling to the tab strip so the indicator follows swipes as well as taps.
        ViewPagerHelper.bind(mTab, mVp);
    }




    /**
     * Search switches MainActivity's static pager to page index 1; the more icon opens the popup
     * anchored below itself.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {//标题栏点击事件
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.right_seach_view://搜索
                    MainActivity.mVp.setCurrentItem(1);
                    break;
                case R.id.page_title_right_icon://更多菜单
                    showPopupWindow(rightIconView);
                    break;
            }
        }
    };

    /**
     * Inflated fresh on each press; the window is focusable, and every item dismisses it after
     * acting.
     */
    private void showPopupWindow(View anchorView) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_nx, null);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT; // 设置宽度为包裹内容
        int height = LinearLayout.LayoutParams.WRAP_CONTENT; // 设置高度为包裹内容
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        LinearLayout item_1 = popupView.findViewById(R.id.item_1);
        item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the host activity, so the scan result comes back through that
                // activity's onActivityResult, not through this fragment.
                IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE); // 设置扫描格式为QR码
                intentIntegrator.setPrompt("扫一扫"); // 设置扫描界面的提示信息
                intentIntegrator.setCameraId(0); // 设置默认使用的摄像头（默认为0，表示后置摄像头）
                intentIntegrator.setBeepEnabled(false); // 设置是否有提示音
                intentIntegrator.setBarcodeImageEnabled(true); // 设置是否保存扫描结果的图片
                intentIntegrator.initiateScan(); // 启动扫描
                popupWindow.dismiss();
            }
        });

        LinearLayout item_2 = popupView.findViewById(R.id.item_2);
        item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(AddGroupChatListActivity.class);
                popupWindow.dismiss();
            }
        });
        LinearLayout item_3 = popupView.findViewById(R.id.item_3);
        item_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(AddFriendsActivity.class);
                popupWindow.dismiss();
            }
        });

        LinearLayout item_4 = popupView.findViewById(R.id.item_4);
        item_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single chat (type 1) with a fixed id and display name. It goes through
                // the application context, which needs FLAG_ACTIVITY_NEW_TASK.
                ChatInfo chatInfo_ = new ChatInfo();
                chatInfo_.setType(1);
                chatInfo_.setId("10058452");
                chatInfo_.setChatName("示例商城客服");

                Intent intent = new Intent(App.instance(),ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo_);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance().startActivity(intent);
                popupWindow.dismiss();
            }
        });

        LinearLayout item_5 = popupView.findViewById(R.id.item_5);
        item_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type 1 to QrViewActivity, with the user's own IM number as "tonumber".
                String imNum = AppSharedPreferences.getInstance(mActivity).getImNum();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("tonumber", imNum);
                goActivity(QrViewActivity.class, bundle);
                popupWindow.dismiss();
            }
        });


        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white)); // 设置背景
        popupWindow.showAsDropDown(anchorView); // 显示在指定 View 下方
    }



    /**
     * Shows the prompt only when system notifications are off for the app and the stored notify
     * value is -1. For example, off with -1 gives the dialog; notifications on, or any other
     * stored value, give nothing.
     */
    private void checkNotifySetting(){
        boolean isEnable = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        int someTime = AppSharedPreferences.getInstance(getContext()).getNotify();
        if (!isEnable && someTime == -1){
            new ConfirmNotifyDialog(getContext(), "未开启消息通知权限，是否开启？", new ConfirmNotifyDialog.ConfirmInterface() {
                @Override
                public void backConfirm(int i) {
                    // Choice 1 stores 1 under "notify". Any other choice opens the permission
                    // settings and stores nothing, so the prompt can return while notifications
                    // stay off.
                    if (i  == 1 ){
                        AppSharedPreferences.getInstance(getContext()).setInt("notify",1);
                    }else {
                        Util.openPermissionSetting(getContext());
                    }

                }

            }).show();
        }
    }


}
