/*
 * Form for recording a debt: customer, date, amount, remark and one or more voucher images. The
 * images live in localMedia, where an empty string marks the "add" tile and always sits at the end
 * of the list. On save, each image is classified by whether its path contains "http". Remote
 * entries go straight into urlList, while local files are uploaded to OSS after a signature
 * request. addRecord joins urlList into a comma list and posts the record. On success a dialog
 * offers to reset the form or share a snapshot of shareView to WeChat.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.adapter.PublishRecordAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.AddRecordDialog;
import com.example.fiveseasons.dialog.ChoiceDateDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ImageLoadInfo;
import com.example.fiveseasons.entity.OssSignInfo;
import com.example.fiveseasons.oss.AliyunUploadFile;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.utils.WxShareUtils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AddRecordActivity extends AppActivity {
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.select_date_view)
    TextView dateView;
    @BindView(R.id.debt_price_view)
    EditText debtPriceView;
    @BindView(R.id.remark_view)
    EditText remarkView;
    @BindView(R.id.image_rv_view)
    RecyclerView imageRvView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.user_layout)
    LinearLayout userLayout;
    @BindView(R.id.select_data_view)
    LinearLayout selectDataView;
    @BindView(R.id.share_view)
    ImageView shareView;
    /**
     * linkUserId, userName, mPhone and headimg come from MailListActivity's result. linkUserId
     * being empty is what save treats as "no customer chosen".
     */
    private String userName, headimg, mPhone, linkUserId;
    private PublishRecordAdapter mPublishAdapter;
    /**
     * urlList collects remote image URLs for the current save and is cleared when a save is
     * rejected or the form is reset.
     */
    private List<String> fileUrl = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Paths shown in the image grid: local file paths, remote URLs, and at most one trailing ""
     * that the adapter renders as the add tile.
     */
    private List<String> localMedia = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    private void initView() {
        setTopTitle("记一笔", true);
        setFinishBtn();
        /*图片*/
        imageRvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishRecordAdapter(R.layout.item_published_grida, null);
        imageRvView.setAdapter(mPublishAdapter);
        // Starts with only the placeholder, so the grid first shows a single add tile.
        localMedia.add("");
        mPublishAdapter.setNewData(localMedia);

        saveBtn.setOnClickListener(onClickListener);
        userLayout.setOnClickListener(onClickListener);
        selectDataView.setOnClickListener(onClickListener);
        remarkView.setOnClickListener(onClickListener);
        // Defaults the debt date to today, as formatted by DateUtils.getNowDate2; the date dialog
        // can replace it.
        dateView.setText(DateUtils.getNowDate2());

    }

    private void setListener() {
        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the placeholder opens the image picker. Any other tile opens the viewer
                // with the placeholder stripped out. Because the placeholder is always last,
                // position still indexes the same image in pathList.
                if (localMedia.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    List<String> pathList = new ArrayList<>();
                    pathList.addAll(localMedia);
                    pathList.remove("");
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) pathList);
                    startActivity(intent);
                }
            }
        });

        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.video_cloer_view:
                        // Removes the closed image and re-adds the placeholder when it is missing,
                        // so the user can pick a replacement.
                        localMedia.remove(position);
                        if (!localMedia.contains("")) {
                            localMedia.add("");
                        }
                        mPublishAdapter.setNewData(localMedia);
                        break;
                }
            }
        });
    }


    /**
     * Repeats the customer and amount checks because it is also reached from upload callbacks,
     * after the button handler has already run.
     */
    private void addRecord() {
        String debtDate = dateView.getText().toString();
        String debtPrice = debtPriceView.getText().toString();
        if (TextUtils.isEmpty(linkUserId)) {
            shortToast("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(debtPrice)) {
            shortToast("请输入欠款金额");
            return;
        }
        // Joins non-empty URLs with commas and trims the trailing one; for example, ["a", "b"]
        // builds "a,b," and then becomes "a,b". An empty result means no image reached urlList.
        String images = "";
        for (int i = 0; i < urlList.size(); i++) {
            if (!urlList.get(i).equals("")) {
                images = images + urlList.get(i) + ",";
            }
        }
        if (images.length() != 0) {
            images = images.substring(0, images.length() - 1);
        }
        if (images.length() == 0) {
            shortToast("请上传凭证");
            return;
        }
        String remark = remarkView.getText().toString();
        ContentApi.addRecord(mContext, linkUserId, userName, debtDate, debtPrice, images, remark, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    closeDialog();
                    //分享
                    new AddRecordDialog(mContext, headimg, userName, mPhone, debtPrice, debtDate, new AddRecordDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(int type) {
                            switch (type) {
                                case 0:
                                    cleanView();
                                    break;
                                case 2:
                                    try {
                                        View view = shareView;
                                        view.setDrawingCacheEnabled(true);
                                        view.buildDrawingCache();
                                        // Copies the drawing cache into a new bitmap before the
                                        // cache is turned off below, so the shared image does not
                                        // depend on that cache. shareView holds the last picked
                                        // image, loaded by Glide in onActivityResult.
                                        Bitmap screenShoot = Bitmap.createBitmap(view.getDrawingCache());
                                        WxShareUtils.shareImage(mContext, screenShoot, 0);
                                        view.setDrawingCacheEnabled(false);
                                        cleanView();
                                    } catch (Exception e) {

                                    }
                                    break;
                            }
                        }
                    }).show();

                } else {
                    // On a rejected save, the collected URLs are dropped so the next attempt
                    // rebuilds them. The placeholder that save removed is restored when fewer than
                    // two entries remain.
                    urlList.clear();
                    if (localMedia.size() < 2) {
                        if (!localMedia.contains("")) {
                            localMedia.add("");
                        }
                    }
                    shortToast(dataBean.getMsg());
                }
                closeDialog();
                return null;
            }
        });
    }

    private void addGoodsImage() {
        int maxCount;
        // Computes how many images the picker may return. With only the placeholder present (size
        // 1), 2 - 1 allows one more.
        if (localMedia.size() == 0) {
            maxCount = 1;
        } else {
            maxCount = 2 - localMedia.size();
        }

        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(maxCount)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, 8);
    }


    @Override
    protected int getContentView() {
        return R.layout.fragmengt_record;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.select_data_view:
                    new ChoiceDateDialog(mContext, new ChoiceDateDialog.ChoiceDateInter() {
                        @Override
                        public void backDate(String result) {
                            dateView.setText(result);
                        }
                    }).show();
                    break;
                case R.id.save_btn:
                    String debtDate = dateView.getText().toString();
                    String debtPrice = debtPriceView.getText().toString();
                    if (TextUtils.isEmpty(linkUserId)) {
                        shortToast("请选择客户");
                        return;
                    }
                    if (TextUtils.isEmpty(debtPrice)) {
                        shortToast("请输入欠款金额");
                        return;
                    }

                    // A list holding only the placeholder has no real image, so the save is
                    // refused.
                    if (localMedia.contains("") && localMedia.size() == 1) {
                        shortToast("请上传凭证");
                        return;
                    }
                    // The placeholder is removed first so it is not counted as a local file below
                    // or sent as an upload. On success cleanView puts it back.
                    localMedia.remove("");
                    showDialog("");
                    int num = 0;
                    for (int i = 0; i < localMedia.size(); i++) {
                        if (localMedia.get(i).contains("http")) {
                            num++;
                        }
                    }
                    if (num == localMedia.size()) {
                        urlList.addAll(localMedia);
                        addRecord();
                    } else {
                        // In the mixed case, remote entries are collected directly and each
                        // non-empty local path starts its own signature and upload. Each
                        // successful upload calls addRecord with whatever urlList holds at that
                        // moment.
                        for (int i = 0; i < localMedia.size(); i++) {
                            if (localMedia.get(i).contains("http")) {
                                urlList.add(localMedia.get(i));
                            } else {
                                if (!TextUtils.isEmpty(localMedia.get(i))) {
                                    getOssSign(localMedia.get(i));
                                }
                            }
                        }
                    }
                    break;
                case R.id.user_layout:
                    Intent intent = new Intent(mContext, MailListActivity.class);
                    intent.putExtra("type", 1);
                    // MailListActivity is opened with type 1; its reply is recognised in
                    // onActivityResult by result code 3.
                    startActivityForResult(intent, 1);
                    break;
            }
        }
    };

    /**
     * Alternative upload path through the app's own server. The record is posted only once urlList
     * has as many entries as localMedia. localMedia is then replaced with the uploaded URLs, plus
     * a placeholder while there are fewer than five.
     */
    private void upLoadImg(String imgPath) {
        ContentApi.upLoadImgOther2(mContext, imgPath, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    ImageLoadInfo imageLoadInfo = JSONObject.parseObject(result, ImageLoadInfo.class);
                    // The final URL is the server's base URL concatenated with the returned file
                    // name.
                    String url = imageLoadInfo.getResult().getImgurl() + imageLoadInfo.getResult().getImgflie();
                    urlList.add(url);
                    if (urlList.size() == localMedia.size()) {
                        addRecord();
                        localMedia.clear();
                        localMedia.addAll(urlList);
                        if (localMedia.size() < 5) {
                            if (!localMedia.contains("")) {
                                localMedia.add("");
                            }
                        }
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying code 3 is treated as a customer selection, whatever the request
        // code.
        if (resultCode == 3) {
            // The id arrives as an int and is stored as a string. A missing id becomes "0", which
            // still passes the empty check in save.
            linkUserId = data.getIntExtra("id", 0) + "";
            userName = data.getStringExtra("name");
            mPhone = data.getStringExtra("phone");
            headimg = data.getStringExtra("headimg");
            userNameView.setText(userName);
            userNameView.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (requestCode == 8 && data != null) {
            ArrayList<String> picList = data.getStringArrayListExtra("selectItems");
            // The placeholder is removed before new paths are appended, and is restored only if
            // the list ends up empty. After a successful pick, the grid therefore shows no add
            // tile.
            localMedia.remove("");
            for (int i = 0; i < picList.size(); i++) {
                // Paths that no longer point to an existing file are skipped with a toast instead
                // of being added.
                if (Utils.isPathExist(picList.get(i))) {
                    localMedia.add(picList.get(i));
                    // Each valid image is also loaded into shareView, so the last one picked is
                    // what the share option captures.
                    Glide.with(mContext).load(picList.get(i)).error(R.mipmap.pspz).into(shareView);
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            if (localMedia.size() < 1) {
                localMedia.add("");
            }
            mPublishAdapter.setNewData(localMedia);
        }
    }

    /**
     * Restores the initial form: one placeholder tile, no collected URLs, no customer, today's
     * date and empty amount and remark. The next save therefore again requires a customer.
     */
    private void cleanView() {
        localMedia.clear();
        localMedia.add("");
        mPublishAdapter.setNewData(localMedia);
        urlList.clear();
        linkUserId = "";
        userNameView.setText("选择客户");
        dateView.setText(DateUtils.getNowDate2());
        debtPriceView.setText("");
        remarkView.setText("");
    }


    /**
     * Fetches an OSS upload signature with type 1, then uploads filePath under a name from
     * Utils.uploadFileName2. Each failure closes the progress dialog and shows a message, while
     * success appends the URL and tries to post the record.
     */
    private void getOssSign(final String filePath) {
        ContentApi.getOssSign(mContext, 1, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    OssSignInfo signInfo = JSONObject.parseObject(result, OssSignInfo.class);
                    AliyunUploadFile aliyunUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String url) {
                            urlList.add(url);
                            addRecord();
                        }

                        @Override
                        public void Uploaddefeated(String info) {
                            closeDialog();
                            shortToast(info);
                        }
                    });
                    List<String> areaList = Utils.uploadFileName2(mContext, 1);
                    // Uses the first generated name as the object key for this single file.
                    String fileName = areaList.get(0);
                    aliyunUploadFile.UploadFile(mContext, signInfo.getResult().get(0), fileName, filePath);
                } else {
                    closeDialog();
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

}
