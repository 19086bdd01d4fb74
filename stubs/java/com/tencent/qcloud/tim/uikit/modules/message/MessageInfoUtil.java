// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.CustomBaseMessageBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds custom messages and turns IM messages into MessageInfo. Custom messages are either tips
 * (MessageCustom JSON with a businessID) or bill cards (CustomBaseMessageBean JSON: imtype "1" a
 * car bill, "2" a sale bill, imdata the CustomManifeMsgBean JSON).
 */
public class MessageInfoUtil {

    public static V2TIMMessage buildGroupCustomMessage(String data) {
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
    }

    public static MessageInfo convertTIMMessage(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                info.setMsgType(MessageInfo.MSG_TYPE_LOCATION);
                info.setExtra("[位置]");
                break;
            default:
                MessageCustom tip = getCustomTip(msg);
                if (tip != null) {
                    info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                    info.setExtra((tip.opUser == null ? "" : tip.opUser) + (tip.content == null ? "" : tip.content));
                } else {
                    info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                    CustomBaseMessageBean bill = getCustomBill(msg);
                    String type = bill == null ? null : bill.getImtype();
                    info.setExtra("1".equals(type) ? "[车单]" : "2".equals(type) ? "[销售单]" : "[自定义消息]");
                }
                break;
        }
        return info;
    }

    public static List<MessageInfo> convertTIMMessages(List<V2TIMMessage> list) {
        List<MessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage msg : list) infos.add(convertTIMMessage(msg));
        return infos;
    }

    private static JsonObject customJson(V2TIMMessage msg) {
        if (msg.getCustomElem() == null || msg.getCustomElem().getData() == null) return null;
        try {
            JsonElement e = JsonParser.parseString(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The tip of a custom message that has a businessID, else null. */
    public static MessageCustom getCustomTip(V2TIMMessage msg) {
        JsonObject json = customJson(msg);
        if (json == null || !json.has("businessID")) return null;
        return new Gson().fromJson(json, MessageCustom.class);
    }

    /** The bill card of a custom message, else null; imdata may come as a JSON string or object. */
    public static CustomBaseMessageBean getCustomBill(V2TIMMessage msg) {
        JsonObject json = customJson(msg);
        if (json == null || !json.has("imtype")) return null;
        CustomBaseMessageBean bean = new CustomBaseMessageBean();
        bean.setImtype(json.get("imtype").getAsString());
        JsonElement data = json.get("imdata");
        if (data != null && !data.isJsonNull()) bean.setImdata(data.isJsonPrimitive() ? data.getAsString() : data.toString());
        return bean;
    }
}
