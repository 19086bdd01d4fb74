/*
 * Collects a name, an ID number and three photos (ID front, ID back and business licence) for
 * real-name verification, then submits them. Each image tile opens a single-image picker whose
 * request code (1, 2 or 3) tells onActivityResult which local path and preview to fill. On submit,
 * every field is first checked as non-empty. The three files are then uploaded one after another,
 * each with a fresh upload signature. Only when the third upload succeeds is the certification
 * request sent with the returned URLs. A progress dialog covers the whole chain and is closed on
 * any failure or when certification answers.
 */
package com.example.fiveseasons.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.OssSignInfo;
import com.example.fiveseasons.oss.AliyunUploadFile;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class RealAttestationActivity extends AppActivity {
    @BindView(R.id.idcername)
    EditText idcerNameView;
    @BindView(R.id.idcernumber)
    EditText idcerNumberView;
    @BindView(R.id.sfz_1_view)
    ImageView sfzView1;
    @BindView(R.id.sfz_2_view)
    ImageView sfzView2;
    @BindView(R.id.yyzz_view)
    ImageView yyzzView;
    @BindView(R.id.send_btn)
    Button sendBtn;

    /**
     * These hold the remote URLs returned by the uploads. They are filled in chain order and read
     * only once the last upload finishes.
     */
    private String idcerimgjust;
    private String idcerimgback;
    private String licenses;
    /**
     * These hold the local paths the user picked. saveInfo treats a non-empty value as a chosen
     * photo.
     */
    private String sfz1Url;
    private String sfz2Url;
    private String yyzzUrl;
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView(){
        setTopTitle("实名认证", true);
        setFinishBtn();

        sendBtn.setOnClickListener(onClickListener);
        sfzView1.setOnClickListener(onClickListener);
        sfzView2.setOnClickListener(onClickListener);
        yyzzView.setOnClickListener(onClickListener);

    }

    /**
     * One listener serves all four clickable views and dispatches on view id. The three tile ids
     * map to picker types 1, 2 and 3.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.send_btn:
                    saveInfo();

                    break;
                case R.id.sfz_1_view:
                    imagePicker(1);
                    break;
                case R.id.sfz_2_view:
                    imagePicker(2);
                    break;
                case R.id.yyzz_view:
                    imagePicker(3);
                    break;
            }
        }
    };

    private void saveInfo(){
        String idcername = idcerNameView.getText().toString();
        String idcernumber = idcerNumberView.getText().toString();
        // Checks run in on-screen order and stop at the first empty value, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(idcername)) {
            shortToast("请输入身份证姓名");
            return;
        }
        if (TextUtils.isEmpty(idcernumber)) {
            shortToast("请输入身份号");
            return;
        }
        if (TextUtils.isEmpty(sfz1Url)) {
            shortToast("请选择身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(sfz2Url)) {
            shortToast("请选择身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(yyzzUrl)) {
            shortToast("请选择营业执照照片");
            return;
        }
        showDialog("");
        // Starts the upload chain with the front photo. The back and licence uploads follow from
        // its success callback, not from here.
        upLoadSfz1(sfz1Url,1);
    }

    //选择图片
    private void imagePicker(int type){
        // The type becomes the request code, so it must stay in step with the cases in
        // onActivityResult and getImagePicker.
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(1)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, type);//type为回调onActivityResult的RequestCode
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling depends only on requestCode and a non-null data; resultCode is not inspected.
        if (requestCode == 1 && data != null) {
            getImagePicker(1,data);
        }else if (requestCode == 2 && data != null) {
            getImagePicker(2,data);
        }else if (requestCode == 3 && data != null) {
            getImagePicker(3,data);
        }

    }

    private void getImagePicker(int type, Intent data){
        // The picker returns paths under "selectItems". With a max count of 1, only the first
        // entry is used.
        List<String> mSelectImageList = data.getStringArrayListExtra("selectItems");
        if (mSelectImageList.size()==0){
            shortToast("无效图片,请重新选择");
            return;
        }
        // A path that does not exist on disk is rejected, which leaves the previous choice and its
        // preview untouched.
        boolean isSuccess= Utils.isPathExist(mSelectImageList.get(0));
        if (isSuccess){
            if (type==1){
                sfz1Url = mSelectImageList.get(0);
                // The path is stored before loading. If Glide cannot load the file, the error
                // drawable shows in place of the photo.
                Glide.with(mContext).load(new File(mSelectImageList.get(0))).error(R.mipmap.sfzzm).into(sfzView1);
            }else if(type==2){
                sfz2Url = mSelectImageList.get(0);
                Glide.with(mContext).load(new File(mSelectImageList.get(0))).error(R.mipmap.sfzfm).into(sfzView2);
            }else if (type==3){
                yyzzUrl = mSelectImageList.get(0);
                Glide.with(mContext).load(new File(mSelectImageList.get(0))).error(R.mipmap.scyyzz).into(yyzzView);
            }
        }else{
            shortToast("无效图片,请重新选择");
        }
    }

    //获取oss配置，上传身份证
    private void upLoadSfz1(final String imgUrl, final int type){
        // Each call requests a new signature before uploading, so one submit makes three signature
        // requests. The type says which slot the upload fills and which step comes next.
        ContentV1Api.getOssSign(mContext, 1, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            protected List<String> onSure(String json, String msg) {
                DataBean dataBean = JSONObject.parseObject(json,DataBean.class);
                // The JSON is parsed as DataBean only to read the error code. The same JSON is
                // then parsed again as OssSignInfo to get the signature.
                if (dataBean.getError() == 0){
                    OssSignInfo ossSignInfo = JSONObject.parseObject(json,OssSignInfo.class);
                    AliyunUploadFile aliyunUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String imgUrl) {
                            // Success advances the chain. Type 1 starts the back upload and type 2
                            // starts the licence upload. Type 3 reads both text fields at that
                            // moment and sends certification.
                            if (type==1){
                                idcerimgjust = imgUrl;
                                upLoadSfz1(sfz2Url,2);
                            }else if (type==2){
                                idcerimgback = imgUrl;
                                upLoadSfz1(yyzzUrl,3);
                            }else if (type==3){
                                licenses = imgUrl;
                                String idcername = idcerNameView.getText().toString();
                                String idcernumber = idcerNumberView.getText().toString();
                                certification(idcername,idcernumber,idcerimgjust,idcerimgback,licenses);
                            }
                        }
                        @Override
                        public void Uploaddefeated(String msg) {
                            shortToast(msg);
                            closeDialog();
                        }
                    });
                    // The object name is the first entry of uploadSmrzFileName called with 1, and
                    // only the first signature in the result is used.
                    String Fileame = Utils.uploadSmrzFileName(mContext,1).get(0);
                    aliyunUploadFile.UploadFile(mContext ,ossSignInfo.getResult().get(0), Fileame, imgUrl);
                } else {
                    shortToast(dataBean.getMsg());
                    closeDialog();
                }
                // Both branches return null.
                return null;
            }
        });
    }

    //实名认证
    private void certification(String idcername,String idcernumber,
                               String idcerimgjust, String idcerimgback, String licenses){
        // Sends the two text values and the three uploaded URLs. On success a toast shows and the
        // form closes. On failure the server message shows and the form stays open, so the user
        // can resubmit.
        ContentV1Api.certification(mContext, idcername, idcernumber, idcerimgjust,
                idcerimgback, licenses, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                closeDialog();
            }

            @Override
            protected List<String> onSure(String json, String msg) {
                DataBean dataBean = JSONObject.parseObject(json,DataBean.class);
                if (dataBean.getError() == 0){
                    shortToast("信息已提交,正在审核中...");
                    finish();
                }else{
                    shortToast(dataBean.getMsg());
                }
                // Runs for both outcomes and ends the dialog started in saveInfo.
                closeDialog();
                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_real_attestation;
    }
}
