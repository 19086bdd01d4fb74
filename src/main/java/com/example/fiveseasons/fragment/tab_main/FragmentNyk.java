/*
 * Shows the IM contact list in a tab fragment and sends taps on it to other screens. getLayoutId
 * supplies R.layout.fragment_nyk, ButterKnife fills mContactLayout, and initView wires two
 * listeners. The title bar's right button goes through addCustomer's READ_CONTACTS check, and list
 * rows choose a screen by their position. onResume calls refreshData each time the fragment
 * resumes, so ContactLayout.initDefault reloads the list on every return. Positions 0 to 2 are
 * fixed entries, and every later row is treated as a contact that opens a one-to-one chat.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.msg.BlackListActivity;
import com.example.fiveseasons.activity.Im.msg.GroupListActivity;
import com.example.fiveseasons.activity.Im.nyk.NykAddCustomerMailActivity;
import com.example.fiveseasons.activity.Im.nyk.NykChooseIdentityActivity;
import com.example.fiveseasons.base.AppFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentNyk extends AppFragment {

    /**
     * Assigned by FragmentNyk_ViewBinding from R.id.contact_layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.contact_layout)
    ContactLayout mContactLayout;
    private Menu mMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nyk;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The right-hand title bar button starts the add-customer flow, passing the hosting
        // activity so a permission request can be made from it.
        mContactLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCustomer(getActivity());
            }
        });
        mContactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean data) {
                // The first three rows are fixed entries rather than contacts, and their row data
                // is not read. Position 0 opens NykChooseIdentityActivity through goActivity, 1
                // opens the group list and 2 opens the black list.
                if(position == 0) {
                    goActivity(NykChooseIdentityActivity.class);
                } else if(position == 1) {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context such as the application instance used here.
                    Intent intent = new Intent(App.instance(), GroupListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance().startActivity(intent);
                } else if(position == 2) {
                    Intent intent = new Intent(App.instance(), BlackListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance().startActivity(intent);
                } else {
                    // Any row from index 3 on is a contact. A ChatInfo of type 1 is built with the
                    // contact's id and handed to ChatActivity under the "chatInfo" extra.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(data.getId());
                    // The chat title falls back in order remark, nickname, id. For example, an
                    // empty remark with nickname "N" gives "N", and an empty remark and nickname
                    // give the raw id.
                    String name = data.getId();
                    if(!TextUtils.isEmpty(data.getRemark())) {
                        name = data.getRemark();
                    }else if(!TextUtils.isEmpty(data.getNickname())) {
                        name = data.getNickname();
                    }
                    chatInfo.setChatName(name);
                    Intent intent = new Intent(App.instance(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance().startActivity(intent);
                }
            }
        });



    }

    /**
     * Runs from onResume, so contact changes made on other screens show up when the user comes
     * back to this tab.
     */
    private void refreshData() {
        // ContactLayout 初始化默认加载联系人列表数据，也可以自己设置用户数据
        mContactLayout.initDefault();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }


    /**
     * Opens the add-customer screen when READ_CONTACTS is already granted. Otherwise it asks for
     * the permission and returns false. On API levels below 23, runtime permissions do not exist,
     * so it opens the add-customer screen and returns true.
     */
    private boolean addCustomer(Activity activity){
        if (Build.VERSION.SDK_INT < 23) {
            goActivity(NykAddCustomerMailActivity.class);
            return true;
        }

        // Collects the permissions still missing. Only READ_CONTACTS is checked, so the list holds
        // zero or one entry.
        List<String> list = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_CONTACTS);
        }else {
            goActivity(NykAddCustomerMailActivity.class);
        }

        if (list.size() != 0) {
            // The request goes through the activity, so the answer arrives in the activity's
            // onRequestPermissionsResult with request code 256, not in this fragment.
            ActivityCompat.requestPermissions(activity,list.toArray(new String[1]), 256);
            return false;
        }

        return true;
    }

}
