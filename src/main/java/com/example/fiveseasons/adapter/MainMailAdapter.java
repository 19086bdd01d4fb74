/*
 * Binds the group owner's contact list with the same letter grouping as the assistant list. Each
 * row compares its index letter with the previous data row to decide whether to show a header, and
 * the result is stored in the bean. Rows also show a rounded avatar, nickname, and role and
 * industry labels. The group view is always hidden and the name layout always shown.
 */
package com.example.fiveseasons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.entity.GroupAssistantBean;
import com.example.fiveseasons.utils.GlideRoundTransform;

import java.util.List;

/**
 * 群主的通讯录
 */
public class MainMailAdapter extends BaseQuickAdapter<GroupAssistantBean, BaseViewHolder> {

    private String mLetter = "";//字母

    public MainMailAdapter(int layoutResId, List<GroupAssistantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAssistantBean item) {
        ImageView headView = helper.getView(R.id.head_view);

        Glide.with(mContext)
                .load(item.getAvatarurl())
                .error(R.mipmap.touxiang2)
                .transform(new GlideRoundTransform(5))//圆角
                .into(headView);

        helper.setText(R.id.user_name_view, item.getNickname());

        final String baseIndexTag = item.getBaseIndexTag();//首字母

        // Subtracting header views turns the layout position into a data index. Example: with one
        // header view, layout position 3 is data row 2, which is compared with data row 1's tag.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        mLetter = position > 0 ? getData().get(position - 1).getBaseIndexTag() : "";//上一项首字母
        {//是否需要 显示 分类 0未设置1不显示2需要显示
            // Equal letters hide the header (state 1) and a new letter shows it (state 2). The
            // list must be sorted by letter, or a letter can get more than one header.
            if (baseIndexTag.equals(mLetter)) {
                item.setShowLetter(1);
            } else {
                item.setShowLetter(2);
                mLetter = baseIndexTag;
            }
        }

        TextView zLetterView = helper.getView(R.id.zletter_view);//首字母
        if (item.getShowLetter() == 1) {//1不显示
            zLetterView.setVisibility(View.GONE);
        } else if (item.getShowLetter() == 2) {//2需要显示
            zLetterView.setVisibility(View.VISIBLE);
            helper.setText(R.id.zletter_view, baseIndexTag);//首字母
        }

        TextView labelView1 = helper.getView(R.id.label_view_1);
        TextView labelView2 = helper.getView(R.id.label_view_2);
        TextView labelView3 = helper.getView(R.id.label_view_3);

        labelView1.setText(item.getComrolename());//角色名称标签
        if (item.getComindustry1() == 0) {//行业标签1
            labelView2.setVisibility(View.GONE);
        } else {
            labelView2.setVisibility(View.VISIBLE);
        }

        if (item.getComindustry2() == 0) {//行业标签2
            labelView3.setVisibility(View.GONE);
        } else {
            labelView3.setVisibility(View.VISIBLE);
        }

        TextView groupView = helper.getView(R.id.group_view);

        LinearLayout userNameLayout = helper.getView(R.id.user_name_layout);

        // Both are set on every bind so a recycled row always ends with the group view hidden and
        // the name layout visible.
        groupView.setVisibility(View.GONE);
        userNameLayout.setVisibility(View.VISIBLE);
    }
}
