/*
 * Gson base of several responses; subclasses inherit its title and message.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ApiBasic {
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("message")
    String message;
}
