/*
 * Gson target for a reply that carries a message and a list of model names, with accessors
 * generated by Lombok.
 */
package com.aldalio.android.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ModelKnox {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("models")
    public List<String> models;

}
