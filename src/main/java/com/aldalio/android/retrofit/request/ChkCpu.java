/*
 * Gson model for CPU details whose Java field names differ from their JSON keys, e.g. cpuModel is
 * sent as cpu_model; Lombok @Data generates the accessors.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChkCpu {
	@Expose
	@SerializedName("cpu_model")
	String cpuModel;
	@Expose
	@SerializedName("cores")
	String cores;
	@Expose
	@SerializedName("processor")
	String processor;
	@Expose
	@SerializedName("cpu_frequency")
	String cpuFrequency;
	@Expose
	@SerializedName("cpu_performa")
	String cpuPerforma;
	/**
	 * Emits the same snake_case keys as the annotations, so this text uses the same names Gson
	 * gives the fields.
	 */
	@Override
	public String toString() {
		return "{"+
					"\"cpu_model\":\"" + cpuModel + "\", " +
					"\"cores\":\"" + cores + "\", " +
					"\"processor\":\"" + processor + "\", " +
					"\"cpu_frequency\":\"" + cpuFrequency + "\", " +
					"\"cpu_performa\":\"" + cpuPerforma + "\"" +
				"}";
	}
}
