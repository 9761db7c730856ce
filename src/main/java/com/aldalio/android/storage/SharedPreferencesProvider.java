/*
 * Persists a fixed set of named app values in Android SharedPreferences, reached through one
 * shared instance from getInstance. Each value has a String key constant and a getter/setter pair.
 * Every getter reads the default preferences file on each call, or a separate file named
 * MODE_GLOBAL for the two global entries, and falls back to a fixed value when the key is absent.
 * Every setter opens an editor, writes one entry and commits it synchronously, so the next getter
 * sees the new value at once. clearSession calls most of the setters in turn to return their
 * entries to empty, false or 0.
 */
package com.aldalio.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds no copies of the stored values; every method takes a Context because each call looks the
 * preference file up again through it. Behaviour depends only on the files, so any instance of
 * this class reads and writes the same data.
 */
public class SharedPreferencesProvider {
    private static SharedPreferences preferences;
    /**
     * Created eagerly when the class is initialised, so getInstance never returns null and needs
     * no locking for the first call.
     */
    private static SharedPreferencesProvider instance = new SharedPreferencesProvider();
    /**
     * Every setter replaces it with a fresh editor just before writing, and no method reads it
     * afterwards, so it carries nothing from one call to the next.
     */
    SharedPreferences.Editor editor;

    /**
     * Keys for check-result flags, read with getBoolean and a false default. A flag that was never
     * written therefore reads the same as one explicitly set to false.
     */
    private final String pref_status_cpu = "pref_status_cpu";
    private final String pref_status_harddisk = "pref_status_harddisk";
    private final String pref_status_kondisi_baterai = "pref_status_kondisi_baterai";
    private final String pref_status_gytoscope = "pref_status_gytoscope";
    private final String pref_status_tes_root = "pref_status_tes_root";
    private final String pref_status_layar_sentuh = "pref_status_layar_sentuh";
    private final String pref_status_layar_sentuh_kedua = "pref_status_layar_sentuh_kedua";
    private final String pref_spen_all_check = "pref_spen_all_check";
    private final String pref_button_spen = "pref_button_spen";
    private final String pref_status_layar_spen = "pref_status_layar_spen";
    private final String pref_status_layar_spen_done = "pref_status_layar_spen_done";
    // shares its stored value with pref_screen_width
    private final String pref_first_screen_width = "pref_screen_width";
    /**
     * Held as an int entry written with putInt. Reading this key with getString or getBoolean
     * would throw ClassCastException, so it must stay an int; absent reads return 0.
     */
    private final String pref_screen_width = "pref_screen_width";
    /**
     * Int entry read by get_last_position and written by set_last_postion; 0 is both the absent
     * default and the value clearSession writes back.
     */
    private final String pref_last_position = "pref_last_position";
    private final String pref_status_kapasitas = "pref_status_kapasitas";
    private final String pref_status_tombol_kembali = "pref_status_tombol_kembali";
    private final String pref_status_tombol_mati = "pref_status_tombol_mati";
    private final String pref_status_tombol_volume = "pref_status_tombol_volume";
    private final String pref_status_wifi = "pref_status_wifi";
    private final String pref_status_sim_card = "pref_status_sim_card";

    /**
     * Lives in the MODE_GLOBAL file rather than the default preferences, so it is read and written
     * only by the two check-all-global accessors; clearSession leaves it as it is.
     */
    private final String pref_check_all_global = "pref_check_all_global";

    /**
     * Keys for text details, read with getString and an empty-string default, so an absent entry
     * and a blanked entry look the same to callers.
     */
    private final String pref_text_cpu_model = "pref_text_cpu_model";
    private final String pref_text_cpu_cores = "pref_text_cpu_cores";
    private final String pref_text_cpu_name = "pref_text_cpu_name";
    private final String pref_text_cpu_frequency = "pref_text_cpu_frequency";
    private final String pref_text_harddisk_usage = "pref_text_harddisk_usage";
    private final String pref_text_harddisk_remaning = "pref_text_harddisk_remaning";
    private final String pref_text_harddisk_write_speed = "pref_text_harddisk_write_speed";
    private final String pref_text_harddisk_read_speed = "pref_text_harddisk_read_speed";
    private final String pref_text_kondisi_baterai_temperature = "pref_text_kondisi_baterai_temperature";
    private final String pref_text_kondisi_baterai_voltage = "pref_text_kondisi_baterai_voltage";
    private final String pref_text_kondisi_baterai_technology = "pref_text_kondisi_baterai_technology";
    private final String pref_text_kondisi_baterai_status = "pref_text_kondisi_baterai_status";
    private final String pref_text_gytoscope = "pref_text_gytoscope";
    private final String pref_text_kapasitas_ukuran_memori = "pref_text_kapasitas_ukuran_memori";
    private final String pref_text_imei = "pref_text_imei";
    /**
     * Also stored in the MODE_GLOBAL file; unlike the check-all flag in that file, clearSession
     * does blank this one.
     */
    private final String pref_text_imei_global = "pref_text_imei_global";
    /**
     * Price, trade-in and contact values are all kept as Strings. The class neither parses nor
     * validates any number written under these keys, and returns exactly the text that was stored.
     */
    private final String pref_id_price = "pref_id_price";
    private final String pref_notif_fcm = "pref_notif_fcm";
    private final String pref_status_notif = "pref_status_notif";

    private final String pref_activity_share_url = "pref_activity_share_url";
    private final String pref_model_name = "pref_model_name";
    private final String pref_status_signal = "pref_status_signal";
    private final String pref_price = "pref_price";
    private final String pref_price_final = "pref_price_final";
    private final String pref_grade = "pref_grade";
    private final String pref_total = "pref_total";
    private final String pref_nama_toko = "pref_nama_toko";
    private final String pref_harga_awal = "pref_harga_awal";
    private final String pref_kelengkapan = "pref_kelengkapan";
    private final String pref_is_bm = "pref_is_bm";
    private final String pref_kode_trade_in = "pref_kode_trade_in";
    private final String pref_subsidi = "pref_subsidi";
    private final String pref_email = "pref_email";
    /**
     * Unlike most text keys, its getter falls back to "0" instead of "" when the entry is absent.
     */
    private final String pref_asuransi = "pref_asuransi";
    /**
     * Shares the "0" fallback with pref_asuransi; all other String getters in the class fall back
     * to "".
     */
    private final String pref_hapus_data = "pref_hapus_data";

    /**
     * Three of these are boolean flags; pref_biometric2 is stored and read as a String even though
     * its name matches the boolean key above it.
     */
    private final String pref_status_biometric = "pref_status_biometric";
    private final String pref_biometric = "pref_biometric";
    private final String pref_biometric2 = "pref_biometric2";
    private final String pref_is_biometric = "pref_is_biometric";
    private final String pref_camera = "pref_camera";

    private final String pref_text_brand_name = "pref_text_brand_name";
    private final String pref_text_brand_buildModel = "pref_text_brand_buildModel";
    private final String pref_harga_final = "pref_harga_final";
    private final String pref_share_url = "pref_share_url";
    private final String pref_new_hp = "pref_new_hp";
    private final String pref_nama_pameran = "pref_nama_pameran";
    private final String pref_kode_unik = "pref_kode_unik";

    private final String pref_next_transaction_text = "pref_next_transaction_text";
    private final String pref_next_trans_qr = "pref_next_trans_qr";
    private final String pref_highlight = "pref_highlight";

    /**
     * The field names and the stored key strings differ in word order. Only the string is
     * persisted, so renaming the field changes nothing on disk, but changing the string would
     * leave earlier values under the old key, where the getters no longer look.
     */
    private final String pref_state_btn_white = "pref_btn_state_white";
    private final String pref_state_btn_gray = "pref_btn_state_gray";

    /**
     * Persisted under "pref_body_summary", not under the field's name; the same rule applies: the
     * string literal, not the field, is the stored key.
     */
    private final String pref_config_body_summary = "pref_body_summary";
    private final String pref_move_chat = "pref_move_chat";
    private final String pref_text_brand_type = "pref_text_brand_type";
    private final String pref_fcm_token = "pref_fcm_token";
    private final String pref_id_cek = "pref_id_cek";

    /**
     * Returns the stored summary text, or "" when absent. clearSession never writes this key, so
     * the value outlives a session clear.
     */
    public String get_pref_config_body_summary(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getString(pref_config_body_summary, "");
    }

    /**
     * Writes through a new editor and commit(), which writes to disk on the calling thread and
     * returns a success flag that is discarded here. Each setter in the class follows this same
     * open, put, commit pattern.
     */
    public void set_pref_config_body_summary(Context context,String config){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_config_body_summary, config);
        editor.commit();
    }

    /**
     * Boolean entry with a false default. It is separate from the String pref_share_url entry, and
     * clearSession does not reset it, so it keeps its value across a session clear.
     */
    public void set_pref_activity_share_url(Context context, boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_activity_share_url, status);
        editor.commit();
    }

    public boolean get_pref_activity_share_url(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_activity_share_url, false);
    }

    /**
     * Button state flags with a false default; clearSession sets both back to false as its last
     * two steps.
     */
    public void set_pref_state_btn_gray(Context context, boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_state_btn_gray, status);
        editor.commit();
    }

    public boolean get_pref_state_btn_gray(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_state_btn_gray, false);
    }

    public void set_pref_state_btn_white(Context context, boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_state_btn_white, status);
        editor.commit();
    }

    public boolean get_pref_state_btn_white(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_state_btn_white, false);
    }

    /**
     * Stores the notification text as given; clearSession writes "" here, which the getter then
     * returns exactly like an absent entry.
     */
    public void set_pref_notif_fcm(Context context,String fcm){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_notif_fcm, fcm);
        editor.commit();
    }

    public String get_pref_notif_fcm(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getString(pref_notif_fcm, "");
    }

    public void set_pref_model_name(Context context,String name){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_model_name, name);
        editor.commit();
    }

    public String get_pref_model_name(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getString(pref_model_name, "");
    }

    /**
     * Takes a boxed Boolean that is unboxed for putBoolean, so passing null throws
     * NullPointerException before the editor writes anything.
     */
    public void set_pref_status_notif(Context context,Boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_notif, status);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean built from the primitive read; it is never null, because the false
     * default fills in for an absent entry.
     */
    public Boolean get_pref_status_notif(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_notif, false);
    }

    /**
     * Stored as a String, so any flag-like meaning of the value is expressed as text and an unset
     * entry reads as "".
     */
    public void set_pref_move_chat(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_move_chat, status);
        editor.commit();
    }

    public String get_pref_move_chat(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_move_chat, "");
    }

    /**
     * One of three independent brand keys (name, build model, type); each has its own entry, and
     * clearSession blanks all three separately.
     */
    public void set_pref_text_brand_name(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_brand_name, status);
        editor.commit();
    }

    public String get_pref_text_brand_name(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_brand_name, "");
    }

    public void set_pref_text_brand_buildModel(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_brand_buildModel, status);
        editor.commit();
    }

    public String get_pref_text_brand_buildModel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_brand_buildModel, "");
    }

    public void set_pref_text_brand_type(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_brand_type, status);
        editor.commit();
    }

    public String get_pref_text_brand_type(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_brand_type, "");
    }

    /**
     * String entry distinct from the boolean pref_activity_share_url: this one is blanked by
     * clearSession, while that one is not.
     */
    public void set_pref_share_url(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_share_url, status);
        editor.commit();
    }

    public String get_pref_share_url(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_share_url, "");
    }

    public void set_pref_new_hp(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_new_hp, status);
        editor.commit();
    }

    public String get_pref_new_hp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_new_hp, "");
    }

    /**
     * Plain String entry; passing "" through this setter is how clearSession resets it.
     */
    public void set_pref_nama_pameran(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_nama_pameran, status);
        editor.commit();
    }

    public String get_pref_nama_pameran(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_nama_pameran, "");
    }

    public void set_pref_kode_unik(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_kode_unik, status);
        editor.commit();
    }

    public String get_pref_kode_unik(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_kode_unik, "");
    }


    /**
     * Takes a boxed Boolean like set_pref_status_notif, so null throws NullPointerException on
     * unboxing; clearSession does not touch this key.
     */
    public void set_pref_highlight(Context context,Boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_highlight, status);
        editor.commit();
    }

    /**
     * Returns a primitive boolean, unlike get_pref_status_notif, so no boxing is involved on the
     * read side.
     */
    public boolean get_pref_highlight(Context context){
        return  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_highlight, false);
    }

    /**
     * Keeps the token text as given; clearSession overwrites it with "", so after a clear the
     * getter returns "" until a new token is stored.
     */
    public void set_pref_fcm_token(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_fcm_token, status);
        editor.commit();
    }

    public String get_pref_fcm_token(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_fcm_token, "");
    }

    public void set_pref_id_cek(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_id_cek, status);
        editor.commit();
    }

    public String get_pref_id_cek(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_id_cek, "");
    }

    /**
     * Price identifier kept as text; getter returns "" when nothing has been stored.
     */
    public void set_pref_id_price(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_id_price, status);
        editor.commit();
    }

    public String get_pref_id_price(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_id_price, "");
    }

    public void set_pref_price(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_price, status);
        editor.commit();
    }

    public String get_pref_price(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_price, "");
    }

    /**
     * Separate from pref_harga_final further down: the two keys hold independent entries, and
     * writing one never changes the other.
     */
    public void set_pref_price_final(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_price_final, status);
        editor.commit();
    }

    public String get_pref_price_final(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_price_final, "");
    }

    public void set_pref_grade(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_grade, status);
        editor.commit();
    }

    public String get_pref_grade(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_grade, "");
    }

    public void set_pref_total(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_total, status);
        editor.commit();
    }

    public String get_pref_total(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_total, "");
    }

    public void set_pref_nama_toko(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_nama_toko, status);
        editor.commit();
    }

    public String get_pref_nama_toko(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_nama_toko, "");
    }

    /**
     * Starting price kept as a String; the class performs no arithmetic on it or on any other
     * price entry.
     */
    public void set_pref_harga_awal(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_harga_awal, status);
        editor.commit();
    }

    public String get_pref_harga_awal(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_harga_awal, "");
    }

    public void set_pref_kelengkapan(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_kelengkapan, status);
        editor.commit();
    }

    public String get_pref_kelengkapan(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_kelengkapan, "");
    }

    /**
     * Stored as a String rather than a boolean, so its getter returns "" when absent instead of
     * false, and callers receive whatever text was written.
     */
    public void set_pref_is_bm(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_is_bm, status);
        editor.commit();
    }

    public String get_pref_is_bm(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_is_bm, "");
    }

    public void set_pref_kode_trade_in(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_kode_trade_in, status);
        editor.commit();
    }

    public String get_pref_kode_trade_in(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_kode_trade_in, "");
    }

    public void set_pref_subsidi(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_subsidi, status);
        editor.commit();
    }

    public String get_pref_subsidi(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_subsidi, "");
    }

    public void set_pref_email(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_email, status);
        editor.commit();
    }

    public String get_pref_email(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_email, "");
    }

    /**
     * Accepts any String; the stored text replaces the "0" fallback the getter would otherwise
     * use.
     */
    public void set_pref_asuransi(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_asuransi, status);
        editor.commit();
    }

    /**
     * Falls back to "0" only when the key is absent, for example before the setter has ever run;
     * once any value, even "", has been committed, that value is returned instead.
     */
    public String get_pref_asuransi(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_asuransi, "0");
    }

    public void set_pref_hapus_data(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_hapus_data, status);
        editor.commit();
    }

    /**
     * Same rule as get_pref_asuransi: "0" only while the entry does not exist, otherwise the
     * stored text.
     */
    public String get_pref_hapus_data(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_hapus_data, "0");
    }

    /**
     * Independent of pref_price_final above; both are reset to "" by clearSession.
     */
    public void set_pref_harga_final(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_harga_final, status);
        editor.commit();
    }

    public String get_pref_harga_final(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_harga_final, "");
    }

    /**
     * Boolean biometric flag in the default file with a false default, reset by clearSession.
     */
    public void set_pref_status_biometric(Context context, boolean status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_biometric, status);
        editor.commit();
    }

    public boolean get_pref_status_biometric(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_biometric, false);
    }

    public void set_pref_biometric(Context context, boolean status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_biometric, status);
        editor.commit();
    }

    public boolean get_pref_biometric(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_biometric, false);
    }

    /**
     * Written with putString, so it must be read back with getString; reading it with getBoolean
     * would throw ClassCastException.
     */
    public void set_pref_biometric2(Context context, String status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_biometric2, status);
        editor.commit();
    }

    public String get_pref_biometric2(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_biometric2, "");
    }

    /**
     * Boolean entry with a false default; clearSession resets it together with the biometric
     * flags.
     */
    public void set_pref_camera(Context context, boolean status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_camera, status);
        editor.commit();
    }

    public boolean get_pref_camera(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_camera, false);
    }

    public void set_pref_is_biometric(Context context, boolean status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_is_biometric, status);
        editor.commit();
    }

    public boolean get_pref_is_biometric(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_is_biometric, false);
    }

    /**
     * The status getters that follow share one shape: a getBoolean read from the default
     * preferences file with false as the fallback.
     */
    public boolean get_pref_status_cpu(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_cpu, false);
    }

    public boolean get_pref_status_harddisk(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_harddisk, false);
    }

    public boolean get_pref_status_kondisi_baterai(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_kondisi_baterai, false);
    }

    public boolean get_pref_status_gytoscope(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_gytoscope, false);
    }

    public boolean get_pref_status_tes_root(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_tes_root, false);
    }

    public boolean get_pref_status_layar_sentuh(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_layar_sentuh, false);
    }

    /**
     * Read independently of the per-step stylus flags below; nothing in this class derives it from
     * them.
     */
    public boolean get_pref_spen_all_check(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_spen_all_check, false);
    }

    public boolean get_pref_button_spen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_button_spen, false);
    }

    public boolean get_pref_status_layar_spen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_layar_spen, false);
    }

    public boolean get_pref_status_layar_spen_done(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_layar_spen_done, false);
    }

    public boolean get_pref_status_layar_sentuh_kedua(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_layar_sentuh_kedua, false);
    }

    /**
     * Reads the same int entry as get_pref_screen_width, since both key constants hold the same
     * string; after set_pref_screen_width(ctx, 1080) this getter also returns 1080.
     */
    public int get_pref_first_screen_width(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(pref_first_screen_width,0);
    }

    public int get_pref_screen_width(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(pref_screen_width,0);
    }

    /**
     * Returns 0 both when nothing has been stored and after clearSession, so callers cannot tell
     * those two cases apart.
     */
    public int get_last_position(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(pref_last_position,0);
    }

    /**
     * Same boolean read with a false default, written on one line.
     */
    public boolean get_pref_status_kapasitas(Context context) { return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_kapasitas, false); }

    public boolean get_pref_status_tombol_kembali(Context context) { return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_tombol_kembali, false); }

    public boolean get_pref_status_tombol_mati(Context context) { return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_tombol_mati, false); }

    public boolean get_pref_status_tombol_volume(Context context) { return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_tombol_volume, false); }

    public boolean get_pref_status_sim_card(Context context) { return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_sim_card, false); }

    /**
     * Reads the MODE_GLOBAL file opened with MODE_PRIVATE, so only this app can open it. A value
     * written to the default preferences under the same key would not be seen here.
     */
    public boolean get_pref_check_all_global(Context context) {
        return context.getSharedPreferences("MODE_GLOBAL", Context.MODE_PRIVATE).getBoolean(pref_check_all_global, false);
    }

    /**
     * Writes the flag into the default file; get_pref_status_cpu reads it from the same file.
     */
    public void set_pref_status_cpu(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_cpu,status);
        editor.commit();
    }

    public void set_pref_status_harddisk(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_harddisk,status);
        editor.commit();
    }

    /**
     * Boolean read with a false default; its setter sits further down with the other status
     * setters.
     */
    public boolean get_pref_status_signal(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_signal, false);
    }

    public void set_pref_status_kondisi_baterai(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_kondisi_baterai,status);
        editor.commit();
    }

    public void set_pref_status_gytoscope(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_gytoscope,status);
        editor.commit();
    }

    public void set_pref_status_tes_root(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_tes_root,status);
        editor.commit();
    }

    public void set_pref_status_layar_sentuh(Context context , boolean status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_layar_sentuh, status);
        editor.commit();
    }

    public void set_pref_spen_all_check(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_spen_all_check, status);
        editor.commit();
    }

    public void set_pref_button_spen(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_button_spen, status);
        editor.commit();
    }

    public void set_pref_status_layar_spen(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_layar_spen, status);
        editor.commit();
    }

    public void set_pref_status_layar_spen_done(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_layar_spen_done, status);
        editor.commit();
    }

    public void set_pref_status_layar_sentuh_kedua(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_layar_sentuh_kedua, status);
        editor.commit();
    }

    /**
     * Writes straight to the pref_screen_width key, the same entry set_pref_screen_width writes,
     * so the two setters overwrite each other and whichever runs last decides what both getters
     * return.
     */
    public void set_pref_first_screen_width(Context context,int screen_width){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(pref_screen_width,screen_width);
        editor.commit();
    }

    /**
     * Stores the width as an int; e.g. passing 720 makes both width getters return 720 until the
     * next write.
     */
    public void set_pref_screen_width(Context context,int screen_width){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(pref_screen_width,screen_width);
        editor.commit();
    }

    /**
     * Int write committed on the calling thread; the getter reads it back under the same key
     * pref_last_position.
     */
    public void set_last_postion(Context context,int last_position){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(pref_last_position,last_position);
        editor.commit();
    }

    /**
     * Flag setters from here on use the same pattern: a fresh editor, one putBoolean and a
     * synchronous commit.
     */
    public void set_pref_status_kapasitas(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_kapasitas, status);
        editor.commit();
    }

    public void set_pref_status_tombol_kembali(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_tombol_kembali, status);
        editor.commit();
    }

    public void set_pref_status_tombol_mati(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_tombol_mati, status);
        editor.commit();
    }

    public void set_pref_status_tombol_volume(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_tombol_volume, status);
        editor.commit();
    }

    public void set_pref_status_signal(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_signal, status);
        editor.commit();
    }

    public void set_pref_status_sim_card(Context context , boolean status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_sim_card, status);
        editor.commit();
    }

    /**
     * Must write to the MODE_GLOBAL file because get_pref_check_all_global reads from there;
     * committing the flag to the default preferences would leave the getter returning false.
     */
    public void set_pref_check_all_global(Context context, boolean status) {
        editor = context.getSharedPreferences("MODE_GLOBAL", Context.MODE_PRIVATE).edit();
        editor.putBoolean(pref_check_all_global, status);
        editor.commit();
    }

    /**
     * Text getters for device details, each falling back to "" when the entry is absent.
     */
    public String get_pref_text_cpu_model(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_cpu_model, "");
    }

    public String get_pref_text_cpu_cores(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_cpu_cores, "");
    }

    public String get_pref_text_cpu_name(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_cpu_name, "");
    }

    public String get_pref_text_cpu_frequency(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_cpu_frequency, "");
    }

    public String get_pref_text_harddisk_usage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_harddisk_usage, "");
    }

    public String get_pref_text_harddisk_remaning(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_harddisk_remaning, "");
    }

    public String get_pref_text_harddisk_write_speed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_harddisk_write_speed, "");
    }

    public String get_pref_text_harddisk_read_speed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_harddisk_read_speed, "");
    }

    public String get_pref_text_kondisi_baterai_temperature(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_kondisi_baterai_temperature, "");
    }

    public String get_pref_text_kondisi_baterai_voltage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_kondisi_baterai_voltage, "");
    }

    public String get_pref_text_kondisi_baterai_technology(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_kondisi_baterai_technology, "");
    }

    public String get_pref_text_kondisi_baterai_status(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_kondisi_baterai_status, "");
    }

    public String get_pref_text_kapasitas_ukuran_memori(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_kapasitas_ukuran_memori, "");
    }

    public String get_pref_text_imei(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_text_imei, "");
    }

    /**
     * Reads from the MODE_GLOBAL file, so the value stored by set_pref_text_imei in the default
     * file is a separate entry and is not returned here.
     */
    public String get_pref_text_imei_global(Context context) {
        return context.getSharedPreferences("MODE_GLOBAL", Context.MODE_PRIVATE).getString(pref_text_imei_global, "");
    }

    /**
     * Text setters for device details; each commits one entry, so writing several details means
     * several separate disk writes.
     */
    public void set_pref_text_cpu_model(Context context, String text_cpu_model) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_cpu_model, text_cpu_model);
        editor.commit();
    }

    public void set_pref_text_cpu_cores(Context context, String text_cpu_cores) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_cpu_cores, text_cpu_cores);
        editor.commit();
    }

    public void set_pref_text_cpu_name(Context context, String text_cpu_name) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_cpu_name, text_cpu_name);
        editor.commit();
    }

    public void set_pref_text_cpu_frequency(Context context, String text_cpu_frequency) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_cpu_frequency, text_cpu_frequency);
        editor.commit();
    }

    public void set_pref_text_harddisk_usage(Context context, String text_harddisk_usage) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_harddisk_usage, text_harddisk_usage);
        editor.commit();
    }

    public void set_pref_text_harddisk_remaning(Context context, String text_harddisk_remaning) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_harddisk_remaning, text_harddisk_remaning);
        editor.commit();
    }

    public void set_pref_text_harddisk_write_speed(Context context, String text_harddisk_write_speed) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_harddisk_write_speed, text_harddisk_write_speed);
        editor.commit();
    }

    public void set_pref_text_harddisk_read_speed(Context context, String text_harddisk_read_speed) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_harddisk_read_speed, text_harddisk_read_speed);
        editor.commit();
    }

    public void set_pref_text_kondisi_baterai_temperature(Context context, String text_kondisi_baterai_temperature) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_kondisi_baterai_temperature, text_kondisi_baterai_temperature);
        editor.commit();
    }

    public void set_pref_text_kondisi_baterai_voltage(Context context, String text_kondisi_baterai_voltage) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_kondisi_baterai_voltage, text_kondisi_baterai_voltage);
        editor.commit();
    }

    public void set_pref_text_kondisi_baterai_technology(Context context, String text_kondisi_baterai_technology) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_kondisi_baterai_technology, text_kondisi_baterai_technology);
        editor.commit();
    }

    public void set_pref_text_kondisi_baterai_status(Context context, String text_kondisi_baterai_status) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_kondisi_baterai_status, text_kondisi_baterai_status);
        editor.commit();
    }

    /**
     * Stores the text form under pref_text_gytoscope, a separate entry from the boolean
     * pref_status_gytoscope flag.
     */
    public void set_pref_text_gytoscope(Context context, String text_gytoscope) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_gytoscope, text_gytoscope);
        editor.commit();
    }

    public void set_pref_text_kapasitas_ukuran_memori(Context context, String text_kapasitas_ukuran_memori) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_kapasitas_ukuran_memori, text_kapasitas_ukuran_memori);
        editor.commit();
    }

    /**
     * Writes only the default-file IMEI entry; the MODE_GLOBAL copy is written by
     * set_pref_text_imei_global.
     */
    public void set_pref_text_imei(Context context, String text_imei) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_text_imei, text_imei);
        editor.commit();
    }

    /**
     * Boolean entry in the default file; its getter follows below, and clearSession sets it back
     * to false.
     */
    public void set_pref_status_wifi(Context context , boolean status){
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(pref_status_wifi, status);
        editor.commit();
    }

    /**
     * Writes into the MODE_GLOBAL file, where get_pref_text_imei_global reads it, keeping it apart
     * from the default-file IMEI entry.
     */
    public void set_pref_text_imei_global(Context context, String text_imei) {
        editor = context.getSharedPreferences("MODE_GLOBAL", Context.MODE_PRIVATE).edit();
        editor.putString(pref_text_imei_global, text_imei);
        editor.commit();
    }

    public boolean get_pref_status_wifi(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(pref_status_wifi, false);
    }

    /**
     * Free text for the next transaction; blanked to "" by clearSession.
     */
    public void set_pref_next_transaction_text(Context context, String text_next) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_next_transaction_text, text_next);
        editor.commit();
    }

    public String get_pref_next_transaction_text(Context context ) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_next_transaction_text, "");
    }

    /**
     * Stores the QR content as plain text; the class does no encoding or checking of its format.
     */
    public void set_pref_next_trans_qr(Context context, String text_qr) {
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(pref_next_trans_qr, text_qr);
        editor.commit();
    }

    public String get_pref_next_trans_qr(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(pref_next_trans_qr, "");
    }

    /**
     * Returns the single eagerly created instance; no Context is needed until one of its methods
     * is called.
     */
    public static SharedPreferencesProvider getInstance() {
        return instance;
    }

    /**
     * Resets session values by calling each setter in turn, so every entry is committed
     * separately; if one commit fails, earlier entries are already reset and later calls still
     * run. It does not write pref_body_summary, pref_activity_share_url, pref_highlight or the
     * MODE_GLOBAL check-all flag, which keep their values.
     */
    public void clearSession(Context context) {
        // This call and set_pref_first_screen_width below both write 0 to the one shared width
        // entry, so their order has no effect on the result.
        set_pref_screen_width(context,0);
        set_last_postion(context,0);
        set_pref_first_screen_width(context,0);
        // String entries reset here receive "", which the getters return just as they would for an
        // absent key.
        set_pref_notif_fcm(context,"");
        set_pref_status_notif(context,false);
        set_pref_move_chat(context,"");
        set_pref_text_brand_name(context,"");
        set_pref_text_brand_buildModel(context,"");
        set_pref_text_brand_type(context,"");
        set_pref_share_url(context,"");
        set_pref_new_hp(context,"");
        set_pref_nama_pameran(context,"");
        set_pref_kode_unik(context,"");
        set_pref_fcm_token(context,"");
        set_pref_id_cek(context,"");

        // Price and trade-in entries are blanked; all are Strings, so "" is written rather than a
        // numeric zero.
        set_pref_id_price(context,"");
        set_pref_harga_final(context,"");
        set_pref_price(context,"");
        set_pref_price_final(context,"");
        set_pref_grade(context,"");
        set_pref_total(context,"");
        set_pref_harga_awal(context,"");
        set_pref_nama_toko(context,"");
        set_pref_kelengkapan(context,"");
        set_pref_is_bm(context,"");
        set_pref_kode_trade_in(context,"");
        set_pref_subsidi(context,"");
        set_pref_email(context,"");
        // Writes "" instead of removing the key, so afterwards get_pref_asuransi returns "" rather
        // than its "0" fallback; the same holds for pref_hapus_data on the next line.
        set_pref_asuransi(context,"");
        set_pref_hapus_data(context,"");

        // Device detail texts are blanked, including the text-only gyroscope entry.
        set_pref_text_cpu_model(context,"");
        set_pref_text_cpu_cores(context,"");
        set_pref_text_cpu_name(context,"");
        set_pref_text_cpu_frequency(context,"");
        set_pref_text_harddisk_usage(context,"");
        set_pref_text_harddisk_remaning(context,"");
        set_pref_text_harddisk_write_speed(context,"");
        set_pref_text_harddisk_read_speed(context,"");
        set_pref_text_kondisi_baterai_temperature(context,"");
        set_pref_text_kondisi_baterai_voltage(context,"");
        set_pref_text_kondisi_baterai_technology(context,"");
        set_pref_text_kondisi_baterai_status(context,"");
        set_pref_text_gytoscope(context,"");
        set_pref_text_kapasitas_ukuran_memori(context,"");
        set_pref_text_imei(context,"");

        // The only MODE_GLOBAL entry reset here; the check-all flag stored in the same file is
        // left unchanged.
        set_pref_text_imei_global(context,"");

        set_pref_model_name(context,"");
        set_pref_next_transaction_text(context,"");
        set_pref_next_trans_qr(context,"");
        set_pref_biometric2(context,"");

        // Biometric and camera flags go back to false; the String pref_biometric2 entry was
        // blanked just above.
        set_pref_status_biometric(context,false);
        set_pref_biometric(context,false);
        set_pref_is_biometric(context,false);
        set_pref_camera(context,false);

        // Every check-result flag is set to false, so afterwards each status getter reads exactly
        // as if its check had never been recorded.
        set_pref_status_cpu(context,false);
        set_pref_status_harddisk(context,false);
        set_pref_status_kondisi_baterai(context,false);
        set_pref_status_gytoscope(context,false);
        set_pref_status_tes_root(context,false);
        set_pref_status_layar_sentuh(context,false);
        set_pref_status_layar_sentuh_kedua(context,false);
        set_pref_spen_all_check(context,false);
        set_pref_button_spen(context,false);
        set_pref_status_layar_spen(context,false);
        set_pref_status_layar_spen_done(context,false);
        set_pref_status_kapasitas(context,false);
        set_pref_status_tombol_kembali(context,false);
        set_pref_status_tombol_mati(context,false);
        set_pref_status_tombol_volume(context,false);
        set_pref_status_sim_card(context,false);
        set_pref_status_signal(context,false);
        set_pref_status_wifi(context,false);

        // Button state flags are reset last, after all other session entries have already been
        // committed.
        set_pref_state_btn_white(context,false);
        set_pref_state_btn_gray(context,false);
    }
}
