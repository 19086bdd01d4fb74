// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

public class V2TIMSignalingManager {

    /** Registers an invitation that reached this device by offline push, so that it can be answered. */
    public void addInvitedSignaling(final V2TIMSignalingInfo info, V2TIMCallback callback) {
        V2TIMCloud.call(callback, () -> V2TIMCloud.addInvite(info));
    }
}
