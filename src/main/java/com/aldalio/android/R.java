package com.aldalio.android;

public final class R {
  private R() {}

  public static final class color {
    public static final int colorAccent = 0x7f06002f;

    public static final int colorBlack = 0x7f060030;

    public static final int colorBlack2 = 0x7f060031;

    public static final int colorBlackTrans = 0x7f060032;

    public static final int colorBlue = 0x7f060033;

    public static final int colorBlue2 = 0x7f060034;

    public static final int colorBlueLight = 0x7f060035;

    public static final int colorBlueLight2 = 0x7f060036;

    public static final int colorBlueLight3 = 0x7f060037;

    public static final int colorBlueLight4 = 0x7f060038;

    public static final int colorBlueLight5 = 0x7f060039;

    public static final int colorBlueLight6 = 0x7f06003a;

    public static final int colorGray = 0x7f06003b;

    public static final int colorGray2 = 0x7f06003c;

    public static final int colorGray3 = 0x7f06003d;

    public static final int colorGray4 = 0x7f06003e;

    public static final int colorGray5 = 0x7f06003f;

    public static final int colorGray6 = 0x7f060040;

    public static final int colorGreen = 0x7f060041;

    public static final int colorGreen2 = 0x7f060042;

    public static final int colorGreen3 = 0x7f060043;

    public static final int colorGreen4 = 0x7f060044;

    public static final int colorOrange = 0x7f060045;

    public static final int colorPrimary = 0x7f060046;

    public static final int colorPrimaryDark = 0x7f060047;

    public static final int colorRed = 0x7f06004b;

    public static final int colorRed2 = 0x7f06004c;

    public static final int colorRedDrak = 0x7f06004d;

    public static final int colorRedTrans = 0x7f06004e;

    public static final int colorWhite = 0x7f06004f;

    public static final int colorWhite2 = 0x7f060050;

    public static final int colorWhiteTrans = 0x7f060051;

    public static final int ic_launcher_background = 0x7f060091;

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
    public static final int bg_back = 0x7f080058;

    public static final int bg_border_check_software = 0x7f080059;

    public static final int bg_border_white = 0x7f08005a;

    public static final int bg_camera = 0x7f08005b;

    public static final int bg_circle = 0x7f08005c;

    public static final int bg_gray = 0x7f08005f;

    public static final int bg_green = 0x7f080060;

    public static final int bg_icon = 0x7f080061;

    public static final int bg_power = 0x7f080063;

    public static final int bg_red = 0x7f080064;

    public static final int bg_red2 = 0x7f080065;

    public static final int bg_sim_card = 0x7f080066;

    public static final int bg_spen = 0x7f080067;

    public static final int bg_ss = 0x7f080068;

    public static final int bg_swipe = 0x7f080069;

    public static final int bg_tanda_seru = 0x7f08006a;

    public static final int bg_trans_camera3 = 0x7f08006b;

    public static final int bg_volume_down = 0x7f08006d;

    public static final int bg_volume_up = 0x7f08006e;

    public static final int bg_white = 0x7f08006f;

    public static final int btn_blue = 0x7f080070;

    public static final int btn_blue2 = 0x7f080071;

    public static final int btn_gray = 0x7f080076;

    public static final int btn_gray2 = 0x7f080077;

    public static final int btn_gray3 = 0x7f080078;

    public static final int btn_green = 0x7f080079;

    public static final int btn_green2 = 0x7f08007a;

    public static final int btn_green_dark = 0x7f08007b;

    public static final int btn_motion_bg = 0x7f08007c;

    public static final int btn_orange = 0x7f08007d;

    public static final int btn_red = 0x7f080082;

    public static final int circle = 0x7f080083;

    public static final int home_phone = 0x7f0800c3;

    public static final int ic_arrow_black = 0x7f0800c4;

    public static final int ic_back = 0x7f0800c5;

    public static final int ic_baterai = 0x7f0800c6;

    public static final int ic_biometric = 0x7f0800c7;

    public static final int ic_camera = 0x7f0800c8;

    public static final int ic_cpu = 0x7f0800cb;

    public static final int ic_estimasi_harga = 0x7f0800cc;

    public static final int ic_failed = 0x7f0800cd;

    public static final int ic_fingerprint_white_24dp = 0x7f0800ce;

    public static final int ic_fold_pertama = 0x7f0800cf;

    public static final int ic_hard_disk = 0x7f0800d0;

    public static final int ic_launcher_foreground = 0x7f0800d2;

    public static final int ic_layar_sentuh = 0x7f0800d3;

    public static final int ic_logo = 0x7f0800d4;

    public static final int ic_ok = 0x7f0800dc;

    public static final int ic_power = 0x7f0800dd;

    public static final int ic_qr_code = 0x7f0800de;

    public static final int ic_selular = 0x7f0800df;

    public static final int ic_sim_card = 0x7f0800e0;

    public static final int ic_spen = 0x7f0800e1;

    public static final int ic_stage2_black = 0x7f0800e2;

    public static final int ic_stage2_green = 0x7f0800e3;

    public static final int ic_stage2_red = 0x7f0800e4;

    public static final int ic_tes_root = 0x7f0800e5;

    public static final int ic_test_berhasil = 0x7f0800e6;

    public static final int ic_test_gagal = 0x7f0800e7;

    public static final int ic_tombol_kembali = 0x7f0800e8;

    public static final int ic_tombol_volume = 0x7f0800e9;

    public static final int ic_warning_check = 0x7f0800ea;

    public static final int my_button_background_selector = 0x7f080108;

    public static final int outline_qr_code_24 = 0x7f080116;

    public static final int rectangle = 0x7f080117;

    private drawable() {}
  }

  public static final class font {
    public static final int monaco = 0x7f090000;

    private font() {}
  }

  public static final class id {
    public static final int action_settings = 0x7f0a0043;

    public static final int btAction = 0x7f0a006e;

    public static final int btActionNo = 0x7f0a006f;

    public static final int btActionYes = 0x7f0a0070;

    public static final int btDialogClose = 0x7f0a0071;

    public static final int btDialogYa = 0x7f0a0072;

    public static final int btKembali = 0x7f0a0073;

    public static final int btTetapLanjut = 0x7f0a0074;

    public static final int btnCancel = 0x7f0a0075;

    public static final int btnCloseQr = 0x7f0a0076;

    public static final int btnCloseSum = 0x7f0a0077;

    public static final int btnDone = 0x7f0a0078;

    public static final int btnLewati = 0x7f0a0079;

    public static final int btnLewatiSim = 0x7f0a007a;

    public static final int btnMulaiTest = 0x7f0a007b;

    public static final int btnQrBaru = 0x7f0a007c;

    public static final int btnRefresh = 0x7f0a007d;

    public static final int btnScreenGray = 0x7f0a007e;

    public static final int btnScreenWhite = 0x7f0a007f;

    public static final int btnSelular = 0x7f0a0080;

    public static final int btnSelularNo = 0x7f0a0081;

    public static final int btnShowQr = 0x7f0a0082;

    public static final int btnSpenTdk = 0x7f0a0083;

    public static final int btnSpenYa = 0x7f0a0084;

    public static final int btnTdk = 0x7f0a0085;

    public static final int btnUlangiSim = 0x7f0a0086;

    public static final int btnYa = 0x7f0a0087;

    public static final int btn_back = 0x7f0a008c;

    public static final int btn_negative = 0x7f0a0092;

    public static final int btn_positive = 0x7f0a0093;

    public static final int btn_skip = 0x7f0a0095;

    public static final int btn_ulangi1 = 0x7f0a0097;

    public static final int btn_ulangi10 = 0x7f0a0098;

    public static final int btn_ulangi11 = 0x7f0a0099;

    public static final int btn_ulangi12 = 0x7f0a009a;

    public static final int btn_ulangi2 = 0x7f0a009b;

    public static final int btn_ulangi3 = 0x7f0a009c;

    public static final int btn_ulangi4 = 0x7f0a009d;

    public static final int btn_ulangi5 = 0x7f0a009e;

    public static final int btn_ulangi6 = 0x7f0a009f;

    public static final int btn_ulangi7 = 0x7f0a00a0;

    public static final int btn_ulangi8 = 0x7f0a00a1;

    public static final int btn_ulangi9 = 0x7f0a00a2;

    public static final int buttons = 0x7f0a00a4;

    public static final int cPreview = 0x7f0a00a5;

    public static final int countdown = 0x7f0a00cc;

    public static final int dialog_root = 0x7f0a00e1;

    public static final int donut_progress = 0x7f0a00ea;

    public static final int errorTextView = 0x7f0a0103;

    public static final int fab = 0x7f0a0107;

    public static final int ffvStep1 = 0x7f0a0109;

    public static final int ffvStep10 = 0x7f0a010a;

    public static final int ffvStep10_1 = 0x7f0a010b;

    public static final int ffvStep10_2 = 0x7f0a010c;

    public static final int ffvStep10_3 = 0x7f0a010d;

    public static final int ffvStep11_1 = 0x7f0a010e;

    public static final int ffvStep11_2 = 0x7f0a010f;

    public static final int ffvStep11_3 = 0x7f0a0110;

    public static final int ffvStep12 = 0x7f0a0111;

    public static final int ffvStep12_1 = 0x7f0a0112;

    public static final int ffvStep12_2 = 0x7f0a0113;

    public static final int ffvStep12_3 = 0x7f0a0114;

    public static final int ffvStep1_1 = 0x7f0a0115;

    public static final int ffvStep1_2 = 0x7f0a0116;

    public static final int ffvStep1_3 = 0x7f0a0117;

    public static final int ffvStep2 = 0x7f0a0118;

    public static final int ffvStep2_1 = 0x7f0a0119;

    public static final int ffvStep2_2 = 0x7f0a011a;

    public static final int ffvStep2_3 = 0x7f0a011b;

    public static final int ffvStep3 = 0x7f0a011c;

    public static final int ffvStep3_1 = 0x7f0a011d;

    public static final int ffvStep3_2 = 0x7f0a011e;

    public static final int ffvStep3_3 = 0x7f0a011f;

    public static final int ffvStep4 = 0x7f0a0120;

    public static final int ffvStep4_1 = 0x7f0a0121;

    public static final int ffvStep4_2 = 0x7f0a0122;

    public static final int ffvStep4_3 = 0x7f0a0123;

    public static final int ffvStep5 = 0x7f0a0124;

    public static final int ffvStep5_1 = 0x7f0a0125;

    public static final int ffvStep5_2 = 0x7f0a0126;

    public static final int ffvStep5_3 = 0x7f0a0127;

    public static final int ffvStep6 = 0x7f0a0128;

    public static final int ffvStep6_1 = 0x7f0a0129;

    public static final int ffvStep6_2 = 0x7f0a012a;

    public static final int ffvStep6_3 = 0x7f0a012b;

    public static final int ffvStep7 = 0x7f0a012c;

    public static final int ffvStep7_1 = 0x7f0a012d;

    public static final int ffvStep7_2 = 0x7f0a012e;

    public static final int ffvStep7_3 = 0x7f0a012f;

    public static final int ffvStep8 = 0x7f0a0130;

    public static final int ffvStep8_1 = 0x7f0a0131;

    public static final int ffvStep8_2 = 0x7f0a0132;

    public static final int ffvStep8_3 = 0x7f0a0133;

    public static final int ffvStep9 = 0x7f0a0134;

    public static final int ffvStep9_1 = 0x7f0a0135;

    public static final int ffvStep9_2 = 0x7f0a0136;

    public static final int ffvStep9_3 = 0x7f0a0137;

    public static final int guidelineBottom = 0x7f0a0156;

    public static final int guidelineLeft = 0x7f0a0157;

    public static final int guidelineRight = 0x7f0a0158;

    public static final int guidelineTop = 0x7f0a0159;

    public static final int imageView = 0x7f0a0167;

    public static final int imgTextLogo = 0x7f0a0168;

    public static final int ivBack = 0x7f0a0170;

    public static final int ivCheck = 0x7f0a0172;

    public static final int ivDialogImage = 0x7f0a0173;

    public static final int ivFold = 0x7f0a0174;

    public static final int ivImage = 0x7f0a0175;

    public static final int ivImage1 = 0x7f0a0176;

    public static final int ivImage10 = 0x7f0a0177;

    public static final int ivImage11 = 0x7f0a0178;

    public static final int ivImage12 = 0x7f0a0179;

    public static final int ivImage13 = 0x7f0a017a;

    public static final int ivImage14 = 0x7f0a017b;

    public static final int ivImage15 = 0x7f0a017c;

    public static final int ivImage2 = 0x7f0a017d;

    public static final int ivImage3 = 0x7f0a017e;

    public static final int ivImage4 = 0x7f0a017f;

    public static final int ivImage5 = 0x7f0a0180;

    public static final int ivImage6 = 0x7f0a0181;

    public static final int ivImage7 = 0x7f0a0182;

    public static final int ivImage8 = 0x7f0a0183;

    public static final int ivImage9 = 0x7f0a0184;

    public static final int ivImageCam = 0x7f0a0185;

    public static final int ivImageGagal = 0x7f0a0186;

    public static final int ivImageGetar = 0x7f0a0187;

    public static final int ivImageSim = 0x7f0a0188;

    public static final int ivProses1 = 0x7f0a018a;

    public static final int ivProses10 = 0x7f0a018b;

    public static final int ivProses11 = 0x7f0a018c;

    public static final int ivProses12 = 0x7f0a018d;

    public static final int ivProses2 = 0x7f0a018e;

    public static final int ivProses3 = 0x7f0a018f;

    public static final int ivProses4 = 0x7f0a0190;

    public static final int ivProses5 = 0x7f0a0191;

    public static final int ivProses6 = 0x7f0a0192;

    public static final int ivProses7 = 0x7f0a0193;

    public static final int ivProses8 = 0x7f0a0194;

    public static final int ivProses9 = 0x7f0a0195;

    public static final int ivQrTradeIn = 0x7f0a0196;

    public static final int ivStep1 = 0x7f0a0197;

    public static final int ivStep10 = 0x7f0a0198;

    public static final int ivStep11 = 0x7f0a0199;

    public static final int ivStep12 = 0x7f0a019a;

    public static final int ivStep2 = 0x7f0a019b;

    public static final int ivStep3 = 0x7f0a019c;

    public static final int ivStep4 = 0x7f0a019d;

    public static final int ivStep5 = 0x7f0a019e;

    public static final int ivStep6 = 0x7f0a019f;

    public static final int ivStep7 = 0x7f0a01a0;

    public static final int ivStep8 = 0x7f0a01a1;

    public static final int ivStep9 = 0x7f0a01a2;

    public static final int ivStepIcon1 = 0x7f0a01a3;

    public static final int ivStepIcon10 = 0x7f0a01a4;

    public static final int ivStepIcon2 = 0x7f0a01a5;

    public static final int ivStepIcon3 = 0x7f0a01a6;

    public static final int ivStepIcon4 = 0x7f0a01a7;

    public static final int ivStepIcon5 = 0x7f0a01a8;

    public static final int ivStepIcon6 = 0x7f0a01a9;

    public static final int ivStepIcon7 = 0x7f0a01aa;

    public static final int ivStepIcon8 = 0x7f0a01ab;

    public static final int ivStepIcon9 = 0x7f0a01ac;

    public static final int ivVolume = 0x7f0a01ad;

    public static final int layout = 0x7f0a01b4;

    public static final int layout_check = 0x7f0a01b5;

    public static final int layout_ic = 0x7f0a01b7;

    public static final int llBack = 0x7f0a01c4;

    public static final int llBenefit = 0x7f0a01c5;

    public static final int llBenefitText = 0x7f0a01c6;

    public static final int llBlockScreen = 0x7f0a01c7;

    public static final int llButton = 0x7f0a01c8;

    public static final int llDataMessage = 0x7f0a01c9;

    public static final int llDataMessageGagal = 0x7f0a01ca;

    public static final int llDataMessageScreen = 0x7f0a01cb;

    public static final int llDataMessageSim = 0x7f0a01cc;

    public static final int llDevicePromo = 0x7f0a01cd;

    public static final int llDeviceSize = 0x7f0a01ce;

    public static final int llDeviceType = 0x7f0a01cf;

    public static final int llFullset = 0x7f0a01d0;

    public static final int llGagal = 0x7f0a01d1;

    public static final int llGrade = 0x7f0a01d2;

    public static final int llImage = 0x7f0a01d3;

    public static final int llImageCam = 0x7f0a01d4;

    public static final int llImageGagal = 0x7f0a01d5;

    public static final int llImageQRCode = 0x7f0a01d6;

    public static final int llImageSim = 0x7f0a01d7;

    public static final int llImageSpen = 0x7f0a01d8;

    public static final int llInfo = 0x7f0a01d9;

    public static final int llKeterangan = 0x7f0a01da;

    public static final int llLayarkedua = 0x7f0a01db;

    public static final int llMessage = 0x7f0a01dc;

    public static final int llMessageGagal = 0x7f0a01dd;

    public static final int llMessageQRCode = 0x7f0a01de;

    public static final int llMessageScreen = 0x7f0a01df;

    public static final int llMessageSim = 0x7f0a01e0;

    public static final int llMessageSpen = 0x7f0a01e1;

    public static final int llMulaiTest = 0x7f0a01e2;

    public static final int llNewPhone = 0x7f0a01e3;

    public static final int llProgram = 0x7f0a01e4;

    public static final int llQrTradein = 0x7f0a01e5;

    public static final int llSelular = 0x7f0a01e6;

    public static final int llStatusImei = 0x7f0a01e7;

    public static final int llStatusKerusakan = 0x7f0a01e8;

    public static final int llStep1 = 0x7f0a01e9;

    public static final int llStep10 = 0x7f0a01ea;

    public static final int llStep11 = 0x7f0a01eb;

    public static final int llStep12 = 0x7f0a01ec;

    public static final int llStep2 = 0x7f0a01ed;

    public static final int llStep3 = 0x7f0a01ee;

    public static final int llStep4 = 0x7f0a01ef;

    public static final int llStep5 = 0x7f0a01f0;

    public static final int llStep6 = 0x7f0a01f1;

    public static final int llStep7 = 0x7f0a01f2;

    public static final int llStep8 = 0x7f0a01f3;

    public static final int llStep9 = 0x7f0a01f4;

    public static final int llSummary = 0x7f0a01f5;

    public static final int mConnectButton = 0x7f0a01f9;

    public static final int mMotionButton = 0x7f0a01fa;

    public static final int message = 0x7f0a0213;

    public static final int subtitleTextView = 0x7f0a02a7;

    public static final int swipe_refresh = 0x7f0a02a9;

    public static final int title = 0x7f0a02ce;

    public static final int titleTextView = 0x7f0a02d0;

    public static final int tvActionMessageScreen = 0x7f0a02df;

    public static final int tvBenefit = 0x7f0a02e0;

    public static final int tvChat = 0x7f0a02e1;

    public static final int tvCountdown = 0x7f0a02e2;

    public static final int tvDesc = 0x7f0a02e3;

    public static final int tvDescBenefit = 0x7f0a02e4;

    public static final int tvDeviceName = 0x7f0a02e5;

    public static final int tvDevicePromo = 0x7f0a02e6;

    public static final int tvDeviceSize = 0x7f0a02e7;

    public static final int tvDeviceType = 0x7f0a02e8;

    public static final int tvDialogMessage = 0x7f0a02e9;

    public static final int tvFullset = 0x7f0a02ea;

    public static final int tvGrade = 0x7f0a02eb;

    public static final int tvGrandTotal = 0x7f0a02ec;

    public static final int tvHarga = 0x7f0a02ed;

    public static final int tvHargaAsuransi = 0x7f0a02ee;

    public static final int tvHargaEstimasi = 0x7f0a02ef;

    public static final int tvHargaEstimasiText = 0x7f0a02f0;

    public static final int tvHargaFinal = 0x7f0a02f1;

    public static final int tvHargaKelengkapan = 0x7f0a02f2;

    public static final int tvHargaSubsidi = 0x7f0a02f3;

    public static final int tvHubCust = 0x7f0a02f4;

    public static final int tvInfo = 0x7f0a02f5;

    public static final int tvInfo1 = 0x7f0a02f6;

    public static final int tvInfo2 = 0x7f0a02f7;

    public static final int tvKerusakan = 0x7f0a02f8;

    public static final int tvKeterangan = 0x7f0a02f9;

    public static final int tvKode = 0x7f0a02fa;

    public static final int tvKodeUnik = 0x7f0a02fb;

    public static final int tvManufacture = 0x7f0a02fc;

    public static final int tvMessageQRCode = 0x7f0a02fd;

    public static final int tvMessageSpen = 0x7f0a02fe;

    public static final int tvModelHandphone = 0x7f0a02ff;

    public static final int tvNamaToko = 0x7f0a0300;

    public static final int tvNewPhone = 0x7f0a0301;

    public static final int tvNextText = 0x7f0a0302;

    public static final int tvNoHandphone = 0x7f0a0303;

    public static final int tvOnlyModel = 0x7f0a0304;

    public static final int tvPrice = 0x7f0a0305;

    public static final int tvProgram = 0x7f0a0306;

    public static final int tvRowName = 0x7f0a0307;

    public static final int tvStatusImei = 0x7f0a0308;

    public static final int tvStepName1 = 0x7f0a030a;

    public static final int tvStepName10 = 0x7f0a030b;

    public static final int tvStepName11 = 0x7f0a030c;

    public static final int tvStepName12 = 0x7f0a030d;

    public static final int tvStepName2 = 0x7f0a030e;

    public static final int tvStepName3 = 0x7f0a030f;

    public static final int tvStepName4 = 0x7f0a0310;

    public static final int tvStepName5 = 0x7f0a0311;

    public static final int tvStepName6 = 0x7f0a0312;

    public static final int tvStepName7 = 0x7f0a0313;

    public static final int tvStepName8 = 0x7f0a0314;

    public static final int tvStepName9 = 0x7f0a0315;

    public static final int tvStorage = 0x7f0a0316;

    public static final int tvSummary = 0x7f0a0317;

    public static final int tvTitleCheck = 0x7f0a0318;

    public static final int tvTitleContent = 0x7f0a0319;

    public static final int tvTitleHead = 0x7f0a031a;

    public static final int tvTitleMessage = 0x7f0a031b;

    public static final int tvTitleMessage2 = 0x7f0a031c;

    public static final int tvTitleMessage2Screen = 0x7f0a031d;

    public static final int tvTitleMessageGagal = 0x7f0a031e;

    public static final int tvTitleMessageGagal2 = 0x7f0a031f;

    public static final int tvTitleMessageQRCode = 0x7f0a0320;

    public static final int tvTitleMessageScreen = 0x7f0a0321;

    public static final int tvTitleMessageSim = 0x7f0a0322;

    public static final int tvTitleMessageSim2 = 0x7f0a0323;

    public static final int tvTitleMessageSpen = 0x7f0a0324;

    public static final int tvTotal = 0x7f0a0325;

    public static final int tvVersion = 0x7f0a0326;

    public static final int tv_kode_unik = 0x7f0a0329;

    public static final int tv_tutorial = 0x7f0a032b;

    public static final int view_alert = 0x7f0a0332;

    public static final int webview = 0x7f0a033c;

    private id() {}
  }

  public static final class integer {
    public static final int num_cols = 0x7f0b0034;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_all_gray_screen = 0x7f0d001d;

    public static final int activity_all_white_screen = 0x7f0d001e;

    public static final int activity_camera = 0x7f0d001f;

    public static final int activity_chat = 0x7f0d0021;

    public static final int activity_check_result = 0x7f0d0022;

    public static final int activity_check_software = 0x7f0d0023;

    public static final int activity_home = 0x7f0d0024;

    public static final int activity_info_mobile = 0x7f0d0025;

    public static final int activity_kode_trade_in_final = 0x7f0d0026;

    public static final int activity_qr_code = 0x7f0d0027;

    public static final int activity_re_check_software = 0x7f0d0028;

    public static final int activity_reject_hp = 0x7f0d0029;

    public static final int activity_screen_spen = 0x7f0d002a;

    public static final int activity_splash_screen = 0x7f0d002d;

    public static final int activity_term_condition = 0x7f0d002e;

    public static final int check_spen = 0x7f0d0032;

    public static final int custom_basic_dialog = 0x7f0d0036;

    public static final int custom_volume = 0x7f0d0038;

    public static final int dialog_fingerprint = 0x7f0d0049;

    public static final int error_confirm_dialog = 0x7f0d004a;

    public static final int getar_dialog = 0x7f0d004c;

    public static final int include_alert_checking = 0x7f0d004d;

    public static final int include_header_back = 0x7f0d004e;

    public static final int screen_check_activity = 0x7f0d0087;

    public static final int testing_label_row = 0x7f0d0097;

    private layout() {}
  }

  public static final class menu {
    public static final int main = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int isrgrootx1 = 0x7f110000;

    public static final int isrgrootx2 = 0x7f110001;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f12001c;

    public static final int benefit_desc = 0x7f120024;

    public static final int camera_switch = 0x7f120037;

    public static final int cc_tahap_pengetesan = 0x7f120039;

    public static final int cc_tahap_pengetesan_desc = 0x7f12003a;

    public static final int check_connection = 0x7f120041;

    public static final int check_server_connection = 0x7f120044;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f12004b;

    public static final int default_notification_channel_id = 0x7f12006d;

    public static final int default_web_client_id = 0x7f12006e;

    public static final int firebase_database_url = 0x7f120088;

    public static final int gcm_defaultSenderId = 0x7f12008f;

    public static final int google_api_key = 0x7f120093;

    public static final int google_app_id = 0x7f120094;

    public static final int google_crash_reporting_api_key = 0x7f120095;

    public static final int google_storage_bucket = 0x7f120096;

    public static final int info_garansi_tdk_dpt = 0x7f1200a2;

    public static final int info_test = 0x7f1200a3;

    public static final int kode_unik = 0x7f1200a9;

    public static final int msg_token_fmt = 0x7f1200d9;

    public static final int next_filter = 0x7f1200ff;

    public static final int prev_filter = 0x7f12011d;

    public static final int project_id = 0x7f120120;

    public static final int semua_fungsi_securit_lock = 0x7f12012c;

    public static final int shutter = 0x7f12012f;

    public static final int zoom_in = 0x7f120166;

    public static final int zoom_out = 0x7f120167;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f130008;

    public static final int AppTheme2 = 0x7f130009;

    public static final int AppTheme3 = 0x7f13000a;

    public static final int AppTheme4 = 0x7f13000b;

    public static final int ThemeFullscreen = 0x7f13026a;

    public static final int TradeInPlus_Base_Theme = 0x7f1302cf;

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

  public static final class xml {
    public static final int network_security_configuration = 0x7f150000;

    public static final int provider_paths = 0x7f150001;

    private xml() {}
  }
}
