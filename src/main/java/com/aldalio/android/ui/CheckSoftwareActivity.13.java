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

  @BindView(R.id.btAction) Button btAction;
  @BindView(R.id.ivImage) ImageView ivImage;
  @BindView(R.id.ivImageCam) ImageView ivImageCam;
  @BindView(R.id.tvTitleMessage) TextView tvTitleMessage;
  @BindView(R.id.tvTitleMessage2) TextView tvTitleMessage2;
  @BindView(R.id.tvTitleMessageGagal) TextView tvTitleMessageGagal;
  @BindView(R.id.tvTitleMessageGagal2) TextView tvTitleMessageGagal2;
  @BindView(R.id.llMessage) LinearLayout llMessage;
  @BindView(R.id.llMessageGagal) LinearLayout llMessageGagal;
  @BindView(R.id.llImage) LinearLayout llImage;
  @BindView(R.id.llGagal) LinearLayout llGagal;
  @BindView(R.id.llImageGagal) LinearLayout llImageGagal;
  @BindView(R.id.llImageCam) LinearLayout llImageCam;
  @BindView(R.id.btTetapLanjut) Button btTetapLanjut;
  @BindView(R.id.btnCancel) TextView btnCancel;
  @BindView(R.id.btnLewati) Button btnLewati;
  @BindView(R.id.btn_skip) Button btnSkip;
  @BindView(R.id.btn_ulangi5) Button btn_ulangi5;
  @BindView(R.id.btn_ulangi6) Button btn_ulangi6;
  @BindView(R.id.btn_ulangi7) Button btn_ulangi7;
  @BindView(R.id.btn_ulangi8) Button btn_ulangi8;
  @BindView(R.id.btn_ulangi9) Button btn_ulangi9;

  SettingsContentObserver settingsContentObserver;
  private String action = "";
  int delay = 1000;
  int position = 0;
  boolean is_rechecking = false;

  /**
   * Advances the Spen hardware-test sequence when the current step is skipped. Each branch marks
   * the test at `position` as failed and shows its retry button. `position` n maps to result slot
   * n+1: for example, position 4 is slot 5 and btn_ulangi5.
   */
  private void skipTestClickedSpen(){
    // The guard runs before any state changes, so a repeated tap cannot mark one step failed and
    // then skip the next one too.
    if(preventingDoubleClick()) return;
    llImageCam.setVisibility(View.GONE);
    Log.i("TAGG", "skip click spen: on pos > "+position);
    if (position == 4){
      Log.e("false", "BIO_BELUM2");
      SharedPreferencesProvider.getInstance().set_pref_biometric(mActivity, false);
      SharedPreferencesProvider.getInstance().set_pref_biometric2(mActivity, "2");
      changeImageView(false);
      btn_ulangi5.setVisibility(View.VISIBLE);
      // While rechecking, only the single retried test is marked failed. `position` stays put and
      // no next step is scheduled.
      if (!is_rechecking){
        position = 5;
        // The next prompt appears after `delay` ms (1000), so the failed mark shows before the
        // view changes.
        new Handler().postDelayed(new Runnable() {
          public void run() {
            Log.e("ini", "KEMBALI7");
            action = "BACK";
            llMessage.setVisibility(View.VISIBLE);
            tvTitleMessage.setVisibility(View.VISIBLE);
            tvTitleMessage2.setVisibility(View.VISIBLE);
            btnLewati.setVisibility(View.VISIBLE);
            tvTitleMessage.setText("Tekan Tombol Kembali");
            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
            btnLewati.setText("Lewati");
            btnLewati.setOnClickListener(v -> {
              // "galaxy note" is tested before "fold", so a brand name containing both uses the
              // Spen flow.
              if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                skipTestClickedSpen();
              }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                skipTestClickedFold();
              }else {
                skipTestClicked();
              }
            });
            llImage.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
          }
        }, delay);
      }
    }else
    if (position == 5){
      Log.e("false", "KEMBALI");
      llMessage.setVisibility(View.GONE);
      llImage.setVisibility(View.GONE);
      SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
      changeImageView(false);
      btn_ulangi6.setVisibility(View.VISIBLE);
      if (!is_rechecking){
        position = 6;
        new Handler().postDelayed(new Runnable() {
          public void run() {
            Log.e("ini", "VOLUME8");
            action = "VOLUME_UP";
            // A new observer is created and registered every time this step is scheduled. It
            // watches all of Settings.System, including descendant URIs.
            settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
            getApplicationContext().getContentResolver()
                    .registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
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
                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                  skipTestClickedSpen();
                }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                  skipTestClickedFold();
                }else {
                  skipTestClicked();
                }
              }
            });
            // The image is sized to half the display width, e.g. 540 px on a 1080 px display. The
            // height argument is 0.
            Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity)/2, 0)).into(ivImage);
          }
        }, delay);
      }
    }else
    if (position == 6){
      Log.e("false", "VOLUME");
      llMessage.setVisibility(View.GONE);
      llImage.setVisibility(View.GONE);
      // `action` is cleared here; the other skip steps set it rather than clear it.
      action = "";
      SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
      changeImageView(false);
      btn_ulangi7.setVisibility(View.VISIBLE);
      if (!is_rechecking){
        position = 7;
        new Handler().postDelayed(new Runnable() {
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
              public void onClick(View v) {
                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                  skipTestClickedSpen();
                }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                  skipTestClickedFold();
                }else {
                  skipTestClicked();
                }
              }
            });
            llImage.setVisibility(View.VISIBLE);
            // The ON/OFF check starts only once the power-button prompt is shown.
            OnOff.checking(mActivity);
            Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);
          }
        }, delay);
      }
    }else
    if (position == 7){
      Log.e("false", "POWER_BUTTON3");
      llMessage.setVisibility(View.GONE);
      llImage.setVisibility(View.GONE);
      SharedPreferencesProvider.getInstance().set_pref_status_tombol_mati(mActivity, false);
      changeImageView(false);
      btn_ulangi8.setVisibility(View.VISIBLE);
      if (!is_rechecking){
        position = 8;
        new Handler().postDelayed(new Runnable() {
          public void run() {
            llMessage.setVisibility(View.VISIBLE);
            tvTitleMessage.setVisibility(View.VISIBLE);
            tvTitleMessage2.setVisibility(View.VISIBLE);
            btnLewati.setVisibility(View.VISIBLE);
            // In the camera step, `btnLewati` opens the camera and `btnSkip` is the skip path.
            tvTitleMessage.setText("Test Kamera");
            tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
            btnLewati.setText("Ambil Foto");
            btnSkip.setVisibility(View.VISIBLE);
            // The camera skip always re-enters this Spen method, whatever the brand name.
            btnSkip.setOnClickListener(v -> skipTestClickedSpen());
            llImageCam.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
            btnLewati.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The label decides the action. With "Ambil Foto" the camera opens; any other
                // label only hides the prompt.
                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")){
                  // The biometric flag is set to false before the camera opens.
                  SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, false);
                  Intent intent = new Intent(mActivity, CameraActivity.class);
                  intent.putExtra("type", "BACK");
                  startActivity(intent);
                }else {
                  llMessage.setVisibility(View.GONE);
                  tvTitleMessage.setVisibility(View.GONE);
                  tvTitleMessage2.setVisibility(View.GONE);
                  llImage.setVisibility(View.GONE);
                }

              }
            });
          }
        }, delay);
      }
    }else if (position == 8){
      llMessage.setVisibility(View.GONE);
      llImage.setVisibility(View.GONE);
      // Both camera image views are hidden, because this step showed `llImageCam` and `btnSkip`.
      llImageCam.setVisibility(View.GONE);
      btnSkip.setVisibility(View.GONE);
      SharedPreferencesProvider.getInstance().set_pref_camera(mActivity, false);
      changeImageView(false);
      btn_ulangi9.setVisibility(View.VISIBLE);
      if (!is_rechecking){
        position = 9;
        new Handler().postDelayed(new Runnable() {
          public void run() {
            Log.e("ini", "LAYAR5");
            // Skipping the camera test leads into the screen check, flagged with `screen_tipe`
            // true.
            startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
          }
        }, delay);
      }
    }else if (position == 12) {
      btAction.setEnabled(true);
      btAction.setText("SELANJUTNYA");
    }else if (btAction.getText().toString().equals("SELANJUTNYA")){
        llMessage.setVisibility(View.GONE);
        llImage.setVisibility(View.GONE);
        btAction.setEnabled(true);
        enabelRecheckingBtnSpen();
        initCheckingImageSpen();
    }
  }

  /**
   * Number of passed checks, counted by initCheckingImage out of 11.
   */
  int flag = 0;

  /**
   * Redraws all 11 result slots from the saved pass/fail flags and counts how many passed. If at
   * least two checks failed, the failure panel is shown.
   */
  private void initCheckingImage() {
    // The count is reset here so calling this method again does not add to an earlier count.
    flag = 0;
    SharedPreferencesProvider sharedPreferencesProvider = SharedPreferencesProvider.getInstance();
    if (sharedPreferencesProvider.get_pref_status_cpu(mActivity)) {
      //Status CPU
      String tipe_output = "";
      String cpu_model = sharedPreferencesProvider.get_pref_text_cpu_model(mActivity);
      tipe_output += "cpu_model : " + cpu_model + "\n";
      String cpu_cores = sharedPreferencesProvider.get_pref_text_cpu_cores(mActivity);
      tipe_output += "cpu_cores : " + cpu_cores + "\n";
      String cpu_name = sharedPreferencesProvider.get_pref_text_cpu_name(mActivity);
      tipe_output += "cpu_name : " + cpu_name + "\n";
      String cpu_frequency = sharedPreferencesProvider.get_pref_text_cpu_frequency(mActivity);
      tipe_output += "cpu_frequency : " + cpu_frequency + "\n";
      // Slot numbers 1 to 11 follow the order of the checks in this method. Slots 5 to 9 match
      // btn_ulangi5 to btn_ulangi9.
      changeImageViewUlang(true, 1);
      flag++;
    } else {
      changeImageViewUlang(false, 1);
    }
    if (sharedPreferencesProvider.get_pref_status_harddisk(mActivity)) {
      //Status harddisk
      String tipe_output = "";
      String harddisk_usage = sharedPreferencesProvider.get_pref_text_harddisk_usage(mActivity);
      tipe_output += "harddisk_usage : " + harddisk_usage + "\n";
      String harddisk_remaning = sharedPreferencesProvider.get_pref_text_harddisk_remaning(mActivity);
      tipe_output += "harddisk_remaning : " + harddisk_remaning + "\n";
      String harddisk_write_speed = sharedPreferencesProvider.get_pref_text_harddisk_write_speed(mActivity);
      tipe_output += "harddisk_write_speed : " + harddisk_write_speed + "\n";
      String harddisk_read_speed = sharedPreferencesProvider.get_pref_text_harddisk_read_speed(mActivity);
      tipe_output += "harddisk_read_speed : " + harddisk_read_speed + "\n";
      changeImageViewUlang(true, 2);
      flag++;
    } else {
      changeImageViewUlang(false, 2);
    }
    if (sharedPreferencesProvider.get_pref_status_kondisi_baterai(mActivity)) {
      //Status kondisi_baterai
      String tipe_output = "";
      String kondisi_baterai_temperature = sharedPreferencesProvider.get_pref_text_kondisi_baterai_temperature(mActivity);
      tipe_output += "kondisi_baterai_temperature : " + kondisi_baterai_temperature + "\n";
      String kondisi_baterai_voltage = sharedPreferencesProvider.get_pref_text_kondisi_baterai_voltage(mActivity);
      tipe_output += "kondisi_baterai_voltage : " + kondisi_baterai_voltage + "\n";
      String kondisi_baterai_technology = sharedPreferencesProvider.get_pref_text_kondisi_baterai_technology(mActivity);
      tipe_output += "kondisi_baterai_technology : " + kondisi_baterai_technology + "\n";
      String kondisi_baterai_status = sharedPreferencesProvider.get_pref_text_kondisi_baterai_status(mActivity);
      tipe_output += "kondisi_baterai_status : " + kondisi_baterai_status + "\n";
      changeImageViewUlang(true, 3);
      flag++;
    } else {
      changeImageViewUlang(false, 3);
    }
    if (sharedPreferencesProvider.get_pref_status_tes_root(mActivity)) {
      //Status tes_root
      changeImageViewUlang(true, 4);
      flag++;
    } else {
      changeImageViewUlang(false, 4);
    }
    if (sharedPreferencesProvider.get_pref_biometric(mActivity)) {
      //Status biometric
      changeImageViewUlang(true, 5);
      flag++;
    } else {
      changeImageViewUlang(false, 5);
    }
    if (sharedPreferencesProvider.get_pref_status_tombol_kembali(mActivity)) {
      //Status Tombol Kembali
      changeImageViewUlang(true, 6);
      flag++;
    } else {
      changeImageViewUlang(false, 6);
    }
    if (sharedPreferencesProvider.get_pref_status_tombol_volume(mActivity)) {
      //Status Tombol Volume
      changeImageViewUlang(true, 7);
      flag++;
    } else {
      changeImageViewUlang(false, 7);
    }
    if (sharedPreferencesProvider.get_pref_status_tombol_mati(mActivity)) {
      //Status Tombol ON/OFF
      changeImageViewUlang(true, 8);
      flag++;
    } else {
      changeImageViewUlang(false, 8);
    }
    if (sharedPreferencesProvider.get_pref_camera(mActivity)) {
      //Status camera
      changeImageViewUlang(true, 9);
      flag++;
    } else {
      changeImageViewUlang(false, 9);
    }
    if (sharedPreferencesProvider.get_pref_status_layar_sentuh(mActivity)) {
      //Status Layar Sentuh
      changeImageViewUlang(true, 10);
      flag++;
    } else {
      changeImageViewUlang(false, 10);
    }
    if (sharedPreferencesProvider.get_pref_status_sim_card(mActivity)) {
      //Status Sim Card
      String tipe_output = "";
      boolean status_sim_card = sharedPreferencesProvider.get_pref_status_sim_card(mActivity);
      tipe_output += "status_sim_card : " + status_sim_card + "\n";
      changeImageViewUlang(true, 11);
      flag++;
    }else {
      changeImageViewUlang(false, 11);
    }

    // With 11 checks, fewer than 10 passes means two or more failures. For example, 10 passed
    // shows no panel, while 9 passed shows it.
    if (flag < 10) {
      llMessageGagal.setVisibility(View.VISIBLE);
      tvTitleMessageGagal.setVisibility(View.VISIBLE);
      tvTitleMessageGagal2.setVisibility(View.VISIBLE);
      tvTitleMessageGagal.setText("Test Fungsi Gagal");
      tvTitleMessageGagal2.setText("Ada beberapa tes Fungsi Software\nyang Gagal, akan mempengaruhi\nharga Hp Anda");
      llGagal.setVisibility(View.VISIBLE);
      llImageGagal.setVisibility(View.VISIBLE);
      // The warning image is loaded into `ivImage`, the same view the test prompts use.
      Glide.with(getApplicationContext()).load(R.drawable.bg_tanda_seru).into(ivImage);
      btTetapLanjut.setVisibility(View.VISIBLE);
      btnCancel.setVisibility(View.VISIBLE);
      btTetapLanjut.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Continuing anyway saves the results as they are, failures included.
          saveData();
        }
      });
      btnCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Without braces, the double-click guard applies only when the button already reads
          // "SELANJUTNYA". Otherwise the panel closes without the guard.
          if(btAction.getText().toString().equals("SELANJUTNYA"))
            if (preventingDoubleClick()) return;
          llMessageGagal.setVisibility(View.GONE);
          tvTitleMessageGagal.setVisibility(View.GONE);
          tvTitleMessageGagal2.setVisibility(View.GONE);
          llGagal.setVisibility(View.GONE);
          llImageGagal.setVisibility(View.GONE);
          btTetapLanjut.setVisibility(View.GONE);
          btnCancel.setVisibility(View.GONE);
          // Setting this label is what later lets skipTestClickedSpen's final branch treat a skip
          // as coming from the results view.
          btAction.setText("SELANJUTNYA");
          enabelRecheckingBtn();
        }
      });
    }else {
      // When at most one check failed, only the action button label is set; no retry buttons are
      // enabled here.
      btAction.setText("SELANJUTNYA");
    }
  }
}
