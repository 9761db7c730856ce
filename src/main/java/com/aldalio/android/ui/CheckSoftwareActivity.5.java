package com.aldalio.android.ui;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.Battery;
import com.aldalio.android.Utils.check_tools.CPU;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.Utils.check_tools.SimCard;
import com.aldalio.android.Utils.check_tools.StrengthSignal;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.request.ChkBaterai;
import com.aldalio.android.retrofit.request.ChkCpu;
import com.aldalio.android.retrofit.request.ChkHdd;
import com.aldalio.android.retrofit.request.ChkMemori;
import com.aldalio.android.retrofit.request.ChkRoot;
import com.aldalio.android.retrofit.request.ChkTombolVolume;
import com.aldalio.android.retrofit.request.ReqInfoDevice;
import com.aldalio.android.storage.SharedPreferencesProvider;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CheckSoftwareActivity extends ActivityFramework{

    @BindView(R.id.llSelular)
    LinearLayout llSelular;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;

    @BindView(R.id.llSummary)
    LinearLayout llSummary;
    SharedPreferencesProvider instance;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    @BindView(R.id.btn_ulangi1)
    Button btn_ulangi1;
    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    /**
     * Milliseconds between the chained check steps and before the SIM recheck.
     */
    int delay = 1000;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    int gagal_check = 0;
    boolean is_rechecking = false;

    @OnClick(R.id.btn_ulangi_SIM_card)
    public void btn_ulangi_SIMCARD2() {
        if (preventingDoubleClick()){
            return;
        }else if (btAction.getText().toString().equals("SELANJUTNYA")){
            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
            // The Handler binds to the looper of the calling thread, which is the UI thread for a
            // click. The SIM check therefore runs there after delay ms and may touch views
            // directly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SimCard.checking(mActivity)) {
                        if (StrengthSignal.checking(mActivity)) {
                            // The SIM status is stored as true only when both the SIM and the
                            // signal checks pass. The "Lewati" path stores false. btAction later
                            // reads this flag to report "TERDETEKSI" or "TIDAK TERDETEKSI" and to
                            // count a failure.
                            SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                            llSelular.setVisibility(View.GONE);
                            llMessage.setVisibility(View.GONE);
                            llImageSim.setVisibility(View.GONE);
                            // All three posts use code 12. Only the pass flag differs: true after
                            // a successful recheck, false when the user skips.
                            EventBus.getDefault().post(new CheckContinueListener(12, true));
                        }else{
                            llSelular.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //TIDAK TERDETEKSI KARTU SIM
                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        // Each time this branch runs, setOnClickListener replaces the previous
                        // listeners. If the SIM is still missing on retry, nothing changes and the
                        // message stays visible.
                        btnUlangiSim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // There is no else branch here, so a retry that still finds no SIM
                                // leaves the prompt as it is.
                                if (SimCard.checking(mActivity)) {
                                    if (StrengthSignal.checking(mActivity)) {
                                        SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                                        llMessageSim.setVisibility(View.GONE);
                                        llImageSim.setVisibility(View.GONE);
                                        tvTitleMessageSim.setVisibility(View.GONE);
                                        btnLewatiSim.setVisibility(View.GONE);
                                        tvTitleMessageSim2.setVisibility(View.GONE);
                                        llSelular.setVisibility(View.GONE);
                                        llMessage.setVisibility(View.GONE);
                                        llImage.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new CheckContinueListener(12, true));
                                    }else{
                                        llSelular.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //TIDAK TERDETEKSI KARTU SIM

                                SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                                llMessageSim.setVisibility(View.GONE);
                                llImageSim.setVisibility(View.GONE);
                                tvTitleMessageSim.setVisibility(View.GONE);
                                btnLewatiSim.setVisibility(View.GONE);
                                tvTitleMessageSim2.setVisibility(View.GONE);
                                llSelular.setVisibility(View.GONE);
                                llMessage.setVisibility(View.GONE);
                                llImage.setVisibility(View.GONE);
                                llImageCam.setVisibility(View.GONE);
                                EventBus.getDefault().post(new CheckContinueListener(12, false));
                            }
                        });
                        Glide.with(
                                getApplicationContext()
                        )
                                .load(R.drawable.bg_sim_card)
                                .apply(new RequestOptions()
                                        .override(Utils.getDisplayWidth(mActivity)/2,
                                                0))
                                .into(ivImageSim);
                    }
                }
            }, delay);

            btAction.setText("SELANJUTNYA");
        }
        // This runs on every click that passes the double-click guard, whatever the button label
        // is.
        llDataMessage.removeAllViews();
    }

    /**
     * Event posted on the default EventBus. Subscribers read the package-private flag and boll
     * fields.
     */
    public static class CheckContinueListener {
        int flag;
        boolean boll;

        public CheckContinueListener(int Code, boolean checkPassed) {
            flag = Code;
            boll = checkPassed;
        }
    }

    /**
     * Set to 0, 1 and 2 as the CPU and HDD steps finish, in step with the chained handlers below.
     */
    int position = 0;
    @OnClick(R.id.btAction)
    public void btAction() {
        if (!preventingDoubleClick()) {
            // CHECKING BIOMETRIK
            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                disableRecheckingBtnSpen();
            }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                disableRecheckingBtnFold();
            }else{
                BiometricManager biometricManager = BiometricManager.from(this);
                // Only BIOMETRIC_ERROR_NO_HARDWARE takes the no-biometric path. Any other result
                // takes the default path, including no enrolled biometrics or hardware that is
                // currently unavailable.
                switch (biometricManager.canAuthenticate()) {
                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                        disableRecheckingBtnNoBio();
                        break;
                    default:
                        disableRecheckingBtn();
                        break;
                }
            }

            // END CHECKING BIOMETRIK
            Log.e("ini_aksi","btActin");
            if (btAction.getText().toString().equals("MULAI TES")) {
                btAction.setText("DALAM PENGECEKAN...");
                // The label was set on the line before, so this test always holds and the button
                // is disabled while the checks run.
                if (btAction.getText().toString().equals("DALAM PENGECEKAN...")){
                    btAction.setEnabled(false);
                }
                position = 0;
                // The checks are nested, so each one starts delay ms after the previous one
                // finishes: CPU at about 1000 ms, HDD at about 2000 ms, battery at about 3000 ms.
                // Nesting keeps them in this order.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            //SUKSES
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi1.setVisibility(View.VISIBLE);
                        }
                        position = 1;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "HDD");
                                if (Hardisk.checking(mActivity)) {
                                    changeImageView(true);
                                } else {
                                    changeImageView(false);
                                    btn_ulangi2.setVisibility(View.VISIBLE);
                                }
                                position = 2;

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("ini", "BATRE");
                                        Battery.checking(mActivity);
                                    }
                                }, delay);
                            }
                        }, delay);
                    }
                }, delay);
            } else if (btAction.getText().toString().equals("SELANJUTNYA")) {
                // From here on the report is built only from stored preferences. Each status flag
                // decides whether the stored text or a fixed failure string goes into the request.
                String mobileOSVersion = android.os.Build.VERSION.RELEASE;
                String versionApps = Utils.getVersionApps(mActivity);
                Log.i("TAGG", "btAction: " + SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity));
                ReqInfoDevice infoDevice = new ReqInfoDevice();
                ChkCpu chkCpu = new ChkCpu();
                ChkHdd chkHdd = new ChkHdd();
                ChkBaterai chkBaterai = new ChkBaterai();
                ChkRoot chkRoot = new ChkRoot();
                ChkMemori chkMemori = new ChkMemori();
                ChkTombolVolume chkTombolVolume = new ChkTombolVolume();
                instance = SharedPreferencesProvider.getInstance();
                if (instance.get_pref_status_sim_card(mActivity)) {
                    infoDevice.setSim_card("TERDETEKSI");
                    // Inside this branch the label is always "SELANJUTNYA", so these inner label
                    // tests always hold.
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                }else{
                    infoDevice.setSim_card("TIDAK TERDETEKSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        // gagal_check is incremented for a missing SIM, a failed power button,
                        // failed volume buttons and a failed camera. Other failed checks change
                        // only the report text.
                        gagal_check++;
                    }
                }
                if (instance.get_pref_status_cpu(mActivity)) {
                    // Concatenating with "" turns the stored value into a String. A null value
                    // becomes the text "null", not an empty field.
                    chkCpu.setCpuModel("" + instance.get_pref_text_cpu_model(mActivity));
                    chkCpu.setCores("" + instance.get_pref_text_cpu_cores(mActivity));
                    chkCpu.setProcessor("" + instance.get_pref_text_cpu_name(mActivity));
                    chkCpu.setCpuFrequency("" + instance.get_pref_text_cpu_frequency(mActivity));
                } else {
                    chkCpu.setCpuModel("GAGAL TERDETEKSI");
                    chkCpu.setCores("GAGAL TERDETEKSI");
                    chkCpu.setProcessor("GAGAL TERDETEKSI");
                    chkCpu.setCpuFrequency("GAGAL TERDETEKSI");
                    chkCpu.setCpuPerforma("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_harddisk(mActivity)) {
                    chkHdd.setUsedSpace("" + instance.get_pref_text_harddisk_usage(mActivity));
                    chkHdd.setRemainSpace("" + instance.get_pref_text_harddisk_remaning(mActivity));
                    chkHdd.setWriteSpace("" + instance.get_pref_text_harddisk_write_speed(mActivity));
                    chkHdd.setReadSpace("" + instance.get_pref_text_harddisk_read_speed(mActivity));
                } else {
                    chkHdd.setUsedSpace("GAGAL TERDETEKSI");
                    chkHdd.setRemainSpace("GAGAL TERDETEKSI");
                    chkHdd.setWriteSpace("GAGAL TERDETEKSI");
                    chkHdd.setReadSpace("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_kondisi_baterai(mActivity)) {
                    chkBaterai.setTemperatur("" + instance.get_pref_text_kondisi_baterai_temperature(mActivity));
                    chkBaterai.setVoltage("" + instance.get_pref_text_kondisi_baterai_voltage(mActivity));
                    chkBaterai.setTechnology("" + instance.get_pref_text_kondisi_baterai_technology(mActivity));
                    chkBaterai.setStatus("" + instance.get_pref_text_kondisi_baterai_status(mActivity));
                } else {
                    chkBaterai.setTemperatur("GAGAL TERDETEKSI");
                    chkBaterai.setVoltage("GAGAL TERDETEKSI");
                    chkBaterai.setTechnology("GAGAL TERDETEKSI");
                    chkBaterai.setStatus("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_tes_root(mActivity)) {
                    // A true root-test status is reported as "BERHASIL" with firmware "NORMAL".
                    // Any other result is reported as "GAGAL" and "TIDAK NORMAL".
                    chkRoot.setStatusRoot("BERHASIL");
                    chkRoot.setCekFirmware("NORMAL");
                    infoDevice.setChkRoot(chkRoot);
                } else {
                    chkRoot.setStatusRoot("GAGAL");
                    chkRoot.setCekFirmware("TIDAK NORMAL");
                    infoDevice.setChkRoot(chkRoot);
                }
                if (instance.get_pref_status_layar_sentuh(mActivity)) {
                    infoDevice.setChkLayarSentuh("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChkLayarSentuh("GAGAL");
                }
                if (instance.get_pref_status_kapasitas(mActivity)) {
                    chkMemori.setSizeMemori("" + instance.get_pref_text_kapasitas_ukuran_memori(mActivity));
                } else {
                    chkMemori.setSizeMemori("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_tombol_kembali(mActivity)) {
                    infoDevice.setChkTombolBack("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChkTombolBack("TOMBOL KEMBALI TIDAK BERFUNGSI");
                }
                if (instance.get_pref_status_tombol_mati(mActivity)) {
                    infoDevice.setChkTombolOnoff("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChkTombolOnoff("TOMBOL ON/OFF TIDAK BERFUNGSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                    }
                }
                if (instance.get_pref_status_tombol_volume(mActivity)) {
                    chkTombolVolume.setUp("BERHASIL");
                    chkTombolVolume.setDown("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    chkTombolVolume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
                    chkTombolVolume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                        btAction.setEnabled(true);
                    }
                }

                if (instance.get_pref_status_wifi(mActivity)) {
                    infoDevice.setChkWifi("BERHASIL");
                }else{
                    infoDevice.setChkWifi("TIDAK BERFUNGSI");
                }
                if (instance.get_pref_camera(mActivity)) {
                    infoDevice.setChk_camera("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChk_camera("TIDAK BERFUNGSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                    }
                }

                infoDevice.setEmail("support@shop.example");
                infoDevice.setChkCpu(chkCpu);
                infoDevice.setChkHdd(chkHdd);
                infoDevice.setChkBaterai(chkBaterai);
                infoDevice.setChkRoot(chkRoot);
                infoDevice.setChkMemori(chkMemori);
                infoDevice.setChkTombolVolume(chkTombolVolume);
                // End Set Object

                // Biometric
                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                    if (check_gagalSpen()){
                        saveData();
                    }else{
                        showDialogGagal();
                    }
                }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                    if (check_gagalFold()){
                        saveData();
                    }else{
                        showDialogGagal();
                    }
                }else{
                    // Below API 23 this block is skipped. For devices not matched by brand name,
                    // neither the summary nor the failure dialog is shown.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // getSystemService can return null when the fingerprint service is absent.
                        // The NullPointerException catch below then routes the device to the
                        // no-biometric rule.
                        FingerprintManager fingerprintManager =(FingerprintManager)mActivity.getSystemService(FINGERPRINT_SERVICE);
                        try {
                            // Without fingerprint hardware, the no-biometric rule decides.
                            // Otherwise the full rule, which includes biometrics, decides.
                            if(!fingerprintManager.isHardwareDetected()) {
                                if (check_gagalNoBio()){
                                    saveData();
                                }else{
                                    showDialogGagal();
                                }
                            }else{
                                if (check_gagal()){
                                    saveData();
                                }else{
                                    showDialogGagal();
                                }
                            }
                        }catch (NullPointerException e){
                            if (check_gagalNoBio()){
                                saveData();
                            }else{
                                showDialogGagal();
                            }
                        }
                    }
                }
                // end biometric


            }
        }
    }

    /**
     * Shows the summary panel with the body text taken from the stored configuration.
     */
    private void saveData() {
        llSummary.setVisibility(View.VISIBLE);
        tvSummary.setText(SharedPreferencesProvider.getInstance().get_pref_config_body_summary(mActivity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and requestCode is not checked, so any child activity that
        // returns OK lands here.
        if (resultCode == RESULT_OK) {
            // requireNonNull throws if an OK result carries no Intent. A missing "isAllTrue" extra
            // defaults to false and shows the failure dialog.
            if (Objects.requireNonNull(data).getBooleanExtra("isAllTrue", false)) {
                saveData();
            } else {
                showDialogGagal();
            }
        }
    }
}
