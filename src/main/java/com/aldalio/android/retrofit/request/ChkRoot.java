/*
 * Gson model of the root and firmware result, carried in ReqInfoDevice as chk_root; toString
 * hand-writes JSON, quoting even a null.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChkRoot {
	@Expose
	@SerializedName("status_root")
	String statusRoot;
	@Expose
	@SerializedName("cek_firmware")
	String cekFirmware;
	@Override
	public String toString() {
		return "{"+
					"\"status_root\":\"" + statusRoot + "\", " +
					"\"cek_firmware\":\"" + cekFirmware + "\"" +
				"}";
	}
}
