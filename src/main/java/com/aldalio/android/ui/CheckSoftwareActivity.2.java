package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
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
import com.aldalio.core.AppInit;
import com.aldalio.core.utils.SdkLanguage;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckSoftwareActivity extends ActivityFramework {

    //API REST
    CekSmartphone cek_smartphone;

    @BindView(R.id.btAction) Button btAction;
    @BindView(R.id.llSummary) LinearLayout llSummary;

    private ProgressDialog mProgressDialog;



    /**
     * Collects the results of the device checks from the SDK preferences and the manual checks,
     * sends them as text parts in one multipart POST, and on success opens the QR code screen and
     * closes this one.
     */
    @OnClick(R.id.btnCloseSum) public void btnCloseSum(View view) {
        // Returns early on a repeated tap so that a second request is not sent while the first is
        // still pending.
        if(preventingDoubleClick())
            return;
        llSummary.setVisibility(View.GONE);


        // Every branch of the callback below dismisses this dialog, so any new exit path must
        // dismiss it too.
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        String brand = android.os.Build.MANUFACTURER;
        String android_version = android.os.Build.VERSION.RELEASE;
        Utils.getVersionApps(mActivity);

        //json check
        ReqInfoDevice reqInfoDevice = new ReqInfoDevice();
        ChkCpu chkCpu = new ChkCpu();
        ChkHdd chkHdd = new ChkHdd();
        ChkBaterai chkBaterai = new ChkBaterai();
        ChkRoot chkRoot = new ChkRoot();
        ChkMemori chkMemori = new ChkMemori();
        ChkTombolVolume chkTombolVolume = new ChkTombolVolume();

        //sdk
        AppInit init = new AppInit(CheckSoftwareActivity.this, SdkLanguage.INDONESIAN);

        // This is the preferences singleton and not an Android Context, whatever its name says.
        SharedPreferencesProvider appContext = SharedPreferencesProvider.getInstance();


        //data sdk
        if (init.getPref().getCpuStatus()){
            chkCpu.setCpuModel(""+init.getPref().getCpuModel());
            chkCpu.setCores(""+init.getPref().getCpuCores());
            chkCpu.setProcessor(""+init.getPref().getCpuName());
            chkCpu.setCpuFrequency(""+init.getPref().getCpuFreq());
        } else {
            // A null check object means "not available". The flag block further down turns null
            // into "0" and leaves out the matching *_detail key, so these nulls must be set before
            // the map is built.
            chkCpu = null;
        }

        if (init.getPref().getStorageStatus()) {
            chkHdd.setUsedSpace(""+init.getPref().getStorageUsage());
            chkHdd.setRemainSpace(""+init.getPref().getStorageFree());
            chkHdd.setWriteSpace(""+init.getPref().getStorageWriteSpeed());
            chkHdd.setReadSpace(""+init.getPref().getStorageReadSpeed());

        } else {
            chkHdd = null;
        }

        if (init.getPref().getBatteryStatus()) {
            chkBaterai.setTemperatur(""+init.getPref().getBatteryTemp());
            chkBaterai.setVoltage(""+init.getPref().getBatteryVolt());
            chkBaterai.setTechnology(""+init.getPref().getBatteryTech());
            chkBaterai.setStatus(""+init.getPref().getBatteryHealth());
        } else {
            chkBaterai = null;
        }


        //data manual
        if (appContext.get_pref_status_kapasitas(mActivity)){
            // Memory is never set to null, so kapasitas_detail is always sent. A failed detection
            // sends the fixed text instead of a size.
            chkMemori.setSizeMemori(""+appContext.get_pref_text_kapasitas_ukuran_memori(mActivity));
        } else {
            chkMemori.setSizeMemori("GAGAL TERDETEKSI");
        }

        if (init.getPref().getHasRoot()) {
            chkRoot.setStatusRoot("TIDAK ROOT");
            chkRoot.setCekFirmware("NORMAL");
        } else {
            chkRoot = null;
        }

        if (init.getPref().getVolumeButton()) {
            chkTombolVolume.setUp("BERHASIL");
            chkTombolVolume.setDown("BERHASIL");
        } else {
            chkTombolVolume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
            chkTombolVolume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");

            // This compares against the label currently shown on the button, so changing that
            // label text disables this branch.
            if (btAction.getText().toString().equals("SELANJUTNYA")){
                btAction.setEnabled(true);
            }
        }


        reqInfoDevice.setEmail("device-check@mail.example");
        reqInfoDevice.setChkCpu(chkCpu);
        reqInfoDevice.setChkHdd(chkHdd);
        reqInfoDevice.setChkBaterai(chkBaterai);
        reqInfoDevice.setChkRoot(chkRoot);
        reqInfoDevice.setChkMemori(chkMemori);
        reqInfoDevice.setChkTombolVolume(chkTombolVolume);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("merk", RequestBody.create(MediaType.parse("text/plain"), android.os.Build.MANUFACTURER));
        map.put("tipe", RequestBody.create(MediaType.parse("text/plain"), android.os.Build.MODEL));
        // The "storage" key is left out entirely, not sent empty, when Hardisk.checking returns
        // false.
        if (Hardisk.checking(mActivity)) {
            map.put("storage", RequestBody.create(MediaType.parse("text/plain"), ""+Hardisk.getMemorySize()));
        }

        // An empty saved model name falls back to "<MANUFACTURER> <MODEL> <memory size>", joined
        // with single spaces.
        String notCode = SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity);
        if(notCode.equals("")){
            notCode = android.os.Build.MANUFACTURER+" "+Build.MODEL+" "+Hardisk.getMemorySize();
        }


        // The core and resources SDK versions are both sent as this same literal, not read from
        // the SDK.
        String sdk_version = "1.0.0-alpha01";



        map.put("core_sdk_version", RequestBody.create(MediaType.parse("text/plain"), sdk_version));
        map.put("resources_sdk_version", RequestBody.create(MediaType.parse("text/plain"), "1.0.0-alpha01"));


        // The app version is sent as the fixed value 156, not taken from the package info.
        map.put("app_version", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(156)));

        map.put("model", RequestBody.create(MediaType.parse("text/plain"), notCode));
        map.put("os", RequestBody.create(MediaType.parse("text/plain"), android_version));
        map.put("imei", RequestBody.create(MediaType.parse("text/plain"), ""));

        //check mobile sdk
        if (init.getPref().getSimCard()) {
            map.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // The brand name is lowercased first, so the match ignores case. Names containing "fold"
        // pass only when both touch screens passed.
        if (appContext.get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
            if (init.getPref().getTouchScreen() && init.getPref().getSecondTouchScreen()) {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        } else {
            if (init.getPref().getTouchScreen()) {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        }

        if (init.getPref().getCamera()) {
            map.put("camera_depan", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("camera_belakang", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("camera_depan", RequestBody.create(MediaType.parse("text/plain"), "0"));
            map.put("camera_belakang", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getPowerButton()) {
            map.put("tombol_onoff", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("tombol_onoff", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getBackButton()) {
            map.put("tombol_kembali", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("tombol_kembali", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getVolumeButton()) {
            map.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "1"));
            // The detail parts carry each check object's toString output, so changing those
            // toString methods changes what the server receives.
            map.put("tombol_volume_detail", RequestBody.create(MediaType.parse("text/plain"), chkTombolVolume.toString()));
        } else {
            map.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // Each of these blocks always sends a "0"/"1" flag and adds the *_detail part only for a
        // non-null check object.
        if (chkCpu == null){
            map.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("cpu_detail", RequestBody.create(MediaType.parse("text/plain"), chkCpu.toString()));

        }

        if (chkHdd == null){
            map.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("hardisk_detail", RequestBody.create(MediaType.parse("text/plain"), chkHdd.toString()));

        }

        if (chkBaterai == null ){
            map.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("kondisi_baterai_detail", RequestBody.create(MediaType.parse("text/plain"), chkBaterai.toString()));

        }

        if (chkRoot == null){
            map.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("test_root_detail", RequestBody.create(MediaType.parse("text/plain"), chkRoot.toString()));
        }

        // s_pen has three values: "1" means passed, "0" means failed, and "2" means the brand name
        // does not contain "galaxy note", so the check does not apply.
        if (appContext.get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){

            if (init.getPref().getSpenAllCheck()){
                map.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                map.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "0"));

            }

        } else {
            map.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "2"));
        }
        map.put("kapasitas_detail", RequestBody.create(MediaType.parse("text/plain"), chkMemori.toString()));
        map.put("fcm_token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity)));

        if (init.getPref().getBiometric()) {
            map.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }


        map.put("biometric_type", RequestBody.create(MediaType.parse("text/plain"), "fingerprint"));

        if (init.getPref().getSpeaker()) {
            map.put("speaker", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("speaker", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getMicrophone()) {
            map.put("microphone", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("microphone", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getVibrate()) {
            map.put("getar", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("getar", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        map.put("gyroscope_accelerator", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("wifi", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("proximity", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("bluetooth", RequestBody.create(MediaType.parse("text/plain"), ""));

        if (init.getPref().getGpsStatus()) {
            map.put("gps", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("gps", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getCharging()) {
            map.put("charging", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("charging", RequestBody.create(MediaType.parse("text/plain"), "0"));

        }

        if (init.getPref().getFlashlight()) {
            map.put("cahaya_kamera", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("cahaya_kamera", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        //send
        REST_Controller.CLIENT.postCheckSmartphone(map).enqueue(new Callback<ApiCekSmartphone>() {

            // Retrofit on Android delivers these callbacks on the main thread, so dialogs and
            // activity calls can be made here directly.
            @Override
            public void onResponse(Call<ApiCekSmartphone> call, Response<ApiCekSmartphone> response) {
                if (response.isSuccessful()) {

                    // A successful HTTP response can still carry a nonzero error_code. In that
                    // case the server message is shown and the user stays on this screen.
                    if (response.body().getError_code() != 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        cek_smartphone = response.body().getData_phone();
                        Intent i = new Intent(mActivity, QrCodeActivity.class);
                        // The check id, share URL and unique code are saved before the QR screen
                        // is started, so they are already in preferences when it starts.
                        SharedPreferencesProvider.getInstance().set_pref_id_cek(mActivity, cek_smartphone.getId_cek());
                        SharedPreferencesProvider.getInstance().set_pref_share_url(mActivity, cek_smartphone.getShare_url());
                        SharedPreferencesProvider.getInstance().set_pref_kode_unik(mActivity, cek_smartphone.getKode_unik());
                        startActivity(i);
                        // Finishing this screen means Back does not return here to submit the same
                        // check again.
                        finish();

                    }

                } else {

                    // Non-2xx responses are parsed into ApiBasic by ErrorUtils so that the
                    // server's message can be shown.
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity,"OK", Utils.convertIsNull(apiBasic.getMessage())).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }

            }

            @Override
            public void onFailure(Call<ApiCekSmartphone> call, Throwable t) {
                // The dialog is dismissed only while this activity is still alive and the dialog
                // exists. No message is shown on a network failure.
                if(!isFinishing() && mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
            }
        });



    }



}
