// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** What an offline push carries: action 1 a chat message, 2 a call; chatType 1 one-to-one, 2 group. */
public class OfflineMessageBean {
    public int version = 1;
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String content = "";
    /** Seconds. */
    public long sendTime;
}
