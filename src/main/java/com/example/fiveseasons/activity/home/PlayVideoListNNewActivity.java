/*
 * Shows a full-screen feed of short videos that the user pages through vertically. The feed is
 * loaded from the server page by page, and each instantiated page gets its own Tencent VOD player.
 * Four lists move together: newVideoList holds the entries being paged, mTCLiveInfoList holds
 * their play URLs and covers at the same indexes and sets the page count, allVideoList keeps the
 * main feed while the side list is open, and mRightDataList backs that side list. A left swipe on
 * a page swaps the pager contents for videos related to the current one and shows a category strip
 * that reloads them; a right swipe puts the main feed back at the saved index. Loading starts in
 * init, whose autoRefresh fires the refresh listener set up in initViewPager. The first page
 * response creates the pager adapter, and from then on the page transformer picks the visible
 * page's player, resumes it and prepares the next one.
 */
package com.example.fiveseasons.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.msg.ShareChatActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.adapter.VideoBottomAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.dialog.SaveImageDialog;
import com.example.fiveseasons.dialog.VideoCallListDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.NewVideoInfo;
import com.example.fiveseasons.entity.PlayerInfo;
import com.example.fiveseasons.entity.TCVideoInfo;
import com.example.fiveseasons.utils.AndroidDownloadManager;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has two modes, switched by showRight. In main mode the pager shows the paged server feed. In
 * side mode it shows related videos, with a side list, a top info bar and a category strip.
 */
public class PlayVideoListNNewActivity extends AppActivity {

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.head_view)
    ImageView headView;
    @BindView(R.id.comname_view)
    TextView comnameView;
    @BindView(R.id.label_view_1)
    TextView label1;
    @BindView(R.id.label_view_2)
    TextView label2;
    @BindView(R.id.label_view_3)
    TextView label3;
    @BindView(R.id.call_btn)
    TextView callBtn;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.bottom_rv_view)
    RecyclerView bottomRv;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.classify_image)
    ImageView classifyImage;
    @BindView(R.id.classify_view)
    TextView classifyView;
    @BindView(R.id.right_rv_view)
    RecyclerView rightRv;
    @BindView(R.id.right_rv_layout)
    RelativeLayout rightRvLayout;
    @BindView(R.id.right_count_view)
    TextView rightCountView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    private TXCloudVideoView mTXCloudVideoView;     // 视频播放视图
    private PlayVideoAdapter mPlayVideoAdapter;     // 视频播放适配器
    /**
     * Points to the player of the page last fully shown. The page transformer reassigns it, and
     * the lifecycle, phone and play-event callbacks act on it alone.
     */
    private TXVodPlayer mTXVodPlayer;               // 点播对象
    /**
     * Cover image of the page last fully shown. The first-frame event hides it, and the
     * transformer shows it again when the page changes.
     */
    private ImageView mIvCover;                     // 视频首帧视图

    private VideoRightAdapter rightAdapter;
    private VideoBottomAdapter bottomAdapter;
    /**
     * Backs the side list. videotlplay fills it with the same entry objects as newVideoList, so a
     * side list row index equals a pager index.
     */
    private List<NewVideoInfo.ResultBean.VideolistBean> mRightDataList = new ArrayList<>();
    /**
     * Categories taken from the first feed response that arrives while this list is empty. Later
     * responses leave it unchanged.
     */
    private List<NewVideoInfo.ResultBean.VideotypeBean> mBottomDataList = new ArrayList<>();
    /**
     * Bottom info layouts of the pages currently instantiated. instantiateItem adds to it and
     * destroyItem removes from it, so showItemBom reaches only live pages.
     */
    private List<LinearLayout> itemBottomList = new ArrayList<>();

    /**
     * getCount reads this size, so it must stay the same length and order as newVideoList, which
     * instantiateItem indexes with the same position.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();      // 数据模型
    /**
     * The entries being paged: the main feed in main mode, or the related videos in side mode.
     */
    private List<NewVideoInfo.ResultBean.VideolistBean>  newVideoList = new ArrayList<>();      // 数据模型
    /**
     * Copy of the main feed taken when side mode opens; goneRightList restores newVideoList from
     * it.
     */
    private List<NewVideoInfo.ResultBean.VideolistBean>  allVideoList = new ArrayList<>();      // 数据模型

    /**
     * Index into newVideoList. It is reset to 0 when side mode opens or a category is chosen,
     * because the pager then starts over on a new list.
     */
    private int mCurrentPosition;           // 当前播放位置
    /**
     * Main feed index saved when side mode opens, so the feed can return to it.
     */
    private int mMainPosition;          // 当前播放位置主列表
    /**
     * True while side mode is open. It stops feed paging and refresh, and decides which of the two
     * responses is accepted.
     */
    private boolean showRight = false;
    /**
     * Whether the category strip is expanded; the classify button flips it and goneRightList
     * clears it.
     */
    private boolean showDowm = false;

    /**
     * Number of the last feed page requested. It is raised before each request and lowered again
     * when the request fails or the response is dropped, so the next request asks for the same
     * page; a refresh sets it to 0 so the next request is page 1.
     */
    private int currentPage = 0;
    private int industry1;
    private int industry2;
    private int rolesid;
    private int markeid;
    private int isfriend;
    private int ismyvideo;
    private String searchkey;
    private int mVideotypeid;
    private int mAdid;
    private boolean mInitVideo = true;          // 是否允许初始化视频列表

    @Override
    protected int getContentView() {
        return R.layout.activity_play_video_list;
    }

    @Override
    protected void init(Bundle bundle) {
        Bundle bundle1 = getIntent().getExtras();
        // Reads the extras with no null check, so the starting intent must carry an extras bundle.
        // adid defaults to -1, searchkey to an empty string and every other filter to 0; these
        // values go unchanged into every feed request.
        mAdid =bundle1.getInt("adid",-1);
        mVideotypeid =bundle1.getInt("videotypeid",0);
        rolesid =bundle1.getInt("rolesid",0);
        industry1 =bundle1.getInt("industry1",0);
        industry2 =bundle1.getInt("industry2",0);
        markeid =bundle1.getInt("markeid",0);
        searchkey =bundle1.getString("searchkey","");
        isfriend =bundle1.getInt("isfriend",0);
        ismyvideo =bundle1.getInt("ismyvideo",0);
        initView();
        initViewPager();
        setTopBlack2Bg(true);
        // Must come after initViewPager: it fires the refresh listener registered there, which
        // clears the lists and requests page 1.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        // Resumes both the current page's view and its player, so playback continues where onPause
        // stopped it.
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
        // setRefreshColor changes a static default footer creator, so footers created later
        // anywhere use black while this screen is in front. onPause switches the color back to the
        // theme color.
        setRefreshColor(R.color.black);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }

        setRefreshColor(R.color.theme_color);
    }

    /**
     * Called on the play-end event; it resumes only the current page's player.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases in this order: the current video view, every player the adapter created, the
        // current player itself, and then the phone-state listener registered in initVideo.
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (mPlayVideoAdapter != null) {
            mPlayVideoAdapter.onDestroy();
        }
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    /**
     * With clearLastFrame true, the stopped player also clears the frame it was showing.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }



    private void initView() {
        // Both adapters start with no data. Their rows arrive later through setNewData, from
        // videotlplay and from the first feed response.
        rightAdapter = new VideoRightAdapter(R.layout.item_play_video_right, null);
        rightRv.setLayoutManager(new GridLayoutManager(mContext,1));
        rightRv.setAdapter(rightAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRv.setLayoutManager(linearLayoutManager);
        bottomAdapter = new VideoBottomAdapter(R.layout.item_play_video_bottom, null);
        bottomRv.setAdapter(bottomAdapter);

        classifyLayout.setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);

        // Pages the pager to the tapped row. This works because side mode fills mRightDataList and
        // newVideoList with the same entries in the same order.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mVerticalViewPager.setCurrentItem(position);
            }
        });

        // Choosing a category reloads the related videos for the entry the side list was opened
        // from, or for the current entry, filtered by that category's id.
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When newVideoList is empty, the id comes from the main feed entry saved at
                // mMainPosition; otherwise it comes from the entry on screen.
                videotlplay((newVideoList.isEmpty() ? allVideoList.get(mMainPosition) : newVideoList.get(mCurrentPosition)).getId(),mBottomDataList.get(position).getId());

                // Finds the last selected category, or 0 when none is marked. It then moves the
                // mark to the tapped one and redraws just those two rows.
                int position1 = 0;
                for (int i = 0; i < mBottomDataList.size(); i++) {
                    if (mBottomDataList.get(i).isSelectItem()){
                        position1 = i;
                    }
                }
                mBottomDataList.get(position1).setSelectItem(false);
                mBottomDataList.get(position).setSelectItem(true);
                bottomAdapter.notifyItemChanged(position1);
                bottomAdapter.notifyItemChanged(position);
                // Resets to the first page at once, before the new related list arrives, because
                // videotlplay rebuilds the pager from index 0.
                mCurrentPosition = 0;
                mVerticalViewPager.setCurrentItem(0);
            }
        });

    }

    /**
     * 初始化视频
     */
    private void initVideo() {
        // Called after the first feed page, after each accepted related-video response, and when
        // side mode closes. Setting a new adapter rebuilds every page from the current lists, and
        // each rebuild registers the phone listener again.
        if (mInitVideo) {
            mPlayVideoAdapter = new PlayVideoAdapter();
        }
        // Creates a new adapter only while rebuilding is allowed. After back, the old pager adapter
        // is kept.
        if (mVerticalViewPager != null && mPlayVideoAdapter != null) {
            if (mInitVideo){
                mVerticalViewPager.setAdapter(mPlayVideoAdapter);
                mVerticalViewPager.setCurrentItem(0);
                TelephonyUtil.getInstance().setOnTelephoneListener(telephoneListener);
                TelephonyUtil.getInstance().initPhoneListener();
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Load-more is switched off; the next page is requested instead when the last loaded page
        // is selected.
        mRefresh.setEnableLoadMore(false);
        // 缓存5，让前后播放的视频不被销毁
        mVerticalViewPager.setOffscreenPageLimit(5);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Example: with 10 entries loaded in main mode, selecting index 9 gives 9 + 1 ==
                // 10 and requests the next page. Side mode never pages, because its list is
                // complete.
                mCurrentPosition = i;
                if (mCurrentPosition+1 == newVideoList.size() && !showRight) {
                    getVideoList();
                }
                // Rewinds and pauses whichever player mTXVodPlayer holds at this point. The
                // transformer assigns the new page's player once that page is fully shown.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Pull-to-refresh works only on the first page, so dragging down mid-feed pages
                // the pager instead.
                if (mCurrentPosition == 0){
                    mRefresh.setEnableRefresh(true);
                }else {
                    mRefresh.setEnableRefresh(false);
                }
                if (showRight){
                    // In side mode, moves the selected mark from the old entry to the new one,
                    // redraws both side list rows and shows the new entry in the top info bar.
                    int position = 0;
                    for (int j = 0; j < newVideoList.size(); j++) {
                        if (newVideoList.get(j).isSelectItem()){
                            position = j;
                        }
                    }
                    newVideoList.get(position).setSelectItem(false);
                    newVideoList.get(mCurrentPosition).setSelectItem(true);

                    rightAdapter.notifyItemChanged(position);
                    rightAdapter.notifyItemChanged(mCurrentPosition);

                    upDateBotView(newVideoList.get(mCurrentPosition));
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {

                // 只处理完全显示（position等于0）的页面
                if (position != 0) {
                    return;
                }

                // 切换视频时，重置显示上一个页面的封面
                if (mIvCover != null && mCurrentPosition + 1 < mTCLiveInfoList.size()) {
                    mIvCover.setVisibility(View.VISIBLE);
                }

                // Takes the views of the page that has settled, so later first-frame events hide
                // this page's cover.
                ViewGroup layout = (ViewGroup) page;
                mIvCover = layout.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = layout.findViewById(R.id.player_cloud_view);

                // 当前的视频播放
                final PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(mCurrentPosition);
                // 防止快速滑动或缓存少的时候，导致所添加的view与要播放的view不一致问题
                if (playerInfo != null) {
                    // Players are created with autoplay off, so resume is what starts playback of
                    // a prepared video.
                    playerInfo.vodPlayer.resume();
                    // 直接赋值给全局变量，方便后面调用
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
                // 预加载下一个视频
                if (mCurrentPosition + 1 < mTCLiveInfoList.size()) {
                    // Starts loading the next page's URL with autoplay off, so it buffers without
                    // sound or picture until its own page settles and resumes it.
                    final PlayerInfo playerInfoNext = mPlayVideoAdapter.findPlayerInfo(mCurrentPosition + 1);
                    if (playerInfoNext != null) {
                        playerInfoNext.vodPlayer.setAutoPlay(false);
                        playerInfoNext.vodPlayer.startPlay(playerInfoNext.playURL);
                    }

                }
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // In main mode, clears every list and notifies the adapter so the pager drops its
                // pages before page 1 is requested again. Side mode has nothing to reload, so the
                // refresh is just ended.
                if (!showRight){
                    currentPage = 0;
                    newVideoList.clear();
                    allVideoList.clear();
                    mTCLiveInfoList.clear();
                    if (mPlayVideoAdapter != null) {
                        mPlayVideoAdapter.notifyDataSetChanged();
                    }
                    getVideoList();
                }else {
                    mRefresh.finishRefresh(true);
                }
            }
        });

    }

    /**
     * Requests the next feed page with the filters read in init. The response appends to the
     * lists, so repeated calls grow the feed.
     */
    private void getVideoList() {
        currentPage+=1;
        ContentV1Api.videoplanew(mContext, currentPage,mAdid + "",mVideotypeid,rolesid,industry1,industry2,markeid,searchkey,isfriend,ismyvideo, new StringCallbacks() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefresh != null) {
                    // Ends the refresh animation when the request finishes, whatever the outcome;
                    // mRefresh is checked because the callback can arrive after the views are
                    // gone.
                    mRefresh.finishRefresh(false);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the page increment so a retry asks for the same page.
                currentPage -= 1;
                mRefresh.finishRefresh(false);
            }

            @Override
            protected List<String> onSure(String result, String msg) {
                // Responses that arrive while another activity is on top, or while the side list
                // is open, are dropped, so the lists are not changed behind another screen.
                if (isActivityTop(PlayVideoListNNewActivity.class, mContext) && !showRight) {
                    NewVideoInfo model = JSONObject.parseObject(result, NewVideoInfo.class);
                    // Appends the entries first, then builds one TCVideoInfo per entry in the same
                    // order, so the two lists stay index-aligned for the pager.
                    newVideoList.addAll(model.getResult().getVideolist());
                    if (model.getResult().getVideolist().size() != 0 ) {
                        for (int i = 0; i < model.getResult().getVideolist().size(); i++) {
                            TCVideoInfo model1 = new TCVideoInfo();
                            model1.playurl = model.getResult().getVideolist().get(i).getAdvervod();
                            model1.frontcover = model.getResult().getVideolist().get(i).getAdvervodimg();
                            mTCLiveInfoList.add(model1);
                        }
                    }else {
                        // An empty page leaves currentPage raised, so the next request asks for
                        // the page after it.
                        shortToast("没有更多视频了~");
                    }
                    //刷新视图
                    if (currentPage == 1) {
                        initVideo();
                    } else {
                        mPlayVideoAdapter.notifyDataSetChanged();
                    }
                    if (mBottomDataList.size() == 0) {
                        mBottomDataList.addAll(model.getResult().getVideotype());
                        bottomAdapter.setNewData(mBottomDataList);
                    }
                } else {
                    // A dropped response lowers the page number so the same page is asked for
                    // again later.
                    currentPage -= 1;
                }
                return null;
            }
        });
    }

    /**
     * Fetches videos related to the video with id adid, filtered by videotypeid; showRightView
     * passes 0 and the category strip passes a category id.
     */
    private void videotlplay(int adid,int videotypeid) {
        ContentV1Api.videotlplay(mContext, adid,videotypeid,new StringCallbacks() {
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                shortToast("");
            }

            @Override
            protected List<String> onSure(String result, String msg) {
                // Accepted only while this screen is on top and side mode is still open. A reply
                // arriving after the user swiped back is dropped.
                if (isActivityTop(PlayVideoListNNewActivity.class, mContext) && showRight) {
                    DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                    // An error value of 0 means success; any other value shows the server's
                    // message and leaves the lists unchanged.
                    if (dataBean.getError() == 0) {
                        NewVideoInfo model = JSONObject.parseObject(result, NewVideoInfo.class);
                        // Replaces the paged list and the side list with the same entries, then
                        // rebuilds the play list from them, so pager, side list and play URLs line
                        // up index for index.
                        newVideoList.clear();
                        newVideoList.addAll(model.getResult().getVideolist());

                        mRightDataList.clear();
                        mRightDataList.addAll(model.getResult().getVideolist());
                        rightAdapter.setNewData(mRightDataList);
                        mTCLiveInfoList.clear();
                        // The first entry is selected when the response has any.
                        if (!newVideoList.isEmpty()) {
                            newVideoList.get(0).setSelectItem(true);
                        }
                        for (int i = 0; i < newVideoList.size(); i++) {
                            TCVideoInfo model1 = new TCVideoInfo();
                            model1.playurl = newVideoList.get(i).getAdvervod();
                            model1.frontcover = newVideoList.get(i).getAdvervodimg();
                            mTCLiveInfoList.add(model1);
                        }
                        // Forces initVideo to create a new adapter, so the pager rebuilds its
                        // pages from the new related list starting at index 0.
                        mInitVideo = true;
                        rightCountView.setText("动态"+mRightDataList.size());
                        //刷新视图
                        initVideo();
                    }else {
                        shortToast(dataBean.getMsg());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Adds swipe detection to a page's content view. The start coordinates live in the listener,
     * so each page tracks its own gesture.
     */
    private void viewToLeft(RelativeLayout rlView, LinearLayout itemBottomLayout) {
        rlView.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0f;// 存放手指按下的X坐标
            float startY = 0f;// 存放手指按下的Y坐标
            float offsetX = 0f;// 存放手指松开是的X坐标与按下时的X坐标的坐标偏移量
            float offsetY = 0f;// 存放手指松开是的Y坐标与按下时的Y坐标的坐标偏移量
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 计算按下时的坐标
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 计算手指松开时的坐标偏移量
                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;
                        // 计算X与Y的偏移量，大小一判断手指是滑动方向
                        if (Math.abs(offsetX) > Math.abs(offsetY)) {
                            if (offsetX < -5) {
                                // 向左滑动
                                showRightView(itemBottomLayout);
                            } else if (offsetX > 5) {
                                // 向右滑动
                                goneRightList(itemBottomLayout);
                            }
                        }
                        break;
                }
                // Returns false so the view's own touch handling, including the long-press dialog,
                // still runs.
                return false;

            }
        });

    }
    private void showRightView(LinearLayout itemBottomLayout){
        // A repeated left swipe while side mode is open does nothing.
        if (showRight){
            return;
        }
        showRight = true;
        itemBottomLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        rightRvLayout.setVisibility(View.VISIBLE);
        upDateBotView(newVideoList.get(mCurrentPosition));
        showItemBom(false);
        // Shrinks the pager area slightly so the side list and bottom bar can show next to it.
        mRefresh.setScaleX(0.98f);
        mRefresh.setScaleY(0.85f);
        // Requests the related videos before the indexes change, so the request uses the id of the
        // video on screen.
        videotlplay(newVideoList.get(mCurrentPosition).getId(),0);
        // Saves the main position and copies the feed, so goneRightList can return to the same
        // place.
        mMainPosition = mCurrentPosition;
        mCurrentPosition = 0;
        allVideoList.clear();
        allVideoList.addAll(newVideoList);
    }
    private void goneRightList(LinearLayout itemBottomLayout){
        // A right swipe in main mode does nothing.
        if (!showRight){
            return;
        }
        showRight = false;
        itemBottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        rightRvLayout.setVisibility(View.GONE);
        rightCountView.setText("");
        showItemBom(true);
        showDowm = false;
        bottomRv.setVisibility(View.GONE);
        classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_t));
        mRefresh.setScaleX(1.0f);
        mRefresh.setScaleY(1.0f);

        mTCLiveInfoList.clear();
        // Puts the related video on screen into the main feed in place of the one side mode was
        // opened from. Example: opened at main index 4 and paged to related index 2,
        // allVideoList[4] becomes related entry 2 and the feed returns to index 4. When either
        // list is empty, newVideoList is left as it is.
        if (newVideoList.size()!=0 && allVideoList.size()!=0) {
            NewVideoInfo.ResultBean.VideolistBean bean = newVideoList.get(mCurrentPosition);
            allVideoList.set(mMainPosition,bean);
            newVideoList.clear();
            newVideoList.addAll(allVideoList);
        }

        mCurrentPosition = mMainPosition;
        mTCLiveInfoList.clear();
        // Rebuilds the play list from the restored feed so it matches newVideoList before the
        // pager reads it.
        for (int i = 0; i < newVideoList.size(); i++) {
            TCVideoInfo model1 = new TCVideoInfo();
            model1.playurl = newVideoList.get(i).getAdvervod();
            model1.frontcover = newVideoList.get(i).getAdvervodimg();
            mTCLiveInfoList.add(model1);
        }
        // Creates a fresh adapter while mInitVideo is set; the notify call then refreshes
        // whichever adapter is attached.
        initVideo();
        mPlayVideoAdapter.notifyDataSetChanged();

        mCurrentPosition = mMainPosition;
        // Pages back to the saved main index; refresh is re-enabled only at index 0, and otherwise
        // keeps whatever onPageSelected set.
        mVerticalViewPager.setCurrentItem(mCurrentPosition);
        if (mCurrentPosition == 0){
            mRefresh.setEnableRefresh(true);
        }

    }

    /**
     * Applies to the pages currently instantiated; pages built later read showRight in
     * instantiateItem instead.
     */
    private void showItemBom(boolean show){
        for (int i = 0; i < itemBottomList.size(); i++) {
            if (show){
                itemBottomList.get(i).setVisibility(View.VISIBLE);
            }else {
                itemBottomList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the top info bar in side mode. The two industry labels show only when their value is
     * not 0.
     */
    private void upDateBotView(NewVideoInfo.ResultBean.VideolistBean listBean) {

        Glide.with(mContext).load(listBean.getWxheadimgurl())
                .error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5))
                .into(headView);

        comnameView.setText(listBean.getComname());

        // An isfriend value of 1 means the user is already a friend: the button offers private
        // chat instead of adding a friend.
        if (listBean.getIsfriend() == 1) {
            addBtn.setText("私聊");
        } else {
            addBtn.setText("+农友");
        }

        label1.setText(listBean.getComrolename());
        if (listBean.getComindustry1() == 0) {
            label2.setVisibility(View.GONE);
        }else {
            label2.setVisibility(View.VISIBLE);
        }
        if (listBean.getComindustry2()== 0) {
            label3.setVisibility(View.GONE);
        }else {
            label3.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on every call, so they always act on the entry last shown.
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makecall(listBean);
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.getIsfriend() == 1) {
                    listToIm(listBean);
                } else {
                    addFrends(listBean,addBtn);
                }
            }
        });

    }

    /**
     * Sends a friend request for the entry's user. On success, every entry of that user in both
     * lists is marked as a friend.
     */
    private void addFrends(NewVideoInfo.ResultBean.VideolistBean listBean,TextView addBtn) {
        ContentV1Api.addFrends(mContext, listBean.getUsernumber() + "", new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");

                    // Pages that are already built keep their old button text. Their click
                    // handlers read the flag when clicked, so they now open chat.
                    for (int i = 0; i < newVideoList.size(); i++) {
                        if (listBean.getUsernumber().equals(newVideoList.get(i).getUsernumber())){
                            newVideoList.get(i).setIsfriend(1);
                        }
                    }
                    for (int i = 0; i < allVideoList.size(); i++) {
                        if (listBean.getUsernumber().equals(allVideoList.get(i).getUsernumber())) {
                            allVideoList.get(i).setIsfriend(1);
                        }
                    }
                    listBean.setIsfriend(1);

                    addBtn.setText("私聊");
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    private void listToIm(NewVideoInfo.ResultBean.VideolistBean bean) {

        ChatInfo info = new ChatInfo();
        // 1 为单聊
        info.setType(1);
        info.setId(bean.getUsernumber() + "");
        info.setChatName(bean.getComname());
        // The intent starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK to
        // open an activity.
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    /**
     * Calling needs the user's own company name to be saved; without it, a dialog prompts the user
     * to complete the profile.
     */
    private void makecall(NewVideoInfo.ResultBean.VideolistBean bean) {
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())) {
            new PerfectInfoCallDialog(mContext).show();
        } else {
            if (!TextUtils.isEmpty(bean.getComconttel())) {
                CallShowDialog dialog = new CallShowDialog(mContext, bean.getComconttel());
                dialog.show();
                // Reports the call to the server after the call dialog is shown; the reply is
                // ignored.
                ContentV1Api.addCallNum(mContext, bean.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String result, String msg) {
                        return null;
                    }
                });
            } else {
                shortToast("该用户没有留下电话");
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    // Clears mInitVideo before finishing, so a late response that reaches
                    // initVideo keeps the old adapter.
                    mInitVideo = false;
                    finish();
                    break;
                case R.id.classify_layout:

                    // Toggles the category strip and swaps the arrow icon to match.
                    if (showDowm) {
                        showDowm = false;
                        bottomRv.setVisibility(View.GONE);
                        classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_t));
                    } else {
                        showDowm = true;
                        bottomRv.setVisibility(View.VISIBLE);
                        classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_r));
                    }

                    break;

            }


        }
    };

    /**
     * Rows of the side list, one per related video.
     */
    public class VideoRightAdapter extends BaseQuickAdapter<NewVideoInfo.ResultBean.VideolistBean, BaseViewHolder> {
        public VideoRightAdapter(int layoutResId, @Nullable List<NewVideoInfo.ResultBean.VideolistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewVideoInfo.ResultBean.VideolistBean item) {
            ImageView videoShowImage = helper.getView(R.id.image_view);
            ImageView videoShowView = helper.getView(R.id.image_view_other);

            Glide.with(mContext).load(item.getAdvervodimg())
                    .error(R.mipmap.jiange).transform(new GlideRoundTransform(6))
                    .into(videoShowImage);
            // Hides the overlay only on the row whose index equals mCurrentPosition. The rows
            // change only when onPageSelected redraws the old and new rows.
            if (mCurrentPosition == helper.getPosition()){
                videoShowView.setVisibility(View.GONE);
            }else {
                videoShowView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 来电时静音，电话空闲后恢复声音
    private TelephonyUtil.OnTelephoneListener telephoneListener = new TelephonyUtil.OnTelephoneListener() {

        @Override
        public void onRinging() {
            if (mTXVodPlayer != null) {
                mTXVodPlayer.setMute(true);
            }
        }

        @Override
        public void onOffhook() {
            if (mTXVodPlayer != null) {
                mTXVodPlayer.setMute(true);
            }
        }

        @Override
        public void onIdle() {
            if (mTXVodPlayer != null) {
                mTXVodPlayer.setMute(false);
            }
        }
    };

    //视频播放事件回调，处理封面隐藏、循环播放和错误上报
    private ITXVodPlayListener vodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

            switch (event) {
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    // Records that this player has received its first frame, so a later play-begin
                    // event may hide the cover.
                    PlayerInfo info = mPlayVideoAdapter.findPlayerInfo(player);
                    if (info != null) {
                        info.isBegin = true;
                    }
                    if (mTXVodPlayer == player) {
                        mIvCover.setVisibility(View.GONE);
                        LogReport.getInstance().reportVodPlaySucc(event);
                    }
                    break;

                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    // Hides the current cover only when the reporting player has already received
                    // its first frame, which keeps the cover up while the picture is still blank.
                    PlayerInfo info1 = mPlayVideoAdapter.findPlayerInfo(player);
                    if (info1 != null && info1.isBegin) {
                        mIvCover.setVisibility(View.GONE);
                    }
                    break;

                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    restartPlay();
                    break;

                case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                    param.getInt(TXLiveConstants.EVT_PARAM1);
                    param.getInt(TXLiveConstants.EVT_PARAM2);
                    break;

                case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                    // Resumes only the current page's player once prepared; preloaded neighbours
                    // stay paused.
                    if (mTXVodPlayer == player) {
                        mTXVodPlayer.resume();
                    }
                    break;
                default:
                    break;
            }
            // Negative event codes are errors. Only the current player's error is reported, but a
            // toast shows for an error from any player.
            if (event < 0) {
                if (mTXVodPlayer == player) {
                    LogReport.getInstance().reportVodPlayFail(event);
                }
                ToastUtil.toastShortMessage("event:" + event);
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {

        }
    };


    //设置 下拉刷新 RefreshLayout 主题颜色
    private void setRefreshColor(int color) {
        final int primaryColor = color;
        // The color is captured in primaryColor and applied to footers made after this call.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(primaryColor).setDisableContentWhenLoading(true);//全局设置（优先级最低）
                return new ClassicsFooter(context);
            }
        });
    }

    /**
     * 视频列表播放器
     */
    private class PlayVideoAdapter extends PagerAdapter {
        /**
         * Holds one entry per instantiated page; destroyItem removes the entry again.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Configures a player with portrait rendering, looping and autoplay off, plus a cache of
         * at most 5 items. It registers the player under pos.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();

            // 点播对象，创建对应的点播对象即可
            TXVodPlayer mVodPlayer = new TXVodPlayer(mContext);
            //设置竖屏
            mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            //按视频比例适配
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            mVodPlayer.setVodListener(vodPlayListener);

            mVodPlayer.setLoop(true);
            // 设置本地缓存
            TXVodPlayConfig mTXVodPlayConfig = new TXVodPlayConfig();
            File mFile = getExternalFilesDir(null);
            // getExternalFilesDir returns null when external storage is unavailable; the player
            // then runs without a cache folder.
            if (mFile != null) {
                mTXVodPlayConfig.setCacheFolderPath(mFile.getAbsolutePath()+"/FiveSeasons");
            }
            mTXVodPlayConfig.setMaxCacheItems(5);
            mVodPlayer.setConfig(mTXVodPlayConfig);
            mVodPlayer.setAutoPlay(false);//不自动播放

            TCVideoInfo videoInfo = mTCLiveInfoList.get(pos);

            // Uses the HLS URL when it is non-empty, and otherwise the plain play URL.
            playerInfo.playURL = TextUtils.isEmpty(videoInfo.hlsPlayUrl) ? videoInfo.playurl : videoInfo.hlsPlayUrl;
            playerInfo.vodPlayer = mVodPlayer;
            playerInfo.reviewstatus = videoInfo.review_status;
            playerInfo.pos = pos;

            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Stops and removes every entry with this position, not just the first, looping until the
         * lookup finds none.
         */
        protected void destroyPlayerInfo(int position) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(position);
                if (playerInfo == null) {
                    break;
                }
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Returns the first entry with that page position, or null when that page is not
         * instantiated.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by object identity, to map a play event back to its page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        // 停止并释放所有播放器
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        /**
         * Counts mTCLiveInfoList, so newVideoList must hold at least as many entries, or
         * instantiateItem fails on its index.
         */
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page object returned by instantiateItem is its root view.
            return view == (View) o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final TCVideoInfo itemData = mTCLiveInfoList.get(position);
            final NewVideoInfo.ResultBean.VideolistBean itemDataList = newVideoList.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_play_video, null);
            // Sets the root view's id to the page position.
            view.setId(position);
            final ImageView iv = view.findViewById(R.id.player_iv_cover);

            Glide.with((Activity) mContext).load(itemData.frontcover)
                    .fitCenter()
                    .into(iv);

            final TXCloudVideoView cloudVideoView = view.findViewById(R.id.player_cloud_view);
            final PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = cloudVideoView;
            playerInfo.vodPlayer.setPlayerView(cloudVideoView);
            // Starts loading at once, but autoplay is off, so the page only buffers until the
            // transformer resumes it.
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);

            ImageView imageHead = view.findViewById(R.id.head_view);
            Glide.with((Activity) mContext).load(itemDataList.getWxheadimgurl())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(imageHead);

            TextView comName = view.findViewById(R.id.comname_view);
            comName.setText(itemDataList.getComname());

            TextView label1 = view.findViewById(R.id.label_view_1);
            TextView label2 = view.findViewById(R.id.label_view_2);
            TextView label3 = view.findViewById(R.id.label_view_3);
            label1.setText(itemDataList.getComrolename());
            if (itemDataList.getComindustry1() == 0) {
                label2.setVisibility(View.GONE);
            }else {
                label2.setVisibility(View.VISIBLE);
            }
            if (itemDataList.getComindustry2()== 0) {
                label3.setVisibility(View.GONE);
            }else {
                label3.setVisibility(View.VISIBLE);
            }

            ImageView headView1 = view.findViewById(R.id.head_view_1);
            ImageView headView2 = view.findViewById(R.id.head_view_2);
            ImageView headView3 = view.findViewById(R.id.head_view_3);
            TextView userCallView = view.findViewById(R.id.user_call_view);
            LinearLayout callUserLayout = view.findViewById(R.id.call_user_layout);
            // Shows up to three caller avatars next to the caller count. Example: 5 callers show
            // the first three heads and the number 5; a null or empty list shows the no-callers
            // text.
            if (itemDataList.getUsercalllist() != null && itemDataList.getUsercalllist().size() != 0){
                if (itemDataList.getUsercalllist().size() == 1){
                    userCallView.setText("等 "+1+" 位农友浏览了他的电话");
                    headView1.setVisibility(View.VISIBLE);
                    Glide.with((Activity) mContext).load(itemDataList.getUsercalllist().get(0).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(headView1);
                }else if (itemDataList.getUsercalllist().size() == 2){
                    userCallView.setText("等 "+2+" 位农友浏览了他的电话");
                    headView1.setVisibility(View.VISIBLE);
                    headView2.setVisibility(View.VISIBLE);
                    Glide.with((Activity) mContext).load(itemDataList.getUsercalllist().get(0).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(headView1);
                    Glide.with((Activity) mContext).load(itemDataList.getUsercalllist().get(1).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(headView2);
                }else {
                    headView1.setVisibility(View.VISIBLE);
                    headView2.setVisibility(View.VISIBLE);
                    headView3.setVisibility(View.VISIBLE);
                    userCallView.setText("等 "+itemDataList.getUsercalllist().size()+" 位农友浏览了他的电话");

                    Glide.with((Activity) mContext).load(itemDataList.getUsercalllist().get(0).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(headView1);
                    Glide.with((Activity) mContext).load(itemDataList.getUsercalllist().get(1).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(headView2);
                    Glide.with((Activity) mContext).load(itemDataList.getUsercalllist().get(2).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(headView3);
                }
            }else {
                userCallView.setText("暂无农友浏览他的电话");
            }
            callUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new VideoCallListDialog(mContext,itemDataList.getUsercalllist()).show();
                }
            });

            TextView CallBtn = view.findViewById(R.id.call_btn);
            CallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makecall(itemDataList);
                }
            });

            TextView addBtn = view.findViewById(R.id.add_btn);
            if (itemDataList.getIsfriend() == 1) {
                addBtn.setText("私聊");
            } else {
                addBtn.setText("+农友");
            }
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemDataList.getIsfriend() == 1) {
                        listToIm(itemDataList);
                    } else {
                        addFrends(itemDataList,addBtn);
                    }
                }
            });

            imageHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("aduserid",itemDataList.getUserid()+"");
                    goActivity(CustomerHomeActivity.class,bundle);
                }
            });

            LinearLayout itemBottomLayout = view.findViewById(R.id.item_bottom_layout);
            // Registers the bottom info layout so showItemBom can toggle it; in side mode it
            // starts hidden.
            itemBottomList.add(itemBottomLayout);
            if (showRight){
                itemBottomLayout.setVisibility(View.GONE);
            }else {
                itemBottomLayout.setVisibility(View.VISIBLE);
            }
            RelativeLayout rlView = view.findViewById(R.id.content_layout);
            viewToLeft(rlView,itemBottomLayout);
            rlView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Choice 0 downloads the video file. Choice 2 opens chat sharing with type 2
                    // and the entry id as a string.
                    SaveImageDialog saveImageDialog = new SaveImageDialog(
                            mContext, "下载视频到本地",
                            new SaveImageDialog.HomeStateInterface() {
                                @Override
                                public void homeStateBack(int state) {
                                    if (state == 0) {//下载
                                        downLoadVideo(itemDataList.getAdvervod());
                                        Toast.makeText(mContext,"视频开始下载...", Toast.LENGTH_SHORT).show();
                                    } else if (state == 2) {//分享
                                        Intent shareIntent = new Intent(mContext, ShareChatActivity.class);
                                        shareIntent.putExtra("type", 2);
                                        shareIntent.putExtra("adurl",itemDataList.getId()+"");
                                        startActivity(shareIntent);
                                    }
                                }
                            });
                    saveImageDialog.show();
                    // Returns false, so the long press is not marked as consumed.
                    return false;
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Stops and drops this page's players, and drops its bottom layout from
            // itemBottomList, before removing the view.
            destroyPlayerInfo(position);
            itemBottomList.remove(((View) object).findViewById(R.id.item_bottom_layout));
            container.removeView((View) object);
        }
    }
    private void downLoadVideo(String downLoadUrl) {
        // The download runs on a new thread. The listener keeps a reference to this activity to
        // get the context it needs for toasts and saving.
        new Thread(() -> new AndroidDownloadManager(mContext, downLoadUrl)
                .setListener(new VideoDownloadListener(this))
                .download()).start();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the back button: it clears mInitVideo and finishes, and the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mInitVideo = false;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private boolean isActivityTop(Class cls, Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Reads the top activity of the most recent running task and compares its fully qualified
        // class name with this class's name.
        @SuppressLint("NewApi") ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String shortClassName = cn.getClassName();
        String mName = cls.getName();
        return shortClassName.equals(mName);
    }
}
