package com.aldalio.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.OnOff;
import com.aldalio.android.Utils.check_tools.SimCard;
import com.aldalio.android.Utils.check_tools.StrengthSignal;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Retry handlers for the individual device checks. Each one waits `delay` ms on the main thread
 * before showing its prompt. Results for the optional check go out as CheckContinueListener events
 * on the default EventBus.
 */
public class CheckSoftwareActivity extends ActivityFramework {
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.llImage)
    LinearLayout llImage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.llSelular)
    LinearLayout llSelular;
    @BindView(R.id.llMessageSpen)
    LinearLayout llMessageSpen;
    @BindView(R.id.btnSpenYa)
    Button btnSpenYa;
    @BindView(R.id.btnSpenTdk)
    Button btnSpenTdk;
    @BindView(R.id.llImageSpen)
    LinearLayout llImageSpen;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.btn_ulangi7)
    Button btn_ulangi7;

    @OnClick(R.id.btn_ulangi7)
    public void btn_ulangi_VOLUME(){
        if (preventingDoubleClick()){
            return;
        }
        // Every retry handler acts only while btAction reads "SELANJUTNYA". The label is put back
        // right after the runnable is posted, not when it runs, so during the delay the gate is
        // open again and a second retry can queue another runnable.
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
            // Only the volume retry hides its own retry button, so it cannot be tapped again while
            // the check is shown.
            btn_ulangi7.setVisibility(View.GONE);
            // Volume sets position before posting, while power and camera set it inside their
            // runnables. Volume's value therefore changes even if the activity is gone before the
            // runnable runs.
            position = 6;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", "VOLUME2");
                    // action records which button the volume check now expects.
                    action = "VOLUME_UP";

                    llMessage.setVisibility(View.VISIBLE);
                    llImage.setVisibility(View.VISIBLE);

                    tvTitleMessage.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);

                    tvTitleMessage.setText("Tekan Tombol Volume Up");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\n" +
                            "dengan baik");
                    btnLewati.setText("Lewati");

                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "galaxy note" is tested before "fold", so a brand name containing
                            // both takes the S Pen skip path. The same order is repeated in every
                            // skip listener and in btn_ulangi_OPTIONAL, and they have to stay in
                            // step.
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                skipTestClickedSpen();
                            } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                skipTestClickedFold();

                            } else {
                                skipTestClicked();
                            }
                        }
                    });

                    // The image is scaled to half the display width, for example 540 px on a 1080
                    // px wide screen.
                    Glide.with((Activity) mActivity)
                            .load(R.drawable.bg_volume_up)
                            .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                            .into(ivImage);
                }
            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        // This runs whenever the double-click guard lets the call through, even if the label gate
        // rejected the retry.
        llDataMessage.removeAllViews();
    }

    @OnClick(R.id.btn_ulangi8)
    public void btn_ulangi_POWERBUTTON(){
        if (preventingDoubleClick()){
            return;
        }
        // Unlike the other retries, this flag is set before the label gate, so it is set even when
        // the retry is ignored.
        is_rechecking = true;
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    position = 7;
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol ON/OFF");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\n" +
                            "dengan baik");
                    btnLewati.setText("Lewati");
                    llImage.setVisibility(View.VISIBLE);
                    // OnOff.checking is started after the prompt is made visible, so the
                    // instruction is already on screen when the check begins.
                    OnOff.checking(mActivity);
                    Glide.with((Activity) mActivity)
                            .load(R.drawable.bg_power)
                            .into(ivImage);
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                skipTestClickedSpen();
                            } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                skipTestClickedFold();

                            } else {
                                skipTestClicked();
                            }
                        }
                    });
                }
            }, delay);
            btAction.setText("SELANJUTNYA");
            // Only the power retry re-enables btAction here.
            btAction.setEnabled(true);
        }
        llDataMessage.removeAllViews();
    }
    @OnClick(R.id.btn_ulangi9)
    public void btn_ulangi_CAMERA(){
        if (preventingDoubleClick()){
            return;
        }
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    position = 8;
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Test Kamera");
                    tvTitleMessage2.setText("Silahkan ambil gambar dengan\n" +
                            "kamera depan dan belakang");
                    // On the camera check btnLewati is relabelled and launches the camera instead
                    // of skipping, so skipping moves to btnSkip below.
                    btnLewati.setText("Ambil Foto");
                    llImageCam.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.VISIBLE);
                    btnSkip.setOnClickListener(view -> {
                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                            skipTestClickedSpen();
                        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                            skipTestClickedFold();

                        } else{
                            skipTestClicked();
                        }
                    });
                    Glide.with((Activity) mActivity)
                            .load(R.drawable.bg_camera)
                            .into(ivImageCam);
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The biometric pref is cleared before the camera starts, so this flow
                            // does not run as a biometric check.
                            SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, false);
                            Intent intent = new Intent( mActivity, CameraActivity.class )
                                    .putExtra("type", "BACK");
                            startActivity(intent);
                        }
                    });

                }
            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }
    @OnClick(R.id.btn_ulangi0)
    public void btn_ulangi_TOUCH_SCREEN(){
        if (preventingDoubleClick()){
            return;
        }
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", "LAYAR");
                    // This flag is set only once the delayed runnable runs, not when the button is
                    // tapped.
                    is_rechecking = true;
                    if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                        // on fold devices the current screen width tells which screen is in use
                        if (SharedPreferencesProvider.getInstance().get_pref_first_screen_width(
                                mActivity) == Resources.getSystem().getDisplayMetrics().widthPixels){
                            Intent intent = new Intent(mActivity, ScreenCheckActivity.class)
                                    .putExtra("screen_tipe", true);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CheckSoftwareActivity.this, "Mohon Pindah Layar", Toast.LENGTH_SHORT).show();
                            // A wrong screen on a fold device sends the user back to this retry
                            // button instead of running the check.
                            btn_ulangi10.setVisibility(View.VISIBLE);
                            enabelRecheckingBtn();
                        }
                    } else {
                        Intent intent = new Intent(mActivity, ScreenCheckActivity.class)
                                .putExtra("screen_tipe", true);
                        startActivity(intent);
                    }
                }
            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }
    @BindView(R.id.btn_ulangi10)
    Button btn_ulangi10;
    @BindView(R.id.btn_ulangi11)
    Button btn_ulangi11;
    @OnClick(R.id.btn_ulangi11)
    public void btn_ulangi_OPTIONAL(){
        if (preventingDoubleClick()){
            return;
        }
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
            // The brand name picks one of three optional checks: S Pen, the second fold screen, or
            // SIM and signal.
            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ulang", "S-PEN");
                        llMessageSpen.setVisibility(View.VISIBLE);
                        llImageSpen.setVisibility(View.VISIBLE);
                        btnSpenYa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("ini", "S-PEN");
                                // Choosing to test launches CheckSpen and hides the prompt. This
                                // branch posts no result here.
                                startActivity(new Intent(mActivity, CheckSpen.class));
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);
                            }
                        });

                        btnSpenTdk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the case where both S Pen prefs are true counts as a pass.
                                // The other three combinations all store false and post flag 11
                                // with false. A pref holding any other stored combination reaches
                                // none of these branches.
                                if (SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) == false && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity) == false) {
                                    Log.e("MASUK", "gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckContinueListener(11, false));
                                } else if (SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) == true && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity) == false) {
                                    Log.e("MASUK", "gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckContinueListener(11, false));
                                } else if (SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) == false && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity) == true) {
                                    Log.e("MASUK", "gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckContinueListener(11, false));
                                } else if (SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) == true && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity) == true) {
                                    Log.e("MASUK", "berhasil");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, true);
                                    EventBus.getDefault().post(new CheckContinueListener(11, true));
                                }
                                // The retry button is shown again after any answer, so the S Pen
                                // check can be repeated.
                                btn_ulangi11.setVisibility(View.VISIBLE);
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);
                            }
                        });
                    }
                }, delay);
                btAction.setText("SELANJUTNYA");
            }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ulang", "LAYAR");
                        // This is the reverse of the width test in btn_ulangi_TOUCH_SCREEN. A
                        // width that differs from the stored first-screen width runs the check
                        // with screen_tipe false. A matching width shows the toast and offers
                        // btn_ulangi11 again instead.
                        if (SharedPreferencesProvider.getInstance().get_pref_first_screen_width(
                                mActivity) != Resources.getSystem().getDisplayMetrics().widthPixels){
                            Intent intent = new Intent(mActivity, ScreenCheckActivity.class)
                                    .putExtra("screen_tipe", false);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CheckSoftwareActivity.this, "Mohon Pindah Layar", Toast.LENGTH_SHORT).show();
                            btn_ulangi11.setVisibility(View.VISIBLE);
                            enabelRecheckingBtnFold();
                        }
                    }
                }, delay);
                btAction.setText("SELANJUTNYA");
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check passes only when a SIM is present and a signal is measured. A
                        // SIM without signal shows llSelular and posts no event, so flag 11 stays
                        // unresolved until the user retries or skips.
                        if (SimCard.checking(mActivity)) {
                            if (StrengthSignal.checking(mActivity)) {
                                SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                                llSelular.setVisibility(View.GONE);
                                llMessage.setVisibility(View.GONE);
                                llImageSim.setVisibility(View.GONE);
                                EventBus.getDefault().post(new CheckContinueListener(11, true));
                            } else {
                                llSelular.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llMessageSim.setVisibility(View.VISIBLE);
                            llImageSim.setVisibility(View.VISIBLE);
                            tvTitleMessageSim.setVisibility(View.VISIBLE);
                            btnLewatiSim.setVisibility(View.VISIBLE);
                            tvTitleMessageSim2.setVisibility(View.VISIBLE);
                            tvTitleMessageSim.setText("Masukkan Kartu SIM");
                            tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                            btnUlangiSim.setText("Ulangi");
                            btnLewatiSim.setText("Lewati");

                            btnUlangiSim.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // If the SIM is still missing, this tap does nothing and the
                                    // SIM prompt stays up. Only a SIM with signal, or the skip
                                    // button, posts flag 11.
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
                                            EventBus.getDefault().post(new CheckContinueListener(11, true));
                                        } else {
                                            llSelular.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                            btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Skipping records the SIM as absent and posts flag 11 as
                                    // failed, so a skip counts as a failed check.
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
                                    EventBus.getDefault().post(new CheckContinueListener(11, false));
                                }
                            });
                            // This load uses the application context, so it follows the
                            // application's lifecycle, while the other images are tied to the
                            // activity.
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.bg_sim_card)
                                    .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                    .into(ivImageSim);
                        }
                    }
                }, delay);
                btAction.setText("SELANJUTNYA");
            }
        }
        llDataMessage.removeAllViews();
    }
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    /**
     * Milliseconds that every retry waits before its UI appears.
     */
    int delay = 1000;
    /**
     * Set to 6, 7 or 8 by the volume, power and camera retries.
     */
    int position = 0;
    boolean is_rechecking = false;
    private String action = "";
    /**
     * EventBus event reporting a check result. flag identifies the check; every branch here posts
     * 11. boll is true on pass and false on fail or skip.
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
