/*
 * Gson body that gathers a device check: the email, the SIM card, and one result per part. Some
 * results are nested objects, the rest plain strings. Lombok's @Data adds getters, setters, equals
 * and toString. Each field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still writes every field.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ReqInfoDevice {
	@Expose
	@SerializedName("email")
	String email;
	@Expose
	@SerializedName("sim_card")
	String sim_card;
	@Expose
	@SerializedName("chk_cpu")
	ChkCpu chkCpu;
	@Expose
	@SerializedName("chk_hdd")
	ChkHdd chkHdd;
	@Expose
	@SerializedName("chk_baterai")
	ChkBaterai chkBaterai;
	@Expose
	@SerializedName("chk_root")
	ChkRoot chkRoot;
	@Expose
	@SerializedName("chk_memori")
	ChkMemori chkMemori;
	@Expose
	@SerializedName("chk_tombol_volume")
	ChkTombolVolume chkTombolVolume;
	@Expose
	@SerializedName("chk_layar_sentuh")
	String chkLayarSentuh;
	@Expose
	@SerializedName("chk_tombol_back")
	String chkTombolBack;
	@Expose
	@SerializedName("chk_tombol_onoff")
	String chkTombolOnoff;
	@Expose
	@SerializedName("chk_wifi")
	String chkWifi;
	@Expose
	@SerializedName("chk_camera")
	String chk_camera;
}
