/*
 * Form screen for creating a vehicle waybill. It collects ten text fields, a consignment toggle
 * and up to three voucher images shown in a three-column grid. The image list keeps local paths
 * and uses an empty string as the trailing "add" tile, which the grid click handlers, the picker
 * result and validation all depend on. On submit, savaReleases validates the form, uploads the
 * images through UploadImageUtil and, only when that succeeds, calls deliverin. deliverin posts
 * the fields and comma-joined image URLs through ContentV1Api.deliverin and closes the screen when
 * the server reports error 0.
 */
package com.example.fiveseasons.activity.carBill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class AddCarBillActivity extends AppActivity {
    @BindView(R.id.edit_view_1)
    EditText editView1;
    @BindView(R.id.edit_view_2)
    EditText editView2;
    @BindView(R.id.edit_view_3)
    EditText editView3;
    @BindView(R.id.edit_view_4)
    EditText editView4;
    @BindView(R.id.edit_view_5)
    EditText editView5;
    @BindView(R.id.edit_view_6)
    EditText editView6;
    @BindView(R.id.edit_view_7)
    EditText editView7;
    @BindView(R.id.edit_view_8)
    EditText editView8;
    @BindView(R.id.edit_view_9)
    EditText editView9;
    @BindView(R.id.edit_view_10)
    EditText editView10;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.isconsig)
    ImageView isconsigView;
    @BindView(R.id.add_btn)
    Button addBtn;
    private PublishAdapter mPublishAdapter;
    /**
     * Consignment flag, only ever 0 or 1, toggled by the isconsig image and sent as the string "0"
     * or "1".
     */
    private int isconsig=0;
    /**
     * Read from the "usernumber" launch extra, defaulting to an empty string, and passed through
     * to the submit call.
     */
    private String saleusernumber;
    private String manid;
    /**
     * Upload results returned by UploadImageUtil; cleared and refilled on each successful upload
     * before deliverin reads it.
     */
    private List<LoadImageInfo> loadList=new ArrayList<>();
    /**
     * Local image paths plus at most one "" placeholder, which is always kept as the last element;
     * this list backs the grid and is handed to the uploader.
     */
    private List<String> mImageList = new ArrayList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle.
        Bundle bundle = getIntent().getExtras();
        saleusernumber = bundle.getString("usernumber","");
        initView();
        setListener();
    }

    private void initView() {
        setTopTitle("新建走车单", true);
        setFinishBtn();
        setTopBlackBg(true);
        // Starts with only the placeholder, so the grid first shows a single add tile.
        mImageList.add("");
        //九宫格
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        mPublishAdapter.setNewData(mImageList);

        addBtn.setOnClickListener(onClickListener);
        isconsigView.setOnClickListener(onClickListener);
    }
    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing any tile brings the placeholder back at the end if it was missing; for
                // example, a full [a, b, c] with b removed becomes [a, c, ""].
                if (view.getId() == R.id.video_cloer_view) {
                    mImageList.remove(position);
                    if (!mImageList.contains("")) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                }
            }
        });
        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the placeholder opens the picker; tapping an image opens the preview.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The placeholder is dropped from the preview list. Because it is always last,
                    // the tapped position still indexes the same image in this filtered list.
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            imageList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean",(ArrayList)imageList);
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Checks run in a fixed order and stop at the first failure with its own toast; the first,
     * second, seventh and eighth fields are not checked, so they may be empty.
     */
    private void savaReleases() {  // 点击确定提交

        String globalid = editView1.getText().toString();
        String rcompany = editView2.getText().toString();
        String rperson = editView3.getText().toString();
        String rphone = editView4.getText().toString();
        String carnumber = editView5.getText().toString();
        String driver  = editView6.getText().toString();
        String drivertel  = editView7.getText().toString();
        String drivercard  = editView8.getText().toString();
        String goodsname  = editView9.getText().toString();
        String roadname  = editView10.getText().toString();
        // A list holding only the placeholder means no voucher image has been picked.
        if (mImageList.size() == 1 && mImageList.get(0).equals("")) {
            shortToast("请选择走车单凭证");
            return;
        } else if(TextUtils.isEmpty(rperson)){
            shortToast("请输入货主姓名");
            return;
        } else if(TextUtils.isEmpty(rphone)){
            shortToast("请输入货主电话");
            return;
        } else if(TextUtils.isEmpty(carnumber)){
            shortToast("请输入车牌号");
            return;
        } else if(TextUtils.isEmpty(driver)){
            shortToast("请输入司机电话");
            return;
        } else if(TextUtils.isEmpty(goodsname)){
            shortToast("请输入货品名称");
            return;
        } else if(TextUtils.isEmpty(roadname)) {
            shortToast("请输入车次");
            return;
        }

        // Status 0 means the upload failed. Any other status stores the uploaded entries and
        // submits the form, so deliverin never runs without a completed upload.
        UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int status, List<LoadImageInfo> locallist) {
                if (status == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    loadList.clear();
                    loadList.addAll(locallist);
                    deliverin();
                }
            }
        });
        // The progress dialog stays open across the upload and the submit, and is closed on upload
        // failure or in the server response handler.
        showDialog("");
        uploadImageUtil.getOssSign("manifest");
    }
    private void deliverin() {  // 点击确定提交
        // Fields are read again here rather than passed in, so this method submits whatever the
        // inputs hold when the upload finishes.
        String globalid = editView1.getText().toString();
        String rcompany = editView2.getText().toString();
        String rperson = editView3.getText().toString();
        String rphone = editView4.getText().toString();
        String carnumber = editView5.getText().toString();
        String driver  = editView6.getText().toString();
        String drivertel  = editView7.getText().toString();
        String drivercard  = editView8.getText().toString();
        String goodsname  = editView9.getText().toString();
        String roadname  = editView10.getText().toString();
        String adver= getAdverimglist();
        // The consignment flag goes as "0" or "1"; the image URLs go as a single comma-separated
        // string.
        ContentV1Api.deliverin(mContext, globalid, rcompany, isconsig+"", rperson, rphone, carnumber, driver, drivertel, drivercard, goodsname, roadname, adver,saleusernumber,manid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String Url) {
                // Error code 0 shows a saved message and closes the screen; any other code shows
                // the server's message and keeps the form open.
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("已保存");
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                closeDialog();
                return null;
            }
        });

    }

    /**
     * Joins upload URLs with commas and then cuts the final comma; for example, u1 and u2 become
     * "u1,u2," and then "u1,u2".
     */
    private String getAdverimglist() {
        String adver = "";
        for (int i = 0; i <loadList.size(); i++) {
            String str = loadList.get(i).getUrlStr();
            adver += (str + ",");
        }
        adver = adver.substring(0, adver.length() - 1);

        return adver;
    }

    private void addGoodsImage() {
        // The picker is opened only from the placeholder, so the size includes it and 4 minus the
        // size leaves room for three images in total. Placeholder alone gives 3; one image plus
        // the placeholder gives 2.
        int maxCount = 0;
        if (mImageList.size() == 0) {
            maxCount = 3;
        } else {
            maxCount = 4 - mImageList.size();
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
        return R.layout.activity_add_car_bill;
    }
   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image picker (request code 8) are handled, and only when they
        // carry data.
        if (requestCode == 8) {
            if (data != null) {

                        List<String> Selemgs = data.getStringArrayListExtra("selectItems");
                        if (Selemgs.size() == 0) {
                            return;
                        }
                        // The trailing placeholder is removed before new paths are appended, so it
                        // can be added back at the end.
                        if (mImageList.size() != 0 && mImageList.get(mImageList.size() - 1).equals("")) {
                            mImageList.remove(mImageList.size() - 1);
                        }
                        for (int i = 0; i < Selemgs.size(); i++) {
                            // Paths that do not exist on disk are skipped with a toast, so fewer
                            // images than were selected may be added.
                            if (Utils.isPathExist(Selemgs.get(i))) {
                                mImageList.add(Selemgs.get(i));
                            } else {
                                shortToast("无效图片,请重新选择");
                            }
                        }
                        // The placeholder comes back only while there are fewer than three
                        // entries. Picking two images gives [a, b, ""]; picking three gives [a, b,
                        // c] with no add tile.
                        if (mImageList.size() < 3 && !mImageList.contains("")) {
                            mImageList.add("");
                        }
                        rvView.setVisibility(View.VISIBLE);
                        mPublishAdapter.setNewData(mImageList);
                    }
          }
        }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_btn:
                    // Submission runs only when ButtonUtils.isFastDoubleClick2 returns false for
                    // this button id.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.add_btn)) {
                        savaReleases();

                    }
                    break;
                case R.id.isconsig:
                    // Flips the flag between 0 and 1 and swaps the drawable to match, so the icon
                    // always shows the value that will be submitted.
                    if(isconsig==0){
                        isconsig=1;
                        isconsigView.setBackground(getResources().getDrawable(R.mipmap.xsan));
                    }else{
                        isconsig=0;
                        isconsigView.setBackground(getResources().getDrawable(R.mipmap.ycan));
                    }
                    break;

            }
        }

    };


}
