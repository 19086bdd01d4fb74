// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), running on the IM SDK stand-in.
package com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.bean;

/** A row indexed by the pinyin of its text (getTarget, e.g. the name). */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public abstract String getTarget();
}
