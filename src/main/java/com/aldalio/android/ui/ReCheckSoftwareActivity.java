/*
 * Shows ten device-check tiles, each painted green or red from a pass/fail flag stored through
 * SharedPreferencesProvider, and lets the user rerun one check by tapping its tile. A tap opens
 * the llMessage overlay, inflates labelled rows, and starts a check in a helper class. After one
 * or more delays it reads the results back from the preferences into the rows, and
 * initCheckingImage repaints all tiles from those same flags. Key and volume tests share the
 * action field, which onKeyDown and SettingsContentObserver both advance, while other results
 * arrive as EventBus events. btAction collects every stored result into a ReqInfoDevice and opens
 * the result screen with a pass/fail type.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.check_tools.Battery;
import com.aldalio.android.Utils.check_tools.CPU;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.Utils.check_tools.OnOff;
import com.aldalio.android.Utils.check_tools.Root;
import com.aldalio.android.Utils.check_tools.SimCard;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.request.ChkBaterai;
import com.aldalio.android.retrofit.request.ChkCpu;
import com.aldalio.android.retrofit.request.ChkHdd;
import com.aldalio.android.retrofit.request.ChkMemori;
import com.aldalio.android.retrofit.request.ChkRoot;
import com.aldalio.android.retrofit.request.ChkTombolVolume;
import com.aldalio.android.retrofit.request.ReqInfoDevice;
import com.aldalio.android.storage.SharedPreferencesProvider;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tile state lives in the preferences, not in fields, so each check stores its outcome there and
 * the screen redraws by rereading it; the lists below are indexed by step number minus one.
 */
public class ReCheckSoftwareActivity extends ActivityFramework {
    /**
     * Labels of the ten tiles in tile order, paired index by index with AlDrawable; both are
     * filled once in initData.
     */
    ArrayList<String> AlStepName;
    ArrayList<Drawable> AlDrawable;
    ArrayList<ImageView> AlImageViewIcon;
    /**
     * Status indicator views in step order, read by changeImageView at index step - 1; it must be
     * filled before any initCheckingImage call, which onCreate ensures by running initData first.
     */
    ArrayList<ImageView> AlImageView;
    /**
     * The ivStepIcon views show each tile's icon, the tvStepName views its label, the ivStep views
     * its green/red status, and the ffvStep frames are the tappable areas bound to the ffvStepN
     * handlers.
     */
    @BindView(R.id.ivStepIcon1)
    ImageView ivStepIcon1;
    @BindView(R.id.ivStepIcon2)
    ImageView ivStepIcon2;
    @BindView(R.id.ivStepIcon3)
    ImageView ivStepIcon3;
    @BindView(R.id.ivStepIcon4)
    ImageView ivStepIcon4;
    @BindView(R.id.ivStepIcon5)
    ImageView ivStepIcon5;
    @BindView(R.id.ivStepIcon6)
    ImageView ivStepIcon6;
    @BindView(R.id.ivStepIcon7)
    ImageView ivStepIcon7;
    @BindView(R.id.ivStepIcon8)
    ImageView ivStepIcon8;
    @BindView(R.id.ivStepIcon9)
    ImageView ivStepIcon9;
    @BindView(R.id.ivStepIcon10)
    ImageView ivStepIcon10;
    @BindView(R.id.tvStepName1)
    TextView tvStepName1;
    @BindView(R.id.tvStepName2)
    TextView tvStepName2;
    @BindView(R.id.tvStepName3)
    TextView tvStepName3;
    @BindView(R.id.tvStepName4)
    TextView tvStepName4;
    @BindView(R.id.tvStepName5)
    TextView tvStepName5;
    @BindView(R.id.tvStepName6)
    TextView tvStepName6;
    @BindView(R.id.tvStepName7)
    TextView tvStepName7;
    @BindView(R.id.tvStepName8)
    TextView tvStepName8;
    @BindView(R.id.tvStepName9)
    TextView tvStepName9;
    @BindView(R.id.tvStepName10)
    TextView tvStepName10;
    @BindView(R.id.ivStep1)
    ImageView ivStep1;
    @BindView(R.id.ivStep2)
    ImageView ivStep2;
    @BindView(R.id.ivStep3)
    ImageView ivStep3;
    @BindView(R.id.ivStep4)
    ImageView ivStep4;
    @BindView(R.id.ivStep5)
    ImageView ivStep5;
    @BindView(R.id.ivStep6)
    ImageView ivStep6;
    @BindView(R.id.ivStep7)
    ImageView ivStep7;
    @BindView(R.id.ivStep8)
    ImageView ivStep8;
    @BindView(R.id.ivStep9)
    ImageView ivStep9;
    @BindView(R.id.ivStep10)
    ImageView ivStep10;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btKembali)
    Button btKembali;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    /**
     * Overlay action text bound to btnLewati; each check starts it as "LEWATI" and switches it to
     * "CLOSE" once results are shown, and tapping it hides the overlay and repaints the tiles.
     */
    @BindView(R.id.btnLewati)
    TextView tvActionMessage;
    /**
     * Overlay used by every check; onKeyDown treats its GONE state as meaning no test is waiting
     * for input.
     */
    @BindView(R.id.llMessage)
    RelativeLayout llMessage;
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ffvStep1)
    FrameLayout ffvStep1;
    @BindView(R.id.ffvStep2)
    FrameLayout ffvStep2;
    @BindView(R.id.ffvStep3)
    FrameLayout ffvStep3;
    @BindView(R.id.ffvStep4)
    FrameLayout ffvStep4;
    @BindView(R.id.ffvStep5)
    FrameLayout ffvStep5;
    @BindView(R.id.ffvStep6)
    FrameLayout ffvStep6;
    @BindView(R.id.ffvStep7)
    FrameLayout ffvStep7;
    @BindView(R.id.ffvStep8)
    FrameLayout ffvStep8;
    @BindView(R.id.ffvStep9)
    FrameLayout ffvStep9;
    @BindView(R.id.ffvStep10)
    FrameLayout ffvStep10;

    /**
     * Gyroscope listener and sensor: checkingSensor looks the sensor up, initSensor builds and
     * registers the listener, and onResume/onPause re-register and unregister it.
     */
    SensorEventListener gyroscopeSensorListener;
    Sensor gyroscopeSensor;

    /**
     * Milliseconds between staged UI updates; a four-row check reveals its rows 1000, 2000, 3000
     * and 4000 ms after the tap because each stage schedules the next.
     */
    int delay = 1000;

    ProgressDialog pDialog;

    /**
     * SIM card tile: builds one row, calls SimCard.checking, then after delay reads
     * get_pref_status_sim_card to fill the row. Both branches switch to CLOSE and call
     * initCheckingImage, so tile 1 is repainted whichever way the check went.
     */
    @OnClick({R.id.ffvStep1})
    public void ffvStep1() {
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        llDataMessage.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");

        SharedPreferencesProvider provider = SharedPreferencesProvider.getInstance();
        tvTitleMessage.setText("Test Sim Card");

        ArrayList<String> AlKeyName = new ArrayList<>();
        AlKeyName.add("Status Sim Card");

        ArrayList<TextView> alTextView = new ArrayList<>();
        // Clears rows left by an earlier check; without it rows from each tap would pile up in the
        // overlay.
        llDataMessage.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(mActivity);

        for (int row = 0; row < AlKeyName.size(); row++) {
            // Inflated without a parent and attached by addView below; alTextView keeps each row's
            // TextView at the same index as its key so the delayed runnables can fill rows by
            // position.
            View contacts_view = inflater.inflate(R.layout.testing_label_row, null, false);
            TextView tvRowName = contacts_view.findViewById(R.id.tvRowName);
            tvRowName.setText(AlKeyName.get(row));

            alTextView.add(tvRowName);

            llDataMessage.addView(contacts_view);
        }

        // The return value is not used; the outcome is taken from the preference read inside the
        // delayed runnable, so it reflects whatever has been stored by then.
        SimCard.checking(mActivity);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (provider.get_pref_status_sim_card(mActivity) == true) {
                    alTextView.get(0).setText("Status Sim Card : " + "Terdeteksi");
                    tvActionMessage.setText("CLOSE");
                    initCheckingImage();
                } else {
                    alTextView.get(0).setText("Status Sim Card : " + "Tidak Terdeteksi");
                    tvActionMessage.setText("CLOSE");
                    initCheckingImage();
                }
            }
        }, delay);
    }

    /**
     * CPU tile: CPU.checking runs immediately and its boolean picks the branch. On success the
     * four rows are revealed one per delay from stored preference text. On failure all four show
     * FAIL at once. This path does not call initCheckingImage, so tile 2 is repainted when the
     * user taps the action text.
     */
    @OnClick({R.id.ffvStep2})
    public void ffvStep2() {
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        llDataMessage.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");

        SharedPreferencesProvider provider = SharedPreferencesProvider.getInstance();
        ArrayList<String> AlKeyName = new ArrayList<>();
        AlKeyName.add("CPU Model");
        AlKeyName.add("Cores");
        AlKeyName.add("CPU");
        AlKeyName.add("CPU Frequency");
        ArrayList<TextView> alTextView = new ArrayList<>();
        llDataMessage.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (int row = 0; row < AlKeyName.size(); row++) {
            View contacts_view = inflater.inflate(R.layout.testing_label_row, null, false);
            TextView tvRowName = contacts_view.findViewById(R.id.tvRowName);
            tvRowName.setText(AlKeyName.get(row));
            alTextView.add(tvRowName);
            llDataMessage.addView(contacts_view);
        }

        tvTitleMessage.setText("Test CPU with Report");
        // Branching uses this return value, while initCheckingImage and btAction use the stored
        // get_pref_status_cpu flag instead.
        boolean b = CPU.checking(mActivity);

        if (b) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alTextView.get(0).setText("CPU Model : " + provider.get_pref_text_cpu_model(mActivity));
                    // Each runnable schedules the next only after setting its row, so rows fill
                    // strictly in order: CPU Model at 1000 ms, Cores at 2000, CPU at 3000, CPU
                    // Frequency at 4000, and CLOSE appears only with the last.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alTextView.get(1).setText("Cores : " + provider.get_pref_text_cpu_cores(mActivity));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alTextView.get(2).setText("CPU : " + provider.get_pref_text_cpu_name(mActivity));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            alTextView.get(3).setText("CPU Frequency : " + provider.get_pref_text_cpu_frequency(mActivity));
                                            tvActionMessage.setText("CLOSE");
                                        }
                                    }, delay);
                                }
                            }, delay);
                        }
                    }, delay);
                }
            }, delay);
        } else {
            alTextView.get(0).setText("Cpu Model : FAIL");
            alTextView.get(1).setText("Cores : FAIL");
            alTextView.get(2).setText("CPU : FAIL");
            alTextView.get(3).setText("CPU Frequency : FAIL");
            tvActionMessage.setText("CLOSE");
        }

    }

    /**
     * Hard disk tile: same staged pattern as the CPU tile, with Hardisk.checking choosing between
     * revealing four stored storage values over 4000 ms and marking all rows FAIL at once.
     */
    @OnClick({R.id.ffvStep3})
    public void ffvStep3() {
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        llDataMessage.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");

        SharedPreferencesProvider provider = SharedPreferencesProvider.getInstance();
        ArrayList<String> AlKeyName = new ArrayList<>();
        AlKeyName.add("Used Space");
        AlKeyName.add("Remaining Space");
        AlKeyName.add("Write Speed");
        AlKeyName.add("Read Speed");
        ArrayList<TextView> alTextView = new ArrayList<>();
        llDataMessage.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (int row = 0; row < AlKeyName.size(); row++) {
            View contacts_view = inflater.inflate(R.layout.testing_label_row, null, false);
            TextView tvRowName = contacts_view.findViewById(R.id.tvRowName);
            tvRowName.setText(AlKeyName.get(row));
            alTextView.add(tvRowName);
            llDataMessage.addView(contacts_view);
        }
        tvTitleMessage.setText("Test Hard Disk");
        boolean b = Hardisk.checking(mActivity);
        // Success path: used space at 1000 ms, remaining space at 2000, write speed at 3000, read
        // speed and CLOSE at 4000.
        if (b) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alTextView.get(0).setText("Used Space : " + provider.get_pref_text_harddisk_usage(mActivity));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alTextView.get(1).setText("Remaining Space : " + provider.get_pref_text_harddisk_remaning(mActivity));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alTextView.get(2).setText("Write Speed : " + provider.get_pref_text_harddisk_write_speed(mActivity));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            alTextView.get(3).setText("Read Speed : " + provider.get_pref_text_harddisk_read_speed(mActivity));
                                            tvActionMessage.setText("CLOSE");
                                        }
                                    }, delay);
                                }
                            }, delay);
                        }
                    }, delay);
                }
            }, delay);
        } else {
            alTextView.get(0).setText("Used Space : FAIL");
            alTextView.get(1).setText("Remaining Space : FAIL");
            alTextView.get(2).setText("Write Speed : FAIL");
            alTextView.get(3).setText("Read Speed : FAIL");
            tvActionMessage.setText("CLOSE");
        }
    }

    /**
     * Battery tile: Battery.checking's return value is not used; after the first delay the stored
     * get_pref_status_kondisi_baterai flag decides. Success reveals temperature, voltage,
     * technology and status at 1000, 2000, 3000 and 4000 ms; failure marks all four FAIL at 1000
     * ms.
     */
    @OnClick({R.id.ffvStep4})
    public void ffvStep4() {
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        llDataMessage.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");

        SharedPreferencesProvider provider = SharedPreferencesProvider.getInstance();

        ArrayList<String> AlKeyName = new ArrayList<>();
        AlKeyName.add("Battery Temperature");
        AlKeyName.add("Battery Voltage");
        AlKeyName.add("Battery Technology");
        AlKeyName.add("Battery Status");
        ArrayList<TextView> alTextView = new ArrayList<>();
        llDataMessage.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (int row = 0; row < AlKeyName.size(); row++) {
            View contacts_view = inflater.inflate(R.layout.testing_label_row, null, false);
            TextView tvRowName = contacts_view.findViewById(R.id.tvRowName);
            tvRowName.setText(AlKeyName.get(row));
            alTextView.add(tvRowName);
            llDataMessage.addView(contacts_view);
        }
        tvTitleMessage.setText("Memulai Test Baterai");
        AlKeyName.add("Battery Temperature");
        AlKeyName.add("Battery Voltage");
        AlKeyName.add("Battery Technology");
        AlKeyName.add("Battery Status");

        // Battery.disableReceiver is called from the CheckContinueListener handler when an event
        // with flag 3 arrives.
        Battery.checking(mActivity);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (provider.get_pref_status_kondisi_baterai(mActivity) == true) {
                    alTextView.get(0).setText("Battery Temperature : " + provider.get_pref_text_kondisi_baterai_temperature(mActivity));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alTextView.get(1).setText("Battery Voltage : " + provider.get_pref_text_kondisi_baterai_voltage(mActivity));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alTextView.get(2).setText("Battery Technology : " + provider.get_pref_text_kondisi_baterai_technology(mActivity));
                                    new Handler().postDelayed(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      alTextView.get(3).setText("Battery Status : " + provider.get_pref_text_kondisi_baterai_status(mActivity));
                                                                      tvActionMessage.setText("CLOSE");
                                                                  }
                                                              },
                                            delay);
                                }
                            }, delay);
                        }
                    }, delay);
                } else {
                    alTextView.get(0).setText("Battery Temperature : FAIL");
                    alTextView.get(1).setText("Battery Voltage : FAIL");
                    alTextView.get(2).setText("Battery Technology : FAIL");
                    alTextView.get(3).setText("Battery Status : FAIL");
                    tvActionMessage.setText("CLOSE");
                }
            }
        }, delay);
    }


    /**
     * Tile 5 handler; all work is done in checkRoot.
     */
    @OnClick({R.id.ffvStep5})
    public void ffvStep5() {
        checkRoot();
    }

    /**
     * Root tile: Root.isNotRooted is called for its stored result, which is read after one delay.
     * On the not-rooted path the firmware row follows one more delay later (2000 ms total). On the
     * rooted path both rows are set at 1000 ms. Both paths end with CLOSE and a repaint.
     */
    public void checkRoot() {
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        llDataMessage.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");
        tvTitleMessage.setText("Test Root");

        SharedPreferencesProvider provider = SharedPreferencesProvider.getInstance();
        ArrayList<String> AlKeyName = new ArrayList<>();
        AlKeyName.add("Status Root");
        AlKeyName.add("Cek FirmWare");
        ArrayList<TextView> alTextView = new ArrayList<>();
        llDataMessage.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (int row = 0; row < AlKeyName.size(); row++) {
            View contacts_view = inflater.inflate(R.layout.testing_label_row, null, false);
            TextView tvRowName = contacts_view.findViewById(R.id.tvRowName);
            tvRowName.setText(AlKeyName.get(row));
            alTextView.add(tvRowName);
            llDataMessage.addView(contacts_view);
        }

        Root.isNotRooted(mActivity);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the stored root test status is true when the device is not rooted
                if (provider.get_pref_status_tes_root(mActivity) == true) {
                    alTextView.get(0).setText("Status Root : " + "TIDAK ROOT");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alTextView.get(1).setText("Cek FirmWare : " + "NORMAL");
                            tvActionMessage.setText("CLOSE");
                            initCheckingImage();
                        }
                    }, delay);
                } else {
                    alTextView.get(0).setText("Status Root : " + "ROOT");
                    alTextView.get(1).setText("Cek FirmWare : " + "Tidak Normal");
                    tvActionMessage.setText("CLOSE");
                    initCheckingImage();
                }
            }
        }, delay);
    }

    /**
     * Touch-screen tile: opens ScreenCheckActivity after one delay without showing the overlay;
     * the tile changes only when a later repaint reads get_pref_status_layar_sentuh.
     */
    @OnClick({R.id.ffvStep6})
    public void ffvStep6() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, ScreenCheckActivity.class);
                startActivity(intent);
            }
        }, delay);

    }

    /**
     * Back-key tile: only shows a prompt and arms action = "BACK"; the next key press accepted by
     * onKeyDown stores a pass if it is KEYCODE_BACK and a fail for any other key.
     */
    @OnClick({R.id.ffvStep7})
    public void ffvStep7() {
        llDataMessage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");
        action = "BACK";
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setText("Tekan tombol kembali");
        ivImage.setVisibility(View.GONE);

    }


    /**
     * Power-button tile: shows the prompt and starts OnOff.checking; the outcome comes back as a
     * CheckContinueListener event with flag 8, which hides the overlay, disables the OnOff
     * receiver and repaints.
     */
    @OnClick({R.id.ffvStep8})
    public void ffvStep8() {
        llDataMessage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");

        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setText("Tekan Tombol Mati ON/OFF");
        ivImage.setVisibility(View.GONE);
        OnOff.checking(mActivity);
    }

    /**
     * Volume tile: a two-stage test, VOLUME_UP then VOLUME_DOWN. It is advanced either by
     * onKeyDown key codes or by SettingsContentObserver seeing the music stream volume change,
     * whichever sees the input first.
     */
    @OnClick({R.id.ffvStep9})
    public void ffvStep9() {
        llDataMessage.setVisibility(View.GONE);
        tvActionMessage.setVisibility(View.VISIBLE);
        tvActionMessage.setText("LEWATI");
        action = "VOLUME_UP";
        llMessage.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setText("Mohon tekan tombol volume up");

        // Loads the prompt picture sized to half the display width.
        Glide.with(mActivity)
                .load(R.drawable.bg_volume_up)
                .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                .into(ivImage);

        // A new observer is registered on each click. Passing true also reports changes to URIs
        // below Settings.System. The one before it is unregistered first.
        unregisterVolumeObserver();
        settingsContentObserver = new SettingsContentObserver(mActivity,
                new Handler());
        getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                settingsContentObserver);
    }

    /**
     * Camera tile: opens CameraActivity with type "BACK" after one delay.
     */
    @OnClick({R.id.ffvStep10})
    public void ffvStep10() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, CameraActivity.class);
                intent.putExtra("type", "BACK");
                startActivity(intent);
            }
        }, delay);


    }

    /**
     * Key-test state shared by onKeyDown and SettingsContentObserver: "" when idle, "BACK" after
     * ffvStep7, and "VOLUME_UP" then "VOLUME_DOWN" after ffvStep9.
     */
    private String action = "";

    /**
     * Builds the report from stored flags only, not from what the overlays showed. Each passing
     * section copies the stored text, and each failing one gets failure strings. Only touch
     * screen, back key, power key, volume and camera failures add to gagal_check, so SIM, CPU,
     * disk, battery, root or memory failures alone still give type "1". If only the camera failed,
     * gagal_check is 1 and the type is "0".
     */
    @OnClick({R.id.btAction})
    public void btAction() {
        // Ignores taps within 1000 ms of the last accepted click.
        if (preventingDoubleClick()) {
            return;
        }

        String versionRelease = Build.VERSION.RELEASE;
        Utils.getVersionApps(mActivity);

        ReqInfoDevice reqInfoDevice = new ReqInfoDevice();

        ChkCpu chkCpu = new ChkCpu();
        ChkHdd chkHdd = new ChkHdd();
        ChkBaterai chkBaterai = new ChkBaterai();
        ChkRoot chkRoot = new ChkRoot();
        ChkMemori chkMemori = new ChkMemori();
        ChkTombolVolume chkTombolVolume = new ChkTombolVolume();

        SharedPreferencesProvider sharedPref = SharedPreferencesProvider.getInstance();

        if (sharedPref.get_pref_status_sim_card(mActivity) == true) {
            reqInfoDevice.setSim_card("TERDETEKSI");
        } else {
            reqInfoDevice.setSim_card("TIDAK TERDETEKSI");
        }


        if (sharedPref.get_pref_status_cpu(mActivity) == true) {
            // Appending "" turns each stored value into a String, so a null value becomes the text
            // "null".
            chkCpu.setCpuModel(sharedPref.get_pref_text_cpu_model(mActivity) + "");
            chkCpu.setCores(sharedPref.get_pref_text_cpu_cores(mActivity) + "");
            chkCpu.setProcessor(sharedPref.get_pref_text_cpu_name(mActivity) + "");
            chkCpu.setCpuFrequency(sharedPref.get_pref_text_cpu_frequency(mActivity) + "");
        } else {
            chkCpu.setCpuModel("GAGAL TERDETEKSI");
            chkCpu.setCores("GAGAL TERDETEKSI");
            chkCpu.setProcessor("GAGAL TERDETEKSI");
            chkCpu.setCpuFrequency("GAGAL TERDETEKSI");
            chkCpu.setCpuPerforma("GAGAL TERDETEKSI");
        }

        if (sharedPref.get_pref_status_harddisk(mActivity) == true) {
            chkHdd.setUsedSpace(sharedPref.get_pref_text_harddisk_usage(mActivity) + "");
            chkHdd.setRemainSpace(sharedPref.get_pref_text_harddisk_remaning(mActivity) + "");
            chkHdd.setWriteSpace(sharedPref.get_pref_text_harddisk_write_speed(mActivity) + "");
            chkHdd.setReadSpace(sharedPref.get_pref_text_harddisk_read_speed(mActivity) + "");
        } else {
            chkHdd.setUsedSpace("GAGAL TERDETEKSI");
            chkHdd.setRemainSpace("GAGAL TERDETEKSI");
            chkHdd.setWriteSpace("GAGAL TERDETEKSI");
            chkHdd.setReadSpace("GAGAL TERDETEKSI");
        }

        if (sharedPref.get_pref_status_kondisi_baterai(mActivity) == true) {
            chkBaterai.setTemperatur(sharedPref.get_pref_text_kondisi_baterai_temperature(mActivity) + "");
            chkBaterai.setVoltage(sharedPref.get_pref_text_kondisi_baterai_voltage(mActivity) + "");
            chkBaterai.setTechnology(sharedPref.get_pref_text_kondisi_baterai_technology(mActivity) + "");
            chkBaterai.setStatus(sharedPref.get_pref_text_kondisi_baterai_status(mActivity) + "");
        } else {
            chkBaterai.setTemperatur("GAGAL TERDETEKSI");
            chkBaterai.setVoltage("GAGAL TERDETEKSI");
            chkBaterai.setTechnology("GAGAL TERDETEKSI");
            chkBaterai.setStatus("GAGAL TERDETEKSI");
        }

        // A true root status means the device was not rooted and is reported as BERHASIL; both
        // branches attach chkRoot, and it is attached again further down.
        if (sharedPref.get_pref_status_tes_root(mActivity) == true) {
            chkRoot.setStatusRoot("BERHASIL");
            chkRoot.setCekFirmware("NORMAL");
            reqInfoDevice.setChkRoot(chkRoot);
        } else {
            chkRoot.setStatusRoot("GAGAL");
            chkRoot.setCekFirmware("TIDAK NORMAL");
            reqInfoDevice.setChkRoot(chkRoot);
        }

        // Each of these five checks increments gagal_check on failure, which decides the result
        // type below.
        if (sharedPref.get_pref_status_layar_sentuh(mActivity) == true) {
            reqInfoDevice.setChkLayarSentuh("BERHASIL");
        } else {
            reqInfoDevice.setChkLayarSentuh("GAGAL");
            gagal_check++;
        }

        if (sharedPref.get_pref_status_kapasitas(mActivity) == true) {
            chkMemori.setSizeMemori(sharedPref.get_pref_text_kapasitas_ukuran_memori(mActivity) + "");
        } else {
            chkMemori.setSizeMemori("GAGAL TERDETEKSI");
        }


        if (sharedPref.get_pref_status_tombol_kembali(mActivity) == true) {
            reqInfoDevice.setChkTombolBack("BERHASIL");
        } else {
            reqInfoDevice.setChkTombolBack("TOMBOL KEMBALI TIDAK BERFUNGSI");
            gagal_check++;
        }


        if (sharedPref.get_pref_status_tombol_mati(mActivity) == true) {
            reqInfoDevice.setChkTombolOnoff("BERHASIL");
        } else {
            reqInfoDevice.setChkTombolOnoff("TOMBOL ON/OFF TIDAK BERFUNGSI");
            gagal_check++;
        }
        // Volume is tested as one flag, so up and down always get the same outcome.
        if (sharedPref.get_pref_status_tombol_volume(mActivity) == true) {
            chkTombolVolume.setUp("BERHASIL");
            chkTombolVolume.setDown("BERHASIL");
        } else {
            chkTombolVolume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
            chkTombolVolume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
            gagal_check++;
        }

        if (sharedPref.get_pref_camera(mActivity) == true) {
            reqInfoDevice.setChk_camera("BERHASIL");
        } else {
            reqInfoDevice.setChk_camera("TIDAK BERFUNGSI");
            gagal_check++;
        }

        reqInfoDevice.setEmail("devicecheck@mail.example");

        // Sub-objects are attached after they are fully filled.
        reqInfoDevice.setChkCpu(chkCpu);
        reqInfoDevice.setChkHdd(chkHdd);
        reqInfoDevice.setChkBaterai(chkBaterai);
        reqInfoDevice.setChkRoot(chkRoot);
        reqInfoDevice.setChkMemori(chkMemori);
        reqInfoDevice.setChkTombolVolume(chkTombolVolume);

        // Opens the result screen with type "1" when no tile failed, else "0", and finishes, so
        // this screen is not on the back stack.
        Intent intent = new Intent(mActivity, CheckResultActivity.class);
        intent.putExtra("type", gagal_check == 0 ? "1" : "0");
        startActivity(intent);
        finish();

    }

    /**
     * Back button: returns to CheckSoftwareActivity and finishes this screen, guarded against
     * double taps.
     */
    @OnClick({R.id.btKembali})
    public void btKembali() {
        if (preventingDoubleClick()) {
            return;
        }

        Intent intent = new Intent(mActivity, CheckSoftwareActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Order matters: ButterKnife.bind must run before initData touches the views, checkingSensor
     * before initSensor because it supplies sensorManager and gyroscopeSensor, and initData before
     * initCheckingImage because changeImageView indexes AlImageView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_check_software);
        ButterKnife.bind(this);
        checkingSensor();

        initData();
        initSensor();
        initCheckingImage();


        // Closing the overlay always repaints, which is how tiles whose checks do not repaint
        // themselves (CPU, disk, battery) pick up their new state.
        tvActionMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preventingDoubleClick()) {
                    return;
                }

                llMessage.setVisibility(View.GONE);
                initCheckingImage();
            }
        });


        // consume touches so the views behind the message overlay stay inactive
        llMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    /**
     * Repaints all ten tiles from their stored flags and counts passes in flag. It resets flag
     * first, so with only SIM and CPU passing flag ends at 2 and tiles 1 and 2 are green, the rest
     * red. Step numbers 1 to 10 follow the tile order set in initData.
     */
    private void initCheckingImage() {
        flag = 0;
        SharedPreferencesProvider provider = SharedPreferencesProvider.getInstance();
        if (provider.get_pref_status_sim_card(mActivity) == true) {
            StringBuilder c = new StringBuilder()
                    .append("status_sim_card : ").append(provider.get_pref_status_sim_card(mActivity)).append("\n")
                    .append("\n")
                    .append("");
            changeImageView(true, 1);
            flag++;
        } else {
            changeImageView(false, 1);
        }

        if (provider.get_pref_status_cpu(mActivity) == true) {
            StringBuilder c = new StringBuilder()
                    .append("cpu_model : ").append(provider.get_pref_text_cpu_model(mActivity)).append("\n")
                    .append("cpu_cores : ").append(provider.get_pref_text_cpu_cores(mActivity)).append("\n")
                    .append("cpu_name : ").append(provider.get_pref_text_cpu_name(mActivity)).append("\n")
                    .append("cpu_frequency : ").append(provider.get_pref_text_cpu_frequency(mActivity)).append("\n")
                    .append("\n")
                    .append("");
            changeImageView(true, 2);
            flag++;
        } else {
            changeImageView(false, 2);
        }

        if (provider.get_pref_status_harddisk(mActivity) == true) {
            StringBuilder c = new StringBuilder()
                    .append("harddisk_usage : ").append(provider.get_pref_text_harddisk_usage(mActivity)).append("\n")
                    .append("harddisk_remaning : ").append(provider.get_pref_text_harddisk_remaning(mActivity)).append("\n")
                    .append("harddisk_write_speed : ").append(provider.get_pref_text_harddisk_write_speed(mActivity)).append("\n")
                    .append("harddisk_read_speed : ").append(provider.get_pref_text_harddisk_read_speed(mActivity)).append("\n")
                    .append("\n")
                    .append("");
            changeImageView(true, 3);
            flag++;
        } else {
            changeImageView(false, 3);
        }

        if (provider.get_pref_status_kondisi_baterai(mActivity) == true) {
            StringBuilder c = new StringBuilder()
                    .append("kondisi_baterai_temperature : ").append(provider.get_pref_text_kondisi_baterai_temperature(mActivity)).append("\n")
                    .append("kondisi_baterai_voltage : ").append(provider.get_pref_text_kondisi_baterai_voltage(mActivity)).append("\n")
                    .append("kondisi_baterai_technology : ").append(provider.get_pref_text_kondisi_baterai_technology(mActivity)).append("\n")
                    .append("kondisi_baterai_status : ").append(provider.get_pref_text_kondisi_baterai_status(mActivity)).append("\n")
                    .append("\n")
                    .append("");
            changeImageView(true, 4);
            flag++;
        } else {
            changeImageView(false, 4);
        }

        // Green here means the stored root status is true.
        if (provider.get_pref_status_tes_root(mActivity) == true) {
            changeImageView(true, 5);
            flag++;
        } else {
            changeImageView(false, 5);
        }

        if (provider.get_pref_status_layar_sentuh(mActivity) == true) {
            changeImageView(true, 6);
            flag++;
        } else {
            changeImageView(false, 6);
        }


        if (provider.get_pref_status_tombol_kembali(mActivity) == true) {
            changeImageView(true, 7);
            flag++;
        } else {
            changeImageView(false, 7);
        }

        if (provider.get_pref_status_tombol_mati(mActivity) == true) {
            changeImageView(true, 8);
            flag++;
        } else {
            changeImageView(false, 8);
        }


        if (provider.get_pref_status_tombol_volume(mActivity) == true) {
            changeImageView(true, 9);
            flag++;
        } else {
            changeImageView(false, 9);
        }

        if (provider.get_pref_camera(mActivity) == true) {
            changeImageView(true, 10);
            flag++;
        } else {
            changeImageView(false, 10);
        }
    }

    /**
     * Builds parallel lists of ten names and drawables, then gives each tile its icon and label by
     * index. After the loop AlImageView holds ivStep1 to ivStep10 in order. The loop runs over
     * AlStepName.size(), so a name added beyond the tenth would have no matching branch and would
     * not be shown.
     */
    private void initData() {
        AlDrawable = new ArrayList<>();
        AlStepName = new ArrayList<>();
        AlImageView = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();


        AlStepName.add("SIM CARD");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_sim_card));

        AlStepName.add("CPU");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_cpu));

        AlStepName.add("HARD DISK");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_hard_disk));

        AlStepName.add("KONDISI\nBATERAI");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_baterai));

        AlStepName.add("TEST ROOT");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tes_root));

        AlStepName.add("LAYAR\nSENTUH");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_layar_sentuh));

        AlStepName.add("TOMBOL\nKEMBALI");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_kembali));

        AlStepName.add("TOMBOL MATI\nON/OFF");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_power));

        AlStepName.add("TOMBOL\nVOLUME");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_volume));

        AlStepName.add("CAMERA");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_camera));


        for (int i = 0; i < AlStepName.size(); i++) {
            if (i == 0) {
                AlImageViewIcon.add(ivStepIcon1);
                AlImageView.add(ivStep1);
                ivStepIcon1.setImageDrawable(AlDrawable.get(i));
                tvStepName1.setText(AlStepName.get(i));
            } else if (i == 1) {
                AlImageViewIcon.add(ivStep2);
                AlImageView.add(ivStep2);
                ivStepIcon2.setImageDrawable(AlDrawable.get(i));
                tvStepName2.setText(AlStepName.get(i));
            } else if (i == 2) {
                AlImageViewIcon.add(ivStep3);
                AlImageView.add(ivStep3);
                ivStepIcon3.setImageDrawable(AlDrawable.get(i));
                tvStepName3.setText(AlStepName.get(i));
            } else if (i == 3) {
                AlImageViewIcon.add(ivStep4);
                AlImageView.add(ivStep4);
                ivStepIcon4.setImageDrawable(AlDrawable.get(i));
                tvStepName4.setText(AlStepName.get(i));
            } else if (i == 4) {
                AlImageViewIcon.add(ivStep5);
                AlImageView.add(ivStep5);
                ivStepIcon5.setImageDrawable(AlDrawable.get(i));
                tvStepName5.setText(AlStepName.get(i));
            } else if (i == 5) {
                AlImageViewIcon.add(ivStep6);
                AlImageView.add(ivStep6);
                ivStepIcon6.setImageDrawable(AlDrawable.get(i));
                tvStepName6.setText(AlStepName.get(i));
            } else if (i == 6) {
                AlImageViewIcon.add(ivStep7);
                AlImageView.add(ivStep7);
                ivStepIcon7.setImageDrawable(AlDrawable.get(i));
                tvStepName7.setText(AlStepName.get(i));
            } else if (i == 7) {
                AlImageViewIcon.add(ivStep8);
                AlImageView.add(ivStep8);
                ivStepIcon8.setImageDrawable(AlDrawable.get(i));
                tvStepName8.setText(AlStepName.get(i));
            } else if (i == 8) {
                AlImageViewIcon.add(ivStep9);
                AlImageView.add(ivStep9);
                ivStepIcon9.setImageDrawable(AlDrawable.get(i));
                tvStepName9.setText(AlStepName.get(i));
            } else if (i == 9) {
                AlImageViewIcon.add(ivStep10);
                AlImageView.add(ivStep10);
                ivStepIcon10.setImageDrawable(AlDrawable.get(i));
                tvStepName10.setText(AlStepName.get(i));
            }
        }

    }

    /**
     * getDefaultSensor returns null on devices without a gyroscope.
     */
    private void checkingSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    /**
     * Builds the gyroscope listener and registers it at once; onResume registers it again and
     * onPause removes it.
     */
    private void initSensor() {

        gyroscopeSensorListener = new SensorEventListener() {
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            // tint the window by the rotation direction around the z axis
            public void onSensorChanged(SensorEvent event) {
                // values[2] is angular speed around the z axis in rad/s: 0.8 turns the window
                // blue, -0.8 yellow, and 0.2 leaves the current color.
                if (event.values[2] > 0.5f) {
                    getWindow().getDecorView().setBackgroundColor(Color.BLUE);
                } else if (event.values[2] < -0.5f) {
                    getWindow().getDecorView().setBackgroundColor(Color.YELLOW);
                }

            }
        };
        sensorManager.registerListener(gyroscopeSensorListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    private SensorManager sensorManager;

    /**
     * Registers for EventBus events once; EventBus throws if an already registered subscriber
     * registers again, hence the check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(gyroscopeSensorListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Stops gyroscope updates while the screen is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(gyroscopeSensorListener);
    }

    /**
     * Releases the bus subscription and any volume observer still registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterVolumeObserver();
    }

    /**
     * Safe to call repeatedly: clearing the field after unregistering makes a second call do
     * nothing.
     */
    private void unregisterVolumeObserver() {
        if (settingsContentObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
            settingsContentObserver = null;
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is delivered on registration; it
     * runs on a background thread and only starts CameraActivity with the event's flag as the
     * type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(OpenCameraListener event) {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        // event.flag is a String here and is passed through unchanged as the type extra.
        intent.putExtra("type", event.flag);
        startActivity(intent);

    }


    /**
     * Runs on the main thread. Flag 3 repaints at 1000 ms, hides the overlay at 2000, repaints at
     * 3000 and opens ScreenCheckActivity at 4000. Flag 4 hides and repaints at 1000, repaints at
     * 2000 and opens it at 3000. Flags 6 and 9 only repaint, flag 8 hides the overlay, disables
     * the OnOff receiver and repaints, and other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckContinueListener event) {
        if (event.flag == 3) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initCheckingImage();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llMessage.setVisibility(View.GONE);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initCheckingImage();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(mActivity, ScreenCheckActivity.class);
                                            startActivity(intent);
                                        }
                                    }, delay);
                                }
                            }, delay);
                        }
                    }, delay);

                }
            }, delay);
            // Runs immediately, before any of the scheduled steps above.
            Battery.disableReceiver(mActivity);
        } else if (event.flag == 4) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llMessage.setVisibility(View.GONE);
                    initCheckingImage();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initCheckingImage();
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(mActivity, ScreenCheckActivity.class);
                                    startActivity(intent);
                                }
                            }, delay);
                        }
                    }, delay);
                }
            }, delay);
        } else if (event.flag == 6) {
            initCheckingImage();
        } else if (event.flag == 8) {
            llMessage.setVisibility(View.GONE);
            OnOff.disableReceiver(mActivity);
            initCheckingImage();
        } else if (event.flag == 9) {
            initCheckingImage();

        }

    }

    /**
     * Elapsed-realtime timestamp of the last accepted click, shared by buttons, the action text
     * and key presses.
     */
    long mLastClickTime = 0;

    /**
     * Returns true when fewer than 1000 ms have passed since the last accepted call, and only
     * accepted calls move the timestamp. Calls at 5000, 5600 and 6100 ms are accepted, rejected
     * (600 ms) and accepted (1100 ms after 5000). Because the timestamp is shared, a key press
     * right after a button tap is ignored.
     */
    @Override
    public boolean preventingDoubleClick() {
        long SystemClock_Value = SystemClock.elapsedRealtime();
        if (SystemClock_Value - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Set by the first press while no overlay is shown and cleared again after 2000 ms.
     */
    boolean doubleBackToExitPressedOnce;

    /**
     * First resolves any armed key test, then handles double-press exit. A rejected fast press
     * returns false so the system handles it normally. The test branches hide llMessage, so the
     * same press then also reaches the exit check below.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (preventingDoubleClick()) {
            return false;
        }

        // Only KEYCODE_VOLUME_UP advances to the down stage; other keys leave the test waiting.
        if (action.equals("VOLUME_UP")) {

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                action = "VOLUME_DOWN";
                tvTitleMessage.setVisibility(View.VISIBLE);
                tvTitleMessage.setText("Mohon tekan tombol volume down");
                Glide.with(mActivity)
                        .load(R.drawable.bg_volume_down)
                        .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                        .into(ivImage);
            }

        } else if (action.equals("VOLUME_DOWN")) {
            // Any key ends the test here, and only KEYCODE_VOLUME_DOWN counts as a pass.
            llMessage.setVisibility(View.GONE);
            action = "";
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
            } else {
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
            }
            initCheckingImage();
        } else if (action.equals("BACK")) {
            action = "";
            llMessage.setVisibility(View.GONE);
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, true);
            } else {
                SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
            }

            initCheckingImage();
        }


        // With no overlay shown, any key counts toward exit: the first press shows a toast and
        // arms the flag, and a second press within 2000 ms calls onBackPressed and finishes. True
        // is returned to consume the key; while an overlay is showing, false lets default handling
        // run.
        if (llMessage.getVisibility() == View.GONE) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                finish();
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();


            // Re-arms the exit check two seconds after the first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

            return true;

        } else {
            return false;
        }

    }

    /**
     * At most one observer is registered at a time: ffvStep9 replaces it and
     * unregisterVolumeObserver clears it.
     */
    SettingsContentObserver settingsContentObserver;


    float progress = 0;

    /**
     * Failure count added to by btAction and checked there to pick the result type.
     */
    int gagal_check = 0;

    /**
     * step is 1-based and maps to AlImageView index step - 1, so step 4 paints ivStep4; a step
     * outside 1 to 10 throws IndexOutOfBoundsException.
     */
    public void changeImageView(boolean status, int step) {
        if (status == true) {
            AlImageView.get(step - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_stage2_green));
        } else {
            AlImageView.get(step - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_stage2_red));
        }

        progress = progress + 1;
    }


    /**
     * Inner class, so it reads and changes the activity's action field and overlay views directly.
     * previousVolume is the STREAM_MUSIC level used as the baseline for detecting presses.
     */
    public class SettingsContentObserver extends ContentObserver {

        int previousVolume;
        Context context;
        int keyCode;

        SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // requireNonNull throws NullPointerException if the audio service is unavailable, so
            // the observer is never built without a baseline.
            previousVolume = Objects.requireNonNull(audio).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        /**
         * Called for any change under Settings.System, not only volume. The delta decides whether
         * the change counts, and nothing is done while action is idle or "BACK".
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = Objects.requireNonNull(audio).getStreamVolume(AudioManager.STREAM_MUSIC);
            int deltaVolume;


            // negative when the volume went up, positive when it went down
            deltaVolume = previousVolume - currentVolume;

            if (action.equals("VOLUME_UP")) {

                // Only a rise advances: from 7 to 8 the delta is -1, the stage becomes VOLUME_DOWN
                // and the baseline moves to 8. A non-rise returns early and keeps the old
                // baseline.
                if (deltaVolume < 0) {
                    action = "VOLUME_DOWN";
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Mohon tekan tombol volume down");
                    Glide.with(mActivity)
                            .load(R.drawable.bg_volume_down)
                            .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                            .into(ivImage);
                    previousVolume = currentVolume;
                } else {
                    return;
                }

            } else if (action.equals("VOLUME_DOWN")) {
                // Any change in this stage ends the test. 8 to 7 gives a delta of 1 and a pass,
                // while a further rise such as 8 to 9 gives -1 and a fail.
                llMessage.setVisibility(View.GONE);
                action = "";
                if (deltaVolume > 0) {
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
                } else {
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                }
                previousVolume = currentVolume;
                initCheckingImage();
            }
        }
    }

    /**
     * Number of passing tiles counted by the last initCheckingImage run.
     */
    int flag = 0;


    /**
     * EventBus event whose flag string becomes the type extra of CameraActivity.
     */
    public static class OpenCameraListener {
        String flag;

        public OpenCameraListener(String flag) {
            this.flag = flag;
        }
    }


    /**
     * EventBus event whose int flag selects the reaction in onMessageEvent (3, 4, 6, 8 or 9).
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
