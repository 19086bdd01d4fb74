// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageLocationHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list's rows, oldest first, under an empty header row: the message at data index i is
 * at adapter position i + 1. Each message type has its holder; locations show through
 * MessageLocationHolder.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = -99;
    private final MessageLayout mLayout;
    private final List<MessageInfo> mDataSource = new ArrayList<>();

    MessageListAdapter(MessageLayout layout) {
        mLayout = layout;
    }

    public void setDataSource(List<MessageInfo> list) {
        mDataSource.clear();
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessage(MessageInfo info) {
        mDataSource.add(info);
        notifyItemInserted(mDataSource.size());
    }

    public void removeMessage(MessageInfo info) {
        int index = mDataSource.indexOf(info);
        if (index < 0) return;
        mDataSource.remove(index);
        notifyItemRemoved(index + 1);
    }

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : mDataSource.get(position - 1).getMsgType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER) {
            // The header row is a bare empty view that never shows a loading indicator, unlike
            // TUIKit, whose header shows progress while older messages load.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        if (viewType == MessageInfo.MSG_TYPE_TIPS) {
            return new MessageTipsHolder(inflater.inflate(R.layout.message_adapter_item_empty, parent, false));
        }
        View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        switch (viewType) {
            case MessageInfo.MSG_TYPE_LOCATION:
                return new MessageLocationHolder(view);
            case MessageInfo.MSG_TYPE_CUSTOM:
                return new MessageCustomHolder(view);
            // Image, voice, video and file messages all fall through to the text holder, unlike
            // TUIKit, which has a holder for each.
            default:
                return new MessageTextHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) return;
        MessageEmptyHolder messageHolder = (MessageEmptyHolder) holder;
        messageHolder.setOnItemClickListener(mLayout.getOnItemClickListener());
        messageHolder.layoutViews(mDataSource.get(position - 1), position);
    }
}
