// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    /** The version of the custom message format (MessageCustom.version). */
    public static final int version = 4;
}
