// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a member of the group in the "groupInfo" extra to mention. Returns result code 3 with the
 * member's id ("user_id_select") and name ("user_namecard_select").
 */
public class StartGroupMemberSelectActivity extends Activity {
    private final List<V2TIMGroupMemberFullInfo> mMembers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_select_layout);
        TitleBarLayout titleBar = findViewById(R.id.group_select_title_bar);
        titleBar.setTitle(getString(R.string.tuikit_select_member), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.group_select_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                result.putExtra("user_id_select", mMembers.get(position).getUserID());
                result.putExtra("user_namecard_select", adapter.getItem(position));
                setResult(3, result);
                finish();
            }
        });
        GroupInfo info = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        if (info == null) return;
        GroupInfoLayout.loadAllMembers(info.getId(), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                String self = V2TIMManager.getInstance().getLoginUser();
                for (V2TIMGroupMemberFullInfo m : members) {
                    if (m.getUserID().equals(self)) continue;
                    mMembers.add(m);
                    adapter.add(TextUtils.isEmpty(m.getNameCard()) ? m.getNickName() : m.getNameCard());
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }
}
