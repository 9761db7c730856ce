/*
 * Gson model of a transaction's state: a numeric step and many price, grade, trade-in, insurance
 * and benefit fields. Every field except step is a String, so amounts arrive as text, and a
 * missing one stays null.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GetInfo {
    @Expose
    @SerializedName("step")
    int step;
    /**
     * harga_apps, hrg_final, harga_awal and subsidi are text; a value such as "1500000" reads
     * "1.500.000" after Utils.formatNumber.
     */
    @Expose
    @SerializedName("harga_apps")
    String harga_apps;
    @Expose
    @SerializedName("hrg_final")
    String hrg_final;
    @Expose
    @SerializedName("grade")
    String grade;
    @Expose
    @SerializedName("subsidi")
    String subsidi;
    @Expose
    @SerializedName("harga_awal")
    String harga_awal;
    @Expose
    @SerializedName("nama_te")
    String nama_te;
    @Expose
    @SerializedName("kode_tradein")
    String kode_tradein;
    @Expose
    @SerializedName("new_hp")
    String new_hp;
    @Expose
    @SerializedName("nama_pameran")
    String nama_pameran;
    @Expose
    @SerializedName("cek_kelengkapan")
    String cek_kelengkapan;
    @Expose
    @SerializedName("cek_kelengkapan_final")
    String cek_kelengkapan_final;
    @Expose
    @SerializedName("kelengkapan")
    String kelengkapan;
    /**
     * Held as text rather than a boolean, so any check on it compares strings.
     */
    @Expose
    @SerializedName("is_bm")
    String is_bm;
    @Expose
    @SerializedName("asuransi")
    String asuransi;
    @Expose
    @SerializedName("hapus_data")
    String hapus_data;
    @Expose
    @SerializedName("email_benefit")
    String email_benefit;
    @Expose
    @SerializedName("phone_benefit")
    String phone_benefit;
    @Expose
    @SerializedName("next_transaction_qr")
    String next_transaction_qr;
    @Expose
    @SerializedName("next_transaction_text")
    String next_transaction_text;
    @Expose
    @SerializedName("program")
    String program;
    @Expose
    @SerializedName("kerusakan")
    String kerusakan;
}
