package com.tencent.rtmp.liteavsdk;

public final class R {

  private R() {
  }

  public final static class string {

    public final static int a_cache = 2131820567;

    /**
     * 平均码率
     */
    public final static int bit_rate = 2131820722;


    /**
     * 帧率
     */
    public final static int fps = 2131820831;

    /**
     * 加载耗时
     */
    public final static int load_cost =  2131820948;

    /**
     *  快速寻道加载耗时
     */
    public final static int seek_load_cost = 2131821148;


    public final static int seek_cost = 2131821147;

    public final static int tcp_speed = 2131821227;

    public final static int v_cache = 2131821597;

    public final static int vdec = 2131821598;

    public final static int mi_type = 2131820980;

    public final static int mi_bit_rate = 2131820967;

    public final static int mi_profile_level = 2131820976;

    public final static int mi_pixel_format = 2131820974;

    public final static int mi_resolution = 2131820977;

    public final static int mi_frame_rate = 2131820970;

    public final static int mi_sample_rate = 2131820978;

    public final static int mi_channels = 2131820968;

    public final static int mi_player = 2131820975;

    public final static int mi_codec = 2131820969;

    public final static int mi_language = 2131820971;

    public final static int mi_length = 2131820972;

    public final static int mi_media = 2131820973;

    public final static int mi_stream_fmt1 = 2131820979;

    public final static int mi__selected_audio_track = 2131820964;

    public final static int mi__selected_video_track = 2131820966;

    public final static int mi__selected_subtitle_track = 2131820965;

    public final static int app_name = 2131820613;

    public final static int media_information = 2131820961;

    public final static int N_A = 2131820544;

    public final static int exit = 2131820813;

    public final static int show_info = 2131821166;

    public final static int settings = 2131821157;

    public final static int toggle_ratio = 2131821240;

    public final static int toggle_player = 2131821239;

    public final static int toggle_render = 2131821241;

    public final static int VideoView_ar_aspect_wrap_content = 2131820555;

    public final static int VideoView_ar_match_parent = 2131820556;

    public final static int VideoView_ar_16_9_fit_parent = 2131820551;

    public final static int VideoView_ar_4_3_fit_parent = 2131820552;

    public final static int VideoView_ar_aspect_fill_parent = 2131820553;

    public final static int VideoView_ar_aspect_fit_parent = 2131820554;

    public final static int VideoView_render_none = 2131820564;

    public final static int VideoView_render_surface_view = 2131820565;

    public final static int VideoView_render_texture_view = 2131820566;

    public final static int recent = 2131821104;

    public final static int tracks = 2131821243;

    public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
    public static final int VideoView_player_IjkMediaPlayer = 2131820562;
    public static final int VideoView_player_none = 2131820563;
    public static final int VideoView_error_button = 2131820557;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
    public static final int VideoView_error_text_unknown = 2131820559;

    public final static int TrackType_audio = 2131820545;

    public final static int TrackType_video = 2131820550;

    public final static int TrackType_subtitle = 2131820547;

    public final static int TrackType_timedtext = 2131820548;

    public final static int TrackType_metadata = 2131820546;

    public final static int TrackType_unknown = 2131820549;

    public final static int ijkplayer_dummy = 2131820894;

    public final static int close = 2131820756;

    public final static int sample = 2131821137;

    private string() {
    }
  }

  public final static class id {
    public final static int none = 2131297296;

    public final static int fill = 2131296829;

    private id() {
    }
  }
}
