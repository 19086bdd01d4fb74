// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

/** The JSON of a custom tip message, e.g. businessID "group_create" with the creator as opUser. */
public class MessageCustom {
    public static final String BUSINESS_ID_GROUP_CREATE = "group_create";

    public int version;
    public String businessID;
    public String opUser;
    public String content;
}
