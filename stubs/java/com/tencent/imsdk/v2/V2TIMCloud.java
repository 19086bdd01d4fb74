// Stand-in for the Tencent IM cloud, the service behind the IM SDK (com.tencent.imsdk.v2).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The IM cloud, in memory and shared by every V2TIMManager user of this process: accounts and
 * their profiles, friends, blacklists, groups and their members, messages, each user's
 * conversation state (pinned, deleted, read) and call invitations. One user is logged in at a
 * time, as with the SDK; a test logs in as A, sends, logs in as B and reads.
 * <p>
 * The public static methods stand for the cloud's server-side API, which the app's server uses to
 * import accounts, make friends, block, add group members and send messages on a user's behalf.
 * The managers of the SDK reach the rest.
 */
public final class V2TIMCloud {
    /** The user id that mentions everyone in a group. */
    public static final String AT_ALL_TAG = "__kImSDK_MesssageAtALL__";
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_IN_PEER_BLACKLIST = 20007;
    private static final int MEMBER_PAGE = 50;

    static String loginUser;
    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final List<V2TIMMessage> messages = new ArrayList<>();
    private static final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private static final Map<String, V2TIMSignalingInfo> invites = new HashMap<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    static final List<V2TIMConversationListener> convListeners = new ArrayList<>();
    private static final List<Runnable> pending = new ArrayList<>();
    private static long lastSeq;
    private static int lastGroup;

    private static final class Group {
        final V2TIMGroupInfo info;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        /** A member sees the group's messages sent after it joined. */
        final Map<String, Long> joinSeq = new HashMap<>();

        Group(V2TIMGroupInfo info) {
            this.info = info;
        }
    }

    /** One user's state of one conversation. */
    private static final class Conv {
        boolean pinned;
        long clearSeq;
        long readSeq;
        final Set<Long> deleted = new HashSet<>();
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Op<T> {
        T run();
    }

    private V2TIMCloud() {
    }

    // ---- the cloud's server-side API ----

    /** Empties the cloud and logs out. */
    public static synchronized void reset() {
        loginUser = null;
        profiles.clear();
        friends.clear();
        blacklists.clear();
        groups.clear();
        messages.clear();
        conversations.clear();
        invites.clear();
        msgListeners.clear();
        convListeners.clear();
        pending.clear();
        lastSeq = 0;
        lastGroup = 0;
    }

    /** Imports an account or updates its profile; a null value leaves that field as it is. */
    public static synchronized void setUserProfile(String userID, String nickName, String faceUrl, String mobile) {
        V2TIMUserFullInfo p = profile(userID);
        if (nickName != null) p.nickName = nickName;
        if (faceUrl != null) p.faceUrl = faceUrl;
        if (mobile != null) p.customInfo.put("mobile", mobile.getBytes());
    }

    /** Makes the two users friends of each other. */
    public static synchronized void addFriend(String userID, String friendID) {
        set(friends, userID).add(friendID);
        set(friends, friendID).add(userID);
    }

    public static synchronized void deleteFriend(String userID, String friendID) {
        set(friends, userID).remove(friendID);
        set(friends, friendID).remove(userID);
    }

    /** Puts blockedID on userID's blacklist, or takes it off: a blocked user cannot send to userID. */
    public static synchronized void setBlocked(String userID, String blockedID, boolean blocked) {
        if (blocked) {
            set(blacklists, userID).add(blockedID);
        } else {
            set(blacklists, userID).remove(blockedID);
        }
    }

    /** Returns 0, or the error code when there is no such group. */
    public static synchronized int addGroupMember(String groupID, String userID) {
        Group g = groups.get(groupID);
        if (g == null) return ERR_GROUP_NOT_FOUND;
        join(g, userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        return 0;
    }

    /** The group's profile with its member count, or null when there is no such group. */
    public static synchronized V2TIMGroupInfo getGroupInfo(String groupID) {
        Group g = groupID == null ? null : groups.get(groupID);
        return g == null ? null : groupInfo(g);
    }

    public static synchronized int deleteGroupMember(String groupID, String userID) {
        Group g = groups.get(groupID);
        if (g == null) return ERR_GROUP_NOT_FOUND;
        g.members.remove(userID);
        g.joinSeq.remove(userID);
        return 0;
    }

    /**
     * Sends a message made by a V2TIMMessageManager create method from sender to receiver (or to
     * the group groupID). Returns 0, or the error code.
     */
    public static int sendMessage(String sender, String receiver, String groupID, V2TIMMessage msg) {
        try {
            synchronized (V2TIMCloud.class) {
                deliver(sender, receiver, groupID, msg);
            }
        } catch (Fail f) {
            return f.code;
        }
        dispatch();
        return 0;
    }

    // ---- running the SDK's calls ----

    /** Runs op on the cloud, then answers cb and tells the listeners what changed. */
    static <T> void call(V2TIMValueCallback<T> cb, Op<T> op) {
        T result;
        try {
            synchronized (V2TIMCloud.class) {
                result = op.run();
            }
        } catch (Fail f) {
            if (cb != null) cb.onError(f.code, f.getMessage());
            dispatch();
            return;
        }
        if (cb != null) cb.onSuccess(result);
        dispatch();
    }

    static void call(final V2TIMCallback cb, final Runnable op) {
        call(cb == null ? null : new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                cb.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }
        }, () -> {
            op.run();
            return null;
        });
    }

    /** Listeners are views: they are told on the main thread. */
    private static void dispatch() {
        List<Runnable> run;
        synchronized (V2TIMCloud.class) {
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                new Handler(Looper.getMainLooper()).post(r);
            }
        }
    }

    static String requireLogin() {
        if (loginUser == null) throw new Fail(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return loginUser;
    }

    /**
     * Seconds from the device clock, where the real cloud stamps messages and joins with its own
     * server time.
     */
    static long serverTime() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- accounts and relations ----

    static void login(String userID, String userSig) {
        // Any non-empty userSig logs in and is never checked, unlike the real SDK, which rejects a
        // login whose UserSig does not verify.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            throw new Fail(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
        }
        profile(userID);
        loginUser = userID;
    }

    private static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            p.nickName = "";
            p.faceUrl = "";
            if (userID != null) profiles.put(userID, p);
        }
        return p;
    }

    static synchronized V2TIMUserFullInfo profileOf(String userID) {
        return profile(userID);
    }

    /** The nickname, or the user id when there is none. */
    static synchronized String nickOf(String userID) {
        String nick = profile(userID).nickName;
        return TextUtils.isEmpty(nick) ? userID : nick;
    }

    private static Set<String> set(Map<String, Set<String>> map, String userID) {
        Set<String> s = map.get(userID);
        if (s == null) {
            s = new TreeSet<>();
            map.put(userID, s);
        }
        return s;
    }

    static List<V2TIMFriendInfo> friendList(boolean blacklist) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : set(blacklist ? blacklists : friends, requireLogin())) {
            list.add(new V2TIMFriendInfo(profile(id)));
        }
        return list;
    }

    static List<V2TIMUserFullInfo> usersInfo(List<String> userIDs) {
        requireLogin();
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDs) list.add(profile(id));
        return list;
    }

    // ---- groups ----

    private static Group group(String groupID) {
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) throw new Fail(ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
        return g;
    }

    private static Group memberGroup(String groupID) {
        Group g = group(groupID);
        if (!g.members.containsKey(requireLogin())) throw new Fail(ERR_GROUP_PERMISSION_DENY, "not a group member");
        return g;
    }

    private static void join(Group g, String userID, int role) {
        if (g.members.containsKey(userID)) return;
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        m.role = role;
        m.joinTime = serverTime();
        g.members.put(userID, m);
        g.joinSeq.put(userID, lastSeq);
    }

    static String createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> members) {
        String owner = requireLogin();
        if (info == null || TextUtils.isEmpty(info.groupName)) throw new Fail(ERR_INVALID_PARAMETERS, "group name is empty");
        String id = TextUtils.isEmpty(info.groupID) ? "@TGS#" + (++lastGroup) : info.groupID;
        if (groups.containsKey(id)) throw new Fail(ERR_GROUP_ID_IN_USE, "group id in use");
        V2TIMGroupInfo g = new V2TIMGroupInfo();
        g.groupID = id;
        g.groupType = TextUtils.isEmpty(info.groupType) ? "Work" : info.groupType;
        g.groupName = info.groupName;
        g.owner = owner;
        g.faceUrl = "";
        g.createTime = serverTime();
        Group grp = new Group(g);
        groups.put(id, grp);
        join(grp, owner, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        if (members != null) {
            for (V2TIMCreateGroupMemberInfo m : members) {
                if (!TextUtils.isEmpty(m.userID)) join(grp, m.userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
        }
        return id;
    }

    private static V2TIMGroupInfo groupInfo(Group g) {
        V2TIMGroupInfo i = new V2TIMGroupInfo();
        i.groupID = g.info.groupID;
        i.groupType = g.info.groupType;
        i.groupName = g.info.groupName;
        i.owner = g.info.owner;
        i.faceUrl = g.info.faceUrl;
        i.createTime = g.info.createTime;
        i.memberCount = g.members.size();
        return i;
    }

    static List<V2TIMGroupInfoResult> groupsInfo(List<String> groupIDs) {
        requireLogin();
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String id : groupIDs) {
            Group g = groups.get(id);
            list.add(g == null ? new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", null)
                    : new V2TIMGroupInfoResult(0, "", groupInfo(g)));
        }
        return list;
    }

    static List<V2TIMGroupInfo> joinedGroups() {
        String user = requireLogin();
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(user)) list.add(groupInfo(g));
        }
        return list;
    }

    static void setGroupInfo(V2TIMGroupInfo info) {
        Group g = memberGroup(info == null ? null : info.groupID);
        if (!TextUtils.isEmpty(info.groupName)) g.info.groupName = info.groupName;
    }

    static void quitGroup(String groupID) {
        Group g = memberGroup(groupID);
        g.members.remove(loginUser);
        g.joinSeq.remove(loginUser);
    }

    static V2TIMGroupMemberInfoResult memberList(String groupID, long nextSeq) {
        Group g = memberGroup(groupID);
        List<V2TIMGroupMemberFullInfo> all = new ArrayList<>(g.members.values());
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + MEMBER_PAGE, all.size());
        List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
        for (V2TIMGroupMemberFullInfo m : all.subList(from, to)) {
            V2TIMGroupMemberFullInfo c = new V2TIMGroupMemberFullInfo();
            c.userID = m.userID;
            c.role = m.role;
            c.joinTime = m.joinTime;
            c.nameCard = m.nameCard;
            c.nickName = nickOf(m.userID);
            c.faceUrl = profile(m.userID).faceUrl;
            page.add(c);
        }
        return new V2TIMGroupMemberInfoResult(to < all.size() ? to : 0, page);
    }

    // ---- messages and conversations ----

    static V2TIMMessage deliver(String sender, String receiver, String groupID, V2TIMMessage msg) {
        if (msg == null || msg.msgID != null) throw new Fail(ERR_INVALID_PARAMETERS, "no message, or a message sent before");
        boolean group = !TextUtils.isEmpty(groupID);
        if (group) {
            if (!group(groupID).members.containsKey(sender)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                throw new Fail(ERR_GROUP_PERMISSION_DENY, "not a group member");
            }
        } else {
            if (TextUtils.isEmpty(receiver)) throw new Fail(ERR_INVALID_PARAMETERS, "no receiver");
            if (set(blacklists, receiver).contains(sender)) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                throw new Fail(ERR_IN_PEER_BLACKLIST, "blocked by the receiver");
            }
        }
        msg.sender = sender;
        msg.receiver = group ? null : receiver;
        msg.groupID = group ? groupID : null;
        msg.seq = ++lastSeq;
        msg.msgID = "msg-" + msg.seq;
        msg.timestamp = serverTime();
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        messages.add(msg);
        conv(sender, conversationID(msg, sender)).readSeq = msg.seq;
        if (loginUser != null && visible(loginUser, msg)) {
            final List<V2TIMConversation> changed = Collections.singletonList(conversation(loginUser, conversationID(msg, loginUser)));
            for (final V2TIMConversationListener l : convListeners) pending.add(() -> l.onConversationChanged(changed));
            if (!sender.equals(loginUser)) {
                for (final V2TIMAdvancedMsgListener l : msgListeners) pending.add(() -> l.onRecvNewMessage(msg));
            }
        }
        return msg;
    }

    static String conversationID(V2TIMMessage msg, String user) {
        if (msg.groupID != null) return "group_" + msg.groupID;
        return "c2c_" + (user.equals(msg.sender) ? msg.receiver : msg.sender);
    }

    private static Conv conv(String user, String conversationID) {
        Map<String, Conv> map = conversations.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        Conv c = map.get(conversationID);
        if (c == null) {
            c = new Conv();
            map.put(conversationID, c);
        }
        return c;
    }

    private static boolean visible(String user, V2TIMMessage m) {
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            Long joined = g == null ? null : g.joinSeq.get(user);
            if (joined == null || m.seq <= joined) return false;
        } else if (!user.equals(m.sender) && !user.equals(m.receiver)) {
            return false;
        }
        Conv c = conv(user, conversationID(m, user));
        return m.seq > c.clearSeq && !c.deleted.contains(m.seq);
    }

    /** The messages of one conversation that the user sees, oldest first. */
    private static List<V2TIMMessage> visibleMessages(String user, String conversationID) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (visible(user, m) && conversationID(m, user).equals(conversationID)) list.add(m);
        }
        return list;
    }

    private static V2TIMConversation conversation(String user, String conversationID) {
        List<V2TIMMessage> list = visibleMessages(user, conversationID);
        if (list.isEmpty()) return null;
        Conv state = conv(user, conversationID);
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conversationID;
        c.pinned = state.pinned;
        c.lastMessage = list.get(list.size() - 1);
        if (conversationID.startsWith("group_")) {
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupID = conversationID.substring(6);
            Group g = groups.get(c.groupID);
            c.showName = g.info.groupName;
            c.faceUrl = g.info.faceUrl;
        } else {
            c.type = V2TIMConversation.V2TIM_C2C;
            c.userID = conversationID.substring(4);
            // Nickname, else user id; the real SDK puts the friend remark ahead of both.
            c.showName = nickOf(c.userID);
            c.faceUrl = profile(c.userID).faceUrl;
        }
        for (V2TIMMessage m : list) {
            if (m.seq <= state.readSeq || user.equals(m.sender)) continue;
            c.unreadCount++;
            boolean me = m.groupAtUserList.contains(user);
            boolean all = m.groupAtUserList.contains(AT_ALL_TAG);
            if (c.type == V2TIMConversation.V2TIM_GROUP && (me || all)) {
                c.groupAtInfoList.add(new V2TIMGroupAtInfo(m.seq, me && all ? V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME
                        : me ? V2TIMGroupAtInfo.TIM_AT_ME : V2TIMGroupAtInfo.TIM_AT_ALL));
            }
        }
        return c;
    }

    /** The user's conversations: pinned ones first, then the latest message first. */
    static List<V2TIMConversation> conversationList() {
        String user = requireLogin();
        Set<String> ids = new LinkedHashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = messages.get(i);
            if (visible(user, m)) ids.add(conversationID(m, user));
        }
        List<V2TIMConversation> pinned = new ArrayList<>();
        List<V2TIMConversation> others = new ArrayList<>();
        for (String id : ids) {
            V2TIMConversation c = conversation(user, id);
            (c.pinned ? pinned : others).add(c);
        }
        pinned.addAll(others);
        return pinned;
    }

    static V2TIMConversation conversationOf(String conversationID) {
        V2TIMConversation c = conversationID == null ? null : conversation(requireLogin(), conversationID);
        if (c == null) throw new Fail(ERR_INVALID_PARAMETERS, "no such conversation: " + conversationID);
        return c;
    }

    private static String existingConversation(String conversationID) {
        String user = requireLogin();
        if (conversationID == null || visibleMessages(user, conversationID).isEmpty()) {
            throw new Fail(ERR_INVALID_PARAMETERS, "no such conversation: " + conversationID);
        }
        return user;
    }

    static void pin(String conversationID, boolean pinned) {
        String user = existingConversation(conversationID);
        conv(user, conversationID).pinned = pinned;
    }

    /** Deletes the conversation for the logged-in user with its messages; a new message brings it back. */
    static void deleteConversation(String conversationID) {
        String user = existingConversation(conversationID);
        Conv c = conv(user, conversationID);
        c.pinned = false;
        c.clearSeq = lastSeq;
        c.readSeq = lastSeq;
    }

    static void markRead(String conversationID) {
        String user = requireLogin();
        conv(user, conversationID).readSeq = lastSeq;
        final V2TIMConversation c = conversation(user, conversationID);
        if (c == null) return;
        for (final V2TIMConversationListener l : convListeners) {
            pending.add(() -> l.onConversationChanged(Collections.singletonList(c)));
        }
    }

    static void deleteMessage(V2TIMMessage msg) {
        String user = requireLogin();
        if (msg == null || msg.msgID == null || !visible(user, msg)) throw new Fail(ERR_INVALID_PARAMETERS, "no such message");
        conv(user, conversationID(msg, user)).deleted.add(msg.seq);
    }

    /** Up to count messages before lastMsg (or the latest), newest first. */
    static List<V2TIMMessage> history(String conversationID, int count, V2TIMMessage lastMsg) {
        String user = requireLogin();
        if (conversationID.startsWith("group_")) memberGroup(conversationID.substring(6));
        List<V2TIMMessage> list = new ArrayList<>();
        List<V2TIMMessage> all = visibleMessages(user, conversationID);
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
            if (lastMsg == null || all.get(i).seq < lastMsg.seq) list.add(all.get(i));
        }
        return list;
    }

    /** Messages the user sees that hold any keyword, grouped by conversation, latest first. */
    static V2TIMMessageSearchResult search(V2TIMMessageSearchParam param) {
        String user = requireLogin();
        List<String> keys = new ArrayList<>();
        if (param != null && param.keywordList != null) {
            for (String k : param.keywordList) {
                if (k != null && !k.trim().isEmpty()) keys.add(k.trim().toLowerCase(Locale.ROOT));
            }
        }
        if (keys.isEmpty()) throw new Fail(ERR_INVALID_PARAMETERS, "no keyword");
        LinkedHashMap<String, V2TIMMessageSearchResultItem> items = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = messages.get(i);
            String text = m.textElem != null ? m.textElem.getText() : m.locationElem != null ? m.locationElem.getDesc() : null;
            if (text == null || !visible(user, m)) continue;
            text = text.toLowerCase(Locale.ROOT);
            for (String k : keys) {
                if (text.contains(k)) {
                    String id = conversationID(m, user);
                    if (!items.containsKey(id)) items.put(id, new V2TIMMessageSearchResultItem(id));
                    items.get(id).messageList.add(m);
                    break;
                }
            }
        }
        List<V2TIMMessageSearchResultItem> all = new ArrayList<>(items.values());
        int size = Math.max(param.pageSize, 1);
        int from = Math.min(Math.max(param.pageIndex, 0) * size, all.size());
        return new V2TIMMessageSearchResult(all.size(), new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
    }

    static void addInvite(V2TIMSignalingInfo info) {
        requireLogin();
        if (info == null || TextUtils.isEmpty(info.inviteID) || TextUtils.isEmpty(info.inviter)) {
            throw new Fail(ERR_INVALID_PARAMETERS, "no invite id or inviter");
        }
        invites.put(info.inviteID, info);
    }
}
