// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** The conversation rows: avatar, title, last message, time and unread count; pinned rows are shaded. */
public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // This stub builds its own adapter here and keeps its own row list, filled through
        // setDataSource; in TUIKit the rows come from a separate conversation adapter that is
        // handed a ConversationProvider.
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_adapter, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                bind(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return mDataSource.size();
            }
        });
    }

    private void bind(View view, final int position) {
        final ConversationInfo info = mDataSource.get(position);
        view.setBackgroundResource(info.isTop() ? R.color.tuikit_top_bg : R.color.tuikit_white);
        ((TextView) view.findViewById(R.id.conversation_title)).setText(info.getTitle());
        ((TextView) view.findViewById(R.id.conversation_last_msg)).setText(
                info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra()));
        ((TextView) view.findViewById(R.id.conversation_time)).setText(info.getLastMessage() == null ? ""
                : DateFormat.format("MM-dd HH:mm", info.getLastMessage().getMsgTime() * 1000));
        TextView unread = view.findViewById(R.id.conversation_unread);
        unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
        unread.setText(String.valueOf(info.getUnRead()));
        ImageView icon = view.findViewById(R.id.conversation_icon);
        int head = info.isGroup() ? R.drawable.tuikit_group_head : R.drawable.tuikit_default_head;
        if (info.getIconUrlList().isEmpty()) {
            icon.setImageResource(head);
        } else {
            Glide.with(icon).load(info.getIconUrlList().get(0)).placeholder(head).error(head).into(icon);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position, info);
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) mOnItemLongClickListener.OnItemLongClick(v, position, info);
                return true;
            }
        });
    }

    public void setDataSource(List<ConversationInfo> list) {
        mDataSource.clear();
        mDataSource.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
