// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group's details: its name (tap to rename), id, members (a tap goes to
 * GroupMemberManagerAdapter's interface) and a button to quit the group.
 */
public class GroupInfoLayout extends LinearLayout {
    /** The name the group was last renamed to here; the chat applies it once and empties it. */
    public static String mNewGroupName = "";

    private final TitleBarLayout mTitleBar;
    private final TextView mNameView;
    private final TextView mIdView;
    private final TextView mCountView;
    private final GroupMemberManagerAdapter mMemberAdapter = new GroupMemberManagerAdapter();
    private String mGroupId;

    public GroupInfoLayout(Context context) {
        this(context, null);
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.group_info_layout, this);
        mTitleBar = findViewById(R.id.group_info_title_bar);
        mNameView = findViewById(R.id.group_info_name);
        mIdView = findViewById(R.id.group_info_id);
        mCountView = findViewById(R.id.group_info_member_count);
        ((GridView) findViewById(R.id.group_info_members)).setAdapter(mMemberAdapter);
        mTitleBar.setTitle(context.getString(R.string.tuikit_group_info), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(GONE);
        mTitleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rename();
            }
        });
        findViewById(R.id.group_info_quit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap quits the group at once in this stub; TUIKit's group info screen asks for
                // confirmation before it quits.
                V2TIMManager.getInstance().quitGroup(mGroupId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
            }
        });
    }

    private void finish() {
        if (getContext() instanceof Activity) ((Activity) getContext()).finish();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
        mIdView.setText(getContext().getString(R.string.tuikit_group_id, groupId));
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                if (results.get(0).getGroupInfo() != null) mNameView.setText(results.get(0).getGroupInfo().getGroupName());
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
        loadAllMembers(groupId, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                mCountView.setText(getContext().getString(R.string.tuikit_member_count, members.size()));
                mMemberAdapter.setDataSource(members);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void rename() {
        final EditText input = new EditText(getContext());
        input.setText(mNameView.getText());
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.tuikit_rename_group)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String name = input.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) return;
                        V2TIMGroupInfo info = new V2TIMGroupInfo();
                        info.setGroupID(mGroupId);
                        info.setGroupName(name);
                        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                mNewGroupName = name;
                                mNameView.setText(name);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.toastShortMessage(desc);
                            }
                        });
                    }
                }).show();
    }

    /** Reads every page of the group's members. */
    static void loadAllMembers(final String groupId, final V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        final List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        all.addAll(result.getMemberInfoList());
                        if (result.getNextSeq() != 0) {
                            V2TIMManager.getGroupManager().getGroupMemberList(groupId,
                                    V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, result.getNextSeq(), this);
                        } else {
                            callback.onSuccess(all);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }
}
