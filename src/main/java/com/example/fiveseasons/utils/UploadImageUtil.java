/*
 * Uploads a list of image paths through AliyunUploadFile, reusing entries that already contain
 * http, and reports the resulting URLs through ConfirmInterface. getOssSign strips one empty entry
 * and creates a LoadImageInfo per path. It then requests as many upload signatures as there are
 * paths and calls uploadImage once per returned signature. uploadImage records each finished URL
 * in urlList and on the matching LoadImageInfo. When urlList reaches the path count it calls
 * backConfirm(1, loadList); a signature error or a failed upload calls backConfirm(0, null). The
 * lists only grow, so each instance suits a single upload run.
 */
package com.example.fiveseasons.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.entity.OssSignInfo;
import com.example.fiveseasons.oss.AliyunUploadFile;

import java.util.ArrayList;
import java.util.List;

public class UploadImageUtil {
    private Context mContext;
    private List<String> mImageList=new ArrayList<>();
    private ConfirmInterface mConfirmInterface;
    private List<String> urlList = new ArrayList<>();
    private List<LoadImageInfo> loadList=new ArrayList<>();
    public UploadImageUtil(Context context, List<String> imageList, ConfirmInterface confirmInterface) {
        mContext=context;
        // Keeps a reference to the caller's list rather than a copy, so removing the empty entry
        // in getOssSign also changes the caller's list.
        mImageList=imageList;
        mConfirmInterface=confirmInterface;
    }

    public void getOssSign(){
        // Only the first empty string is removed. indexOf gives -1 when there is none, but remove
        // runs only when contains finds one.
        int index =mImageList.indexOf("");
        if (mImageList.contains("")){
            mImageList.remove(index);
        }
        // Entries are appended to loadList, so a second getOssSign call on the same instance adds
        // duplicates.
        for (int i = 0; i < mImageList.size(); i++) {
            LoadImageInfo loadImageInfo=new LoadImageInfo();
            loadImageInfo.setImgaeStr(mImageList.get(i));
            loadList.add(loadImageInfo);
        }
        // File names are generated for the same count. In the callback, file name i, signature i
        // and path i are paired by index.
        List<String> fileName = Utils.uploadFileName(mContext, mImageList.size());
        ContentV1Api.getOssSign(mContext, mImageList.size(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String message) {
                DataBean beans = JSONObject.parseObject(result, DataBean.class);
                // An error of 0 means the signatures came back. Any other value ends the run with
                // backConfirm(0, null), and nothing is uploaded.
                if (beans.getError()==0){
                    OssSignInfo ossSignInfo= JSONObject.parseObject(result,OssSignInfo.class);
                    for (int i = 0; i < ossSignInfo.getResult().size(); i++) {
                        uploadImage(ossSignInfo.getResult().get(i),fileName.get(i),mImageList.get(i));
                    }
                }else {
                    mConfirmInterface.backConfirm(0,null);
                }
                return null;
            }
        });
    }

    /**
     * Same flow as getOssSign(), except that the generated file names also take fileType.
     */
    public void getOssSign(String fileType){
        int index =mImageList.indexOf("");
        if (mImageList.contains("")){
            mImageList.remove(index);
        }
        for (int i = 0; i < mImageList.size(); i++) {
            LoadImageInfo loadImageInfo=new LoadImageInfo();
            loadImageInfo.setImgaeStr(mImageList.get(i));
            loadList.add(loadImageInfo);
        }
        List<String> fileName = Utils.uploadFileName(mContext, mImageList.size(),fileType);
        ContentV1Api.getOssSign(mContext, mImageList.size(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String message) {
                DataBean beans = JSONObject.parseObject(result, DataBean.class);
                if (beans.getError()==0){
                    OssSignInfo ossSignInfo= JSONObject.parseObject(result,OssSignInfo.class);
                    for (int i = 0; i < ossSignInfo.getResult().size(); i++) {
                        uploadImage(ossSignInfo.getResult().get(i),fileName.get(i),mImageList.get(i));
                    }
                }else {
                    mConfirmInterface.backConfirm(0,null);
                }
                return null;
            }
        });
    }

    private void uploadImage(OssSignInfo.ResultBean resultBean, String string, final String urlString) {
        AliyunUploadFile aliyunUploadFile=new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String picName) {
                // Counts this upload toward completion, and reused http entries count too. With
                // three paths of which one is already http, the callback fires after the second
                // successful upload.
                urlList.add(picName);
                // Every loadList entry whose source path equals urlString gets this URL, so
                // duplicate paths share one result.
                for (int i = 0; i < loadList.size(); i++) {
                    if (loadList.get(i).getImgaeStr().equals(urlString)){
                        loadList.get(i).setUrlStr(picName);
                    }
                }
                if (urlList.size()==mImageList.size()){
                    mConfirmInterface.backConfirm(1, loadList);
                }
            }

            @Override
            public void Uploaddefeated(String state) {
                // Each failed upload reports separately, so this callback can run once per
                // failure, and urlList then never reaches the path count.
                mConfirmInterface.backConfirm(0,null);
            }
        });
        // Paths that already contain http are treated as uploaded: the path itself is stored as
        // the URL and no upload starts.
        if (urlString.contains("http")){
            urlList.add(urlString);
            for (int i = 0; i < loadList.size(); i++) {
                if (loadList.get(i).getImgaeStr().equals(urlString)){
                    loadList.get(i).setUrlStr(urlString);
                }
            }
            if (urlList.size()==mImageList.size()){
                mConfirmInterface.backConfirm(1, loadList);
            }
        }else {
            // Uploads the local file under the generated name with this signature; the result
            // arrives through the listener above.
            aliyunUploadFile.UploadFile(mContext,resultBean,string,urlString);
        }
    }


    /**
     * isOk is 1 with the filled loadList on success, and 0 with null on any failure.
     */
    public interface ConfirmInterface{
        void backConfirm(int isOk,List<LoadImageInfo> urlList);
    }
}
