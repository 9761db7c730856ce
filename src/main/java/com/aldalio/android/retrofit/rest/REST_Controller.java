/*
 * Holds the app-wide Retrofit instance and the generated AlisanAPI client for the backend. setUp
 * must be called once with a Context before CLIENT, retrofit or ErrorUtils are used; it combines
 * the Gson converter, the RxJava 3 call adapter and the client from OkHttpClientProvider.
 * getClient and its interceptor helpers build a separate client with timeouts, a header and
 * logging, which setUp does not pass to Retrofit.
 */
package com.aldalio.android.retrofit.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldalio.android.retrofit.response.ApiCekSmartphone;
import com.aldalio.android.retrofit.response.ApiCheckVersion;
import com.aldalio.android.retrofit.response.ApiConfig;
import com.aldalio.android.retrofit.response.ApiGetInfo;
import com.aldalio.android.retrofit.response.ApiHargaAwal;
import com.aldalio.android.retrofit.response.ApiModelKnox;
import com.aldalio.android.retrofit.response.ApiTerms;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public class REST_Controller {

    /**
     * This is null until setUp runs; ErrorUtils reads it to get the same response converters as
     * the API calls.
     */
    public static Retrofit retrofit;
    /**
     * Created by setUp from the AlisanAPI interface; it is null before that.
     */
    public static AlisanAPI CLIENT;
    public static Gson GSON;

    /**
     * Throws whatever OkHttpClientProvider throws, for example when the bundled certificates
     * cannot be loaded on pre-N devices.
     */
    public static void setUp(Context context) throws Exception {
        retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/")
                .addConverterFactory(getConverterFactoryGson())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(OkHttpClientProvider.provideOkHttpClient(context))
                .build();
        CLIENT = retrofit.create(AlisanAPI.class);
    }

    /**
     * Dates are read and written as yyyy-MM-dd, lenient mode accepts some malformed JSON, and
     * serializeNulls writes null fields as explicit nulls in request bodies.
     */
    public static Converter.Factory getConverterFactoryGson() {
        Gson GSON = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .setPrettyPrinting()
                .setLenient()
                .serializeNulls()
                .create();
        return GsonConverterFactory.create(GSON);
    }

    /**
     * Each call builds a new client with one-minute connect and read timeouts; cleartext is among
     * the allowed connection specs, so http URLs are accepted alongside TLS.
     */
    public static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(getLoggingInterceptor())
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT, ConnectionSpec.COMPATIBLE_TLS))
                .addInterceptor(getInceptorRequestHeader())
                .build();
    }

    /**
     * Every request passes through this interceptor, which rebuilds it with an Authorization
     * header added, not replacing any existing one, before continuing the chain.
     */
    public static Interceptor getInceptorRequestHeader() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder ongoing = chain.request().newBuilder();
                ongoing.addHeader("Authorization", "Authorization KEY");
                return chain.proceed(ongoing.build());
            }
        };
    }


    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(getInterceptorLevel());
        return loggingInterceptor;
    }

    /**
     * Level NONE makes the logging interceptor log nothing; raising it here changes every client
     * built by getClient.
     */
    public static HttpLoggingInterceptor.Level getInterceptorLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    // API
    public interface AlisanAPI {
        /**
         * Absolute URLs in the annotations override the base URL, so these stay on that host
         * unless the backend-property interceptor rewrites them. Response-wrapped Singles deliver
         * HTTP error statuses as values, leaving onError for network and conversion failures.
         */
        @GET("https://backend.example/api/config")
        Single<retrofit2.Response<ApiConfig>> getConfig();

        @GET("https://backend.example/api/config/getModelKnox")
        Single<retrofit2.Response<ApiModelKnox>> getModelKnox();

        /**
         * Retrofit drops any query parameter whose argument is null, so callers may omit values.
         */
        @GET("https://backend.example/api/harga_awal")
        Single<retrofit2.Response<ApiHargaAwal>> getHargaAwal(
                @Query("merk") String merk,
                @Query("tipe") String tipe,
                @Query("storage") String storage,
                @Query("core_sdk_version") String coreSdkVersion,
                @Query("resources_sdk_version") String resourcesSdkVersion,
                @Query("app_version") String appVersion);

        @GET("https://backend.example/terms/tcsmartphone")
        Call<ApiTerms> getTerm();

        @Multipart
        @POST("smartphone/get_info")
        Call<ApiGetInfo> postCheckStatus(
                @PartMap Map<String, RequestBody> params
        );

        /**
         * Form-encoded variant of the same endpoint; the ram argument is sent under the storage
         * field, and null arguments are left out of the body.
         */
        @FormUrlEncoded
        @POST("smartphone/cek_smartphone")
        Call<ApiCekSmartphone> postCheckSmartphoneNew(
                @Field("merk") String merk,
                @Field("tipe") String tipe,
                @Field("storage") String ram,
                @Field("model") String model,
                @Field("os") String os,
                @Field("imei") String imei,
                @Field("sim_card") String sim_card,
                @Field("layar_sentuh") String layar_sentuh,
                @Field("camera_depan") String camera_depan,
                @Field("camera_belakang") String camera_belakang,
                @Field("tombol_onoff") String tombol_onoff,
                @Field("tombol_kembali") String tombol_kembali,
                @Field("tombol_volume") String tombol_volume,
                @Field("tombol_volume_detail") String tombol_volume_detail,
                @Field("cpu") String cpu,
                @Field("cpu_detail") String cpu_detail,
                @Field("hardisk") String hardisk,
                @Field("hardisk_detail") String hardisk_detail,
                @Field("kondisi_baterai") String kondisi_baterai,
                @Field("kondisi_baterai_detail") String kondisi_baterai_detail,
                @Field("test_root") String test_root,
                @Field("test_root_detail") String test_root_detail,
                @Field("s_pen") String s_pen,
                @Field("kapasitas_detail") String kapasitas_detail,
                @Field("fcm_token") String fcm_token,
                @Field("biometric") String biometric,
                @Field("biometric_type") String biometric_type,
                @Field("speaker") String speaker,
                @Field("microphone") String microphone,
                @Field("getar") String getar,
                @Field("gyroscope_accelerator") String gyroscope_accelerator,
                @Field("wifi") String wifi,
                @Field("proximity") String proximity,
                @Field("bluetooth") String bluetooth,
                @Field("gps") String gps,
                @Field("charging") String charging,
                @Field("cahaya_kamera") String cahaya_kamera
        );
        /**
         * Multipart variant posting to the same path, with part names taken from the map keys.
         */
        @Multipart
        @POST("smartphone/cek_smartphone")
        Call<ApiCekSmartphone> postCheckSmartphone(
                @PartMap Map<String, RequestBody> params
        );



        /**
         * This is a POST with no parameters, so Retrofit sends an empty request body.
         */
        @POST("https://backend.example/check_version")
        Call<ApiCheckVersion> getCheckVersion();


    }
}
