package com.aldalio.android.ui;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

/**
 * Runs the device checks in order: CPU, disk, battery, root, fingerprint, then key, camera, screen
 * and SIM tests. Each step is shown after a fixed delay.
 */
public class CheckSoftwareActivity extends ActivityFramework {

    FingerprintManagerCompat managerCompat;
    /**
     * Milliseconds between a call to continueStepCheckingFold and the step running; step 4 waits
     * twice this.
     */
    int delay = 1000;
    /**
     * Index of the last step passed to continueStepCheckingFold, from 0 to 12.
     */
    int position = 0;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;
    @BindView(R.id.btn_ulangi3)
    Button btn_ulangi3;
    @BindView(R.id.btn_ulangi4)
    Button btn_ulangi4;
    @BindView(R.id.btn_ulangi5)
    Button btn_ulangi5;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.llLayarkedua)
    LinearLayout llLayarkedua;
    @BindView(R.id.ivFold)
    ImageView ivFold;
    @BindView(R.id.btAction)
    Button btAction;

    /**
     * Empty until step 5 or 6 sets a key name.
     */
    private String action = "";

    /**
     * Position is set when a step is scheduled, not when it runs, so during the one-second wait it
     * already names the pending step. Steps 0 to 2 each schedule the next, so one call with 0 runs
     * CPU, disk, battery and root checks one delay apart. Step 3 does not schedule another, so
     * steps 4 to 12 run only when this method is called with that index.
     */
    private void continueStepCheckingFold(int last_check_position) {
        position = last_check_position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (last_check_position) {
                    case 0:
                        Log.e("ini", " CPU");

                        if (CPU.checking(mActivity) == true) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi2.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingFold(1);

                        break;

                    case 1:

                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity) == true) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi3.setVisibility(View.VISIBLE);
                        }
                        continueStepCheckingFold(2);
                        break;

                    case 2:

                        //validasi baterai
                        Battery.checking(mActivity);

                        // The battery pass or fail comes from the stored battery-condition
                        // preference, not from Battery.checking's return value. That is why the
                        // read comes right after the call.
                        Boolean baterai = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        if (baterai) {

                            changeImageView(true);
                            btn_ulangi4.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi4.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingFold(3);

                        break;

                    case 3:


                        //validasi root

                        if (Root.isRooted(mActivity) == true) {
                            changeImageView(true);
                            btn_ulangi5.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi5.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 4:
                        Log.e("ini", "BIOMETRIC2");
                        position = 4;

                        // The biometric check is posted a second time, so it runs two delays after
                        // the call (2000 ms with the default delay), not one.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "BIOMETRIC3");
                                managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);

                                if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                    showFingerPrintDialog();
                                } else {
                                    // This branch runs only when the compat manager reports no
                                    // hardware or no enrolled prints. The framework manager is
                                    // then asked again so that a toast is shown only when a sensor
                                    // exists but nothing is enrolled.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                        {
                                            FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);
                                            try {
                                                if (fingerprintManager.isHardwareDetected()) {
                                                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                                                        Toast.makeText(getApplicationContext(),
                                                                "Fingerprint belum di daftarkan",
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } catch (NullPointerException e) {

                                            }
                                        }
                                    }
                                }
                            }
                        }, delay);

                        break;

                    case 5:

                        Log.e("ini", "KEMBALI4");

                        // action names the key this step waits for; it keeps its value until
                        // another step sets it.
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
                        Log.e("ini", "VOLUME5");

                        // Replaces "BACK" from step 5 as the expected key.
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
                        // a 1080 px wide display.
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
                        //power button
                        Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);

                        break;


                    case 8:

                        // llImage is hidden and stays hidden for this step. llMessage is shown
                        // again below, and the camera picture goes into llImageCam instead.
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);

                        Log.e("ini", "KAMERA4");

                        //camera

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Test Kamera");
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setOnClickListener(view -> skipTestClickedFold());
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);


                        // setOnClickListener replaces any earlier listener. Steps 9 and 10
                        // overwrite this one, and this one overwrites whatever was set before.
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The same button is relabelled by other steps, so the click
                                // branches on its current text. Only the "Ambil Foto" label starts
                                // the camera. Any other label just hides the message panel.
                                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")) {
                                    // The biometric flag is cleared before the camera activity
                                    // starts, so it is already false when that screen opens.
                                    SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, false);
                                    Intent intent = new Intent(mActivity, CameraActivity.class);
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

                        // The camera image panel from step 8 is hidden here, because the screen
                        // test uses llImage.
                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYAR1");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Test Screen Pertama");
                        tvTitleMessage2.setText("Silahkan test layar pertama");
                        btnLewati.setText("Cek Screen");
                        llImage.setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext()).load(R.drawable.bg_swipe).into(ivImage);

                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The width is read from system resources rather than the
                                // activity's, at the moment the first screen test starts, and
                                // stored before ScreenCheckActivity is launched.
                                SharedPreferencesProvider.getInstance().set_pref_first_screen_width(mActivity, Resources.getSystem().getDisplayMetrics().widthPixels);
                                startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                            }
                        });

                        break;

                    case 10:

                        Log.e("ini", "LAYAR2");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Test Screen Kedua");
                        tvTitleMessage2.setText("Silahkan test layar kedua");
                        btnLewati.setText("Cek Screen");
                        llImage.setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext()).load(R.drawable.bg_swipe).into(ivImage);
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Unlike step 9, this click launches nothing. It reveals the
                                // second-screen question panel and hides the button, so it cannot
                                // be pressed again.
                                llLayarkedua.setVisibility(View.VISIBLE);
                                ivFold.setVisibility(View.GONE);

                                btnLewati.setVisibility(View.GONE);

                                tvTitleMessage.setText("Test Screen Kedua");
                                tvTitleMessage2.setText("Apakah Layar berfungsi?");

                            }
                        });

                        break;

                    case 11:

                        Log.e("ini", "SIMCARD4");

                        // The SIM step uses its own message, image and button views, separate from
                        // the ones used by steps 5 to 10.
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

                        // Step 12 is the last index handled here. It enables the action button,
                        // and any higher index does nothing after the delay.
                        btAction.setEnabled(true);
                        btAction.setText("SELANJUTNYA");
                        enabelRecheckingBtnFold();
                        break;

                }

            }
        }, delay);
    }

}
