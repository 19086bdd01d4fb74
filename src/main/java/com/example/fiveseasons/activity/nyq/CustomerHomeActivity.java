/*
 * Shows another user's profile page: the header, a video tab, a paged list of that user's posts
 * and an introduction tab. init and every onResume request the profile with getShopDetail. Its
 * response fills the header and selects the first tab. The post list loads separately through
 * getData, which is driven by the SmartRefreshLayout callbacks. The tab bar and the video and
 * introduction content each exist twice: an inline copy, and a pinned copy inside topLayout. The
 * scroll listener decides which copy shows, and the selectTab methods follow that choice.
 * mShopDetailInfo is null until the first successful profile response. The tab methods and the
 * scroll listener read it without checking, so they rely on it being loaded.
 */
package com.example.fiveseasons.activity.nyq;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.ComplaintActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.activity.login.LoginNewActivity;
import com.example.fiveseasons.adapter.CustomerHomeAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.CommenDialog;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ShopDetailInfo;
import com.example.fiveseasons.newEntity.MyadverlistInfo;
import com.example.fiveseasons.utils.AnimationUtils;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.utils.WxShareUtils;
import com.example.fiveseasons.view.CircleImageView;
import com.example.fiveseasons.view.LylScrollView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description 个人主页
 */
public class CustomerHomeActivity extends AppActivity {
    @BindView(R.id.back_view)
    ImageView backView;
    /**
     * 优谈
     */
    @BindView(R.id.qly_view)
    TextView qlyView;
    @BindView(R.id.qly_line_view)
    RelativeLayout qlyLineView;
    /**
     * 动态
     */
    @BindView(R.id.dynamic_view)
    TextView dynamicView;
    @BindView(R.id.dynamic_line_view)
    RelativeLayout dynamicLineView;
    /**
     * 介绍
     */
    @BindView(R.id.introduce_view)
    TextView introduceView;
    @BindView(R.id.introduce_line_view)
    RelativeLayout introduceLineView;


    @BindView(R.id.scroll_view)
    LylScrollView scrollView;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    /**
     * 吸顶的tab
     */
    @BindView(R.id.tab_layout_2)
    LinearLayout tabLayout2;
    @BindView(R.id.tab_view_0)
    TextView tabView0;
    @BindView(R.id.tab_view_1)
    TextView tabView1;
    @BindView(R.id.tab_view_2)
    TextView tabView2;
    @BindView(R.id.tab_line_0)
    RelativeLayout tabLine0;
    @BindView(R.id.tab_line_1)
    RelativeLayout tabLine1;
    @BindView(R.id.tab_line_2)
    RelativeLayout tabLine2;


    /**
     * 优谈
     */
    @BindView(R.id.qly_layout)
    LinearLayout qlyLayout;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.qly_layout_1)
    LinearLayout qlyLayout1;
    @BindView(R.id.jz_video_1)
    JzvdStd jzVideo1;
    /**
     * 动态
     */
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * 介绍
     */
    @BindView(R.id.comcontent_layout)
    LinearLayout comcontentLayout;
    @BindView(R.id.comcontent_view)
    TextView comcontentView;

    @BindView(R.id.comcontent_1_layout)
    LinearLayout comcontentLayout1;
    @BindView(R.id.comcontent_1_view)
    TextView comcontentView1;


    @BindView(R.id.head_view)
    CircleImageView headView;
    @BindView(R.id.user_view)
    TextView userView;
    @BindView(R.id.user_address_view)
    TextView userAddressView;
    @BindView(R.id.user_address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.label_view_1)
    TextView labelView1;
    @BindView(R.id.label_view_2)
    TextView labelView2;
    @BindView(R.id.label_view_3)
    TextView labelView3;
    @BindView(R.id.fabunum)
    TextView fabunum;
    @BindView(R.id.infonum)
    TextView infonum;
    @BindView(R.id.telnum)
    TextView telnum;
    @BindView(R.id.complanum)
    TextView complanum;
    @BindView(R.id.complanum_view)
    TextView complanumView;
    @BindView(R.id.home_title_view)
    TextView homeTitleView;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.call_btn)
    ImageView callBtn;
    @BindView(R.id.share_view)
    ImageView shareView;
    @BindView(R.id.is_idcer_view)
    ImageView idcerView;
    @BindView(R.id.vip_image_view)
    ImageView vipImageView;
    @BindView(R.id.head_view_layout)
    RelativeLayout headViewLayout;
    /**
     * Replaced on every successful profile response, including the one after each onResume. Only
     * the call and add-friend click handlers check it for null.
     */
    private ShopDetailInfo mShopDetailInfo;
    /**
     * Read from the "aduserid" extra, or empty if that extra is absent. It is sent with the
     * profile and list requests, the comment dialog and the complaint screen, and it goes into the
     * share paths.
     */
    private String shop_user_id;
    /**
     * Rebuilt on each profile response, so it holds at most one head image URL and is empty when
     * the profile has none. It is handed to the photo viewer, opened at position 0.
     */
    private List<String> headList = new ArrayList<>();
    private CustomerHomeAdapter mAdapter;
    /**
     * A single placeholder view, reused for every setEmptyView call: a failed or empty first page,
     * or an error while loading more.
     */
    private View mEmpty;
    /**
     * Click and long-press positions index this list directly. The first page replaces it with the
     * parsed list, which is then given to the adapter.
     */
    private List<MyadverlistInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Only the scroll listener reads it, to allow pinning on tab 1 alone.
     */
    private int mTabIndex = 0; // 0优谈 1动态 2介绍
    /**
     * A 1-based page number. "first" resets it to 1, and each "more" request moves it forward.
     */
    private int currentPage = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_customer_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() must return a Bundle, so callers have to start this screen with extras.
        shop_user_id = getIntent().getExtras().getString("aduserid", "");
        initView();
        getShopDetail();
        // The listeners must be registered before autoRefresh below, because autoRefresh fires the
        // refresh listener, and that listener loads the first page of posts.
        setListener();
        mRefresh.setHeaderHeight(0); // 取消 下拉刷新
        mRefresh.autoRefresh(); // 自动刷新
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases any video player, so playback does not continue after the page is
        // gone.
        Jzvd.releaseAllVideos();
    }

    //获取页面数据
    @Override
    public void onResume() {
        super.onResume();
        // On first launch this runs right after init, so the profile is requested twice. Each
        // response re-selects the starting tab, so any tab the user picked resets when the page
        // resumes.
        getShopDetail();
    }

    private void initView() {
        // Inflated without a parent, so the adapter can attach it as its empty view.
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);

        // A grid with span count 1 lays the posts out as a single column.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Starts with no data; the first page arrives through setNewData in getData.
        mAdapter = new CustomerHomeAdapter(R.layout.item_customer_home, null);
        rvView.setAdapter(mAdapter);
        // Turning nested scrolling off lets the list scroll together with the outer LylScrollView
        // instead of on its own.
        rvView.setNestedScrollingEnabled(false);

        // One shared listener handles all of these views and tells them apart by view id.
        headView.setOnClickListener(onClickListener);
        backView.setOnClickListener(onClickListener);
        qlyView.setOnClickListener(onClickListener);
        dynamicView.setOnClickListener(onClickListener);
        introduceView.setOnClickListener(onClickListener);
        addBtn.setOnClickListener(onClickListener);
        tabView0.setOnClickListener(onClickListener);
        tabView1.setOnClickListener(onClickListener);
        tabView2.setOnClickListener(onClickListener);
        callBtn.setOnClickListener(onClickListener);
        shareView.setOnClickListener(onClickListener);
        complanumView.setOnClickListener(onClickListener);
        complanum.setOnClickListener(onClickListener);
    }

    /**
     * 优谈
     */
    private void selectTab0() {
        // Needs mShopDetailInfo to be loaded, because it reads the video URL from it.
        mTabIndex = 0; // 0优谈 1动态 2介绍
        /**
         * 上面tab
         */
        qlyView.setTextSize(19);
        introduceView.setTextSize(16);
        dynamicView.setTextSize(16);
        /**
         * 内容区域
         */
        rvView.setVisibility(View.INVISIBLE);
        comcontentLayout.setVisibility(View.GONE);
        comcontentLayout1.setVisibility(View.GONE);
        qlyLineView.setVisibility(View.VISIBLE);
        introduceLineView.setVisibility(View.GONE);
        dynamicLineView.setVisibility(View.GONE);
        /**
         * 吸顶tab
         */
        tabView0.setTextSize(19);
        tabView1.setTextSize(16);
        tabView2.setTextSize(16);
        tabLine0.setVisibility(View.VISIBLE);
        tabLine1.setVisibility(View.INVISIBLE);
        tabLine2.setVisibility(View.GONE);
        // The video plays in the copy that matches the pinned state. If the pinned bar is showing,
        // jzVideo1 inside qlyLayout1 is used and resumed; otherwise the inline jzVideo is used.
        if (topLayout.getVisibility() == View.VISIBLE) {
            qlyLayout1.setVisibility(View.VISIBLE);
            qlyLayout.setVisibility(View.GONE);
            jzVideo1.setUp(mShopDetailInfo.getResult().getEyeurl(), "");
            jzVideo1.startVideo();
            JzvdStd.goOnPlayOnResume();
        } else {
            qlyLayout.setVisibility(View.VISIBLE);
            qlyLayout1.setVisibility(View.GONE);
            jzVideo.setUp(mShopDetailInfo.getResult().getEyeurl(), "");
            jzVideo.startVideo();
        }
        // Returning true consumes every touch on the scroll view, so the page cannot be scrolled
        // while this tab is selected.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 动态
     */
    private void selectTab1() {
        // Shows the post list and hides both video and both introduction copies.
        mTabIndex = 1; // 0优谈 1动态 2介绍
        /**
         * 上面tab
         */
        qlyView.setTextSize(16);
        dynamicView.setTextSize(19);
        introduceView.setTextSize(16);
        /**
         * 内容区域
         */
        qlyLayout.setVisibility(View.GONE);
        qlyLayout1.setVisibility(View.GONE);
        rvView.setVisibility(View.VISIBLE);
        comcontentLayout.setVisibility(View.GONE);
        comcontentLayout1.setVisibility(View.GONE);
        /**
         * 吸顶tab
         */
        tabView0.setTextSize(16);
        tabView1.setTextSize(19);
        tabView2.setTextSize(16);
        tabLine1.setVisibility(View.VISIBLE);
        tabLine2.setVisibility(View.GONE);
        // introduceLineView serves as the indicator for this tab, and dynamicLineView for tab 2;
        // selectTab2 swaps the two.
        introduceLineView.setVisibility(View.VISIBLE);
        dynamicLineView.setVisibility(View.GONE);
        // Without a video (iseye not 2), tab 0 is hidden entirely, so its indicators are GONE.
        // Otherwise they are INVISIBLE, which keeps their space in the tab row.
        if (mShopDetailInfo.getResult().getIseye() != 2) {
            qlyLineView.setVisibility(View.GONE);
            tabLine0.setVisibility(View.GONE);
        } else {
            qlyLineView.setVisibility(View.INVISIBLE);
            tabLine0.setVisibility(View.INVISIBLE);
        }
        // Stops any video left playing from tab 0; exceptions from the release are ignored.
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
        }
        // Returning false hands touches back to the scroll view, so this is the only tab that can
        // scroll and trigger the pinned bar.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * 介绍
     */
    private void selectTab2() {
        // Like the other tab methods, it reads iseye from mShopDetailInfo, which must already be
        // loaded.
        mTabIndex = 2; // 0优谈 1动态 2介绍
        /**
         * 上面tab
         */
        qlyView.setTextSize(16);
        dynamicView.setTextSize(16);
        introduceView.setTextSize(19);
        /**
         * 吸顶tab
         */
        tabView0.setTextSize(16);
        tabView1.setTextSize(16);
        tabView2.setTextSize(19);
        tabLine1.setVisibility(View.INVISIBLE);
        tabLine2.setVisibility(View.VISIBLE);
        introduceLineView.setVisibility(View.INVISIBLE);
        dynamicLineView.setVisibility(View.VISIBLE);
        if (mShopDetailInfo.getResult().getIseye() != 2) {
            qlyLineView.setVisibility(View.GONE);
            tabLine0.setVisibility(View.GONE);
        } else {
            qlyLineView.setVisibility(View.INVISIBLE);
            tabLine0.setVisibility(View.INVISIBLE);
        }
        /**
         * 内容区域
         */
        rvView.setVisibility(View.INVISIBLE);
        qlyLayout.setVisibility(View.GONE);
        qlyLayout1.setVisibility(View.GONE);
        // Shows the introduction copy that matches the pinned state. If the bar was pinned while
        // on tab 1, it stays pinned, and comcontentLayout1 shows the text.
        if (topLayout.getVisibility() == View.VISIBLE) {
            comcontentLayout1.setVisibility(View.VISIBLE);
            comcontentLayout.setVisibility(View.GONE);
        } else {
            comcontentLayout.setVisibility(View.VISIBLE);
            comcontentLayout1.setVisibility(View.GONE);
        }
        try {
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
        }
        // Scrolling is blocked again, as on tab 0.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void setListener() {

        scrollView.setOnScrollListener(new LylScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Pinning reacts only while tab 1, the post list, is selected.
                if (mTabIndex != 2 && mTabIndex != 0) {
                    // 上面tab的高度
                    float offsetHeight = Utils.dp2px(getResources(), 188);
                    if (topLayout != null) {
                        int offset = (int) offsetHeight;
                        if (scrollY > offset && topLayout.getVisibility() == View.GONE) {
                            AnimationUtils.showAndHiddenAnimation(topLayout,
                                    AnimationUtils.AnimationState.STATE_SHOW, 500);
                            AnimationUtils.showAndHiddenAnimation(tabLayout2,
                                    AnimationUtils.AnimationState.STATE_HIDDEN, 500);
                            homeTitleView.setText(mShopDetailInfo.getResult().getComname());
                        } else if (scrollY < offset && topLayout.getVisibility() == View.VISIBLE) {
                            AnimationUtils.showAndHiddenAnimation(topLayout,
                                    AnimationUtils.AnimationState.STATE_HIDDEN, 500);
                            AnimationUtils.showAndHiddenAnimation(tabLayout2,
                                    AnimationUtils.AnimationState.STATE_SHOW, 500);
                            homeTitleView.setText("");
                        }
                    }
                }
            }
        });


        // A long press copies the post's advercontent text to the clipboard and shows a toast.
        // Returning false reports the event as not consumed.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                //实例化剪切板
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //把信息传入剪切板ClipData对象
                ClipData mClipData = ClipData.newPlainText("Label", mDataList.get(position).getAdvercontent());
                //把数据集设置（复制）到剪切板
                cm.setPrimaryClip(mClipData);
                shortToast("已复制到剪贴板");


                return false;
            }
        });
        //首次刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData("first", refreshlayout);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData("more", refreshlayout);

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.comment_layout:
                        //评论
                        new CommenDialog(mContext, "" + mDataList.get(position).getId(), shop_user_id, new CommenDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int comment) {
                                mDataList.get(position).setDiscunum(comment);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                        break;
                    case R.id.dz_layout:
                        //收藏
                        if (mDataList.get(position).getIsfavorit() == 0) { // 0 是 没有收藏 ,此时可以收藏
                            adfabu(mDataList.get(position), position);
                        } else {//取消收藏
                            new ConfirmDialog(mContext, "是否取消收藏", new ConfirmDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    deleteAttention("" + mDataList.get(position).getIsfavorit(), "" + mDataList.get(position).getId(), position);
                                }
                            }).show();
                        }
                        break;
                    case R.id.share_layout:
                        //转发
                        String comname = mDataList.get(position).getComname();
                        // The share path carries the profile owner's id.
                        String path2 = "/pages/detailPage/index?id=" + shop_user_id;
                        // Posts with adverclass 2 are shared with a bundled bitmap. Other posts
                        // use the first entry of the comma-separated image list; an empty list
                        // string yields an empty first entry.
                        if (mDataList.get(position).getAdverclass() == 2) {
                            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                            WxShareUtils.shareMediaToWx(mContext, path2, comname, comname, bitmap1);
                        } else {
                            String[] split = mDataList.get(position).getAdverimglist().split(",");
                            WxShareUtils.share(mContext, path2, comname, comname, split[0]);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Each inline tab view and its pinned twin map to the same selectTab call.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.qly_view:
                    //选中优谈
                    selectTab0();
                    break;
                case R.id.tab_view_0:
                    //选中优谈
                    selectTab0();
                    break;
                case R.id.dynamic_view:
                    //选中动态
                    selectTab1();
                    break;
                case R.id.tab_view_1:
                    //选中动态
                    selectTab1();
                    break;
                case R.id.introduce_view:
                    //选中介绍
                    selectTab2();
                    break;
                case R.id.tab_view_2:
                    //选中介绍
                    selectTab2();
                    break;
                case R.id.back_view:
                    finish();
                    break;
                case R.id.call_btn:
                    // Asks for login first, then for the viewer's own company name, and only then
                    // uses the profile's phone number.
                    if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getUserId())) {
                        goActivity(LoginNewActivity.class);
                    } else {//已登录的状态
                        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())) {
                            //前往完善名片
                            new PerfectInfoCallDialog(mContext).show();
                        } else {
                            if (mShopDetailInfo == null) {
                                break;
                            }
                            if (TextUtils.isEmpty(mShopDetailInfo.getResult().getComconttel())) {
                                shortToast("该用户没有留下电话");
                            } else {
                                // The call dialog is shown, and makecall reports the same number
                                // to the server.
                                new CallShowDialog(mContext, mShopDetailInfo.getResult().getComconttel()).show(); // 呼叫电话页面
                                makecall("" + mShopDetailInfo.getResult().getComconttel()); // 拨打成功计数
                            }

                        }
                    }
                    break;
                case R.id.head_view:
                    // Opens the photo viewer on headList. If the profile has no head URL, the list
                    // is empty.
                    Intent imgIntent = new Intent(mContext, PhotoViewActivity.class);
                    imgIntent.putExtra("currentPosition", 0);
                    imgIntent.putStringArrayListExtra("dataBean", (ArrayList<String>) headList);
                    mContext.startActivity(imgIntent);
                    break;
                case R.id.add_btn:
                    if (mShopDetailInfo == null) {
                        break;
                    }
                    // For a friend (isfriend 1), opens the chat with usernumber as the
                    // conversation id; otherwise sends a friend request. addFrends sets isfriend
                    // to 1 on success, so the next tap opens the chat.
                    if (mShopDetailInfo.getResult().getIsfriend() == 1) {
                        listToIm("" + mShopDetailInfo.getResult().getUsernumber(), mShopDetailInfo.getResult().getComname());
                    } else {
                        addFrends("" + mShopDetailInfo.getResult().getUsernumber());
                    }
                    break;
                // Both complaint views open the same screen with shop_user_id.
                case R.id.complanum_view:
                    Intent intent2 = new Intent(App.instance(), ComplaintActivity.class);
                    intent2.putExtra("id", shop_user_id);
                    startActivity(intent2);
                    break;
                case R.id.complanum:
                    Intent intent = new Intent(App.instance(), ComplaintActivity.class);
                    intent.putExtra("id", shop_user_id);
                    startActivity(intent);
                    break;
                case R.id.share_view:
                    // Sharing needs at least one loaded post, because the title comes from the
                    // first post. The path also carries the viewer's own staffnumber.
                    if (mDataList.size() != 0) {
                        String comname = mDataList.get(0).getComname();
                        String staffnumber = AppSharedPreferences.getInstance(mContext).getStaffnumber();
                        String path = "/pages/detailPage/index?id=" + shop_user_id + "&staffnumber=" + staffnumber;
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_nyq);
                        WxShareUtils.shareMediaToWx(mContext, path, comname, comname, bitmap);
                    }
                    break;
            }
        }
    };


    /**
     * 根据id获取店铺详情
     */
    private void getShopDetail() {
        ContentV1Api.getShopDetail(mContext, shop_user_id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            protected List<String> onSure(String t, String result) {
                // The body is parsed twice: first as DataBean to read the error code, then as
                // ShopDetailInfo when the code is 0.
                DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                if (dataBean.getError() == 0) {
                    mShopDetailInfo = JSONObject.parseObject(t, ShopDetailInfo.class);
                    // Cleared before each fill, so repeated responses never stack head URLs.
                    headList.clear();
                    //是否实名 2实名 1不实名
                    if (mShopDetailInfo.getResult().getIsidcer() == 2) {
                        idcerView.setVisibility(View.VISIBLE);
                    } else {
                        idcerView.setVisibility(View.GONE);
                    }
                    //是否vip
                    if (mShopDetailInfo.getResult().getIsvip() != 0) {
                        vipImageView.setVisibility(View.VISIBLE);
                    } else {
                        vipImageView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mShopDetailInfo.getResult().getWxheadimgurl())) {
                        // For URLs on that host, everything after the last "/" is replaced with
                        // "0", so ".../abc/132" becomes ".../abc/0". Only the photo viewer list
                        // gets this form; Glide below loads the unchanged URL.
                        if (mShopDetailInfo.getResult().getWxheadimgurl().contains("thirdwx.qlogo.cn")) {
                            //微信头像，把地址最后一段换成 0 取大图
                            String headImg1 = mShopDetailInfo.getResult().getWxheadimgurl();
                            String headImg2 = headImg1.substring(0, headImg1.lastIndexOf("/") + 1) + "0";
                            headList.add(headImg2);
                        } else {
                            headList.add(mShopDetailInfo.getResult().getWxheadimgurl());
                        }
                    }


                    // The whole header block is skipped when headView is null.
                    if (headView != null) {
                        Glide.with((Activity) mContext).load(mShopDetailInfo.getResult().getWxheadimgurl()).error(R.mipmap.touxiang2).into(headView);
                        userView.setText(mShopDetailInfo.getResult().getComname());
                        String comadds = mShopDetailInfo.getResult().getComadds();
                        String commarkename = mShopDetailInfo.getResult().getCommarkename();
                        if (comadds != null) {
                            // Spaces are removed from the address before it is displayed.
                            comadds = comadds.replaceAll(" ", "");
                        }

                        // With no market name, or the "no market" value, the address is shown
                        // alone, or the address row is hidden if the address is empty. With a
                        // market name, the address and market are shown together, but only when
                        // the address is not empty.
                        if (TextUtils.isEmpty(commarkename) || commarkename.equals("无市场")) {
                            if (!TextUtils.isEmpty(mShopDetailInfo.getResult().getComadds())) {
                                userAddressView.setText(comadds);
                            } else {
                                addressLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(comadds)) {
                                userAddressView.setText(comadds + commarkename);
                            }
                        }


                        labelView1.setText(mShopDetailInfo.getResult().getComrolename());

                        // A flag value of 1 shows the matching label; any other value hides it.
                        int comindustry1 = mShopDetailInfo.getResult().getComindustry1(); // 消费者
                        int comindustry2 = mShopDetailInfo.getResult().getComindustry2(); // 供应商
                        if (comindustry1 == 1) {
                            labelView2.setVisibility(View.VISIBLE);
                        } else {
                            labelView2.setVisibility(View.GONE);
                        }
                        if (comindustry2 == 1) {
                            labelView3.setVisibility(View.VISIBLE);
                        } else {
                            labelView3.setVisibility(View.GONE);
                        }

                        fabunum.setText(mShopDetailInfo.getResult().getFavornum() + "");
                        infonum.setText(mShopDetailInfo.getResult().getTotaseenum() + "");
                        telnum.setText(mShopDetailInfo.getResult().getTelnum() + "");
                        complanum.setText(mShopDetailInfo.getResult().getComplanum() + "");
                        // Both introduction copies get the same text, or the same fallback text
                        // when there is none.
                        if (TextUtils.isEmpty(mShopDetailInfo.getResult().getComcontent())) {
                            comcontentView.setText("该用户很懒,什么都没留下~");
                            comcontentView1.setText("该用户很懒,什么都没留下~");
                        } else {
                            comcontentView.setText(mShopDetailInfo.getResult().getComcontent());
                            comcontentView1.setText(mShopDetailInfo.getResult().getComcontent());
                        }
                        // Without a video, the post tab is selected and every tab-0 view is
                        // hidden. With a video, tab 0 is selected and both players get the URL, so
                        // either copy can play.
                        if (mShopDetailInfo.getResult().getIseye() != 2) { //1:未提交;2:已提交
                            //默认显示动态
                            mTabIndex = 1;
                            selectTab1();
                            tabLine0.setVisibility(View.GONE);
                            tabView0.setVisibility(View.GONE);
                            qlyLayout.setVisibility(View.GONE);
                            qlyView.setVisibility(View.GONE);
                            qlyLayout.setVisibility(View.GONE);
                            qlyLayout1.setVisibility(View.GONE);
                            rvView.setVisibility(View.VISIBLE);
                        } else {
                            selectTab0();
                            jzVideo.setUp(mShopDetailInfo.getResult().getEyeurl(), "");
                            jzVideo1.setUp(mShopDetailInfo.getResult().getEyeurl(), "");
                            jzVideo.startVideo();
                        }

                        //是否好友 1:好友
                        if (mShopDetailInfo.getResult().getIsfriend() == 1) {
                            addBtn.setText("私聊");
                        }
                        //如果是本人, 隐藏加好友按钮
                        if (AppSharedPreferences.getInstance(mContext).getImNum().equals("" + mShopDetailInfo.getResult().getUsernumber())) {
                            addBtn.setVisibility(View.GONE);
                        }
                    }

                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    //加载动态列表
    private void getData(String refreshType, RefreshLayout refreshLayout) {
        // "first" loads page 1 and replaces the list. "more" appends the next page.
        switch (refreshType) {
            case "first": // 首次加载
                currentPage = 1;
                ContentV1Api.myadverlist(mContext, currentPage, shop_user_id, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both error and finish end the refresh state, so the header never stays
                        // busy.
                        refreshLayout.finishRefresh(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String t, String result) {
                        DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                        // Cleared before the error check, so an error code leaves the list empty
                        // and shows the empty view.
                        mDataList.clear();
                        if (dataBean.getError() == 0) {// 首次加载成功
                            MyadverlistInfo qlyOfficialInfo = JSONObject.parseObject(t, MyadverlistInfo.class);
                            if (qlyOfficialInfo.getResult().getData().size() == 0) {
                                mAdapter.setEmptyView(mEmpty);
                            }
                            mDataList = qlyOfficialInfo.getResult().getData();
                            mAdapter.setNewData(mDataList);
                        } else {
                            mAdapter.setEmptyView(mEmpty);
                        }
                        if (mRefresh != null) {
                            // Fewer than 5 items on the first page disables load-more. A page of 5
                            // is taken to mean more may follow.
                            if (mDataList.size() < 5) {
                                mRefresh.setEnableLoadMore(false);
                            }
                            // Refresh is disabled after the first response, so the first page is
                            // never fetched again on this screen.
                            mRefresh.setEnableRefresh(false);
                        }
                        return null;
                    }
                });
                break;
            case "more": //加载更多
                // The page number advances before the request, so each "more" call asks for the
                // next page after the last one loaded. A failed request steps it back.
                currentPage++;
                ContentV1Api.myadverlist(mContext, currentPage, shop_user_id, new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The page number is rolled back, so the next "more" retries the same
                        // page.
                        currentPage--;
                        refreshLayout.finishLoadMore(false);
                        mAdapter.setEmptyView(mEmpty);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String t, String result) {
                        DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                        if (dataBean.getError() == 0) {//加载更多成功
                            MyadverlistInfo qlyOfficialInfo = JSONObject.parseObject(t, MyadverlistInfo.class);
                            mAdapter.addData(qlyOfficialInfo.getResult().getData());
                            // A full page of 5 leaves load-more on. Fewer items end loading and
                            // disable it: for example, page 3 returning 2 items stops further
                            // requests.
                            if (qlyOfficialInfo.getResult().getData().size() == 5) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore(0, true, false);//结束加载
                                mRefresh.setEnableLoadMore(false);
                            }
                        } else {
                            currentPage--;
                            refreshLayout.finishLoadMore(true);
                        }
                        return null;
                    }
                });
                break;
        }
    }


    /**
     * 收藏
     */
    private void adfabu(MyadverlistInfo.ResultBean.DataBean dataBean, int position) {
        // A value of 1 is treated as already favorited, and no request is sent.
        boolean is_scan = mDataList.get(position).getIsfavorit() == 1;
        if (is_scan) { // 是否已经收藏
            shortToast("已收藏");
        } else {
            ContentV1Api.addAttention(mContext, dataBean.getId() + "", new StringCallbacks() {
                @Override
                protected List<String> onSure(String t, String result) {
                    DataBean dataBean2 = JSONObject.parseObject(t, DataBean.class);
                    if (dataBean2.getError() == 0) {
                        shortToast("收藏成功");
                        // The response result is stored as the new isfavorit, which
                        // deleteAttention later sends back. Integer.parseInt throws if the result
                        // is not numeric.
                        mDataList.get(position).setIsfavorit(Integer.parseInt(dataBean2.getResult()));
                        mAdapter.notifyItemChanged(position);
                    } else {
                        shortToast(dataBean2.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    /**
     * 取消收藏
     */
    private void deleteAttention(String isfavorit, String collectid, int position) {
        ContentV1Api.deleteAttention(mContext, isfavorit, collectid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String t, String result) {
                DataBean dataBean = JSONObject.parseObject(t, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("已取消");
                    // Success resets the flag to 0, so the next tap favorites the post again.
                    mDataList.get(position).setIsfavorit(0);
                    mAdapter.notifyItemChanged(position);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * 加好友
     */
    private void addFrends(String num) {
        ContentV1Api.addFrends(mContext, num, new StringCallbacks() {
            @Override
            protected List<String> onSure(String t, String result) {
                DataBean dataBean2 = JSONObject.parseObject(t, DataBean.class);
                if (dataBean2.getError() == 0) {
                    shortToast("添加成功");
                    addBtn.setText("私聊");
                    // Marks the profile as a friend, so the add button now opens the chat.
                    mShopDetailInfo.getResult().setIsfriend(1);
                } else {
                    shortToast(dataBean2.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * 私聊
     */
    private void listToIm(String userNum, String userName) {
        // Type 1 with usernumber as the id sets up a one-to-one conversation named after the user.
        ChatInfo chatInfo = new ChatInfo();                                    //会话页面的配置
        chatInfo.setType(1);                //会话类型
        chatInfo.setId(userNum);        //设置会话id标识
        chatInfo.setChatName(userName);    //设置会话名称
        Intent intent = new Intent(App.instance(), ChatActivity.class);//初始化一个启动意图
        intent.putExtra("chatInfo", chatInfo);//把会话属性传到聊天页面
        // The chat is started from the application context, which is not an Activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }


    /**
     * Sends the dialed number to the server to count the call; the response is ignored.
     */
    private void makecall(String num) {
        ContentV1Api.addCallNum(mContext, num, new StringCallbacks() {
            @Override
            protected List<String> onSure(String t, String result) {
                return null;
            }
        });
    }
}
