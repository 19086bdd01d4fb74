/*
 * Shows one group's profile and member list by inflating the layout and handing its
 * GroupInfoLayout the group id from the fragment arguments; the layout then loads the group
 * itself.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fiveseasons.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoLayout;

/**
 * The group's profile and members, for the group that the "group_id" argument names.
 */
public class GroupInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_info_fragment, container, false);
        GroupInfoLayout groupInfoLayout = view.findViewById(R.id.group_info_layout);
        // The arguments must be set before the view is created; a bundle without "group_id" passes
        // null here.
        groupInfoLayout.setGroupId(getArguments().getString("group_id"));
        return view;
    }
}
