/*
 * Shows a vertically swiped feed of short videos fetched from the server, with one Tencent VOD
 * player per page, a side thumbnail list and a bottom strip of video categories. Pull-to-refresh
 * calls getVideoList. Its success callback fills newVideoList (page details) and mTCLiveInfoList
 * (play URLs and covers) in the same order, then installs a fresh PlayVideoAdapter. The pager
 * adapter creates a player when a page is instantiated and stops it when the page is destroyed.
 * The page transformer makes the player of the page that settles on screen mTXVodPlayer, and the
 * lifecycle, phone-state and playback listeners all act on that player. Swiping left on a page
 * reveals the thumbnail list and a shared bottom card, and swiping right hides them again.
 */
package com.example.fiveseasons.activity.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.fiveseasons.R;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

public class PlayVideoListActivity extends AppActivity {
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    private PlayVideoAdapter mPlayVideoAdapter;
    /**
     * Index of the page the pager last selected. The page transformer, the thumbnail highlight and
     * the swipe handler all read it to know which video is on screen.
     */
    private int mCurrentPosition;
    /**
     * Player of the page that last settled on screen, taken over by the page transformer. It is
     * null until the first page settles, and resume, pause and mute act only on this player.
     */
    private TXVodPlayer mTXVodPlayer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.right_rv_view)
    RecyclerView rightRv;
    @BindView(R.id.bottom_rv_view)
    RecyclerView bottomRv;
    private List<NewVideoInfo.ResultBean.VideolistBean> mRightDataList=new ArrayList<>();
    /**
     * Video categories for the bottom strip. They are filled only from the first response that
     * finds this list empty, so later refreshes keep both the list and its highlighted item.
     */
    private List<NewVideoInfo.ResultBean.VideotypeBean> mBottomDataList=new ArrayList<>();
    private VideoRightAdapter rightAdapter;
    private VideoBottomAdapter bottomAdapter;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.right_rv_layout)
    RelativeLayout rightRvLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;
    @BindView(R.id.classify_image)
    ImageView classifyImage;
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
    @BindView(R.id.classify_view)
    TextView classifyView;
    /**
     * Both ids go to the server on every fetch and default to -1 when the extra is missing; a tap
     * in the category strip replaces mVideotypeid.
     */
    private int mAdid;
    private int mVideotypeid;
    /**
     * Play URL and cover per video, index-aligned with newVideoList; its size is the pager's page
     * count.
     */
    private List<TCVideoInfo> mTCLiveInfoList=new ArrayList<>();
    /**
     * Details shown on each page and in the thumbnail list; entry i belongs to pager page i.
     */
    private List<NewVideoInfo.ResultBean.VideolistBean> newVideoList=new ArrayList<>();
    private boolean showRight=false;
    /**
     * Whether the category strip is open. The classify button toggles it, and a right swipe clears
     * it.
     */
    private boolean showDowm=false;
    /**
     * Video view and cover of the settled page, captured by the page transformer so the
     * first-frame event can hide that cover.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView mIvCover;
    @Override
    protected int getContentView() {
        return R.layout.activity_play_video_list;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mAdid = bundle.getInt("adid", -1);
        mVideotypeid = bundle.getInt("videotypeid", -1);
        // Adapters are built here before any fetch because onSure calls rightAdapter.setNewData.
        initView();
        initViewPager();
        setTopBlack2Bg(true);
        // autoRefresh fires the refresh listener registered in initViewPager, so it must come
        // after that call; the listener clears the lists and starts the first fetch.
        mRefresh.autoRefresh();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registers the phone listener again and resumes the settled player, balancing onpause.
        onresume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if no fetch has succeeded yet; otherwise every player it still holds
        // is stopped.
        if (mPlayVideoAdapter != null) {
            mPlayVideoAdapter.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing happens in onStop, not onPause, so the video keeps playing while the activity is
        // only partly covered.
        onpause();
    }


    /**
     * Runs when any player reports the end event handled in vodPlayListener, but it resumes only
     * the settled player.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    private void onresume() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        // The listener is set before initPhoneListener so call-state changes reach it from the
        // start.
        TelephonyUtil.getInstance().setOnTelephoneListener(telephoneListener);
        TelephonyUtil.getInstance().initPhoneListener();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    private void onpause() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        // The phone listener is registered again in onresume, so calls are watched whenever the
        // screen is shown.
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    /**
     * Called after every successful fetch. It installs a new adapter over the current
     * mTCLiveInfoList and jumps back to the first page.
     */
    private void initVideo() {
        mPlayVideoAdapter = new PlayVideoAdapter();
        mVerticalViewPager.setAdapter(mPlayVideoAdapter);
        mVerticalViewPager.setCurrentItem(0);
        //增加电话状态监听
        TelephonyUtil.getInstance().setOnTelephoneListener(telephoneListener);
        TelephonyUtil.getInstance().initPhoneListener();
    }
    private void initView(){
        // One-column grid for the thumbnails; it starts with no data, and onSure hands it
        // newVideoList.
        rightAdapter=new VideoRightAdapter(R.layout.item_play_video_right,null);
        rightRv.setLayoutManager(new GridLayoutManager(mContext,1));
        rightRv.setAdapter(rightAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRv.setLayoutManager(linearLayoutManager);
        bottomAdapter=new VideoBottomAdapter(R.layout.item_play_video_bottom,null);
        bottomRv.setAdapter(bottomAdapter);
        classifyLayout.setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The thumbnail list and the pager share indexes, so a tapped row opens the page
                // of the same video.
                mVerticalViewPager.setCurrentItem(position);
            }
        });
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category tap returns to page 0, switches the type sent to the server and
                // reloads, then moves the highlight in the strip.
                mVerticalViewPager.setCurrentItem(0);
                mVideotypeid=mBottomDataList.get(position).getId();
                mRefresh.autoRefresh();
                // If no item is flagged, selectI stays 0. Example: nothing flagged and item 2
                // tapped, so item 0 is set false (it already was) and item 2 becomes true.
                int selectI=0;
                for (int i=0;i<mBottomDataList.size();i++){
                    if (mBottomDataList.get(i).isSelectItem()){
                        selectI=i;
                    }
                }
               mBottomDataList.get(selectI).setSelectItem(false);
                mBottomDataList.get(position).setSelectItem(true);
                bottomAdapter.notifyItemChanged(selectI);
                bottomAdapter.notifyItemChanged(position);
            }
        });
    }
    private void initViewPager(){
        mRefresh.setEnableLoadMore(false);
        // Pages up to two away from the current one stay instantiated, and so do their players,
        // because destroyItem is what stops a player.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the select flag from the previously flagged video to the new one, rebinds
                // both thumbnail rows and refreshes the shared bottom card. mTXVodPlayer still
                // holds the player of the page being left, so that player is rewound and paused
                // before the transformer swaps it.
                mCurrentPosition = position;
                int selectI=0;
                for (int i=0;i<newVideoList.size();i++){
                    if (newVideoList.get(i).isSelectItem()){
                        selectI=i;
                    }
                }
                newVideoList.get(selectI).setSelectItem(false);
                newVideoList.get(mCurrentPosition).setSelectItem(true);
                rightAdapter.notifyItemChanged(position);
                rightAdapter.notifyItemChanged(selectI);
                upDateBotView(newVideoList.get(mCurrentPosition));
                if (mTXVodPlayer != null){
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Pull-to-refresh is allowed only on the first page, so a downward swipe on later
                // pages moves the pager instead of reloading.
                if (mCurrentPosition==0){
                    mRefresh.setEnableRefresh(true);
                }else {
                    mRefresh.setEnableRefresh(false);
                }
            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Position 0 means the page exactly fills the screen. This runs on every scroll
                // frame for every page, but only the settled page is acted on.
                if (position == 0) {
                    // Shows the old page's cover again before taking the new page's views, only
                    // when the newly selected page has a successor.
                    if (mIvCover != null){
                        if (mCurrentPosition+1<mTCLiveInfoList.size())
                        mIvCover.setVisibility(View.VISIBLE);
                    }
                    ViewGroup viewGroup = (ViewGroup) page;
                    mIvCover = viewGroup.findViewById(R.id.player_iv_cover);
                    mTXCloudVideoView = viewGroup.findViewById(R.id.player_cloud_view);
                    // Looked up by page index; it is null if that page's player has not been
                    // instantiated, and then mTXVodPlayer keeps its old value.
                    PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(mCurrentPosition);
                    if (playerInfo != null) {
                        playerInfo.vodPlayer.resume();
                        mTXVodPlayer = playerInfo.vodPlayer;
                    }
                    //预加载下一条
                    if (mCurrentPosition + 1 < mTCLiveInfoList.size()) {
                        // The next page already loaded its URL with autoplay off in
                        // instantiateItem; starting it again here with autoplay off reloads it
                        // without playing.
                        PlayerInfo playerInfoNext = mPlayVideoAdapter.findPlayerInfo(mCurrentPosition + 1);
                        playerInfoNext.vodPlayer.setAutoPlay(false);
                        playerInfoNext.vodPlayer.startPlay(playerInfoNext.playURL);
                    }
                }
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both lists are emptied and the adapter notified before the request, so getCount
                // drops to 0 and the pager removes its pages while the fetch runs.
                newVideoList.clear();
                mTCLiveInfoList.clear();
                if (mPlayVideoAdapter != null) {
                    mPlayVideoAdapter.notifyDataSetChanged();
                }
                getVideoList();
            }
        });
    }
    private void getVideoList(){
        // Fetches with the current mAdid and mVideotypeid, so a category tap changes the results.
        ContentV1Api.videoplay(mContext, mAdid, mVideotypeid,new StringCallbacks() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mRefresh.finishRefresh(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the refresh header as failed if neither onError nor onSure has closed
                // it first.
                mRefresh.finishRefresh(false);
            }

            @Override
            protected List<String> onSure(String data, String msg) {
                NewVideoInfo infodata = JSONObject.parseObject(data, NewVideoInfo.class);
                newVideoList.clear();
                newVideoList.addAll(infodata.getResult().getVideolist());
                // The thumbnail adapter is given the same list object that the pages read.
                rightAdapter.setNewData(newVideoList);
                if (mBottomDataList.size()==0){
                    mBottomDataList.addAll(infodata.getResult().getVideotype());
                    bottomAdapter.setNewData(mBottomDataList);
                    // The first category highlighted is the one whose id equals the first video's
                    // advertype. Example: advertype 4 with category ids 1, 4 and 7 highlights the
                    // second category.
                    if (newVideoList.size()!=0){
                        int adtype=newVideoList.get(0).getAdvertype();
                        for (int i=0;i<mBottomDataList.size();i++){
                            if (mBottomDataList.get(i).getId().intValue()==adtype){
                                mBottomDataList.get(i).setSelectItem(true);
                            }
                        }
                    }
                }

                // Builds the playback list in the same order as newVideoList. An empty result only
                // shows a toast, and initVideo still runs with zero pages.
                if (infodata.getResult().getVideolist().size()!=0){
                    for (int i=0;i<infodata.getResult().getVideolist().size();i++){
                        TCVideoInfo info=new TCVideoInfo();
                        info.playurl=infodata.getResult().getVideolist().get(i).getAdvervod();
                        info.frontcover=infodata.getResult().getVideolist().get(i).getAdvervodimg();
                        mTCLiveInfoList.add(info);
                    }
                }else {
                    shortToast("没有更多视频了~");
                }
                // The adapter must be installed after both lists are filled, because getCount and
                // instantiateItem read them.
                initVideo();
                mRefresh.finishRefresh(true);
                return null;
            }

        });
    }
    /**
     * Attaches a swipe detector to a page's content area that compares the horizontal and vertical
     * distance between finger down and up. Example: down at (300,400) and up at (200,420) gives
     * offsetX -100 and offsetY 20, so it is horizontal and counts as a left swipe. Moves of 5 px
     * or less in either direction do nothing.
     */
    private void viewToLeft(RelativeLayout view,LinearLayout bottomlayout){
        view.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0;
            float startY = 0;
            float offsetX = 0;
            float offsetY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:{
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;
                        if (Math.abs(offsetX) > Math.abs(offsetY)){
                            // A left swipe hides the page's own bottom bar and shows the
                            // activity-level bottom card and thumbnail list, filled for the video
                            // on screen.
                            if (offsetX < -5.0f){
                                showRight=true;
                                bottomlayout.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.VISIBLE);
                                rightRvLayout.setVisibility(View.VISIBLE);
                                NewVideoInfo.ResultBean.VideolistBean infodata=newVideoList.get(mCurrentPosition);
                                upDateBotView(infodata);
                            }else if (offsetX > 5.0f){
                                showRight=false;
                                bottomlayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.GONE);
                                rightRvLayout.setVisibility(View.GONE);
                                showDowm=false;
                                bottomRv.setVisibility(View.GONE);
                                classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_t));
                            }
                        }
                        break;
                    }
                }
                // Returning true consumes every touch on the content area, so its children get no
                // clicks through this view.
                return true;
            }
        });
    }
    /**
     * Fills the shared bottom card from one video. The click listeners are replaced on each call
     * so that call and add act on that video. Industry labels are hidden when the value is 0, and
     * only label1 gets text.
     */
    private void upDateBotView(NewVideoInfo.ResultBean.VideolistBean infodata){
        Glide.with(mContext).load(infodata.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);
        comnameView.setText(infodata.getComname());
        label1.setText(infodata.getComrolename());
        if (infodata.getComindustry1().intValue()==0){
            label2.setVisibility(View.GONE);
        }else {
            label2.setVisibility(View.VISIBLE);
        }
        if (infodata.getComindustry2().intValue()==0){
            label3.setVisibility(View.GONE);
        }else {
            label3.setVisibility(View.VISIBLE);
        }
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makecall(infodata);
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFrends(infodata);
            }
        });
    }
    /**
     * When isfriend is 1, only a toast is shown. Otherwise a friend request is sent with
     * usernumber as a string, and the server's error field decides the toast: 0 is success, and
     * any other value shows the server's message.
     */
    private void addFrends(NewVideoInfo.ResultBean.VideolistBean infodata) {
        if (infodata.getIsfriend().intValue() == 1) {
            shortToast("对方已是你的农友");
        } else {
            ContentV1Api.addFrends(mContext,""+infodata.getUsernumber(), new StringCallbacks() {
                @Override
                protected List<String> onSure(String data, String msg) {
                    DataBean briberybak = JSONObject.parseObject(data, DataBean.class);
                    if (briberybak.getError() == 0) {
                        shortToast("添加成功");
                    } else {
                        shortToast(briberybak.getMsg());
                    }
                    return null;
                }
            });
        }
    }
    /**
     * A call needs the user's own company name stored locally; without it, the dialog asking the
     * user to complete their info is shown. Then the video owner must have a phone number. The
     * number dialog and the call-count report start together, and the report's response is
     * ignored.
     */
    private void makecall(NewVideoInfo.ResultBean.VideolistBean infodata){
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(mContext).getComname())){
            new PerfectInfoCallDialog(mContext).show();
        }else {
            if (TextUtils.isEmpty(infodata.getComconttel())){
                shortToast("该用户没有留下电话");
            }else {
                new CallShowDialog(mContext,infodata.getComconttel()).show();
                ContentV1Api.addCallNum(mContext, infodata.getComconttel(), new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String data, String msg) {
                        return null;
                    }
                });
            }
        }

    }
    /**
     * Shared by the classify button, which toggles the category strip and its arrow icon, and the
     * back button, which finishes the activity.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.classify_layout:{
                    if (showDowm){
                        showDowm=false;
                        bottomRv.setVisibility(View.GONE);
                        classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_t));
                    }else {
                        showDowm=true;
                        bottomRv.setVisibility(View.VISIBLE);
                        classifyImage.setBackground(getResources().getDrawable(R.mipmap.gzt_r));
                    }
                    break;
                }
                case R.id.back_btn:{
                    finish();
                    break;
                }
            }
        }
    };

    /**
     * One thumbnail per video. The overlay is hidden only on the row of the current page; the row
     * is chosen by mCurrentPosition, not by the select flag, and onPageSelected rebinds the rows
     * whose state changes.
     */
    public class VideoRightAdapter extends BaseQuickAdapter<NewVideoInfo.ResultBean.VideolistBean, BaseViewHolder> {
        public VideoRightAdapter(int layoutResId, List<NewVideoInfo.ResultBean.VideolistBean> data) {
            super(layoutResId,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewVideoInfo.ResultBean.VideolistBean item) {
            ImageView imageView=helper.getView(R.id.image_view);
            ImageView selectView=helper.getView(R.id.image_view_other);
            Glide.with((Context) mContext).load(item.getAdvervodimg()).error(R.mipmap.jiange).transform(new GlideRoundTransform(3)).into(imageView);
            if (mCurrentPosition==helper.getPosition()){
                selectView.setVisibility(View.GONE);
            }else {
                selectView.setVisibility(View.VISIBLE);
            }
        }
    }
    /******************ListPlayer的界面管理******************/
    /**
     * 负责管理每个视频页的播放器与界面
     */
    private class PlayVideoAdapter extends PagerAdapter{
        /**
         * Every live player, tagged with its page index. Entries are added in instantiateItem,
         * removed in destroyItem and all cleared in onDestroy.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
        //为条目创建播放器
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(mContext);
            vodPlayer.setRenderRotation(0);
            vodPlayer.setRenderMode(0);
            vodPlayer.setVodListener(vodPlayListener);
            vodPlayer.setLoop(true);

            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/FiveSeasons");
            }
            config.setMaxCacheItems(3);
            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(false);
            TCVideoInfo info = mTCLiveInfoList.get(pos);
            playerInfo.playURL = TextUtils.isEmpty(info.hlsPlayUrl) ? info.playurl : info.hlsPlayUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.reviewstatus = info.review_status;
            playerInfo.pos = pos;

            playerInfoList.add(playerInfo);
            return playerInfo;
        }
        //停止并移除条目的播放器
        protected void destroyPlayerInfo(int pos){
            PlayerInfo playerInfo;
            // Repeats until no entry with this index remains, so several players recorded for the
            // same page are all stopped and removed.
            while ((playerInfo = findPlayerInfo(pos)) != null) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }
        //根据 position 信息从 playerInfoList 中返回匹配的 PlayerInfo
        public PlayerInfo findPlayerInfo(int pos){
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        //根据播放器从 playerInfoList 中返回匹配的 PlayerInfo
        public PlayerInfo findPlayerInfo(TXVodPlayer player){
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }
        public void onDestroy(){
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }
        @Override
        public int getCount() {
            // Count comes from mTCLiveInfoList, while instantiateItem also indexes newVideoList,
            // so both lists must keep the same length.
            return mTCLiveInfoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TCVideoInfo itemVideo = mTCLiveInfoList.get(position);
            NewVideoInfo.ResultBean.VideolistBean infodata=newVideoList.get(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_play_video, null);
            itemView.setId(position);

            ImageView playerIvCover = itemView.findViewById(R.id.player_iv_cover);
            Glide.with((Activity) mContext).load(itemVideo.frontcover).fitCenter().error(R.mipmap.jiange).into(playerIvCover);

            TXCloudVideoView videoView = (TXCloudVideoView) itemView.findViewById(R.id.player_cloud_view);
            // The player loads its URL now but, with autoplay off, plays only when the transformer
            // resumes it as the settled page.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = videoView;
            playerInfo.vodPlayer.setPlayerView(videoView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            ImageView headView=itemView.findViewById(R.id.head_view);
            Glide.with((Activity) mContext).load(infodata.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);

            TextView comnameView=itemView.findViewById(R.id.comname_view);
            comnameView.setText(infodata.getComname());

            TextView label1=itemView.findViewById(R.id.label_view_1);
            TextView label2=itemView.findViewById(R.id.label_view_2);
            TextView label3=itemView.findViewById(R.id.label_view_3);
            label1.setText(infodata.getComrolename());
            if (infodata.getComindustry1().intValue()==0){
                label2.setVisibility(View.GONE);
            }else {
                label2.setVisibility(View.VISIBLE);
            }
            if (infodata.getComindustry2().intValue()==0){
                label3.setVisibility(View.GONE);
            }else {
                label3.setVisibility(View.VISIBLE);
            }

            ImageView headView1=itemView.findViewById(R.id.head_view_1);
            ImageView headView2=itemView.findViewById(R.id.head_view_2);
            ImageView headView3=itemView.findViewById(R.id.head_view_3);
            TextView callView=itemView.findViewById(R.id.user_call_view);
            LinearLayout linearLayout=itemView.findViewById(R.id.call_user_layout);
            // Shows up to three viewer avatars plus a count. Example: five viewers give three
            // avatars and the number 5 in the text, and an empty or null list gives only the
            // no-viewers text.
            if (infodata.getUsercalllist()==null||infodata.getUsercalllist().size()==0){
                callView.setText("暂无农友浏览他的电话");
            }else if (infodata.getUsercalllist().size()==1){
                callView.setText("等 1 位农友浏览了他的电话");
                headView1.setVisibility(View.VISIBLE);
                Glide.with((Activity) mContext).load(infodata.getUsercalllist().get(0).getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(2)).into(headView1);
            }else if (infodata.getUsercalllist().size()==2){
                callView.setText("等 2 位农友浏览了他的电话");
                headView1.setVisibility(View.VISIBLE);
                headView2.setVisibility(View.VISIBLE);
                Glide.with((Activity) mContext).load(infodata.getUsercalllist().get(0).getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(2)).into(headView1);
                Glide.with((Activity) mContext).load(infodata.getUsercalllist().get(1).getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(2)).into(headView2);
            }else {
                headView1.setVisibility(View.VISIBLE);
                headView2.setVisibility(View.VISIBLE);
                headView3.setVisibility(View.VISIBLE);
                callView.setText("等 "+infodata.getUsercalllist().size()+" 位农友浏览了他的电话");
                Glide.with((Activity) mContext).load(infodata.getUsercalllist().get(0).getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(2)).into(headView1);
                Glide.with((Activity) mContext).load(infodata.getUsercalllist().get(1).getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(2)).into(headView2);
                Glide.with((Activity) mContext).load(infodata.getUsercalllist().get(2).getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(2)).into(headView3);
            }
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the full viewer list, which may be null or empty.
                    VideoCallListDialog dialog=new VideoCallListDialog(mContext,infodata.getUsercalllist());
                    dialog.show();
                }
            });
            TextView callBtn=itemView.findViewById(R.id.call_btn);
            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makecall(infodata);
                }
            });
            TextView addBtn=itemView.findViewById(R.id.add_btn);
            // The add button shows private chat when isfriend is 1, but its click still goes
            // through addFrends, which for a friend only shows a toast.
            if (infodata.getIsfriend().intValue() == 1) {
                addBtn.setText("私聊");
            }else {
                addBtn.setText("+农友");
            }
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFrends(infodata);
                }
            });
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens the customer's home page, passing the user id as a string under
                    // aduserid.
                    bundle.putString("aduserid", ""+infodata.getUserid());
                    goActivity(CustomerHomeActivity.class, bundle);
                }
            });
            LinearLayout bottomlayout=itemView.findViewById(R.id.item_bottom_layout);
            RelativeLayout bottomRelayout= itemView.findViewById(R.id.content_layout);
            // The swipe handler gets this page's own bottom bar, so only that page's bar is hidden
            // or restored.
            viewToLeft(bottomRelayout,bottomlayout);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops and forgets the page's player before removing its view, so players live only
            // as long as their pages.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
    /**
     * 监听来电
     */
    private TelephonyUtil.OnTelephoneListener telephoneListener = new TelephonyUtil.OnTelephoneListener() {
        /**
         * 电话拨通
         */
        @Override
        public void onOffhook() {
            // While a call is off-hook or ringing, the settled player is muted; idle unmutes it.
            // Other players stay paused and keep their mute state.
            if (mTXVodPlayer != null) {
                mTXVodPlayer.setMute(true);
            }
        }
        /**
         * 响铃:来电时，处于响铃时需要处理的操作
         */
        @Override
        public void onRinging() {
            if (mTXVodPlayer != null) {
                mTXVodPlayer.setMute(true);
            }
        }
        /**
         * 挂断
         */
        @Override
        public void onIdle() {
            if (mTXVodPlayer != null) {
                mTXVodPlayer.setMute(false);
            }
        }
    };
    /**
     * 视频播放事件回调
     */
    private ITXVodPlayListener vodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            // One listener serves every player, so each branch uses the player argument to find
            // the page, and only events from the settled player touch the cover or the log report.
            if (event == 2003) {
                //接收到首帧的回调
                PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(player);
                if (playerInfo != null){
                    playerInfo.isBegin = true;
                }
                if (mTXVodPlayer == player) {
                    mIvCover.setVisibility(View.GONE);
                    LogReport.getInstance().reportVodPlaySucc(event);
                }
            } else if (event == 2004) {
                //开始播放
                PlayerInfo playerInfo = mPlayVideoAdapter.findPlayerInfo(player);
                // mIvCover is the settled page's cover; it is hidden here once the sending player
                // has already drawn a first frame.
                if (playerInfo != null && playerInfo.isBegin) {
                    mIvCover.setVisibility(View.GONE);
                }
            } else if (event == 2006) {
                //播放结束
                restartPlay();
            } else if (event == 2009) {
                //分辨率改变
                param.getInt("EVT_PARAM1");
                param.getInt("EVT_PARAM2");
            } else if (event == 2013) {
                //点播加载完成
                if (mTXVodPlayer == player){
                    // Resumes only when the sending player is the settled one, so preloaded
                    // neighbours stay paused after loading.
                    mTXVodPlayer.resume();
                }
            }
            // Negative event codes are reported as failures only for the settled player, but the
            // toast is shown for any player.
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
}
