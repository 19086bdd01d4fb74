// Stand-in for the TUICalling call model (com.tencent.liteav.model): what a call invitation carries.
package com.tencent.liteav.model;

import java.util.List;

public class CallModel {
    public String callId;
    public String groupId;
    public List<String> invitedList;
    /** Seconds the invitation stays open. */
    public int timeout;
}
