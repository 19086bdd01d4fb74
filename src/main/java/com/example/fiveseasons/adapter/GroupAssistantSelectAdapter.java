/*
 * Holds the contacts already picked in the group assistant as GroupAssistantBean rows. convert
 * writes nothing to the row views, so each row shows its layout exactly as inflated.
 */
package com.example.fiveseasons.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.entity.GroupAssistantBean;

import java.util.List;

/**
 * 群助手选好友后 已经选择的人的适配器
 */
public class GroupAssistantSelectAdapter extends BaseQuickAdapter<GroupAssistantBean, BaseViewHolder> {

    private String mLetter = "";//字母

    public GroupAssistantSelectAdapter(int layoutResId, List<GroupAssistantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAssistantBean item) {
    }
}
