/*
 * Hosts GroupInfoFragment and passes the intent's extras on as its arguments. When
 * GroupMemberManagerAdapter confirms a member, it looks up that member's account and opens their
 * home page. The confirm callback is registered through a static setter in onCreate and reset to
 * null in onDestroy, so the adapter keeps no reference to this activity after it is destroyed.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.AcallInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerAdapter;

import java.util.List;

public class GroupInfoActivity extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_info_activity);
        GroupInfoFragment fragment = new GroupInfoFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of that change being lost if the state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.group_manager_base, fragment).commitAllowingStateLoss();

        GroupMemberManagerAdapter.setConfirmInterface(new GroupMemberManagerAdapter.ConfirmInterface() {
            @Override
            public void backConfirm(String id) {
                getacall(id);
            }
        });
    }

    private void getacall(String id){
        ContentV1Api.getacall(App.instance(), id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String json) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    AcallInfo acallInfo = JSONObject.parseObject(result,AcallInfo.class);
                    // Nothing opens when the reply carries no result. The new-task flag is needed
                    // because the application context starts the activity.
                    if(acallInfo.getResult()!=null){
                        Intent intent = new Intent(App.instance(), CustomerHomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putString("aduserid",acallInfo.getResult().getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        GroupMemberManagerAdapter.setConfirmInterface(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The result must be set before super.finish so the caller receives code 1001 on every
        // exit that goes through finish.
        setResult(1001);
        super.finish();
    }
}
