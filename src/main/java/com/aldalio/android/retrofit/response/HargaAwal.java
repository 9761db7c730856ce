/*
 * Holds one decoded JSON record of prices, per-grade values, subsidy values and contact details.
 * Gson fills it through the serialized names, and callers read it through the accessors that
 * Lombok's @Data generates; nothing here computes or checks values.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class HargaAwal {
    /**
     * Gson skips static fields by default, so these codes are never read from or written to JSON
     * and act only as constants for callers.
     */
    public static final int RESPONSE_NO_ERROR = 0;
    public static final int RESPONSE_ERROR_INTERNATIONAL= 1;
    public static final int RESPONSE_ERROR_0 = 0;
    public static final int RESPONSE_ERROR_REQUEST_PARAMS = 3;
    public static final int RESPONSE_ERROR_DEVICE_UNKOWN = 4;

    @Expose@SerializedName("id_harga")
    String id_harga;
    @Expose
    @SerializedName("id_pameran")
    String id_pameran;
    @Expose
    @SerializedName("model")
    String model;
    @Expose
    @SerializedName("harga")
    String harga;

    @Expose
    @SerializedName("harga_upto")
    String harga_upto;

    @Expose
    @SerializedName("grade_s")
    String grade_s;
    @Expose
    @SerializedName("grade_a")
    String grade_a;
    @Expose
    @SerializedName("grade_b")
    String grade_b;
    @Expose
    @SerializedName("grade_c")
    String grade_c;
    @Expose
    @SerializedName("grade_d")
    String grade_d;
    @Expose
    @SerializedName("grade_e")
    String grade_e;

    @Expose
    @SerializedName("subsidi_s")
    String subsidi_s;
    @Expose
    @SerializedName("subsidi_a")
    String subsidi_a;
    @Expose
    @SerializedName("subsidi_b")
    String subsidi_b;
    @Expose
    @SerializedName("subsidi_c")
    String subsidi_c;
    @Expose
    @SerializedName("subsidi_d")
    String subsidi_d;


    @Expose
    @SerializedName("kelengkapan")
    String kelengkapan;

    @Expose
    @SerializedName("grade_sbm")
    String grade_sbm;
    @Expose
    @SerializedName("grade_abm")
    String grade_abm;
    @Expose
    @SerializedName("grade_bbm")
    String grade_bbm;
    @Expose
    @SerializedName("grade_cbm")
    String grade_cbm;
    @Expose
    @SerializedName("grade_dbm")
    String grade_dbm;
    @Expose
    @SerializedName("grade_ebm")
    String grade_ebm;

    @Expose
    @SerializedName("subsidi_sbm")
    String subsidi_sbm;
    @Expose
    @SerializedName("subsidi_abm")
    String subsidi_abm;
    @Expose
    @SerializedName("subsidi_bbm")
    String subsidi_bbm;
    @Expose
    @SerializedName("subsidi_cbm")
    String subsidi_cbm;
    @Expose
    @SerializedName("subsidi_dbm")
    String subsidi_dbm;

    @Expose
    @SerializedName("kelengkapan_bm")
    String kelengkapan_bm;

    /**
     * Boxed so that a missing or null ttl_harga key decodes to null rather than 0; callers that
     * unbox it must check for null first.
     */
    @Expose
    @SerializedName("ttl_harga")
    Integer ttl_harga;

    @Expose
    @SerializedName("info_warning")
    String info_warning;

    @Expose
    @SerializedName("no_wa")
    String no_wa;

}
