/*
 * Groups, in public mutable fields with no accessors, a player object, its render view, a start
 * flag, a URL, a status and a position.
 */
package com.example.fiveseasons.entity;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

/**
 * 视频播放结构
 */
public class PlayerInfo {
    public TXVodPlayer vodPlayer;        //点播对象
    public View        playerView;       //渲染view
    public boolean     isBegin;          //是否渲染完毕
    public String      playURL;          //播放地址
    public int         reviewstatus;     //审查状态
    public int         pos;              //所在位置
}
