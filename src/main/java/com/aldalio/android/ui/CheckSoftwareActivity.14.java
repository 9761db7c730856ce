package com.aldalio.android.ui;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckSoftwareActivity extends ActivityFramework{
    @BindView(R.id.btAction)
    Button btAction;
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
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.llImageGagal)
    LinearLayout llImageGagal;
    @BindView(R.id.btTetapLanjut)
    Button btTetapLanjut;
    @BindView(R.id.llMessageGagal)
    LinearLayout llMessageGagal;
    @BindView(R.id.llGagal)
    LinearLayout llGagal;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitleMessageGagal2)
    TextView tvTitleMessageGagal2;
    @BindView(R.id.tvTitleMessageGagal)
    TextView tvTitleMessageGagal;

    int flag = 0;

    ArrayList<ImageView> AlImageView;

    private String action = "";

    long mLastClickTime = 0;

    public static class OpenCameraListener {
        String flag;

        public OpenCameraListener(String flag) {
            this.flag = flag;
        }
    }


    /**
     * Counts how many of the twelve stored check results passed and redraws each row's icon. Slot
     * 11 here is the second touch-screen result, which is what sets this variant apart from
     * initCheckingImageSpen.
     */
    private void initCheckingImageFold(){
        flag = 0;
        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance();
//        cpu
        if (preferences.get_pref_status_cpu(mActivity)) {
            String cpu_model = "cpu_model : " + preferences.get_pref_text_cpu_model(mActivity) + "\n";
            String cpu_cores = "cpu_cores : " + preferences.get_pref_text_cpu_cores(mActivity) + "\n";
            String cpu_name = "cpu_name : " + preferences.get_pref_text_cpu_name(mActivity) + "\n";
            String cpu_frequency = "cpu_frequency : " + preferences.get_pref_text_cpu_frequency(mActivity) + "\n";
            changeImageViewUlang(true,1);
            flag++;
        } else {
            changeImageViewUlang(false,1);
        }
//        harddisk
        if (preferences.get_pref_status_harddisk(mActivity)) {
            String harddisk_usage = "harddisk_usage : " + preferences.get_pref_text_harddisk_usage(mActivity) + "\n";
            String harddisk_remaning = "harddisk_remaning : " + preferences.get_pref_text_harddisk_remaning(mActivity) + "\n";
            String harddisk_write_speed = "harddisk_write_speed : " + preferences.get_pref_text_harddisk_write_speed(mActivity) + "\n";
            String harddisk_read_speed = "harddisk_read_speed : " + preferences.get_pref_text_harddisk_read_speed(mActivity) + "\n";
            changeImageViewUlang(true,2);
            flag++;
        } else {
            changeImageViewUlang(false,2);
        }
//            kondisi_baterai
        if (preferences.get_pref_status_kondisi_baterai(mActivity)) {
            String kondisi_baterai_temperature = "kondisi_baterai_temperature : " + preferences.get_pref_text_kondisi_baterai_temperature(mActivity) + "\n";
            String kondisi_baterai_voltage = "kondisi_baterai_voltage : " + preferences.get_pref_text_kondisi_baterai_voltage(mActivity) + "\n";
            String kondisi_baterai_technology = "kondisi_baterai_technology : " + preferences.get_pref_text_kondisi_baterai_technology(mActivity) + "\n";
            String kondisi_baterai_status = "kondisi_baterai_status : " + preferences.get_pref_text_kondisi_baterai_status(mActivity) + "\n";
            changeImageViewUlang(true,3);
            flag++;
        } else {
            changeImageViewUlang(false,3);
        }
//            tes_root
        if (preferences.get_pref_status_tes_root(mActivity)) {
            changeImageViewUlang(true,4);
            flag++;
        } else {
            changeImageViewUlang(false,4);
        }
//            biometric_status
        if (preferences.get_pref_biometric(mActivity)) {
            changeImageViewUlang(true,5);
            flag++;
        } else {
            changeImageViewUlang(false,5);
        }

        if (preferences.get_pref_status_tombol_kembali(mActivity)) {
            changeImageViewUlang(true,6);
            flag++;
        } else {
            changeImageViewUlang(false,6);
        }

        if (preferences.get_pref_status_tombol_volume(mActivity)) {
            changeImageViewUlang(true,7);
            flag++;
        } else {
            changeImageViewUlang(false,7);
        }

        if (preferences.get_pref_status_tombol_mati(mActivity)) {
            changeImageViewUlang(true,8);
            flag++;
        } else {
            changeImageViewUlang(false,8);
        }

        if (preferences.get_pref_camera(mActivity)) {
            changeImageViewUlang(true,9);
            flag++;
        } else {
            changeImageViewUlang(false,9);
        }

        if (preferences.get_pref_status_layar_sentuh(mActivity)) {
            changeImageViewUlang(true,10);
            flag++;
        } else {
            changeImageViewUlang(false,10);
        }

        if (preferences.get_pref_status_layar_sentuh_kedua(mActivity)) {
            changeImageViewUlang(true,11);
            flag++;
        } else {
            changeImageViewUlang(false,11);
        }

        if (preferences.get_pref_status_sim_card(mActivity)) {
            String status_sim_card = "status_sim_card : " + preferences.get_pref_status_sim_card(mActivity)+"\n";
            changeImageViewUlang(true,12);
            flag++;
        } else {
            changeImageViewUlang(false,12);
        }


        // There are twelve checks, so 11 or 12 passes go straight to "SELANJUTNYA". Ten or fewer
        // passes (two or more failures) show the failure panel instead.
        if (flag < 11){
            llMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal2.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setText("Test Fungsi Gagal");
            tvTitleMessageGagal2.setText("Ada beberapa tes Fungsi Software\nyang Gagal, akan mempengaruhi\nharga Hp Anda");
            llGagal.setVisibility(View.VISIBLE);
            llImageGagal.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_tanda_seru).into(ivImage);
            btTetapLanjut.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            // Choosing to continue saves the data even though checks failed.
            btTetapLanjut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveData();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The one-second click guard only applies once the action button already reads
                    // "SELANJUTNYA". Before that, the first cancel always goes through.
                    if (btAction.getText().toString().equals("SELANJUTNYA")) {
                        if (preventingDoubleClick()) {
                            return;
                        }
                    }
                    llMessageGagal.setVisibility(View.GONE);
                    tvTitleMessageGagal.setVisibility(View.GONE);
                    tvTitleMessageGagal2.setVisibility(View.GONE);
                    llGagal.setVisibility(View.GONE);
                    llImageGagal.setVisibility(View.GONE);
                    btTetapLanjut.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btAction.setText("SELANJUTNYA");
                    // After the failure panel is dismissed, the per-check retry buttons become
                    // usable so failed checks can be run again.
                    enabelRecheckingBtnFold();
                }
            });
        }else{
            btAction.setText("SELANJUTNYA");
        }
    }


    /**
     * Same flow as initCheckingImageFold, except slot 11 takes the S Pen result instead of the
     * second touch-screen result. The pass threshold stays the same.
     */
    private void initCheckingImageSpen(){
        flag =0;
        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance();
//        cpu
        if (preferences.get_pref_status_cpu(mActivity)) {
            String cpu_model = "cpu_model : " + preferences.get_pref_text_cpu_model(mActivity) + "\n";
            String cpu_cores = "cpu_cores : " + preferences.get_pref_text_cpu_cores(mActivity) + "\n";
            String cpu_name = "cpu_name : " + preferences.get_pref_text_cpu_name(mActivity) + "\n";
            String cpu_frequency = "cpu_frequency : " + preferences.get_pref_text_cpu_frequency(mActivity) + "\n";
            changeImageViewUlang(true,1);
            flag++;
        } else {
            changeImageViewUlang(false,1);
        }

        //        harddisk
        if (preferences.get_pref_status_harddisk(mActivity)) {
            String harddisk_usage = "harddisk_usage : " + preferences.get_pref_text_harddisk_usage(mActivity) + "\n";
            String harddisk_remaning = "harddisk_remaning : " + preferences.get_pref_text_harddisk_remaning(mActivity) + "\n";
            String harddisk_write_speed = "harddisk_write_speed : " + preferences.get_pref_text_harddisk_write_speed(mActivity) + "\n";
            String harddisk_read_speed = "harddisk_read_speed : " + preferences.get_pref_text_harddisk_read_speed(mActivity) + "\n";
            changeImageViewUlang(true,2);
            flag++;
        } else {
            changeImageViewUlang(false,2);
        }

        //            kondisi_baterai
        if (preferences.get_pref_status_kondisi_baterai(mActivity)) {
            String kondisi_baterai_temperature = "kondisi_baterai_temperature : " + preferences.get_pref_text_kondisi_baterai_temperature(mActivity) + "\n";
            String kondisi_baterai_voltage = "kondisi_baterai_voltage : " + preferences.get_pref_text_kondisi_baterai_voltage(mActivity) + "\n";
            String kondisi_baterai_technology = "kondisi_baterai_technology : " + preferences.get_pref_text_kondisi_baterai_technology(mActivity) + "\n";
            String kondisi_baterai_status = "kondisi_baterai_status : " + preferences.get_pref_text_kondisi_baterai_status(mActivity) + "\n";
            changeImageViewUlang(true,3);
            flag++;
        } else {
            changeImageViewUlang(false,3);
        }

        //            tes_root
        if (preferences.get_pref_status_tes_root(mActivity)) {
            changeImageViewUlang(true,4);
            flag++;
        } else {
            changeImageViewUlang(false,4);
        }

        //            biometric_status
        if (preferences.get_pref_biometric(mActivity)) {
            changeImageViewUlang(true,5);
            flag++;
        } else {
            changeImageViewUlang(false,5);
        }

        if (preferences.get_pref_status_tombol_kembali(mActivity)) {
            changeImageViewUlang(true,6);
            flag++;
        } else {
            changeImageViewUlang(false,6);
        }

        if (preferences.get_pref_status_tombol_volume(mActivity)) {
            changeImageViewUlang(true,7);
            flag++;
        } else {
            changeImageViewUlang(false,7);
        }

        if (preferences.get_pref_status_tombol_mati(mActivity)) {
            changeImageViewUlang(true,8);
            flag++;
        } else {
            changeImageViewUlang(false,8);
        }

        if (preferences.get_pref_camera(mActivity)) {
            changeImageViewUlang(true,9);
            flag++;
        } else {
            changeImageViewUlang(false,9);
        }

        if (preferences.get_pref_status_layar_sentuh(mActivity)) {
            changeImageViewUlang(true,10);
            flag++;
        } else {
            changeImageViewUlang(false,10);
        }

        if (preferences.get_pref_spen_all_check(mActivity)) {
            changeImageViewUlang(true,11);
            flag++;
        } else {
            changeImageViewUlang(false,11);
        }

        if (preferences.get_pref_status_sim_card(mActivity)) {
            String status_sim_card = "status_sim_card : " + preferences.get_pref_status_sim_card(mActivity)+"\n";
            changeImageViewUlang(true,12);
            flag++;
        } else {
            changeImageViewUlang(false,12);
        }


        // As in the Fold variant, at most one of the twelve checks may fail before the failure
        // panel appears.
        if (flag < 11){
            llMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal2.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setText("Test Fungsi Gagal");
            tvTitleMessageGagal2.setText("Ada beberapa tes Fungsi Software\nyang Gagal, akan mempengaruhi\nharga Hp Anda");
            llGagal.setVisibility(View.VISIBLE);
            llImageGagal.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_tanda_seru).into(ivImage);
            btTetapLanjut.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btTetapLanjut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveData();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btAction.getText().toString().equals("SELANJUTNYA")) {
                        if (preventingDoubleClick()) {
                            return;
                        }
                    }
                    llMessageGagal.setVisibility(View.GONE);
                    tvTitleMessageGagal.setVisibility(View.GONE);
                    tvTitleMessageGagal2.setVisibility(View.GONE);
                    llGagal.setVisibility(View.GONE);
                    llImageGagal.setVisibility(View.GONE);
                    btTetapLanjut.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btAction.setText("SELANJUTNYA");
                    enabelRecheckingBtnSpen();
                }
            });
        }else{
            btAction.setText("SELANJUTNYA");
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        Log.e("ABC", "ini");
        // onStart runs each time the screen becomes visible again. The guard keeps the subscriber
        // from being registered twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("DEF", "ini");
        // Registration lasts until the activity is destroyed, so events are still received while
        // the screen is stopped in the background.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last OpenCameraListener posted before registration
     * is still delivered once this activity registers. ThreadMode.BACKGROUND means a post from the
     * main thread is delivered on a background thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(OpenCameraListener data) {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        // The listener's flag is passed through unchanged as the "type" extra for CameraActivity.
        intent.putExtra("type", data.flag);
        startActivity(intent);
    }

    /**
     * Returns true (ignore the click) when it comes less than 1000 ms after the last accepted
     * click. Only accepted clicks reset the timestamp. With clicks at 0, 600 and 1100 ms, the one
     * at 600 is ignored and the one at 1100 is accepted.
     */
    @Override
    public boolean preventingDoubleClick() {
        boolean status = false;
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            status = true;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }
        return status;
    }


    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit handling only applies when the message layout is hidden and no action is set.
        if (llMessage.getVisibility() == View.GONE)
            if (action.equals("")) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    finish();
                }
                // A first press arms the exit and shows a toast. A second press within 2000 ms
                // finishes the activity.
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
    }

    /**
     * position is the row that changeImageView updates. progress counts results recorded by either
     * changeImageView or changeImageViewUlang.
     */
    int position = 0;
    float progress = 0;

    /**
     * Marks the row at the current position as passed or failed, then advances the progress count.
     */
    public void changeImageView(boolean action) {
        if (action) {
            AlImageView.get(position).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
            if (btAction.getText().toString().equals("SELANJUTNYA")) {
                btAction.setEnabled(true);
            }
        } else {
            AlImageView.get(position).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
            if (btAction.getText().toString().equals("SELANJUTNYA")) {
                btAction.setEnabled(true);
            }
        }

        progress += 1;
        // Percentage of rows done. With 12 rows and progress 3: (12 - 3) / 12 * 100 = 75, and 100
        // - 75 = 25.0.
        String contentProgress = String.format("%.1f", 100 - (((AlImageView.size() - progress) / AlImageView.size()) * 100));
        // String.format follows the default locale and may write a decimal comma ("25,0").
        // Float.parseFloat only accepts a dot.
        String content = contentProgress.replace(",", ".");
        float aslinya = Float.parseFloat(content);
        // While the button reads "DALAM PENGECEKAN...", the retry buttons are left as they are.
        if (!btAction.getText().toString().equals("DALAM PENGECEKAN...")) {
            // "galaxy note" is tested before "fold", so a brand name containing both gets the S
            // Pen layout. The biometric check only matters for brands matching neither.
            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                enabelRecheckingBtnSpen();
            } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                enabelRecheckingBtnFold();
            } else if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                enabelRecheckingBtnNoBio();
            } else {
                enabelRecheckingBtn();
            }
        }
    }

    /**
     * position is 1-based (1 to 12) and maps to AlImageView index position - 1. Position 12
     * therefore needs at least twelve image views in the list.
     */
    public void changeImageViewUlang(boolean action, int position) {
        if (action) {
            AlImageView.get(position-1).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
            if (btAction.getText().toString().equals("SELANJUTNYA")) {
                btAction.setEnabled(true);
            }
        } else {
            AlImageView.get(position - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
            if (btAction.getText().toString().equals("SELANJUTNYA")) {
                btAction.setEnabled(true);
            }
        }

        progress += 1;
        // Picks which set of retry buttons to enable, using the same brand and biometric order as
        // changeImageView.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
            enabelRecheckingBtnSpen();
        } else if(SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
            enabelRecheckingBtnFold();
        }else {
            if (BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) enabelRecheckingBtnNoBio();
            else enabelRecheckingBtn();
        }

    }

    /**
     * Devices without biometric hardware use ten retry rows, so only buttons 1 to 10 are disabled.
     */
    private void disableRecheckingBtnNoBio() {
        Log.i("TAG", "disableRecheckingBtnNoBio: DISABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(false);
        btn_ulangi2.setEnabled(false);
        btn_ulangi3.setEnabled(false);
        btn_ulangi4.setEnabled(false);
        btn_ulangi5.setEnabled(false);
        btn_ulangi6.setEnabled(false);
        btn_ulangi7.setEnabled(false);
        btn_ulangi8.setEnabled(false);
        btn_ulangi9.setEnabled(false);
        btn_ulangi10.setEnabled(false);
    }

    /**
     * The default layout has eleven retry rows.
     */
    private void disableRecheckingBtn() {
        Log.i("TAG", "disableRecheckingBtn: DISABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(false);
        btn_ulangi2.setEnabled(false);
        btn_ulangi3.setEnabled(false);
        btn_ulangi4.setEnabled(false);
        btn_ulangi5.setEnabled(false);
        btn_ulangi6.setEnabled(false);
        btn_ulangi7.setEnabled(false);
        btn_ulangi8.setEnabled(false);
        btn_ulangi9.setEnabled(false);
        btn_ulangi10.setEnabled(false);
        btn_ulangi11.setEnabled(false);
    }

    /**
     * Fold and S Pen layouts use all twelve retry rows.
     */
    private void disableRecheckingBtnFold() {
        Log.i("TAG", "disableRecheckingBtnFold: DISABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(false);
        btn_ulangi2.setEnabled(false);
        btn_ulangi3.setEnabled(false);
        btn_ulangi4.setEnabled(false);
        btn_ulangi5.setEnabled(false);
        btn_ulangi6.setEnabled(false);
        btn_ulangi7.setEnabled(false);
        btn_ulangi8.setEnabled(false);
        btn_ulangi9.setEnabled(false);
        btn_ulangi10.setEnabled(false);
        btn_ulangi11.setEnabled(false);
        btn_ulangi12.setEnabled(false);
    }

    private void disableRecheckingBtnSpen() {
        Log.i("TAG", "disableRecheckingBtnSpen: DISABLE RECHEKING BUTTON");
        btn_ulangi1.setEnabled(false);
        btn_ulangi2.setEnabled(false);
        btn_ulangi3.setEnabled(false);
        btn_ulangi4.setEnabled(false);
        btn_ulangi5.setEnabled(false);
        btn_ulangi6.setEnabled(false);
        btn_ulangi7.setEnabled(false);
        btn_ulangi8.setEnabled(false);
        btn_ulangi9.setEnabled(false);
        btn_ulangi10.setEnabled(false);
        btn_ulangi11.setEnabled(false);
        btn_ulangi12.setEnabled(false);
    }


}
