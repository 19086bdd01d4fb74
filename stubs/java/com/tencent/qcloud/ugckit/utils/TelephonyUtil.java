// Stand-in for UGCKit's TelephonyUtil (UGCKit is not served): tells the listener when the phone
// rings, a call is taken and the phone is idle again, from Android's telephony service. Without
// the phone-state permission it stays silent.
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class TelephonyUtil {
    private static final TelephonyUtil INSTANCE = new TelephonyUtil();

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }

    private OnTelephoneListener mListener;
    private PhoneStateListener mPhoneListener;

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        mListener = listener;
    }

    public void initPhoneListener() {
        uninitPhoneListener();
        mPhoneListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (mListener == null) {
                    return;
                }
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    mListener.onRinging();
                } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mListener.onOffhook();
                } else {
                    mListener.onIdle();
                }
            }
        };
        try {
            manager().listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            mPhoneListener = null;
        }
    }

    public void uninitPhoneListener() {
        if (mPhoneListener != null) {
            manager().listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }
    }

    private TelephonyManager manager() {
        return (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
