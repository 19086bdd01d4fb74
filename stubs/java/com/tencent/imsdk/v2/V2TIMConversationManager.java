// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    /** The logged-in user's conversations from position nextSeq: pinned first, then the latest first. */
    public void getConversationList(final long nextSeq, final int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        // The callback has already run when this method returns, unlike the SDK, which answers
        // later, after the cloud replies.
        V2TIMCloud.call(callback, () -> {
            List<V2TIMConversation> all = V2TIMCloud.conversationList();
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(from + Math.max(count, 1), all.size());
            return new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to < all.size() ? to : 0);
        });
    }

    /** "c2c_" + user id or "group_" + group id. */
    public void getConversation(final String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.conversationOf(conversationID));
    }

    public void pinConversation(final String conversationID, final boolean isPinned, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.pin(conversationID, isPinned));
    }

    public void deleteConversation(final String conversationID, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.deleteConversation(conversationID));
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        synchronized (V2TIMCloud.class) {
            if (!V2TIMCloud.convListeners.contains(listener)) V2TIMCloud.convListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        synchronized (V2TIMCloud.class) {
            V2TIMCloud.convListeners.remove(listener);
        }
    }
}
