package com.aldalio.android.ui;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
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
 * Runs the device check as numbered steps. Automatic checks chain one after another, while button
 * tests wait for a key press and camera and screen tests hand off to other activities. The skip
 * and retry buttons shown here are bound to views in the layout.
 */
public class CheckSoftwareActivity extends ActivityFramework {

    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;
    @BindView(R.id.btn_ulangi3)
    Button btn_ulangi3;
    @BindView(R.id.btn_ulangi4)
    Button btn_ulangi4;
    @BindView(R.id.btn_ulangi5)
    Button btn_ulangi5;
    @BindView(R.id.btn_ulangi6)
    Button btn_ulangi6;
    @BindView(R.id.btn_ulangi7)
    Button btn_ulangi7;

    private String action = "";

    /**
     * Pause in milliseconds before each scheduled step, so one second between chained checks.
     */
    int delay = 1000;
    /**
     * Index of the step most recently scheduled or recorded. It uses the same numbering as
     * continueStepChecking.
     */
    int position = 0;
    /**
     * When true, a button test records its result without going on to the next step.
     */
    boolean is_rechecking = false;
    FingerprintManagerCompat managerCompat;
    SettingsContentObserver settingsContentObserver;

    /**
     * The key test is a small state machine keyed on action: "BACK" leads to "VOLUME_UP", then
     * "VOLUME_DOWN", then the power step. The empty string means no key test is waiting.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("KEY", "onKeyDown: " + action);

        // Returning false hands the key to the default handling, so it is neither judged nor
        // consumed.
        if (preventingDoubleClick()) {
            return false;
        }

        switch (action) {
            case "VOLUME_UP":
                // While waiting for volume up, any other key is consumed and ignored, so the step
                // can only move forward or be skipped.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    action = "VOLUME_DOWN";
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol Volume Down");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");
                    btnLewati.setOnClickListener(view -> {
                        // The "galaxy note" check comes before "fold", so a brand name containing
                        // both takes the S Pen skip path.
                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                            skipTestClickedSpen();
                        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                            skipTestClickedFold();
                        } else {
                            skipTestClicked();
                        }
                    });
                    // Scales the image to half the display width, for example 540 px on a 1080 px
                    // wide screen.
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_volume_down)
                            .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                            .into(ivImage);
                    // The next button only becomes usable again if the run already reached step
                    // 11, which sets this exact label.
                    if (btAction.getText().toString().equals("SELANJUTNYA")) {
                        btAction.setEnabled(true);
                    }
                }
                return true;

            // Unlike volume up, any key press ends this step. Only volume down counts as a pass,
            // and anything else is stored as a failure and shows its retry button.
            case "VOLUME_DOWN":
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                action = "";
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
                    changeImageView(true);
                    btn_ulangi7.setVisibility(View.GONE);
                } else {
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                    changeImageView(false);
                    btn_ulangi7.setVisibility(View.VISIBLE);
                }
                // Recorded so a resumed run knows the volume test is done and the power test is
                // next.
                position = 7;
                // A single retest only records its result. The follow-on step is scheduled only
                // during the first full run.
                if (!is_rechecking) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "POWER");
                            llMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol ON/OFF");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            btnLewati.setOnClickListener(view -> {
                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                    skipTestClickedSpen();
                                } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                    skipTestClickedFold();
                                } else {
                                    skipTestClicked();
                                }
                            });
                            llImage.setVisibility(View.VISIBLE);
                            OnOff.checking(mActivity);
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.bg_power)
                                    .into(ivImage);
                        }
                    }, delay);
                }
                break;
            // Any key press settles the back-button test, and only KEYCODE_BACK counts as a pass.
            case "BACK":
                action = "";
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("masuk", "BACK1");
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, true);
                    changeImageView(true);
                    btn_ulangi6.setVisibility(View.GONE);
                } else {
                    Log.e("masuk", "BACK2");
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
                    changeImageView(false);
                    btn_ulangi6.setVisibility(View.VISIBLE);
                }
                position = 6;
                if (!is_rechecking) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "VOLUME4");
                            action = "VOLUME_UP";
                            // Watches every Settings.System entry, including descendant URIs,
                            // while the volume step is active.
                            settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
                            getApplicationContext().getContentResolver().registerContentObserver(
                                    Settings.System.CONTENT_URI, true, settingsContentObserver);
                            llMessage.setVisibility(View.VISIBLE);
                            llImage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol Volume Up");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            btnLewati.setOnClickListener(view -> {
                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                    skipTestClickedSpen();
                                } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                    skipTestClickedFold();
                                } else {
                                    skipTestClicked();
                                }
                            });
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.bg_volume_up)
                                    .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                    .into(ivImage);
                        }
                    }, delay);
                }
                break;
        }

        // Every key is consumed here, even when no key test is pending, so the back key never
        // reaches the default handling.
        return true;

    }

    /**
     * Runs one step after delay ms on the main thread's Handler. position is updated at once,
     * before the step actually runs.
     */
    private void continueStepChecking(final int last_check_position) {
        position = last_check_position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Steps 0 to 2 each schedule the next step themselves, so steps 0 to 3 run
                // unattended about one second apart. Steps 3 and above do not chain. They stop
                // after showing a result or wait for input or another activity.
                switch (last_check_position) {
                    case 0: // cpu
                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi2.setVisibility(View.VISIBLE);
                        }
                        continueStepChecking(1);

                        break;
                    case 1: // storage
                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi3.setVisibility(View.VISIBLE);
                        }
                        continueStepChecking(2);
                        break;
                    case 2:
                        // The battery result is read back from the stored preference rather than
                        // taken from a return value, so the check must write it before this line.
                        Battery.checking(mActivity);
                        if (SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity)){
                            changeImageView(true);
                            btn_ulangi4.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi4.setVisibility(View.VISIBLE);
                        }
                        continueStepChecking(3);
                        break;
                    case 3:
                        // A true result from isRooted is shown with the pass image here.
                        if (Root.isRooted(mActivity)){
                            changeImageView(true);
                            btn_ulangi5.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi5.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4: // finger print
                        Log.e("ini", "BIOMETRIC2");
                        position = 4;
                        // The fingerprint check is nested in a second delay, so it runs about two
                        // seconds after being scheduled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "BIOMETRIC3");
                                managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                                // The dialog opens only when a sensor exists and at least one
                                // fingerprint is enrolled. Otherwise a toast appears only for a
                                // sensor with no enrollment.
                                if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                    showFingerPrintDialog();
                                } else {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        FingerprintManager fingerprint = (FingerprintManager) mActivity.getSystemService("fingerprint");
                                        // A null manager or one that throws a NullPointerException
                                        // is ignored, and the step then shows nothing.
                                        try {
                                            if (fingerprint.isHardwareDetected() && !fingerprint.hasEnrolledFingerprints()) {
                                                Toast.makeText(getApplicationContext(), "Fingerprint belum di daftarkan", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (
                                                NullPointerException ignored) {
                                        }
                                    }
                                }
                            }
                        }, delay);
                        break;
                    case 5: // back button
                        Log.e("ini", "KEMBALI4");
                        // Arms onKeyDown, so the next key press decides this test. btnLewati keeps
                        // whatever click listener it had before.
                        action = "BACK";
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Tekan Tombol Kembali");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");

                        llImage.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_back)
                                .into(ivImage);
                        break;
                    case 6: // volume
                        Log.e("ini", "VOLUME5");
                        // Unlike the volume step scheduled from onKeyDown, no settings observer is
                        // registered here and btnLewati's listener is left unchanged.
                        action = "VOLUME_UP";
                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_volume_up)
                                .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                .into(ivImage);
                        break;
                    case 7: // power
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
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_power)
                                .into(ivImage);
                        break;
                    case 8: // camera
                        // llImage stays hidden for the camera test, and its picture goes into
                        // ivImageCam instead. llMessage is hidden only to be shown again two lines
                        // later.
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        Log.e("ini", "KAMERA4");
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Test Kamera");
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setOnClickListener(view -> {
                            skipTestClicked();
                        });
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_camera)
                                .into(ivImageCam);
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The button label acts as the state. "Ambil Foto" starts the
                                // camera with the back camera type, and any other label just hides
                                // the message views.
                                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")) {
                                    // The biometric flag is cleared before the camera activity
                                    // starts.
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
                    case 9: // layar
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYAR6");
                        // The screen test runs in its own activity with screen_tipe set to true.
                        Intent intent = new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true);
                        startActivity(intent);
                        break;
                    case 10:
                        Log.e("ini", "SIMCARD4");
                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_sim_card)
                                .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                .into(ivImageSim);
                        break;
                    // The final step turns btAction into the next button and enables retries for
                    // the failed checks.
                    case 11:
                        btAction.setEnabled(true);
                        btAction.setText("SELANJUTNYA");
                        enabelRecheckingBtn();
                        break;
                }
            }
        }, delay);
    }

}
