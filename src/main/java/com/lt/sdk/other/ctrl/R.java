package com.lt.sdk.other.ctrl;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int base_background_black = 2131099718;
        public static int base_background_white = 2131099719;
        public static int floating_close_btn_blue = 2131099802;
        public static int privacy_window_content_background_grey = 2131100074;
        public static int privacy_window_title_background_black = 2131100075;
        public static int rt_age_color_dark = 2131100086;
        public static int rt_age_title_blue = 2131100087;

    }

    public static final class dimen {
        private dimen() {
        }

        public static int rt_age_title_height = 2131165863;

    }

    public static final class drawable {
        private drawable() {
        }

        public static int age_12 = 2131230812;
        public static int age_16 = 2131230813;
        public static int age_18 = 2131230814;
        public static int age_8 = 2131230815;
        public static int btn_bg_blue = 2131230956;
        public static int btn_bg_red = 2131230957;
        public static int btn_bg_slight_blue = 2131230958;
        public static int fc_shape_corner_title = 2131231129;
        public static int floating_bg_dark_grey = 2131231135;
        public static int floating_close = 2131231136;
        public static int floating_close_btn_bg = 2131231137;
        public static int floating_content_bg_grey_black = 2131231138;
        public static int floating_logo = 2131231139;
        public static int floating_logo_bg_grey_white = 2131231140;
        public static int floating_right_bg_grey_black = 2131231141;
        public static int game_splash = 2131231146;
        public static int privacy_content_back = 2131231581;
        public static int privacy_window_content_bg_grey_white = 2131231582;

    }

    public static final class id {
        private id() {
        }

        public static int back_item = 2131361976;
        public static int btnClose = 2131362017;
        public static int close_item = 2131362055;
        public static int game_splash_img = 2131362267;
        public static int game_splash_layout = 2131362268;
        public static int icon = 2131362436;
        public static int layLeft = 2131362497;
        public static int layRight = 2131362498;
        public static int logo = 2131362517;
        public static int privacy_dialog_agree = 2131362802;
        public static int privacy_dialog_content_text = 2131362803;
        public static int privacy_dialog_refuse = 2131362804;
        public static int privacy_protocol_webview = 2131362806;
        public static int privacy_protocol_webview_content_back = 2131362807;
        public static int privacy_protocol_webview_content_no_net = 2131362808;
        public static int privacy_protocol_webview_content_title = 2131362809;
        public static int rt_age_content = 2131362840;
        public static int rt_age_img = 2131362841;
        public static int rt_age_title = 2131362842;
        public static int txtContent = 2131363019;
        public static int txtPrivacyTips = 2131363020;
        public static int txtTitle = 2131363021;

    }

    public static final class layout {
        private layout() {
        }

        public static int floating_left_layout = 2131558491;
        public static int floating_logo_layout = 2131558492;
        public static int floating_right_layout = 2131558493;
        public static int floating_window_layout = 2131558494;
        public static int game_splash_layout = 2131558497;
        public static int privacy_dialog_blue_layout = 2131558707;
        public static int privacy_dialog_red_layout = 2131558708;
        public static int privacy_protocol_webview_content_layout = 2131558709;
        public static int privacy_protocol_webview_layout = 2131558710;
        public static int rt_age_content_layout = 2131558711;
        public static int rt_age_layout = 2131558712;

    }

    public static final class string {
        private string() {
        }

        public static int exit_press_again_tip = 2131886310;
        public static int floating_more_news = 2131886369;
        public static int floating_window_btn_close = 2131886370;
        public static int floating_window_content = 2131886371;
        public static int floating_window_title_relevant_news = 2131886372;
        public static int privacy_dialog_title_yhxy = 2131886709;
        public static int privacy_dialog_title_yxzc = 2131886710;
        public static int privacy_protocol_webview_content = 2131886711;
        public static int privacy_protocol_webview_title = 2131886712;
        public static int privacy_window_btn_agree = 2131886713;
        public static int privacy_window_btn_refuse = 2131886714;
        public static int privacy_window_exit_tip = 2131886715;
        public static int privacy_window_text_1 = 2131886716;
        public static int privacy_window_text_2 = 2131886717;
        public static int privacy_window_title = 2131886718;
        public static int rt_age_msg = 2131886723;

    }

    public static final class style {
        private style() {
        }

        public static int dialog_with_alpha = 2131952177;
        public static int rt_age_dialog = 2131952202;
        public static int rt_age_style_title = 2131952203;

    }
}
