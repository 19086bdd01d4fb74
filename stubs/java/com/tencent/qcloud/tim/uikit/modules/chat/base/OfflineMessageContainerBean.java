// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The "ext" JSON of an offline push: {"entity": {...}}. */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
