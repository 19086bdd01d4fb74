// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A message row with the sender's avatar (left for others, right for mine), the sender's name in
 * groups and the send time; the message itself is laid out by layoutVariableViews.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    protected TextView timeText;
    protected LinearLayout msgContentLinear;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        timeText = itemView.findViewById(R.id.message_time_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        // Every row shows its full send time, unlike TUIKit, which shows a time only when it is
        // some minutes after the previous message.
        timeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", msg.getMsgTime() * 1000));
        ImageView icon = msg.isSelf() ? rightUserIcon : leftUserIcon;
        leftUserIcon.setVisibility(msg.isSelf() ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(msg.isSelf() ? View.VISIBLE : View.INVISIBLE);
        msgContentLinear.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        usernameText.setVisibility(msg.isGroup() && !msg.isSelf() ? View.VISIBLE : View.GONE);
        usernameText.setText(msg.getTimMessage().getNickName());
        String face = msg.getTimMessage().getFaceUrl();
        if (TextUtils.isEmpty(face)) {
            icon.setImageResource(R.drawable.tuikit_default_head);
        } else {
            Glide.with(icon).load(face).placeholder(R.drawable.tuikit_default_head).error(R.drawable.tuikit_default_head).into(icon);
        }
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onUserIconClick(view, position, msg);
            }
        });
        icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onUserIconLongClick(view, position, msg);
                return true;
            }
        });
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(view, position, msg);
                return true;
            }
        });
        // No sending progress, failure mark or read state is shown, unlike TUIKit, which shows
        // these beside the message.
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(MessageInfo msg, int position);
}
