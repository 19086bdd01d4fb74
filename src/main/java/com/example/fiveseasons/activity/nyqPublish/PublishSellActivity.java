/*
 * Builds a screen for posting a consignment-sale listing with a required source/contact name, free
 * text, and either up to nine images or one recorded video. The int flag isimgvod (0 nothing, 1
 * images, 2 video) is state shared by every path and decides what the save button does. Picked
 * images live in mImageList with an empty-string placeholder at the end that draws the "add" cell,
 * and they can be reordered by dragging. On save, images go through getOssSign, then one
 * uploadImage per image, and addAdver runs once every upload has returned a URL. A video is
 * uploaded through TXUGCPublish as soon as recording ends, and onPublishComplete stores its remote
 * URLs so that save can call addAdver directly.
 */
package com.example.fiveseasons.activity.nyqPublish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.VideoPlayerActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.activity.nyq.PublishSureActivity;
import com.example.fiveseasons.activity.txVideo.videoediter.TCVideoEditerActivity;
import com.example.fiveseasons.activity.txVideo.videorecord.TCVideoRecordActivity;
import com.example.fiveseasons.activity.user.MyPublishActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.PublishSureOneDialog;
import com.example.fiveseasons.dialog.SelectTypeDialog;
import com.example.fiveseasons.entity.AddAdverInfo;
import com.example.fiveseasons.entity.BuyVipInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.entity.OssSignInfo;
import com.example.fiveseasons.oss.AliyunUploadFile;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.NetworkUtil;
import com.tencent.qcloud.ugckit.utils.TCUserMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the upload listener for TXUGCPublish: startPublish registers this instance, so
 * upload progress and the final result arrive in onPublishProgress and onPublishComplete.
 */
public class PublishSellActivity extends AppActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener{

    @BindView(R.id.advercontent)
    EditText advercontentView;
    @BindView(R.id.edit_name_view)
    EditText editNameView;
    @BindView(R.id.video_cloer_view)
    ImageView videoCloerView;
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.video_play_view)
    ImageView videoPlayView;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.video_add_view)
    ImageView videoAddView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * After a successful video upload this and mCoverPath hold the remote URLs from the publish
     * result, not local files; both are reset to "" on close or reset.
     */
    private String mVideoPath;
    private String mCoverPath;
    private ItemTouchHelper mItemTouchHelper;
    private PublishAdapter mPublishAdapter;
    private Handler mHandler = new Handler();
    private TXUGCPublish mVideoPublish = null;
    /**
     * Filled from the server reply in addAdver and handed to the confirmation dialog and to
     * PublishSureActivity.
     */
    private String mAdid = "";
    /**
     * Makes sure the network-change receiver is registered at most once, however many videos are
     * published.
     */
    private boolean mNetReceiverRegistered = false;
    /**
     * 0 means nothing attached yet. The save button branches on this value, and addAdver also
     * sends it to the server.
     */
    private int isimgvod =0; //1是图片，2是视频
    /**
     * Local image paths in display order, plus at most one "" entry kept last, which the adapter
     * shows as the add cell; the drag helper and the upload code both index into this list.
     */
    private List<String>mImageList = new ArrayList<>();
    /**
     * Collects uploaded URLs only to count finished uploads against mImageList.size().
     */
    private List<String>urlList = new ArrayList<>();
    /**
     * Pairs each local path with its uploaded URL in list order, so the joined string in addAdver
     * keeps the user's order whatever order the uploads finish in.
     */
    private List<LoadImageInfo>loadList = new ArrayList<>();
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.save_btn:
                    // Debounced so a quick double tap cannot start two uploads or two posts.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        String adverContent = advercontentView.getText().toString();
                        // The name is checked first; only then must some media be attached.
                        if (TextUtils.isEmpty(editNameView.getText().toString())){
                            shortToast("请输入承接货源");
                        }else if (isimgvod == 0) {
                            shortToast("请上传图片或视频");
                        } else if (isimgvod == 1) {
                            // Images still need uploading; getOssSign ends in addAdver once every
                            // upload has succeeded.
                            getOssSign();
                        } else if (isimgvod == 2) {
                            // The video was already uploaded in onPublishComplete, so the listing
                            // can be posted right away.
                            addAdver();
                        }
                    }
                    break;
                case R.id.video_image_layout:
                    // mVideoPath is only set after a successful upload, so tapping the preview
                    // during an upload or after a reset does nothing.
                    if (!TextUtils.isEmpty(mVideoPath)) {
                        bundle = new Bundle();
                        bundle.putString("videoUrl", mVideoPath);
                        goActivity(VideoPlayerActivity.class, bundle);
                    }
                    break;
                case R.id.video_add_view:
                    // Dialog position 1 means video and position 2 means images.
                    SelectTypeDialog selectTypeDialog = new SelectTypeDialog(mContext, "发布视频", "发布图片", new SelectTypeDialog.SelectInterface() {
                        @Override
                        public void backDate(int position) {
                            if (position == 1) {
                                addGoodsVideo();
                            } else if (position == 2) {
                                addGoodsImage();
                            }
                        }
                    });
                    selectTypeDialog.show();
                    break;
                // Returns the video area to its empty state and mode 0 so that either kind of
                // media can be chosen again.
                case R.id.video_cloer_view:
                    videoAddView.setVisibility(View.VISIBLE);
                    videoImageLayout.setVisibility(View.GONE);
                    mCoverPath = "";
                    mVideoPath = "";
                    isimgvod=0;
                    break;
            }
        }
    };

    private void initView() {
        setTopTitle("发布代卖信息", true);
        setFinishBtn();
        videoAddView.setOnClickListener(onClickListener);
        videoCloerView.setOnClickListener(onClickListener);
        videoImageLayout.setOnClickListener(onClickListener);
        // Three-column grid; the adapter starts with no data until images are picked.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        // Attaches drag-to-reorder for the image grid; the callback edits mImageList directly.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        saveBtn.setOnClickListener(onClickListener);
    }

    private void setListener() {
        // Deleting a picture removes its path. If the list was full (nine images, no placeholder),
        // a placeholder is added back. If only the placeholder is left, the list is cleared and
        // the screen returns to mode 0 with the video option visible. Example: [a, ""] after
        // deleting a becomes [""], size 1, so it is cleared.
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.video_cloer_view) {
                    mImageList.remove(position);
                    if (!mImageList.contains("")){
                        mImageList.add("");
                    }
                    if (mImageList.size() == 1){
                        mImageList.clear();
                        isimgvod =0;
                        videoLayout.setVisibility(View.VISIBLE);
                    }
                    mPublishAdapter.setNewData(mImageList);
                }
            }
        });

        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder cell opens the picker. Any other cell opens the viewer on the
                // real paths only; because the placeholder is always last, the tapped position
                // matches the index in the filtered list.
                if (mImageList.get(position).equals("")){
                    addGoodsImage();
                }else {
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i <mImageList.size() ;i++){
                        if (!mImageList.get(i).equals("")){
                            imageList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                    startActivity(intent);
                }
            }
        });
    }

    /*发布代卖*/
    private void addAdver() {
        // Builds the post from the current mode: mode 1 sends the uploaded image URLs joined by
        // commas, mode 2 sends the video and cover URLs, and the unused fields stay empty strings.
        String content = advercontentView.getText().toString();
        String Linkman = editNameView.getText().toString();
        String oss = "";

        String coverimage ="";
        String video = "";
        if(isimgvod == 1){
            oss = "";
            for (int i = 0; i < loadList.size(); i++) {
                oss = oss +loadList.get(i).getUrlStr()+",";
            }
            // Drops the trailing comma added by the loop, for example "u1,u2," becomes "u1,u2".
            oss = oss.substring(0, oss.length() - 1);
        }else if(isimgvod == 2){
            coverimage =mCoverPath ;
            video =mVideoPath ;
        }

        ContentApi.addAdver(mContext, 2, content,isimgvod,oss,video,coverimage,"",Linkman, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String tips) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                // error 0 means success; the same JSON is then parsed again as AddAdverInfo to
                // read the new listing id.
                if (dataBean.getError() == 0) {
                    AddAdverInfo addAdverInfo = JSONObject.parseObject(data, AddAdverInfo.class);
                    mAdid = addAdverInfo.getResult().getAdid();
                    // Choice 0 opens the user's own listings; any other choice opens the confirm
                    // screen with the listing id. Both then close this screen.
                    new PublishSureOneDialog(mContext, mAdid, new PublishSureOneDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(int position) {
                            if (position == 0) {
                                goActivity(MyPublishActivity.class);
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("adid", mAdid);
                                goActivity(PublishSureActivity.class, bundle);
                                finish();
                            }
                        }
                    }).show();
                    // Closes the progress dialog that getOssSign opened for image uploads.
                    closeDialog();
                } else {
                    closeDialog();
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    private void getOssSign() {
        // Removes the placeholder first so that the signature count, the file names and the
        // completion check in uploadImage all count real images only.
        int indexOf = mImageList.indexOf("");
        if (mImageList.contains("")){
            mImageList.remove(indexOf);
        }
        // Cleared so a retry starts from zero finished uploads instead of adding to an earlier
        // attempt.
        loadList.clear();
        urlList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            LoadImageInfo loadImageInfo = new LoadImageInfo();
            loadImageInfo.setImgaeStr(mImageList.get(i));
            loadList.add(loadImageInfo);
        }
        // One file name per image, generated before the request so that index i matches signature
        // i and path i.
        List<String> filename_arr = Utils.uploadFileName(mContext, mImageList.size());
        // Asks the server for as many upload signatures as there are images.
        ContentApi.getOssSign(mContext, mImageList.size(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String tips) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    OssSignInfo ossSignInfo = JSONObject.parseObject(data, OssSignInfo.class);
                    // Shows a progress dialog that stays up until addAdver's reply or an upload
                    // failure closes it.
                    showDialog("");
                    // Starts all uploads at once, each with its own signature, file name and local
                    // path; the loop follows the number of signatures returned.
                    for (int i = 0; i < ossSignInfo.getResult().size(); i++) {
                        uploadImage(ossSignInfo.getResult().get(i), filename_arr.get(i), mImageList.get(i));
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Uploads one local image. On success its URL is counted and written into every loadList entry
     * with that path. When the count reaches the image count, the listing is posted. Example: with
     * three images, the third success, in any order, calls addAdver.
     */
    private void uploadImage(OssSignInfo.ResultBean ossSignInfo, String filename, String img_str) {
        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String url) {
                urlList.add(url);
                for (int i =0 ;i <loadList.size();i++){
                    if (loadList.get(i).getImgaeStr().equals(img_str)){
                        loadList.get(i).setUrlStr(url);
                    }
                }
                if (urlList.size() == mImageList.size()) {
                  addAdver();
                }
            }

            @Override
            public void Uploaddefeated(String msg) {
                closeDialog();
                shortToast(msg);
            }
        }).UploadFile(mContext, ossSignInfo, filename, img_str);
    }

    /*发布视频*/
    private void addGoodsVideo() {
        // Opens the recorder and sets a callback on TCVideoEditerActivity. When editing returns a
        // local video, cover and signature, the upload starts, and the UI shows a loading cover
        // and disables save until onPublishComplete or resetVideo enables it again.
        Intent intent = new Intent(mContext, TCVideoRecordActivity.class);
        startActivity(intent);
        TCVideoEditerActivity.setInterface(new TCVideoEditerActivity.OnBackUrl() {
            @Override
            public void onBackUrl(String coverPath, String videoPath, String signature, double videoDuration) {
                Glide.with((Activity) mContext).load(R.mipmap.load_video).error(R.mipmap.qunongt).into(videoCoverView);
                startPublish(videoPath, coverPath, signature);
                videoPlayView.setVisibility(View.GONE);
                videoAddView.setVisibility(View.GONE);
                videoImageLayout.setVisibility(View.VISIBLE);
                // The close button is hidden so the video cannot be discarded while it is
                // uploading.
                videoCloerView.setVisibility(View.GONE);
                saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_2_20dp));
                saveBtn.setTextColor(getResources().getColor(R.color.color_999999));
                saveBtn.setText("正在上传视频");
                saveBtn.setEnabled(false);
            }
        });
    }

    private void addGoodsImage() {
        // With an empty list nine may be picked. Otherwise the list already holds the placeholder,
        // so 10 minus its size leaves room up to nine. Example: four images plus "" gives size 5,
        // so five more may be picked.
        int addCount;
        if (mImageList.size() == 0){
            addCount = 9;
        }else {
            addCount = 10 - mImageList.size();
        }
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(addCount)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            if (null != data) {
                ArrayList<String> path_list = data.getStringArrayListExtra("selectItems");
                if (path_list.size() == 0) {
                    return;
                }
                // Removes the trailing placeholder so new paths go after the existing images and
                // the placeholder can be put back last.
                if (mImageList.size() !=0 && mImageList.get(mImageList.size()-1).equals("")){
                    mImageList.remove(mImageList.size()-1);
                }
                for (int i = 0; i < path_list.size(); i++) {
                    // Paths that no longer exist on disk are skipped with a toast, not added.
                    if (Utils.isPathExist(path_list.get(i))) {
                        mImageList.add(path_list.get(i));
                    } else {
                        shortToast("无效图片,请重新选择");
                    }
                }
                // If every chosen path was invalid and nothing was there before, the screen stays
                // in its current mode.
                if (mImageList.isEmpty()) {
                    return;
                }
                // The add cell is kept only below nine images. For example, eight images get a
                // placeholder and nine do not.
                if (mImageList.size() < 9 && !mImageList.contains("")) {
                    mImageList.add("");
                }
                // Image mode hides the video area, so images and a video are never attached
                // together.
                isimgvod = 1;
                rvView.setVisibility(View.VISIBLE);
                mPublishAdapter.setNewData(mImageList);
                videoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void startPublish(String mFinalRecordVideopath, String coverPath, String signature) {
        // Posted to the main-thread handler so the publisher is created and the toast or reset
        // runs on the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPublish == null) {
                    // Created once and reused for later videos; the listener is set again on every
                    // publish.
                    mVideoPublish = new TXUGCPublish(mContext, TCUserMgr.getInstance().getUserId());
                }
                mVideoPublish.setListener(PublishSellActivity.this);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = signature;
                param.videoPath = mFinalRecordVideopath;
                param.coverPath = coverPath;
                int publishCode = mVideoPublish.publishVideo(param);
                // A non-zero code means the upload could not start, so the UI goes back to the
                // empty state right away instead of waiting for a callback.
                if (publishCode != 0) {
                    Toast.makeText(mContext, "发布失败，错误码：" + publishCode, Toast.LENGTH_SHORT).show();
                    resetVideo();
                }
                NetworkUtil.getInstance(mContext).setNetchangeListener(new NetworkUtil.NetchangeListener() {
                    @Override
                    public void onNetworkAvailable() {
                        shortToast("网络连接断开，视频上传失败");
                    }
                });
                // The receiver is registered only the first time; later publishes only replace the
                // listener.
                if (!mNetReceiverRegistered) {
                    NetworkUtil.getInstance(mContext).registerNetChangeReceiver();
                    mNetReceiverRegistered = true;
                }
            }
        });
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplies as long before dividing so large byte counts do not overflow int. Example:
        // 512 of 2048 bytes gives 25.
        int i = (int) (uploadBytes * 100L / totalBytes);
        progressbar.setProgress(i);
        if (i == 100) {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
        LogReport.getInstance().reportPublishVideo(txPublishResult);
        // retCode 0 means success: the remote URLs are stored, mode becomes 2, the real cover is
        // shown and the save button is enabled again.
        if (txPublishResult.retCode == 0) {
            isimgvod = 2;
            videoAddView.setVisibility(View.GONE);
            videoImageLayout.setVisibility(View.VISIBLE);
            mCoverPath = txPublishResult.coverURL;
            mVideoPath = txPublishResult.videoURL;
            Glide.with(mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);
            videoPlayView.setVisibility(View.VISIBLE);
            videoCloerView.setVisibility(View.VISIBLE);
            saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
            saveBtn.setTextColor(getResources().getColor(R.color.white));
            saveBtn.setText("发布");
            saveBtn.setEnabled(true);
        } else {
            // Failures whose message contains these connection exceptions get a network-loss
            // toast; any other failure shows the raw message. Both end in resetVideo.
            if (txPublishResult.descMsg.contains("java.net.UnknownHostException") || txPublishResult.descMsg.contains("java.net.ConnectException")) {
                shortToast("网络连接断开，视频上传失败");
            } else {
                shortToast(txPublishResult.descMsg);
            }
            resetVideo();
        }
    }

    /**
     * Lets the image grid be reordered by long-press drag, with no swipe-to-delete, while the
     * placeholder stays fixed at the end.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //设置拖动方向，不可滑动删除
            int position = viewHolder.getAdapterPosition();
            // The placeholder cell cannot be dragged.
            if (position >= 0 && position < mImageList.size() && mImageList.get(position).equals("")) {
                return makeMovementFlags(0, 0);
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // A grid can move items in four directions; any other layout only up and down.
            if (layoutManager instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //得到拖动ViewHolder的position
            int fromPosition = viewHolder.getAdapterPosition();
            //得到目标ViewHolder的position
            int toPosition = target.getAdapterPosition();
            // Dropping onto the placeholder is refused, so it can never move away from the last
            // position.
            if (toPosition >= 0 && toPosition < mImageList.size() && mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Adjacent swaps shift the items in between by one, so this moves the dragged item
            // instead of exchanging two items. Example: moving from 0 to 2 turns [a,b,c] into
            // [b,a,c] and then [b,c,a].
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }
            // The list is already reordered, so the upload order built from mImageList in
            // getOssSign follows the dragged order.
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            //此处可设置长按是否可以拖动
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Any active drag or swipe state marks the held cell grey; clearView sets it back to
            // white.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //拖动时改变背景
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //拖动结束后恢复背景
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }
    }

    /**
     * Asks the server to create a payment for the listing. On success it fills a WeChat PayReq
     * from the returned wxConfig fields, sends it through the SDK and closes this screen;
     * otherwise it shows the server message.
     */
    private void buyVip(String adid,int paytype){
        ContentApi.buyVip(mContext, adid,paytype, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String tips) {
                DataBean dataBean = JSONObject.parseObject(data,DataBean.class);
                if (dataBean.getError()==0){
                    BuyVipInfo buyVipInfo = JSONObject.parseObject(data, BuyVipInfo.class);
                    IWXAPI wechatApi = WXAPIFactory.createWXAPI(mContext, null);
                    wechatApi.registerApp("WECHAT_APP_ID");
                    String appid = buyVipInfo.getResult().getWxConfig().getAppid();
                    String partnerid = buyVipInfo.getResult().getWxConfig().getPartnerid();
                    String prepayid = buyVipInfo.getResult().getWxConfig().getPrepayid();
                    String packageValue = buyVipInfo.getResult().getWxConfig().getPkg();
                    String noncestr = buyVipInfo.getResult().getWxConfig().getNoncestr();
                    String timestamp = buyVipInfo.getResult().getWxConfig().getTimestamp();
                    String sign = buyVipInfo.getResult().getWxConfig().getSign();
                    PayReq payReq = new PayReq();
                    payReq.appId = appid;
                    payReq.partnerId = partnerid;
                    payReq.prepayId = prepayid;
                    payReq.packageValue = packageValue;
                    payReq.nonceStr = noncestr;
                    payReq.timeStamp = timestamp;
                    payReq.sign = sign;
                    wechatApi.sendReq(payReq);
                    finish();
                }else {
                    Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }
    /**
     * Puts the video area and the save button back to their idle state, used when a video upload
     * fails to start or finishes with an error.
     */
    private void resetVideo() {
        videoAddView.setVisibility(View.VISIBLE);
        videoImageLayout.setVisibility(View.GONE);
        mCoverPath = "";
        mVideoPath = "";
        isimgvod = 0;
        saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
        saveBtn.setTextColor(getResources().getColor(R.color.white));
        saveBtn.setText("发布");
        saveBtn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Clears the network listener when this screen goes away and resets the flag, but only if
        // the receiver was registered.
        if (mNetReceiverRegistered) {
            NetworkUtil.getInstance(mContext).setNetchangeListener(null);
            mNetReceiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_sell;
    }
}
