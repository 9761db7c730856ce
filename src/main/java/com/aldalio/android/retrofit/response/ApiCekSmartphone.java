/*
 * Response to a smartphone check: error_code and the data_phone ids, plus ApiBasic's title and
 * message, which equals also compares.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiCekSmartphone extends ApiBasic {
    @Expose
    @SerializedName("error_code")
    int error_code;
    @Expose
    @SerializedName("data_phone")
    CekSmartphone data_phone;
}
