package com.aldalio.android.ui;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.OnOff;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

public class CheckSoftwareActivity extends ActivityFramework {

    @BindView(R.id.btAction)
    Button btAction;

    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.btn_skip)
    Button btnSkip;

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

    SettingsContentObserver settingsContentObserver;

    private String action = "";
    int delay = 1000;
    int position = 0;
    boolean is_rechecking = false;

    // Marks the current check as failed and, unless rechecking, schedules the next check step.
    private void skipTestClicked() {
        // Every branch below runs only when preventingDoubleClick() returns false.
        if (!preventingDoubleClick()) {
            // The camera preview area is hidden for every step, not just the camera step.
            llImageCam.setVisibility(View.GONE);
            Log.i("TAGG", "skip click normal: on pos > " + position);
            // position tracks the step: 4 biometric, 5 back button, 6 volume up, 7 power button, 8
            // camera, then the screen check is launched with position 9. Each branch stores a
            // failed result, calls changeImageView(false) and shows that step's retry button.
            if (position == 4) {
                Log.e("false", "BIO_BELUM1");
                SharedPreferencesProvider.getInstance().set_pref_biometric(mActivity, false);
                SharedPreferencesProvider.getInstance().set_pref_biometric2(mActivity, "2");
                changeImageView(false);
                btn_ulangi5.setVisibility(View.VISIBLE);
                // While rechecking, only the failed result and the retry button are updated.
                // position stays put and no next prompt is scheduled.
                if (!is_rechecking){
                    // position moves forward before the delay, so a skip pressed during the wait
                    // is handled by the branch for the step whose prompt is about to appear.
                    position = 5;
                    // The Handler is created on the click thread, so the runnable touches the
                    // views on that same thread after delay milliseconds (1000 by default).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini","KEMBALI6");
                            action = "BACK";
                            llMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol Kembali");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            btnLewati.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // "galaxy note" is tested before "fold", so a brand name
                                    // containing both words goes to skipTestClickedSpen().
                                    if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                        skipTestClickedSpen();
                                    } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                        skipTestClickedFold();
                                    } else {
                                        skipTestClicked();
                                    }
                                }
                            });

                            llImage.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
                        }
                    },delay);
                }

            } else if (position == 5){
                Log.e("false", "KEMBALI");
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
                changeImageView(false);
                btn_ulangi6.setVisibility(View.VISIBLE);
                if (!is_rechecking){
                    position = 6;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini","VOLUME7");
                            action = "VOLUME_UP";
                            // A new observer is created and registered each time this step is
                            // reached. It watches Settings.System.CONTENT_URI with descendants
                            // included, so a change to any system setting under that URI notifies
                            // it.
                            settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
                            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                                    settingsContentObserver);

                            llMessage.setVisibility(View.VISIBLE);
                            llImage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol Volume Up");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            btnLewati.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                        skipTestClickedSpen();
                                    } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                        skipTestClickedFold();
                                    } else {
                                        skipTestClicked();
                                    }
                                }
                            });
                            // Width is half the display, e.g. 540 px on a 1080 px wide screen.
                            Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up)
                                    .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity)/2,0)).into(ivImage);
                        }
                    },delay);
                }

            } else if (position == 6){
                Log.e("false", "VOLUME");
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                // Clears the VOLUME_UP action set when this step began.
                action = "";

                SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                changeImageView(false);
                btn_ulangi7.setVisibility(View.VISIBLE);
                if (!is_rechecking){
                    position = 7;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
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
                                    } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                        skipTestClickedFold();
                                    } else {
                                        skipTestClicked();
                                    }
                                }
                            });
                            llImage.setVisibility(View.VISIBLE);
                            // Called after the power prompt is shown and before its image loads.
                            OnOff.checking(mActivity);
                            Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);

                        }
                    },delay);
                }
            }else if (position == 7){
                Log.e("false", "POWER_BUTTON2");
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_mati(mActivity, false);
                changeImageView(false);
                btn_ulangi8.setVisibility(View.VISIBLE);
                if (!is_rechecking){
                    position = 8;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Test Kamera");
                            tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                            // The button label doubles as state. The click handler below opens the
                            // camera only while the text is still "Ambil Foto".
                            btnLewati.setText("Ambil Foto");
                            llImageCam.setVisibility(View.VISIBLE);
                            btnSkip.setVisibility(View.VISIBLE);
                            // Skipping the camera test comes back here with position 8, which
                            // records the camera as failed.
                            btnSkip.setOnClickListener(view -> skipTestClicked());
                            Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
                            btnLewati.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")) {
                                        // The biometric flag is cleared before CameraActivity
                                        // starts.
                                        SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, false);
                                        Intent i = new Intent(mActivity, CameraActivity.class);
                                        // The camera flow starts with the "BACK" type.
                                        i.putExtra("type", "BACK");
                                        startActivity(i);
                                    } else {
                                        // Reached only if the label no longer reads "Ambil Foto".
                                        // It then just hides the prompt views.
                                        llMessage.setVisibility(View.GONE);
                                        tvTitleMessage.setVisibility(View.GONE);
                                        tvTitleMessage2.setVisibility(View.GONE);
                                        llImage.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    },delay);
                }
            } else if (position == 8){
                // Hides the camera prompt views as well as the message views before recording the
                // failure.
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                llImageCam.setVisibility(View.GONE);
                btnSkip.setVisibility(View.GONE);
                SharedPreferencesProvider.getInstance().set_pref_camera(mActivity, false);
                changeImageView(false);
                btn_ulangi9.setVisibility(View.VISIBLE);
                if (!is_rechecking){
                    position = 9;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini","LAYAR5");
                            // The last step in this sequence hands off to ScreenCheckActivity with
                            // screen_tipe set to true.
                            startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        }
                    },delay);
                }

            } else if(position == 11) {
                // Position 11 only re-enables the main button with the "SELANJUTNYA" label. No
                // result is stored.
                btAction.setEnabled(true);
                btAction.setText("SELANJUTNYA");
            } else {
                // Any other position acts only once the main button already reads "SELANJUTNYA":
                // it hides the prompt, enables recheck buttons and redraws the check images.
                if (btAction.getText().toString().equals("SELANJUTNYA")) {
                    llMessage.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    btAction.setEnabled(true);
                    enabelRecheckingBtn();
                    initCheckingImage();
                }
            }
        }
    }
}
