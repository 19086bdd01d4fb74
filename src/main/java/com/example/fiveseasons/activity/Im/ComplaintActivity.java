/*
 * Lists entries fetched for the id passed in the intent, and lets the viewer add each one as a
 * friend. complailist loads the rows and the count. The complaint button resets the shared image
 * list to a single "" placeholder and opens ComplaintDialog, whose confirm calls addComplais.
 * Images picked in another screen return through onActivityResult with request code 8; they are
 * added before the placeholder and the dialog opens again. addComplais uploads the images when
 * there are any, then addAdver posts complcontent with the uploaded URLs and reloads the list on
 * success.
 */
package com.example.fiveseasons.activity.Im;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ComplaintDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.newEntity.ComplailistInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.complaint_btn)
    Button complaintBtn;
    @BindView(R.id.count_view)
    TextView countView;
    /**
     * Empty-list view, set on the adapter when the server reports a count of zero.
     */
    private View mEmpty;
    private ComplaintAdapter mAdapter;
    private String mId;
    /**
     * Handed to the adapter through setNewData. The add-friend handler indexes it by adapter
     * position, so it must match the rows shown.
     */
    private List<ComplailistInfo.ResultBean.DataBean> mDataList=new ArrayList<>();
    /**
     * Results of the last upload, joined into one string by getAdverimglist. Cleared before
     * storing a new upload and after a successful submit.
     */
    private List<LoadImageInfo> loadList=new ArrayList<>();
    /**
     * Public and static, so the text can be set from outside this class. It is reset to "" after a
     * successful submit or a failed upload.
     */
    public static String complcontent="";
    /**
     * Shared image paths. A trailing "" marks the add-image slot, so a size of 1 means no real
     * image has been chosen.
     */
    public static List<String> mImageList= new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras is dereferenced directly, so the starting intent must carry extras holding
        // "id".
        mId=getIntent().getExtras().getString("id");
        setTopTitle("投诉", true);
        setFinishBtn();
        setTopBlackGrey(true);
        initView();
        complailist();
    }

    private void initView() {
        mEmpty = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null);
        // One span makes the grid a single column of rows.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new ComplaintAdapter(R.layout.item_nx_complaint, null);
        rvView.setAdapter(mAdapter);

        complaintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each new complaint starts from a lone "" placeholder, which drops images left
                // over from an earlier attempt.
                mImageList.clear();
                mImageList.add("");
                new ComplaintDialog(mContext, new ComplaintDialog.ConfirmInterface() {
                    @Override
                    public void backConfirm() {
                        addComplais();
                    }
                }).show();
            }
        });

        // add_btn is registered as a child click in the adapter
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if(view.getId()==R.id.add_btn){
                    ContentV1Api.addFrends(mContext,mDataList.get(position).getUsernumber()+"", new StringCallbacks() {
                        @Override
                        protected List<String> onSure(String res, String msg) {
                            DataBean dataBean= JSONObject.parseObject(res,DataBean.class);
                            // On success only the tapped row is marked as a friend and redrawn.
                            // convert then shows is_add_btn in place of add_btn without reloading
                            // the list.
                            if (dataBean.getError()==0){
                                shortToast("添加成功");
                                mDataList.get(position).setIsfriend(1);
                                mAdapter.notifyItemChanged(position);
                            }else {
                                shortToast(dataBean.getMsg());
                            }
                            return null;
                        }
                    });
                }
            }
        });

    }

    private void complailist(){
        ContentV1Api.complailist(mContext,mId, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String res, String msg) {
                // The response is parsed twice: first as DataBean to read error and msg, then as
                // ComplailistInfo to read the payload.
                DataBean dataBean= JSONObject.parseObject(res,DataBean.class);
                if (dataBean.getError()==0){
                    ComplailistInfo complailistInfo=JSONObject.parseObject(res,ComplailistInfo.class);

                    // The list is cleared before the count check, so a zero count leaves it empty
                    // and the label shows 0.
                    mDataList.clear();
                    if (complailistInfo.getResult().getCount()==0){
                        mAdapter.setEmptyView(mEmpty);
                    }else {
                        mDataList.addAll(complailistInfo.getResult().getData());
                        mAdapter.setNewData(mDataList);
                    }
                    // The label shows the size of the loaded list, not the server's count field.
                    countView.setText(""+mDataList.size());
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    //   投诉广告和投诉的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 returns the picked paths under "selectItems". A null intent is ignored.
        if(requestCode==8&&data!=null){
            List<String> listUrl=data.getStringArrayListExtra("selectItems");
            if (listUrl.size()==0){
                return;
            }else {
                // The trailing placeholder is removed first so that new paths go before it; it is
                // re-added at the end.
                if (mImageList.size()!=0){
                    if (mImageList.get(mImageList.size()-1).equals("")){
                        mImageList.remove(mImageList.size()-1);
                    }
                }
                for (int i = 0; i < listUrl.size(); i++) {
                    // Each path that fails isPathExist is skipped, with one toast per bad path.
                    if (Utils.isPathExist(listUrl.get(i))){
                        mImageList.add(listUrl.get(i));
                    }else
                        shortToast("无效图片,请重新选择");

                }
                // Example: [""] plus two valid picks gives [a,b], then [a,b,""]. Three picks give
                // [a,b,c], which has no placeholder.
                if (mImageList.size()<3&&!mImageList.contains("")){
                    mImageList.add("");
                }
                new ComplaintDialog(mContext, new ComplaintDialog.ConfirmInterface() {
                    @Override
                    public void backConfirm() {
                        addComplais();
                    }
                }).show();
            }
        }
    }

    //上传图片并添加投诉广告或投诉
    private void addComplais() {
        // A size of 1 is just the placeholder, so the complaint is posted directly without an
        // upload.
        if(mImageList.size()==1){
            addAdver();
        }else {
            UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int state, List<LoadImageInfo> listImage) {
                    // State 0 means the upload failed. The progress dialog closes and the text and
                    // images reset to a lone placeholder, so the next attempt starts fresh.
                    if (state == 0) {
                        shortToast("上传图片失败，请重试");
                        closeDialog();
                        complcontent = "";
                        mImageList.clear();
                        mImageList.add("");
                    } else {
                        loadList.clear();
                        loadList.addAll(listImage);
                        addAdver();
                    }
                }
            });

            // The progress dialog opens before the upload starts. It is closed either by the
            // failure branch above or by addAdver's response.
            showDialog("");
            uploadImageUtil.getOssSign();
        }
    }

    // 投诉广告和投诉的接口
    private void addAdver() {
        // All images go to the server as one comma-joined string.
        ContentV1Api.complais(mContext,mId,complcontent,getAdverimglist(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String res, String msg) {
                DataBean dataBean= JSONObject.parseObject(res,DataBean.class);
                if (dataBean.getError()==0){
                    complcontent = "";
                    mImageList.clear();
                    loadList.clear();
                    // After a successful submit the shared state is cleared and the list reloads
                    // through complailist.
                    complailist();
                }else {
                    shortToast(dataBean.getMsg());
                }
                // Runs on both outcomes, ending any progress dialog opened by addComplais.
                closeDialog();
                return null;
            }
        });
    }

    /**
     * Joins the upload URLs with commas and drops the trailing comma. Example: URLs a and b give
     * "a,b"; none give "".
     */
    private String getAdverimglist(){
        String url="";
        for (int i=0;i<loadList.size();i++){
            url=url+loadList.get(i).getUrlStr()+",";
        }
        if (url.length()!=0){
            return url.substring(0,url.length()-1);
        }else
            return url;
    }

   /**
    * Binds each row: an avatar with rounded corners, the name, the role label, industry labels
    * shown only for nonzero values, and the add or already-added button chosen by isfriend.
    */
   public class ComplaintAdapter extends BaseQuickAdapter<ComplailistInfo.ResultBean.DataBean, BaseViewHolder> {
      public ComplaintAdapter(int layoutResId, List<ComplailistInfo.ResultBean.DataBean> data) {
         super(layoutResId, data);
       }

       @Override
      protected void convert(BaseViewHolder helper, ComplailistInfo.ResultBean.DataBean item) {
            ImageView headView=helper.getView(R.id.head_view);
            // When loading fails, Glide falls back to the touxiang2 mipmap.
            Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);
            helper.setText(R.id.user_name_view,item.getComname());
            TextView labelView1=helper.getView(R.id.label_view_1);
            TextView labelView2=helper.getView(R.id.label_view_2);
            TextView labelView3=helper.getView(R.id.label_view_3);
            labelView1.setText(item.getComrolename());
            // Labels 2 and 3 get no text here; only their visibility is set, from whether each
            // industry value is nonzero.
            if (item.getComindustry1()==0){
                labelView2.setVisibility(View.GONE);
            }else
                labelView2.setVisibility(View.VISIBLE);
            if (item.getComindustry2()==0){
                labelView3.setVisibility(View.GONE);
            }else
                labelView3.setVisibility(View.VISIBLE);
            TextView addBtn=helper.getView(R.id.add_btn);
            TextView isaddBtn=helper.getView(R.id.is_add_btn);
            // Both branches set both buttons, so a recycled holder never keeps the state of an
            // earlier row.
            if (item.getIsfriend()==1){
                addBtn.setVisibility(View.GONE);
                isaddBtn.setVisibility(View.VISIBLE);
            }else {
                addBtn.setVisibility(View.VISIBLE);
                isaddBtn.setVisibility(View.GONE);
            }
            // Registers add_btn so that taps reach the child-click listener set up in initView.
            helper.addOnClickListener(R.id.add_btn);
        }
    }

}
