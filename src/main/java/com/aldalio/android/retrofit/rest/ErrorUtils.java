/*
 * Turns failed Retrofit responses and exception text into ApiBasic objects for display. The two
 * Response overloads decode the error body with the Gson converter of REST_Controller.retrofit, so
 * REST_Controller.setUp must have run first or that field is null; the String overload only builds
 * a message.
 */
package com.aldalio.android.retrofit.rest;

import android.app.Activity;

import com.aldalio.android.retrofit.response.ApiBasic;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {
    /**
     * When decoding throws IOException, this falls back to an ApiBasic titled ERROR whose message
     * is the HTTP reason phrase.
     */
    public static ApiBasic parseError(Response<?> response, Activity container) {
        Converter<ResponseBody, ApiBasic> converter =
                REST_Controller.retrofit.responseBodyConverter(ApiBasic.class, new Annotation[0]);

        ApiBasic error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new ApiBasic();
            error.setTitle("ERROR");
            error.setMessage(response.message());
        }

        return error;
    }

    /**
     * Same decoding, but the fallback is a bare ApiBasic with no title or message set.
     */
    public static ApiBasic parseError(Response<?> response) {
        Converter<ResponseBody, ApiBasic> converter =
                REST_Controller.retrofit.responseBodyConverter(ApiBasic.class, new Annotation[0]);

        ApiBasic error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new ApiBasic();
        }

        return error;
    }

    /**
     * Every branch sets the same connectivity message, so the text only needs to be non-null.
     */
    public static ApiBasic parseError(String error) {
        ApiBasic trx = new ApiBasic();
        if (error.contains("ConnectException")) {
            trx.setMessage("Please check your internet connection");
        } else if (error.contains("SocketException")) {
            trx.setMessage("Please check your internet connection");
        } else {
            trx.setMessage("Please check your internet connection");
        }
        return trx;
    }
}
