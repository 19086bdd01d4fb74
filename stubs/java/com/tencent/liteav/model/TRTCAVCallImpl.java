// Stand-in for the TUICalling audio/video call service (com.tencent.liteav.model). Calls are a
// device service that is not rebuilt: it keeps the invitation it is handed, and nothing rings.
package com.tencent.liteav.model;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class TRTCAVCallImpl {
    private static final String TAG = "TRTCAVCallImpl";
    private static TRTCAVCallImpl sInstance;

    private String mCallId;
    private String mInviter;
    private String mGroupId;
    private List<String> mInvitees;

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCAVCallImpl();
        return sInstance;
    }

    /** Takes an invitation that arrived by offline push as the call in progress. */
    public void processInvite(String callId, String sender, String groupId, List<String> invitedList, String data) {
        mCallId = callId;
        mInviter = sender;
        mGroupId = groupId;
        mInvitees = invitedList;
        Log.i(TAG, "invited to call " + callId + " by " + sender + " in group " + groupId + ": " + data);
    }
}
