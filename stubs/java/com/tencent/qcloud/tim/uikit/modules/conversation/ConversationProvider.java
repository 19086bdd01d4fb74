// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

/** The conversations that ConversationManagerKit.loadConversation loaded, pinned first. */
public class ConversationProvider implements IConversationProvider {
    private final List<ConversationInfo> mDataSource = new ArrayList<>();

    ConversationProvider(List<ConversationInfo> list) {
        mDataSource.addAll(list);
    }

    @Override
    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }
}
