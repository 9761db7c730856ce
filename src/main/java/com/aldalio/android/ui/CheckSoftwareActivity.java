package com.aldalio.android.ui;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.response.CekSmartphone;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.core.tools.CheckOrder;

import java.util.ArrayList;
import java.util.List;

public class CheckSoftwareActivity extends ActivityFramework {

    private static final String TAG = "CheckSoftwareActivity";

    private static final String STATE_POSITION_LAST_CHECKING = "STATE_POSITION_LAST_CHECKING";

    /**
     * Step indices start at 0. STEP_SPEN, STEP_SIMCARD1 and STEP_FOLD all hold 10, so a single
     * switch cannot list two of them as cases, and comparing against one of them also matches the
     * others.
     */
    public static final int STEP_CPU = 0;
    public static final int STEP_HARDISK = 1;
    public static final int STEP_BATERY = 2;
    public static final int STEP_ROOT = 3;
    public static final int STEP_BIOMETRIC = 4;
    public static final int STEP_BACK_BUTTON = 5;
    public static final int STEP_VOLUME_BUTTON = 6;
    public static final int STEP_POWER_BUTTON = 7;
    public static final int STEP_CAMERA = 8;
    public static final int STEP_TOUCH_SCREEN = 9;
    public static final int STEP_SPEN = 10;
    public static final int STEP_SIMCARD1 = 10;
    /**
     * STEP_SIMCARD2 holds the same value as STEP_FINISH1 (11), so a comparison against either
     * constant matches both.
     */
    public static final int STEP_SIMCARD2 = 11;
    public static final int STEP_FOLD = 10;

    /**
     * The finish values continue after the last check index. STEP_FINISH2 is 12, which is one past
     * the twelve numbered step views.
     */
    public static final int STEP_FINISH1 = 11;
    public static final int STEP_FINISH2 = 12;


    private static final String STATE_IS_RECHEKING = "STATE_IS_RECHEKING";

    /**
     * These lists are null until assigned, because nothing initialises them at declaration.
     */
    ArrayList<ImageView> AlImageView;
    ArrayList<ImageView> AlImageViewIcon;
    ArrayList<String> AlStepName;

    @BindView(R.id.ivProses1)
    ImageView ivProses1;
    @BindView(R.id.ivProses2)
    ImageView ivProses2;
    @BindView(R.id.ivProses3)
    ImageView ivProses3;
    @BindView(R.id.ivProses4)
    ImageView ivProses4;
    @BindView(R.id.ivProses5)
    ImageView ivProses5;
    @BindView(R.id.ivProses6)
    ImageView ivProses6;
    @BindView(R.id.ivProses7)
    ImageView ivProses7;
    @BindView(R.id.ivProses8)
    ImageView ivProses8;
    @BindView(R.id.ivProses9)
    ImageView ivProses9;
    @BindView(R.id.ivProses10)
    ImageView ivProses10;
    @BindView(R.id.ivProses11)
    ImageView ivProses11;
    @BindView(R.id.ivProses12)
    ImageView ivProses12;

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
    @BindView(R.id.tvStepName11)
    TextView tvStepName11;
    @BindView(R.id.tvStepName12)
    TextView tvStepName12;

    @BindView(R.id.ffvStep1_1)
    FrameLayout ffvStep1_1;
    @BindView(R.id.ffvStep1_2)
    FrameLayout ffvStep1_2;
    /**
     * The third view of each step is bound as a LinearLayout, while the first two are
     * FrameLayouts. The declared type must match the view class in the layout, or binding fails
     * with a cast error.
     */
    @BindView(R.id.ffvStep1_3)
    LinearLayout ffvStep1_3;
    @BindView(R.id.ffvStep2_1)
    FrameLayout ffvStep2_1;
    @BindView(R.id.ffvStep2_2)
    FrameLayout ffvStep2_2;
    @BindView(R.id.ffvStep2_3)
    LinearLayout ffvStep2_3;
    @BindView(R.id.ffvStep3_1)
    FrameLayout ffvStep3_1;
    @BindView(R.id.ffvStep3_2)
    FrameLayout ffvStep3_2;
    @BindView(R.id.ffvStep3_3)
    LinearLayout ffvStep3_3;
    @BindView(R.id.ffvStep4_1)
    FrameLayout ffvStep4_1;
    @BindView(R.id.ffvStep4_2)
    FrameLayout ffvStep4_2;
    @BindView(R.id.ffvStep4_3)
    LinearLayout ffvStep4_3;
    @BindView(R.id.ffvStep5_1)
    FrameLayout ffvStep5_1;
    @BindView(R.id.ffvStep5_2)
    FrameLayout ffvStep5_2;
    @BindView(R.id.ffvStep5_3)
    LinearLayout ffvStep5_3;
    @BindView(R.id.ffvStep6_1)
    FrameLayout ffvStep6_1;
    @BindView(R.id.ffvStep6_2)
    FrameLayout ffvStep6_2;
    @BindView(R.id.ffvStep6_3)
    LinearLayout ffvStep6_3;
    @BindView(R.id.ffvStep7_1)
    FrameLayout ffvStep7_1;
    @BindView(R.id.ffvStep7_2)
    FrameLayout ffvStep7_2;
    @BindView(R.id.ffvStep7_3)
    LinearLayout ffvStep7_3;
    @BindView(R.id.ffvStep8_1)
    FrameLayout ffvStep8_1;
    @BindView(R.id.ffvStep8_2)
    FrameLayout ffvStep8_2;
    @BindView(R.id.ffvStep8_3)
    LinearLayout ffvStep8_3;
    @BindView(R.id.ffvStep9_1)
    FrameLayout ffvStep9_1;
    @BindView(R.id.ffvStep9_2)
    FrameLayout ffvStep9_2;
    @BindView(R.id.ffvStep9_3)
    LinearLayout ffvStep9_3;
    @BindView(R.id.ffvStep10_1)
    FrameLayout ffvStep10_1;
    @BindView(R.id.ffvStep10_2)
    FrameLayout ffvStep10_2;
    @BindView(R.id.ffvStep10_3)
    LinearLayout ffvStep10_3;
    @BindView(R.id.ffvStep11_1)
    FrameLayout ffvStep11_1;
    @BindView(R.id.ffvStep11_2)
    FrameLayout ffvStep11_2;
    @BindView(R.id.ffvStep11_3)
    LinearLayout ffvStep11_3;
    @BindView(R.id.ffvStep12_1)
    FrameLayout ffvStep12_1;
    @BindView(R.id.ffvStep12_2)
    FrameLayout ffvStep12_2;
    @BindView(R.id.ffvStep12_3)
    LinearLayout ffvStep12_3;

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
    @BindView(R.id.ivStep11)
    ImageView ivStep11;
    @BindView(R.id.ivStep12)
    ImageView ivStep12;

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
    ArrayList<Button> AllButtonUlang;
    ArrayList<Drawable> AlDrawable;

    @BindView(R.id.ivFold)
    ImageView ivFold;

    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btActionYes)
    Button btActionYes;
    @BindView(R.id.btActionNo)
    Button btActionNo;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.llImage)
    LinearLayout llImage;

    @BindView(R.id.llStep1)
    LinearLayout llStep1;
    @BindView(R.id.llStep2)
    LinearLayout llStep2;
    @BindView(R.id.llStep3)
    LinearLayout llStep3;
    @BindView(R.id.llStep4)
    LinearLayout llStep4;
    @BindView(R.id.llStep5)
    LinearLayout llStep5;
    @BindView(R.id.llStep6)
    LinearLayout llStep6;
    @BindView(R.id.llStep7)
    LinearLayout llStep7;
    @BindView(R.id.llStep8)
    LinearLayout llStep8;
    @BindView(R.id.llStep9)
    LinearLayout llStep9;
    @BindView(R.id.llStep10)
    LinearLayout llStep10;
    @BindView(R.id.llStep11)
    LinearLayout llStep11;
    @BindView(R.id.llStep12)
    LinearLayout llStep12;
    private String action = "";

    public int LAST_CHECK = 0;

    int delay = 1000;

    int position = 0;

    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;

    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;

    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;

    @BindView(R.id.llImageSpen)
    LinearLayout llImageSpen;
    @BindView(R.id.llMessageSpen)
    LinearLayout llMessageSpen;
    @BindView(R.id.btnSpenYa)
    Button btnSpenYa;
    @BindView(R.id.btnSpenTdk)
    Button btnSpenTdk;
    @BindView(R.id.tvSummary)
    TextView tvSummary;

    @BindView(R.id.llSummary)
    LinearLayout llSummary;
    @BindView(R.id.btnLewati)
    Button btnLewati;
    /**
     * Declared as a TextView to match the view behind R.id.btnCancel, so changing it to Button
     * would break binding if the layout view is not a Button.
     */
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    @BindView(R.id.llGagal)
    LinearLayout llGagal;
    @BindView(R.id.ivImageGagal)
    ImageView ivImageGagal;
    @BindView(R.id.llMessageGagal)
    LinearLayout llMessageGagal;
    @BindView(R.id.llImageGagal)
    LinearLayout llImageGagal;
    @BindView(R.id.llDataMessageGagal)
    LinearLayout llDataMessageGagal;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.tvTitleMessageGagal)
    TextView tvTitleMessageGagal;
    @BindView(R.id.tvTitleMessageGagal2)
    TextView tvTitleMessageGagal2;
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    @BindView(R.id.btTetapLanjut)
    Button btTetapLanjut;
    @BindView(R.id.llLayarkedua)
    LinearLayout llLayarkedua;

    @BindView(R.id.llSelular)
    LinearLayout llSelular;
    @BindView(R.id.btnSelular)
    Button btnSelular;

    int gagal_check = 0;
    /**
     * Taken from Resources.getSystem(), so these are whole-display pixel sizes rather than this
     * activity's window. They are read once when the instance is constructed and do not change on
     * rotation unless reassigned.
     */
    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    private static final String MULAI_TEST = "MULAI TES";
    private static final String SEDANG_PENGECEKAN = "DALAM PENGECEKAN...";
    private static final String DALAM_PENGECEKKAN = "DALAM PENGECEKKAN";

    private static final String SELANJUTNYA = "SELANJUTNYA";

    boolean is_rechecking = false;

    boolean doubleBackToExitPressedOnce;
    private ProgressDialog mProgressDialog;
    SharedPreferencesProvider instance;
    float progress = 0;

    /**
     * The reference is final, but the list contents can still change. Clear or edit this list
     * instead of replacing it.
     */
    private final List<CheckOrder> checkList = new ArrayList<>();

    int flag = 0;

    public CheckSoftwareActivity checkSoftwareActivity;

    CheckContinueListener event;

    CekSmartphone cek_smartphone;

    FingerprintManagerCompat managerCompat;

    SettingsContentObserver settingsContentObserver;

    long mLastClickTime = 0L;

    /**
     * Holds only a flag and a boolean, and declares no callback methods. Its fields are
     * package-private and not final, so code in the same package can change them after
     * construction.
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
