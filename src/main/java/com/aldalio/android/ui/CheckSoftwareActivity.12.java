package com.aldalio.android.ui;

import android.content.Intent;
import android.content.res.Resources;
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

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;

    private String action = "";
    SettingsContentObserver settingsContentObserver;

    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.btn_skip)
    Button btnSkip;

    int position = 0;
    /**
     * When true, a skip only records the failure of the rechecked step and never moves position
     * forward.
     */
    boolean is_rechecking = false;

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
    /**
     * Milliseconds between hiding one step and showing the next.
     */
    int delay = 1000;

    /**
     * Skip handler for the fold flow: records the current step (position 4 to 8) as failed, shows
     * its retry button and, unless rechecking, advances position and posts the next step's UI
     * after delay. On recheck it only records the result and returns without scheduling anything.
     */
    private void skipTestClickedFold() {

        if (preventingDoubleClick()) return;
        Log.i("TAGG", "skip click fold: on pos > " + position);
        // Hidden on every call so the camera image never lingers past the camera step.
        llImageCam.setVisibility(View.GONE);
        if (position == 4) { // BIOMETRIC >>
            Log.e("false", "FOLD_BELUM1");
            SharedPreferencesProvider.getInstance().set_pref_biometric(mActivity, false);
            SharedPreferencesProvider.getInstance().set_pref_biometric2(mActivity, "2");
            changeImageView(false);
            btn_ulangi5.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                // Position moves before the posted runnable runs, so a skip pressed on the next
                // step's screen acts on the new step, not this one.
                position = 5;
                // The no-argument Handler posts to the calling thread's looper, here the UI
                // thread, so the runnable may touch views directly.
                new Handler().postDelayed(() -> {
                    Log.e("ini", "KEMBALI6");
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
                        public void onClick(View v) {
                            // "galaxy note" is tested before "fold", so a brand name containing
                            // both takes the Spen path. The name is lower-cased first, so the
                            // match ignores case.
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                skipTestClickedSpen();
                                return;
                            }
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                skipTestClickedFold();
                                return;
                            }
                            skipTestClicked();

                        }
                    });

                    llImage.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_back)
                            .into(ivImage);

                }, delay);
                // Returning here skips the final SELANJUTNYA branch while a next step is still
                // pending.
                return;
            }

        } else if (position == 5) { // BACK_BUTTON >>
            Log.e("false", "KEMBALI");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
            changeImageView(false);
            btn_ulangi6.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = 6;
                new Handler().postDelayed(() -> {
                    Log.e("ini", "VOLUME7");
                    action = "VOLUME_UP";
                    // A new observer is made on each pass through this step. It watches
                    // Settings.System and its descendant URIs.
                    settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
                    getApplicationContext().getContentResolver().registerContentObserver(
                            Settings.System.CONTENT_URI,
                            true,
                            settingsContentObserver
                    );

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
                        public void onClick(View v) {
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                skipTestClickedSpen();
                                return;
                            }
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                skipTestClickedFold();
                                return;
                            }
                            skipTestClicked();

                        }
                    });


                    // Width is half the display width, e.g. 540 px on a 1080 px wide display.
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_volume_up)
                            .apply(new RequestOptions()
                                    .override(Utils.getDisplayWidth(mActivity) / 2, 0))
                            .into(ivImage);


                }, delay);
                return;
            }
        } else if (position == 6) { // VOLUME >>
            Log.e("false", "VOLUME");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            // Only this branch clears action before moving on. After the biometric and back skips,
            // the next step sets action itself, but the power step that follows this one never
            // does.
            action = "";
            SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
            changeImageView(false);
            btn_ulangi7.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = 7;
                new Handler().postDelayed(() -> {
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);

                    tvTitleMessage.setText("Tekan Tombol ON/OFF");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                skipTestClickedSpen();
                                return;
                            }
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                skipTestClickedFold();
                                return;
                            }
                            skipTestClicked();

                        }
                    });

                    llImage.setVisibility(View.VISIBLE);
                    OnOff.checking(mActivity);
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_power)
                            .into(ivImage);

                }, delay);
                return;
            }
        } else if (position == 7) {// POWER_BUTTON2 >>
            Log.e("false", "POWER_BUTTON2");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            SharedPreferencesProvider.getInstance().set_pref_status_tombol_mati(mActivity, false);
            changeImageView(false);
            btn_ulangi8.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = 8;
                new Handler().postDelayed(() -> {
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Test Kamera");
                    tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                    btnLewati.setText("Ambil Foto");
                    llImageCam.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.VISIBLE);
                    // btnSkip calls this method while position is 8, so it records the camera as
                    // failed.
                    btnSkip.setOnClickListener(view -> skipTestClickedFold());
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_camera)
                            .into(ivImageCam);
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener branches on the button label. Any label other than
                            // "Ambil Foto" just hides the message and image.
                            if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")) {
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

                }, delay);
                return;
            }
        } else if (position == 8) { // CAMERA >>
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            llImageCam.setVisibility(View.GONE);
            btnSkip.setVisibility(View.GONE);
            SharedPreferencesProvider.getInstance().set_pref_camera(mActivity, false);
            changeImageView(false);
            btn_ulangi9.setVisibility(View.VISIBLE);

            if (!is_rechecking) {
                position = 9;
                new Handler().postDelayed(() -> {
                    Log.i("TAGG", "CHECK FOLD");
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Test Screen Pertama");
                    tvTitleMessage2.setText("Silahkan test layar pertama");
                    btnLewati.setText("Cek Screen");
                    llImage.setVisibility(View.VISIBLE);
                    ivImage.setImageResource(R.drawable.bg_swipe);

                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resources.getSystem() reports the system display metrics, saved as
                            // the first screen width before ScreenCheckActivity starts with
                            // screen_tipe true.
                            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                            SharedPreferencesProvider.getInstance().set_pref_first_screen_width(mActivity, width);
                            startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        }
                    });

                }, delay);
                return;
            }
        } else if (position == 11) { // SELESAI
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
            return;
        } else if (btAction.getText().toString().equals("SELANJUTNYA")) {
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            btAction.setEnabled(true);
            enabelRecheckingBtnFold();
            initCheckingImageFold();
        }


    }
}
