// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {

    /** Makes the logged-in user the owner and the given users members; answers the new group id. */
    public void createGroup(final V2TIMGroupInfo info, final List<V2TIMCreateGroupMemberInfo> memberList,
                            V2TIMValueCallback<String> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.createGroup(info, memberList));
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMCloud.call(callback, V2TIMCloud::joinedGroups);
    }

    public void getGroupsInfo(final List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.groupsInfo(groupIDList));
    }

    /** Renames the group when info holds a name. */
    public void setGroupInfo(final V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.setGroupInfo(info));
    }

    /** One page of members from the cursor nextSeq (0 for the first page). */
    public void getGroupMemberList(final String groupID, int filter, final long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.memberList(groupID, nextSeq));
    }
}
