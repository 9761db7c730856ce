package com.aldalio.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.OnOff;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckSoftwareActivity extends ActivityFramework {

    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnLewati)
    Button btnLewati;

    @BindView(R.id.btn_ulangi1)
    Button btn_ulangi1;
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
    @BindView(R.id.btn_ulangi8)
    Button btn_ulangi8;
    @BindView(R.id.btn_ulangi9)
    Button btn_ulangi9;
    @BindView(R.id.btn_ulangi10)
    Button btn_ulangi10;
    @BindView(R.id.btn_ulangi11)
    Button btn_ulangi11;
    @BindView(R.id.btn_ulangi12)
    Button btn_ulangi12;

    SharedPreferencesProvider instance;
    /**
     * Holds the current volume step: "VOLUME_UP", "VOLUME_DOWN", or empty when no volume test is
     * running.
     */
    private String action = "";
    int delay = 1000;
    int position = 0;
    /**
     * When true, the volume test does not chain on to the power button test.
     */
    boolean is_rechecking = false;
    int flag = 0;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CheckContinueListener event) {
    }

    /**
     * Event posted with a step flag and its result; the biometric step always uses flag 5.
     */
    public static class CheckContinueListener {
        int flag;
        boolean boll;


        public CheckContinueListener(int flag, boolean boll) {
            this.flag = flag;
            this.boll = boll;
        }
    }

    /**
     * Enables retry buttons 1 to 10, matching the ten checks in check_gagalNoBio.
     */
    private void enabelRecheckingBtnNoBio() {
        Log.i("TAG", "enabelRecheckingBtnNoBio: ENABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(true);
        btn_ulangi2.setEnabled(true);
        btn_ulangi3.setEnabled(true);
        btn_ulangi4.setEnabled(true);
        btn_ulangi5.setEnabled(true);
        btn_ulangi6.setEnabled(true);
        btn_ulangi7.setEnabled(true);
        btn_ulangi8.setEnabled(true);
        btn_ulangi9.setEnabled(true);
        btn_ulangi10.setEnabled(true);
    }
    /**
     * Enables retry buttons 1 to 11, matching the eleven checks in check_gagal.
     */
    private void enabelRecheckingBtn() {
        Log.i("TAG", "enabelRecheckingBtn: ENABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(true);
        btn_ulangi2.setEnabled(true);
        btn_ulangi3.setEnabled(true);
        btn_ulangi4.setEnabled(true);
        btn_ulangi5.setEnabled(true);
        btn_ulangi6.setEnabled(true);
        btn_ulangi7.setEnabled(true);
        btn_ulangi8.setEnabled(true);
        btn_ulangi9.setEnabled(true);
        btn_ulangi10.setEnabled(true);
        btn_ulangi11.setEnabled(true);
    }
    /**
     * Enables retry buttons 1 to 12; the twelfth pairs with the second touch screen check in
     * check_gagalFold.
     */
    private void enabelRecheckingBtnFold() {
        Log.i("TAG", "enabelRecheckingBtnFold: ENABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(true);
        btn_ulangi2.setEnabled(true);
        btn_ulangi3.setEnabled(true);
        btn_ulangi4.setEnabled(true);
        btn_ulangi5.setEnabled(true);
        btn_ulangi6.setEnabled(true);
        btn_ulangi7.setEnabled(true);
        btn_ulangi8.setEnabled(true);
        btn_ulangi9.setEnabled(true);
        btn_ulangi10.setEnabled(true);
        btn_ulangi11.setEnabled(true);
        btn_ulangi12.setEnabled(true);
    }

    /**
     * Enables retry buttons 1 to 12; the twelfth pairs with the Spen check in check_gagalSpen.
     */
    private void enabelRecheckingBtnSpen() {
        Log.i("TAG", "enabelRecheckingBtnSpen: ENABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(true);
        btn_ulangi2.setEnabled(true);
        btn_ulangi3.setEnabled(true);
        btn_ulangi4.setEnabled(true);
        btn_ulangi5.setEnabled(true);
        btn_ulangi6.setEnabled(true);
        btn_ulangi7.setEnabled(true);
        btn_ulangi8.setEnabled(true);
        btn_ulangi9.setEnabled(true);
        btn_ulangi10.setEnabled(true);
        btn_ulangi11.setEnabled(true);
        btn_ulangi12.setEnabled(true);
    }

    public static class  OpenCameraListener {
        String flag;

        public OpenCameraListener(String flag) {
            this.flag = flag;
        }
    }

    /**
     * The prompt and its callback are built first, then the prompt is shown only if the device can
     * authenticate.
     */
    private void showFingerPrintDialog() {
        BiometricManager biometricManager = BiometricManager.from(this);
        BiometricPrompt.PromptInfo dialog = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Fingerprint Dialog")
                .setSubtitle("Confirm fingerprint to continue")
                .setNegativeButtonText("Lewati")
                .build();

        // Callbacks run on the main executor, so the toasts and EventBus posts happen on the UI
        // thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // Fires only when the message is exactly this text. That error is not code 13, so
                // the else branch below shows a second toast too.
                if (TextUtils.equals(errString, "Too many attempts. Try again later."))
                    Toast.makeText(mActivity, "Fingerprint : Terlalu banyak percobaan, Silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                // 13: the user pressed the negative ("Lewati") button
                if (errorCode == 13) {
                    // Declining and every other error record the same outcome: biometric false,
                    // "0" in the second preference, and a flag 5 event carrying false.
                    SharedPreferencesProvider.getInstance().set_pref_biometric(CheckSoftwareActivity.this.mActivity, false);
                    CheckContinueListener contonueListener5 = new CheckContinueListener(5, false);
                    EventBus.getDefault().post(contonueListener5);
                    SharedPreferencesProvider.getInstance().set_pref_biometric2(CheckSoftwareActivity.this.mActivity, "0");
                } else {
                    Toast.makeText(mActivity, "Fingerprint : Silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                    SharedPreferencesProvider.getInstance().set_pref_biometric(CheckSoftwareActivity.this.mActivity, false);
                    CheckContinueListener contonueListener5 = new CheckContinueListener(5, false);
                    EventBus.getDefault().post(contonueListener5);
                    SharedPreferencesProvider.getInstance().set_pref_biometric2(CheckSoftwareActivity.this.mActivity, "0");
                }
            }

            // Success writes the matching values: true, "1", and a flag 5 event carrying true.
            // This keeps the two biometric preferences in step.
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                SharedPreferencesProvider.getInstance().set_pref_biometric(CheckSoftwareActivity.this.mActivity, true);
                CheckContinueListener contonueListener5 = new CheckContinueListener(5, true);
                EventBus.getDefault().post(contonueListener5);
                SharedPreferencesProvider.getInstance().set_pref_biometric2(CheckSoftwareActivity.this.mActivity, "1");
            }
        });

        // If biometrics are unavailable or not enrolled, only a toast shows. No event is posted
        // and neither preference changes, so any earlier result stays.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricPrompt.authenticate(dialog);
        } else {
            Toast.makeText(this, "Fingerprint Error! atau belum didaftarkan", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Passes the result straight through: false shows the failed image, true the passed one.
     */
    public void onFinishFingerPrint(boolean plugged) {
        Log.e("HASAN", "HASIL " + plugged);

        if (!plugged) {
            changeImageView(false);
        } else if (plugged) {
            changeImageView(true);
        }
    }
    /**
     * The dialog cannot be cancelled, so the user must choose one of its two buttons to leave it.
     */
    void showDialogGagal() {
        View view = LayoutInflater.from(this).inflate(R.layout.error_confirm_dialog, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        // The transparent window background leaves only the inflated layout visible. The null
        // check avoids a crash when no window is attached.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button btn_positive = view.findViewById(R.id.btn_positive);
        Button btn_negative = view.findViewById(R.id.btn_negative);
        // The double-click guard stops saveData from running twice on fast repeated taps.
        btn_positive.setOnClickListener(view1 -> {
            if (preventingDoubleClick())
                return;
            saveData();
            alertDialog.dismiss();
        });
        // Opens InfoMobileActivity and finishes this screen, so back navigation does not return
        // here.
        btn_negative.setOnClickListener(view12 -> {
            if (preventingDoubleClick())
                return;
            alertDialog.dismiss();
            startActivity(new Intent(this, InfoMobileActivity.class));
            finish();
        });
        alertDialog.show();
    }
    /**
     * True only when all ten stored results are true; biometrics are not part of this set.
     * Evaluation stops at the first false.
     */
    boolean check_gagalNoBio() {
        return instance.get_pref_status_cpu(mActivity) &&
                instance.get_pref_status_harddisk(mActivity) &&
                instance.get_pref_status_kondisi_baterai(mActivity) &&
                instance.get_pref_status_tes_root(mActivity) &&
                instance.get_pref_status_tombol_kembali(mActivity) &&
                instance.get_pref_status_tombol_volume(mActivity) &&
                instance.get_pref_status_tombol_mati(mActivity) &&
                instance.get_pref_camera(mActivity) &&
                instance.get_pref_status_layar_sentuh(mActivity) &&
                instance.get_pref_status_sim_card(mActivity);

    }
    /**
     * Same as check_gagalNoBio plus the biometric result, eleven checks in all.
     */
    boolean check_gagal() {
        return instance.get_pref_status_cpu(mActivity) &&
                instance.get_pref_status_harddisk(mActivity) &&
                instance.get_pref_status_kondisi_baterai(mActivity) &&
                instance.get_pref_status_tes_root(mActivity) &&
                instance.get_pref_biometric(mActivity) &&
                instance.get_pref_status_tombol_kembali(mActivity) &&
                instance.get_pref_status_tombol_volume(mActivity) &&
                instance.get_pref_status_tombol_mati(mActivity) &&
                instance.get_pref_camera(mActivity) &&
                instance.get_pref_status_layar_sentuh(mActivity) &&
                instance.get_pref_status_sim_card(mActivity);

    }

    /**
     * Adds the second touch screen result to the eleven checks of check_gagal.
     */
    boolean check_gagalFold() {
        return instance.get_pref_status_cpu(mActivity) &&
                instance.get_pref_status_harddisk(mActivity) &&
                instance.get_pref_status_kondisi_baterai(mActivity) &&
                instance.get_pref_status_tes_root(mActivity) &&
                instance.get_pref_biometric(mActivity) &&
                instance.get_pref_status_tombol_kembali(mActivity) &&
                instance.get_pref_status_tombol_volume(mActivity) &&
                instance.get_pref_status_tombol_mati(mActivity) &&
                instance.get_pref_camera(mActivity) &&
                instance.get_pref_status_layar_sentuh(mActivity) &&
                instance.get_pref_status_layar_sentuh_kedua(mActivity) &&
                instance.get_pref_status_sim_card(mActivity);

    }

    /**
     * Adds the Spen result to the eleven checks of check_gagal.
     */
    boolean check_gagalSpen() {
        return instance.get_pref_status_cpu(mActivity) &&
                instance.get_pref_status_harddisk(mActivity) &&
                instance.get_pref_status_kondisi_baterai(mActivity) &&
                instance.get_pref_status_tes_root(mActivity) &&
                instance.get_pref_biometric(mActivity) &&
                instance.get_pref_status_tombol_kembali(mActivity) &&
                instance.get_pref_status_tombol_volume(mActivity) &&
                instance.get_pref_status_tombol_mati(mActivity) &&
                instance.get_pref_camera(mActivity) &&
                instance.get_pref_status_layar_sentuh(mActivity) &&
                instance.get_pref_spen_all_check(mActivity) &&
                instance.get_pref_status_sim_card(mActivity);

    }
    /**
     * Detects volume key presses by comparing the music stream level before and after each
     * settings change.
     */
    public class SettingsContentObserver extends ContentObserver {
        int previousVolume;
        Context context;
        int keyCode;
        SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context=c;
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The starting baseline is read once here. requireNonNull throws if the audio service
            // is unavailable.
            previousVolume = Objects.requireNonNull(audio).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int currentVolume =  Objects.requireNonNull((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);

            // Delta is the old level minus the new one, so a rise is negative and a drop positive;
            // for example, going from 7 to 9 gives -2.
            int delta=previousVolume-currentVolume;

            Log.e("Delta", "nich : "+delta);
            Log.e("Action", "nich : "+action);
            // Only "VOLUME_UP" and "VOLUME_DOWN" react; with an empty or any other action, volume
            // changes are ignored.
            switch (action){
                case "VOLUME_UP":
                    // Anything but a rise, including an unchanged level, fails the volume test and
                    // leaves action at "VOLUME_UP", so the next change is judged against the same
                    // baseline.
                    if(delta<0)
                    {
                        // Volume went up: move on to the volume-down test
                        action = "VOLUME_DOWN";
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Down");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // "galaxy note" is tested before "fold", so a brand name
                                // containing both takes the Spen path. Matching runs on the
                                // lowercased name.
                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                    skipTestClickedSpen();
                                } else if(SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                    skipTestClickedFold();
                                } else {
                                    skipTestClicked();
                                }
                            }
                        });
                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_down)
                                .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                .into(ivImage);
                        // The baseline moves only after a rise, so the down step measures from the
                        // raised level.
                        previousVolume = currentVolume;
                        // The action button is re-enabled only when its label already reads
                        // "SELANJUTNYA".
                        if (btAction.getText().toString().equals("SELANJUTNYA")) {
                            btAction.setEnabled(true);
                        }
                    }else{
                        Log.e("VOLUME_LAGI", "masuk1");
                        SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                        changeImageView(false);
                        btn_ulangi7.setVisibility(View.VISIBLE);
                    }
                    break;
                case "VOLUME_DOWN":
                    llMessage.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    // Cleared before the result is known, so once this step runs, any later volume
                    // change matches no case and is ignored.
                    action = "";
                    // Only a drop below the baseline passes. The baseline is updated in both
                    // branches.
                    if(delta>0)
                    {
                        SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
                        changeImageView(true);
                        previousVolume = currentVolume;
                        btn_ulangi7.setVisibility(View.GONE);
                    }else{
                        Log.e("VOLUME_LAGI", "masuk2");
                        SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                        changeImageView(false);
                        previousVolume = currentVolume;
                        btn_ulangi7.setVisibility(View.VISIBLE);
                    }
                    // Same step number as btn_ulangi7, the retry button shown or hidden by this
                    // test.
                    position =7;
                    // Unless only re-running this test, continue with the power button test
                    if (!is_rechecking) {
                        // The power button prompt appears delay milliseconds later (1000 by
                        // default), after the volume result has been shown.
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
                                btnLewati.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                            skipTestClickedSpen();
                                        } else if(SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                            skipTestClickedFold();
                                        } else {
                                            skipTestClicked();
                                        }
                                    }
                                });
                                llImage.setVisibility(View.VISIBLE);
                                OnOff.checking(mActivity);
                                Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);
                            }
                        }, delay);
                    }
                    break;

            }

        }
    }

}
