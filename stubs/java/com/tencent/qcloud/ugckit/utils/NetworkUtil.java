// Stand-in for UGCKit's NetworkUtil (UGCKit is not served): watches the connectivity broadcasts
// and calls the listener when the device has lost its network, which the callers take as a
// failed upload.
package com.tencent.qcloud.ugckit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private static NetworkUtil sInstance;

    public interface NetchangeListener {
        void onNetworkAvailable();
    }

    private final Context mContext;
    private NetchangeListener mListener;
    private BroadcastReceiver mReceiver;

    private NetworkUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized NetworkUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkUtil(context);
        }
        return sInstance;
    }

    public void setNetchangeListener(NetchangeListener listener) {
        mListener = listener;
    }

    public void registerNetChangeReceiver() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if ((info == null || !info.isConnected()) && mListener != null) {
                    mListener.onNetworkAvailable();
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
