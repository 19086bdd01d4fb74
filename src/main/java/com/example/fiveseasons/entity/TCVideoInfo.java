package com.example.fiveseasons.entity;

/**
 * One video of the vertical player list: its cover, its addresses and its review state.
 */
public class TCVideoInfo {
    public String frontcover;     //封面
    public String playurl;        //播放地址
    public String hlsPlayUrl;     //HLS 播放地址
    public int review_status;     //审查状态
}
