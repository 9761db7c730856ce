/*
 * Gson model carrying the app version for each platform under the JSON keys shown; Lombok @Data
 * supplies its accessors.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CheckVersion {
	@Expose
	@SerializedName("version_app_android")
	String version_app_android;
	@Expose
	@SerializedName("version_app_ios")
	String version_app_ios;
}
