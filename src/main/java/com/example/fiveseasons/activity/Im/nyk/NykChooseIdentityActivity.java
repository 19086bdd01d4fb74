/*
 * Lets the user pick roles and two optional industry flags, then opens NykNySearchActivity with
 * those choices. Roles are fetched once from the server and drawn as labels in two wrap layouts,
 * split by role type. Tapping a label flips its selected flag and redraws every label. The greens
 * and fruits rows toggle 0/1 values shown by a checked or unchecked image, and the next button
 * packs the selected role ids and both flags into a Bundle and closes this screen.
 */
package com.example.fiveseasons.activity.Im.nyk;

import am.widget.wraplayout.WrapLayout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.UserRolesInfo;
import com.example.fiveseasons.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NykChooseIdentityActivity extends AppActivity {
    private WrapLayout wrapLayout1,wrapLayout2;
    private ImageView  greensView,fruitsView;
    private LinearLayout greensLay,fruitsLay;
    private Button nextBtn;
    /**
     * Each industry flag holds only 0 or 1, is flipped by the greens or fruits row, and starts
     * unselected.
     */
    private int industry1 = 0;
    private int industry2 = 0;
    /**
     * Labels are kept in the same order as mDataList, so index i of one matches index i of the
     * other; the click listeners rely on this.
     */
    private List<TextView> labelList = new ArrayList<>();
    private List<UserRolesInfo.ResultBean> mDataList= new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run before userroles, because the roles callback adds labels into the wrap
        // layouts that initView looks up.
        initView();
        userroles();
        setTopTitle("农友库", true);
        setFinishBtn();
        setTopBlackGrey(true);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_choose_identity;
    }

    private void initView(){
        wrapLayout1= (WrapLayout) findViewById(R.id.container_1_view);
        wrapLayout2= (WrapLayout) findViewById(R.id.container_2_view);
        greensView=(ImageView) findViewById(R.id.greens_view);
        fruitsView=(ImageView) findViewById(R.id.fruits_view);
        greensLay= (LinearLayout)findViewById(R.id.greens_layout);
        fruitsLay= (LinearLayout)findViewById(R.id.fruits_layout);
        nextBtn=(Button)findViewById(R.id.next_btn);
        greensLay.setOnClickListener(onClickListener);
        fruitsLay.setOnClickListener(onClickListener);
        nextBtn.setOnClickListener(onClickListener);
    }

    private void userroles() {
        ContentV1Api.userroles(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(@NonNull String data, @NonNull String msg) {
                DataBean dataBean=JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError()==0){
                    UserRolesInfo info=JSONObject.parseObject(data,UserRolesInfo.class);
                    // Roles are appended rather than replaced; the fetch runs only once, from
                    // init.
                    mDataList.addAll(info.getResult());
                    for (int i = 0; i < mDataList.size(); i++) {
                        TextView textView= TextViewUtils.createHistoryLabelWhite(mDataList.get(i).getRolename());
                        // roletype 1 goes to the first container, and any other value goes to the
                        // second.
                        if (mDataList.get(i).getRoletype() == 1){
                            wrapLayout1.addView(textView);
                        }else{
                            wrapLayout2.addView(textView);
                        }
                        labelList.add(textView);
                    }
                    setWrapOnclick();
                }else {
                    // On a server error no labels are added and the server's message is shown.
                    Toast.makeText(mContext,dataBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    private  void setWrapOnclick() {
        for (int i = 0; i < labelList.size(); i++) {
            // finalI is captured per label, so each listener toggles its own role.
            int finalI = i;
            labelList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each label's style is fixed when it is created, so the whole set is removed
                    // and rebuilt in the selected or plain style. The listeners are then attached
                    // again to the new views.
                    wrapLayout1.removeAllViews();
                    wrapLayout2.removeAllViews();
                   if (mDataList.get(finalI).isSelectType()){
                       mDataList.get(finalI).setSelectType(false);
                   }else{
                       mDataList.get(finalI).setSelectType(true);
                   }
                    List<TextView> list = new ArrayList<>();
                    for (int i = 0; i < mDataList.size(); i++) {
                        TextView textView=null;
                        if (mDataList.get(i).isSelectType()){
                            textView = TextViewUtils.createHistoryLabel3(mDataList.get(i).getRolename());
                        }else{
                            textView = TextViewUtils.createHistoryLabelWhite(mDataList.get(i).getRolename());
                        }
                        if (mDataList.get(i).getRoletype() == 1){
                            wrapLayout1.addView(textView);
                        }else{
                            wrapLayout2.addView(textView);
                        }
                        list.add(textView);
                    }
                    labelList.clear();
                    labelList.addAll(list);
                    setWrapOnclick();
                }
            });
        }
    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.greens_layout:
                    if (industry1 == 1){
                        industry1=0;
                        greensView.setBackgroundResource(R.mipmap.wx);
                    }else {
                        industry1=1;
                        greensView.setBackgroundResource(R.mipmap.yx);
                    }
                    break;
                case R.id.fruits_layout:
                    if (industry2 == 1){
                        industry2=0;
                        fruitsView.setBackgroundResource(R.mipmap.wx);
                    }else {
                        industry2=1;
                        fruitsView.setBackgroundResource(R.mipmap.yx);
                    }
                    break;
                case R.id.next_btn:
                    String roleIds = "";
                    // Builds a comma list of the selected ids. For example, ids 3 and 7 give
                    // "3,7," and the trailing comma is cut to leave "3,7"; with nothing selected
                    // the string stays empty.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).isSelectType()){
                            roleIds += mDataList.get(i).getId()+",";
                        }
                    }
                    if (roleIds.length() != 0){
                        roleIds = roleIds.substring(0,roleIds.length()-1);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("industry1",industry1);
                    bundle.putInt("industry2",industry2);
                    bundle.putString("roleids",roleIds);
                    // searchkey starts empty, while industry1, industry2 and roleids carry the
                    // choices made here.
                    bundle.putString("searchkey","");
                    goActivity(NykNySearchActivity.class,bundle);
                    // finish removes this screen, so going back from the search screen does not
                    // return here.
                    finish();
                    break;
            }
        }
    };

}
