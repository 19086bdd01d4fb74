/*
 * Shows a friend's profile through FriendProfileLayout and turns its button callbacks into
 * actions. These are opening a chat, deleting the friend, toggling the blacklist, and looking up
 * the user's account to open their home page or a complaint form. The profile data comes from the
 * "content" intent extra. Each server action goes through ContentV1Api with a StringCallbacks
 * whose onSure parses the reply into DataBean and branches on getError, where 0 means success.
 * Every onSure here returns null.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.ComplaintActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.AcallInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

import java.util.List;

public class FriendProfileActivity extends AppActivity {

    @BindView(R.id.friend_profile)
    FriendProfileLayout layout;

    @Override
    protected int getContentView() {
        return R.layout.activity_friend_profile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView(){
        layout.initData(getIntent().getSerializableExtra("content"));
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean beans) {
                // The chat is keyed by the friend's id with type 1.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(beans.getId());
                // The title falls back from remark to nickname to id. With no remark and nickname
                // "Ann" the title is "Ann"; with both empty it is the raw id.
                String chatname = beans.getId();
                if (!TextUtils.isEmpty(beans.getRemark())) {
                    chatname = beans.getRemark();
                } else if (!TextUtils.isEmpty(beans.getNickname())) {
                    chatname = beans.getNickname();
                }
                chatInfo.setChatName(chatname);
                Intent intent = new Intent(App.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // The chat is started from the application context rather than this activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity that way.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance().startActivity(intent);
            }

            @Override
            public void onDeleteFriendClick(String id) {
                addFrends(id);
            }

            @Override
            public void onComplaint(String id) {
                // Complaint and head clicks share getacall: type 2 routes to ComplaintActivity and
                // type 1 to the customer home page.
                getacall(id,2);
            }

            @Override
            public void onBlack(String id, boolean checked) {
                // blackfriend gets 1 when the switch is checked and 2 when it is unchecked. Only a
                // failure is reported to the user; success shows nothing.
                if (checked) {
                    ContentV1Api.blackfriend(mContext, id, 1, new StringCallbacks() {
                        @Override
                        protected List<String> onSure(String result, String json) {
                            DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                            if (dataBean.getError() != 0) {
                                shortToast(dataBean.getMsg());
                            }
                            return null;
                        }
                    });
                } else {
                    ContentV1Api.blackfriend(mContext, id, 2, new StringCallbacks() {
                        @Override
                        protected List<String> onSure(String result, String json) {
                            DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                            if (dataBean.getError() != 0) {
                                shortToast(dataBean.getMsg());
                            }
                            return null;
                        }
                    });
                }
            }

            @Override
            public void OnHeadClick(String id) {
                getacall(id,1);
            }
        });
    }

    /**
     * 删除好友，成功后回到主页
     *
     * @param id
     */
    private void addFrends(String id) {
        // Sends delfriend for the id. On error 0 it shows a toast and restarts MainActivity at
        // index 1; otherwise it shows the server's message.
        ContentV1Api.delfriend(mContext, id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String json) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("删除成功");
                    Intent intent = new Intent();
                    intent.setClass(App.instance(), MainActivity.class);
                    intent.putExtra("index", 1);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                    // MainActivity starts, so back cannot return to this profile; finish is called
                    // as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    private void getacall(String hxid,int type) {
        // Both routes need the account id from the getacall reply, so the target screen opens only
        // after the request answers with error 0. On any other code nothing happens.
        ContentV1Api.getacall(this, hxid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String json) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                if (dataBean.getError() == 0) {
                    AcallInfo acallInfo = JSONObject.parseObject(result,AcallInfo.class);
                    // Type 1 opens CustomerHomeActivity with the id as "aduserid"; any other type
                    // opens ComplaintActivity with it as "id".
                    if(type==1){
                        Intent intent = new Intent();
                        intent.setClass(App.instance(), CustomerHomeActivity.class);
                        intent.putExtra("aduserid",acallInfo.getResult().getId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(App.instance(), ComplaintActivity.class);
                        intent.putExtra("id", acallInfo.getResult().getId());
                        startActivity(intent);
                    }
                }
                return null;
            }
        });
    }

}
