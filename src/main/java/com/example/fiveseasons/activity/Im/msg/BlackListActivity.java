package com.example.fiveseasons.activity.Im.msg;

import android.content.Intent;
import android.os.Bundle;

import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

/**
 * Lists the users I blocked. Picking one opens the profile, whose blacklist switch unblocks them.
 */
public class BlackListActivity extends AppActivity {

    private ContactListView mListView;

    @Override
    protected int getContentView() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("黑名单", true);
        setFinishBtn();
        setTopBlackGrey(true);
        mListView = findViewById(R.id.black_list);
        mListView.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                Intent intent = new Intent(mContext, FriendProfileActivity.class);
                intent.putExtra("content", contact);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a user unblocked on the profile leaves the list.
        mListView.loadDataSource(ContactListView.DataSource.BLACK_LIST);
    }
}
