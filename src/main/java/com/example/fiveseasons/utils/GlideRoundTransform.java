package com.example.fiveseasons.utils;

/**
 * The app's name for the rounded-corner Glide transformation that the chat module already has.
 */
public class GlideRoundTransform extends com.tencent.qcloud.tim.uikit.utils.GlideRoundTransform {

    public GlideRoundTransform(int dp) {
        super(dp);
    }
}
