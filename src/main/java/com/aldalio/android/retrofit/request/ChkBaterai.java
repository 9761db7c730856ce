/*
 * Gson model for battery readings, with Lombok accessors; all values are strings, and toString
 * hand-builds a JSON-style text of the four fields.
 */
package com.aldalio.android.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ChkBaterai {
	@Expose
	@SerializedName("temperatur")
	String temperatur;
	@Expose
	@SerializedName("voltage")
	String voltage;
	@Expose
	@SerializedName("technology")
	String technology;
	@Expose
	@SerializedName("status")
	String status;

	/**
	 * A null field prints as the quoted text "null".
	 */
	@Override
	public String toString() {
		return "{"+
					"\"temperatur\":\"" + temperatur + "\", " +
					"\"voltage\":\"" + voltage + "\", " +
					"\"technology\":\"" + technology + "\", " +
					"\"status\":\"" + status + "\"" +
				"}";
	}
}
