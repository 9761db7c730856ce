/*
 * Gathers the shared literals the app's screens agree on into one Kotlin object. These are string
 * keys whose values repeat their own names, step numbers 0 to 28, integer result and request codes
 * with two extra names, Android string resource ids, and short type and style names. Callers read
 * Constants.X directly, with no instance, setup or call order involved. The const val members are
 * compile-time constants copied into each caller at build time, while the R.string entries are
 * plain vals read when used. Every member is read-only, so nothing here holds changing state.
 */
package com.aldalio.core.utils

import com.aldalio.resources.R

/**
 * As a Kotlin object this is a single lazily created instance; its non-const vals, including every
 * R.string id, are read from it at runtime rather than inlined.
 */
object Constants {

    /**
     * Unlike every other key in this object, this value does not repeat its own name and carries
     * no pref_ prefix, so searching for the constant's name will not find its string.
     */
    const val pref_tag = "tradeinplus"

    /** Check Identity **/
    const val pref_id_cek = "pref_id_cek"
    /**
     * Each key below has a value equal to its identifier, so a grep for either finds both; any new
     * key needs a string not already used here, or two constants would silently name the same
     * entry.
     */
    const val pref_id_price = "pref_id_price"
    const val pref_email = "pref_email"
    const val pref_kode_unik = "pref_kode_unik"
    const val pref_new_hp = "pref_new_hp"
    const val pref_subsidi = "pref_subsidi"
    const val pref_asuransi = "pref_asuransi"
    const val pref_kelengkapan = "pref_kelengkapan"
    const val pref_grade = "pref_grade"
    /**
     * pref_price, pref_total, pref_harga_awal, pref_harga_final and pref_price_final are five
     * different strings, so a value saved under one is never visible under another.
     */
    const val pref_price = "pref_price"
    const val pref_total = "pref_total"
    const val pref_harga_awal = "pref_harga_awal"
    const val pref_harga_final = "pref_harga_final"
    const val pref_price_final = "pref_price_final"
    const val pref_nama_pameran = "pref_nama_pameran"
    const val pref_model_name = "pref_model_name"
    const val pref_hapus_data = "pref_hapus_data"
    const val pref_nama_toko = "pref_nama_toko"
    const val pref_kode_trade_in = "pref_kode_trade_in"
    const val pref_is_sec_lcd_active = "pref_is_sec_lcd_active"
    const val pref_is_check_finished = "pref_is_check_finished"
    const val pref_is_bm = "pref_is_bm"

    /** Result Status **/
    const val pref_status_tes_root = "pref_status_tes_root"
    /**
     * pref_status_biometric, pref_biometric, pref_biometric2 and pref_is_biometric are four
     * distinct keys; reading one never returns what was written to another.
     */
    const val pref_status_biometric = "pref_status_biometric"
    const val pref_status_kondisi_baterai = "pref_status_kondisi_baterai"
    const val pref_status_tombol_mati = "pref_status_tombol_mati"
    const val pref_status_kapasitas = "pref_status_kapasitas"
    const val pref_status_wifi = "pref_status_wifi"
    const val pref_status_nfc = "pref_status_nfc"
    const val pref_status_harddisk = "pref_status_harddisk"
    const val pref_status_tombol_volume = "pref_status_tombol_volume"
    const val pref_status_tombol_kembali = "pref_status_tombol_kembali"
    const val pref_status_sim_card = "pref_status_sim_card"
    const val pref_status_layar_sentuh = "pref_status_layar_sentuh"
    const val pref_status_layar_sentuh_kedua = "pref_status_layar_sentuh_kedua"
    const val pref_status_layar_spen = "pref_status_layar_spen"
    /**
     * pref_status_layar_spen and pref_status_layar_spen_done are separate keys, so setting the
     * first leaves the second unchanged.
     */
    const val pref_status_layar_spen_done = "pref_status_layar_spen_done"
    const val pref_status_notif = "pref_status_notif"
    const val pref_status_signal = "pref_status_signal"
    const val pref_status_gyro_accelerometer = "pref_status_gyro_accelerometer"
    const val pref_status_cpu = "pref_status_cpu"
    const val pref_status_proximity = "pref_status_proximity"

    /** Result Detail **/
    const val pref_text_imei = "pref_text_imei"
    /**
     * pref_text_imei and pref_text_imei_global differ only by suffix but are still two independent
     * entries.
     */
    const val pref_text_imei_global = "pref_text_imei_global"
    const val pref_text_kapasitas_ukuran_memori = "pref_text_kapasitas_ukuran_memori"
    const val pref_text_harddisk_usage = "pref_text_harddisk_usage"
    const val pref_text_harddisk_write_speed = "pref_text_harddisk_write_speed"
    const val pref_text_harddisk_read_speed = "pref_text_harddisk_read_speed"
    /**
     * The value is spelled exactly like the constant name, so changing either spelling changes the
     * key string, and anything already written under the old string stays under it.
     */
    const val pref_text_harddisk_remaning = "pref_text_harddisk_remaning"
    const val pref_text_kondisi_baterai_status = "pref_text_kondisi_baterai_status"
    const val pref_text_kondisi_baterai_technology = "pref_text_kondisi_baterai_technology"
    const val pref_text_kondisi_baterai_voltage = "pref_text_kondisi_baterai_voltage"
    const val pref_text_kondisi_baterai_temperature = "pref_text_kondisi_baterai_temperature"
    const val pref_text_brand_name = "pref_text_brand_name"
    const val pref_text_brand_buildModel = "pref_text_brand_buildModel"
    const val pref_text_brand_type = "pref_text_brand_type"
    /**
     * As with the other keys, the value copies the constant's spelling letter for letter, so both
     * must change together.
     */
    const val pref_text_gytoscope = "pref_text_gytoscope"
    const val pref_text_cpu_name = "pref_text_cpu_name"
    const val pref_text_cpu_cores = "pref_text_cpu_cores"
    const val pref_text_cpu_frequency = "pref_text_cpu_frequency"
    const val pref_text_cpu_model = "pref_text_cpu_model"

    /** Check Device **/
    const val pref_has_fold = "pref_has_fold"
    const val pref_has_spen = "pref_has_spen"

    const val pref_check_all_global = "pref_check_all_global"
    const val pref_spen_all_check = "pref_spen_all_check"
    const val pref_gps_check = "pref_gps_check"
    const val pref_bluetooth_check = "pref_bluetooth_check"
    const val pref_charging_check = "pref_charging_check"
    const val pref_wifi_check = "pref_wifi_check"
    const val pref_biometric = "pref_biometric"
    const val pref_biometric2 = "pref_biometric2"
    const val pref_camera = "pref_camera"
    const val pref_tele_camera = "pref_tele_camera"
    const val pref_macro_camera = "pref_macro_camera"
    const val pref_button_spen = "pref_button_spen"
    const val pref_flashlight_check = "pref_flashlight_check"
    const val pref_microphone_check = "pref_microphone_check"
    const val pref_vibrate_check = "pref_vibrate_check"
    const val pref_speaker_check = "pref_speaker_check"

    /** Prepare Result Next**/
    const val pref_fcm_token = "pref_fcm_token"
    const val pref_share_url = "pref_share_url"
    const val pref_screen_width = "pref_screen_width"
    const val pref_first_screen_width = "pref_first_screen_width"
    const val pref_is_biometric = "pref_is_biometric"

    const val pref_next_transaction_text = "pref_next_transaction_text"
    const val pref_next_trans_qr = "pref_next_trans_qr"
    const val pref_last_position = "pref_last_position"
    const val pref_activity_share_url = "pref_activity_share_url"
    const val pref_notif_fcm = "pref_notif_fcm"

    /** Step Check **/
    const val STEP_CPU = 0
    const val STEP_HARDISK = 1
    const val STEP_BATERY = 2
    const val STEP_ROOT = 3
    const val STEP_BIOMETRIC = 4
    const val STEP_BACK_BUTTON = 5
    const val STEP_VOLUME_BUTTON = 6
    const val STEP_POWER_BUTTON = 7
    const val STEP_CAMERA = 8
    const val STEP_TOUCH_SCREEN = 9
    const val STEP_FOLD = 10
    const val STEP_FOLD2 = 11
    const val STEP_SPEN = 12
    const val STEP_SIMCARD1 = 13
    /**
     * STEP_FINISH1 takes 14 in the middle of the sequence, so the steps numbered after it, 15 to
     * 28, come later in numeric order than this finish step.
     */
    const val STEP_FINISH1 = 14
    const val STEP_VIBRATE = 15
    const val STEP_SPEAKER = 16
    const val STEP_BLUETOOTH = 17
    const val STEP_FLASHLIGHT = 18
    const val STEP_PROXIMITY = 19
    const val STEP_GYRO_ACCEL = 20
    const val STEP_GYRO_ACCEL_STABLE = 21
    const val STEP_NFC = 22
    const val STEP_MACRO_CAMERA = 23
    const val STEP_TELE_CAMERA = 24
    const val STEP_MICROPHONE = 25
    const val STEP_WIFI = 26
    const val STEP_CHARGING = 27
    const val STEP_GPS = 28


    /**
     * Result codes 100, 110, 120, 130, 140, 150, 200, 300, 500 to 503, 800 and 801 are all
     * distinct from one another and from the request codes below, so a code identifies one test.
     */
    const val SPEN_RESULT = 100
    /**
     * This extra name is a plain string key; because writer and reader both refer to this
     * constant, they cannot drift apart unless one side uses a literal.
     */
    const val EXTRAS_SPEN = "resultSpen"
    const val MOTION_RESULT = 200
    const val EXTRAS_MOTION = "resultMotion"
    const val TOUCH_RESULT_FOLD_PRI = 110
    const val TOUCH_RESULT_SPEN = 120
    const val TOUCH_RESULT = 130
    const val TOUCH_RESULT_FOLD_SEC = 140
    const val MICROPHONE_RESULT = 150
    /**
     * Declaration order is not numeric: SPEAKER_RESULT is 500 yet appears before VIBRATE_RESULT at
     * 300, so check for clashes by value, not by position.
     */
    const val SPEAKER_RESULT = 500
    const val VIBRATE_RESULT = 300
    /**
     * These outcomes are Strings, not Ints, so a comparison has to use "0", "1" or "2"; the
     * integer 1 never equals BIOMETRIC_SUCCESS.
     */
    const val BIOMETRIC_NONE_ENROLLED = "2"
    const val BIOMETRIC_SUCCESS = "1"
    const val BIOMETRIC_ERROR = "0"

    /**
     * These three continue directly after SPEAKER_RESULT, so 504 is the next unused code in this
     * block.
     */
    const val FLASHLIGHT_RESULT = 501
    const val GYROACCEL_RESULT = 502
    const val PROXIMITY_RESULT = 503

    const val CAMERA_RESULT = 800
    const val MACRO_CAMERA_RESULT = 801

    /** Request **/
    const val SPEN_CODE = 401
    const val CAMERA_CODE = 402
    const val TOUCH_CODE = 403

    /**
     * Every integer code in this object, this one included, is below 65536 and so fits in 16 bits.
     */
    const val REQUEST_LOCATION_SETTINGS = 10001


    /** str **/
    val CPU = R.string.cpu
    val HDD = R.string.hdd
    val BAT = R.string.bat
    val ROOT = R.string.root
    val BIOMETRIC = R.string.biometric
    val VOL = R.string.volume_btn
    val BACK = R.string.back_btn
    val POWER = R.string.power_btn
    val CAMERA = R.string.kamera
    val TOUCH = R.string.touch_screen
    val FIRST_LCD = R.string.pri_lcd
    val SEC_LCD = R.string.sec_lcd
    val SPEN = R.string.spen
    val SIMCARD = R.string.sim


    /**
     * Unlike their neighbours these two are literal String values, not resource ids, so they have
     * type String and are not looked up through resources.
     */
    val VOL_UP = "VOLUME UP"
    val VOL_DOWN = "VOLUME DOWN"

    val VIBRATE = R.string.vibrate
    val SPEAKER = R.string.speaker
    val BLUETOOTH = R.string.bluetooth
    val FLASHLIGHT = R.string.flashlight
    val PROXIMITY = R.string.proximity
    val GYROACCEL = R.string.gyro_accel
    val NFC = R.string.nfc
    val MACRO_CAMERA = R.string.macro_camera
    val TELE_CAMERA = R.string.tele_camera
    val MICROPHONE = R.string.microphone
    val WIFI = R.string.wifi
    val CHARGING = R.string.charging
    val GPS_SENSORS = R.string.gps

    /** Title Str Dialog **/
    val TURN_ON = R.string.turn_on
    val CONNECT = R.string.connect
    val TURN_ON_GPS = R.string.gps_dialog_title
    val TURN_ON_GPS_DESC = R.string.gps_dialog_desc
    val STYLUS_PEN_DIALOG_TITLE = R.string.spen_title
    val STYLUS_PEN_DIALOG_DESC = R.string.ask_spen_status
    val VIBRATE_DIALOG_TITLE = R.string.vibrate_dialog_title
    val VIBRATE_DIALOG_DESC = R.string.vibrate_dialog_msg
    val MICROPHONE_DIALOG_TITLE = R.string.microphone_dialog_title
    val MICROPHONE_DIALOG_DESC = R.string.microphone_dialog_desc
    val TURN_ON_WIFI = R.string.turn_on_wifi
    val TURN_ON_WIFI_DESC = R.string.wifi_desc
    val CONNECT_WIFI_TITLE = R.string.connect_to_wifi
    val CONNECT_WIFI_DESC = R.string.connect_to_wifi_desc
    val CONNECT_TO_CHARGER_TITLE = R.string.connect_to_charger
    val CONNECT_TO_CHARGER_DESC = R.string.connect_to_charger_desc
    val UNPLUG_CHARGER_TITLE = R.string.unplug_charger
    val UNPLUG_CHARGER_DESC = R.string.unplug_charger_desc

    val PRESS_BACK_BUTTON = R.string.press_back_button
    val MAKE_SURE_BUTTON_WORK = R.string.make_sure_button_work
    val PRESS_VOLUME_UP = R.string.press_volume_up
    val PRESS_VOLUME_DOWN = R.string.press_volume_down
    val PRESS_ON_OFF_BUTTON = R.string.press_on_off_button
    val TEST_CAMERA = R.string.test_camera
    val PLEASE_TAKE_PHOTO = R.string.please_take_photo
    val TEST_MACRO_CAMERA = R.string.test_macro_camera
    val PLEASE_TAKE_PHOTO_MACRO = R.string.please_take_photo_macro
    val TEST_TELE_CAMERA = R.string.test_tele_camera
    val PLEASE_TAKE_PHOTO_TELE = R.string.please_take_photo_tele

    val TAKE_PHOTO = R.string.take_photo

    val INSERT_SIM_CARD = R.string.insert_sim_card
    val INSERT_SIM_CARD_TEST = R.string.insert_sim_card_test

    val TURN_ON_BLUETOOTH = R.string.turn_on_bluetooth
    val TURN_ON_BLUETOOTH_TEST = R.string.turn_on_bluetooth_test
    val BLUETOOTH_DIALOG_TITLE = R.string.connect_bluetooth
    val BLUETOOTH_DIALOG_DESC = R.string.bluetooth_desc

    val TEST_FIRST_SCREEN = R.string.test_first_screen
    val PLEASE_TEST_FIRST_SCREEN = R.string.please_test_first_screen
    val CHECK_SCREEN = R.string.check_screen
    val TEST_SECOND_SCREEN = R.string.test_second_screen
    val PLEASE_TEST_SECOND_SCREEN = R.string.please_test_second_screen
    val IS_SECOND_SCREEN_WORKS = R.string.is_second_screen_works

    val FINGERPRINT_TOO_MUCH_ATTEMPT = R.string.fingerprint_too_much_attempt
    val FINGERPRINT_RETRY = R.string.fingerprint_retry
    val FINGERPRINT_TITLE_DIALOG = R.string.fingerprint_title_dialog
    val FINGERPRINT_SUBTITLE_DIALOG = R.string.fingerprint_subtitle_dialog
    val FINGERPRINT_NOT_REGISTERED = R.string.fingerprint_not_registered
    val FINGERPRINT_ERROR = R.string.fingerprint_error

    /**
     * Several constant names differ from the resource names they point to, so search by the
     * resource name when tracing where a text is defined.
     */
    val BACK_CAMERA = R.string.back_camera
    val FRONT_CAMERA = R.string.front_camera
    val CAMERA_ERROR = R.string.camera_error

    val CHECK_SCREEN_2 = R.string.check_screen_2
    val REMOVE_BLUE_BOX = R.string.remove_blue_box
    val CONTINUE_PROCESS = R.string.continue_process
    val TEST_ON_FIRST_SCREEN = R.string.test_on_first_screen
    val TEST_ON_SECOND_SCREEN = R.string.test_on_second_screen
    val CHECK_TOUCH_SCREEN = R.string.check_touch_screen
    val SWIPE_SCREEN = R.string.swipe_screen
    val START_SWIPE = R.string.start_swipe
    /**
     * SKIP points to btn_skip_title, and START_TEST below points to btn_start_check, so the
     * constant's name does not predict the resource it uses.
     */
    val SKIP = R.string.btn_skip_title
    val RETRY = R.string.retry
    val CHANGE_SCREEN = R.string.change_screen
    val NEXT = R.string.next

    val SPEN_BTN_FAILED = R.string.failed_spen_btn
    val SPEN_BTN_SUCCESS = R.string.success_spen_btn
    val SPEN_MOTION_NORMAL = R.string.spen_motion_normal
    val SPEN_MOTION_FAILED = R.string.spen_motion_failed

    val TUTORIAL_S_PEN = R.string.tutorial_s_pen
    val PROCESSING = R.string.processing
    val S_PEN_PRESS_BUTTON = R.string.s_pen_press_button
    val START = R.string.start

    val START_TEST = R.string.btn_start_check

    val CHECK_VALIDATE = R.string.check_validate
    val ON_CHECKING = R.string.on_checking
    val MAKE_SURE_SENSOR_WORK = R.string.make_sure_sensor_work
    val SHAKE_PHONE = R.string.shake_phone
    val MOVE_PHONE = R.string.move_phone

    val SPEAKER_DIALOG_TITLE = R.string.speaker_dialog_title
    val SPEAKER_DIALOG_MESSAGE = R.string.speaker_dialog_msg
    val FLASHLIGHT_DIALOG_TITLE = R.string.flashlight_check
    val FLASHLIGHT_DIALOG_MESSAGE = R.string.flashlight_check_message

    val GYROACCEL_TEST_TITLE = R.string.gyro_accel_test_title
    val GYROACCEL_TEST_MESSAGE = R.string.gyro_accel_test_message
    val GYROACCEL_STABLE_TEST_MESSAGE = R.string.gyro_accel_stable_test_message

    val PROXIMITY_TEST_TITLE = R.string.proximity_test_title
    val PROXIMITY_TEST_MESSAGE = R.string.proximity_test_message

    val NFC_TEST_TITLE = R.string.nfc_test_title
    val NFC_TEST_MESSAGE = R.string.nfc_test_message

    val OPEN_SETTINGS = R.string.button_open_settings

    val CAMERA_PERMISSION_TITLE = R.string.camera_perm_title
    val CAMERA_PERMISSION_DESC = R.string.camera_perm_desc
    val STORAGE_PERMISSION_TITLE = R.string.storage_perm_title
    val STORAGE_PERMISSION_DESC = R.string.storage_perm_desc
    val PHONE_PERMISSION_TITLE = R.string.sim_card_perm_title
    val PHONE_PERMISSION_DESC = R.string.sim_card_perm_desc
    val MICROPHONE_PERMISSION_TITLE = R.string.microphone_perm_title
    val MICROPHONE_PERMISSION_DESC = R.string.microphone_perm_desc
    val LOCATION_PERMISSION_TITLE = R.string.location_perm_title
    val LOCATION_PERMISSION_DESC = R.string.location_perm_desc
    val BLUETOOTH_PERMISSION_TITLE = R.string.bluetooth_perm_title
    val BLUETOOTH_PERMISSION_DESC = R.string.bluetooth_perm_desc
    val TURN_ON_NFC = R.string.turn_on_nfc

    /**
     * ALLOW, CANCEL, YES and NO are generic button labels shared across dialogs; editing one
     * resource changes the label everywhere it is used.
     */
    val ALLOW = R.string.permission_allow
    val CANCEL = R.string.cancel
    val YES = R.string.yes
    val NO = R.string.no

    /**
     * These three type codes are short lowercase strings compared as exact text, so case and
     * spelling must match wherever they are checked.
     */
    const val TIO_TYPE = "tio"
    const val TIE_TYPE = "tie"
    const val TIP_TYPE = "tip"
    /**
     * Unlike the other names here, S_PEN_RES and BORDER_RES contain a space, and S_PEN_RES also
     * contains a hyphen, so they must be reproduced exactly, spaces included.
     */
    const val S_PEN_RES = "s-pen res"
    const val BORDER_RES = "border res"
    const val CAMERA_BORDER_RES = "cameraBorder"

    /**
     * Button style names are camelCase strings with no link to any resource in this object; they
     * work only as far as matching code uses the same text.
     */
    const val BUTTON_DISABLED = "buttonDisabled"
    const val BUTTON_PRIMARY = "buttonPrimary"
    const val BUTTON_SECONDARY = "buttonSecondary"
    const val BUTTON_SELECTOR = "buttonSelector"

    /**
     * Color names follow the same camelCase pattern as the button names, and exact, case-sensitive
     * matching applies to them in the same way.
     */
    const val COLOR_PRIMARY = "colorPrimary"
    const val COLOR_SECONDARY = "colorSecondary"
    const val COLOR_WHITE = "colorWhite"
    const val COLOR_THIRD = "colorThird"
    const val COLOR_BG = "colorBg"
}
