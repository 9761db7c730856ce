package com.aldalio.android.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.core.AppInit;
import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.ui.CustomResources;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.aldalio.core.utils.SdkLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lays out up to twelve test-step rows, each with an icon, a name, a progress image
 * and a retry button bound by ButterKnife. onCreate builds the ordered check list for the device
 * type, configures AppInit with it, and opens its checking screen.
 */
public class CheckSoftwareActivity extends ActivityFramework {
    @BindView(R.id.ivStep1)
    ImageView ivStep1;

    @BindView(R.id.tvStepName1)
    TextView tvStepName1;

    @BindView(R.id.ivProses1)
    ImageView ivProses1;

    @BindView(R.id.btn_ulangi1)
    Button btn_ulangi1;

    @BindView(R.id.ivStep2)
    ImageView ivStep2;

    @BindView(R.id.tvStepName2)
    TextView tvStepName2;

    @BindView(R.id.ivProses2)
    ImageView ivProses2;

    @BindView(R.id.btn_ulangi2)
    Button btn_ulangi2;

    @BindView(R.id.ivStep3)
    ImageView ivStep3;

    @BindView(R.id.tvStepName3)
    TextView tvStepName3;

    @BindView(R.id.ivProses3)
    ImageView ivProses3;

    @BindView(R.id.btn_ulangi3)
    Button btn_ulangi3;

    @BindView(R.id.ivStep4)
    ImageView ivStep4;

    @BindView(R.id.tvStepName4)
    TextView tvStepName4;

    @BindView(R.id.ivProses4)
    ImageView ivProses4;

    @BindView(R.id.btn_ulangi4)
    Button btn_ulangi4;

    @BindView(R.id.ivStep5)
    ImageView ivStep5;

    @BindView(R.id.tvStepName5)
    TextView tvStepName5;

    @BindView(R.id.ivProses5)
    ImageView ivProses5;

    @BindView(R.id.btn_ulangi5)
    Button btn_ulangi5;

    @BindView(R.id.ivStep6)
    ImageView ivStep6;

    @BindView(R.id.tvStepName6)
    TextView tvStepName6;

    @BindView(R.id.ivProses6)
    ImageView ivProses6;

    @BindView(R.id.btn_ulangi6)
    Button btn_ulangi6;

    @BindView(R.id.ivStep7)
    ImageView ivStep7;

    @BindView(R.id.tvStepName7)
    TextView tvStepName7;

    @BindView(R.id.ivProses7)
    ImageView ivProses7;

    @BindView(R.id.btn_ulangi7)
    Button btn_ulangi7;

    @BindView(R.id.ivStep8)
    ImageView ivStep8;

    @BindView(R.id.tvStepName8)
    TextView tvStepName8;

    @BindView(R.id.ivProses8)
    ImageView ivProses8;

    @BindView(R.id.btn_ulangi8)
    Button btn_ulangi8;

    @BindView(R.id.ivStep9)
    ImageView ivStep9;

    @BindView(R.id.tvStepName9)
    TextView tvStepName9;

    @BindView(R.id.ivProses9)
    ImageView ivProses9;

    @BindView(R.id.btn_ulangi9)
    Button btn_ulangi9;

    @BindView(R.id.ivStep10)
    ImageView ivStep10;

    @BindView(R.id.tvStepName10)
    TextView tvStepName10;

    @BindView(R.id.ivProses10)
    ImageView ivProses10;

    @BindView(R.id.btn_ulangi10)
    Button btn_ulangi10;

    @BindView(R.id.ivStep11)
    ImageView ivStep11;

    @BindView(R.id.tvStepName11)
    TextView tvStepName11;

    @BindView(R.id.ivProses11)
    ImageView ivProses11;

    /**
     * The twelfth row is bound only as a container; it has no icon, name or retry fields of its
     * own.
     */
    @BindView(R.id.llStep12)
    LinearLayout llStep12;

    @BindView(R.id.btn_ulangi11)
    Button btn_ulangi11;

    /**
     * Parallel lists: index i in each refers to the same step. They stay null until an init method
     * assigns them.
     */
    ArrayList<ImageView> AlImageView, AlImageViewIcon;
    ArrayList<Drawable> AlDrawable;
    ArrayList<String> AlStepName;
    ArrayList<Button> AllButtonUlang;

    /**
     * Read once when the instance is constructed, from the system-wide display metrics rather than
     * this activity's configuration. Both values are only logged here.
     */
    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    private final List<CheckOrder> checkList = new ArrayList<>();

    @Override
    public void onCreate(Bundle inst) {
        super.onCreate(inst);
        setContentView(R.layout.activity_check_software);
        ButterKnife.bind(this);

        Log.e("MODELNICH", "" + SharedPreferencesProvider.getInstance().get_pref_text_brand_buildModel(mActivity));
        Log.e("WIDTH", "this : " + width);
        Log.e("HEIGHT", "this : " + height);
        Log.e("MANUFAKTUR", "this a : " + SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity));

        // AppInit is created with the Indonesian SDK language.
        AppInit initTIP = new AppInit(this, SdkLanguage.INDONESIAN);

        // The order of these add calls is the order handed to setDefaultTIOData. checkList is a
        // per-instance field, so it starts empty each time onCreate runs on a new activity.
        checkList.add(new CheckOrder(Constants.INSTANCE.getCPU(), ResConstants.INSTANCE.getTIO_CPU_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getHDD(), ResConstants.INSTANCE.getTIO_HDD_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBAT(), ResConstants.INSTANCE.getTIO_BAT_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getROOT(), ResConstants.INSTANCE.getTIO_ROOT_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBIOMETRIC(), ResConstants.INSTANCE.getTIO_BIOMETRIC_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBACK(), ResConstants.INSTANCE.getTIO_BACK_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getVOL(), ResConstants.INSTANCE.getTIO_VOL_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getPOWER(), ResConstants.INSTANCE.getTIO_POWER_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getCAMERA(), ResConstants.INSTANCE.getTIO_CAMERA_RES()));

        // "fold" is tested before "galaxy note", so a brand name containing both is treated as a
        // fold device. The flag block further down repeats the same tests in the same order and
        // must stay in step with this one, or the check list and the device flags will disagree. A
        // null brand name would throw here.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity)
                .toLowerCase().contains("fold")) {
            // The first screen of a fold device reuses the touch resource; only the second screen
            // uses the fold resource.
            checkList.add(new CheckOrder(Constants.INSTANCE.getFIRST_LCD(), ResConstants.INSTANCE.getTIO_TOUCH_RES()));
            checkList.add(new CheckOrder(Constants.INSTANCE.getSEC_LCD(), ResConstants.INSTANCE.getTIO_FOLD_RES()));
        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity)
                .toLowerCase().contains("galaxy note")) {
            checkList.add(new CheckOrder(Constants.INSTANCE.getTOUCH(), ResConstants.INSTANCE.getTIO_TOUCH_RES()));
            checkList.add(new CheckOrder(Constants.INSTANCE.getSPEN(), ResConstants.INSTANCE.getTIO_SPEN_RES()));
        } else {
            checkList.add(new CheckOrder(Constants.INSTANCE.getTOUCH(), ResConstants.INSTANCE.getTIO_TOUCH_RES()));
        }

        checkList.add(new CheckOrder(Constants.INSTANCE.getSIMCARD(), ResConstants.INSTANCE.getTIO_SIM_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getSPEAKER(), ResConstants.INSTANCE.getTIO_SPEAKER_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getMICROPHONE(), ResConstants.INSTANCE.getTIO_MICROPHONE_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getVIBRATE(), ResConstants.INSTANCE.getTIO_VIBRATE_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getGPS_SENSORS(), ResConstants.INSTANCE.getTIO_GPS_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getCHARGING(), ResConstants.INSTANCE.getTIO_CHARGING_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getFLASHLIGHT(), ResConstants.INSTANCE.getTIO_FLASHLIGHT_RES()));

        // The device-type flags are set after the list is handed over. The list already holds the
        // fold or S-Pen entries chosen by the same brand test.
        initTIP.setDefaultTIOData(checkList);

        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity)
                .toLowerCase().contains("fold")) {
            // INI TIPE HP FOLD
            initTIP.isFoldDevice(true);
        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity)
                .toLowerCase().contains("galaxy note")) {
            // INI TIPE HP SPEN
            initTIP.isSpenDevice(true);

        } else {
            // ini tipe hp biasa
            initTIP.isFoldDevice(false);
            initTIP.isSpenDevice(false);
        }

        // The dialog color is set before the resources object is passed in. All configuration of
        // initTIP happens before startCheckingScreen.
        CustomResources customResources = new CustomResources();
        customResources.setDialogColor(android.R.color.black);
        initTIP.setCustomResources(customResources);

        initTIP.startCheckingScreen(this);

        // Reads the fold flag back from initTIP's preferences after the checking screen has been
        // started.
        Log.i("TAGG", "onCreateTIP: " + initTIP.getPref().getHasFold());
    }

    /**
     * Builds the eleven-step list for ordinary devices. AlStepName and AlDrawable are filled in
     * lockstep, so index i of each describes the same step.
     */
    private void initData() {
        AlStepName = new ArrayList<>();
        AlDrawable = new ArrayList<>();

        Log.e("NORMALada", "this");
        AlStepName.add("CPU");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_cpu));
        AlStepName.add("Hard Disk");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_hard_disk));
        AlStepName.add("Kondisi Baterai");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_baterai));
        AlStepName.add("Root");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tes_root));
        AlStepName.add("Biometric");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_biometric));
        AlStepName.add("Tombol Kembali");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_kembali));
        AlStepName.add("Tombol Volume");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_volume));
        AlStepName.add("Tombol ON/OFF");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_power));
        AlStepName.add("Tes Kamera");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_camera));
        // Hidden because this list has eleven entries, one fewer than the fold and S-Pen lists,
        // which leave the twelfth row visible.
        llStep12.setVisibility(View.GONE);
        AlStepName.add("Layar Sentuh");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_layar_sentuh));
        AlStepName.add("Kartu SIM");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_sim_card));

        Log.d("CheckSoftwareActivity", "initData: size > " + AlDrawable.size());
    }

    /**
     * Fold variant with twelve steps. Two screen steps, both using the touch icon, take the place
     * of the single touch step.
     */
    private void initDataFold() {
        AlStepName = new ArrayList<>();

        AlDrawable = new ArrayList<>();

        Log.e("FOLDada", "this");
        AlStepName.add("CPU");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_cpu));
        AlStepName.add("Hard Disk");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_hard_disk));
        AlStepName.add("Kondisi Baterai");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_baterai));
        AlStepName.add("Root");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tes_root));
        AlStepName.add("Biometric");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_biometric));
        AlStepName.add("Tombol Kembali");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_kembali));
        AlStepName.add("Tombol Volume");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_volume));
        AlStepName.add("Tombol ON/OFF");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_power));
        AlStepName.add("Tes Kamera");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_camera));
        AlStepName.add("Layar Pertama");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_layar_sentuh));
        AlStepName.add("Layar Kedua");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_layar_sentuh));
        AlStepName.add("Kartu SIM");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_sim_card));

        Log.d("CheckSoftwareActivity", "initData: size > " + AlDrawable.size());
    }

    /**
     * S-Pen variant with twelve steps. The S-Pen step sits between the touch step and the SIM
     * step.
     */
    private void initDataSpen() {
        AlStepName = new ArrayList<>();
        AlDrawable = new ArrayList<>();

        Log.e("SPENada", "this");
        AlStepName.add("CPU");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_cpu));
        AlStepName.add("Hard Disk");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_hard_disk));
        AlStepName.add("Kondisi Baterai");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_baterai));
        AlStepName.add("Root");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tes_root));
        AlStepName.add("Biometric");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_biometric));
        AlStepName.add("Tombol Kembali");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_kembali));
        AlStepName.add("Tombol Volume");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tombol_volume));
        AlStepName.add("Tombol ON/OFF");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_power));
        AlStepName.add("Tes Kamera");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_camera));
        AlStepName.add("Layar Sentuh");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_layar_sentuh));
        AlStepName.add("S-Pen");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_spen));
        AlStepName.add("Kartu SIM");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_sim_card));

        Log.d("CheckSoftwareActivity", "initDataSpen: size > " + AlDrawable.size());
    }

    /**
     * Maps each step index to the views of its row. AlStepName and AlDrawable must be filled
     * first, with AlDrawable at least as long as AlStepName. Only indices 0 to 10 have a case.
     * With a twelve-entry list the last entry is logged but gets no row, and the three view lists
     * stop at eleven entries.
     */
    private void initVisualDataNormal() {
        AlImageView = new ArrayList<>();
        AllButtonUlang = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();

        // Each case appends to the three view lists in index order, so AlImageViewIcon,
        // AlImageView and AllButtonUlang stay aligned with AlStepName.
        for (int i = 0; i < AlStepName.size(); i++) {
            Log.i("show", "initDataVisual: ke-" + i + " > " + AlStepName.get(i));
            switch (i) {
                case 0:
                    AlImageViewIcon.add(ivStep1);
                    AlImageView.add(ivProses1);
                    AllButtonUlang.add(btn_ulangi1);

                    ivStep1.setImageDrawable(AlDrawable.get(i));
                    tvStepName1.setText(AlStepName.get(i));
                    break;
                case 1:
                    AlImageViewIcon.add(ivStep2);
                    AlImageView.add(ivProses2);
                    AllButtonUlang.add(btn_ulangi2);
                    ivStep2.setImageDrawable(AlDrawable.get(i));
                    tvStepName2.setText(AlStepName.get(i));
                    break;
                case 2:
                    AlImageViewIcon.add(ivStep3);
                    AlImageView.add(ivProses3);
                    AllButtonUlang.add(btn_ulangi3);
                    ivStep3.setImageDrawable(AlDrawable.get(i));
                    tvStepName3.setText(AlStepName.get(i));
                    break;
                case 3:
                    AlImageViewIcon.add(ivStep4);
                    AlImageView.add(ivProses4);
                    AllButtonUlang.add(btn_ulangi4);
                    ivStep4.setImageDrawable(AlDrawable.get(i));
                    tvStepName4.setText(AlStepName.get(i));
                    break;
                case 4:
                    AlImageViewIcon.add(ivStep5);
                    AlImageView.add(ivProses5);
                    AllButtonUlang.add(btn_ulangi5);
                    ivStep5.setImageDrawable(AlDrawable.get(i));
                    tvStepName5.setText(AlStepName.get(i));
                    break;
                case 5:
                    AlImageViewIcon.add(ivStep6);
                    AlImageView.add(ivProses6);
                    AllButtonUlang.add(btn_ulangi6);
                    ivStep6.setImageDrawable(AlDrawable.get(i));
                    tvStepName6.setText(AlStepName.get(i));
                    break;
                case 6:
                    AlImageViewIcon.add(ivStep7);
                    AlImageView.add(ivProses7);
                    AllButtonUlang.add(btn_ulangi7);
                    ivStep7.setImageDrawable(AlDrawable.get(i));
                    tvStepName7.setText(AlStepName.get(i));
                    break;
                case 7:
                    AlImageViewIcon.add(ivStep8);
                    AlImageView.add(ivProses8);
                    AllButtonUlang.add(btn_ulangi8);
                    ivStep8.setImageDrawable(AlDrawable.get(i));
                    tvStepName8.setText(AlStepName.get(i));
                    break;
                case 8:
                    AlImageViewIcon.add(ivStep9);
                    AlImageView.add(ivProses9);
                    AllButtonUlang.add(btn_ulangi9);
                    ivStep9.setImageDrawable(AlDrawable.get(i));
                    tvStepName9.setText(AlStepName.get(i));
                    break;
                case 9:
                    AlImageViewIcon.add(ivStep10);
                    AlImageView.add(ivProses10);
                    AllButtonUlang.add(btn_ulangi10);
                    ivStep10.setImageDrawable(AlDrawable.get(i));
                    tvStepName10.setText(AlStepName.get(i));
                    break;
                case 10:
                    AlImageViewIcon.add(ivStep11);
                    AlImageView.add(ivProses11);
                    AllButtonUlang.add(btn_ulangi11);
                    tvStepName11.setText(AlStepName.get(i));
                    ivStep11.setImageDrawable(AlDrawable.get(i));
                    break;
            }
        }
    }
}
