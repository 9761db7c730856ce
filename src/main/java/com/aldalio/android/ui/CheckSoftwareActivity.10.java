package com.aldalio.android.ui;

import android.content.Context;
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
import android.widget.Toast;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.Battery;
import com.aldalio.android.Utils.check_tools.CPU;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.Utils.check_tools.OnOff;
import com.aldalio.android.Utils.check_tools.Root;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

import org.greenrobot.eventbus.EventBus;

public class CheckSoftwareActivity extends ActivityFramework {

    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.btnSpenTdk)
    Button btnSpenTdk;
    @BindView(R.id.btnSpenYa)
    Button btnSpenYa;
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btn_ulangi11)
    Button btn_ulangi11;
    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;
    @BindView(R.id.btn_ulangi3)
    Button btn_ulangi3;
    @BindView(R.id.btn_ulangi4)
    Button btn_ulangi4;
    @BindView(R.id.btn_ulangi5)
    Button btn_ulangi5;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.llImageSpen)
    LinearLayout llImageSpen;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.llMessageSpen)
    LinearLayout llMessageSpen;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;

    /**
     * Holds the key press the current step waits for: "BACK" at step 5, "VOLUME_UP" at step 6;
     * empty until one of those steps runs.
     */
    private String action = "";

    FingerprintManagerCompat managerCompat;
    /**
     * Last step requested through continueStepCheckingSpen, normally 0 to 12.
     */
    int position = 0;

    /**
     * Pause in milliseconds before each step runs; also used for the extra wait before the
     * fingerprint check.
     */
    int delay = 1000;
    /**
     * Event posted through EventBus carrying a step number and whether that step passed.
     */
    public static class CheckContinueListener {
        int flag;
        boolean boll;

        public CheckContinueListener(int Flag, boolean bll) {
            flag = Flag;
            boll = bll;
        }

    }

    // Runs the check step for the given position after a short delay, then moves on where the flow is automatic.
    private void continueStepCheckingSpen(final int last_check_position) {
        // Position is updated at once, before the delayed step runs, so during the wait it already
        // names the pending step rather than the one just finished.
        position = last_check_position;
        // The step runs on a new Handler bound to the calling thread's Looper, so this method must
        // be called from a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Values outside 0 to 12 match no case: nothing is shown or checked, but position
                // still takes the value.
                switch (last_check_position) {
                    case 0:
                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi2.setVisibility(View.VISIBLE);
                        }

                        // Steps 0 to 3 chain themselves, each adding another delay, so with delay
                        // at 1000 the four checks end about 4 seconds after step 0 is requested.
                        continueStepCheckingSpen(1);
                        break;
                    case 1:
                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi3.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingSpen(2);
                        break;
                    case 2:
                        // The outcome is read from the stored battery-condition preference rather
                        // than a return value, so this read has to stay after the checking call.
                        Battery.checking(mActivity);
                        if (SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity)) {
                            changeImageView(true);
                            btn_ulangi4.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi4.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingSpen(3);
                        break;
                    case 3:
                        if (Root.isRooted(mActivity)) {
                            changeImageView(true);
                            btn_ulangi5.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi5.setVisibility(View.VISIBLE);
                        }
                        // Step 3 does not chain onward, so steps 4 and later run only when this
                        // method is called again with that number.
                        break;
                    case 4:
                        Log.e("ini", "BIOMETRIC2");
                        position = 4;

                        // A second delay is nested inside the first, so the fingerprint check
                        // starts about 2 seconds after step 4 is requested.
                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                Log.e("ini", "BIOMETRIC3");
                                managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                                if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                    showFingerPrintDialog();
                                } else {
                                    // FingerprintManager exists only from API 23. This branch
                                    // warns only when a sensor is present but nothing is enrolled;
                                    // a device with no sensor gets no message.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);

                                        try {
                                            if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {
                                                Toast.makeText(getApplicationContext(), "Fingerprint belum di daftarkan", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (NullPointerException npe) {
                                            // no fingerprint service on this device
                                        }
                                    }
                                }
                            }
                        }, delay);
                        break;
                    case 5:
                        Log.e("ini", "KEMBALI5");
                        action = "BACK";
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Kembali");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
                        break;
                    case 6:
                        Log.e("ini", "VOLUME6");
                        action = "VOLUME_UP";
                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        // The image is requested at half the display width, for example 540 px on
                        // a display 1080 px wide.
                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0)).into(ivImage);
                        break;
                    case 7:
                        Log.e("ini", "POWER");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol ON/OFF");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);
                        OnOff.checking(mActivity);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);


                        break;
                    case 8:
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);

                        Log.e("ini", "KAMERA5");
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Test Kamera");
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);
                        btnSkip.setVisibility(View.VISIBLE);
                        // setOnClickListener replaces the previous handler, so repeating this step
                        // never stacks several skip actions.
                        btnSkip.setOnClickListener((event) -> {
                            skipTestClickedSpen();
                        });
                        Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);

                        // This listener replaces any earlier one on the button each time step 8
                        // runs. It branches on the button label, so the text set above must match
                        // "Ambil Foto" (case ignored) for the camera to open.
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")) {
                                    SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, false);
                                    Intent intent = new Intent(mActivity, CameraActivity.class);
                                    // The "type" extra "BACK" is passed on every camera launch
                                    // from this button.
                                    intent.putExtra("type", "BACK");
                                    startActivity(intent);
                                } else {
                                    llMessage.setVisibility(View.GONE);
                                    tvTitleMessage.setVisibility(View.GONE);
                                    tvTitleMessage2.setVisibility(View.GONE);
                                    llImage.setVisibility(View.GONE);
                                }
                            }
                        });


                        break;
                    case 9:
                        // The camera, message and image panels from earlier steps are hidden
                        // before the screen check opens over this activity.
                        llImageCam.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYAR7");
                        // The screen check opens as a separate activity with "screen_tipe" set to
                        // true.
                        startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        break;
                    case 10:
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);

                        Log.e("ini", "SPEN");
                        llMessageSpen.setVisibility(View.VISIBLE);
                        llImageSpen.setVisibility(View.VISIBLE);
                        btnSpenYa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("ini", "S-PEN");
                                startActivity(new Intent(mActivity, CheckSpen.class));
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);
                            }
                        });
                        btnSpenTdk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only when both the screen and button S Pen preferences are true
                                // is the overall S Pen result stored as true and posted as passed;
                                // the other three combinations all store and post false.
                                if(!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && !SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                                    Log.e("MASUK","gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    // The posted flag 11 is the number of the SIM card step in
                                    // this switch, so renumbering the steps means changing these
                                    // posts too.
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,false));
                                }else if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && !SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                                    Log.e("MASUK","gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,false));
                                }else if(!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                                    Log.e("MASUK","gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,false));
                                }else if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)) {
                                    Log.e("MASUK","berhasil");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, true);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,true));

                                }
                                // The retry button is shown after every outcome, including a pass.
                                btn_ulangi11.setVisibility(View.VISIBLE);
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);

                            }
                        });


                        break;
                    case 11:
                        Log.e("ini", "SIMCARD5");
                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0)).into(ivImageSim);
                        break;


                    case 12:

                        // Step 12 is the last one: it enables the action button and turns it into
                        // the next-screen button.
                        btAction.setEnabled(true);
                        btAction.setText("SELANJUTNYA");

                        enabelRecheckingBtnSpen();


                        break;


                }
            }
        }, delay);

    }


}
