// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/** Loads the logged-in user's conversations, pins and deletes them. */
public class ConversationManagerKit {
    private static final String TAG = ConversationManagerKit.class.getSimpleName();
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Answers a ConversationProvider. */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) list.add(convert(c));
                // The list keeps the order the IM SDK returned, with no step that moves pinned
                // conversations ahead of the others as TUIKit's conversation manager does.
                callBack.onSuccess(new ConversationProvider(list));
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }

    private static ConversationInfo convert(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(c.getConversationID());
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        info.setTitle(c.getShowName());
        info.setTop(c.isPinned());
        info.setUnRead(c.getUnreadCount());
        info.setGroupAtInfoList(c.getGroupAtInfoList());
        if (c.getLastMessage() != null) info.setLastMessage(MessageInfoUtil.convertTIMMessage(c.getLastMessage()));
        if (!TextUtils.isEmpty(c.getFaceUrl())) info.getIconUrlList().add(c.getFaceUrl());
        return info;
    }

    /** Pins an unpinned conversation, unpins a pinned one. */
    public void setConversationTop(ConversationInfo info, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), callback(callBack));
    }

    public void deleteConversation(ConversationInfo info, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), callback(callBack));
    }

    private static V2TIMCallback callback(final IUIKitCallBack callBack) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        };
    }
}
