package com.aldalio.resources;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorBlack = 0x7f060030;
        public static final int colorBlack2 = 0x7f060031;
        public static final int colorBlackTrans = 0x7f060032;
        public static final int colorGray = 0x7f06003b;
        public static final int colorGray2 = 0x7f06003c;
        public static final int colorGray3 = 0x7f06003d;
        public static final int colorGray4 = 0x7f06003e;
        public static final int colorGray5 = 0x7f06003f;
        public static final int colorGray6 = 0x7f060040;
        public static final int colorPrimaryDarkTIP = 0x7f060048;
        public static final int colorPrimaryIBox = 0x7f060049;
        public static final int colorPrimaryTIP = 0x7f06004a;
        public static final int colorWhite = 0x7f06004f;
        public static final int colorWhite2 = 0x7f060050;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int activity_vertical_margin = 0x7f070053;
        public static final int font_large = 0x7f070099;
        public static final int font_larger = 0x7f07009a;
        public static final int font_normal = 0x7f07009b;
        public static final int font_semi_normal = 0x7f07009c;
        public static final int font_small = 0x7f07009d;
        public static final int font_very_small = 0x7f07009e;
        public static final int height_button = 0x7f07009f;
        public static final int icon_large = 0x7f0700a7;
        public static final int icon_larger = 0x7f0700a8;
        public static final int icon_normal = 0x7f0700a9;
        public static final int icon_small = 0x7f0700aa;
        public static final int list_padding = 0x7f0700ae;
        public static final int shadow_width = 0x7f070247;
        public static final int slidingmenu_offset = 0x7f070248;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_circle_button = 0x7f08005d;
        public static final int bg_dialog_rounded = 0x7f08005e;
        public static final int bg_outline_btn = 0x7f080062;
        public static final int bg_vibrate = 0x7f08006c;
        public static final int core_bg_border_white = 0x7f080097;
        public static final int core_bg_gray = 0x7f080098;
        public static final int core_bg_red2 = 0x7f080099;
        public static final int core_btn_green = 0x7f08009a;
        public static final int core_btn_red = 0x7f08009b;
        public static final int core_circle = 0x7f08009c;
        public static final int core_ic_failed = 0x7f08009d;
        public static final int core_ic_ok = 0x7f08009e;
        public static final int core_outline_btn = 0x7f08009f;
        public static final int dialog_back = 0x7f0800ab;
        public static final int dialog_bluetooth_not_connect = 0x7f0800ac;
        public static final int dialog_bluetooth_off = 0x7f0800ad;
        public static final int dialog_camera = 0x7f0800ae;
        public static final int dialog_flashlight = 0x7f0800af;
        public static final int dialog_gps = 0x7f0800b0;
        public static final int dialog_gyro_accel = 0x7f0800b1;
        public static final int dialog_mic = 0x7f0800b2;
        public static final int dialog_plug_charger = 0x7f0800b3;
        public static final int dialog_power = 0x7f0800b4;
        public static final int dialog_proximity = 0x7f0800b5;
        public static final int dialog_sim = 0x7f0800b6;
        public static final int dialog_speaker = 0x7f0800b7;
        public static final int dialog_touch = 0x7f0800b8;
        public static final int dialog_unplug_charger = 0x7f0800b9;
        public static final int dialog_vibrate = 0x7f0800ba;
        public static final int dialog_vol_down = 0x7f0800bb;
        public static final int dialog_vol_up = 0x7f0800bc;
        public static final int dialog_wifi_not_connected = 0x7f0800bd;
        public static final int dialog_wifi_off = 0x7f0800be;
        public static final int ic_circle = 0x7f0800c9;
        public static final int img_no_cellular = 0x7f0800eb;
        public static final int rectangle = 0x7f080117;
        public static final int spen_img = 0x7f080118;
        public static final int test_accel_gyro_empty = 0x7f080119;
        public static final int test_accel_gyro_guide = 0x7f08011a;
        public static final int test_accel_gyro_success = 0x7f08011b;
        public static final int test_back = 0x7f08011c;
        public static final int test_bat = 0x7f08011d;
        public static final int test_bluetooth = 0x7f08011e;
        public static final int test_camera = 0x7f08011f;
        public static final int test_charging = 0x7f080120;
        public static final int test_cpu = 0x7f080121;
        public static final int test_fingerprint = 0x7f080123;
        public static final int test_first_lcd = 0x7f080124;
        public static final int test_flash = 0x7f080125;
        public static final int test_fold = 0x7f080126;
        public static final int test_gps = 0x7f080127;
        public static final int test_gyro_accel = 0x7f080128;
        public static final int test_hdd = 0x7f080129;
        public static final int test_mic = 0x7f08012b;
        public static final int test_nfc = 0x7f08012c;
        public static final int test_power = 0x7f08012d;
        public static final int test_proximity = 0x7f08012e;
        public static final int test_proximity_guide = 0x7f08012f;
        public static final int test_root = 0x7f080130;
        public static final int test_sim = 0x7f080131;
        public static final int test_speaker = 0x7f080132;
        public static final int test_spen = 0x7f080133;
        public static final int test_touch = 0x7f080134;
        public static final int test_vibrate = 0x7f080135;
        public static final int test_vol = 0x7f080136;
        public static final int test_wifi = 0x7f080137;
        public static final int tio_bg_camera_test = 0x7f080138;
        public static final int tio_bg_tanda_seru = 0x7f080139;
        public static final int tio_btn_black = 0x7f08013a;
        public static final int tio_btn_gray = 0x7f08013b;
        public static final int tio_btn_secondary = 0x7f08013c;
        public static final int tio_btn_selector = 0x7f08013d;
        public static final int tio_ic_baterai = 0x7f08013e;
        public static final int tio_ic_biometric = 0x7f08013f;
        public static final int tio_ic_camera = 0x7f080140;
        public static final int tio_ic_cpu = 0x7f080141;
        public static final int tio_ic_hard_disk = 0x7f080142;
        public static final int tio_ic_layar_sentuh = 0x7f080143;
        public static final int tio_ic_power = 0x7f080144;
        public static final int tio_ic_sim_card = 0x7f080145;
        public static final int tio_ic_spen = 0x7f080146;
        public static final int tio_ic_tes_root = 0x7f080147;
        public static final int tio_ic_tombol_kembali = 0x7f080148;
        public static final int tio_ic_tombol_volume = 0x7f080149;
        public static final int tio_item_border = 0x7f08014a;
        public static final int tio_spen_img = 0x7f08014b;
        public static final int tip_bg_camera_test = 0x7f08014c;
        public static final int tip_btn_blue = 0x7f08014d;
        public static final int tip_btn_gray = 0x7f08014e;
        public static final int tip_btn_secondary = 0x7f08014f;
        public static final int tip_btn_selector = 0x7f080150;
        public static final int tip_ic_baterai = 0x7f080151;
        public static final int tip_ic_biometric = 0x7f080152;
        public static final int tip_ic_camera = 0x7f080153;
        public static final int tip_ic_cpu = 0x7f080154;
        public static final int tip_ic_hard_disk = 0x7f080155;
        public static final int tip_ic_layar_sentuh = 0x7f080156;
        public static final int tip_ic_power = 0x7f080157;
        public static final int tip_ic_sim_card = 0x7f080158;
        public static final int tip_ic_spen = 0x7f080159;
        public static final int tip_ic_tes_root = 0x7f08015a;
        public static final int tip_ic_tombol_kembali = 0x7f08015b;
        public static final int tip_ic_tombol_volume = 0x7f08015c;
        public static final int tip_item_border = 0x7f08015d;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_negative = 0x7f0a0092;
        public static final int btn_positive = 0x7f0a0093;
        public static final int ivFold = 0x7f0a0174;
        public static final int ivImage = 0x7f0a0175;
        public static final int linearLayout = 0x7f0a01c1;
        public static final int llDataMessage = 0x7f0a01c9;
        public static final int llImage = 0x7f0a01d3;
        public static final int llMessage = 0x7f0a01dc;
        public static final int tvTitleMessage = 0x7f0a031b;
        public static final int tvTitleMessage2 = 0x7f0a031c;
        public static final int tv_title = 0x7f0a032a;

        private id() {}
    }

    public static final class integer {
        public static final int num_cols = 0x7f0b0034;

        private integer() {}
    }

    public static final class layout {
        public static final int app_bar_layout = 0x7f0d0031;
        public static final int dialog_check = 0x7f0d0048;

        private layout() {}
    }

    public static final class string {
        public static final int ask_spen_status = 0x7f12001e;
        public static final int back = 0x7f12001f;
        public static final int back_btn = 0x7f120020;
        public static final int back_camera = 0x7f120021;
        public static final int back_camera_test = 0x7f120022;
        public static final int bat = 0x7f120023;
        public static final int biometric = 0x7f120025;
        public static final int bluetooth = 0x7f120028;
        public static final int bluetooth_desc = 0x7f120029;
        public static final int bluetooth_perm_desc = 0x7f12002a;
        public static final int bluetooth_perm_title = 0x7f12002b;
        public static final int btn_camera_fail = 0x7f12002e;
        public static final int btn_camera_ok = 0x7f12002f;
        public static final int btn_skip_title = 0x7f120030;
        public static final int btn_start_check = 0x7f120031;
        public static final int btn_try_title = 0x7f120032;
        public static final int button_open_settings = 0x7f120033;
        public static final int camera_error = 0x7f120034;
        public static final int camera_perm_desc = 0x7f120035;
        public static final int camera_perm_title = 0x7f120036;
        public static final int cancel = 0x7f120038;
        public static final int celular_desc = 0x7f12003b;
        public static final int change_screen = 0x7f12003c;
        public static final int charging = 0x7f120040;
        public static final int check_screen = 0x7f120042;
        public static final int check_screen_2 = 0x7f120043;
        public static final int check_title = 0x7f120045;
        public static final int check_touch_screen = 0x7f120046;
        public static final int check_validate = 0x7f120047;
        public static final int close = 0x7f12004a;
        public static final int connect = 0x7f12005f;
        public static final int connect_bluetooth = 0x7f120060;
        public static final int connect_to_charger = 0x7f120061;
        public static final int connect_to_charger_desc = 0x7f120062;
        public static final int connect_to_wifi = 0x7f120063;
        public static final int connect_to_wifi_desc = 0x7f120064;
        public static final int continue_process = 0x7f120065;
        public static final int cpu = 0x7f120066;
        public static final int done = 0x7f12006f;
        public static final int failed_spen_btn = 0x7f120076;
        public static final int fingerprint_error = 0x7f12007a;
        public static final int fingerprint_not_registered = 0x7f120081;
        public static final int fingerprint_retry = 0x7f120084;
        public static final int fingerprint_subtitle_dialog = 0x7f120085;
        public static final int fingerprint_title_dialog = 0x7f120086;
        public static final int fingerprint_too_much_attempt = 0x7f120087;
        public static final int flashlight = 0x7f120089;
        public static final int flashlight_check = 0x7f12008a;
        public static final int flashlight_check_message = 0x7f12008b;
        public static final int fold_desc = 0x7f12008c;
        public static final int force_next = 0x7f12008d;
        public static final int front_camera = 0x7f12008e;
        public static final int gps = 0x7f120097;
        public static final int gps_dialog_desc = 0x7f120098;
        public static final int gps_dialog_title = 0x7f120099;
        public static final int granted = 0x7f12009a;
        public static final int gyro_accel = 0x7f12009b;
        public static final int gyro_accel_stable_test_message = 0x7f12009c;
        public static final int gyro_accel_test_message = 0x7f12009d;
        public static final int gyro_accel_test_title = 0x7f12009e;
        public static final int hdd = 0x7f12009f;
        public static final int insert_sim_card = 0x7f1200a4;
        public static final int insert_sim_card_test = 0x7f1200a5;
        public static final int is_second_screen_works = 0x7f1200a6;
        public static final int kamera = 0x7f1200a8;
        public static final int location_perm_desc = 0x7f1200ab;
        public static final int location_perm_title = 0x7f1200ac;
        public static final int macro_camera = 0x7f1200bc;
        public static final int make_sure_button_work = 0x7f1200bd;
        public static final int make_sure_sensor_work = 0x7f1200be;
        public static final int microphone = 0x7f1200d3;
        public static final int microphone_dialog_desc = 0x7f1200d4;
        public static final int microphone_dialog_title = 0x7f1200d5;
        public static final int microphone_perm_desc = 0x7f1200d6;
        public static final int microphone_perm_title = 0x7f1200d7;
        public static final int move_phone = 0x7f1200d8;
        public static final int next = 0x7f1200fe;
        public static final int nfc = 0x7f120100;
        public static final int nfc_test_message = 0x7f120101;
        public static final int nfc_test_title = 0x7f120102;
        public static final int no = 0x7f120103;
        public static final int on_checking = 0x7f120104;
        public static final int perm_denied_message = 0x7f12010a;
        public static final int permission_allow = 0x7f12010b;
        public static final int permission_camera = 0x7f12010c;
        public static final int permission_denied_explanation = 0x7f12010d;
        public static final int permission_dialog_title = 0x7f12010e;
        public static final int permission_phone = 0x7f12010f;
        public static final int permission_rationale = 0x7f120110;
        public static final int permission_storage = 0x7f120111;
        public static final int please_take_photo = 0x7f120113;
        public static final int please_take_photo_macro = 0x7f120114;
        public static final int please_take_photo_tele = 0x7f120115;
        public static final int please_test_first_screen = 0x7f120116;
        public static final int please_test_second_screen = 0x7f120117;
        public static final int power_btn = 0x7f120118;
        public static final int press_back_button = 0x7f120119;
        public static final int press_on_off_button = 0x7f12011a;
        public static final int press_volume_down = 0x7f12011b;
        public static final int press_volume_up = 0x7f12011c;
        public static final int pri_lcd = 0x7f12011e;
        public static final int processing = 0x7f12011f;
        public static final int proximity = 0x7f120121;
        public static final int proximity_test_message = 0x7f120122;
        public static final int proximity_test_title = 0x7f120123;
        public static final int remove_blue_box = 0x7f120125;
        public static final int retry = 0x7f120126;
        public static final int root = 0x7f120127;
        public static final int s_pen_press_button = 0x7f120128;
        public static final int sec_lcd = 0x7f12012b;
        public static final int settings = 0x7f12012d;
        public static final int shake_phone = 0x7f12012e;
        public static final int sim = 0x7f120130;
        public static final int sim_card_perm_desc = 0x7f120131;
        public static final int sim_card_perm_title = 0x7f120132;
        public static final int speaker = 0x7f120133;
        public static final int speaker_dialog_msg = 0x7f120134;
        public static final int speaker_dialog_title = 0x7f120135;
        public static final int spen = 0x7f120136;
        public static final int spen_motion_failed = 0x7f120137;
        public static final int spen_motion_normal = 0x7f120138;
        public static final int spen_title = 0x7f120139;
        public static final int spen_title_page = 0x7f12013a;
        public static final int start = 0x7f12013b;
        public static final int start_swipe = 0x7f12013c;
        public static final int start_test = 0x7f12013d;
        public static final int storage_perm_desc = 0x7f12013f;
        public static final int storage_perm_title = 0x7f120140;
        public static final int success_spen_btn = 0x7f120141;
        public static final int swipe_screen = 0x7f120142;
        public static final int take_photo = 0x7f120143;
        public static final int tele_camera = 0x7f120144;
        public static final int test_camera = 0x7f120145;
        public static final int test_first_screen = 0x7f120146;
        public static final int test_macro_camera = 0x7f120147;
        public static final int test_on_first_screen = 0x7f120148;
        public static final int test_on_second_screen = 0x7f120149;
        public static final int test_second_screen = 0x7f12014a;
        public static final int test_tele_camera = 0x7f12014b;
        public static final int title_motion_check = 0x7f12014c;
        public static final int touch_screen = 0x7f12014d;
        public static final int try_again = 0x7f12014e;
        public static final int turn_on = 0x7f12014f;
        public static final int turn_on_bluetooth = 0x7f120150;
        public static final int turn_on_bluetooth_test = 0x7f120151;
        public static final int turn_on_celular_data = 0x7f120152;
        public static final int turn_on_nfc = 0x7f120153;
        public static final int turn_on_wifi = 0x7f120154;
        public static final int tutorial_s_pen = 0x7f120155;
        public static final int unplug_charger = 0x7f120156;
        public static final int unplug_charger_desc = 0x7f120157;
        public static final int vibrate = 0x7f12015f;
        public static final int vibrate_dialog_msg = 0x7f120160;
        public static final int vibrate_dialog_title = 0x7f120161;
        public static final int volume_btn = 0x7f120162;
        public static final int wifi = 0x7f120163;
        public static final int wifi_desc = 0x7f120164;
        public static final int yes = 0x7f120165;

        private string() {}
    }

    public static final class style {
        public static final int MyTheme = 0x7f13012e;
        public static final int NoBackgroundDialog = 0x7f13012f;
        public static final int Theme_CoreTheme = 0x7f13021a;
        public static final int TvBFontLarge = 0x7f1302d0;
        public static final int TvBFontLarger = 0x7f1302d1;
        public static final int TvBFontNormal = 0x7f1302d2;
        public static final int TvBFontSmall = 0x7f1302d3;
        public static final int TvBFontVerySmall = 0x7f1302d4;
        public static final int TvNFontLarge = 0x7f1302d5;
        public static final int TvNFontLarger = 0x7f1302d6;
        public static final int TvNFontNormal = 0x7f1302d7;
        public static final int TvNFontSmall = 0x7f1302d8;
        public static final int TvNFontVerySmall = 0x7f1302d9;

        private style() {}
    }
}
