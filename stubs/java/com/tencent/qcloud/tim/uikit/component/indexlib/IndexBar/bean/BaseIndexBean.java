// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.bean;

/** A row of an indexed list: its index letter ("A".."Z" or "#"), set by IndexBar.setSourceDatas. */
public abstract class BaseIndexBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
