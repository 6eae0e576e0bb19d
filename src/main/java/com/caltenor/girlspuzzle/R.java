package com.caltenor.girlspuzzle;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }
    public static final class color {
        public static final int black = 2131230720;
        public static final int blue = 2131230721;
        public static final int color1 = 2131230722;
        public static final int color2 = 2131230723;
        public static final int color3 = 2131230724;
        public static final int color4 = 2131230725;
        public static final int color5 = 2131230726;
        public static final int colorAccent = 2131230727;
        public static final int colorPrimary = 2131230728;
        public static final int colorPrimaryDark = 2131230729;
        public static final int common_google_signin_btn_text_dark = 2131230742;
        public static final int common_google_signin_btn_text_dark_default = 2131230730;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230731;
        public static final int common_google_signin_btn_text_dark_focused = 2131230732;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230733;
        public static final int common_google_signin_btn_text_light = 2131230743;
        public static final int common_google_signin_btn_text_light_default = 2131230734;
        public static final int common_google_signin_btn_text_light_disabled = 2131230735;
        public static final int common_google_signin_btn_text_light_focused = 2131230736;
        public static final int common_google_signin_btn_text_light_pressed = 2131230737;
        public static final int gray = 2131230738;
        public static final int red = 2131230739;
        public static final int white = 2131230740;
        public static final int yellow = 2131230741;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }
    public static final class drawable {
        public static final int back = 2130837504;
        public static final int box = 2130837505;
        public static final int btn = 2130837506;
        public static final int common_full_open_on_phone = 2130837507;
        public static final int common_google_signin_btn_icon_dark = 2130837508;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837509;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837512;
        public static final int common_google_signin_btn_icon_light = 2130837513;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837514;
        public static final int common_google_signin_btn_icon_light_focused = 2130837515;
        public static final int common_google_signin_btn_icon_light_normal = 2130837516;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837517;
        public static final int common_google_signin_btn_text_dark = 2130837518;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837519;
        public static final int common_google_signin_btn_text_dark_focused = 2130837520;
        public static final int common_google_signin_btn_text_dark_normal = 2130837521;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837522;
        public static final int common_google_signin_btn_text_light = 2130837523;
        public static final int common_google_signin_btn_text_light_disabled = 2130837524;
        public static final int common_google_signin_btn_text_light_focused = 2130837525;
        public static final int common_google_signin_btn_text_light_normal = 2130837526;
        public static final int common_google_signin_btn_text_light_pressed = 2130837527;
        public static final int common_ic_googleplayservices = 2130837528;
        public static final int cross = 2130837529;
        public static final int g1 = 2130837530;
        public static final int g10 = 2130837531;
        public static final int g11 = 2130837532;
        public static final int g12 = 2130837533;
        public static final int g13 = 2130837534;
        public static final int g14 = 2130837535;
        public static final int g15 = 2130837536;
        public static final int g16 = 2130837537;
        public static final int g17 = 2130837538;
        public static final int g18 = 2130837539;
        public static final int g19_lock = 2130837540;
        public static final int g2 = 2130837541;
        public static final int g20_lock = 2130837542;
        public static final int g21_lock = 2130837543;
        public static final int g22_lock = 2130837544;
        public static final int g23_lock = 2130837545;
        public static final int g24_lock = 2130837546;
        public static final int g25_lock = 2130837547;
        public static final int g26_lock = 2130837548;
        public static final int g27_lock = 2130837549;
        public static final int g28_lock = 2130837550;
        public static final int g29_lock = 2130837551;
        public static final int g3 = 2130837552;
        public static final int g4 = 2130837553;
        public static final int g5 = 2130837554;
        public static final int g6 = 2130837555;
        public static final int g7 = 2130837556;
        public static final int g8 = 2130837557;
        public static final int g9 = 2130837558;
        public static final int header = 2130837559;
        public static final int home = 2130837560;
        public static final int ic_launcher = 2130837561;
        public static final int icon = 2130837562;
        public static final int lock = 2130837563;
        public static final int ratee = 2130837564;
        public static final int reload = 2130837565;
        public static final int share = 2130837566;
        public static final int share1 = 2130837567;
    }
    public static final class id {
        public static final int FrameLayout1 = 2131427337;
        public static final int ad_frame = 2131427344;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int auto = 2131427334;
        public static final int background1 = 2131427367;
        public static final int background2 = 2131427368;
        public static final int background_linear = 2131427366;
        public static final int best_move = 2131427362;
        public static final int best_time = 2131427361;
        public static final int button1 = 2131427341;
        public static final int button2 = 2131427342;
        public static final int button3 = 2131427343;
        public static final int button_linear = 2131427354;
        public static final int close = 2131427358;
        public static final int congo = 2131427349;
        public static final int count = 2131427352;
        public static final int dark = 2131427335;
        public static final int difficulty1 = 2131427370;
        public static final int difficulty2 = 2131427371;
        public static final int difficulty_linear = 2131427369;
        public static final int gridView1 = 2131427359;
        public static final int hint1 = 2131427373;
        public static final int hint2 = 2131427374;
        public static final int hint_linear = 2131427372;
        public static final int home = 2131427356;
        public static final int icon_only = 2131427331;
        public static final int image = 2131427340;
        public static final int image_frame = 2131427339;
        public static final int light = 2131427336;
        public static final int linear2 = 2131427363;
        public static final int lock = 2131427357;
        public static final int made = 2131427350;
        public static final int main_linear = 2131427338;
        public static final int move = 2131427364;
        public static final int move1 = 2131427376;
        public static final int move2 = 2131427377;
        public static final int move_linear = 2131427375;
        public static final int none = 2131427330;
        public static final int play_frame = 2131427365;
        public static final int rate = 2131427345;
        public static final int realod = 2131427355;
        public static final int share = 2131427346;
        public static final int standard = 2131427332;
        public static final int text_linear = 2131427351;
        public static final int time = 2131427353;
        public static final int title = 2131427348;
        public static final int top_frame = 2131427347;
        public static final int top_linear = 2131427360;
        public static final int version1 = 2131427379;
        public static final int version2 = 2131427380;
        public static final int version_linear = 2131427378;
        public static final int wide = 2131427333;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }
    public static final class layout {
        public static final int activity_main = 2130968576;
        public static final int game_over = 2130968577;
        public static final int image_list = 2130968578;
        public static final int photo_screen = 2130968579;
        public static final int playing_screen = 2130968580;
        public static final int popup = 2130968581;
        public static final int setting = 2130968582;
    }
    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }
    public static final class raw {
        public static final int alarm = 2131034112;
        public static final int winning = 2131034113;
    }
    public static final class string {
        public static final int accept = 2131099668;
        public static final int action_settings = 2131099669;
        public static final int app_name = 2131099670;
        public static final int banner_id = 2131099671;
        public static final int common_google_play_services_enable_button = 2131099648;
        public static final int common_google_play_services_enable_text = 2131099649;
        public static final int common_google_play_services_enable_title = 2131099650;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099652;
        public static final int common_google_play_services_install_text_tablet = 2131099653;
        public static final int common_google_play_services_install_title = 2131099654;
        public static final int common_google_play_services_notification_ticker = 2131099655;
        public static final int common_google_play_services_unknown_issue = 2131099656;
        public static final int common_google_play_services_unsupported_text = 2131099657;
        public static final int common_google_play_services_unsupported_title = 2131099658;
        public static final int common_google_play_services_update_button = 2131099659;
        public static final int common_google_play_services_update_text = 2131099660;
        public static final int common_google_play_services_update_title = 2131099661;
        public static final int common_google_play_services_updating_text = 2131099662;
        public static final int common_google_play_services_updating_title = 2131099663;
        public static final int common_google_play_services_wear_update_text = 2131099664;
        public static final int common_open_on_phone = 2131099665;
        public static final int common_signin_button_text = 2131099666;
        public static final int common_signin_button_text_long = 2131099667;
        public static final int create_calendar_message = 2131099672;
        public static final int create_calendar_title = 2131099673;
        public static final int debug_menu_ad_information = 2131099674;
        public static final int debug_menu_creative_preview = 2131099675;
        public static final int debug_menu_title = 2131099676;
        public static final int debug_menu_troubleshooting = 2131099677;
        public static final int decline = 2131099678;
        public static final int hello_world = 2131099679;
        public static final int interstitial_id = 2131099680;
        public static final int store_picture_message = 2131099681;
        public static final int store_picture_title = 2131099682;
        public static final int your_count = 2131099683;
        public static final int your_time = 2131099684;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int Theme_IAPTheme = 2131361794;
        public static final int Theme_Transparent = 2131361795;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 2130771971, 2130771972, 2130771973 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 2130771974, 2130771975, 2130771976 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
