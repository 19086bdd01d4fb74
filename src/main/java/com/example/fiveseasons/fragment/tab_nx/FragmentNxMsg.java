package com.example.fiveseasons.fragment.tab_nx;

import android.view.View;

import com.example.fiveseasons.fragment.tab_main.FragmentNx;

/**
 * The messages page of FragmentNxNew: the conversation list of FragmentNx, under FragmentNxNew's
 * own title bar, so the list's title bar is hidden.
 */
public class FragmentNxMsg extends FragmentNx {

    @Override
    protected void initData() {
        super.initData();
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
    }
}
