/*
 * Lets the user edit and resubmit an existing origin listing: goods name, origin region,
 * description, and either a set of images or one video. The record arrives as a serializable
 * intent extra and prefills the form; images live in mImageList, a video in mCoverPath and
 * mVideoPath, and isimgvod says which kind is active. On save, images not yet on OSS are uploaded
 * with one signature per file, each finished upload fills in loadList, and the last one calls
 * addAdver, which posts the edit. A video is uploaded earlier through the TXUGCPublish SDK, so
 * saving a video posts straight away. Grid tiles can be reordered by long-press drag through
 * MyItemTouchHelper.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.NetworkUtil;
import com.tencent.qcloud.ugckit.utils.TCUserMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 重新发布产地信息
 */
public class EditPublishPlaceActivity extends AppActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {
    @BindView(R.id.edit_name_view)  //供应货品
            EditText editNameView;
    @BindView(R.id.address_view)   //产地地址
            TextView addressView;
    @BindView(R.id.advercontent)
            EditText advercontentView;
    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.video_cover_view)  //图片
            ImageView videoCoverView;
    @BindView(R.id.video_play_view)   //播放
            ImageView videoPlayView;
    @BindView(R.id.video_add_view)   //添加
            ImageView videoAddView;
    @BindView(R.id.video_cloer_view)   //关闭
            ImageView videoCloerView;
    @BindView(R.id.video_layout)    //添加图片
            LinearLayout videoLayout;
    @BindView(R.id.rv_view)    //图片选择
            RecyclerView rvView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Cover and playable URL of the video, used only when isimgvod is 2. They are filled from the
     * edited record in setDataBean or from onPublishComplete, and cleared by the video close
     * button.
     */
    private String mCoverPath;
    /**
     * Created with the activity on the main thread, so runnables posted to it by startPublish run
     * on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Set once startPublish registers the network receiver, so onDestroy only clears the listener
     * when one was set.
     */
    private boolean mNetReceiverRegistered = false;
    /**
     * 腾讯云
     */

    private TXUGCPublish mVideoPublish = null;

    /**
     * The record being edited, read from the "info" extra. Its adid identifies the listing in
     * addAdver.
     */
    private OnePublishInfo.ResultBean.DataBean mDataBean;
    private CityPickerView mPicker = new CityPickerView();

    private String mVideoPath;

    private PublishAdapter mPublishAdapter;
    private ItemTouchHelper mItemTouchHelper;

    private int isimgvod = 0;// 0 未选择 1 图片 2 视频

    /**
     * Holds local file paths or remote URLs in display order, optionally followed by one "" entry
     * that the adapter shows as the add tile. The tile is kept last and is added only while fewer
     * than nine real images are present.
     */
    private List<String> mImageList = new ArrayList<>();

    /**
     * Rebuilt on each image save: one entry per real image, pairing its source path with its
     * remote URL. An entry with no URL means that upload has not finished.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_place;
    }

    /**
     * initView must run before setListener and setDataBean, because both use mPublishAdapter,
     * which is null until initView creates it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        mDataBean = (OnePublishInfo.ResultBean.DataBean) getIntent().getExtras().getSerializable("info");
        initView();
        setListener();
        setDataBean();
    }

    private void initView() {
        mPicker.init(mContext);
        setTopTitle("发布产地信息",true);
        setFinishBtn();
        setAddress();

        saveBtn.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        videoAddView.setOnClickListener(onClickListener);
        videoCloerView.setOnClickListener(onClickListener);

        // Three columns; the adapter starts empty and gets mImageList through setNewData.
        rvView.setLayoutManager(new GridLayoutManager(mContext,3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida,null);
        rvView.setAdapter(mPublishAdapter);

        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
    }

    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: [a, b, ""] with a removed gives [b, ""]. Removing b then leaves [""],
                // size 1, so the list is emptied and the form goes back to its no-media state.
                if(view.getId() == R.id.video_cloer_view){
                    mImageList.remove(position);
                    // A full list of nine images has no tile, so deleting one re-adds it at the
                    // end.
                    if(!mImageList.contains("")){
                        mImageList.add("");
                    }
                    if(mImageList.size() == 1){
                        mImageList.clear();
                        isimgvod = 0;
                        videoLayout.setVisibility(View.VISIBLE);
                    }
                  mPublishAdapter.setNewData(mImageList);
                }
            }
        });

        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "" entry opens the picker; any other tile opens the viewer.
                if(mImageList.get(position).equals("")){
                    addGoodsImage();
                }else{
                    // The viewer gets the list without the tile. Because the tile is always last,
                    // position still points at the same image in this shorter list.
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if(!mImageList.get(i).equals("")){
                            mList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition",position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) mList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills the form from mDataBean. Images come as one comma-separated string; a video comes as a
     * cover URL plus a video URL.
     */
    private void setDataBean() {
        advercontentView.setText(mDataBean.getAdvercontent());
        editNameView.setText(mDataBean.getGoodname());
        addressView.setText(mDataBean.getAreaname());
        isimgvod = mDataBean.getIsimgvod();
        if(isimgvod == 1){  //图片
            // Example: "u1,u2" gives [u1, u2], then the tile is appended, giving [u1, u2, ""].
            // With nine URLs no tile is added.
            String[] images = mDataBean.getAdverimglist().split(",");
            for (int i = 0; i < images.length; i++) {
                mImageList.add(images[i]);
            }
            if(mImageList.size() < 9){
                mImageList.add("");
            }
            mPublishAdapter.setNewData(mImageList);
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
            videoLayout.setVisibility(View.GONE);
        } else if(isimgvod == 2){ //视频
            // These are already remote, so saving a video unchanged needs no new upload.
            mCoverPath = mDataBean.getAdvervodimg();
            mVideoPath = mDataBean.getAdvervodlist();
            videoAddView.setVisibility(View.GONE);
            videoImageLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mCoverPath).error(R.mipmap.touxiang2).into(videoCoverView);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.address_view: //产地地址
                    // A fresh config with eight visible rows is set on each tap before the wheel
                    // is shown.
                    CityConfig cityConfig = new CityConfig.Builder()
                            .visibleItemsCount(8)
                            .build();
                    mPicker.setConfig(cityConfig);
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            // The three names are joined with no separator. Save then checks this
                            // text only against the placeholder.
                            addressView.setText( province.getName() + city.getName()+district.getName());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    mPicker.showCityPicker();
                    break;
                // Checks run in order: goods name not empty, address changed from the placeholder,
                // media chosen. The first failure shows a toast and stops. The description may be
                // empty.
                case R.id.save_btn: //提交发布
                    String advercontent  = advercontentView.getText().toString();
                    String editName  = editNameView.getText().toString();
                    String address  = addressView.getText().toString();
                    if(TextUtils.isEmpty(editName)){
                        shortToast("请输入供应货品");
                        return;
                    }
                    if(address.equals("点击选择产地地址")){
                        shortToast("请选择产地地址");
                        return;
                    }
                    if(isimgvod == 0){
                        shortToast("请上传图片或视频");
                        return;
                    }
                    // Images still need their OSS upload before posting, so they go through
                    // getOssSign. A video was uploaded when it was added, so it posts directly.
                    if(isimgvod == 1){  //图片
                        getOssSign();
                    } else if(isimgvod == 2){
                        addAdver();
                    }
                    break;
                case R.id.video_add_view: //发布视频或者图片
                    // Type 1 from the dialog records a video; type 2 opens the image picker.
                    SelectTypeDialog selectTypeDialog = new SelectTypeDialog(mContext, "发布视频", "发布图片", new SelectTypeDialog.SelectInterface() {
                        @Override
                        public void backDate(int type) {
                            if (type == 1) {
                                addGoodsVideo();
                            } else if (type == 2) {
                                addGoodsImage();
                            }
                        }
                    });
                    selectTypeDialog.show();
                    break;
                // Resetting isimgvod to 0 makes save refuse until new media is chosen.
                case R.id.video_cloer_view://取消
                    videoAddView.setVisibility(View.VISIBLE);
                    videoImageLayout.setVisibility(View.GONE);
                    mCoverPath = "";
                    mVideoPath = "";
                    isimgvod = 0;
                    break;
            }
        }
    };

    /**
     * Builds the edit request from the current form. For images only imglist is set, from
     * loadList; for video, staffurl and pic carry the video and cover URLs. On success it clears
     * images through FileUtils.cleanLuBImage and closes the screen.
     */
    private void addAdver() {
        String advercontent  = advercontentView.getText().toString();
        String editName  = editNameView.getText().toString();
        String address  = addressView.getText().toString();
        String staffurl = "",imglist = "",pic = "";
        if(isimgvod == 1){
            String imagePath = "";
            // Joins the remote URLs with commas and cuts the last comma, so "a" and "b" become
            // "a,b". loadList must hold at least one entry, because substring(0, -1) throws on an
            // empty string.
            for (int i = 0; i < loadList.size(); i++) {
                imagePath  =  imagePath + loadList.get(i).getUrlStr() + ",";
            }
            staffurl = "";
            imglist = imagePath.substring(0, imagePath.length() - 1);
            pic = "";
        }else if(isimgvod == 2){
            imglist = "";
            staffurl = mVideoPath;
            pic = mCoverPath;
        }
        // The listing id is turned into a string with + "".
        ContentApi.editAdver(mContext, mDataBean.getAdid() + "", 1, advercontent, isimgvod, imglist, staffurl,pic, address, editName, new StringCallbacks() {
            @Override
            protected List<String> onSure(String json, String tip) {

                DataBean  dataBean = JSONObject.parseObject(json, DataBean.class);
                // An error of 0 means success. Only then does cleanLuBImage run and the screen
                // finish; the dialog closes either way.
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

    private void getOssSign() {
        // The trailing "" entry is only the add tile, so it is removed first. From here mImageList
        // holds real images only, and index i lines up with loadList, the signature list and
        // uploadFileName.
        int indexOf = mImageList.indexOf("");
        if (mImageList.contains("")) {
            mImageList.remove(indexOf);
        }
        loadList.clear();
        // 已在阿里云上的图片直接使用原地址
        for (int i = 0; i < mImageList.size(); i++) {
            if (!mImageList.get(i).contains("aliyuncs")) {
                LoadImageInfo loadImageInfo = new LoadImageInfo();
                loadImageInfo.setImgaeStr(mImageList.get(i));
                loadList.add(loadImageInfo);
            } else {
                LoadImageInfo loadImageInfo = new LoadImageInfo();
                loadImageInfo.setImgaeStr(mImageList.get(i));
                loadImageInfo.setUrlStr(mImageList.get(i));
                loadList.add(loadImageInfo);
            }
        }

        // One generated upload name per real image, taken after the tile is removed, so index i
        // matches mImageList.
        List<String> uploadFileName = Utils.uploadFileName(mContext, mImageList.size());

        // Requests as many signatures as there are real images. The loop below reads mImageList by
        // the same index as the returned list.
        ContentApi.getOssSign(mContext, mImageList.size(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String json, String tip) {
                DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                if (dataBean.getError() == 0) {
                    OssSignInfo ossSignInfo = JSONObject.parseObject(json, OssSignInfo.class);
                    // The dialog opened here is closed by addAdver's callback or by a failed
                    // upload.
                    showDialog("");
                    boolean flag = true;
                    // Only images whose path lacks "aliyuncs" are uploaded. Each upload sets flag
                    // to false, so addAdver is left to the last finished upload.
                    for (int i = 0; i < ossSignInfo.getResult().size(); i++) {
                        if (!mImageList.get(i).contains("aliyuncs")) {
                            uploadImage(ossSignInfo.getResult().get(i), uploadFileName.get(i), mImageList.get(i));
                            flag = false;
                        }
                    }
                    // Every image was already remote, so no upload callback will fire and the edit
                    // is posted here.
                    if (flag) {
                         addAdver();
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    //去阿里云服务器
    private void uploadImage(OssSignInfo.ResultBean ossSignInfo, String uploadFileName, String filePath) {
        // Uploads one file to OSS with its signature and target name. Success and failure come
        // back through the callbacks below.
        new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String resultStr) {
                // Every loadList entry whose source path matches this file gets the returned URL,
                // so duplicate paths are filled together.
                for (int i = 0; i < loadList.size(); i++) {
                    if (loadList.get(i).getImgaeStr().equals(filePath)) {
                        loadList.get(i).setUrlStr(resultStr);
                    }
                }
                // Any entry still without a URL means uploads are pending, so only the upload that
                // completes the set calls addAdver. Example: three local images, so the first two
                // returns stop here and the third posts.
                for (int i = 0; i < loadList.size(); i++) {
                    if (TextUtils.isEmpty(loadList.get(i).getUrlStr())) {
                        return;
                    }
                }
                addAdver();
            }

            @Override
            public void Uploaddefeated(String errorMsg) {
                shortToast(errorMsg);
                closeDialog();
                // getOssSign removed the tile before uploading; it is restored here so the user
                // can keep editing after the failure.
                if (!mImageList.contains("") && mImageList.size() < 9) {
                    mImageList.add("");
                    mPublishAdapter.setNewData(mImageList);
                }
            }
        }).UploadFile(mContext, ossSignInfo, uploadFileName, filePath);
    }

    /********************************添加视频********************************/
    private void addGoodsVideo(){
        // Opens the recorder. The handler set below is what receives the result once the user
        // finishes in the editor.
        Intent intent = new Intent(mContext,TCVideoRecordActivity.class);
        startActivity(intent);
        // The editor reports back through a static callback after recording. Save is disabled
        // while the upload runs, and onPublishComplete or a failed start enables it again.
        TCVideoEditerActivity.setInterface(new TCVideoEditerActivity.OnBackUrl() {
            @Override
            public void onBackUrl(String coverurl, String url, String credential, double duration) {
                // A placeholder image is shown while the upload runs. The real cover URL is loaded
                // in onPublishComplete.
                Glide.with((Activity) mContext).load(R.mipmap.load_video).error( R.mipmap.qunongt).into(videoCoverView);
                startPublish(url, coverurl, credential);
                videoPlayView.setVisibility(View.GONE);
                videoAddView.setVisibility(View.GONE);
                videoImageLayout.setVisibility(View.VISIBLE);
                videoCloerView.setVisibility(View.GONE);
                saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_2_20dp));
                saveBtn.setTextColor(getResources().getColor(R.color.color_999999));
                saveBtn.setText("正在上传视频");
                saveBtn.setEnabled(false);
            }
        });

    }

    /********************************添加图片********************************/
    private void addGoodsImage(){
        // Example: an empty list allows 9 picks. [a, b, c, ""] has size 4, so 10 - 4 = 6 picks,
        // which with three images gives nine; the 10 accounts for the tile in the size.
        int maxCont = 0;
        if(mImageList.size() == 0){
            maxCont = 9;
        }else{
            maxCont = 10 - mImageList.size();
        }

        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(maxCont)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked paths arrive under "selectItems".
        if(requestCode == 8 && data != null){  //获取图片
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if(images.size()  == 0 ){
                return;
            }
            // The tile is dropped before appending, so new images go after the existing ones and
            // the tile can be re-added at the end.
            if(mImageList.size()  != 0){
                if(mImageList.get(mImageList.size() - 1).equals("")){
                    mImageList.remove(mImageList.size() - 1);
                }
            }
            // Each path is checked with Utils.isPathExist; paths that fail show a toast and are
            // skipped, while the rest are still added.
            for (int i = 0; i < images.size(); i++) {
                if (Utils.isPathExist(images.get(i))) {
                    mImageList.add(images.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            // Example: [a, b, ""] plus picks c, d gives [a, b, c, d, ""]. Reaching nine images
            // leaves no tile.
            if(mImageList.size() < 9){
                if(!mImageList.contains("")){
                    mImageList.add("");
                }
            }
            // Images replace any video choice as the active media kind.
            isimgvod = 1;
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
            videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 开始发布
     */
    private void startPublish(final String url, final String coverPath, final String credential) {

        // Posting to mHandler runs the publish on the UI thread. The TXUGCPublish instance is
        // created once and reused by later calls.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPublish == null) {
                    //创建发布对象
                    mVideoPublish = new TXUGCPublish(mContext, TCUserMgr.getInstance().getUserId());
                }
                //设置监听
                mVideoPublish.setListener(EditPublishPlaceActivity.this);
                //设置发布信息
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                //将上传服务端返回的签名设置给SDK
                param.signature = credential;
                //设置视频路径
                param.videoPath = url;
                //设置封面路径
                param.coverPath = coverPath;
                // A nonzero code means the upload did not start, so the save button is re-enabled
                // here; otherwise onPublishComplete does it.
                int publishCode = mVideoPublish.publishVideo(param);
                if (publishCode != 0) {
                    Toast.makeText(mContext, "发布失败，错误码：" + publishCode, Toast.LENGTH_SHORT).show();
                    resetSaveBtn();
                }

                // The receiver is registered after the publish starts, and mNetReceiverRegistered
                // lets onDestroy clear the listener.
                NetworkUtil.getInstance(mContext)
                        .setNetchangeListener(new NetworkUtil.NetchangeListener() {
                            @Override
                            public void onNetworkAvailable() {
                                shortToast("网络连接断开，视频上传失败");
                            }
                        });

                NetworkUtil.getInstance(mContext).registerNetChangeReceiver();
                mNetReceiverRegistered = true;

            }
        });
    }

    /***************************腾讯云相关***********************************/
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Percentage of bytes sent, e.g. 512 of 2048 bytes gives 25. Multiplying before dividing
        // keeps integer precision, and the bar is hidden at 100.
        int progress = (int) (uploadBytes * 100 / totalBytes);
        progressbar.setProgress(progress);
        if (progress == 100) {
            progressbar.setVisibility(View.GONE);

        }

    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        LogReport.getInstance().reportPublishVideo(result);
        // A retCode of 0 makes the video the active media, stores the remote cover and video URLs
        // for addAdver, and restores the save button.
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
            // Connection failures from the SDK message get a fixed network toast; any other
            // message is shown as is.
            if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                shortToast("网络连接断开，视频上传失败");
            } else {
                shortToast(result.descMsg);
            }
            resetSaveBtn();
        }
    }

    /**
     * Restores the enabled save button and the close icon hidden by addGoodsVideo, leaving
     * isimgvod unchanged.
     */
    private void resetSaveBtn() {
        videoCloerView.setVisibility(View.VISIBLE);
        saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
        saveBtn.setTextColor(getResources().getColor(R.color.white));
        saveBtn.setText("发布");
        saveBtn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        if (mNetReceiverRegistered) {
            NetworkUtil.getInstance(mContext).setNetchangeListener(null);
            mNetReceiverRegistered = false;
        }
        super.onDestroy();
    }

    private void setAddress() {

    }

    /**
     * Drag-only callback for the image grid: long press starts a drag, swiping is turned off, and
     * moves are applied to mImageList.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        // 拖动方向
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid allows drags in all four directions; any other layout allows only vertical
            // drags.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // flag如果值是0，相当于这个功能被关闭
                return makeMovementFlags(dragFlags, 0);
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        //当用户拖动某个item的时候回调
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // The "" add tile neither moves nor is passed, so it stays last.
            if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Adjacent swaps shift the dragged item to toPosition. Example: moving 0 to 2 swaps
            // (0,1) then (1,2), giving [b, c, a] from [a, b, c].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }
            // The list is already reordered, so the adapter is only told about the move.
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {   //是否可拖拽
            return true;
        }

        //当我们允许拖动这个item的时候回调
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The dragged tile is grey while any drag or swipe is active.
            if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the tile background after the drag ends.
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }
    }
}
