/*
 * Shows a vertically paged feed of short videos loaded page by page from the server, with one
 * TXVodPlayer created for each pager page that is alive. init reads filter values from the intent
 * extras and sets up the lists and the pager. autoRefresh then fires the refresh listener, which
 * clears the lists and calls getVideoList. The first response attaches a fresh PlayVideoAdapter
 * through initVideo, and later responses only notify it. The page transformer picks up the views
 * and player of the page that has settled, resumes that player and preloads the next one. A left
 * swipe on a page saves the main feed in allVideoList and replaces newVideoList with a related
 * list from videotlplay, shown beside the pager in a right-hand list with a category bar below it.
 * A right swipe writes the video being watched back into the saved feed and restores it.
 * newVideoList and mTCLiveInfoList are kept index-aligned, and mCurrentPosition indexes both.
 */
package com.example.fiveseasons.activity.home;

import android.app.Activity;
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
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.adapter.VideoBottomAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.CallShowDialog;
import com.example.fiveseasons.dialog.PerfectInfoCallDialog;
import com.example.fiveseasons.dialog.VideoCallListDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.NewVideoInfo;
import com.example.fiveseasons.entity.PlayerInfo;
import com.example.fiveseasons.entity.TCVideoInfo;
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
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放列表
 */
public class PlayVideoListNewActivity extends AppActivity {

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Pager adapter that owns the players. initVideo replaces it with a new instance each time it
     * runs, so other code must read it through this field rather than keep a copy.
     */
    private PlayVideoAdapter mPlayVideoAdapter;
    /**
     * Index of the selected page in both newVideoList and mTCLiveInfoList. It is set to 0 when the
     * side list opens, because the related list starts at its first entry.
     */
    private int mCurrentPosition;
    /**
     * Player of the page that has settled in the centre. The page transformer sets it, and
     * lifecycle pause/resume, the phone-state mute and the play-event checks act only on this
     * player.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Video view and cover image of the centred page, taken from that page by the transformer. The
     * cover is hidden once the centred player reports its start event.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView mIvCover;

    @BindView(R.id.right_rv_view)
    RecyclerView rightRv;
    @BindView(R.id.bottom_rv_view)
    RecyclerView bottomRv;

    @BindView(R.id.right_rv_layout)
    RelativeLayout rightRvLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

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

    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.classify_view)
    TextView classifyView;
    @BindView(R.id.classify_image)
    ImageView classifyImage;

    private VideoRightAdapter rightAdapter;
    private VideoBottomAdapter bottomAdapter;

    /**
     * Copy of the related list that feeds rightAdapter. It is filled from the same response as
     * newVideoList, so a click position in the right list is also a pager position.
     */
    private List<NewVideoInfo.ResultBean.VideolistBean> mRightDataList = new ArrayList();
    /**
     * Video categories for the bottom bar. They are taken from the first feed response that
     * arrives while this list is empty, so later pages do not replace them.
     */
    private List<NewVideoInfo.ResultBean.VideotypeBean> mBottomDataList = new ArrayList();

    /**
     * Bottom info bar of every page that has been inflated, so showItemBom can hide or show all of
     * them at once when the side list opens or closes.
     */
    private List<LinearLayout> itemBottomList = new ArrayList();

    /**
     * Filter values read from the intent extras and passed unchanged to every videoplanew request.
     * mAdid defaults to -1 and is sent as a string.
     */
    private int mAdid;
    private int mVideotypeid;
    private int rolesid;
    private int industry1;
    private int industry2;
    private int markeid;
    private String searchkey;
    private int isfriend;
    private int ismyvideo;

    /**
     * Play URL and cover for each entry of newVideoList, in the same order. Its size is the
     * pager's item count, so every rebuild of newVideoList must rebuild this list too.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList();
    private List<NewVideoInfo.ResultBean.VideolistBean> newVideoList = new ArrayList();
    /**
     * Snapshot of the main feed taken when the side list opens. goneRightList restores
     * newVideoList from it.
     */
    private List<NewVideoInfo.ResultBean.VideolistBean> allVideoList = new ArrayList();

    /**
     * True while the side list is open. In that mode reaching the last page does not load more,
     * and pull-to-refresh ends at once without fetching.
     */
    private boolean showRight = false;
    private boolean showDowm = false;
    /**
     * Last page number requested. getVideoList increments it before each request, and a refresh
     * resets it to 0, so the first request after a refresh asks for page 1.
     */
    private int currentPage = 0;
    /**
     * initVideo attaches the new adapter only while this is true. It is cleared on stop and on
     * leaving the screen, and set again by a successful videotlplay response.
     */
    private boolean mInitVideo = true;

    /**
     * Main-feed index the user was on when the side list opened. goneRightList uses it to write
     * back the watched video and to return to that page.
     */
    private int mMainPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_play_video_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each extra falls back to a default when absent, so an empty filter sends 0, an empty
        // search key and -1 for the ad id.
        Bundle bundle = getIntent().getExtras();
        mAdid = bundle.getInt("adid", -1);
        mVideotypeid = bundle.getInt("videotypeid", 0);
        rolesid = bundle.getInt("rolesid", 0);
        industry1 = bundle.getInt("industry1", 0);
        industry2 = bundle.getInt("industry2", 0);
        markeid = bundle.getInt("markeid", 0);
        searchkey = bundle.getString("searchkey", "");
        isfriend = bundle.getInt("isfriend", 0);
        ismyvideo = bundle.getInt("ismyvideo", 0);

        // initViewPager must run before autoRefresh, because autoRefresh triggers the refresh
        // listener that initViewPager installs, and that listener starts the first load.
        initView();
        initViewPager();
        setTopBlack2Bg(true);
        mRefresh.autoRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        onresume();
        // The default footer creator is global to SmartRefreshLayout. Black is set while this
        // screen is in front and theme_color again on pause, so layouts created later by other
        // screens get their colour back.
        setRefreshColor(R.color.black);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setRefreshColor(R.color.theme_color);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Player pause happens on stop rather than on pause, so playback carries on while the
        // screen is still partly visible.
        onpause();
    }

    /**
     * Resumes the centred player. It is called from the play-event listener for event code 2006.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) mTXVodPlayer.resume();
    }

    /**
     * Resumes the centred page's view and player and registers the phone-state listener again,
     * since onpause removes it.
     */
    private void onresume() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
        TelephonyUtil.getInstance().setOnTelephoneListener(telephoneListener);
        TelephonyUtil.getInstance().initPhoneListener();
    }

    /**
     * Clearing mInitVideo here means a feed response that arrives after the screen stopped builds
     * an adapter but does not attach it to the pager.
     */
    private void onpause() {
        mInitVideo = false;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    private void initView() {
        // The right list is a one-column grid built with no data. videotlplay fills it later
        // through setNewData.
        rightAdapter = new VideoRightAdapter(R.layout.item_play_video_right, null);
        rightRv.setLayoutManager(new GridLayoutManager(mContext, 1));
        rightRv.setAdapter(rightAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRv.setLayoutManager(linearLayoutManager);
        bottomAdapter = new VideoBottomAdapter(R.layout.item_play_video_bottom, null);
        bottomRv.setAdapter(bottomAdapter);

        classifyLayout.setOnClickListener(onClickListener);

        backBtn.setOnClickListener(onClickListener);

        // Jumps the pager to the tapped related video. onPageSelected then moves the highlight and
        // updates the bottom info bar.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mVerticalViewPager.setCurrentItem(position);
            }
        });
        // Loads the related list for the current video filtered by the tapped category, and moves
        // the selected flag from the previously selected category to the tapped one. The selection
        // loop keeps the last selected index and falls back to 0 when none is flagged. The jump to
        // page 0 happens before the async response arrives, and initVideo then selects item 0
        // again when it attaches the new adapter.
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                videotlplay(newVideoList.get(mCurrentPosition).getId(), mBottomDataList.get(position).getId());
                int selecrIndex = 0;
                for (int i = 0; i < mBottomDataList.size(); i++) {
                    if (mBottomDataList.get(i).isSelectItem()) {
                        selecrIndex = i;
                    }
                }
                mBottomDataList.get(selecrIndex).setSelectItem(false);
                mBottomDataList.get(position).setSelectItem(true);
                bottomAdapter.notifyItemChanged(selecrIndex);
                bottomAdapter.notifyItemChanged(position);

                mCurrentPosition = 0;
                mVerticalViewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * Builds a new PagerAdapter over the current lists. When attached, it rebuilds every page from
     * position 0 and registers the phone listener again.
     */
    private void initVideo() {
        mPlayVideoAdapter = new PlayVideoAdapter();
        if (mVerticalViewPager != null && mPlayVideoAdapter != null && mInitVideo) {
            mVerticalViewPager.setAdapter(mPlayVideoAdapter);
            mVerticalViewPager.setCurrentItem(0);
            TelephonyUtil.getInstance().setOnTelephoneListener(telephoneListener);
            TelephonyUtil.getInstance().initPhoneListener();
        }
    }

    private void initViewPager() {

        mRefresh.setEnableLoadMore(false);
        // Keeps two pages alive on each side of the current one, so up to five pages, each with
        // its own player, can exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires as soon as a new page is chosen, before the transformer sees it settle. At
            // that point mTXVodPlayer still holds the outgoing page's player, which is rewound to
            // 0 and paused here.
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Loads the next page of the feed when the user reaches the last loaded video. For
                // example, with 10 videos, selecting index 9 requests the next page. This is
                // skipped while the side list is open.
                if ((mCurrentPosition) + 1 == newVideoList.size() && !showRight) {
                    getVideoList();
                }

                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Pull-to-refresh is allowed only on the first page, so a downward drag further
                // into the feed cannot reload it.
                if (mCurrentPosition == 0) {
                    mRefresh.setEnableRefresh(true);
                } else {
                    mRefresh.setEnableRefresh(false);
                }

                // In side-list mode, moves the selected flag to the new page, redraws both
                // right-list rows so the overlay follows mCurrentPosition, and shows the new
                // video's owner in the bottom info bar.
                if (showRight) {
                    int selecrIndex = 0;
                    for (int i = 0; i < newVideoList.size(); i++) {
                        if (newVideoList.get(i).isSelectItem()) {
                            selecrIndex = i;
                        }
                    }
                    newVideoList.get(selecrIndex).setSelectItem(false);
                    newVideoList.get(mCurrentPosition).setSelectItem(true);
                    rightAdapter.notifyItemChanged(selecrIndex);
                    rightAdapter.notifyItemChanged(mCurrentPosition);
                    upDateBotView(newVideoList.get(mCurrentPosition));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // transformPage runs for every visible page while scrolling. Position exactly 0 means that
        // page now fills the view, so it becomes the current page.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position == 0) {

                    // Before switching to the new page, shows the outgoing page's cover again so
                    // it covers the video when that page comes back. This is skipped when the
                    // current index is the last one.
                    if (mIvCover != null && mCurrentPosition + 1 < mTCLiveInfoList.size()) {
                        mIvCover.setVisibility(View.VISIBLE);
                    }
                    ViewGroup viewGroup = (ViewGroup) page;
                    mIvCover = (ImageView) viewGroup.findViewById(R.id.player_iv_cover);
                    mTXCloudVideoView = (TXCloudVideoView) viewGroup.findViewById(R.id.player_cloud_view);
                    PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(mCurrentPosition);
                    if (playerInfo != null) {
                        playerInfo.vodPlayer.resume();
                        mTXVodPlayer = playerInfo.vodPlayer;
                    }

                    // Starts loading the next page's video with autoplay off, so it buffers but
                    // does not play until the transformer resumes it.
                    if (mCurrentPosition + 1 < mTCLiveInfoList.size()) {
                        PlayerInfo playerInfoNext = mPlayVideoAdapter.findPlayerInfo(mCurrentPosition + 1);
                        if (playerInfoNext != null) {
                            playerInfoNext.vodPlayer.setAutoPlay(false);
                            playerInfoNext.vodPlayer.startPlay(playerInfoNext.playURL);
                        }
                    }
                }
            }
        });

        // Outside side-list mode, a refresh clears the feed, the play list and the saved snapshot,
        // empties the pager and loads page 1 again. In side-list mode it only ends the refresh
        // animation.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!showRight) {
                    currentPage = 0;
                    newVideoList.clear();
                    allVideoList.clear();
                    mTCLiveInfoList.clear();
                    if (mPlayVideoAdapter != null) {
                        mPlayVideoAdapter.notifyDataSetChanged();
                    }
                    getVideoList();
                } else {
                    mRefresh.finishRefresh(true);
                }
            }
        });
    }

    /**
     * Requests one page of the feed with the filters from init. Results are appended to
     * newVideoList and mirrored into mTCLiveInfoList one entry per video.
     */
    private void getVideoList() {
        currentPage++;
        ContentV1Api.videoplanew(mContext, currentPage, "" + mAdid, mVideotypeid, rolesid
                , industry1, industry2, markeid, searchkey, isfriend, ismyvideo
                , new StringCallbacks() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefresh.finishRefresh(false);
                    }

                    // onFinish ends the refresh animation whether or not the request succeeded.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mRefresh != null)
                            mRefresh.finishRefresh(false);
                    }

                    @Override
                    protected List<String> onSure(String json, String msg) {
                        NewVideoInfo newVideoInfo = JSONObject.parseObject(json, NewVideoInfo.class);

                        // Appending happens before the empty check, so an empty page changes
                        // nothing except showing the no-more-videos toast.
                        newVideoList.addAll(newVideoInfo.getResult().getVideolist());

                        if (newVideoInfo.getResult().getVideolist().size() != 0) {
                            for (int i = 0; i < newVideoInfo.getResult().getVideolist().size(); i++) {
                                TCVideoInfo tcVideoInfo = new TCVideoInfo();
                                tcVideoInfo.playurl = newVideoInfo.getResult().getVideolist().get(i).getAdvervod();
                                tcVideoInfo.frontcover = newVideoInfo.getResult().getVideolist().get(i).getAdvervodimg();
                                mTCLiveInfoList.add(tcVideoInfo);
                            }
                        } else {
                            shortToast("没有更多视频了~");
                        }
                        // The first page creates and attaches the adapter. Later pages only notify
                        // it, which lets getCount grow to include the appended videos.
                        if (currentPage == 1) {
                            initVideo();
                        } else {
                            mPlayVideoAdapter.notifyDataSetChanged();
                        }

                        if (mBottomDataList.size() == 0) {
                            mBottomDataList.addAll(newVideoInfo.getResult().getVideotype());
                            bottomAdapter.setNewData(mBottomDataList);
                        }
                        return null;
                    }
                });
    }

    /**
     * Fetches the videos related to videoid, filtered by videotypeid (0 when the side list first
     * opens). It replaces newVideoList and the right list, flags the first entry as selected,
     * rebuilds the play list and attaches a fresh adapter at page 0.
     */
    private void videotlplay(int videoid, int videotypeid) {
        ContentV1Api.videotlplay(mContext, videoid, videotypeid, new StringCallbacks() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                shortToast("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String json, String msg) {
                DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                if (dataBean.getError() == 0) {
                    NewVideoInfo newVideoInfo = JSONObject.parseObject(json, NewVideoInfo.class);

                    newVideoList.clear();
                    newVideoList.addAll(newVideoInfo.getResult().getVideolist());

                    mRightDataList.clear();
                    mRightDataList.addAll(newVideoInfo.getResult().getVideolist());
                    rightAdapter.setNewData(mRightDataList);


                    mTCLiveInfoList.clear();
                    if (!newVideoList.isEmpty()) {
                        newVideoList.get(0).setSelectItem(true);
                    }
                    for (int i = 0; i < newVideoList.size(); i++) {
                        TCVideoInfo tcVideoInfo = new TCVideoInfo();
                        tcVideoInfo.playurl = newVideoList.get(i).getAdvervod();
                        tcVideoInfo.frontcover = newVideoList.get(i).getAdvervodimg();
                        mTCLiveInfoList.add(tcVideoInfo);
                    }
                    // Forces mInitVideo to true so the new list is attached even if an earlier
                    // stop had cleared the flag.
                    mInitVideo = true;
                    initVideo();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Reads one gesture from touch-down to touch-up on a page's content area. Returning true
     * claims the down event, which Android requires for the listener to receive the up event.
     */
    private void viewToLeft(RelativeLayout contentLayout, LinearLayout itemBottomLayout) {
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0;
            float startY = 0;
            float offsetX = 0;
            float offsetY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;

                        // horizontal swipe: left opens the side list, right closes it
                        if (Math.abs(offsetX) > Math.abs(offsetY)) {
                            if (offsetX < -5f) {
                                showRightView(itemBottomLayout);
                            } else if (offsetX > 5f) {
                                goneRightList(itemBottomLayout);
                            }
                        }
                        break;
                }

                return true;
            }
        });
    }


    /**
     * Enters side-list mode once. The guard makes repeated left swipes do nothing. The pager area
     * is scaled to 98% width and 85% height to make room for the right list and the bottom bar.
     */
    private void showRightView(LinearLayout itemBottomLayout) {
        if (showRight) {
            return;
        }
        showRight = true;
        itemBottomLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        rightRvLayout.setVisibility(View.VISIBLE);
        upDateBotView(newVideoList.get(mCurrentPosition));
        showItemBom(false);
        mRefresh.setScaleX(0.98f);
        mRefresh.setScaleY(0.85f);
        // videotlplay runs asynchronously, so the snapshot below still copies the main feed. It is
        // taken before the response replaces newVideoList.
        videotlplay(newVideoList.get(mCurrentPosition).getId(), 0);
        mMainPosition = mCurrentPosition;
        mCurrentPosition = 0;
        allVideoList.clear();
        allVideoList.addAll(newVideoList);
    }

    /**
     * Leaves side-list mode and restores the main feed. The related video being watched replaces
     * the entry at mMainPosition. For example, if the user left the feed at index 4 and is on
     * related index 2, that video becomes item 4 of the restored feed, and the pager returns to
     * index 4.
     */
    private void goneRightList(LinearLayout itemBottomLayout) {
        if (!showRight) {
            return;
        }
        showRight = false;
        itemBottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        rightRvLayout.setVisibility(View.GONE);
        showItemBom(true);
        showDowm = false;
        bottomRv.setVisibility(View.GONE);
        // Also closes the category bar and resets its arrow icon, so the next opening of the side
        // list starts with the bar hidden.
        classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_t));
        mRefresh.setScaleX(1f);
        mRefresh.setScaleY(1f);
        mTCLiveInfoList.clear();
        // Both lists must be non-empty before the watched video is written back. If either is
        // empty, newVideoList is left unchanged and only the play list is rebuilt from it.
        if (newVideoList.size() != 0 && allVideoList.size() != 0) {
            NewVideoInfo.ResultBean.VideolistBean videolistBean = newVideoList.get(mCurrentPosition);
            allVideoList.set(mMainPosition, videolistBean);
            newVideoList.clear();
            newVideoList.addAll(allVideoList);
        }
        mCurrentPosition = mMainPosition;

        mTCLiveInfoList.clear();
        for (int i = 0; i < newVideoList.size(); i++) {
            TCVideoInfo tcVideoInfo = new TCVideoInfo();
            tcVideoInfo.playurl = newVideoList.get(i).getAdvervod();
            tcVideoInfo.frontcover = newVideoList.get(i).getAdvervodimg();
            mTCLiveInfoList.add(tcVideoInfo);
        }
        initVideo();
        mPlayVideoAdapter.notifyDataSetChanged();

        mCurrentPosition = mMainPosition;
        mVerticalViewPager.setCurrentItem(mCurrentPosition);
        // Refresh is enabled here only when the restored index is the first page, following the
        // same rule as onPageSelected.
        if (mCurrentPosition == 0) {
            mRefresh.setEnableRefresh(true);
        }
    }

    /**
     * Shows or hides the bottom bar of every page inflated so far, so pages kept alive off screen
     * match the current mode.
     */
    private void showItemBom(boolean showBoom) {
        for (int i = 0; i < itemBottomList.size(); i++) {
            if (showBoom) {
                itemBottomList.get(i).setVisibility(View.VISIBLE);
            } else {
                itemBottomList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the shared bottom info bar with the given video's owner. The second and third labels
     * are only shown or hidden by whether each industry id is non-zero. The call and add buttons
     * are rebound to this video each time.
     */
    private void upDateBotView(NewVideoInfo.ResultBean.VideolistBean videolistBean) {
        Glide.with(mContext)
                .load(videolistBean.getWxheadimgurl())
                .error(R.mipmap.touxiang2)
                .transform(new GlideRoundTransform(5))
                .into(headView);
        comnameView.setText(videolistBean.getComname());
        if (videolistBean.getIsfriend() == 1) {
            addBtn.setText("私聊");
        } else {
            addBtn.setText("+农友");
        }
        label1.setText(videolistBean.getComrolename());
        if (videolistBean.getComindustry1() == 0) {
            label2.setVisibility(View.GONE);
        } else {
            label2.setVisibility(View.VISIBLE);
        }
        if (videolistBean.getComindustry2() == 0) {
            label3.setVisibility(View.GONE);
        } else {
            label3.setVisibility(View.VISIBLE);
        }
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makecall(videolistBean);
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videolistBean.getIsfriend() == 1) {
                    listToIm(videolistBean);
                } else {
                    addFrends(videolistBean, addBtn);
                }
            }
        });
    }

    /**
     * On success, marks every entry with the same user number as a friend in both the current list
     * and the saved feed, so other pages and the restored feed show the chat label. It then
     * relabels the tapped button directly.
     */
    private void addFrends(NewVideoInfo.ResultBean.VideolistBean videolistBean,TextView addBtn) {
        ContentV1Api.addFrends(mContext, videolistBean.getUsernumber() +"", new StringCallbacks() {

            @Override
            protected List<String> onSure(String json, String msg) {
                DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("添加成功");
                    for (int i = 0; i < newVideoList.size(); i++) {
                        if (videolistBean.getUsernumber().equals(newVideoList.get(i).getUsernumber())) {
                            newVideoList.get(i).setIsfriend(1);
                        }
                    }

                    for (int i = 0; i < allVideoList.size(); i++) {
                        if (videolistBean.getUsernumber().equals(allVideoList.get(i).getUsernumber())) {
                            allVideoList.get(i).setIsfriend(1);
                        }
                    }

                    videolistBean.setIsfriend(1);
                    addBtn.setText("私聊");
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Opens a chat with the video owner, using the user number as the chat id. The activity is
     * started from the application context, which Android requires FLAG_ACTIVITY_NEW_TASK for.
     */
    private void listToIm(NewVideoInfo.ResultBean.VideolistBean videolistBean) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(videolistBean.getUsernumber() + "");
        info.setChatName(videolistBean.getComname());
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }

    /**
     * A user whose own company name is not stored gets the profile-completion dialog instead of
     * the call. Otherwise the call dialog opens when the owner has a phone number, and the call is
     * reported to the server with the response ignored.
     */
    private void makecall(NewVideoInfo.ResultBean.VideolistBean videolistBean) {
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())) {
            new PerfectInfoCallDialog(mContext).show();
        } else {
            if (TextUtils.isEmpty(videolistBean.getComconttel())) {
                shortToast("该用户没有留下电话");
            } else {
                new CallShowDialog(mContext, videolistBean.getComconttel()).show();
                ContentV1Api.addCallNum(mContext, videolistBean.getComconttel(), new StringCallbacks() {

                    @Override
                    protected List<String> onSure(String json, String msg) {
                        return null;
                    }
                });
            }
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The category header toggles the horizontal category list and switches its arrow
            // icon. The back button clears mInitVideo before finishing so no late response
            // reattaches the pager.
            switch (v.getId()) {
                case R.id.classify_layout:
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
                case R.id.back_btn:
                    mInitVideo = false;
                    finish();
                    break;
            }
        }
    };

    /**
     * Thumbnail list for side-list mode. Each row shows its cover with an overlay image, and the
     * overlay is hidden only for the row at mCurrentPosition, so callers must notify the old and
     * new rows whenever that index changes.
     */
    public class VideoRightAdapter extends BaseQuickAdapter<NewVideoInfo.ResultBean.VideolistBean, BaseViewHolder> {

        public VideoRightAdapter(int layoutResId, List<NewVideoInfo.ResultBean.VideolistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewVideoInfo.ResultBean.VideolistBean item) {
            ImageView imageView = helper.getView(R.id.image_view);
            ImageView imageView_other = helper.getView(R.id.image_view_other);
            Glide.with(mContext)
                    .load(item.getAdvervodimg())
                    .error(R.mipmap.jiange)
                    .transform(new GlideRoundTransform(6))
                    .into(imageView);
            if (mCurrentPosition == helper.getPosition()) {
                imageView_other.setVisibility(View.GONE);
            } else {
                imageView_other.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 播放切换
     */
    private class PlayVideoAdapter extends PagerAdapter {

        /**
         * One PlayerInfo for each live page, found by its pager position. Entries are added in
         * instantiateItem and removed in destroyItem.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Creates a looping player with autoplay off and a disk cache of at most 2 items under the
         * app's external files folder. It uses the HLS URL when present, otherwise the plain play
         * URL, and records the position so the page can be found again.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(mContext);
            vodPlayer.setRenderRotation(0);
            vodPlayer.setRenderMode(1);
            vodPlayer.setVodListener(vodPlayListener);
            vodPlayer.setLoop(true);
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                String sdcardPath = sdcardDir.getAbsolutePath();
                String playerPathDir = sdcardPath + "/FiveSeasons";
                mPlayConfig.setCacheFolderPath(playerPathDir);
            }
            mPlayConfig.setMaxCacheItems(2);
            vodPlayer.setConfig(mPlayConfig);
            vodPlayer.setAutoPlay(false);
            TCVideoInfo liveRoomInfo = mTCLiveInfoList.get(pos);
            playerInfo.playURL = TextUtils.isEmpty(liveRoomInfo.hlsPlayUrl) ? liveRoomInfo.playurl : liveRoomInfo.hlsPlayUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.reviewstatus = liveRoomInfo.review_status;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Stops and removes every entry stored for pos, not just the first one found. It loops
         * until findPlayerInfo returns null.
         */
        protected void destroyPlayerInfo(int pos) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(pos);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.stopPlay(true);
                    playerInfoList.remove(playerInfo);
                } else {
                    break;
                }
            }
        }

        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Looks up an entry by player identity. The play-event listener uses it to find out which
         * page an event came from.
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

        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }

            playerInfoList.clear();
        }

        /**
         * The page count follows mTCLiveInfoList, so appending to that list and notifying is what
         * adds pages.
         */
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        /**
         * instantiateItem returns the page view itself as the key object, so the view and key are
         * compared by identity.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Builds a page from index position of both mTCLiveInfoList and newVideoList, so the two
         * lists must have the same length and order here. The player is bound to this page's video
         * view and starts loading with autoplay off. The transformer resumes it when the page
         * settles.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TCVideoInfo liveRoomInfo = mTCLiveInfoList.get(position);
            NewVideoInfo.ResultBean.VideolistBean videolistBean = newVideoList.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_play_video, null);
            view.setId(position);
            ImageView coverImageView = (ImageView) view.findViewById(R.id.player_iv_cover);
            Glide.with((Activity) mContext).load(liveRoomInfo.frontcover).fitCenter().into(coverImageView);

            TXCloudVideoView playerTXCloudVideoView = (TXCloudVideoView) view.findViewById(R.id.player_cloud_view);
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playerTXCloudVideoView;
            playerInfo.vodPlayer.setPlayerView(playerTXCloudVideoView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);

            ImageView headView = (ImageView) view.findViewById(R.id.head_view);
            Glide.with((Activity) mContext)
                    .load(videolistBean.getWxheadimgurl())
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(headView);
            TextView comnameView = (TextView) view.findViewById(R.id.comname_view);
            comnameView.setText(videolistBean.getComname());
            TextView label1 = (TextView) view.findViewById(R.id.label_view_1);
            TextView label2 = (TextView) view.findViewById(R.id.label_view_2);
            TextView label3 = (TextView) view.findViewById(R.id.label_view_3);
            label1.setText(videolistBean.getComrolename());
            if (videolistBean.getComindustry1() == 0) {
                label2.setVisibility(View.GONE);
            } else {
                label2.setVisibility(View.VISIBLE);
            }
            if (videolistBean.getComindustry2() == 0) {
                label3.setVisibility(View.GONE);
            } else {
                label3.setVisibility(View.VISIBLE);
            }

            ImageView user_head_view_1 = (ImageView) view.findViewById(R.id.head_view_1);
            ImageView user_head_view_2 = (ImageView) view.findViewById(R.id.head_view_2);
            ImageView user_head_view_3 = (ImageView) view.findViewById(R.id.head_view_3);
            TextView user_call_view = (TextView) view.findViewById(R.id.user_call_view);
            LinearLayout call_user_layout = (LinearLayout) view.findViewById(R.id.call_user_layout);
            // Shows up to three caller avatars. No callers shows the none message, one or two
            // callers show that many avatars, and more show three avatars and the full count. For
            // example, 5 callers show three heads and the count 5.
            if (videolistBean.getUsercalllist() == null || videolistBean.getUsercalllist().size() == 0) {
                user_call_view.setText("暂无农友浏览他的电话");
            } else {
                if (videolistBean.getUsercalllist().size() == 1) {
                    user_call_view.setText("等 1 位农友浏览了他的电话");
                    user_head_view_1.setVisibility(View.VISIBLE);
                    Glide.with((Activity) mContext)
                            .load(videolistBean.getUsercalllist().get(0).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(user_head_view_1);
                } else if (videolistBean.getUsercalllist().size() == 2) {
                    user_call_view.setText("等 2 位农友浏览了他的电话");
                    user_head_view_1.setVisibility(View.VISIBLE);
                    user_head_view_2.setVisibility(View.VISIBLE);
                    Glide.with((Activity) mContext)
                            .load(videolistBean.getUsercalllist().get(0).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(user_head_view_1);
                    Glide.with((Activity) mContext)
                            .load(videolistBean.getUsercalllist().get(1).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(user_head_view_2);
                } else {
                    user_head_view_1.setVisibility(View.VISIBLE);
                    user_head_view_2.setVisibility(View.VISIBLE);
                    user_head_view_3.setVisibility(View.VISIBLE);
                    user_call_view.setText("等 " + videolistBean.getUsercalllist().size() + " 位农友浏览了他的电话");
                    Glide.with((Activity) mContext)
                            .load(videolistBean.getUsercalllist().get(0).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(user_head_view_1);
                    Glide.with((Activity) mContext)
                            .load(videolistBean.getUsercalllist().get(1).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(user_head_view_2);
                    Glide.with((Activity) mContext)
                            .load(videolistBean.getUsercalllist().get(2).getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .transform(new GlideRoundTransform(2))
                            .into(user_head_view_3);
                }
            }
            call_user_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new VideoCallListDialog(mContext, videolistBean.getUsercalllist()).show();
                }
            });

            TextView callBtn = (TextView) view.findViewById(R.id.call_btn);
            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makecall(videolistBean);
                }
            });
            TextView addBtn = (TextView) view.findViewById(R.id.add_btn);
            if (videolistBean.getIsfriend() == 1) {
                addBtn.setText("私聊");
            } else {
                addBtn.setText("+农友");
            }

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videolistBean.getIsfriend() == 1) {
                        listToIm(videolistBean);
                    } else {
                        addFrends(videolistBean, addBtn);
                    }
                }
            });

            // The page's own avatar opens the owner's home screen, with the user id passed as a
            // string.
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("aduserid", "" + videolistBean.getUserid());
                    goActivity(CustomerHomeActivity.class, bundle);
                }
            });

            // Every page's bottom bar is remembered for showItemBom and starts hidden if the side
            // list is already open, so a page created during side-list mode matches the others.
            LinearLayout item_bottom_layout = view.findViewById(R.id.item_bottom_layout);
            itemBottomList.add(item_bottom_layout);
            if (showRight) {
                item_bottom_layout.setVisibility(View.GONE);
            } else {
                item_bottom_layout.setVisibility(View.VISIBLE);
            }

            RelativeLayout contentLayout = view.findViewById(R.id.content_layout);
            viewToLeft(contentLayout, item_bottom_layout);

            container.addView(view);
            return view;
        }

        /**
         * Stops the page's player before removing its view, so pages that fall outside the
         * offscreen limit release their players.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }
    }

    /**
     * 视频播放回调
     */
    private ITXVodPlayListener vodPlayListener = new ITXVodPlayListener() {

        // Event code 2003 marks the player as begun and, for the centred player, hides the cover
        // and reports success. Code 2004 hides the current cover once that player has begun. Code
        // 2006 resumes the centred player, and code 2013 resumes it only when the event comes from
        // the centred player. Any negative code shows its number in a toast and is reported as a
        // failure when it comes from the centred player.
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            if (event == 2003) {
                PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(player);
                if (playerInfo != null) {
                    playerInfo.isBegin = true;
                }
                if (mTXVodPlayer == player) {
                    mIvCover.setVisibility(View.GONE);
                    LogReport.getInstance().reportVodPlaySucc(event);
                }
            } else if (event == 2004) {
                PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(player);
                if (playerInfo != null) {
                    if (playerInfo.isBegin) {
                        mIvCover.setVisibility(View.GONE);
                    }
                }
            } else if (event == 2006) {
                restartPlay();
            } else if (event == 2009) {
                param.getInt("EVT_PARAM1");
                param.getInt("EVT_PARAM2");
            } else if (event == 2013) {
                if (mTXVodPlayer == player) {
                    mTXVodPlayer.resume();
                }
            }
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
    /**
     * Mutes the centred player while the phone rings or a call is active, and unmutes it when the
     * phone is idle again. Players of other pages are not changed.
     */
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

    /**
     * Replaces SmartRefreshLayout's global default footer creator with one that uses the given
     * colour, so the change affects only refresh layouts created afterwards.
     */
    private void setRefreshColor(int color) {
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(color).setDisableContentWhenLoading(true);
                return new ClassicsFooter(context);
            }
        });
    }

    /**
     * Handles the back key here instead of passing it on, clearing mInitVideo before finishing,
     * the same as the back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mInitVideo = false;
            PlayVideoListNewActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
