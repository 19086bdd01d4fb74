// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** The list of a chat's messages. Positions handed to the listener are adapter positions (data index + 1). */
public class MessageLayout extends RecyclerView {
    private OnItemClickListener mOnItemClickListener;
    private final MessageListAdapter mAdapter;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MessageListAdapter(this);
        setAdapter(mAdapter);
    }

    public MessageListAdapter getMessageAdapter() {
        return mAdapter;
    }

    public void scrollToEnd() {
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    /** The menu of the message at data index index: copy its text, delete it from this device. */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        // The menu offers only copy (for text) and delete, unlike TUIKit, which also lets the
        // sender revoke their own messages.
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName(getContext().getString(R.string.tuikit_copy_action));
            copy.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(((MessageInfo) data).getExtra())));
                }
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getContext().getString(R.string.tuikit_delete_action));
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, final Object data) {
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(((MessageInfo) data).getTimMessage(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        mAdapter.removeMessage((MessageInfo) data);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
            }
        });
        actions.add(delete);

        View menu = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        ListView list = menu.findViewById(R.id.pop_menu_list);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(origin);
        final PopupWindow window = PopWindowUtil.popupWindow(menu, this, at[0] - origin[0], at[1] - origin[1]);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                actions.get(position).getActionClickListener().onActionClick(index, messageInfo);
                window.dismiss();
            }
        });
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onUserIconLongClick(View view, int position, MessageInfo messageInfo);
    }
}
