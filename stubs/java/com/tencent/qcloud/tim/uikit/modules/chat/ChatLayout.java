// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * A chat: title bar, the mention bar, the conversation's messages and the input. setChatInfo
 * loads the messages, marks them read and shows new ones as they arrive; what the input sends
 * goes to the chat's user or group.
 */
public class ChatLayout extends LinearLayout {
    /**
     * History loads once, as a single batch of up to this many messages, and nothing older is
     * fetched when the list is scrolled to the top, unlike TUIKit, which loads older messages page
     * by page on scrolling up.
     */
    private static final int HISTORY = 100;
    private final TitleBarLayout mTitleBar;
    private final TextView mAtInfoLayout;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mChatInfo == null || !conversationID().equals(conversationOf(msg))) return;
            mMessageLayout.getMessageAdapter().addMessage(MessageInfoUtil.convertTIMMessage(msg));
            mMessageLayout.scrollToEnd();
            markRead();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_layout, this);
        mTitleBar = findViewById(R.id.chat_title_bar);
        mAtInfoLayout = findViewById(R.id.chat_at_text_view);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
    }

    public void initDefault() {
        mTitleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }
        });
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(V2TIMMessage msg) {
                ChatLayout.this.sendMessage(msg);
            }
        });
    }

    private boolean isGroup() {
        return mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private String conversationID() {
        return (isGroup() ? "group_" : "c2c_") + mChatInfo.getId();
    }

    private static String conversationOf(V2TIMMessage msg) {
        return msg.getGroupID() != null ? "group_" + msg.getGroupID() : "c2c_" + msg.getUserID();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        if (isGroup() && chatInfo.getAtInfoList() == null) {
            V2TIMManager.getConversationManager().getConversation(conversationID(), new V2TIMValueCallback<V2TIMConversation>() {
                @Override
                public void onSuccess(V2TIMConversation conversation) {
                    mChatInfo.setAtInfoList(conversation.getGroupAtInfoList());
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        V2TIMValueCallback<List<V2TIMMessage>> loaded = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                Collections.reverse(messages);
                mMessageLayout.getMessageAdapter().setDataSource(MessageInfoUtil.convertTIMMessages(messages));
                mMessageLayout.scrollToEnd();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载消息失败：" + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY, null, loaded);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY, null, loaded);
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    private void markRead() {
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(mChatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
        }
    }

    public void sendMessage(V2TIMMessage msg) {
        if (mChatInfo == null) return;
        // The message is sent with no offline push info and appears in the list only once the send
        // succeeds, unlike TUIKit, which attaches push info and shows the message at once in a
        // sending state.
        V2TIMManager.getMessageManager().sendMessage(msg, isGroup() ? null : mChatInfo.getId(), isGroup() ? mChatInfo.getId() : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        mMessageLayout.getMessageAdapter().addMessage(MessageInfoUtil.convertTIMMessage(sent));
                        mMessageLayout.scrollToEnd();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("发送失败：" + desc);
                    }
                });
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        AudioPlayer.getInstance().stopPlay();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /** The bar that tells of unread mentions; hidden until the caller shows it. */
    public TextView getAtInfoLayout() {
        return mAtInfoLayout;
    }
}
