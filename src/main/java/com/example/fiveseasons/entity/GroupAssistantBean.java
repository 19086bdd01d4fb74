package com.example.fiveseasons.entity;

import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One contact of the lists with an index bar (contacts tab, new group chat, group assistant): the
 * index bar sorts and tags them by the nickname's first letter.
 */
public class GroupAssistantBean extends BaseIndexPinyinBean {

    private String id;
    private String nickname;
    private String avatarurl;
    private String comrolename;
    private int comindustry1;
    private int comindustry2;
    /** 0 not decided yet, 1 no letter header above this row, 2 a letter header above it. */
    private int showLetter;
    private boolean selected;

    @Override
    public String getTarget() {
        return nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getComrolename() {
        return comrolename;
    }

    public void setComrolename(String comrolename) {
        this.comrolename = comrolename;
    }

    public int getComindustry1() {
        return comindustry1;
    }

    public void setComindustry1(int comindustry1) {
        this.comindustry1 = comindustry1;
    }

    public int getComindustry2() {
        return comindustry2;
    }

    public void setComindustry2(int comindustry2) {
        this.comindustry2 = comindustry2;
    }

    public int getShowLetter() {
        return showLetter;
    }

    public void setShowLetter(int showLetter) {
        this.showLetter = showLetter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
