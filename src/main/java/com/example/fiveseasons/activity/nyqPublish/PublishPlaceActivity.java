/*
 * Collects a product name, a region picked from a province, city and district wheel, an optional
 * description, and either a set of images or one video, then posts them as a listing through
 * ContentApi.addAdver. The field isimgvod is the media mode shared by every path (0 nothing
 * chosen, 1 local images chosen, 2 video already uploaded), and the save click branches on it.
 * Images go from the grid to getOssSign, then one uploadImage per file, then addAdver once every
 * upload has reported back. A video goes from the record and edit screens to onBackUrl,
 * startPublish and onPublishComplete, which stores remote URLs so a later save calls addAdver
 * directly.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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
 * Implements the TXUGCPublish listener so the cloud video upload started in startPublish reports
 * its progress and its final result back to this screen.
 */
public class PublishPlaceActivity extends AppActivity implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    @BindView(R.id.edit_name_view)
    EditText editNameView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.advercontent)
    EditText advercontentView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.video_play_view)
    ImageView videoPlayView;
    @BindView(R.id.video_cloer_view)
    ImageView videoCloerView;
    @BindView(R.id.video_add_view)
    ImageView videoAddView;
    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Created when the activity is constructed, so startPublish's posted work runs on the thread
     * that built the activity.
     */
    private Handler mHandler = new Handler();
    /**
     * Built lazily on the first video publish and reused for later ones, with the listener set
     * again each time.
     */
    private TXUGCPublish mVideoPublish = null;
    private PublishAdapter mPublishAdapter;
    /**
     * Must be given a context in initView before showCityPicker is called from the address click.
     */
    private CityPickerView mPicker=new CityPickerView();
    /**
     * Cover and video paths hold the remote URLs from onPublishComplete; the video close button
     * clears them and addAdver sends them only in mode 2.
     */
    private String mCoverPath;
    private String mVideoPath;
    /**
     * 0 means no media, 1 means images picked but not yet uploaded, 2 means the video upload
     * finished; the save button, addAdver and the grid callbacks all read or reset it.
     */
    private int isimgvod = 0;
    /**
     * Listing id returned by addAdver and handed to the confirm dialog and to PublishSureActivity.
     */
    private String mAdid = "";
    /**
     * Local image paths backing the grid, optionally followed by an empty string that is shown as
     * the add tile.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Counts finished image uploads; getOssSign clears it before each attempt and uploadImage
     * compares its size with mImageList.
     */
    private List<String> urlList=new ArrayList<>();
    /**
     * Pairs each local path with its uploaded URL in grid order, so the joined image string keeps
     * the user's ordering.
     */
    private List<LoadImageInfo> loadList=new ArrayList<>();
    /**
     * Keeps startPublish from registering the network receiver more than once per activity.
     */
    private boolean mNetReceiverRegistered = false;
    /**
     * Empty callback installed in onDestroy to replace the one set in addGoodsVideo, which
     * captures this activity's views.
     */
    private static final TCVideoEditerActivity.OnBackUrl NO_BACK_URL = new TCVideoEditerActivity.OnBackUrl() {
        @Override
        public void onBackUrl(String coverPath, String videoPath, String signature, double duration) {
        }
    };
    @Override
    protected int getContentView() {
        return R.layout.activity_publish_place;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run first because setListener attaches listeners to mPublishAdapter, which
        // initView creates.
        initView();
        setListener();
    }

    private void initView() {
        mPicker.init(mContext);

        setTopTitle("发布产地信息", true);
        setFinishBtn();
        setAddress();

        saveBtn.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        videoAddView.setOnClickListener(onClickListener);
        videoCloerView.setOnClickListener(onClickListener);

        // Three-column grid; the adapter starts with no data and receives mImageList through
        // setNewData.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        // Attaches long-press drag reordering, handled by MyItemTouchHelper below.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
    }
    private void setAddress() {


    }
    private void setListener() {
        // Child click on an item's close icon removes that image from the grid.
        mPublishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.video_cloer_view) {
                mImageList.remove(position);
                // Removal may leave no add tile, for example when the grid was full with nine
                // images and no tile; one is re-added so more can be picked.
                if (!mImageList.contains("")) {
                    mImageList.add("");
                }
                // A size of one means only the tile is left, so the list is emptied, the mode goes
                // back to 0 and the video/add area is shown again.
                if ( mImageList.size() == 1) {
                    mImageList.clear();
                    isimgvod=0;
                    videoLayout.setVisibility(View.VISIBLE);
                }
                mPublishAdapter.setNewData(mImageList);
            }
        });
        // Tapping the add tile opens the picker; tapping an image opens the full-screen viewer.
        mPublishAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (mImageList.get(position).equals("")) {
                addGoodsImage();
            } else {
               // The viewer gets the paths without the tile; because the tile is last, the tapped
               // grid position still indexes the same image in this list.
               List<String>list = new ArrayList<>();
                for (int i = 0; i < mImageList.size(); i++) {
                    if (!mImageList.get(i).equals("")){
                        list.add(mImageList.get(i));
                    }
                }
                Intent intent = new Intent( mContext, PhotoViewActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putStringArrayListExtra("dataBean",(ArrayList<String>) list);
                startActivity(intent);
            }
        });
    }
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.save_btn:
                    // Ignores a second tap on save that comes too soon after the first, as decided
                    // by ButtonUtils.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        String adverContent = advercontentView.getText().toString();
                        String adverName = editNameView.getText().toString();
                        String addressStr = addressView.getText().toString();
                        // Checks run in order: name, then address, then media. The address check
                        // treats the literal prompt text as meaning no region was picked.
                        if (TextUtils.isEmpty(adverName)) {
                            shortToast("请输入供应货品");
                        } else if (addressStr.equals("点击选择产地地址")) {
                            shortToast("请选择产地地址");
                        }
                        else if (isimgvod==0) {
                            shortToast("请上传图片或视频");
                        } else if (isimgvod==1) {
                            // Images are still local, so they are uploaded first; addAdver is
                            // called later, from the last upload callback.
                            getOssSign();
                        }else if (isimgvod==2) {
                            // The video is already on the cloud, so the listing is posted at once
                            // with its URLs.
                            addAdver();
                        }
                    }
                    break;
                case R.id.address_view:
                    // The picker config, showing eight visible rows, is rebuilt and the selection
                    // listener replaced on every tap.
                    CityConfig cityConfig = new CityConfig.Builder().visibleItemsCount(8).build();
                    mPicker.setConfig(cityConfig);
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            // Names are joined with no separator, so province "P", city "C" and
                            // district "D" give "PCD".
                            addressView.setText(province.getName()+city.getName()+district.getName());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    mPicker.showCityPicker();
                    break;
                case R.id.video_add_view:
                    // The dialog reports 1 for video and 2 for images.
                    new SelectTypeDialog(mContext,"发布视频","发布图片", new SelectTypeDialog.SelectInterface() {
                        @Override
                        public void backDate(int type) {
                            if (type==1){
                                addGoodsVideo();
                            }else if (type==2){
                                addGoodsImage();
                            }
                        }
                    }).show();


                    break;
                case R.id.video_cloer_view:
                    // Drops the chosen video: the add button returns, the preview hides, both URLs
                    // are cleared and the mode goes back to 0, so save asks for media again.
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
     * Builds the listing payload from the current mode; fields that do not belong to that mode are
     * sent as empty strings.
     */
    private void addAdver() {
        String adverContent = advercontentView.getText().toString();
        String adverName = editNameView.getText().toString();
        String addressStr = addressView.getText().toString();
        String images="";
        String video="";
        String videoface="";
        if (isimgvod==1) {
            String url="";
            // Joins URLs in loadList order, e.g. "a,b,c". The substring drops the trailing comma.
            // For that, loadList must hold at least one entry when isimgvod is 1.
            for (int i = 0; i <loadList.size() ; i++) {
                url=url+loadList.get(i).getUrlStr()+",";
            }
            images=url.substring(0,url.length()-1);
        }else if (isimgvod==2){
            videoface=mCoverPath;
            video=mVideoPath;
        }

        ContentApi.addAdver(mContext, 1, adverContent, isimgvod, images, video, videoface, addressStr, adverName, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String msg) {
                // Only the error code is read first; the full AddAdverInfo is parsed only on
                // success.
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    AddAdverInfo info = JSONObject.parseObject(result, AddAdverInfo.class);
                    mAdid = info.getResult().getAdid();
                    // Status 0 from the dialog opens the user's listings; any other status opens
                    // PublishSureActivity with the new id. Both paths finish this screen.
                    new PublishSureOneDialog(mContext,mAdid,
                            new PublishSureOneDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm(int status) {
                                    if (status==0){
                                        goActivity(MyPublishActivity.class);
                                        finish();
                                    }else {
                                        Bundle bundle=new Bundle();
                                        bundle.putString("adid",mAdid);
                                        goActivity(PublishSureActivity.class,bundle);
                                        finish();

                                    }

                                }
                            }).show();
                    // Closes the loading dialog that getOssSign opened before the image uploads.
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
        // Removes the add tile so that mImageList holds only real paths; its size then drives the
        // signature request, the file names and the completion count.
        int indexOf = mImageList.indexOf("");
        if (mImageList.contains("")) {
            mImageList.remove(indexOf);
        }
        // Both lists are reset so a repeated save starts counting uploads from zero.
        urlList.clear();
        loadList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            LoadImageInfo info=new LoadImageInfo();
            info.setImgaeStr(mImageList.get(i));
            loadList.add(info);
        }
        // One generated remote file name per image, index-aligned with mImageList.
        List<String> fileNames = Utils.uploadFileName(mContext, mImageList.size());
        // Asks the server for as many upload signatures as there are images.
        ContentApi.getOssSign(mContext, mImageList.size(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    OssSignInfo info = JSONObject.parseObject(result, OssSignInfo.class);

                    // Shown once before all uploads start. It is closed when addAdver answers or an
                    // upload fails.
                    showDialog("");
                    // Index i ties signature i, generated name i and local path i together; the
                    // number of returned signatures bounds the loop.
                    for (int i = 0; i < info.getResult().size(); i++) {
                        uploadImage(info.getResult().get(i), fileNames.get(i), mImageList.get(i));
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * orgImage receives the generated remote name and fileImage the local path, in the order
     * getOssSign passes them.
     */
    private void uploadImage(OssSignInfo.ResultBean result, String orgImage, String fileImage) {
        AliyunUploadFile uploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String url) {
                // Each success adds one URL to urlList, so the count grows by one per finished
                // file whatever the finishing order.
                urlList.add(url);
                // Results are matched back by local path, so loadList keeps the grid order however
                // the uploads finish.
                for (int i = 0; i < loadList.size(); i++) {
                    if (loadList.get(i).getImgaeStr().equals(fileImage)){
                        loadList.get(i).setUrlStr(url);
                    }
                }
                // The listing is posted once, when the count reaches the image total; with three
                // images only the third success calls addAdver. If any upload fails, the count
                // never reaches the total and nothing is posted.
                if (urlList.size() == mImageList.size()) {
                    addAdver();
                }
            }

            @Override
            public void Uploaddefeated(String message) {
                // A failed upload closes the loading dialog and shows the uploader's message.
                closeDialog();
                shortToast(message);
            }
        });
        uploadFile.UploadFile(mContext, result, orgImage, fileImage);
    }

    /**
     * 上传视频
     */
    private void addGoodsVideo() {
        // Opens the record screen, then installs a static callback that the editor calls with the
        // cover, local video path, upload signature and duration.
        startActivity(new Intent(mContext, TCVideoRecordActivity.class));
        TCVideoEditerActivity.setInterface(new TCVideoEditerActivity.OnBackUrl() {

            @Override
            public void onBackUrl(String coverPath, String videoPath, String signature, double duration) {
                // Shows a placeholder cover while the upload runs; the real cover replaces it in
                // onPublishComplete.
                Glide.with((Activity) mContext).load(R.mipmap.load_video).error(R.mipmap.qunongt).into(videoCoverView);
                // Starts the cloud upload using the signature handed over by the editor.
                startPublish(videoPath, coverPath, signature);
                // The play and close icons stay hidden until the upload succeeds or resetSaveBtn
                // restores the close icon.
                videoPlayView.setVisibility(View.GONE);
                videoAddView.setVisibility(View.GONE);
                videoImageLayout.setVisibility(View.VISIBLE);
                videoCloerView.setVisibility(View.GONE);
                // Save stays disabled with "uploading" text until onPublishComplete or a failed
                // start re-enables it.
                saveBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_2_20dp));
                saveBtn.setTextColor(getResources().getColor(R.color.color_999999));
                saveBtn.setText("正在上传视频");
                saveBtn.setEnabled(false);
            }
        });
    }

    /**
     * 上传图片
     */
    private void addGoodsImage() {
        // An empty grid allows nine picks. Otherwise the list holds the images plus the tile, so
        // 10 minus the size leaves room up to nine: three images plus the tile gives size 4 and
        // six more.
        int maxPic;
        if (mImageList.size() == 0) {
            maxPic = 9;
        } else {
            maxPic = 10 - mImageList.size();
        }
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(maxPic)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, 8);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8:
                if (data != null) {
                    // Paths chosen in the picker, returned under "selectItems".
                    List<String> selectPaths = data.getStringArrayListExtra("selectItems");
                    if (selectPaths.size() == 0) {
                        return;
                    }
                    // Drops the trailing tile so new paths are appended before it.
                    if (mImageList.size()!=0){
                        if (mImageList.get(mImageList.size()-1).equals("")) {
                            mImageList.remove(mImageList.size() - 1);
                        }
                    }
                    for (int i = 0; i < selectPaths.size(); i++) {
                        // Paths that no longer exist on disk are skipped, with a toast for each
                        // one.
                        if (Utils.isPathExist(selectPaths.get(i))) {
                            mImageList.add(selectPaths.get(i));
                        } else {
                            shortToast("无效图片,请重新选择");
                        }
                    }
                    // The tile is re-added only while the list has fewer than nine entries, so six
                    // images plus three picks make nine and leave no tile.
                    if (mImageList.size()<9&&!mImageList.contains("")){
                        mImageList.add("");
                    }
                    // Entering image mode hides the video area, so images and video cannot both be
                    // attached.
                    isimgvod=1;
                    rvView.setVisibility(View.VISIBLE);
                    mPublishAdapter.setNewData(mImageList);
                    videoLayout.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * 创建腾讯云点播
     */
    private void startPublish(String videoPath, String coverPath, String signature) {
        // Posted to mHandler, so the upload starts after the current callback returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPublish == null) {
                    // The uploader is bound to the user id held by TCUserMgr.
                    mVideoPublish = new TXUGCPublish(mContext, TCUserMgr.getInstance().getUserId());
                }
                mVideoPublish.setListener(PublishPlaceActivity.this);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = signature;
                param.videoPath = videoPath;
                param.coverPath = coverPath;
                // A non-zero return means the upload did not start; the code is shown and the save
                // button is turned back on.
                int ret = mVideoPublish.publishVideo(param);
                if (ret != 0) {
                    Toast.makeText(mContext, "发布失败，错误码：" + ret, Toast.LENGTH_SHORT).show();
                    resetSaveBtn();
                }
                // The listener shows the upload-failed toast when NetworkUtil calls
                // onNetworkAvailable.
                NetworkUtil.getInstance(mContext).setNetchangeListener(new NetworkUtil.NetchangeListener() {
                    @Override
                    public void onNetworkAvailable() {
                        shortToast("网络连接断开，视频上传失败");
                    }
                });
                if (!mNetReceiverRegistered) {
                    NetworkUtil.getInstance(mContext).registerNetChangeReceiver();
                    mNetReceiverRegistered = true;
                }

            }
        });
    }


    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Percent done, computed in long before the cast: 512 of 2048 bytes gives 51200 / 2048 =
        // 25.
        int progressLen = (int) (uploadBytes * 100 / totalBytes);
        progressbar.setProgress(progressLen);
        // The bar is hidden once the upload reaches 100 percent.
        if (progressLen == 100) {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        LogReport.getInstance().reportPublishVideo(result);
        // On success the mode becomes 2 and the remote cover and video URLs are kept for addAdver;
        // the preview gets its play and close icons and save is turned back on.
        if (result.retCode == 0) {
            isimgvod =2;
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
            // Connection failures are recognised by the exception class name inside descMsg and
            // get a fixed network message; any other failure shows descMsg as it is.
            if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                shortToast("网络连接断开，视频上传失败");
            } else {
                shortToast(result.descMsg);
            }
            // The mode is left as it was, so without a finished video a later save still asks for
            // media.
            resetSaveBtn();
        }

    }

    /**
     * Turns save back on and shows the video close icon so the user can discard the failed video.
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
        // Clears the network listener set in startPublish and resets the flag.
        if (mNetReceiverRegistered) {
            NetworkUtil.getInstance(mContext).setNetchangeListener(null);
            mNetReceiverRegistered = false;
        }
        // Replaces the static editor callback so it no longer refers to this activity.
        TCVideoEditerActivity.setInterface(NO_BACK_URL);
        super.onDestroy();
    }


    /**
     * Drag-to-reorder for the image grid; swiping is turned off.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid allows dragging in all four directions, any other layout only up and down;
            // the swipe flags are zero in both cases.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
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
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // The "" add tile neither moves nor is passed, so it stays last.
            if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Adjacent swaps shift every item in between by one place. Moving from 0 to 2 swaps
            // (0,1) then (1,2), so [a,b,c] becomes [b,c,a].
            if (fromPosition < toPosition) {//分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }

            // The adapter is told about the move after the list has changed, so its positions
            // match mImageList.
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts on long press, with no separate drag handle needed.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Greys the item while it is dragged; clearView sets it back to white.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }
    }

    /**
     * Asks the server for a VIP order, copies the returned WeChat payment fields into a PayReq,
     * sends it to WeChat and then closes this screen.
     */
    private void buyVip(String orderid,int vipid) {
        ContentApi.buyVip(mContext, orderid, vipid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    BuyVipInfo info = JSONObject.parseObject(result, BuyVipInfo.class);
                    // The API is created with a null app id and then registered with the literal
                    // id before sendReq is called.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null);
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                    String appid = info.getResult().getWxConfig().getAppid();
                    String partnerid = info.getResult().getWxConfig().getPartnerid();
                    String prepayid = info.getResult().getWxConfig().getPrepayid();
                    String pkg = info.getResult().getWxConfig().getPkg();
                    String noncestr = info.getResult().getWxConfig().getNoncestr();
                    String timestamp = info.getResult().getWxConfig().getTimestamp();
                    String sign = info.getResult().getWxConfig().getSign();

                    // Each PayReq field is copied unchanged from the server's wxConfig, including
                    // the server-computed sign.
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.packageValue = pkg;
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.sign = sign;
                    iwxapi.sendReq(request);
                    // The screen closes right after sending the request; this class does not wait
                    // for the payment result.
                    finish();
                } else {
                    // A non-zero error code shows the server message and keeps the screen open.
                    Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                return null;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
