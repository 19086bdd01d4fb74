// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.util.List;

/** Told when a conversation of the logged-in user gets a message or is read. */
public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
