/*
 * Version check response: error_code and a data object typed with the request package's
 * CheckVersion, plus ApiBasic's inherited title and message.
 */
package com.aldalio.android.retrofit.response;

import com.aldalio.android.retrofit.request.CheckVersion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApiCheckVersion extends ApiBasic {
    @Expose
    @SerializedName("error_code")
    int error_code;
    @Expose
    @SerializedName("data")
    CheckVersion data;
}
