/*
 * Lets the user set up to three daily auto-publish times for one ad and save them. init takes the
 * ad id from the intent extras, or from PublishSureOneDialog.mAdid when there are none. It then
 * builds the views, starts getAutorelease and attaches the list listener. getAutorelease fills
 * mAutoreleaseInfo and shows the three stored times, the single ad row and its date range. The
 * time pickers write chosen times into the first three entries of that info's list, and
 * setAutoRelease sends every entry whose time is not "0". The ad row opens the matching editor or
 * the poster's home page.
 */
package com.example.fiveseasons.activity.nyq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyqPublish.EditPublishOwnerActivity;
import com.example.fiveseasons.activity.nyqPublish.EditPublishPlaceActivity;
import com.example.fiveseasons.activity.nyqPublish.EditPublishSellActivity;
import com.example.fiveseasons.adapter.VipPublishSetAdapter;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.PublishSureOneDialog;
import com.example.fiveseasons.dialog.TimePickerDialog;
import com.example.fiveseasons.entity.AutoreleaseInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.OnePublishInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class VipPublishSetActivity extends AppActivity {


    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.release_1_view)
    TextView releaseView1;
    @BindView(R.id.release_2_view)
    TextView releaseView2;
    @BindView(R.id.release_3_view)
    TextView releaseView3;
    @BindView(R.id.start_end_view)
    TextView startEndView;
    @BindView(R.id.save_btn)
    Button saveBtn;

    private VipPublishSetAdapter mAdapter;

    /**
     * Holds the ad shown in the list. getAutorelease appends the one ad from the reply, and the
     * child-click handler reads rows from this list by adapter position, so the list and the
     * adapter must stay in step.
     */
    private List<AutoreleaseInfo.ResultBean.AdverBean> mDataList=new ArrayList<>();
    /**
     * Null until getAutorelease succeeds. The time pickers and the save button dereference it, so
     * clicks on them are ignored until loading has finished.
     */
    private AutoreleaseInfo mAutoreleaseInfo;

    /**
     * Set once in init and used both to load and to save the times.
     */
    private String adId;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle b=getIntent().getExtras();
        // With no extras at all, the id falls back to the static field on PublishSureOneDialog.
        // When extras exist but lack "adId", the id is null instead and the fallback is not used.
        if(b!=null){
            adId=b.getString("adId");
        }else {
            adId=PublishSureOneDialog.mAdid;
        }

        // initView must run before setListener, because setListener attaches to mAdapter, which
        // initView creates.
        initView();
        getAutorelease(adId);
        setListener();
    }

    private void initView() {
        setTopTitle("VIP发布设置",true);
        setFinishBtn();

        // A one-column grid lays the rows out as a vertical list. The adapter starts with null
        // data and stays empty until the load succeeds.
        rvView.setLayoutManager(new GridLayoutManager(mContext,1));
        mAdapter=new VipPublishSetAdapter(R.layout.item_publish_one,null);
        rvView.setAdapter(mAdapter);

        saveBtn.setOnClickListener(onClickListener);
        releaseView1.setOnClickListener(onClickListener);
        releaseView2.setOnClickListener(onClickListener);
        releaseView3.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mAutoreleaseInfo==null){
                return;
            }
            switch (v.getId()){
                case R.id.save_btn:
                    setAutoRelease();
                    break;
                case R.id.release_1_view:
                    // Each picker writes its time both to its text view and to the list entry with
                    // the same index (0, 1 or 2). setAutoRelease later reads those entries.
                    TimePickerDialog timePickerDialog1=new TimePickerDialog(mContext, new TimePickerDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(String time) {
                            releaseView1.setText(time);
                            mAutoreleaseInfo.getResult().getList().get(0).setRelease_time(time);
                        }
                    });
                    timePickerDialog1.show();
                    break;
                case R.id.release_2_view:
                    TimePickerDialog timePickerDialog2=new TimePickerDialog(mContext, new TimePickerDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(String time) {
                            releaseView2.setText(time);
                            mAutoreleaseInfo.getResult().getList().get(1).setRelease_time(time);
                        }
                    });
                    timePickerDialog2.show();
                    break;
                case R.id.release_3_view:
                    TimePickerDialog timePickerDialog3=new TimePickerDialog(mContext, new TimePickerDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(String time) {
                            releaseView3.setText(time);
                            mAutoreleaseInfo.getResult().getList().get(2).setRelease_time(time);
                        }
                    });
                    timePickerDialog3.show();
                    break;
            }
        }
    };

    private void setListener() {
        // Child clicks on the ad row either open an editor (edit_view) or open the poster's home
        // page (head_view).
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.edit_view:
                        // Copies the loaded ad's fields into the bean type that the edit screens
                        // receive as the "info" extra.
                        OnePublishInfo.ResultBean.DataBean dataBean=new OnePublishInfo.ResultBean.DataBean();
                        dataBean.setAdid(mDataList.get(position).getAdid());
                        dataBean.setUserid(mDataList.get(position).getUserid());
                        dataBean.setAdverimglist(mDataList.get(position).getAdverimglist());
                        dataBean.setAdverimgurl(mDataList.get(position).getAdverimgurl());
                        dataBean.setAdvervodlist(mDataList.get(position).getAdvervodlist());
                        dataBean.setAdvervodimg(mDataList.get(position).getAdvervodimg());
                        dataBean.setAdvercontent(mDataList.get(position).getAdvercontent());
                        dataBean.setAdveruptime(mDataList.get(position).getAdveruptime());
                        dataBean.setAdverfabunum(mDataList.get(position).getAdverfabunum());
                        dataBean.setAreaname(mDataList.get(position).getAreaname());
                        dataBean.setGoodname(mDataList.get(position).getGoodname());
                        dataBean.setIsimgvod(mDataList.get(position).getIsimgvod());
                        dataBean.setIsimgvod(mDataList.get(position).getIsimgvod());
                        dataBean.setVip_end(mDataList.get(position).getVip_end());
                        OnePublishInfo.ResultBean.DataBean.AdvertypeBean advertypeBean=new OnePublishInfo.ResultBean.DataBean.AdvertypeBean();
                        advertypeBean.setText(mDataList.get(position).getAdvertype().getText());
                        advertypeBean.setValue(mDataList.get(position).getAdvertype().getValue());
                        dataBean.setAdvertype(advertypeBean);
                        // The ad type picks the editor: 1 opens EditPublishPlaceActivity, 2 opens
                        // EditPublishSellActivity, and 3 or 4 open EditPublishOwnerActivity. Any
                        // other value opens nothing.
                        int type=mDataList.get(position).getAdvertype().getValue();
                        if(type==1){
                            Bundle b=new Bundle();
                            b.putSerializable("info",dataBean);
                            goActivity(EditPublishPlaceActivity.class,b);
                        }else if(type==2){
                            Bundle b=new Bundle();
                            b.putSerializable("info",dataBean);
                            goActivity(EditPublishSellActivity.class,b);
                        }else if(type==3||type==4){
                            Bundle b=new Bundle();
                            b.putSerializable("info",dataBean);
                            goActivity(EditPublishOwnerActivity.class,b);
                        }
                        // This screen closes after an edit click whether or not an editor was
                        // opened, so leaving the editor does not return here.
                        finish();
                        break;
                    case R.id.head_view:
                        Bundle bundle=new Bundle();
                        // The poster's user id is passed as text under "aduserid".
                        bundle.putString("aduserid",""+mDataList.get(position).getUserid());
                        goActivity(CustomerHomeActivity.class,bundle);
                        break;
                }
            }
        });
    }

    private void getAutorelease(String id) {
        ContentApi.getAutorelease(mContext, id, new StringCallbacks() {


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String result, String message) {
                // The reply is parsed first as DataBean for the error code, then, only on error 0,
                // as the full AutoreleaseInfo.
                DataBean dataBean=JSONObject.parseObject(result,DataBean.class);
                if(dataBean.getError()==0){
                    AutoreleaseInfo autoreleaseInfo=JSONObject.parseObject(result,AutoreleaseInfo.class);
                    mAutoreleaseInfo=autoreleaseInfo;
                    // A release time of "0" marks an unset slot, and such slots keep the text the
                    // layout gives them. Indexes 0 to 2 are read directly, so the reply's list
                    // must carry at least three entries.
                    if(!autoreleaseInfo.getResult().getList().get(0).getRelease_time().equals("0")){
                        releaseView1.setText(autoreleaseInfo.getResult().getList().get(0).getRelease_time());
                    }
                    if(!autoreleaseInfo.getResult().getList().get(1).getRelease_time().equals("0")){
                        releaseView2.setText(autoreleaseInfo.getResult().getList().get(1).getRelease_time());
                    }
                    if(!autoreleaseInfo.getResult().getList().get(2).getRelease_time().equals("0")){
                        releaseView3.setText(autoreleaseInfo.getResult().getList().get(2).getRelease_time());
                    }
                    // Appends rather than replaces. The list is emptied only after a successful
                    // save.
                    mDataList.add(autoreleaseInfo.getResult().getAdver());
                    mAdapter.setNewData(mDataList);
                    // Reads row 0, which is the ad just added when the list started empty. The
                    // text shows its upload time to its VIP end, both formatted by
                    // DateUtils.getStrTime5.
                    startEndView.setText(DateUtils.getStrTime5(mDataList.get(0).getAdveruptime())+ " 至 "+DateUtils.getStrTime5(mDataList.get(0).getVip_end())+" 每天发布时间");
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }




    /**
     * Reached only through the save button after the listener's null check, so mAutoreleaseInfo is
     * loaded here. Only entries whose time is not "0" are kept. For example, if slots 1 and 3 were
     * picked, listBeans holds those two entries and slot 2 is left out.
     */
    private void setAutoRelease() {
        List<AutoreleaseInfo.ResultBean.ListBean> listBeans=new ArrayList<>();
        for (int i = 0; i <mAutoreleaseInfo.getResult().getList().size() ; i++) {
            if(!mAutoreleaseInfo.getResult().getList().get(i).getRelease_time().equals("0")){
                listBeans.add(mAutoreleaseInfo.getResult().getList().get(i));
            }
        }

        // When every slot is still "0", nothing is sent and the user is asked to set at least one
        // time.
        if(listBeans.size()==0){
            shortToast("请至少设置一个自动发布时间");
            return;
        }
        // Sends the same ListBean objects that the pickers edited, not copies.
        ContentApi.setAutoRelease(mContext, adId, listBeans, new StringCallbacks() {


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String result, String msg) {
                DataBean dataBean=JSONObject.parseObject(result,DataBean.class);
                if(dataBean.getError()==0){
                    // On success the list is emptied and the screen closes. On an error code the
                    // server's message is shown and the screen stays open for another try.
                    mDataList.clear();
                    shortToast("已保存");
                    finish();
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_publish_set;
    }
}
