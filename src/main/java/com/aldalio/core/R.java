package com.aldalio.core;

public final class R {
    private R() {}

    public static final class id {
        public static final int app_bar = 2131361879;
        public static final int bg_cam = 2131361892;
        public static final int bg_iv = 2131361893;
        public static final int bg_iv_icon = 2131361894;
        public static final int btAction = 2131361902;
        public static final int btKembali = 2131361907;
        public static final int btnSelular = 2131361920;
        public static final int btnSelularNo = 2131361921;
        public static final int btn_allow = 2131361928;
        public static final int btn_answer_first = 2131361929;
        public static final int btn_answer_second = 2131361930;
        public static final int btn_answer_third = 2131361931;
        public static final int btn_deny = 2131361934;
        public static final int btn_dialog_negative = 2131361935;
        public static final int btn_dialog_positive = 2131361936;
        public static final int btn_negative = 2131361938;
        public static final int btn_positive = 2131361939;
        public static final int btn_retry = 2131361940;
        public static final int btn_skip = 2131361941;
        public static final int btn_ulangi = 2131361942;
        public static final int cPreview = 2131361957;
        public static final int countdown = 2131361996;
        public static final int dialog_root = 2131362017;
        public static final int ffvStep1_1 = 2131362069;
        public static final int ffvStep1_2 = 2131362070;
        public static final int ffvStep1_3 = 2131362071;
        public static final int ivCellular = 2131362161;
        public static final int ivImage1 = 2131362166;
        public static final int ivImage10 = 2131362167;
        public static final int ivImage11 = 2131362168;
        public static final int ivImage12 = 2131362169;
        public static final int ivImage13 = 2131362170;
        public static final int ivImage14 = 2131362171;
        public static final int ivImage15 = 2131362172;
        public static final int ivImage2 = 2131362173;
        public static final int ivImage3 = 2131362174;
        public static final int ivImage4 = 2131362175;
        public static final int ivImage5 = 2131362176;
        public static final int ivImage6 = 2131362177;
        public static final int ivImage7 = 2131362178;
        public static final int ivImage8 = 2131362179;
        public static final int ivImage9 = 2131362180;
        public static final int ivProses = 2131362185;
        public static final int iv_icon = 2131362222;
        public static final int iv_step = 2131362223;
        public static final int layout = 2131362228;
        public static final int layout_cok = 2131362230;
        public static final int layout_list = 2131362232;
        public static final int layout_parent = 2131362233;
        public static final int llSelular = 2131362278;
        public static final int llStep1 = 2131362281;
        public static final int ll_answer = 2131362294;
        public static final int main = 2131362299;
        public static final int mConnectButton = 2131362297;
        public static final int mMotionButton = 2131362298;
        public static final int message = 2131362323;
        public static final int progress = 2131362395;
        public static final int scroll_view = 2131362419;
        public static final int tv_instruction = 2131362600;
        public static final int tv_tutorial = 2131362603;
        public static final int title = 2131362510;
        public static final int tvCountdown = 2131362530;
        public static final int tvDialogMessage = 2131362537;
        public static final int tvStepName = 2131362569;
        public static final int tvTitleContent = 2131362585;
        public static final int tv_check_title = 2131362599;
        public static final int view_alert = 2131362610;
        public static final int vu_meter = 2131362619;

        private id() {}
    }

    public static final class layout {
        public static final int activity_action_test = 2131558428;
        public static final int activity_camera_check = 2131558432;
        public static final int activity_spen_check = 2131558443;
        public static final int activity_spen_motion = 2131558444;
        public static final int activity_testing = 2131558447;
        public static final int activity_touch_test = 2131558448;
        public static final int confirm_dialog = 2131558451;
        public static final int item_check = 2131558479;
        public static final int permissions_dialog = 2131558534;

        private layout() {}
    }
}
