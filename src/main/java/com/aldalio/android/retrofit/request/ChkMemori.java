/*
 * Gson model for memory size and read speed, with Lombok accessors; toString renders both fields
 * as a quoted JSON-style object.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChkMemori {
	@Expose
	@SerializedName("size_memori")
	String sizeMemori;
	@Expose
	@SerializedName("speed_reading")
	String speedReading;
	@Override
	public String toString() {
		return "{"+

					"\"size_memori\":\"" + sizeMemori + "\", " +
					"\"speed_reading\":\"" + speedReading + "\"" +
				"}";
	}
}
