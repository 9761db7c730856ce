/*
 * Config response: a success flag and a ConfigData, with fields public as well as Lombok
 * accessors.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ApiConfig {
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("data")
    public ConfigData data;
}
