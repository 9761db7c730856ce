/*
 * Response with a success flag and a ModelKnox under data, with public fields like ApiConfig.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ApiModelKnox {
    @Expose
    @SerializedName("success")
    public boolean success;
    @Expose
    @SerializedName("data")
    public ModelKnox data;
}
