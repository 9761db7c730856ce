package com.aldalio.core.data.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * Lint flags an edit() whose changes are never committed. Here the editor is kept as a field, and
 * every setter ends in apply(), so the warning is silenced for the whole class.
 */
@SuppressLint("CommitPrefEdits")
class LocalProperties(context: Context) {

    /**
     * The file name is the app's package name plus ".sdk", so this store stays apart from the
     * app's default preferences. Android returns the same SharedPreferences instance for the same
     * name within a process, so separate LocalProperties objects read and write the same data.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.packageName + ".sdk", Context.MODE_PRIVATE)
    /**
     * One editor is created and reused by every setter and by clearSession(). Anything staged on
     * it is committed by the next apply(), whichever method calls it. apply() updates the
     * in-memory values at once and writes to disk in the background, so a getter called right
     * after a setter already sees the new value.
     */
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * String getters return "" when the key is absent. putString with a null value removes the
     * key, so a value set to null also reads back as "".
     */
    fun getModelName(): String? {
        return sharedPreferences.getString("pref_model_name", "")
    }

    fun setModelName(modelName: String?) {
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
     * Each key is bound to one value type. Reading a key with a getter of another type (for
     * example, getString on a key written by putBoolean) throws ClassCastException. Keep the get
     * and put types matched when adding or reusing a key.
     */
    fun getHasBiometric(): Boolean {
        return sharedPreferences.getBoolean("pref_status_biometric", false)
    }

    fun setHasBiometric(hasBiometric: Boolean) {
        editor.putBoolean("pref_status_biometric", hasBiometric).apply()
    }

    /**
     * "pref_biometric" holds a boolean, while getBiometricStatus uses "pref_biometric2" for a
     * string and getHasBiometric uses "pref_status_biometric". These are three separate entries
     * and cannot be merged without breaking the type rule above.
     */
    fun getBiometric(): Boolean {
        return sharedPreferences.getBoolean("pref_biometric", false)
    }

    fun setBiometric(biometric: Boolean) {
        editor.putBoolean("pref_biometric", biometric).apply()
    }

    fun getBiometricStatus(): String? {
        return sharedPreferences.getString("pref_biometric2", "")
    }

    fun setBiometricStatus(biometricStatus: String?) {
        editor.putString("pref_biometric2", biometricStatus).apply()
    }

    fun getCamera(): Boolean {
        return sharedPreferences.getBoolean("pref_camera", false)
    }

    fun setCamera(camera: Boolean) {
        editor.putBoolean("pref_camera", camera).apply()
    }

    fun getCpuStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_status_cpu", false)
    }

    fun setCpuStatus(cpuStatus: Boolean) {
        editor.putBoolean("pref_status_cpu", cpuStatus).apply()
    }

    fun getStorageStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_status_harddisk", false)
    }

    fun setStorageStatus(storageStatus: Boolean) {
        editor.putBoolean("pref_status_harddisk", storageStatus).apply()
    }

    fun getNfcStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_status_nfc", false)
    }

    fun setNfcStatus(nfcStatus: Boolean) {
        editor.putBoolean("pref_status_nfc", nfcStatus).apply()
    }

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

    fun getBatteryStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_status_kondisi_baterai", false)
    }

    fun setBatteryStatus(batteryStatus: Boolean) {
        editor.putBoolean("pref_status_kondisi_baterai", batteryStatus).apply()
    }

    fun getVibrate(): Boolean {
        return sharedPreferences.getBoolean("pref_vibrate_check", false)
    }

    fun setVibrate(vibrate: Boolean) {
        editor.putBoolean("pref_vibrate_check", vibrate).apply()
    }

    fun getSpeaker(): Boolean {
        return sharedPreferences.getBoolean("pref_speaker_check", false)
    }

    fun setSpeaker(speaker: Boolean) {
        editor.putBoolean("pref_speaker_check", speaker).apply()
    }

    fun getBluetooth(): Boolean {
        return sharedPreferences.getBoolean("pref_bluetooth_check", false)
    }

    fun setBluetooth(bluetooth: Boolean) {
        editor.putBoolean("pref_bluetooth_check", bluetooth).apply()
    }

    fun getFlashlight(): Boolean {
        return sharedPreferences.getBoolean("pref_flashlight_check", false)
    }

    fun setFlashlight(flashlight: Boolean) {
        editor.putBoolean("pref_flashlight_check", flashlight).apply()
    }

    fun getProximityStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_status_proximity", false)
    }

    fun setProximityStatus(proximityStatus: Boolean) {
        editor.putBoolean("pref_status_proximity", proximityStatus).apply()
    }

    fun getMicrophone(): Boolean {
        return sharedPreferences.getBoolean("pref_microphone_check", false)
    }

    fun setMicrophone(microphone: Boolean) {
        editor.putBoolean("pref_microphone_check", microphone).apply()
    }

    fun getWifi(): Boolean {
        return sharedPreferences.getBoolean("pref_wifi_check", false)
    }

    fun setWifi(wifi: Boolean) {
        editor.putBoolean("pref_wifi_check", wifi).apply()
    }

    fun getCharging(): Boolean {
        return sharedPreferences.getBoolean("pref_charging_check", false)
    }

    fun setCharging(charging: Boolean) {
        editor.putBoolean("pref_charging_check", charging).apply()
    }

    fun getGpsStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_gps_check", false)
    }

    fun setGpsStatus(gps: Boolean) {
        editor.putBoolean("pref_gps_check", gps).apply()
    }

    fun getGyroAccelStatus(): Boolean {
        return sharedPreferences.getBoolean("pref_status_gyro_accelerometer", false)
    }

    fun setGyroAccelStatus(gyroAccelStatus: Boolean) {
        editor.putBoolean("pref_status_gyro_accelerometer", gyroAccelStatus).apply()
    }

    fun getHasRoot(): Boolean {
        return sharedPreferences.getBoolean("pref_status_tes_root", false)
    }

    fun setHasRoot(hasRoot: Boolean) {
        editor.putBoolean("pref_status_tes_root", hasRoot).apply()
    }

    fun getTouchScreen(): Boolean {
        return sharedPreferences.getBoolean("pref_status_layar_sentuh", false)
    }

    fun setTouchScreen(touchScreen: Boolean) {
        editor.putBoolean("pref_status_layar_sentuh", touchScreen).apply()
    }

    fun getSpenAllCheck(): Boolean {
        return sharedPreferences.getBoolean("pref_spen_all_check", false)
    }

    fun setSpenAllCheck(spenAllCheck: Boolean) {
        editor.putBoolean("pref_spen_all_check", spenAllCheck).apply()
    }

    fun getSpenButton(): Boolean {
        return sharedPreferences.getBoolean("pref_button_spen", false)
    }

    fun setSpenButton(spenButton: Boolean) {
        editor.putBoolean("pref_button_spen", spenButton).apply()
    }

    fun getSpenScreen(): Boolean {
        return sharedPreferences.getBoolean("pref_status_layar_spen", false)
    }

    fun setSpenScreen(spenScreen: Boolean) {
        editor.putBoolean("pref_status_layar_spen", spenScreen).apply()
    }

    fun getSpenScreenDone(): Boolean {
        return sharedPreferences.getBoolean("pref_status_layar_spen_done", false)
    }

    fun setSpenScreenDone(spenScreenDone: Boolean) {
        editor.putBoolean("pref_status_layar_spen_done", spenScreenDone).apply()
    }

    fun getSecondTouchScreen(): Boolean {
        return sharedPreferences.getBoolean("pref_status_layar_sentuh_kedua", false)
    }

    fun setSecondTouchScreen(secondTouchScreen: Boolean) {
        editor.putBoolean("pref_status_layar_sentuh_kedua", secondTouchScreen).apply()
    }

    /**
     * A width of 0 is what an unset key returns, so callers cannot tell "never stored" apart from
     * a stored 0.
     */
    fun getPrimaryScreenWidth(): Int {
        return sharedPreferences.getInt("pref_screen_width", 0)
    }

    fun setPrimaryScreenWidth(screenWidth: Int) {
        editor.putInt("pref_screen_width", screenWidth).apply()
    }

    fun getStatusCapacity(): Boolean {
        return sharedPreferences.getBoolean("pref_status_kapasitas", false)
    }

    fun setStatusCapacity(statusKapasitas: Boolean) {
        editor.putBoolean("pref_status_kapasitas", statusKapasitas).apply()
    }

    fun getBackButton(): Boolean {
        return sharedPreferences.getBoolean("pref_status_tombol_kembali", false)
    }

    fun setBackButton(backButton: Boolean) {
        editor.putBoolean("pref_status_tombol_kembali", backButton).apply()
    }

    fun getPowerButton(): Boolean {
        return sharedPreferences.getBoolean("pref_status_tombol_mati", false)
    }

    fun setPowerButton(powerButton: Boolean) {
        editor.putBoolean("pref_status_tombol_mati", powerButton).apply()
    }

    fun getVolumeButton(): Boolean {
        return sharedPreferences.getBoolean("pref_status_tombol_volume", false)
    }

    fun setVolumeButton(volumeButton: Boolean) {
        editor.putBoolean("pref_status_tombol_volume", volumeButton).apply()
    }

    fun getSimCard(): Boolean {
        return sharedPreferences.getBoolean("pref_status_sim_card", false)
    }

    fun setSimCard(simCard: Boolean) {
        editor.putBoolean("pref_status_sim_card", simCard).apply()
    }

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

    fun getStorageUsage(): String? {
        return sharedPreferences.getString("pref_text_harddisk_usage", "")
    }

    fun setStorageUsage(harddiskUsage: String?) {
        editor.putString("pref_text_harddisk_usage", harddiskUsage).apply()
    }

    fun getStorageFree(): String? {
        return sharedPreferences.getString("pref_text_harddisk_remaning", "")
    }

    fun setStorageFree(harddiskRemaning: String?) {
        editor.putString("pref_text_harddisk_remaning", harddiskRemaning).apply()
    }

    fun getStorageReadSpeed(): String? {
        return sharedPreferences.getString("pref_text_harddisk_read_speed", "")
    }

    fun setStorageReadSpeed(harddiskReadSpeed: String?) {
        editor.putString("pref_text_harddisk_read_speed", harddiskReadSpeed).apply()
    }

    fun getStorageWriteSpeed(): String? {
        return sharedPreferences.getString("pref_text_harddisk_write_speed", "")
    }

    fun setStorageWriteSpeed(harddiskWriteSpeed: String?) {
        editor.putString("pref_text_harddisk_write_speed", harddiskWriteSpeed).apply()
    }

    fun getBatteryTemp(): String? {
        return sharedPreferences.getString("pref_text_kondisi_baterai_temperature", "")
    }

    fun setBatteryTemp(kondisiBateraiTemperature: String?) {
        editor.putString("pref_text_kondisi_baterai_temperature", kondisiBateraiTemperature).apply()
    }

    fun getBatteryVolt(): String? {
        return sharedPreferences.getString("pref_text_kondisi_baterai_voltage", "")
    }

    fun setBatteryVolt(kondisiBateraiVoltage: String?) {
        editor.putString("pref_text_kondisi_baterai_voltage", kondisiBateraiVoltage).apply()
    }

    fun getBatteryTech(): String? {
        return sharedPreferences.getString("pref_text_kondisi_baterai_technology", "")
    }

    fun setBatteryTech(kondisiBateraiTechnology: String?) {
        editor.putString("pref_text_kondisi_baterai_technology", kondisiBateraiTechnology).apply()
    }

    fun getBatteryHealth(): String? {
        return sharedPreferences.getString("pref_text_kondisi_baterai_status", "")
    }

    fun setBatteryHealth(kondisiBateraiStatus: String?) {
        editor.putString("pref_text_kondisi_baterai_status", kondisiBateraiStatus).apply()
    }

    fun getMemoryCapacity(): String? {
        return sharedPreferences.getString("pref_text_kapasitas_ukuran_memori", "")
    }

    fun setMemoryCapacity(kapasitasUkuranMemori: String?) {
        editor.putString("pref_text_kapasitas_ukuran_memori", kapasitasUkuranMemori).apply()
    }

    fun getImei(): String? {
        return sharedPreferences.getString("pref_text_imei", "")
    }

    fun setImei(imei: String?) {
        editor.putString("pref_text_imei", imei).apply()
    }

    // Properti Layar Lipat dan S Pen
    fun setHasFold(hasFold: Boolean) {
        // The setter is declared before the getter here. Both use "pref_has_fold", and the key
        // must stay identical in the two methods.
        editor.putBoolean("pref_has_fold", hasFold).apply()
    }

    fun getHasFold(): Boolean {
        return sharedPreferences.getBoolean("pref_has_fold", false)
    }

    fun setHasSpen(hasSpen: Boolean) {
        editor.putBoolean("pref_has_spen", hasSpen).apply()
    }

    fun getHasSpen(): Boolean {
        return sharedPreferences.getBoolean("pref_has_spen", false)
    }

    fun setSecLcdActive(isSecLcdActive: Boolean) {
        editor.putBoolean("pref_is_sec_lcd_active", isSecLcdActive).apply()
    }

    fun isSecLcdActive(): Boolean {
        return sharedPreferences.getBoolean("pref_is_sec_lcd_active", false)
    }

    // Properti Cek
    fun setCheckFinished(isFinished: Boolean) {
        editor.putBoolean("pref_is_check_finished", isFinished).apply()
    }

    fun isCheckFinished(): Boolean {
        return sharedPreferences.getBoolean("pref_is_check_finished", false)
    }

    fun setInitList(list: String?) {
        // The stored keys do not follow the method names ("test" and "testcc" here). Renaming a
        // key orphans values already saved on devices, so the getter falls back to "" for them.
        editor.putString("test", list).apply()
    }

    fun getInitList(): String? {
        return sharedPreferences.getString("test", "")
    }

    fun setRestoreList(restoreList: String?) {
        editor.putString("testcc", restoreList).apply()
    }

    fun getRestoreList(): String? {
        return sharedPreferences.getString("testcc", "")
    }

    fun setListRest(list: String?) {
        editor.putString("listRest", list).apply()
    }

    fun getListRest(): String? {
        return sharedPreferences.getString("listRest", "")
    }

    fun setListResource(list: String?) {
        editor.putString("resourcesList", list).apply()
    }

    fun getListResource(): String? {
        return sharedPreferences.getString("resourcesList", "")
    }

    /**
     * This is kept separately from the "pref_screen_width" value, and both read 0 until set.
     */
    fun setInitWidth(width: Int) {
        editor.putInt("initWidth", width).apply()
    }

    fun getInitWidth(): Int {
        return sharedPreferences.getInt("initWidth", 0)
    }

    fun setListResult(list: String?) {
        editor.putString("listResult", list).apply()
    }

    fun getListResult(): String? {
        return sharedPreferences.getString("listResult", "")
    }

    fun setListResultRestore(list: String?) {
        editor.putString("listResultRestore", list).apply()
    }

    fun getListResultRestore(): String? {
        return sharedPreferences.getString("listResultRestore", "")
    }

    fun setLang(lang: String?) {
        editor.putString("lang", lang).apply()
    }

    fun getLang(): String? {
        return sharedPreferences.getString("lang", "")
    }

    // Properti Konfigurasi Tes
    fun setSpeakerDuration(duration: Int) {
        editor.putInt("speakerDuration", duration).apply()
    }

    fun getSpeakerDuration(): Int {
        // The default is returned only while the key is absent. Once a value is stored, changing
        // this literal has no effect on that device until clearSession() runs.
        return sharedPreferences.getInt("speakerDuration", 200)
    }

    fun setSpeakerDelay(delay: Long) {
        editor.putLong("speakerDelay", delay).apply()
    }

    fun getSpeakerDelay(): Long {
        // The Int literal 1000 is widened to Long to match getLong. The key must always be written
        // with putLong.
        return sharedPreferences.getLong("speakerDelay", 1000)
    }

    fun setSpeakerIsUseMusic(spkIsUseMusic: Boolean) {
        editor.putBoolean("speakerIsUseMusic", spkIsUseMusic).apply()
    }

    fun getSpeakerIsUseMusic(): Boolean {
        return sharedPreferences.getBoolean("speakerIsUseMusic", false)
    }

    fun setSpeakerMusicFilePath(filePath: String?) {
        editor.putString("speakerMusicFilePath", filePath).apply()
    }

    fun getSpeakerMusicFilePath(): String? {
        return sharedPreferences.getString("speakerMusicFilePath", "")
    }

    fun setFlashlightDelay(delay: Long) {
        editor.putLong("flashlightDelay", delay).apply()
    }

    fun getFlashlightDelay(): Long {
        return sharedPreferences.getLong("flashlightDelay", 500)
    }

    fun setGyroAccelMovementThresholds(threshold: Float) {
        editor.putFloat("gyroAccelMovementThresholds", threshold).apply()
    }

    fun getGyroAccelMovementThresholds(): Float {
        // The movement and stable thresholds are stored independently. Nothing here checks that
        // the movement value (default 2.5) stays above the stable value (default 0.2).
        return sharedPreferences.getFloat("gyroAccelMovementThresholds", 2.5f)
    }

    fun setGyroAccelMovementRequired(threshold: Int) {
        editor.putInt("gyroAccelMovementRequired", threshold).apply()
    }

    fun getGyroAccelMovementRequired(): Int {
        // This is an Int count stored with putInt. The neighbouring thresholds are Floats and the
        // durations are Longs, so each key keeps its own type.
        return sharedPreferences.getInt("gyroAccelMovementRequired", 10)
    }

    fun setGyroAccelStableThresholds(threshold: Float) {
        editor.putFloat("gyroAccelStableThresholds", threshold).apply()
    }

    fun getGyroAccelStableThresholds(): Float {
        return sharedPreferences.getFloat("gyroAccelStableThresholds", 0.2f)
    }

    fun setGyroAccelBeforeStableDuration(duration: Long) {
        editor.putLong("gyroAccelBeforeStableDuration", duration).apply()
    }

    fun getGyroAccelBeforeStableDuration(): Long {
        return sharedPreferences.getLong("gyroAccelBeforeStableDuration", 1_000L)
    }

    fun setGyroAccelStuckTimeout(timeoutMs: Long) {
        editor.putLong("gyroAccelStuckTimeout", timeoutMs).apply()
    }

    fun getGyroAccelStuckTimeout(): Long {
        // The setter takes its argument as timeoutMs, so the 5_000L default reads as five seconds.
        // The stuck and stable timeouts use separate keys with equal defaults.
        return sharedPreferences.getLong("gyroAccelStuckTimeout", 5_000L)
    }

    fun setGyroAccelStableTimeout(timeoutMs: Long) {
        editor.putLong("gyroAccelStableTimeout", timeoutMs).apply()
    }

    fun getGyroAccelStableTimeout(): Long {
        return sharedPreferences.getLong("gyroAccelStableTimeout", 5_000L)
    }

    fun setProximityTimeout(timeoutMs: Long) {
        editor.putLong("proximityTimeout", timeoutMs).apply()
    }

    fun getProximityTimeout(): Long {
        return sharedPreferences.getLong("proximityTimeout", 5_000L)
    }

    fun setProximityThresholds(threshold: Float) {
        editor.putFloat("proximityThresholds", threshold).apply()
    }

    fun getProximityThresholds(): Float {
        // This shares the 2.5f default with the movement threshold but is a separate key, so
        // changing one does not change the other.
        return sharedPreferences.getFloat("proximityThresholds", 2.5f)
    }

    fun setMicMinValue(minValue: Float) {
        editor.putFloat("micMinValue", minValue).apply()
    }

    fun getMicMinValue(): Float {
        // Together with getMicMaxValue, the defaults give a range of -50 to 0. The setters do not
        // check that the stored minimum stays below the stored maximum.
        return sharedPreferences.getFloat("micMinValue", -50f)
    }

    fun setMicMaxValue(maxValue: Float) {
        editor.putFloat("micMaxValue", maxValue).apply()
    }

    fun getMicMaxValue(): Float {
        // A default of 0 is the top of the default range. A caller storing a larger minimum first
        // would leave the range inverted until the maximum is also set.
        return sharedPreferences.getFloat("micMaxValue", 0f)
    }

    // Menghapus semua data yang tersimpan
    fun clearSession() {
        // clear() wipes every key in this file, including the test configuration below, so later
        // reads fall back to the getter defaults (for example, speakerDuration reads 200 again).
        // Android applies a clear() before any other edits committed with it, so a put staged on
        // the shared editor in the same batch survives the clear.
        editor.clear().apply()
    }
}
