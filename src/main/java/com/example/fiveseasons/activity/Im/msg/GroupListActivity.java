/*
 * Shows the user's group list in a contact list view and opens a group chat when a row is tapped.
 * The base-class init hook calls the private init, which wires the title bar and the list click
 * handler once. onResume then reloads the list every time the screen comes to the foreground, so
 * the rows match the current state whenever it is shown. The right title action opens the
 * add-group screen and finishes this one, so backing out of that screen does not return here.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.addGroupChat.AddGroupChatListActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.base.AppActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public class GroupListActivity extends AppActivity {

    private static final String TAG = GroupListActivity.class.getSimpleName();
    private TitleBarLayout mTitleBar;
    private ContactListView mListView;

    @Override
    protected int getContentView() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataSource();
    }

    private void init() {
        mTitleBar = (TitleBarLayout) findViewById(R.id.group_list_titlebar);
        mTitleBar.setTitle(getResources().getString(R.string.group), ITitleBarLayout.POSITION.LEFT);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitle("添加群聊", ITitleBarLayout.POSITION.RIGHT);
        // Only the text label is shown on the right side; its icon is hidden.
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(AddGroupChatListActivity.class);
                finish();
            }
        });

        mListView = (ContactListView) findViewById(R.id.group_list);
        mListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // Builds a group-type ChatInfo whose display name falls back from remark to
                // nickname to the group ID. For example, an empty remark with nickname "Farm"
                // gives "Farm", and when both are empty the ID itself is used.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                String name;
                name = contact.getId();
                if (!TextUtils.isEmpty(contact.getRemark())) {
                    name = contact.getRemark();
                } else if (!TextUtils.isEmpty(contact.getNickname())) {
                    name = contact.getNickname();
                }
                chatInfo.setChatName(name);
                // The chat ID is always the group ID, whichever label was picked for the name.
                chatInfo.setId(contact.getId());
                Intent intent = new Intent(GroupListActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs from onResume, which comes after init has assigned mListView, so the list view is never
     * null here.
     */
    public void loadDataSource() {
        // 3: group list data source
        mListView.loadDataSource(3);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
