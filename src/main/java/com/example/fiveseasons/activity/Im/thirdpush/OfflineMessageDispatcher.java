/*
 * Turns the extras of a notification-launch intent into a validated OfflineMessageBean and then
 * sends the user to the matching screen. parseOfflineMessage first reads the JSON from the "ext"
 * extra. If that extra is missing, it chooses a source based on the device brand. Both the wrapped
 * container format and the bare bean format pass through offlineMessageBeanValidCheck, which keeps
 * only version 1 with action 1 or 2. redirect then opens a chat for action 1, joins a group call
 * invitation for action 2, and otherwise falls back to MainActivity. It uses the application
 * instance as the context every time.
 */
package com.example.fiveseasons.activity.Im.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.fiveseasons.App;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.utils.BrandUtil;
import com.example.fiveseasons.activity.MainActivity;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Iterator;
import java.util.Set;

public class OfflineMessageDispatcher {

    private static final String TAG = OfflineMessageDispatcher.class.getSimpleName();

    /**
     * Returns null for a null intent, missing extras, failed parsing or an unsupported
     * version/action, so callers must null-check before calling redirect.
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }


        // A non-empty "ext" extra is always treated as the wrapped container JSON, whatever the
        // brand.
        String ext = bundle.getString("ext");
        if (TextUtils.isEmpty(ext)) {


            // 跳跃解析
            if (BrandUtil.isBrandXiaoMi()) {
                // 小米离线推送
                ext = getXiaomiMessage(bundle);
                // This brand path expects the wrapped container format, the same as the "ext"
                // path.
                return getOfflineMessageBeanFromContainer(ext);
            } else if (BrandUtil.isBrandOppo()) {
                // oppo 离线推送
                ext = getOPPOMessage(bundle);
                // This brand's "entity" extra holds the bean JSON directly, not wrapped in a
                // container.
                return getOfflineMessageBean(ext);
            }
        } else {


            return getOfflineMessageBeanFromContainer(ext);
        }
        // Reached when "ext" is empty and neither brand check matches.
        return null;
    }


    // oppo
    private static String getOPPOMessage(Bundle bundle) {
        // Scans every extra key and returns the string form of the first value whose key is
        // "entity", or null when there is no such key.
        Set<String> keySet = bundle.keySet();
        if (keySet != null) {
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = bundle.get(key);
                if (TextUtils.equals("entity", key)) {
                    // oppo
                    String entity = value.toString();
                    return entity;
                }
            }
        }


        return null;
    }

    /**
     * Parses the outer container and unwraps its entity field; a JSON exception is swallowed and
     * gives null, the same as empty input.
     */
    private static OfflineMessageBean getOfflineMessageBeanFromContainer(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }


        // 解析
        OfflineMessageContainerBean bean = null;
        try {
            bean = new Gson().fromJson(str, OfflineMessageContainerBean.class);
        } catch (Exception e) {

        }

        if (bean == null) {
            return null;
        }

        return offlineMessageBeanValidCheck(bean.entity);
    }

    /**
     * Unlike the container path, a JSON parse exception here is not caught and reaches the caller
     * of parseOfflineMessage.
     */
    private static OfflineMessageBean getOfflineMessageBean(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        OfflineMessageBean bean = new Gson().fromJson(str, OfflineMessageBean.class);
        return offlineMessageBeanValidCheck(bean);
    }

    /**
     * Accepts only version 1 with action 1 or 2; for example, version 1 with action 3, or version
     * 2 with action 1, returns null.
     */
    private static OfflineMessageBean offlineMessageBeanValidCheck(OfflineMessageBean bean) {
        if (bean == null) {
            return null;
        }
        if (bean.version == 1 && (bean.action == 1
                || bean.action == 2)) {
        } else {
            String appName = String.valueOf(App.instance()
                    .getPackageManager().getApplicationLabel(App.instance().getApplicationInfo()));
            return null;
        }

        return bean;
    }

    /**
     * 引导用户进入相应界面
     */
    public static boolean redirect(OfflineMessageBean bean) {
        // Chat action: the ChatInfo takes its conversation type from chatType and its peer id from
        // sender.
        if (bean.action == 1) { // 聊天消息

            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(bean.chatType);
            chatInfo.setId(bean.sender);

            Intent intent = new Intent(App.instance(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance().startActivity(intent);
            return true;
        } else if (bean.action == 2) { // 1v1音视频通话和多人音视频通话
            CallModel model = new Gson().fromJson(bean.content, CallModel.class);
            if (model != null) {
                // Elapsed time since the push was sent, in the same units as model.timeout; for
                // example, server time 1000 minus sendTime 970 gives 30, and a timeout of 30
                // already counts as expired.
                long time = V2TIMManager.getInstance().getServerTime() - bean.sendTime;
                // An expired call only shows a toast and then falls through to open the main
                // screen.
                if (time >= model.timeout) {
                    ToastUtil.toastLongMessage("通话超时");
                } else {
                    // Only group calls take this path: the invitation is registered with the
                    // signaling manager first, and the call implementation processes it only after
                    // that succeeds.
                    if (!TextUtils.isEmpty(model.groupId)) { //增加callId，将被叫加入组中被离线的群通知特殊处理
                        V2TIMSignalingInfo v2TIMSignalingInfo = new V2TIMSignalingInfo();
                        v2TIMSignalingInfo.setInviteID(model.callId);
                        v2TIMSignalingInfo.setInviteeList(model.invitedList);
                        v2TIMSignalingInfo.setGroupID(model.groupId);
                        v2TIMSignalingInfo.setInviter(bean.sender);
                        V2TIMManager.getSignalingManager().addInvitedSignaling(v2TIMSignalingInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(App.instance())).processInvite(model.callId, bean.sender, model.groupId, model.invitedList, bean.content);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.toastLongMessage("通话失败: " + code + ", " + desc);
                            }
                        });
                        // Returns before the signaling callback runs, so success or failure shows
                        // up only through the callback's work or its toast.
                        return true;
                    } else {
                        int videoCallType = bean.chatType;

                    }
                }
            }
        }
        // 都不是则跳转到主界面
        Intent intent = new Intent(App.instance(), MainActivity.class);
        // Timed-out calls, calls without a group id, unparseable call content and any other action
        // all end up on the main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);

        // Every path returns true, including the fallback.
        return true;
    }


    // xiaomi
    private static String getXiaomiMessage(Bundle bundle) {
        return "";
    }
}
