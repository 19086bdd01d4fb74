// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    /** A group text message that mentions the given users (V2TIMCloud.AT_ALL_TAG for everyone). */
    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage msg = createTextMessage(text);
        if (atUserList != null) msg.groupAtUserList = new ArrayList<>(atUserList);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION);
        msg.locationElem = new V2TIMLocationElem(desc, longitude, latitude);
        return msg;
    }

    /** Sends to the user receiver, or to the group groupID when it is given. */
    public String sendMessage(final V2TIMMessage message, final String receiver, final String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // The priority, onlineUserOnly and offlinePushInfo arguments are ignored in this stub,
        // unlike the SDK, where onlineUserOnly delivers the message only to users who are online
        // and offlinePushInfo sets what the offline push shows.
        V2TIMCloud.call(callback, () -> V2TIMCloud.deliver(V2TIMCloud.requireLogin(), receiver, groupID, message));
        return message == null ? null : message.msgID;
    }

    public void getC2CHistoryMessageList(final String userID, final int count, final V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.history("c2c_" + userID, count, lastMsg));
    }

    public void getGroupHistoryMessageList(final String groupID, final int count, final V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.history("group_" + groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(final String userID, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.markRead("c2c_" + userID));
    }

    public void markGroupMessageAsRead(final String groupID, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.markRead("group_" + groupID));
    }

    public void deleteMessageFromLocalStorage(final V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.deleteMessage(msg));
    }

    public void searchLocalMessages(final V2TIMMessageSearchParam searchParam,
                                    V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.search(searchParam));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMCloud.class) {
            if (!V2TIMCloud.msgListeners.contains(listener)) V2TIMCloud.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (V2TIMCloud.class) {
            V2TIMCloud.msgListeners.remove(listener);
        }
    }
}
