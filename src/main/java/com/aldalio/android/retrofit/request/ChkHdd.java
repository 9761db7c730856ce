/*
 * Gson model for storage figures, each held as a string and mapped to a snake_case JSON key;
 * Lombok @Data supplies the accessors.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChkHdd {
	@Expose
	@SerializedName("used_space")
	String usedSpace;
	@Expose
	@SerializedName("remain_space")
	String remainSpace;
	@Expose
	@SerializedName("write_space")
	String writeSpace;
	@Expose
	@SerializedName("read_space")
	String readSpace;
	@Expose
	@SerializedName("cpu_performa")
	String cpuPerforma;
	/**
	 * Writes the fields in declaration order as a JSON-style object and quotes each value, so a
	 * null field appears as "null".
	 */
	@Override
	public String toString() {
		return "{"+
					"\"used_space\":\"" + usedSpace + "\", " +
					"\"remain_space\":\"" + remainSpace + "\", " +
					"\"write_space\":\"" + writeSpace + "\", " +
					"\"read_space\":\"" + readSpace + "\", " +
					"\"cpu_performa\":\"" + cpuPerforma + "\"" +
				"}";
	}
}
