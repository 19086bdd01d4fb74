/*
 * Lets the user edit an existing sell listing, passed in as the serializable "info" extra, and
 * save it back with ContentApi.editAdver. The listing carries either images or one video, and
 * isimgvod holds which: 0 for no media, 1 for images, 2 for video. Images live in mImageList, an
 * ordered grid list that can be reordered by dragging and ends with an "" add tile while it holds
 * fewer than nine images. On save, images are uploaded through OSS signatures first and collected
 * in loadList until each one has a URL. A video is sent to TXUGCPublish as soon as it is recorded,
 * so save can send its remote URLs straight away.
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
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.activity.txVideo.videoediter.TCVideoEditerActivity;
import com.example.fiveseasons.activity.txVideo.videorecord.TCVideoRecordActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.SelectTypeDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.entity.OnePublishInfo;
import com.example.fiveseasons.entity.OssSignInfo;
import com.example.fiveseasons.oss.AliyunUploadFile;
import com.example.fiveseasons.utils.FileUtils;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.NetworkUtil;
import com.tencent.qcloud.ugckit.utils.TCUserMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the publish listener so that onPublishProgress and onPublishComplete arrive here once
 * startPublish registers this activity with the publisher.
 */
public class EditPublishSellActivity extends AppActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {
    @BindView(R.id.advercontent)
    EditText advercontentView;
    @BindView(R.id.edit_name_view)
    EditText editNameView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.video_cloer_view)
    ImageView videoCloerView;
    @BindView(R.id.video_play_view)
    ImageView videoPlayView;
    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.video_add_view)
    ImageView videoAddView;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Filled in by onPublishProgress and hidden when the upload reaches 100 percent.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * 拖拽用
     */
    private ItemTouchHelper mItemTouchHelper;
    private PublishAdapter mPublishAdapter;
    /**
     * The listing being edited, read in init. It supplies the starting field values and the adid
     * that editAdver sends back.
     */
    private OnePublishInfo.ResultBean.DataBean mDataBean;
    /**
     * Built with the activity on the UI thread. startPublish posts onto it, so the publish work
     * runs after the editor callback has returned.
     */
    private Handler mHandler = new Handler();
    /**
     * Created lazily on the first startPublish and reused afterwards. onDestroy checks it to know
     * whether a network listener was ever set.
     */
    private TXUGCPublish mVideoPublish = null;
    /**
     * In video mode these hold the remote cover and video URLs, taken from the listing or from
     * onPublishComplete. They are set to "" when the video is closed or reset.
     */
    private String mCoverPath;
    private String mVideoPath;
    /**
     * Media mode: 0 none, 1 images, 2 video. Save branches on it, and it is sent as the media type
     * in editAdver.
     */
    private int isimgvod = 0;
    /**
     * Entries are remote URLs (recognised by "aliyuncs") or local file paths. The "" add tile is
     * kept last: it is appended at the end, and onMove refuses to move it.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Rebuilt by getOssSign with one entry per image, pairing the path with its uploaded URL. The
     * URL stays empty until the upload succeeds.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: the bean must be read before setDataBean, and initView must create
        // the adapter before setListener and setDataBean use it.
        mDataBean = (OnePublishInfo.ResultBean.DataBean) getIntent().getExtras().getSerializable("info");
        initView();
        setListener();
        setDataBean();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_sell;
    }

    private void initView() {
        setTopTitle("发布代卖信息", true);
        setFinishBtn();
        videoAddView.setOnClickListener(onClickListener);
        videoCloerView.setOnClickListener(onClickListener);
        // Three columns, so nine images fill three rows.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Starts with no data; setDataBean or onActivityResult later hands it mImageList through
        // setNewData.
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        // Adds long-press drag reordering, handled by MyItemTouchHelper below.
        mItemTouchHelper = new ItemTouchHelper(new EditPublishSellActivity.MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        saveBtn.setOnClickListener(onClickListener);
    }

    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.video_cloer_view:
                        // Deletes the tapped image. If the grid was full at nine with no tile, an
                        // "" tile is appended again, so nine images become eight plus the tile.
                        mImageList.remove(position);
                        if (!mImageList.contains("")) {
                            mImageList.add("");
                        }
                        // A size of one means only the tile is left. Example: [a, ""] becomes [""]
                        // after removing a, so the list is cleared, the mode falls back to 0 and
                        // the media chooser shows again.
                        if (mImageList.size() == 1) {
                            mImageList.clear();
                            isimgvod = 0;
                            videoLayout.setVisibility(View.VISIBLE);
                        }
                        mPublishAdapter.setNewData(mImageList);
                        break;
                }
            }
        });
        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile opens the picker. Any other cell opens the viewer with the non-empty
                // entries; since the tile is last, the tapped position also indexes that filtered
                // list.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            stringList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) stringList);
                    startActivity(intent);
                }
            }
        });
    }

    private void setDataBean() {
        // Copies the stored text fields, then rebuilds the media area according to the stored
        // mode.
        advercontentView.setText(mDataBean.getAdvercontent());
        editNameView.setText(mDataBean.getGoodname());
        isimgvod = mDataBean.getIsimgvod();
        if (isimgvod == 1) {
            // The stored images are one comma-separated string. For example "u1,u2" becomes [u1,
            // u2, ""], because an add tile is appended only while there are fewer than nine.
            String images[] = mDataBean.getAdverimglist().split(",");
            for (int i = 0; i < images.length; i++) {
                mImageList.add(images[i]);
            }
            if (mImageList.size() < 9) {
                mImageList.add("");
            }
            mPublishAdapter.setNewData(mImageList);
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
            videoLayout.setVisibility(View.GONE);
        } else if (isimgvod == 2) {
            // The stored remote URLs are kept as they are, so saving without changing the video
            // sends them back with no new upload.
            mCoverPath = mDataBean.getAdvervodimg();
            mVideoPath = mDataBean.getAdvervodlist();
            videoAddView.setVisibility(View.GONE);
            videoImageLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mCoverPath).error(R.mipmap.touxiang2).into(videoCoverView);
        }
    }

    /**
     * One listener serves the media-add button, the video close button and save, dispatching on
     * the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.video_add_view:
                    // The dialog returns 1 for video and 2 for images.
                    new SelectTypeDialog(mContext, "发布视频", "发布图片", new SelectTypeDialog.SelectInterface() {
                        @Override
                        public void backDate(int type) {
                            if (type == 1) {
                                addGoodsVideo();
                            } else if (type == 2) {
                                addGoodsImage();
                            }
                        }
                    }).show();
                    break;
                case R.id.video_cloer_view:
                    // Removing the video clears its URLs and sets the mode to 0, so save will ask
                    // for media again.
                    videoAddView.setVisibility(View.VISIBLE);
                    videoImageLayout.setVisibility(View.GONE);
                    mCoverPath = "";
                    mVideoPath = "";
                    isimgvod = 0;
                    break;
                case R.id.save_btn:
                    // Save needs a name and some media. Images still have to be uploaded through
                    // getOssSign, while a video was already published by startPublish and goes
                    // straight to addAdver.
                    if (TextUtils.isEmpty(editNameView.getText().toString())) {
                        shortToast("请输入承接货源");
                        return;
                    }
                    if (isimgvod == 0) {
                        shortToast("请上传图片或视频");
                        return;
                    }
                    if (isimgvod == 1) {
                        getOssSign();
                    } else if (isimgvod == 2) {
                        addAdver();
                    }
                    break;
            }
        }
    };

    /**
     * Sends the edited listing. In image mode it reads the URLs from loadList, not mImageList, so
     * every entry must hold a URL by the time this runs.
     */
    private void addAdver() {
        String advercontent = advercontentView.getText().toString();
        String name = editNameView.getText().toString();
        String adverimg = "";
        String advervod = "";
        String advervodimg = "";
        if (isimgvod == 1) {
            // Joins the URLs in grid order and then drops the trailing comma: u1 and u2 give
            // "u1,u2," and then "u1,u2". This needs at least one entry in loadList.
            for (int i = 0; i < loadList.size(); i++) {
                adverimg += loadList.get(i).getUrlStr() + ",";
            }
            adverimg = adverimg.substring(0, (adverimg.length() - 1));
        } else if (isimgvod == 2) {
            advervod = mVideoPath;
            advervodimg = mCoverPath;
        }
        String anstype = "";
        // The adid is turned into a string by concatenation. On error 0 the temporary images are
        // cleaned, the dialog closes and the activity finishes; otherwise the message is shown and
        // the user stays on the screen.
        ContentApi.editAdver(mContext, mDataBean.getAdid() + "", 2, advercontent, isimgvod, adverimg, advervod, advervodimg, anstype, name, new StringCallbacks() {
            @Override
            protected List<String> onSure(String jsonData, String requestId) {
                DataBean dataBean = JSONObject.parseObject(jsonData, DataBean.class);
                if (dataBean.getError() == 0) {
                    FileUtils.cleanLuBImage();
                    shortToast("保存成功");
                    closeDialog();
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                    closeDialog();
                }
                return null;
            }
        });
    }

    /**
     * Sorts the images into already-uploaded and local, then asks for one signature per image,
     * including images that are already remote, so signatures line up with the list by index.
     */
    private void getOssSign() {
        // The trailing "" entry is the add tile. It is removed first so that mImageList, loadList,
        // fileNames and the signature list all share the same positions. The loop in the callback
        // below pairs them by index i.
        int index = mImageList.indexOf("");
        if (mImageList.contains("")) {
            mImageList.remove(index);
        }
        loadList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            // An entry containing "aliyuncs" counts as uploaded, so its URL is filled in at once;
            // a local path starts with an empty URL.
            if (!mImageList.get(i).contains("aliyuncs")) {
                LoadImageInfo loadImageInfo = new LoadImageInfo();
                loadImageInfo.setImgaeStr(mImageList.get(i));
                loadImageInfo.setUrlStr("");
                loadList.add(loadImageInfo);
            } else {
                LoadImageInfo loadImageInfo = new LoadImageInfo();
                loadImageInfo.setImgaeStr(mImageList.get(i));
                loadImageInfo.setUrlStr(mImageList.get(i));
                loadList.add(loadImageInfo);
            }
        }
        // Generates one upload file name per image position, matched to the images by index i
        // below.
        List<String> fileNames = Utils.uploadFileName(mContext, mImageList.size());
        ContentApi.getOssSign(mContext, mImageList.size(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String jsonData, String requestId) {
                DataBean dataBean = JSONObject.parseObject(jsonData, DataBean.class);
                if (dataBean.getError() == 0) {
                    OssSignInfo ossSignInfo = JSONObject.parseObject(jsonData, OssSignInfo.class);
                    // The dialog stays up through the uploads and is closed in addAdver or when an
                    // upload fails.
                    showDialog("");
                    boolean isEdit = true;
                    // Only local images are uploaded. Example: [r1 remote, p2 local] gives
                    // loadList [(r1, r1), (p2, "")] and one upload at index 1. If every image is
                    // remote, isEdit stays true and the listing is submitted at once.
                    for (int i = 0; i < ossSignInfo.getResult().size(); i++) {
                        if (!mImageList.get(i).contains("aliyuncs")) {
                            uploadImage(ossSignInfo.getResult().get(i), fileNames.get(i), mImageList.get(i));
                            isEdit = false;
                        }
                    }
                    if (isEdit) {
                        addAdver();
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Each upload's success finds the loadList entries whose path matches, stores the URL and
     * recounts how many entries have URLs. Only the upload that brings that count up to the image
     * count calls addAdver, so it runs once, after the last upload to finish. A failure shows the
     * message and closes the dialog.
     */
    private void uploadImage(OssSignInfo.ResultBean ossSignInfo, String filename, String fileosspath) {
        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String url) {
                int uploadedCount = 0;
                for (int i = 0; i < loadList.size(); i++) {
                    if (loadList.get(i).getImgaeStr().equals(fileosspath)) {
                        loadList.get(i).setUrlStr(url);
                    }
                    if (!TextUtils.isEmpty(loadList.get(i).getUrlStr())) {
                        uploadedCount++;
                    }
                }
                // 所有图片都有地址后再提交
                if (uploadedCount == mImageList.size()) {
                    addAdver();
                }
            }

            @Override
            public void Uploaddefeated(String states) {
                shortToast(states);
                closeDialog();
            }
        }).UploadFile(mContext, ossSignInfo, filename, fileosspath);
    }

    /**
     * Opens the recorder and registers a static callback on TCVideoEditerActivity. The callback
     * later delivers the local cover and video paths plus the upload signature.
     */
    private void addGoodsVideo() {
        Intent intent = new Intent(mContext, TCVideoRecordActivity.class);
        startActivity(intent);
        TCVideoEditerActivity.setInterface(new TCVideoEditerActivity.OnBackUrl() {
            @Override
            public void onBackUrl(String coverPath, String videoPath, String signature, double duration) {
                // A placeholder cover is shown and save is disabled until onPublishComplete or a
                // failed start enables it again.
                Glide.with((Activity) mContext).load(R.mipmap.load_video).error(R.mipmap.qunongt).into(videoCoverView);
                // startPublish only posts its work, so the UI changes below take effect before the
                // upload starts.
                startPublish(videoPath, coverPath, signature);
                videoPlayView.setVisibility(View.GONE);
                videoAddView.setVisibility(View.GONE);
                videoImageLayout.setVisibility(View.VISIBLE);
                // The close button is hidden during upload so the video cannot be cleared while it
                // is being published.
                videoCloerView.setVisibility(View.GONE);
                saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_2_20dp));
                saveBtn.setTextColor(getResources().getColor(R.color.color_999999));
                saveBtn.setText("正在上传视频");
                saveBtn.setEnabled(false);

            }
        });
    }

    private void addGoodsImage() {
        // The pick limit counts the add tile: an empty list allows 9, otherwise 10 minus the size.
        // Example: three images plus the tile give size 4, so 6 more can be picked, reaching nine.
        int total_num = 0;
        if (mImageList.size() == 0) {
            total_num = 9;
        } else {
            total_num = 10 - mImageList.size();
        }
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(total_num)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, 8);//请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8, as started in addGoodsImage, is handled, and only when the picker
        // returned data in "selectItems".
        if (requestCode == 8 && data != null) {
            List<String> imageList = data.getStringArrayListExtra("selectItems");
            if (imageList.size() == 0) {
                return;
            }
            // The trailing tile is taken off first so that new paths go after the existing images.
            // It is added back below while there are fewer than nine.
            if (mImageList.size() != 0 && mImageList.get(mImageList.size() - 1).equals("")) {
                mImageList.remove(mImageList.size() - 1);
            }
            for (int i = 0; i < imageList.size(); i++) {
                // Paths that do not exist on disk are skipped with a toast. The rest are appended
                // in the order they were picked.
                if (Utils.isPathExist(imageList.get(i))) {
                    mImageList.add(imageList.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            if (mImageList.size() < 9 && !mImageList.contains("")) {
                mImageList.add("");
            }
            // Picking images switches to image mode and hides the video chooser.
            isimgvod = 1;
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
            videoLayout.setVisibility(View.GONE);
        }
    }

    private void startPublish(String videoPath, String coverPath, String signature) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The publisher is bound to the user id from TCUserMgr. The listener is set again
                // on every call so that callbacks always reach this activity.
                if (mVideoPublish == null) {
                    mVideoPublish = new TXUGCPublish(mContext, TCUserMgr.getInstance().getUserId());
                }
                mVideoPublish.setListener(EditPublishSellActivity.this);

                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = signature;
                param.videoPath = videoPath;
                param.coverPath = coverPath;

                int result = mVideoPublish.publishVideo(param);

                // A non-zero return means the upload never started: the code is shown and
                // resetVideo makes save usable again.
                if (result != 0) {
                    Toast.makeText(mContext, "发布失败，错误码：" + result, Toast.LENGTH_SHORT).show();
                    resetVideo();
                }
                //监听网络change事件
                NetworkUtil.getInstance(mContext).setNetchangeListener(new NetworkUtil.NetchangeListener() {
                    @Override
                    public void onNetworkAvailable() {//网络连接断开事件
                        shortToast("网络连接断开，视频上传失败");
                    }
                });
                // The network listener and receiver are registered whatever the publish result.
                // onDestroy clears the listener.
                NetworkUtil.getInstance(mContext).registerNetChangeReceiver();
            }
        });
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. A totalBytes of zero would throw ArithmeticException.
        int progress = (int) ((uploadBytes * 100) / totalBytes);
        progressbar.setProgress(progress);
        if (progress == 100) {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        LogReport.getInstance().reportPublishVideo(result);
        // On success the remote URLs replace the local paths and the mode becomes 2. The close and
        // play buttons come back and save is enabled again.
        if (result.retCode == 0) {
            isimgvod = 2;
            videoAddView.setVisibility(View.GONE);
            videoImageLayout.setVisibility(View.VISIBLE);
            mCoverPath = result.coverURL;
            mVideoPath = result.videoURL;
            Glide.with(mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);
            videoPlayView.setVisibility(View.VISIBLE);
            videoCloerView.setVisibility(View.VISIBLE);
            saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
            saveBtn.setTextColor(getResources().getColor(R.color.white));
            saveBtn.setText("发布");
            saveBtn.setEnabled(true);
        } else {
            resetVideo();
            // Host-lookup and connect failures are shown as a network-loss message; any other
            // failure shows the SDK's own text.
            if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                shortToast("网络连接断开，视频上传失败");
            } else {
                shortToast(result.descMsg);
            }
        }
    }

    /**
     * Brings back the add-media state after a failed publish and undoes the disabled save button
     * set in addGoodsVideo.
     */
    private void resetVideo() {
        videoAddView.setVisibility(View.VISIBLE);
        videoImageLayout.setVisibility(View.GONE);
        videoCloerView.setVisibility(View.VISIBLE);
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
        // Only clears the listener when startPublish has run, because that is the only place it is
        // set.
        if (mVideoPublish != null) {
            NetworkUtil.getInstance(mContext).setNetchangeListener(null);
        }
        super.onDestroy();
    }

    /**
     * 拖拽和侧滑的回调
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        //判断按钮
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //判断布局管理器是否是GridLayoutManager
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //创建一个总方向 && 此时为4个方向
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags of zero turn off swiping, so onSwiped does nothing.
                final int swipeFlag = 0;
                return makeMovementFlags(dragFlags, swipeFlag);
            } else {//普通布局管理器，拖拽只上下两个方向
                //创建一个总方向 && 此时为2个方向
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlag = 0;
                return makeMovementFlags(dragFlags, swipeFlag);
            }
        }

        //移动过程要实现交换数据
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int startPosition = srcHolder.getAdapterPosition();
            int endPosition = targetHolder.getAdapterPosition();
            // Moves that start from or land on the add tile are refused, which keeps the tile in
            // the last cell.
            if (mImageList.get(startPosition).equals("") || mImageList.get(endPosition).equals("")) {
                return false;
            }
            //交换数据
            if (startPosition < endPosition) {
                // Adjacent swaps carry the item to its target while the others shift by one:
                // moving 0 to 2 turns [a, b, c] into [b, a, c] and then [b, c, a].
                for (int i = startPosition; i < endPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = startPosition; i > endPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }
            //交换被拖拽布局的位置
            mPublishAdapter.notifyItemMoved(startPosition, endPosition);
            return true;
        }

        //侧滑出来会调用的方法，这里不处理
        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        //1.手指接触到列表项，2.列表项处于拖拽或者侧滑状态
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The item is tinted gray while dragged; clearView turns it white again when it is
            // dropped.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        //滑动结束后会回调该方法
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // White replaces the gray set in onSelectedChanged once the drag ends.
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }

        //长按开始拖拽
        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts only on a long press, so short taps still reach the item click
            // listener.
            return true;
        }

    }
}
