/*
 * Keeps device-check results, device details and test settings in one private SharedPreferences
 * file, with a typed getter and setter for each key. Reads go straight to the SharedPreferences
 * instance, and every write goes through one shared Editor followed by apply(). A value can be set
 * and read in any order, because each getter falls back to a fixed default when its key is
 * missing: an empty string, false, 0, or a specific setting default. clearSession() wipes every
 * key in the file, so all getters then return their defaults again.
 */
package com.aldalio.core.data.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The Editor is obtained in a field initializer with no commit or apply nearby, which is the
 * pattern the CommitPrefEdits lint check flags; every setter below does call apply().
 */
@SuppressLint("CommitPrefEdits")
class LocalProperties(context: Context) {

    /**
     * The file name is the app's package name plus ".sdk", opened in MODE_PRIVATE. Renaming the
     * file or any key string below leaves values already stored under the old name unreadable, and
     * the getters silently return their defaults instead.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.packageName + ".sdk", Context.MODE_PRIVATE)
    /**
     * A single Editor is created once and reused by every setter. Each apply() commits whatever
     * that editor has collected since the previous apply.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Every String getter passes "" as the default, so a missing key reads as "" rather than null.
     * Passing null to a String setter removes the key, so the next read also yields "".
     */
    fun getModelName(): String? {
        return sharedPreferences.getString("pref_model_name", "")
    }

    fun setModelName(modelName: String?) {
        // apply() updates the in-memory map at once and writes to disk in the background. A
        // getModelName() call made right after setModelName("X") therefore already returns "X".
        editor.putString("pref_model_name", modelName).apply()
    }

    fun getBrandName(): String? {
        return sharedPreferences.getString("pref_text_brand_name", "")
    }

    fun setBrandName(brandName: String?) {
        editor.putString("pref_text_brand_name", brandName).apply()
    }

    fun getBuildModel(): String? {
        return sharedPreferences.getString("pref_text_brand_buildModel", "")
    }

    fun setBuildModel(buildModel: String?) {
        editor.putString("pref_text_brand_buildModel", buildModel).apply()
    }

    fun getBrandType(): String? {
        return sharedPreferences.getString("pref_text_brand_type", "")
    }

    fun setBrandType(brandType: String?) {
        editor.putString("pref_text_brand_type", brandType).apply()
    }

    /**
     * Stored and read under "pref_kode_unik"; the key is a plain string literal, so a typo in
     * either place splits reads from writes.
     */
    fun getKodeUnik(): String? {
        return sharedPreferences.getString("pref_kode_unik", "")
    }

    fun setKodeUnik(kodeUnik: String?) {
        editor.putString("pref_kode_unik", kodeUnik).apply()
    }

    fun getFcmToken(): String? {
        return sharedPreferences.getString("pref_fcm_token", "")
    }

    fun setFcmToken(fcmToken: String?) {
        editor.putString("pref_fcm_token", fcmToken).apply()
    }

    /**
     * The Kotlin names use "IdCheck" but the key is "pref_id_cek"; searching for the property name
     * will not find the key.
     */
    fun getIdCheck(): String? {
        return sharedPreferences.getString("pref_id_cek", "")
    }

    fun setIdCheck(idCek: String?) {
        editor.putString("pref_id_cek", idCek).apply()
    }

    fun getGrade(): String? {
        return sharedPreferences.getString("pref_grade", "")
    }

    fun setGrade(grade: String?) {
        editor.putString("pref_grade", grade).apply()
    }

    /**
     * hasBiometric, biometric and biometricStatus use three separate keys, so setting one leaves
     * the other two unchanged.
     */
    var hasBiometric: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_biometric", false)
        }
        set(hasBiometric) {
            editor.putBoolean("pref_status_biometric", hasBiometric).apply()
        }

    var biometric: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_biometric", false)
        }
        set(biometric) {
            editor.putBoolean("pref_biometric", biometric).apply()
        }

    /**
     * This value is a String under "pref_biometric2". Reading the same key with getBoolean would
     * throw ClassCastException, so each key must keep a single value type.
     */
    var biometricStatus: String?
        get() {
            return sharedPreferences.getString("pref_biometric2", "")
        }
        set(biometricStatus) {
            editor.putString("pref_biometric2", biometricStatus).apply()
        }

    var camera: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_camera", false)
        }
        set(camera) {
            editor.putBoolean("pref_camera", camera).apply()
        }

    /**
     * This is declared as val, paired with the function setCpuStatus below. A var here would
     * generate its own setCpuStatus(Boolean) and clash with that function on the JVM.
     */
    val cpuStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_cpu", false)
        }

    fun setCpuStatus(cpuStatus: Boolean) {
        editor.putBoolean("pref_status_cpu", cpuStatus).apply()
    }

    var storageStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_harddisk", false)
        }
        set(storageStatus) {
            editor.putBoolean("pref_status_harddisk", storageStatus).apply()
        }

    var nfcStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_nfc", false)
        }
        set(nfcStatus) {
            editor.putBoolean("pref_status_nfc", nfcStatus).apply()
        }

    /**
     * Function-style accessors store data exactly like the properties do; this one defaults to
     * false until setMacroCamera is called.
     */
    fun getMacroCamera(): Boolean {
        return sharedPreferences.getBoolean("pref_macro_camera", false)
    }

    fun setMacroCamera(macroCamera: Boolean) {
        editor.putBoolean("pref_macro_camera", macroCamera).apply()
    }

    fun getTeleCamera(): Boolean {
        return sharedPreferences.getBoolean("pref_tele_camera", false)
    }

    fun setTeleCamera(teleCamera: Boolean) {
        editor.putBoolean("pref_tele_camera", teleCamera).apply()
    }

    /**
     * This Boolean key is separate from the four battery String keys further down. Writing the
     * temperature or voltage text does not change this flag.
     */
    var batteryStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_kondisi_baterai", false)
        }
        set(batteryStatus) {
            editor.putBoolean("pref_status_kondisi_baterai", batteryStatus).apply()
        }

    var vibrate: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_vibrate_check", false)
        }
        set(vibrate) {
            editor.putBoolean("pref_vibrate_check", vibrate).apply()
        }

    var speaker: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_speaker_check", false)
        }
        set(speaker) {
            editor.putBoolean("pref_speaker_check", speaker).apply()
        }

    var bluetooth: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_bluetooth_check", false)
        }
        set(bluetooth) {
            editor.putBoolean("pref_bluetooth_check", bluetooth).apply()
        }

    var flashlight: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_flashlight_check", false)
        }
        set(flashlight) {
            editor.putBoolean("pref_flashlight_check", flashlight).apply()
        }

    var proximityStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_proximity", false)
        }
        set(proximityStatus) {
            editor.putBoolean("pref_status_proximity", proximityStatus).apply()
        }

    var microphone: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_microphone_check", false)
        }
        set(microphone) {
            editor.putBoolean("pref_microphone_check", microphone).apply()
        }

    var wifi: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_wifi_check", false)
        }
        set(wifi) {
            editor.putBoolean("pref_wifi_check", wifi).apply()
        }

    var charging: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_charging_check", false)
        }
        set(charging) {
            editor.putBoolean("pref_charging_check", charging).apply()
        }

    /**
     * The setter parameter is named gps, but it writes the same "pref_gps_check" key that the
     * getter reads.
     */
    var gpsStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_gps_check", false)
        }
        set(gps) {
            editor.putBoolean("pref_gps_check", gps).apply()
        }

    var gyroAccelStatus: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_gyro_accelerometer", false)
        }
        set(gyroAccelStatus) {
            editor.putBoolean("pref_status_gyro_accelerometer", gyroAccelStatus).apply()
        }

    var hasRoot: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_tes_root", false)
        }
        set(hasRoot) {
            editor.putBoolean("pref_status_tes_root", hasRoot).apply()
        }

    var touchScreen: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_layar_sentuh", false)
        }
        set(touchScreen) {
            editor.putBoolean("pref_status_layar_sentuh", touchScreen).apply()
        }

    /**
     * The S Pen check flags use their own keys and are independent of hasSpen, which is stored
     * under "pref_has_spen".
     */
    var spenAllCheck: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_spen_all_check", false)
        }
        set(spenAllCheck) {
            editor.putBoolean("pref_spen_all_check", spenAllCheck).apply()
        }

    var spenButton: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_button_spen", false)
        }
        set(spenButton) {
            editor.putBoolean("pref_button_spen", spenButton).apply()
        }

    var spenScreen: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_layar_spen", false)
        }
        set(spenScreen) {
            editor.putBoolean("pref_status_layar_spen", spenScreen).apply()
        }

    /**
     * This flag is stored separately from spenScreen, so each one must be reset on its own unless
     * clearSession() is used.
     */
    var spenScreenDone: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_layar_spen_done", false)
        }
        set(spenScreenDone) {
            editor.putBoolean("pref_status_layar_spen_done", spenScreenDone).apply()
        }

    var secondTouchScreen: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_layar_sentuh_kedua", false)
        }
        set(secondTouchScreen) {
            editor.putBoolean("pref_status_layar_sentuh_kedua", secondTouchScreen).apply()
        }

    /**
     * The default is 0 when nothing has been stored. This key is separate from "initWidth", so
     * setting one width does not set the other.
     */
    var primaryScreenWidth: Int
        get() {
            return sharedPreferences.getInt("pref_screen_width", 0)
        }
        set(screenWidth) {
            editor.putInt("pref_screen_width", screenWidth).apply()
        }

    /**
     * The key is "pref_status_kapasitas", while the text value under
     * "pref_text_kapasitas_ukuran_memori" lives in its own key.
     */
    fun getStatusCapacity(): Boolean {
        return sharedPreferences.getBoolean("pref_status_kapasitas", false)
    }

    fun setStatusCapacity(statusKapasitas: Boolean) {
        editor.putBoolean("pref_status_kapasitas", statusKapasitas).apply()
    }

    var backButton: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_tombol_kembali", false)
        }
        set(backButton) {
            editor.putBoolean("pref_status_tombol_kembali", backButton).apply()
        }

    var powerButton: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_tombol_mati", false)
        }
        set(powerButton) {
            editor.putBoolean("pref_status_tombol_mati", powerButton).apply()
        }

    var volumeButton: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_tombol_volume", false)
        }
        set(volumeButton) {
            editor.putBoolean("pref_status_tombol_volume", volumeButton).apply()
        }

    var simCard: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_status_sim_card", false)
        }
        set(simCard) {
            editor.putBoolean("pref_status_sim_card", simCard).apply()
        }

    /**
     * CPU details, including the core count and frequency, are stored as Strings. A caller that
     * needs a number must parse the text and handle the "" default.
     */
    fun getCpuModel(): String? {
        return sharedPreferences.getString("pref_text_cpu_model", "")
    }

    fun setCpuModel(cpuModel: String?) {
        editor.putString("pref_text_cpu_model", cpuModel).apply()
    }

    fun getCpuCores(): String? {
        return sharedPreferences.getString("pref_text_cpu_cores", "")
    }

    fun setCpuCores(cpuCores: String?) {
        editor.putString("pref_text_cpu_cores", cpuCores).apply()
    }

    fun getCpuName(): String? {
        return sharedPreferences.getString("pref_text_cpu_name", "")
    }

    fun setCpuName(cpuName: String?) {
        editor.putString("pref_text_cpu_name", cpuName).apply()
    }

    fun getCpuFreq(): String? {
        return sharedPreferences.getString("pref_text_cpu_frequency", "")
    }

    fun setCpuFreq(cpuFrequency: String?) {
        editor.putString("pref_text_cpu_frequency", cpuFrequency).apply()
    }

    var storageUsage: String?
        get() {
            return sharedPreferences.getString("pref_text_harddisk_usage", "")
        }
        set(harddiskUsage) {
            editor.putString("pref_text_harddisk_usage", harddiskUsage).apply()
        }

    /**
     * The key string is used exactly as written here and in the setter. Changing its spelling
     * would orphan values saved under the current key.
     */
    var storageFree: String?
        get() {
            return sharedPreferences.getString("pref_text_harddisk_remaning", "")
        }
        set(harddiskRemaning) {
            editor.putString("pref_text_harddisk_remaning", harddiskRemaning).apply()
        }

    var storageReadSpeed: String?
        get() {
            return sharedPreferences.getString("pref_text_harddisk_read_speed", "")
        }
        set(harddiskReadSpeed) {
            editor.putString("pref_text_harddisk_read_speed", harddiskReadSpeed).apply()
        }

    var storageWriteSpeed: String?
        get() {
            return sharedPreferences.getString("pref_text_harddisk_write_speed", "")
        }
        set(harddiskWriteSpeed) {
            editor.putString("pref_text_harddisk_write_speed", harddiskWriteSpeed).apply()
        }

    /**
     * The battery text values share the "pref_text_kondisi_baterai" prefix but are four
     * independent keys, each defaulting to "".
     */
    var batteryTemp: String?
        get() {
            return sharedPreferences.getString("pref_text_kondisi_baterai_temperature", "")
        }
        set(kondisiBateraiTemperature) {
            editor.putString("pref_text_kondisi_baterai_temperature", kondisiBateraiTemperature).apply()
        }

    var batteryVolt: String?
        get() {
            return sharedPreferences.getString("pref_text_kondisi_baterai_voltage", "")
        }
        set(kondisiBateraiVoltage) {
            editor.putString("pref_text_kondisi_baterai_voltage", kondisiBateraiVoltage).apply()
        }

    var batteryTech: String?
        get() {
            return sharedPreferences.getString("pref_text_kondisi_baterai_technology", "")
        }
        set(kondisiBateraiTechnology) {
            editor.putString("pref_text_kondisi_baterai_technology", kondisiBateraiTechnology).apply()
        }

    var batteryHealth: String?
        get() {
            return sharedPreferences.getString("pref_text_kondisi_baterai_status", "")
        }
        set(kondisiBateraiStatus) {
            editor.putString("pref_text_kondisi_baterai_status", kondisiBateraiStatus).apply()
        }

    fun getMemoryCapacity(): String? {
        return sharedPreferences.getString("pref_text_kapasitas_ukuran_memori", "")
    }

    fun setMemoryCapacity(kapasitasUkuranMemori: String?) {
        editor.putString("pref_text_kapasitas_ukuran_memori", kapasitasUkuranMemori).apply()
    }

    /**
     * Stored as a plain String in the private preferences file under "pref_text_imei".
     */
    fun getImei(): String? {
        return sharedPreferences.getString("pref_text_imei", "")
    }

    fun setImei(imei: String?) {
        editor.putString("pref_text_imei", imei).apply()
    }

    // Properti Layar Lipat dan S Pen
    fun setHasFold(hasFold: Boolean) {
        editor.putBoolean("pref_has_fold", hasFold).apply()
    }

    val hasFold: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_has_fold", false)
        }

    fun setHasSpen(hasSpen: Boolean) {
        editor.putBoolean("pref_has_spen", hasSpen).apply()
    }

    val hasSpen: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_has_spen", false)
        }

    /**
     * The val isSecLcdActive below compiles to isSecLcdActive(), and a var of that name would
     * produce setSecLcdActive(Boolean), clashing with this function.
     */
    fun setSecLcdActive(isSecLcdActive: Boolean) {
        editor.putBoolean("pref_is_sec_lcd_active", isSecLcdActive).apply()
    }

    val isSecLcdActive: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_is_sec_lcd_active", false)
        }

    // Properti Cek
    var isCheckFinished: Boolean
        get() {
            return sharedPreferences.getBoolean("pref_is_check_finished", false)
        }
        set(isFinished) {
            editor.putBoolean("pref_is_check_finished", isFinished).apply()
        }

    /**
     * The key is the literal "test", and restoreList uses "testcc". These key names do not follow
     * the property names, so matching stored data to properties requires the strings themselves.
     */
    var initList: String?
        get() {
            return sharedPreferences.getString("test", "")
        }
        set(list) {
            editor.putString("test", list).apply()
        }

    var restoreList: String?
        get() {
            return sharedPreferences.getString("testcc", "")
        }
        set(restoreList) {
            editor.putString("testcc", restoreList).apply()
        }

    /**
     * Each list property is held as one String under its own key, and parsing that string is left
     * to the caller.
     */
    var listRest: String?
        get() {
            return sharedPreferences.getString("listRest", "")
        }
        set(list) {
            editor.putString("listRest", list).apply()
        }

    var listResource: String?
        get() {
            return sharedPreferences.getString("resourcesList", "")
        }
        set(list) {
            editor.putString("resourcesList", list).apply()
        }

    /**
     * Written under "initWidth" and read back by getInitWidth(), which returns 0 when unset.
     */
    fun setInitWidth(width: Int) {
        editor.putInt("initWidth", width).apply()
    }

    fun getInitWidth(): Int {
        return sharedPreferences.getInt("initWidth", 0)
    }

    var listResult: String?
        get() {
            return sharedPreferences.getString("listResult", "")
        }
        set(list) {
            editor.putString("listResult", list).apply()
        }

    /**
     * This key is separate from "listResult", so each result string is saved and cleared
     * independently.
     */
    var listResultRestore: String?
        get() {
            return sharedPreferences.getString("listResultRestore", "")
        }
        set(list) {
            editor.putString("listResultRestore", list).apply()
        }

    /**
     * Defaults to "", so a caller cannot tell an unset language from one set to an empty string.
     */
    var lang: String?
        get() {
            return sharedPreferences.getString("lang", "")
        }
        set(lang) {
            editor.putString("lang", lang).apply()
        }

    // Properti Konfigurasi Tes
    var speakerDuration: Int
        get() {
            return sharedPreferences.getInt("speakerDuration", 200)
        }
        set(duration) {
            editor.putInt("speakerDuration", duration).apply()
        }

    var speakerDelay: Long
        get() {
            // Stored with putLong and read with getLong, defaulting to 1000. Switching this key to
            // putInt would make getLong throw on values already saved.
            return sharedPreferences.getLong("speakerDelay", 1000)
        }
        set(delay) {
            editor.putLong("speakerDelay", delay).apply()
        }

    var speakerIsUseMusic: Boolean
        get() {
            return sharedPreferences.getBoolean("speakerIsUseMusic", false)
        }
        set(spkIsUseMusic) {
            editor.putBoolean("speakerIsUseMusic", spkIsUseMusic).apply()
        }

    /**
     * Defaults to "", and passing null removes the key, so both cases read back as "".
     */
    var speakerMusicFilePath: String?
        get() {
            return sharedPreferences.getString("speakerMusicFilePath", "")
        }
        set(filePath) {
            editor.putString("speakerMusicFilePath", filePath).apply()
        }

    /**
     * Defaults to 500, half the speakerDelay default; the two are stored under separate keys.
     */
    var flashlightDelay: Long
        get() {
            return sharedPreferences.getLong("flashlightDelay", 500)
        }
        set(delay) {
            editor.putLong("flashlightDelay", delay).apply()
        }

    var gyroAccelMovementThresholds: Float
        get() {
            // The movement threshold defaults to 2.5f. The stable threshold further down defaults
            // to 0.2f, so by default it is the smaller of the two; nothing here enforces that
            // order once either is set.
            return sharedPreferences.getFloat("gyroAccelMovementThresholds", 2.5f)
        }
        set(threshold) {
            editor.putFloat("gyroAccelMovementThresholds", threshold).apply()
        }

    var gyroAccelMovementRequired: Int
        get() {
            // An Int count with a default of 10, separate from the Float thresholds around it.
            return sharedPreferences.getInt("gyroAccelMovementRequired", 10)
        }
        set(threshold) {
            editor.putInt("gyroAccelMovementRequired", threshold).apply()
        }

    var gyroAccelStableThresholds: Float
        get() {
            return sharedPreferences.getFloat("gyroAccelStableThresholds", 0.2f)
        }
        set(threshold) {
            editor.putFloat("gyroAccelStableThresholds", threshold).apply()
        }

    var gyroAccelBeforeStableDuration: Long
        get() {
            // Durations and timeouts in this group are Longs; this one defaults to 1_000L and the
            // two timeouts below each default to 5_000L.
            return sharedPreferences.getLong("gyroAccelBeforeStableDuration", 1_000L)
        }
        set(duration) {
            editor.putLong("gyroAccelBeforeStableDuration", duration).apply()
        }

    var gyroAccelStuckTimeout: Long
        get() {
            return sharedPreferences.getLong("gyroAccelStuckTimeout", 5_000L)
        }
        set(timeoutMs) {
            editor.putLong("gyroAccelStuckTimeout", timeoutMs).apply()
        }

    var gyroAccelStableTimeout: Long
        get() {
            return sharedPreferences.getLong("gyroAccelStableTimeout", 5_000L)
        }
        set(timeoutMs) {
            editor.putLong("gyroAccelStableTimeout", timeoutMs).apply()
        }

    var proximityTimeout: Long
        get() {
            // Defaults to 5_000L, the same default as the gyro timeouts but under its own key.
            return sharedPreferences.getLong("proximityTimeout", 5_000L)
        }
        set(timeoutMs) {
            editor.putLong("proximityTimeout", timeoutMs).apply()
        }

    var proximityThresholds: Float
        get() {
            // Defaults to 2.5f, the same number as gyroAccelMovementThresholds, yet changing one
            // leaves the other untouched.
            return sharedPreferences.getFloat("proximityThresholds", 2.5f)
        }
        set(threshold) {
            editor.putFloat("proximityThresholds", threshold).apply()
        }

    var micMinValue: Float
        get() {
            // The defaults give a range from -50f up to 0f together with micMaxValue. Each bound
            // is set independently, and nothing here keeps min below max.
            return sharedPreferences.getFloat("micMinValue", -50f)
        }
        set(minValue) {
            editor.putFloat("micMinValue", minValue).apply()
        }

    var micMaxValue: Float
        get() {
            return sharedPreferences.getFloat("micMaxValue", 0f)
        }
        set(maxValue) {
            editor.putFloat("micMaxValue", maxValue).apply()
        }

    // Menghapus semua data yang tersimpan
    fun clearSession() {
        // clear() removes every key in this file, including the test settings above. Afterwards
        // speakerDuration reads 200 again, micMinValue reads -50f, and all flags read false.
        editor.clear().apply()
    }
}
