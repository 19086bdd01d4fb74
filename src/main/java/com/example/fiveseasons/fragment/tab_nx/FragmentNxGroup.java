/*
 * Shows the list of joined group chats and opens a chat on tap. initView finds the ContactListView
 * and sets its click handler, and onResume loads the group data source each time the page comes
 * back. The click handler builds a group ChatInfo from the tapped item and starts ChatActivity
 * with it.
 */
package com.example.fiveseasons.fragment.tab_nx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.base.AppFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

/**
 * The group chats page of FragmentNxNew: the groups I am in, as GroupListActivity lists them;
 * picking one opens its chat.
 */
public class FragmentNxGroup extends AppFragment {

    private ContactListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nx_group;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mListView = view.findViewById(R.id.group_list);
        mListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(contact.getId());
                // Falls back to the id when the nickname is null or empty; for example, a group
                // with id "g1" and no nickname is titled "g1".
                chatInfo.setChatName(TextUtils.isEmpty(contact.getNickname()) ? contact.getId() : contact.getNickname());
                Intent intent = new Intent(mActivity, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having set mListView first. Reloading here rather than in initData
        // keeps the list current after returning from a chat.
        mListView.loadDataSource(ContactListView.DataSource.GROUP_LIST);
    }
}
