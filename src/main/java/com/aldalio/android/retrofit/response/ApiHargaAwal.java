/*
 * Response with an error_code and a HargaAwal under data_phone; unlike its siblings, it does not
 * extend ApiBasic.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ApiHargaAwal {
    @Expose
    @SerializedName("error_code")
    int error_code;
    @Expose
    @SerializedName("data_phone")
    HargaAwal data_phone;
}
