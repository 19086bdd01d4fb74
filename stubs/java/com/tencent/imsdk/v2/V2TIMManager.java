// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.util.List;

/** The SDK's entry: login, profiles, server time and the managers. Callbacks run on the caller's thread. */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    private static final V2TIMSignalingManager SIGNALING = new V2TIMSignalingManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING;
    }

    /** Any non-empty user sig is accepted. */
    public void login(final String userID, final String userSig, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.login(userID, userSig));
    }

    public void logout(V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.loginUser = null);
    }

    public String getLoginUser() {
        synchronized (V2TIMCloud.class) {
            return V2TIMCloud.loginUser;
        }
    }

    /** Seconds. */
    public long getServerTime() {
        return V2TIMCloud.serverTime();
    }

    public void getUsersInfo(final List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.usersInfo(userIDList));
    }

    public void quitGroup(final String groupID, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.quitGroup(groupID));
    }
}
