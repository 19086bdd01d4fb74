// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), backed by the in-process V2TIMCloud.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** An unread message of a group conversation that mentions the logged-in user or everyone. */
public class V2TIMGroupAtInfo implements Serializable {
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;
    public static final int TIM_AT_ALL_AT_ME = 3;

    private final long seq;
    private final int atType;

    V2TIMGroupAtInfo(long seq, int atType) {
        this.seq = seq;
        this.atType = atType;
    }

    public long getSeq() {
        return seq;
    }

    public int getAtType() {
        return atType;
    }
}
