/*
 * The data_phone object of a check response: the check id, its unique code and a share link, all
 * held as strings.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CekSmartphone {
    @Expose
    @SerializedName("id_cek")
    String id_cek;
    @Expose
    @SerializedName("kode_unik")
    String kode_unik;
    @Expose
    @SerializedName("share_url")
    String share_url;
}
