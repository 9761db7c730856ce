package com.aldalio.android.ui;

import android.app.Activity;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.Battery;
import com.aldalio.android.Utils.check_tools.CPU;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.Utils.check_tools.Root;
import com.aldalio.android.Utils.check_tools.SimCard;
import com.aldalio.android.Utils.check_tools.StrengthSignal;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

import org.greenrobot.eventbus.EventBus;

public class CheckSoftwareActivity extends ActivityFramework {

    @BindView(R.id.btActionNo)
    Button btActionNo;
    @BindView(R.id.btActionYes)
    Button btActionYes;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btnSelular)
    Button btnSelular;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.llSelular)
    LinearLayout llSelular;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;

    FingerprintManagerCompat managerCompat;
    @BindView(R.id.btn_ulangi1)
    Button btn_ulangi1;

    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;

    @BindView(R.id.btn_ulangi3)
    Button btn_ulangi3;

    @BindView(R.id.btn_ulangi4)
    Button btn_ulangi4;

    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;

    @BindView(R.id.btnLewati)
    Button btnLewati;

    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.llLayarkedua)
    LinearLayout llLayarkedua;


    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    @BindView(R.id.btn_ulangi11)
    Button btn_ulangi11;

    /**
     * Milliseconds passed to every postDelayed in this screen, here one second.
     */
    int delay = 1000;
    /**
     * The step codes used here are 0 CPU, 1 hardisk, 2 battery, 3 root, 4 biometric, 5 back button
     * and 11 SIM.
     */
    int position = 0;
    private String action = "";

    /**
     * This flag becomes true after a biometric or back-button retry and is never reset to false
     * here.
     */
    boolean is_rechecking=false;

    @OnClick(R.id.btnSelular)
    public void btnSelular() {

        // The choice is hidden at once, so it cannot be tapped again during the delay. It is shown
        // again at the weak-signal branch.
        llSelular.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SimCard.checking(mActivity)) {

                    if (StrengthSignal.checking(mActivity)) {

                        SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);

                        llSelular.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        llImageSim.setVisibility(View.GONE);

                        // The brand name is lowercased, so "Galaxy Note 10" and "Z Fold" both
                        // match. Either match posts step 12, and every other brand posts step 11.
                        // This same three-way split is repeated in every place that finishes the
                        // SIM step.
                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                            EventBus.getDefault().post(new CheckContinueListener(12, true));

                        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {

                            EventBus.getDefault().post(new CheckContinueListener(12, true));

                        } else
                         EventBus.getDefault().post(new CheckContinueListener(11, true));

                    } else {
                        llSelular.setVisibility(View.VISIBLE);
                    }

                } else {

                    // With no SIM detected, the insert-SIM prompt with retry and skip is shown
                    // instead of advancing.
                    llMessageSim.setVisibility(View.VISIBLE);
                    llImageSim.setVisibility(View.VISIBLE);
                    tvTitleMessageSim.setVisibility(View.VISIBLE);
                    btnLewatiSim.setVisibility(View.VISIBLE);
                    tvTitleMessageSim2.setVisibility(View.VISIBLE);
                    tvTitleMessageSim.setText("Masukkan Kartu SIM");
                    tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");

                    btnUlangiSim.setText("Ulangi");
                    btnLewatiSim.setText("Lewati");

                    // The listener is replaced each time the prompt is shown, so only one retry
                    // handler is active.
                    btnUlangiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The retry re-runs both checks. If there is still no SIM, nothing
                            // changes and the prompt stays visible for another tap.
                            if (SimCard.checking(mActivity)) {

                                // A SIM with a weak signal brings back the cellular choice instead
                                // of finishing the step.
                                if (StrengthSignal.checking(mActivity)) {
                                    // tes kartu sim
                                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                                    llMessageSim.setVisibility(View.GONE);
                                    llImageSim.setVisibility(View.GONE);
                                    tvTitleMessageSim.setVisibility(View.GONE);
                                    btnLewatiSim.setVisibility(View.GONE);
                                    tvTitleMessageSim2.setVisibility(View.GONE);

                                    llSelular.setVisibility(View.GONE);
                                    llMessage.setVisibility(View.GONE);
                                    llImage.setVisibility(View.GONE);

                                    if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                        EventBus.getDefault().post(new CheckContinueListener(12, true));

                                    } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                        EventBus.getDefault().post(new CheckContinueListener(12, true));

                                    } else
                                        EventBus.getDefault().post(new CheckContinueListener(11, true));

                                } else {
                                    llSelular.setVisibility(View.VISIBLE);
                                }

                            }

                        }

                    });

                    // Skipping records the SIM status as false and still advances, posting false
                    // as the result.
                    btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                            llMessageSim.setVisibility(View.GONE);
                            llImageSim.setVisibility(View.GONE);
                            tvTitleMessageSim.setVisibility(View.GONE);
                            btnLewatiSim.setVisibility(View.GONE);
                            tvTitleMessageSim2.setVisibility(View.GONE);

                            llSelular.setVisibility(View.GONE);
                            llMessage.setVisibility(View.GONE);
                            llImage.setVisibility(View.GONE);


                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                EventBus.getDefault().post(new CheckContinueListener(12, false));

                            } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                EventBus.getDefault().post(new CheckContinueListener(12, false));

                            } else
                                EventBus.getDefault().post(new CheckContinueListener(11, false));
                      }
                    });

                    // The image width is half the display width, for example 1080 pixels becomes
                    // 540.
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_sim_card)
                            .apply(new RequestOptions()
                                    .override(Utils.getDisplayWidth(mActivity) / 2, 0)
                            )
                            .into(ivImageSim);

                }
            }
        }, delay);

    }

    /**
     * Declining cellular records the SIM status as false without running any SIM check, then
     * advances to the same step number the brand rule picks.
     */
    @OnClick(R.id.btnSelularNo)
    public void btnSelularNo() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llSelular.setVisibility(View.GONE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);

                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {

                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);

                    EventBus.getDefault().post(new CheckContinueListener(12, false));

                } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                    EventBus.getDefault().post(new CheckContinueListener(12, false));

                } else {
                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity,false);
                    EventBus.getDefault().post(new CheckContinueListener(11, false));

                }
            }
        }, delay);

    }


    @OnClick(R.id.btActionYes)
    public void btActionYes() {
        // The stored first-screen width is compared with the current display width. If they are
        // equal, the user is still on the same screen and only gets a toast. For example, stored
        // 1080 and current 1080 means no switch, while stored 1080 and current 2208 opens
        // ScreenCheckActivity.
        if (SharedPreferencesProvider.getInstance().get_pref_first_screen_width(mActivity) == Resources.getSystem().getDisplayMetrics().widthPixels) {
            Toast.makeText(this, "Mohon Pindah Layar", Toast.LENGTH_SHORT).show();

        } else {
            llLayarkedua.setVisibility(View.GONE);
            Intent mapsIntent = new Intent(mActivity, ScreenCheckActivity.class);
            mapsIntent.putExtra("screen_tipe", false);
            startActivity(mapsIntent);
        }
    }

    @OnClick(R.id.btActionNo)
    public void btActionNo() {
        // This marks the second touch screen as failed, shows its retry button and hides the
        // current prompt.
        llLayarkedua.setVisibility(View.GONE);
        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh_kedua(mActivity,false);
        changeImageView(false);
        btn_ulangi11.setVisibility(View.VISIBLE);
        llMessage.setVisibility(View.GONE);
        llImage.setVisibility(View.GONE);
        // is_rechecking is set to true only by the biometric and back-button retries. Once it is
        // set, declining the second screen no longer advances to the SIM step on its own.
        if (!is_rechecking) {
            Log.e("ini", "SIMCARD");
            // Step 11 is the SIM step that is posted after the delay.
            position = 11;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   llMessage.setVisibility(View.GONE);
                   llImage.setVisibility(View.GONE);
                    // The first touch-screen status is also recorded as false before step 11 is
                    // posted.
                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh(mActivity, false);
                    EventBus.getDefault().post(new CheckContinueListener(11, false));

                }
            }, delay);

        }
    }

    /*
     * dalam button action ada pendpengecekkan set position, jika proses pengecekkan true maka, image view yang selanjutnya muncul
     * */

    @OnClick(R.id.btn_ulangi1)
    public void btn_ulangi_CPU() {
        btn_ulangi1.setVisibility(View.GONE);
        // The retry button is hidden before the double-click guard, so a blocked tap still hides
        // it.
        if (preventingDoubleClick()) return;

        // The check runs only while the main action label reads SELANJUTNYA.
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // position is set just before the result is reported.
                    position = 0; // CPU

                    if (CPU.checking(mActivity)) {
                        // next ya

                        changeImageView(true);

                        btn_ulangi1.setVisibility(View.GONE);

                    } else {
                        // next tidak
                        changeImageView(false);

                        btn_ulangi1.setVisibility(View.VISIBLE);

                    }

                }

            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        // The message area is cleared right away, before the delayed check runs.
        llDataMessage.removeAllViews();
    }

    @OnClick(R.id.btn_ulangi2)
    public void btn_ulangi_HARDISK() {
        btn_ulangi2.setVisibility(View.GONE);
        if (preventingDoubleClick()) return;

        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    position = 1; // hardisk

                    if (Hardisk.checking(mActivity)) {
                        // next ya
                        changeImageView(true);
                        btn_ulangi2.setVisibility(View.GONE);
                    } else {
                        // next tidak
                        changeImageView(false);
                        btn_ulangi2.setVisibility(View.VISIBLE);
                    }

                }

            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    @OnClick(R.id.btn_ulangi3)
    public void btn_ulangi_BATERY() {
        btn_ulangi3.setVisibility(View.GONE);
        if (preventingDoubleClick()) return;

        // Here position is set before the guard and before the delay, unlike the other retries,
        // which set it inside the delayed runnable.
        position = 2; // battary

        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The result is not read here. Unlike the other retries, this one never calls
                    // changeImageView or shows btn_ulangi3 again.
                    Battery.checking(mActivity);
                }

            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    @OnClick(R.id.btn_ulangi4)
    public void btn_ulangi_ROOT() {
        btn_ulangi4.setVisibility(View.GONE);

        if (preventingDoubleClick()) return;

        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    position = 3; // ROOTTING
                    if (Root.isRooted(mActivity)) {
                        // next ya

                        changeImageView(true);
                        btn_ulangi4.setVisibility(View.GONE);

                    } else {
                        // next tidak
                        changeImageView(false);

                        btn_ulangi4.setVisibility(View.VISIBLE);
                    }
                }

            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    @OnClick(R.id.btn_ulangi5)
    public void btn_ulangi_BIOMETRIC() {
        if (preventingDoubleClick()) return;
        // is_rechecking and position are set before the delay, so they change even if no dialog
        // follows.
        if (btAction.getText().toString().equals("SELANJUTNYA") ) {

            btAction.setText("DALAM PENGECEKKAN");

            is_rechecking = true;
            position = 4;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", "BIOMETRIC3");
                    // A new FingerprintManagerCompat is created on every run.
                    managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                    // The fingerprint dialog opens only when hardware is detected and at least one
                    // fingerprint is enrolled. Every other case returns without a dialog or a
                    // result.
                    if (!managerCompat.isHardwareDetected() || !managerCompat.hasEnrolledFingerprints()) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(FINGERPRINT_SERVICE);
                            try {
                                // On API 23 and later, a toast appears only when hardware exists
                                // but nothing is enrolled. A null system FingerprintManager ends
                                // in the catch, with no toast.
                                if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {
                                    Toast.makeText(getApplicationContext(), "Fingerprint belum di daftarkan", Toast.LENGTH_SHORT).show();
                                }
                            } catch (NullPointerException ex) {
                                //donothing

                            }
                            return;
                        }
                        return;
                    }

                    showFingerPrintDialog();

                }

            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    @OnClick(R.id.btn_ulangi6)
    public void btn_ulangi_BACKBUTTON() {

        if (preventingDoubleClick()) return;

        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    position = 5; // BACKBUTTON

                    // action is set to BACK while the back-button prompt is shown.
                    action = "BACK";
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol Kembali");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");

                    // Skipping the back-button test routes by brand name, using the same "galaxy
                    // note" and "fold" rule as the SIM step.
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("false", "onClick: ");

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
                    // mActivity is cast to Activity for Glide, so it must be an Activity instance.
                    Glide.with((Activity) mActivity)
                            .load(R.drawable.bg_back)
                            .into(ivImage);

                }
            }, delay);

            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    /**
     * EventBus payload where flag is the step number (11 or 12 as posted here) and boll is that
     * step's result.
     */
    public static class CheckContinueListener {
        int flag;
        boolean boll;

        public CheckContinueListener(int flag, boolean boll) {
            this.flag = flag;
            this.boll = boll;
        }

    }

}
