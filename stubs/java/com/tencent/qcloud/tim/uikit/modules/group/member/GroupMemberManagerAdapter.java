// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/** The members of a group (avatar and name); a tap hands the member's id to the interface set with setConfirmInterface. */
public class GroupMemberManagerAdapter extends BaseAdapter {
    private static ConfirmInterface sConfirmInterface;
    private final List<V2TIMGroupMemberFullInfo> mMembers = new ArrayList<>();

    public static void setConfirmInterface(ConfirmInterface confirmInterface) {
        sConfirmInterface = confirmInterface;
    }

    public void setDataSource(List<V2TIMGroupMemberFullInfo> members) {
        mMembers.clear();
        mMembers.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public V2TIMGroupMemberFullInfo getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item, parent, false);
        }
        final V2TIMGroupMemberFullInfo member = getItem(position);
        ((TextView) view.findViewById(R.id.group_member_name)).setText(
                TextUtils.isEmpty(member.getNameCard()) ? member.getNickName() : member.getNameCard());
        ImageView icon = view.findViewById(R.id.group_member_icon);
        if (TextUtils.isEmpty(member.getFaceUrl())) {
            icon.setImageResource(R.drawable.tuikit_default_head);
        } else {
            Glide.with(icon).load(member.getFaceUrl()).placeholder(R.drawable.tuikit_default_head)
                    .error(R.drawable.tuikit_default_head).into(icon);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sConfirmInterface != null) sConfirmInterface.backConfirm(member.getUserID());
            }
        });
        return view;
    }

    public interface ConfirmInterface {
        void backConfirm(String id);
    }
}
