/*
 * Shows the result of the device check and, when it passed, turns the saved check results into a
 * multipart form and posts it to the server. onCreate reads the "type" intent extra: "1" gives the
 * success screen, whose button calls loadKode, and any other value gives the failure screen, whose
 * button just closes the activity. loadKode reads flags and texts from SharedPreferencesProvider,
 * fills the check objects and a map of text/plain parts, then enqueues postCheckSmartphone. On
 * error_code 0 it saves the check id, share URL and unique code to preferences and opens
 * QrCodeActivity. mProgressDialog is shown before the call, and each callback branch dismisses it.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.request.ChkBaterai;
import com.aldalio.android.retrofit.request.ChkCpu;
import com.aldalio.android.retrofit.request.ChkHdd;
import com.aldalio.android.retrofit.request.ChkMemori;
import com.aldalio.android.retrofit.request.ChkRoot;
import com.aldalio.android.retrofit.request.ChkTombolVolume;
import com.aldalio.android.retrofit.request.ReqInfoDevice;
import com.aldalio.android.retrofit.response.ApiBasic;
import com.aldalio.android.retrofit.response.ApiCekSmartphone;
import com.aldalio.android.retrofit.response.CekSmartphone;
import com.aldalio.android.retrofit.rest.ErrorUtils;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckResultActivity extends ActivityFramework {
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvTitleCheck)
    TextView tvTitleCheck;
    @BindView(R.id.tvTitleContent)
    TextView tvTitleContent;
    @BindView(R.id.btAction)
    Button btAction;


    /**
     * Holds the data_phone payload of the last successful response; its id, share URL and unique
     * code are copied into preferences before leaving.
     */
    CekSmartphone cek_smartphone;
    /**
     * Created or reused by UtilsDialog.showLoading, which is passed the previous instance, so
     * repeated loadKode calls go through the same field.
     */
    ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result);
        ButterKnife.bind(this);

        Log.e("tokenListrik", ": "+(SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity) != null));

        // The "type" extra must be present, since a missing extra throws NullPointerException here
        // before any view is filled; only the exact string "1" counts as success.
        if (getIntent().getStringExtra("type").equals("1")) {
            Picasso.get().load(R.drawable.ic_test_berhasil).placeholder(R.mipmap.ic_launcher).resize(200,200).into(ivCheck);
            tvTitleCheck.setText("Pengecekan Berhasil!");
            tvTitleContent.setText("");
            btAction.setText("LANJUT SCAN QR CODE");
            btAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // preventingDoubleClick comes from ActivityFramework; when it returns true the
                    // tap is ignored, so a quick second tap does not start a second upload.
                    if (preventingDoubleClick()) {
                        return;
                    }
                    loadKode();
                }
            });

        }else{
            Picasso.get().load(R.drawable.ic_test_gagal).placeholder(R.mipmap.ic_launcher).resize(200,200).into(ivCheck);
            tvTitleCheck.setText("Pengecekan Gagal!");
            tvTitleContent.setText("Silahkan perbaiki kerusakan\nhandphone anda!");
            btAction.setText("SELESAI");
            btAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preventingDoubleClick()) {
                        return;
                    }
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Each check is either filled from preferences or set to null by its saved status flag; the
     * null later decides whether the form sends "0" or "1" plus a *_detail part for that check.
     */
    public void loadKode(){
        // The dialog goes up before any preference reads or network work and stays up until one of
        // the callbacks dismisses it.
        mProgressDialog = UtilsDialog.showLoading(mActivity,mProgressDialog);
        mProgressDialog.show();
        String merk = Build.MANUFACTURER;
        String os = Build.VERSION.RELEASE;
        Utils.getVersionApps(mActivity);
        ReqInfoDevice request = new ReqInfoDevice();
        ChkCpu chkCpu = new ChkCpu();
        ChkHdd chkHdd = new ChkHdd();
        ChkBaterai chkBaterai = new ChkBaterai();
        ChkRoot chkRoot = new ChkRoot();
        ChkMemori chkMemori = new ChkMemori();
        ChkTombolVolume volume = new ChkTombolVolume();
        SharedPreferencesProvider pref = SharedPreferencesProvider.getInstance();

        // Example: if status_cpu is false, chkCpu becomes null, so the form sends cpu=0 and no
        // cpu_detail; if true, the four CPU texts from preferences, prefixed with "" so a null
        // becomes "null", go into cpu_detail.
        if (pref.get_pref_status_cpu(mActivity) == true){
            chkCpu.setCpuModel("" + pref.get_pref_text_cpu_model(mActivity));
            chkCpu.setCores("" + pref.get_pref_text_cpu_cores(mActivity));
            chkCpu.setProcessor("" + pref.get_pref_text_cpu_name(mActivity));
            chkCpu.setCpuFrequency("" + pref.get_pref_text_cpu_frequency(mActivity));
        }else {
            chkCpu = null;
        }

        if (pref.get_pref_status_harddisk(mActivity) == true){
            chkHdd.setUsedSpace("" + pref.get_pref_text_harddisk_usage(mActivity));
            chkHdd.setRemainSpace("" + pref.get_pref_text_harddisk_remaning(mActivity));
            chkHdd.setWriteSpace("" + pref.get_pref_text_harddisk_write_speed(mActivity));
            chkHdd.setReadSpace("" + pref.get_pref_text_harddisk_read_speed(mActivity));
        }else {
            chkHdd = null;
        }

        if (pref.get_pref_status_kondisi_baterai(mActivity) == true){
            chkBaterai.setTemperatur("" + pref.get_pref_text_kondisi_baterai_temperature(mActivity));
            chkBaterai.setVoltage("" + pref.get_pref_text_kondisi_baterai_voltage(mActivity));
            chkBaterai.setTechnology("" + pref.get_pref_text_kondisi_baterai_technology(mActivity));
            chkBaterai.setStatus("" + pref.get_pref_text_kondisi_baterai_status(mActivity));
        }else {
            chkBaterai = null;
        }

        // A passed root check records fixed texts rather than measured values; a failed one nulls
        // chkRoot like the other checks.
        if (pref.get_pref_status_tes_root(mActivity) == true){
            chkRoot.setStatusRoot("TIDAK ROOT");
            chkRoot.setCekFirmware("NORMAL");
        }else {
            chkRoot = null;
        }

        // Unlike the other checks, the volume object is never nulled: a failure stores failure
        // texts instead, though the form itself only sends tombol_volume_detail when the flag is
        // true.
        if (pref.get_pref_status_tombol_volume(mActivity) == true){
            volume.setUp("BERHASIL");
            volume.setDown("BERHASIL");
        }else {
            volume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
            volume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
        }

        request.setEmail("info@mail.example");
        request.setChkCpu(chkCpu);
        request.setChkHdd(chkHdd);
        request.setChkBaterai(chkBaterai);
        request.setChkRoot(chkRoot);
        request.setChkTombolVolume(volume);
        // Every form value is a text/plain RequestBody keyed by the server field name; pass/fail
        // flags are sent as "1" or "0".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("merk",RequestBody.create(MediaType.parse("text/plain"), Build.MANUFACTURER));
        map.put("tipe",RequestBody.create(MediaType.parse("text/plain"), Build.MODEL));
        // The storage part is left out entirely when Hardisk.checking returns false.
        if (Hardisk.checking(mActivity)){
            map.put("storage",RequestBody.create(MediaType.parse("text/plain"), "" + Hardisk.getMemorySize()));
        }
        String model_name;
        // The saved model name must not be null for equals; when it is empty, the name is built
        // from manufacturer, model and memory size, so "X", "Y" and 64 give "X Y 64".
        if (SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity).equals("")){
            model_name = Build.MANUFACTURER + " " + Build.MODEL + " " + Hardisk.getMemorySize();
        }else {
            model_name = SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity);
        }
        map.put("model",RequestBody.create(MediaType.parse("text/plain"), model_name));
        map.put("os",RequestBody.create(MediaType.parse("text/plain"), os));
        Log.e("MODEL",""+model_name);
        Log.e("TIPE",""+(request.getChkCpu() == null ? null : request.getChkCpu().getCpuModel()));
        Log.e("BUILD-MODEL",""+Build.MODEL);
        // imei is always sent as an empty string.
        map.put("imei",RequestBody.create(MediaType.parse("text/plain"), ""));
        if (SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity)){
            map.put("sim_card",RequestBody.create(MediaType.parse("text/plain"), "1"));
        }else {
            map.put("sim_card",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }
        if (pref.get_pref_status_layar_sentuh(mActivity)){
            map.put("layar_sentuh",RequestBody.create(MediaType.parse("text/plain"), "1"));
        }else {
            map.put("layar_sentuh",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // A single camera flag sets both camera_depan and camera_belakang to the same value.
        if (SharedPreferencesProvider.getInstance().get_pref_camera(mActivity) == true){
            map.put("camera_depan",RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("camera_belakang",RequestBody.create(MediaType.parse("text/plain"), "1"));
        }else {
            map.put("camera_depan",RequestBody.create(MediaType.parse("text/plain"), "0"));
            map.put("camera_belakang",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (pref.get_pref_status_tombol_mati(mActivity) == true){
            map.put("tombol_onoff",RequestBody.create(MediaType.parse("text/plain"), "1"));
        }else {
            map.put("tombol_onoff",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (pref.get_pref_status_tombol_kembali(mActivity) == true){
            map.put("tombol_kembali",RequestBody.create(MediaType.parse("text/plain"), "1"));
        }else {
            map.put("tombol_kembali",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // tombol_volume_detail carries volume.toString() only on success, so the failure texts set
        // earlier are not sent.
        if (pref.get_pref_status_tombol_volume(mActivity) == true){
            map.put("tombol_volume",RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("tombol_volume_detail",RequestBody.create(MediaType.parse("text/plain"), volume.toString()));
        }else {
            map.put("tombol_volume",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (chkCpu == null){
            map.put("cpu",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }else {
            map.put("cpu",RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("cpu_detail",RequestBody.create(MediaType.parse("text/plain"), chkCpu.toString()));
        }

        if (chkHdd == null){
            map.put("hardisk",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }else {
            map.put("hardisk",RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("hardisk_detail",RequestBody.create(MediaType.parse("text/plain"), chkHdd.toString()));
        }

        if (chkBaterai == null){
            map.put("kondisi_baterai",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }else {
            map.put("kondisi_baterai",RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("kondisi_baterai_detail",RequestBody.create(MediaType.parse("text/plain"), chkBaterai.toString()));
        }

        if (chkRoot == null){
            map.put("test_root",RequestBody.create(MediaType.parse("text/plain"), "0"));
        }else {
            map.put("test_root",RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("test_root_detail",RequestBody.create(MediaType.parse("text/plain"), chkRoot.toString()));
        }

        // kapasitas_detail is the string form of chkMemori as its constructor left it, since no
        // setters are called on it.
        map.put("s_pen",RequestBody.create(MediaType.parse("text/plain"), "2"));
        map.put("kapasitas_detail",RequestBody.create(MediaType.parse("text/plain"), chkMemori.toString()));
        // The token and biometric values are passed straight from preferences into
        // RequestBody.create.
        map.put("fcm_token",RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity)));
        Log.e("tokenPulsa",": "+(SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity) != null));
        map.put("biometric",RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_biometric2(mActivity)));
        map.put("biometric_type",RequestBody.create(MediaType.parse("text/plain"), "" + "fingerprint"));

        // The counter only numbers the log lines; HashMap iteration order is unspecified, so the
        // numbering does not follow the order the parts were added.
        int i = 0;
        for (String key : map.keySet()) {
            i++;
            RequestBody valueBody = map.get(key);
            Object valueObject = valueBody;
            Log.e("datax_key-" + i, String.format("%s %s (%s)", key, valueObject.toString(),valueObject));
        }

        // enqueue runs the upload in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views and start activities.
        REST_Controller.CLIENT.postCheckSmartphone(map).enqueue(new Callback<ApiCekSmartphone>() {
            @Override
            public void onResponse(Call<ApiCekSmartphone> call, Response<ApiCekSmartphone> response) {
                if (response.isSuccessful()){
                    // error_code 0 means the server accepted the check; any other code shows the
                    // server's message and keeps the user on this screen.
                    if (response.body().getError_code() == 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        cek_smartphone = response.body().getData_phone();
                        Intent i = new Intent(mActivity, QrCodeActivity.class);
                        // The three values are stored before QrCodeActivity starts so the next
                        // screen can read them from preferences; finish then removes this screen
                        // from the back stack.
                        SharedPreferencesProvider.getInstance().set_pref_id_cek(mActivity, cek_smartphone.getId_cek());
                        SharedPreferencesProvider.getInstance().set_pref_share_url(mActivity, cek_smartphone.getShare_url());
                        SharedPreferencesProvider.getInstance().set_pref_kode_unik(mActivity, cek_smartphone.getKode_unik());
                        startActivity(i);
                        finish();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                }else {
                    // A non-2xx response is turned into ApiBasic by ErrorUtils, and its message
                    // goes through Utils.convertIsNull before it is shown.
                    ApiBasic api = ErrorUtils.parseError(response,mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", Utils.convertIsNull(api.getMessage())).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiCekSmartphone> call, Throwable t) {
                // Network or conversion failures show the throwable's toString as the dialog
                // message.
                mProgressDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ""+t).show();
            }
        });
    }
}
