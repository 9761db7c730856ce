/*
 * Gson model of the volume buttons' result, carried in ReqInfoDevice as chk_tombol_volume;
 * toString hand-writes JSON, quoting null too.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChkTombolVolume {
	@Expose
	@SerializedName("up")
	String up;
	@Expose
	@SerializedName("down")
	String down;
	@Override
	public String toString() {
		return "{"+
					"\"up\":\"" + up + "\", " +
					"\"down\":\"" + down + "\"" +
				"}";
	}
}
