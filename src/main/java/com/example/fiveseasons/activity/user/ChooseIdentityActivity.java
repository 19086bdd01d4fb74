/*
 * Lets the user toggle two industry flags and pick exactly one role from a list fetched from the
 * server, then hands all three choices back to the calling screen as an activity result. The
 * caller's earlier choices arrive as intent extras and set the starting check icons and the
 * highlighted role. Roles are shown as labels split across two wrap layouts by role type. Each
 * label click rebuilds every label and re-registers the listeners.
 */
package com.example.fiveseasons.activity.user;

import am.widget.wraplayout.WrapLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 选择公司主营
 */

public class ChooseIdentityActivity extends AppActivity {


    /**
     * Holds labels for roles whose roletype is 1; wrapLayout2 holds labels for every other
     * roletype.
     */
    private WrapLayout wrapLayout1;
    private WrapLayout wrapLayout2;
    private ImageView greensView;
    private ImageView fruitsView;
    /**
     * A value of 1 means selected, and any other value, including the -1 default, shows the
     * unselected icon; selectFruits follows the same rule.
     */
    private int selectGrees=0;
    private int selectFruits=0;
    private LinearLayout greensLay;
    private LinearLayout fruitsLay;
    private Button nextBtn;
    /**
     * Index i here always matches index i in mDataList, because both lists are filled in the same
     * loop order.
     */
    private List<TextView> labelList=new ArrayList<>();
    /**
     * Id of the role to highlight on load, taken from the caller, or -1 when the extra is absent.
     */
    private int comrole=0;

    /**
     * Stays null unless a fetched role matches comrole or the user taps a role label.
     */
    private UserRolesInfo.ResultBean mSelectInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_identity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run first, because both the callback and getIntentInfo use the views found here.
        initView();
        userroles();
        getIntentInfo();
        setTopTitle("选择身份",true);
        setFinishBtn();
        setTopBlackGrey(true);
    }

    private void getIntentInfo(){
        selectGrees=getIntent().getIntExtra("comindustry1",-1);
        selectFruits=getIntent().getIntExtra("comindustry2",-1);
        comrole=getIntent().getIntExtra("comrole",-1);
        if(selectGrees==1){
            greensView.setBackgroundResource(R.mipmap.yx);
        }else{
            greensView.setBackgroundResource(R.mipmap.wx);
        }
        if(selectFruits==1){
            fruitsView.setBackgroundResource(R.mipmap.yx);
        }else{
            fruitsView.setBackgroundResource(R.mipmap.wx);
        }
    }
    private void initView(){
        wrapLayout1=(WrapLayout)findViewById(R.id.container_1_view);
        wrapLayout2=(WrapLayout)findViewById(R.id.container_2_view);
        greensView=(ImageView)findViewById(R.id.greens_view);
        fruitsView=(ImageView)findViewById(R.id.fruits_view);
        greensLay=(LinearLayout)findViewById(R.id.greens_layout);
        fruitsLay=(LinearLayout)findViewById(R.id.fruits_layout);
        nextBtn=(Button)findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(onClickListener);
        fruitsLay.setOnClickListener(onClickListener);
        greensLay.setOnClickListener(onClickListener);
    }
    private List<UserRolesInfo.ResultBean> mDataList=new ArrayList<>();

    //我的身份
    private void userroles(){
        // The request is asynchronous, so labels appear only after the response arrives; the
        // callback compares each id with comrole, which getIntentInfo sets.
        ContentV1Api.userroles(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String extra) {

                // Parsed first as DataBean just to read the error code and message, then parsed
                // again as UserRolesInfo for the role list.
                DataBean bean= JSONObject.parseObject(result,DataBean.class);
                if(bean.getError()==0){
                    UserRolesInfo userRolesInfo=JSONObject.parseObject(result,UserRolesInfo.class);
                    mDataList.addAll(userRolesInfo.getResult());
                    TextView textView;
                    for (int i = 0; i < mDataList.size(); i++) {
                        // The matching role gets the highlighted label style and becomes the
                        // current selection; the others get the plain style.
                        if(mDataList.get(i).getId()==comrole){
                            mSelectInfo=mDataList.get(i);
                            textView=TextViewUtils.createHistoryLabel3(mDataList.get(i).getRolename());
                        }else{
                            textView=TextViewUtils.createHistoryLabel2(mDataList.get(i).getRolename());
                        }
                        if(mDataList.get(i).getRoletype()==1){
                            wrapLayout1.addView(textView);
                        }else{
                            wrapLayout2.addView(textView);
                        }
                        labelList.add(textView);
                    }
                    // Listeners are bound only after every label exists, so that each label's
                    // index lines up with its mDataList entry.
                    setWrapOnclick();
                }else{
                    Toast.makeText(ChooseIdentityActivity.this.mContext, bean.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

    /**
     * Each listener captures its label's position and uses it as the index of the role to select.
     */
    private void setWrapOnclick(){
        for(int i=0;i<labelList.size();i++){
            TextView textView=labelList.get(i);
            int id=mDataList.get(i).getId().intValue();
            final int index=i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears both layouts and rebuilds every label instead of restyling in place.
                    // For example, with roles A (type 1), B (type 2) and C (type 1), tapping B
                    // puts A and C back into wrapLayout1 in the white style, puts B highlighted
                    // into wrapLayout2, and sets mSelectInfo to B.
                    wrapLayout1.removeAllViews();
                    wrapLayout2.removeAllViews();
                    List<TextView> list=new ArrayList<>();
                    for(int j=0;j<mDataList.size();j++){
                        TextView textView;
                        if(index==j){
                            mSelectInfo=mDataList.get(j);
                            textView=TextViewUtils.createHistoryLabel3(mDataList.get(j).getRolename());
                        }else{
                            textView=TextViewUtils.createHistoryLabelWhite(mDataList.get(j).getRolename());
                        }
                        if(mDataList.get(j).getRoletype()==1){
                            wrapLayout1.addView(textView);
                        }else{
                            wrapLayout2.addView(textView);
                        }
                        list.add(textView);
                    }
                    labelList.clear();
                    labelList.addAll(list);
                    // The rebuilt labels are new views, so click listeners have to be attached to
                    // them again.
                    setWrapOnclick();
                }
            });
        }
    }



    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.greens_layout:
                    // Each tap flips the flag between 1 and 0, so a -1 from a missing extra
                    // becomes 1 on the first tap.
                    if(selectGrees==1){
                        selectGrees=0;
                        greensView.setBackgroundResource(R.mipmap.wx);
                    }else{
                        selectGrees=1;
                        greensView.setBackgroundResource(R.mipmap.yx);
                    }
                    break;
                case R.id.fruits_layout:
                    if(selectFruits==1){
                        selectFruits=0;
                        fruitsView.setBackgroundResource(R.mipmap.wx);
                    }else{
                        selectFruits=1;
                        fruitsView.setBackgroundResource(R.mipmap.yx);
                    }
                    break;
                case R.id.next_btn:

                    // Returns the two flags under new extra keys, along with the chosen role
                    // object, which may still be null.
                    Intent intent = new Intent();
                    intent.putExtra("comindustry3", selectGrees);
                    intent.putExtra("comindustry4", selectFruits);
                    intent.putExtra("selectInfo1", mSelectInfo);
                    setResult(RESULT_OK,  intent);
                    finish();
                    break;

            }
        }
    };
}
