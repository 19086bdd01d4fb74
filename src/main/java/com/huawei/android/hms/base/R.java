package com.huawei.android.hms.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099866;
        public static final int emui_color_gray_10 = 2131099867;
        public static final int emui_color_gray_7 = 2131099868;
        public static final int upsdk_blue_text_007dff = 2131100283;
        public static final int upsdk_category_button_select_pressed = 2131100284;
        public static final int upsdk_color_gray_1 = 2131100285;
        public static final int upsdk_color_gray_10 = 2131100286;
        public static final int upsdk_color_gray_7 = 2131100287;
        public static final int upsdk_white = 2131100288;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131165744;
        public static final int upsdk_margin_m = 2131165745;
        public static final int upsdk_margin_xs = 2131165746;
        public static final int upsdk_master_body_2 = 2131165747;
        public static final int upsdk_master_subtitle = 2131165748;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231704;
        public static final int upsdk_cancel_bg = 2131231705;
        public static final int upsdk_cancel_normal = 2131231706;
        public static final int upsdk_cancel_pressed_bg = 2131231707;
        public static final int upsdk_third_download_bg = 2131231708;
        public static final int upsdk_update_all_button = 2131231709;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296327;
        public static final int allsize_textview = 2131296394;
        public static final int appsize_textview = 2131296398;
        public static final int cancel_bg = 2131296576;
        public static final int cancel_imageview = 2131296578;
        public static final int content_layout = 2131296697;
        public static final int content_textview = 2131296699;
        public static final int divider = 2131296772;
        public static final int download_info_progress = 2131296773;
        public static final int enable_service_text = 2131296801;
        public static final int hms_message_text = 2131296950;
        public static final int hms_progress_bar = 2131296951;
        public static final int hms_progress_text = 2131296952;
        public static final int name_layout = 2131297281;
        public static final int name_textview = 2131297282;
        public static final int scroll_layout = 2131297579;
        public static final int size_layout = 2131297660;
        public static final int third_app_dl_progress_text = 2131297790;
        public static final int third_app_dl_progressbar = 2131297791;
        public static final int third_app_warn_text = 2131297792;
        public static final int version_layout = 2131297967;
        public static final int version_textview = 2131297968;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492918;
        public static final int hms_download_progress = 2131493141;
        public static final int upsdk_app_dl_progress_dialog = 2131493418;
        public static final int upsdk_ota_update_view = 2131493419;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820613;
        public static final int hms_abort = 2131820857;
        public static final int hms_abort_message = 2131820858;
        public static final int hms_base_google = 2131820859;
        public static final int hms_base_vmall = 2131820860;
        public static final int hms_bindfaildlg_message = 2131820861;
        public static final int hms_bindfaildlg_title = 2131820862;
        public static final int hms_cancel = 2131820863;
        public static final int hms_check_failure = 2131820864;
        public static final int hms_check_no_update = 2131820865;
        public static final int hms_checking = 2131820866;
        public static final int hms_confirm = 2131820867;
        public static final int hms_download_failure = 2131820868;
        public static final int hms_download_no_space = 2131820869;
        public static final int hms_download_retry = 2131820870;
        public static final int hms_downloading = 2131820871;
        public static final int hms_downloading_loading = 2131820872;
        public static final int hms_downloading_new = 2131820873;
        public static final int hms_gamebox_name = 2131820874;
        public static final int hms_install = 2131820875;
        public static final int hms_install_message = 2131820876;
        public static final int hms_retry = 2131820880;
        public static final int hms_update = 2131820881;
        public static final int hms_update_continue = 2131820882;
        public static final int hms_update_message = 2131820883;
        public static final int hms_update_message_new = 2131820884;
        public static final int hms_update_nettype = 2131820885;
        public static final int hms_update_title = 2131820886;
        public static final int upsdk_app_dl_installing = 2131821571;
        public static final int upsdk_app_download_info_new = 2131821572;
        public static final int upsdk_app_size = 2131821573;
        public static final int upsdk_app_version = 2131821574;
        public static final int upsdk_cancel = 2131821575;
        public static final int upsdk_checking_update_prompt = 2131821576;
        public static final int upsdk_choice_update = 2131821577;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131821578;
        public static final int upsdk_detail = 2131821579;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131821580;
        public static final int upsdk_install = 2131821581;
        public static final int upsdk_no_available_network_prompt_toast = 2131821582;
        public static final int upsdk_ota_app_name = 2131821583;
        public static final int upsdk_ota_cancel = 2131821584;
        public static final int upsdk_ota_force_cancel_new = 2131821585;
        public static final int upsdk_ota_notify_updatebtn = 2131821586;
        public static final int upsdk_ota_title = 2131821587;
        public static final int upsdk_storage_utils = 2131821588;
        public static final int upsdk_store_url = 2131821589;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821590;
        public static final int upsdk_third_app_dl_install_failed = 2131821591;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131821592;
        public static final int upsdk_update_check_no_new_version = 2131821593;
        public static final int upsdk_updating = 2131821594;

        private string() {
        }
    }

    public static final class style {
        public static final int upsdkDlDialog = 2131886815;

        private style() {
        }
    }
}
