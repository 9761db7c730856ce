/*
 * Runs a step-by-step device self-test and shows a pass or fail image on one row per step. There
 * are eleven rows normally and twelve on the fold and Spen branches, which are picked from the
 * stored brand text. Steps are chained through one-second Handler.postDelayed hops, hardware keys,
 * a volume observer and CheckContinueListener events on EventBus; each draws the finished row and,
 * unless a recheck runs, starts the next. The field position names the row changeImageView draws,
 * action names the pending key test, and the text of btAction doubles as the run state. When the
 * run ends, btAction opens a summary or a failure dialog, and closing the summary uploads the
 * results.
 */
package com.aldalio.android.ui;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.Utils.check_tools.Battery;
import com.aldalio.android.Utils.check_tools.CPU;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.Utils.check_tools.OnOff;
import com.aldalio.android.Utils.check_tools.Root;
import com.aldalio.android.Utils.check_tools.SimCard;
import com.aldalio.android.Utils.check_tools.StrengthSignal;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.request.ChkBaterai;
import com.aldalio.android.retrofit.request.ChkCpu;
import com.aldalio.android.retrofit.request.ChkHdd;
import com.aldalio.android.retrofit.request.ChkMemori;
import com.aldalio.android.retrofit.request.ChkRoot;
import com.aldalio.android.retrofit.request.ChkTombolVolume;
import com.aldalio.android.retrofit.request.ReqInfoDevice;
import com.aldalio.android.retrofit.response.ApiBasic;
import com.aldalio.android.retrofit.response.ApiCekSmartphone;
import com.aldalio.android.retrofit.response.CekSmartphone;
import com.aldalio.android.retrofit.rest.ErrorUtils;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.core.AppInit;
import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.ui.CustomResources;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.aldalio.core.utils.SdkLanguage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CheckSoftwareActivity extends ActivityFramework {

    private static final String TAG = "CheckSoftwareActivity";

    /**
     * Bundle key for the row index saved in onSaveInstanceState. onCreate hands the stored value
     * to the restore method of the current layout, which redraws every row below it from stored
     * preferences and then resumes the automatic run at that index.
     */
    private static final String STATE_POSITION_LAST_CHECKING = "STATE_POSITION_LAST_CHECKING";

    /**
     * Row indexes of the step list, in the same order as AlStepName. A CheckContinueListener flag
     * names the step to start next, so its handler draws the row one below the flag: flag
     * STEP_ROOT (3) draws the battery row 2, and flag STEP_CAMERA (8) draws the power row 7.
     * Several names share a number because what an index holds depends on the layout.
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
    /**
     * Index 10 holds the S Pen row on the Spen branch, the second screen (STEP_FOLD) on the fold
     * branch and the SIM card (STEP_SIMCARD1) on the normal branch. Which meaning applies comes
     * from the brand text at run time, not from the constant name used at the call site.
     */
    public static final int STEP_SPEN = 10;
    public static final int STEP_SIMCARD1 = 10;
    /**
     * Index 11 is the SIM card row only on the twelve-row layouts; on the normal layout it is one
     * past the last row, and STEP_FINISH1 uses the same number as the end of the run.
     */
    public static final int STEP_SIMCARD2 = 11;
    public static final int STEP_FOLD = 10;

    /**
     * End markers: continueStepChecking(11) finishes the normal run, while the fold and Spen
     * continuations finish at 12. STEP_FINISH2 is also the flag of the SIM card result event on
     * those two layouts, so one event both draws row 11 and ends the run.
     */
    public static final int STEP_FINISH1 = 11;
    public static final int STEP_FINISH2 = 12;


    /**
     * Bundle key for is_rechecking, so a recreated activity still knows not to restart the
     * automatic chain.
     */
    private static final String STATE_IS_RECHEKING = "STATE_IS_RECHEKING";

    /**
     * Pass or fail image of each row, indexed by step. One of the initVisualData methods fills it,
     * so its size equals AlStepName's size (11 or 12). changeImageView writes
     * AlImageView.get(position), so position must be below that size whenever a result is drawn.
     */
    ArrayList<ImageView> AlImageView;
    /**
     * Icon of each row, in the same index order as AlImageView.
     */
    ArrayList<ImageView> AlImageViewIcon;
    /**
     * Row titles in step order, built by initData, initDataFold or initDataSpen. Its size is the
     * row count that onSaveInstanceState stores during a recheck and that the restore methods
     * compare against to decide whether anything is left to run.
     */
    ArrayList<String> AlStepName;

    /**
     * Bound by ButterKnife.bind in onCreate; ivProses1 to ivProses12 are the pass or fail images
     * of rows 1 to 12, and the initVisualData methods collect them into AlImageView by zero-based
     * step index.
     */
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

    /**
     * Row titles; each gets its text from AlStepName in the initVisualData methods.
     */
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

    /**
     * Row icons; set from AlDrawable by the initVisualData methods and collected into
     * AlImageViewIcon.
     */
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

    /**
     * Per-row retry buttons. Each reruns only its own step and sets is_rechecking, which makes
     * later continuations stop after drawing their own row. A button is hidden while its row
     * passes and shown when it fails. The enabelRechecking and disableRechecking methods enable or
     * disable them in groups.
     */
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
    /**
     * Retry buttons by step index, used by the restore methods to show or hide the button of each
     * row they redraw.
     */
    ArrayList<Button> AllButtonUlang;
    /**
     * Row icons in the same order as AlStepName. The two lists are always built together, so index
     * i of each names the same step.
     */
    ArrayList<Drawable> AlDrawable;

    /**
     * Fold picture, hidden when the second-screen question panel opens.
     */
    @BindView(R.id.ivFold)
    ImageView ivFold;

    /**
     * Main button. Its text is also the run state: "MULAI TES" before a run, "DALAM PENGECEKAN..."
     * while the first run goes (the button is disabled then), "SELANJUTNYA" once finished. "DALAM
     * PENGECEKKAN" is set only for the instant a retry button schedules its check.
     */
    @BindView(R.id.btAction)
    Button btAction;
    /**
     * Yes and no buttons of the second-screen question panel llLayarkedua, used only on the fold
     * branch.
     */
    @BindView(R.id.btActionYes)
    Button btActionYes;
    @BindView(R.id.btActionNo)
    Button btActionNo;

    /**
     * Prompt picture inside llImage for the key, power and screen prompts.
     */
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.llImage)
    LinearLayout llImage;

    /**
     * Row containers. initData hides llStep12 because the normal layout has eleven rows.
     */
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
    /**
     * Pending key test: "" when none, otherwise "BACK", "VOLUME_UP" or "VOLUME_DOWN". onKeyDown
     * and SettingsContentObserver branch on it. onBackPressed acts only while it is empty. Each
     * test sets it back to "" when it ends.
     */
    private String action = "";

    /**
     * Step index written into the saved state; onSaveInstanceState recomputes it each time it
     * runs.
     */
    public int LAST_CHECK = 0;

    /**
     * Milliseconds of every postDelayed hop between steps and prompts. A full run chains many of
     * these hops, so this one value sets the pace of the whole test.
     */
    int delay = 1000;

    /**
     * Row index that the next changeImageView call draws, and the step the skipTestClicked methods
     * treat as the one being skipped. Each step sets it before its result arrives, and
     * onSaveInstanceState saves it as the place to resume.
     */
    int position = 0;

    /**
     * Shared prompt panel whose two title lines are rewritten by the back, volume, power, camera,
     * biometric and screen prompts in turn.
     */
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;

    /**
     * SIM card panel, opened when SimCard.checking finds no card.
     */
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

    /**
     * Retry and skip of the SIM panel. Their click listeners are set again every time the panel
     * opens, so each opening replaces the previous pair.
     */
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    /**
     * Camera prompt picture; the skip and camera-result paths hide it again.
     */
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;

    /**
     * S Pen question panel. Its yes button opens CheckSpen; its no button evaluates the stored S
     * Pen screen and button results.
     */
    @BindView(R.id.llImageSpen)
    LinearLayout llImageSpen;
    @BindView(R.id.llMessageSpen)
    LinearLayout llMessageSpen;
    @BindView(R.id.btnSpenYa)
    Button btnSpenYa;
    @BindView(R.id.btnSpenTdk)
    Button btnSpenTdk;
    /**
     * Summary text, filled by saveData from the configured summary body.
     */
    @BindView(R.id.tvSummary)
    TextView tvSummary;

    @BindView(R.id.llSummary)
    LinearLayout llSummary;
    /**
     * Shared prompt button whose text and click listener each step replaces. "Lewati" skips the
     * step, "Ambil Foto" opens the camera and "Cek Screen" opens a screen check. A step that sets
     * no listener leaves the previous one in place.
     */
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    /**
     * Failure panel, opened by the initCheckingImage methods when too few rows passed.
     */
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
    /**
     * Camera skip button, shown only together with the camera prompt.
     */
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.tvTitleMessageGagal)
    TextView tvTitleMessageGagal;
    @BindView(R.id.tvTitleMessageGagal2)
    TextView tvTitleMessageGagal2;
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    /**
     * Continue-anyway button of the failure panel; it opens the summary.
     */
    @BindView(R.id.btTetapLanjut)
    Button btTetapLanjut;
    /**
     * Second-screen question panel of the fold branch.
     */
    @BindView(R.id.llLayarkedua)
    LinearLayout llLayarkedua;

    /**
     * Cellular prompt, shown when a SIM card is found but StrengthSignal.checking fails.
     * btnSelular retries from it and btnSelularNo declines.
     */
    @BindView(R.id.llSelular)
    LinearLayout llSelular;
    @BindView(R.id.btnSelular)
    Button btnSelular;

    int gagal_check = 0;
    /**
     * Read once from the system display metrics when the object is built, so these values don't
     * follow later screen changes. The fold screen tests read fresh metrics instead.
     */
    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * Label texts. The methods below compare btAction's text against the same words written out as
     * literals. The two spellings "DALAM PENGECEKAN..." and "DALAM PENGECEKKAN" name two different
     * states and must not be mixed up.
     */
    private static final String MULAI_TEST = "MULAI TES";
    private static final String SEDANG_PENGECEKAN = "DALAM PENGECEKAN...";
    private static final String DALAM_PENGECEKKAN = "DALAM PENGECEKKAN";

    private static final String SELANJUTNYA = "SELANJUTNYA";

    /**
     * Becomes true once any retry button is used, or when a saved state says so. Every
     * continuation checks it and stops after drawing its own row. No shown code sets it back to
     * false, so the automatic chain stays off for the rest of the activity's life.
     */
    boolean is_rechecking = false;

    /**
     * Set by the first back press with no pending test and cleared 2000 ms later. A second press
     * inside that window leaves the activity.
     */
    boolean doubleBackToExitPressedOnce;
    /**
     * Loading dialog of the upload in btnCloseSum; the response callbacks dismiss it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Assigned in btAction's finish branch. The check_gagal methods read it, so they must run only
     * after that branch has set it; a null here would throw on the first call.
     */
    SharedPreferencesProvider instance;
    /**
     * Count of rows drawn so far by changeImageView and changeImageViewUlang. Nothing resets it,
     * so rechecks keep adding to it.
     */
    float progress = 0;

    /**
     * Order of the SDK's own checks. onCreate builds it and hands it to AppInit.setDefaultTIOData.
     */
    private final List<CheckOrder> checkList = new ArrayList<>();

    /**
     * Pass count of the initCheckingImage methods; each resets it to 0 before counting.
     */
    int flag = 0;

    public CheckSoftwareActivity checkSoftwareActivity;

    CheckContinueListener event;

    /**
     * Server record of the last successful upload. Its id, share URL and unique code are copied to
     * preferences before QrCodeActivity opens.
     */
    CekSmartphone cek_smartphone;

    /**
     * Fingerprint helper, created again each time a biometric step runs.
     */
    FingerprintManagerCompat managerCompat;

    /**
     * The registered volume observer, or null. unregisterVolumeObserver removes and clears it
     * before each new registration, so at most one is active at a time.
     */
    SettingsContentObserver settingsContentObserver;

    /**
     * Time of the last accepted guarded action, in SystemClock.elapsedRealtime milliseconds.
     */
    long mLastClickTime = 0L;

    /**
     * EventBus message that moves the run on. onMessageEvent(CheckContinueListener) reads flag as
     * the step to start and boll as the result of the step before it.
     */
    public static class CheckContinueListener {

        /**
         * Index of the step to start next, as in the STEP constants.
         */
        int flag;
        /**
         * Result of the previous step; true draws the pass image and hides that row's retry
         * button.
         */
        boolean boll;

        public CheckContinueListener(int flag, boolean boll) {
            this.flag = flag;
            this.boll = boll;
        }

    }




    /**
     * Closes the summary and uploads the results. Each section comes from the SDK's stored results
     * (AppInit.getPref()) or from SharedPreferencesProvider and becomes a text/plain part of a map
     * posted with postCheckSmartphone. The loading dialog stays up until the reply. A zero
     * error_code stores the server record and opens QrCodeActivity; anything else shows a message
     * dialog.
     */
    @OnClick(R.id.btnCloseSum) public void btnCloseSum(View view) {
        // A tap within 1000 ms of any other guarded action is dropped, because
        // preventingDoubleClick shares one timestamp across the whole screen.
        if(preventingDoubleClick())
            return;
        // The summary is hidden during the upload. onFailure shows it again so the user can close
        // it and retry.
        llSummary.setVisibility(View.GONE);


        // showLoading returns the dialog it shows. Keeping it in mProgressDialog lets every
        // callback path dismiss it.
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        String brand = android.os.Build.MANUFACTURER;
        String android_version = android.os.Build.VERSION.RELEASE;
        Utils.getVersionApps(mActivity);

        //json check
        ReqInfoDevice reqInfoDevice = new ReqInfoDevice();
        // Each section object starts empty and is then filled from the SDK preferences or set to
        // null. A null section later becomes a "0" part with no detail part.
        ChkCpu chkCpu = new ChkCpu();
        ChkHdd chkHdd = new ChkHdd();
        ChkBaterai chkBaterai = new ChkBaterai();
        ChkRoot chkRoot = new ChkRoot();
        ChkMemori chkMemori = new ChkMemori();
        ChkTombolVolume chkTombolVolume = new ChkTombolVolume();

        //sdk
        AppInit init = new AppInit(CheckSoftwareActivity.this, SdkLanguage.INDONESIAN);

        // App-side preferences: memory size, brand text and FCM token come from here rather than
        // from the SDK.
        SharedPreferencesProvider appContext = SharedPreferencesProvider.getInstance();


        //data sdk
        if (init.getPref().getCpuStatus()){
            chkCpu.setCpuModel(""+init.getPref().getCpuModel());
            chkCpu.setCores(""+init.getPref().getCpuCores());
            chkCpu.setProcessor(""+init.getPref().getCpuName());
            chkCpu.setCpuFrequency(""+init.getPref().getCpuFreq());
        } else {
            chkCpu = null;
        }

        // Storage section, filled only when the SDK marks its storage check as passed.
        if (init.getPref().getStorageStatus()) {
            chkHdd.setUsedSpace(""+init.getPref().getStorageUsage());
            chkHdd.setRemainSpace(""+init.getPref().getStorageFree());
            chkHdd.setWriteSpace(""+init.getPref().getStorageWriteSpeed());
            chkHdd.setReadSpace(""+init.getPref().getStorageReadSpeed());

        } else {
            chkHdd = null;
        }

        // Battery section, filled only when the SDK's battery check passed.
        if (init.getPref().getBatteryStatus()) {
            chkBaterai.setTemperatur(""+init.getPref().getBatteryTemp());
            chkBaterai.setVoltage(""+init.getPref().getBatteryVolt());
            chkBaterai.setTechnology(""+init.getPref().getBatteryTech());
            chkBaterai.setStatus(""+init.getPref().getBatteryHealth());
        } else {
            chkBaterai = null;
        }


        //data manual
        if (appContext.get_pref_status_kapasitas(mActivity)){
            chkMemori.setSizeMemori(""+appContext.get_pref_text_kapasitas_ukuran_memori(mActivity));
        } else {
            chkMemori.setSizeMemori("GAGAL TERDETEKSI");
        }

        // A true getHasRoot fills the root section with the fixed texts "TIDAK ROOT" and "NORMAL".
        // A false result nulls it, so test_root is sent as "0".
        if (init.getPref().getHasRoot()) {
            chkRoot.setStatusRoot("TIDAK ROOT");
            chkRoot.setCekFirmware("NORMAL");
        } else {
            chkRoot = null;
        }

        // Volume texts follow the SDK's volume result. A failed result while the label reads
        // "SELANJUTNYA" also enables btAction.
        if (init.getPref().getVolumeButton()) {
            chkTombolVolume.setUp("BERHASIL");
            chkTombolVolume.setDown("BERHASIL");
        } else {
            chkTombolVolume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
            chkTombolVolume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");

            if (btAction.getText().toString().equals("SELANJUTNYA")){
                btAction.setEnabled(true);
            }
        }


        reqInfoDevice.setEmail("device-check@mail.example");
        reqInfoDevice.setChkCpu(chkCpu);
        reqInfoDevice.setChkHdd(chkHdd);
        reqInfoDevice.setChkBaterai(chkBaterai);
        reqInfoDevice.setChkRoot(chkRoot);
        reqInfoDevice.setChkMemori(chkMemori);
        reqInfoDevice.setChkTombolVolume(chkTombolVolume);

        // Form parts keyed by the server's field names. Every value is plain text, and the pass
        // flags use "1" for pass and "0" for fail.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("merk", RequestBody.create(MediaType.parse("text/plain"), android.os.Build.MANUFACTURER));
        map.put("tipe", RequestBody.create(MediaType.parse("text/plain"), android.os.Build.MODEL));
        // The storage part is added only when Hardisk.checking succeeds, so the request can lack
        // it.
        if (Hardisk.checking(mActivity)) {
            map.put("storage", RequestBody.create(MediaType.parse("text/plain"), ""+Hardisk.getMemorySize()));
        }

        // Model name stored by the app. When it is empty, the manufacturer, model and memory size
        // are joined with spaces instead.
        String notCode = SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity);
        if(notCode.equals("")){
            notCode = android.os.Build.MANUFACTURER+" "+Build.MODEL+" "+Hardisk.getMemorySize();
        }


        // Both SDK version parts carry the same fixed text.
        String sdk_version = "1.0.0-alpha01";



        map.put("core_sdk_version", RequestBody.create(MediaType.parse("text/plain"), sdk_version));
        map.put("resources_sdk_version", RequestBody.create(MediaType.parse("text/plain"), "1.0.0-alpha01"));


        // The app version is sent as a fixed number, not the value that Utils.getVersionApps
        // returns.
        map.put("app_version", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(156)));

        map.put("model", RequestBody.create(MediaType.parse("text/plain"), notCode));
        map.put("os", RequestBody.create(MediaType.parse("text/plain"), android_version));
        // The imei part is always sent empty.
        map.put("imei", RequestBody.create(MediaType.parse("text/plain"), ""));

        //check mobile sdk
        if (init.getPref().getSimCard()) {
            map.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // On fold brands the touch flag needs both screens, so a passed first screen with a failed
        // second screen sends "0". Other brands use the first screen's result alone.
        if (appContext.get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
            if (init.getPref().getTouchScreen() && init.getPref().getSecondTouchScreen()) {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        } else {
            if (init.getPref().getTouchScreen()) {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                map.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        }

        // One camera result feeds both the front and back camera parts.
        if (init.getPref().getCamera()) {
            map.put("camera_depan", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("camera_belakang", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("camera_depan", RequestBody.create(MediaType.parse("text/plain"), "0"));
            map.put("camera_belakang", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getPowerButton()) {
            map.put("tombol_onoff", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("tombol_onoff", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getBackButton()) {
            map.put("tombol_kembali", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("tombol_kembali", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // The volume detail part is sent only with a passing volume result.
        if (init.getPref().getVolumeButton()) {
            map.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("tombol_volume_detail", RequestBody.create(MediaType.parse("text/plain"), chkTombolVolume.toString()));
        } else {
            map.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // A null section sends "0" with no detail part. A filled one sends "1" plus its toString()
        // as the detail. Storage, battery and root below follow the same pattern.
        if (chkCpu == null){
            map.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("cpu_detail", RequestBody.create(MediaType.parse("text/plain"), chkCpu.toString()));

        }

        if (chkHdd == null){
            map.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("hardisk_detail", RequestBody.create(MediaType.parse("text/plain"), chkHdd.toString()));

        }

        if (chkBaterai == null ){
            map.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("kondisi_baterai_detail", RequestBody.create(MediaType.parse("text/plain"), chkBaterai.toString()));

        }

        if (chkRoot == null){
            map.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            map.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("test_root_detail", RequestBody.create(MediaType.parse("text/plain"), chkRoot.toString()));
        }

        // The S Pen flag has three values: "2" for brands without the note text, otherwise "1" or
        // "0" from getSpenAllCheck.
        if (appContext.get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){

            if (init.getPref().getSpenAllCheck()){
                map.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                map.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "0"));

            }

        } else {
            map.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "2"));
        }
        // The memory detail is always sent, since chkMemori is never set to null above.
        map.put("kapasitas_detail", RequestBody.create(MediaType.parse("text/plain"), chkMemori.toString()));
        map.put("fcm_token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity)));

        if (init.getPref().getBiometric()) {
            map.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }


        // The biometric type is fixed text; only fingerprints are tested on this screen.
        map.put("biometric_type", RequestBody.create(MediaType.parse("text/plain"), "fingerprint"));

        if (init.getPref().getSpeaker()) {
            map.put("speaker", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("speaker", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getMicrophone()) {
            map.put("microphone", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("microphone", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getVibrate()) {
            map.put("getar", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("getar", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // These four parts are always sent empty.
        map.put("gyroscope_accelerator", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("wifi", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("proximity", RequestBody.create(MediaType.parse("text/plain"), ""));
        map.put("bluetooth", RequestBody.create(MediaType.parse("text/plain"), ""));

        if (init.getPref().getGpsStatus()) {
            map.put("gps", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("gps", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (init.getPref().getCharging()) {
            map.put("charging", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("charging", RequestBody.create(MediaType.parse("text/plain"), "0"));

        }

        // The flashlight result goes under the cahaya_kamera field name.
        if (init.getPref().getFlashlight()) {
            map.put("cahaya_kamera", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            map.put("cahaya_kamera", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        //send
        REST_Controller.CLIENT.postCheckSmartphone(map).enqueue(new Callback<ApiCekSmartphone>() {

            // Retrofit runs these callbacks on the Android main thread, so they can touch dialogs
            // and views directly.
            @Override
            public void onResponse(Call<ApiCekSmartphone> call, Response<ApiCekSmartphone> response) {
                if (response.isSuccessful()) {

                    // An HTTP success can still carry a non-zero error_code. In that case the
                    // server's message is shown and the screen stays as it is.
                    if (response.body().getError_code() != 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        // The id, share URL and unique code are stored before QrCodeActivity
                        // starts. finish() removes this screen, so back doesn't return to a
                        // finished test.
                        cek_smartphone = response.body().getData_phone();
                        Intent i = new Intent(mActivity, QrCodeActivity.class);
                        SharedPreferencesProvider.getInstance().set_pref_id_cek(mActivity, cek_smartphone.getId_cek());
                        SharedPreferencesProvider.getInstance().set_pref_share_url(mActivity, cek_smartphone.getShare_url());
                        SharedPreferencesProvider.getInstance().set_pref_kode_unik(mActivity, cek_smartphone.getKode_unik());
                        startActivity(i);
                        finish();

                    }

                } else {

                    // A non-success status is parsed by ErrorUtils into an ApiBasic and its
                    // message is shown; the loading dialog is dismissed after the message dialog
                    // opens.
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity,"OK", Utils.convertIsNull(apiBasic.getMessage())).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }

            }

            @Override
            public void onFailure(Call<ApiCekSmartphone> call, Throwable t) {
                // While this activity is still alive, the dialog is dismissed if it exists, and the
                // summary comes back with the error message.
                if(!isFinishing()){
                    if(mProgressDialog!=null){
                        mProgressDialog.dismiss();
                    }
                    llSummary.setVisibility(View.VISIBLE);
                    UtilsDialog.showBasicDialog(mActivity,"OK", Utils.convertIsNull(t.getMessage())).show();
                }
            }
        });



    }

    /**
     * SIM card step, reached from its own button, the continuation methods and the event handler.
     * After the delay, a card with signal stores true and posts a passing SIM event (flag 12 on
     * fold and Spen brands, 11 otherwise). A card without signal shows the cellular prompt again.
     * No card opens the SIM panel with retry and skip.
     */
    @OnClick(R.id.btnSelular)
    public void btnSelular() {

        // Hidden first, so a retry from the cellular prompt doesn't leave it showing while the
        // check waits out the delay.
        llSelular.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both conditions must hold for a pass: a card present and StrengthSignal.checking
                // true.
                if (SimCard.checking(mActivity)) {

                    if (StrengthSignal.checking(mActivity)) {

                        SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);

                        llSelular.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        llImageSim.setVisibility(View.GONE);

                        // Flag 12 is the SIM result on the twelve-row layouts. On the normal
                        // layout, flag 11 draws row 10 and its handler then finishes the run.
                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                            EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, true));

                        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {

                            EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, true));

                        } else
                         EventBus.getDefault().post(new CheckContinueListener(11, true));

                    } else {
                        // Card present but no signal: the cellular prompt returns and the run
                        // waits for btnSelular or btnSelularNo.
                        llSelular.setVisibility(View.VISIBLE);
                    }

                } else {

                    // No card: the SIM panel opens and the run waits for its retry or skip button.
                    llMessageSim.setVisibility(View.VISIBLE);
                    llImageSim.setVisibility(View.VISIBLE);
                    tvTitleMessageSim.setVisibility(View.VISIBLE);
                    btnLewatiSim.setVisibility(View.VISIBLE);
                    tvTitleMessageSim2.setVisibility(View.VISIBLE);
                    tvTitleMessageSim.setText("Masukkan Kartu SIM");
                    tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");

                    btnUlangiSim.setText("Ulangi");
                    btnLewatiSim.setText("Lewati");

                    // Retry checks again. A card with signal closes every panel and posts a
                    // passing event. A card without signal brings the cellular prompt up over the
                    // SIM panel. If the card is still missing, nothing changes and the panel
                    // stays.
                    btnUlangiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (SimCard.checking(mActivity)) {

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
                                        EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, true));

                                    } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                        EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, true));

                                    } else
                                        EventBus.getDefault().post(new CheckContinueListener(11, true));

                                } else {
                                    llSelular.setVisibility(View.VISIBLE);
                                }

                            }

                        }

                    });

                    // Skip stores false, closes every panel and posts the same event with false,
                    // so the row is drawn as failed and the run goes on.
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
                                EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, false));

                            } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, false));

                            } else
                                EventBus.getDefault().post(new CheckContinueListener(11, false));
                      }
                    });

                    // The SIM picture is loaded at half the display width.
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
     * Declines the cellular test. After the delay the SIM result is stored as false and a failing
     * SIM event is posted: flag 12 on fold and Spen brands, 11 otherwise.
     */
    @OnClick(R.id.btnSelularNo)
    public void btnSelularNo() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llSelular.setVisibility(View.GONE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);

                // All three brand branches store the same false result; only the event flag
                // differs.
                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {

                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);

                    EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, false));

                } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                    EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, false));

                } else {
                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity,false);
                    EventBus.getDefault().post(new CheckContinueListener(11, false));

                }
            }
        }, delay);

    }


    /**
     * Fold second screen answered yes. The stored first-screen width is compared with the current
     * width. Equal means the first screen is still in use, so a toast asks the user to switch; a
     * different width opens ScreenCheckActivity with screen_tipe false for the second screen.
     * Example: stored 1080 and current 1080 gives the toast.
     */
    @OnClick(R.id.btActionYes)
    public void btActionYes() {
        if (SharedPreferencesProvider.getInstance().get_pref_first_screen_width(mActivity) == Resources.getSystem().getDisplayMetrics().widthPixels) {
            Toast.makeText(this, "Mohon Pindah Layar", Toast.LENGTH_SHORT).show();

        } else {
            llLayarkedua.setVisibility(View.GONE);
            Intent mapsIntent = new Intent(mActivity, ScreenCheckActivity.class);
            mapsIntent.putExtra("screen_tipe", false);
            startActivity(mapsIntent);
        }
    }

    /**
     * Fold second screen answered no. The result is stored as false, the current row is drawn as
     * failed and its retry button is shown; the current row is the second-screen row 10 when the
     * panel came from continueStepCheckingFold. Unless rechecking, event 11 with false is posted
     * after the delay, which redraws row 10 and opens the SIM step.
     */
    @OnClick(R.id.btActionNo)
    public void btActionNo() {
        llLayarkedua.setVisibility(View.GONE);
        SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh_kedua(mActivity,false);
        changeImageView(false);
        btn_ulangi11.setVisibility(View.VISIBLE);
        llMessage.setVisibility(View.GONE);
        llImage.setVisibility(View.GONE);
        if (!is_rechecking) {
            Log.e("ini", "SIMCARD");
            // Set to 11 before the post; the event handler moves it back to 10 to draw the
            // second-screen row.
            position = 11;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   llMessage.setVisibility(View.GONE);
                   llImage.setVisibility(View.GONE);
                    // The second touch-screen status is recorded as false before step 11 is posted.
                    SharedPreferencesProvider.getInstance().set_pref_status_layar_sentuh_kedua(mActivity, false);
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
        // CPU recheck of row 0. The button is hidden before the click guard, so even a dropped
        // second tap hides it.
        btn_ulangi1.setVisibility(View.GONE);
        if (preventingDoubleClick()) return;

        // Rechecks run only after the first run has finished and the label reads "SELANJUTNYA".
        // With any other label the tap only clears llDataMessage.
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            // The label change lasts only until postDelayed returns below, before the delayed
            // check runs, so the "SELANJUTNYA" gate of the other rows stays open in the meantime.
            btAction.setText("DALAM PENGECEKKAN");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // position is set inside the runnable, just before drawing, so the result
                    // lands on row 0 even if another step moved position during the delay.
                    position = 0; // CPU

                    // A pass hides the retry button again; a fail shows it.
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
        // Runs on every tap, whether or not a recheck was scheduled.
        llDataMessage.removeAllViews();
    }

    /**
     * Storage recheck of row 1, with the same gate, label handling and retry-button rule as the
     * CPU recheck.
     */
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

    /**
     * Battery recheck of row 2. Battery.checking reports through an event instead of a return
     * value, so this method draws nothing itself.
     */
    @OnClick(R.id.btn_ulangi3)
    public void btn_ulangi_BATERY() {
        btn_ulangi3.setVisibility(View.GONE);
        if (preventingDoubleClick()) return;

        // position is set before the label gate, so even a rejected tap moves it to row 2.
        position = 2; // battary

        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            // With is_rechecking set, the STEP_ROOT handler draws row 2 and stops, instead of
            // moving on to root and biometric.
            is_rechecking = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The result comes back through onMessageEvent (step 3), which redraws the row.
                    Battery.checking(mActivity);
                }

            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    /**
     * Root recheck of row 3.
     */
    @OnClick(R.id.btn_ulangi4)
    public void btn_ulangi_ROOT() {
        btn_ulangi4.setVisibility(View.GONE);

        if (preventingDoubleClick()) return;

        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            // The prompt panel is closed before the delayed check, so it doesn't cover the redrawn
            // row.
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    position = 3; // ROOTTING
                    // A true isNotRooted counts as a pass.
                    if (Root.isNotRooted(mActivity)) {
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

    /**
     * Biometric recheck of row 4. The retry button is not hidden here. The dialog's result comes
     * back as a STEP_BACK_BUTTON event, which with is_rechecking set draws row 4 and stops.
     */
    @OnClick(R.id.btn_ulangi5)
    public void btn_ulangi_BIOMETRIC() {
        if (preventingDoubleClick()) return;
        if (btAction.getText().toString().equals("SELANJUTNYA") ) {

            btAction.setText("DALAM PENGECEKKAN");

            is_rechecking = true;
            // position is set to the biometric row before the delay, so the event drawn later
            // lands on row 4.
            position = 4;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", "BIOMETRIC3");
                    managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                    // Without hardware or an enrolled fingerprint, the runnable returns without
                    // drawing, so row 4 keeps its old image. A toast explains only the case with
                    // hardware but no enrolled finger, on API 23 and later; a null
                    // FingerprintManager throws there and is ignored.
                    if (!managerCompat.isHardwareDetected() || !managerCompat.hasEnrolledFingerprints()) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(FINGERPRINT_SERVICE);
                            try {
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

    /**
     * Back-button recheck of row 5. It sets action to "BACK" and shows the prompt; onKeyDown draws
     * the result when the next key arrives.
     */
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

                    action = "BACK";
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol Kembali");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");

                    // Skip uses the skip method of the device's brand, since each layout keeps its
                    // own step order.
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
                    Glide.with(mActivity)
                            .load(R.drawable.bg_back)
                            .into(ivImage);

                }
            }, delay);

            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    /**
     * Volume recheck of row 6. It sets action to "VOLUME_UP", so onKeyDown first waits for volume
     * up. No new observer is registered here, but one registered earlier in the run stays active
     * until onDestroy and can also react.
     */
    @OnClick(R.id.btn_ulangi7)
    public void btn_ulangi_VOLUME(){
        if (preventingDoubleClick()){
            return;
        }
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
            btn_ulangi7.setVisibility(View.GONE);
            position = 6;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", "VOLUME2");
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
                            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                skipTestClickedSpen();
                            } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                skipTestClickedFold();

                            } else {
                                skipTestClicked();
                            }
                        }
                    });

                    Glide.with(mActivity)
                            .load(R.drawable.bg_volume_up)
                            .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                            .into(ivImage);
                }
            }, delay);
            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }

    /**
     * Power-button recheck of row 7. OnOff.checking is started, and the STEP_CAMERA event handler
     * later draws the result on row 7.
     */
    @OnClick(R.id.btn_ulangi8)
    public void btn_ulangi_POWERBUTTON(){
        if (preventingDoubleClick()){
            return;
        }
        // is_rechecking is set before the label gate, so even a tap the gate rejects marks a
        // recheck.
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
                    OnOff.checking(mActivity);
                    Glide.with(mActivity)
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
            // btAction is enabled again after the recheck is scheduled.
            btAction.setEnabled(true);
        }
        llDataMessage.removeAllViews();
    }
    /**
     * Camera recheck of row 8. "Ambil Foto" clears the is_biometric preference and opens
     * CameraActivity with type BACK. The STEP_TOUCH_SCREEN event handler draws row 8 and closes
     * the camera panel.
     */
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
                    btnLewati.setText("Ambil Foto");
                    llImageCam.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.VISIBLE);
                    // The camera skip follows the brand, as btnLewati does in the other prompts.
                    btnSkip.setOnClickListener(view -> {
                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                            skipTestClickedSpen();
                        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                            skipTestClickedFold();

                        } else{
                            skipTestClicked();
                        }
                    });
                    Glide.with(mActivity)
                            .load(R.drawable.bg_camera)
                            .into(ivImageCam);
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
    /**
     * Touch-screen recheck of row 9. On fold brands the first screen must be in use: if the
     * current width equals the stored first-screen width, the screen check opens; otherwise a
     * toast asks to switch and the retry button comes back. The event with flag 10 draws row 9.
     */
    @OnClick(R.id.btn_ulangi10)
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
                    // Here is_rechecking is set only when the runnable runs, one second after the
                    // tap.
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
    /**
     * Recheck of row 10, whose step depends on the brand: the S Pen panel on the Spen branch, the
     * second screen on the fold branch, the SIM card otherwise. Each result comes back as an event
     * with flag 11 and is drawn on row 10.
     */
    @OnClick(R.id.btn_ulangi11)
    public void btn_ulangi_OPTIONAL(){
        if (preventingDoubleClick()){
            return;
        }
        if (btAction.getText().toString().equals("SELANJUTNYA")) {

            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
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
                                // CheckSpen runs the S Pen tests and stores their results; the no
                                // button evaluates them when the user comes back.
                                startActivity(new Intent(mActivity, CheckSpen.class));
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);
                            }
                        });

                        btnSpenTdk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only both stored S Pen results true count as a pass; for
                                // example, screen true with button false stores false and posts a
                                // failing event. The retry button is shown in every case.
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
                        // The second screen is the one whose width differs from the stored
                        // first-screen width; an equal width means the user has to switch first.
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
                // Normal branch: the SIM card check, with the same three outcomes as btnSelular
                // but always posting flag 11.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
                                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                                    llMessageSim.setVisibility(View.GONE);
                                    llImageSim.setVisibility(View.GONE);
                                    tvTitleMessageSim.setVisibility(View.GONE);
                                    btnLewatiSim.setVisibility(View.GONE);
                                    tvTitleMessageSim2.setVisibility(View.GONE);
                                    llSelular.setVisibility(View.GONE);
                                    llMessage.setVisibility(View.GONE);
                                    llImage.setVisibility(View.GONE);
                                    // Skip also hides the camera picture, in case the camera
                                    // prompt was still showing.
                                    llImageCam.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new CheckContinueListener(11, false));
                                }
                            });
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

    /**
     * SIM recheck of row 11 on the fold and Spen layouts. It has the same three outcomes as
     * btnSelular and always posts STEP_FINISH2, which draws row 11.
     */
    @OnClick(R.id.btn_ulangi12)
    public void btn_ulangi_SIMCARD2() {
        if (preventingDoubleClick()){
            return;
        }else if (btAction.getText().toString().equals("SELANJUTNYA")){
            btAction.setText("DALAM PENGECEKKAN");
            is_rechecking = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SimCard.checking(mActivity)) {
                        if (StrengthSignal.checking(mActivity)) {
                            SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                            llSelular.setVisibility(View.GONE);
                            llMessage.setVisibility(View.GONE);
                            llImageSim.setVisibility(View.GONE);
                            EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, true));
                        }else{
                            llSelular.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //TIDAK TERDETEKSI KARTU SIM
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
                                        EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, true));
                                    }else{
                                        llSelular.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //TIDAK TERDETEKSI KARTU SIM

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
                                EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH2, false));
                            }
                        });
                        Glide.with(
                                getApplicationContext()
                        )
                                .load(R.drawable.bg_sim_card)
                                .apply(new RequestOptions()
                                        .override(Utils.getDisplayWidth(mActivity)/2,
                                                0))
                                .into(ivImageSim);
                    }
                }
            }, delay);

            btAction.setText("SELANJUTNYA");
        }
        llDataMessage.removeAllViews();
    }
    /**
     * Main button. Every accepted tap first disables the retry buttons of the layout. Then "MULAI
     * TES" starts the run, and "SELANJUTNYA" checks the stored results and opens either the
     * summary or the failure dialog. Any other label does nothing more.
     */
    @OnClick(R.id.btAction)
    public void btAction() {
        if (!preventingDoubleClick()) {
            // CHECKING BIOMETRIK
            if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                disableRecheckingBtnSpen();
            }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                disableRecheckingBtnFold();
            }else{
                // A device without biometric hardware uses the NoBio variant, which leaves
                // btn_ulangi11 in its current state.
                BiometricManager biometricManager = BiometricManager.from(this);
                switch (biometricManager.canAuthenticate()) {
                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                        disableRecheckingBtnNoBio();
                        break;
                    default:
                        disableRecheckingBtn();
                        break;
                }
            }

            // END CHECKING BIOMETRIK
            Log.e("ini_aksi","btActin");
            // The label is set just before it is tested, so the test always passes and the button
            // stays disabled for the run.
            if (btAction.getText().toString().equals("MULAI TES")) {
                btAction.setText("DALAM PENGECEKAN...");
                if (btAction.getText().toString().equals("DALAM PENGECEKAN...")){
                    btAction.setEnabled(false);
                }
                // The run starts with CPU, storage and battery, one second apart. Battery.checking
                // reports its result later as an event, and that handler carries the run on to
                // root and biometric.
                position = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            //SUKSES
                            changeImageView(true);
                        } else {
                            // A failed CPU shows its retry button at once, though it stays
                            // disabled until the run ends.
                            changeImageView(false);
                            btn_ulangi1.setVisibility(View.VISIBLE);
                        }
                        // position moves to the next row only after this row is drawn.
                        position = 1;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "HDD");
                                if (Hardisk.checking(mActivity)) {
                                    changeImageView(true);
                                } else {
                                    changeImageView(false);
                                    btn_ulangi2.setVisibility(View.VISIBLE);
                                }
                                position = 2;

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("ini", "BATRE");
                                        Battery.checking(mActivity);
                                    }
                                }, delay);
                            }
                        }, delay);
                    }
                }, delay);
            } else if (btAction.getText().toString().equals("SELANJUTNYA")) {
                // Finish branch: a request object is filled from the app's stored results, with
                // failure texts such as "GAGAL TERDETEKSI" or "TIDAK BERFUNGSI" where a status is
                // false.
                String mobileOSVersion = android.os.Build.VERSION.RELEASE;
                String versionApps = Utils.getVersionApps(mActivity);
                Log.i("TAGG", "btAction: " + SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity));
                ReqInfoDevice infoDevice = new ReqInfoDevice();
                ChkCpu chkCpu = new ChkCpu();
                ChkHdd chkHdd = new ChkHdd();
                ChkBaterai chkBaterai = new ChkBaterai();
                ChkRoot chkRoot = new ChkRoot();
                ChkMemori chkMemori = new ChkMemori();
                ChkTombolVolume chkTombolVolume = new ChkTombolVolume();
                // instance is assigned here, before any check_gagal method reads it.
                instance = SharedPreferencesProvider.getInstance();
                // Within this branch the label already reads "SELANJUTNYA", so every inner label
                // test passes.
                if (instance.get_pref_status_sim_card(mActivity)) {
                    infoDevice.setSim_card("TERDETEKSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                }else{
                    infoDevice.setSim_card("TIDAK TERDETEKSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                    }
                }
                if (instance.get_pref_status_cpu(mActivity)) {
                    chkCpu.setCpuModel("" + instance.get_pref_text_cpu_model(mActivity));
                    chkCpu.setCores("" + instance.get_pref_text_cpu_cores(mActivity));
                    chkCpu.setProcessor("" + instance.get_pref_text_cpu_name(mActivity));
                    chkCpu.setCpuFrequency("" + instance.get_pref_text_cpu_frequency(mActivity));
                } else {
                    chkCpu.setCpuModel("GAGAL TERDETEKSI");
                    chkCpu.setCores("GAGAL TERDETEKSI");
                    chkCpu.setProcessor("GAGAL TERDETEKSI");
                    chkCpu.setCpuFrequency("GAGAL TERDETEKSI");
                    chkCpu.setCpuPerforma("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_harddisk(mActivity)) {
                    chkHdd.setUsedSpace("" + instance.get_pref_text_harddisk_usage(mActivity));
                    chkHdd.setRemainSpace("" + instance.get_pref_text_harddisk_remaning(mActivity));
                    chkHdd.setWriteSpace("" + instance.get_pref_text_harddisk_write_speed(mActivity));
                    chkHdd.setReadSpace("" + instance.get_pref_text_harddisk_read_speed(mActivity));
                } else {
                    chkHdd.setUsedSpace("GAGAL TERDETEKSI");
                    chkHdd.setRemainSpace("GAGAL TERDETEKSI");
                    chkHdd.setWriteSpace("GAGAL TERDETEKSI");
                    chkHdd.setReadSpace("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_kondisi_baterai(mActivity)) {
                    chkBaterai.setTemperatur("" + instance.get_pref_text_kondisi_baterai_temperature(mActivity));
                    chkBaterai.setVoltage("" + instance.get_pref_text_kondisi_baterai_voltage(mActivity));
                    chkBaterai.setTechnology("" + instance.get_pref_text_kondisi_baterai_technology(mActivity));
                    chkBaterai.setStatus("" + instance.get_pref_text_kondisi_baterai_status(mActivity));
                } else {
                    chkBaterai.setTemperatur("GAGAL TERDETEKSI");
                    chkBaterai.setVoltage("GAGAL TERDETEKSI");
                    chkBaterai.setTechnology("GAGAL TERDETEKSI");
                    chkBaterai.setStatus("GAGAL TERDETEKSI");
                }
                // Root: a stored pass gives "BERHASIL" and "NORMAL", a fail gives "GAGAL" and
                // "TIDAK NORMAL".
                if (instance.get_pref_status_tes_root(mActivity)) {
                    chkRoot.setStatusRoot("BERHASIL");
                    chkRoot.setCekFirmware("NORMAL");
                    infoDevice.setChkRoot(chkRoot);
                } else {
                    chkRoot.setStatusRoot("GAGAL");
                    chkRoot.setCekFirmware("TIDAK NORMAL");
                    infoDevice.setChkRoot(chkRoot);
                }
                if (instance.get_pref_status_layar_sentuh(mActivity)) {
                    infoDevice.setChkLayarSentuh("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChkLayarSentuh("GAGAL");
                }
                if (instance.get_pref_status_kapasitas(mActivity)) {
                    chkMemori.setSizeMemori("" + instance.get_pref_text_kapasitas_ukuran_memori(mActivity));
                } else {
                    chkMemori.setSizeMemori("GAGAL TERDETEKSI");
                }
                if (instance.get_pref_status_tombol_kembali(mActivity)) {
                    infoDevice.setChkTombolBack("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChkTombolBack("TOMBOL KEMBALI TIDAK BERFUNGSI");
                }
                if (instance.get_pref_status_tombol_mati(mActivity)) {
                    infoDevice.setChkTombolOnoff("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChkTombolOnoff("TOMBOL ON/OFF TIDAK BERFUNGSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                    }
                }
                if (instance.get_pref_status_tombol_volume(mActivity)) {
                    chkTombolVolume.setUp("BERHASIL");
                    chkTombolVolume.setDown("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    chkTombolVolume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
                    chkTombolVolume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                        btAction.setEnabled(true);
                    }
                }

                if (instance.get_pref_status_wifi(mActivity)) {
                    infoDevice.setChkWifi("BERHASIL");
                }else{
                    infoDevice.setChkWifi("TIDAK BERFUNGSI");
                }
                if (instance.get_pref_camera(mActivity)) {
                    infoDevice.setChk_camera("BERHASIL");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        btAction.setEnabled(true);
                    }
                } else {
                    infoDevice.setChk_camera("TIDAK BERFUNGSI");
                    if (btAction.getText().toString().equals("SELANJUTNYA")){
                        gagal_check++;
                    }
                }

                infoDevice.setEmail("support@shop.example");
                infoDevice.setChkCpu(chkCpu);
                infoDevice.setChkHdd(chkHdd);
                infoDevice.setChkBaterai(chkBaterai);
                infoDevice.setChkRoot(chkRoot);
                infoDevice.setChkMemori(chkMemori);
                infoDevice.setChkTombolVolume(chkTombolVolume);
                // End Set Object

                // Biometric
                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")){
                    if (check_gagalSpen()){
                        saveData();
                    }else{
                        showDialogGagal();
                    }
                }else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")){
                    if (check_gagalFold()){
                        saveData();
                    }else{
                        showDialogGagal();
                    }
                }else{
                    // Normal branch: fingerprint hardware picks the full check or the one without
                    // biometrics, and a missing FingerprintManager throws and falls back to the
                    // latter. Below API 23 neither runs, so the tap shows nothing.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        FingerprintManager fingerprintManager =(FingerprintManager)mActivity.getSystemService(FINGERPRINT_SERVICE);
                        try {
                            if(!fingerprintManager.isHardwareDetected()) {
                                if (check_gagalNoBio()){
                                    saveData();
                                }else{
                                    showDialogGagal();
                                }
                            }else{
                                if (check_gagal()){
                                    saveData();
                                }else{
                                    showDialogGagal();
                                }
                            }
                        }catch (NullPointerException e){
                            if (check_gagalNoBio()){
                                saveData();
                            }else{
                                showDialogGagal();
                            }
                        }
                    }
                }
                // end biometric


            }
        }
    }

    /**
     * Shows the summary panel with the configured summary body. The upload starts only when this
     * panel is closed through btnCloseSum.
     */
    private void saveData() {
        llSummary.setVisibility(View.VISIBLE);
        tvSummary.setText(SharedPreferencesProvider.getInstance().get_pref_config_body_summary(mActivity));
    }

    /**
     * Only RESULT_OK results are handled; the "isAllTrue" extra chooses between the summary and
     * the failure dialog. requireNonNull throws if an OK result carries no Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (Objects.requireNonNull(data).getBooleanExtra("isAllTrue", false)) {
                saveData();
            } else {
                showDialogGagal();
            }
        }
    }

    /**
     * Builds the row list for the brand, restores a saved run, and then gives the SDK its check
     * order and starts its checking screen. The brand text read from preferences decides every
     * branch here.
     */
    @Override
    public void onCreate(Bundle inst) {
        super.onCreate(inst);
        setContentView(R.layout.activity_check_software);
        // The views must be bound before the init methods below write into them.
        ButterKnife.bind(this);

        // The step rows follow the brand, in the same order as the check list below.
        String brand = SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase();
        if (brand.contains("fold")) {
            initDataFold();
            initVisualDataFold();
        } else if (brand.contains("galaxy note")) {
            initDataSpen();
            initVisualDataSpen();
        } else {
            initData();
            initVisualDataNormal();
        }
        // A recreated activity redraws the finished rows and resumes where it stopped, unless a
        // recheck was running.
        if (inst != null) {
            is_rechecking = inst.getBoolean(STATE_IS_RECHEKING);
            if (brand.contains("fold")) {
                restoreChekingResultFold(inst.getInt(STATE_POSITION_LAST_CHECKING));
            } else if (brand.contains("galaxy note")) {
                restoreChekingResultSpen(inst.getInt(STATE_POSITION_LAST_CHECKING));
            } else {
                restoreChekingResult(inst.getInt(STATE_POSITION_LAST_CHECKING));
            }
        }

        Log.e("MODELNICH", "" + SharedPreferencesProvider.getInstance().get_pref_text_brand_buildModel(mActivity));
        Log.e("WIDTH", "this : " + width);
        Log.e("HEIGHT", "this : " + height);
        Log.e("MANUFAKTUR", "this a : " + SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity));

        // A separate AppInit instance drives the SDK's own checking screen.
        AppInit initTIP = new AppInit(this, SdkLanguage.INDONESIAN);

        // The nine checks shared by every brand come first, in the same order as this screen's
        // first nine rows.
        checkList.add(new CheckOrder(Constants.INSTANCE.getCPU(), ResConstants.INSTANCE.getTIO_CPU_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getHDD(), ResConstants.INSTANCE.getTIO_HDD_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBAT(), ResConstants.INSTANCE.getTIO_BAT_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getROOT(), ResConstants.INSTANCE.getTIO_ROOT_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBIOMETRIC(), ResConstants.INSTANCE.getTIO_BIOMETRIC_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBACK(), ResConstants.INSTANCE.getTIO_BACK_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getVOL(), ResConstants.INSTANCE.getTIO_VOL_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getPOWER(), ResConstants.INSTANCE.getTIO_POWER_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getCAMERA(), ResConstants.INSTANCE.getTIO_CAMERA_RES()));

        // Then the screen checks for the brand: two entries for fold and Spen brands and one
        // otherwise, giving 18 or 17 entries in all.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity)
                .toLowerCase().contains("fold")) {
            checkList.add(new CheckOrder(Constants.INSTANCE.getFIRST_LCD(), ResConstants.INSTANCE.getTIO_TOUCH_RES()));
            checkList.add(new CheckOrder(Constants.INSTANCE.getSEC_LCD(), ResConstants.INSTANCE.getTIO_FOLD_RES()));
        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity)
                .toLowerCase().contains("galaxy note")) {
            checkList.add(new CheckOrder(Constants.INSTANCE.getTOUCH(), ResConstants.INSTANCE.getTIO_TOUCH_RES()));
            checkList.add(new CheckOrder(Constants.INSTANCE.getSPEN(), ResConstants.INSTANCE.getTIO_SPEN_RES()));
        } else {
            checkList.add(new CheckOrder(Constants.INSTANCE.getTOUCH(), ResConstants.INSTANCE.getTIO_TOUCH_RES()));
        }

        // The SIM card and the checks that only the SDK runs close the list.
        checkList.add(new CheckOrder(Constants.INSTANCE.getSIMCARD(), ResConstants.INSTANCE.getTIO_SIM_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getSPEAKER(), ResConstants.INSTANCE.getTIO_SPEAKER_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getMICROPHONE(), ResConstants.INSTANCE.getTIO_MICROPHONE_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getVIBRATE(), ResConstants.INSTANCE.getTIO_VIBRATE_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getGPS_SENSORS(), ResConstants.INSTANCE.getTIO_GPS_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getCHARGING(), ResConstants.INSTANCE.getTIO_CHARGING_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getFLASHLIGHT(), ResConstants.INSTANCE.getTIO_FLASHLIGHT_RES()));

        initTIP.setDefaultTIOData(checkList);

        // The SDK is told which special device kind applies; the normal branch clears both flags.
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

        // Dialog colour of the SDK's screens.
        CustomResources customResources = new CustomResources();
        customResources.setDialogColor(android.R.color.black);
        initTIP.setCustomResources(customResources);

        // Called on every onCreate, including after a recreation.
        initTIP.startCheckingScreen(this);

        Log.i("TAGG", "onCreateTIP: " + initTIP.getPref().getHasFold());
    }

    /**
     * Saves where to resume: the current row normally, or the row count (11 or 12) during a
     * recheck, which makes the restore redraw every row and resume nothing. Example: saved at
     * position 6 with no recheck, the restore redraws rows 0 to 5 and reopens the volume prompt.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!is_rechecking) {
            LAST_CHECK = position;
        } else {
            LAST_CHECK = AlStepName.size();
        }
        outState.putInt(STATE_POSITION_LAST_CHECKING, LAST_CHECK);
        outState.putBoolean(STATE_IS_RECHEKING, is_rechecking);
    }

    /**
     * Normal row list of eleven steps. Its order must match every index used elsewhere: the STEP
     * constants, the restore switches, the continuation switches and the recheck buttons.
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
        // The normal layout has no twelfth row.
        llStep12.setVisibility(View.GONE);
        AlStepName.add("Layar Sentuh");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_layar_sentuh));
        AlStepName.add("Kartu SIM");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_sim_card));

        Log.d("CheckSoftwareActivity", "initData: size > " + AlDrawable.size());
    }

    /**
     * Fold row list of twelve steps. The touch screen splits into first and second screen at 9 and
     * 10, which moves the SIM card to 11.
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
     * Spen row list of twelve steps, with the S Pen at 10 and the SIM card at 11.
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
     * Binds row i's views into the index lists and sets its icon and title. The switch covers 0 to
     * 10, matching the eleven normal rows; an extra name would get no views.
     */
    private void initVisualDataNormal() {
        AlImageView = new ArrayList<>();
        AllButtonUlang = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();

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




    /**
     * Fold version; the switch reaches index 11 for the twelfth row.
     */
    private void initVisualDataFold() {
        AlImageView = new ArrayList<>();
        AllButtonUlang = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();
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
                case 11:
                    AlImageViewIcon.add(ivStep12);
                    AlImageView.add(ivProses12);
                    AllButtonUlang.add(btn_ulangi12);
                    tvStepName12.setText(AlStepName.get(i));
                    ivStep12.setImageDrawable(AlDrawable.get(i));
                    break;

            }
        }
    }


    /**
     * Spen version, also reaching index 11.
     */
    private void initVisualDataSpen() {
        AlImageView = new ArrayList<>();
        AllButtonUlang = new ArrayList<>();
        AlImageViewIcon = new ArrayList<>();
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
                case 11:
                    AlImageViewIcon.add(ivStep12);
                    AlImageView.add(ivProses12);
                    AllButtonUlang.add(btn_ulangi12);
                    tvStepName12.setText(AlStepName.get(i));
                    ivStep12.setImageDrawable(AlDrawable.get(i));
                    break;
            }
        }
    }

    /**
     * Redraws the rows below check_index from stored results, then resumes at check_index unless
     * every row is done or a recheck was running. At 11 the normal run is finished, so btAction is
     * enabled with "SELANJUTNYA"; otherwise it shows the running label and stays disabled.
     */
    private void restoreChekingResult(int check_index) {
        if (check_index == 11) {
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
        } else {
            btAction.setText("DALAM PENGECEKAN...");
            btAction.setEnabled(false);
        }
        for (int i = 0; i < check_index; i++) {
            // Skips an index equal to the row count, which only a check_index beyond the last row
            // could reach.
            if (i != AlStepName.size()) {
                Log.d("CheckSoftwareActivity", "restoreChekingResult: " + AlStepName.get(i));
                boolean result = false;
                switch (i) {
                    // Each case reads the stored result of the step at that index, so the order
                    // must match initData.
                    case 0:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case 1:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case 2:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case 3:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;

                    case 4:
                        result = SharedPreferencesProvider.getInstance().get_pref_biometric(mActivity);
                        break;
                    case 5:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case 6:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case 7:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case 8:
                        result = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case 9:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    case 10:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }
                Log.d("CheckSoftwareActivity", "restoreChekingResult: step '" + AlStepName.get(i) + "' & result '" + result + "'");
                // A stored pass hides the row's retry button; a fail shows it.
                if (result) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        // A check_index equal to the row count means every row is done; otherwise the continuation
        // starts at that step.
        if (check_index != AlStepName.size()) {
            if (!is_rechecking) {
                continueStepChecking(check_index);
            }
        }
    }

    /**
     * Fold layout: the second touch-screen check is step 10 and the SIM card moves to step 11. The
     * action button is enabled only at check_index 12, once the SIM card result is redrawn.
     */
    private void restoreChekingResultFold(int check_index) {
        // Twelve rows here, so the finished state is check_index 12.
        if (check_index == STEP_FINISH2) {
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
        } else {
            btAction.setText("DALAM PENGECEKAN...");
            btAction.setEnabled(false);
        }
        for (int i = 0; i < check_index; i++) {
            if (i != AlStepName.size()) {
                Log.d("CheckSoftwareActivity", "restoreChekingResultFold: " + AlStepName.get(i));
                Log.i("TAGG", "restoreChekingResultFold: " + i);
                boolean result = false;
                switch (i) {
                    case 0:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case 1:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case 2:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case 3:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;

                    case 4:
                        result = SharedPreferencesProvider.getInstance().get_pref_biometric(mActivity);
                        break;
                    case 5:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case 6:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case 7:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case 8:
                        result = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case 9:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    // Index 10 reads the second-screen result.
                    case 10:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh_kedua(mActivity);
                        break;
                    case 11:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }
                Log.d("CheckSoftwareActivity", "restoreChekingResultFold: step '" + AlStepName.get(i) + "' & result '" + result + "'");
                if (result) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        if (check_index != AlStepName.size()) {
            if (!is_rechecking) {
                continueStepCheckingFold(check_index);
            }
        }
    }

    /**
     * Spen layout: the S Pen check is step 10 and the SIM card is step 11. Otherwise it matches
     * restoreChekingResultFold, including the button rule at check_index 12.
     */
    private void restoreChekingResultSpen(int check_index) {
        // Same finished-state rule as the fold restore: 12 for twelve rows.
        if (check_index == STEP_FINISH2) {
            btAction.setEnabled(true);
            btAction.setText("SELANJUTNYA");
        } else {
            btAction.setText("DALAM PENGECEKAN...");
            btAction.setEnabled(false);
        }
        for (int i = 0; i < check_index; i++) {
            if (i != AlStepName.size()) {
                Log.d("CheckSoftwareActivity", "restoreChekingResultSpen: " + AlStepName.get(i));
                boolean result = false;
                switch (i) {
                    case 0:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case 1:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case 2:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case 3:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;
                    case 4:
                        result = SharedPreferencesProvider.getInstance().get_pref_biometric(mActivity);
                        break;
                    case 5:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case 6:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case 7:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case 8:
                        result = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case 9:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    case 10:
                        // Index 10 reads the combined S Pen result.
                        result = SharedPreferencesProvider.getInstance().get_pref_spen_all_check(mActivity);
                        break;
                    case 11:
                        result = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }
                Log.d("CheckSoftwareActivity", "restoreChekingResultSpen: step '" + AlStepName.get(i) + "' & result '" + result + "'");
                if (result) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        if (check_index != AlStepName.size()) {
            if (!is_rechecking) {
                continueStepCheckingSpen(check_index);
            }
        }
    }

    /**
     * Handles hardware keys while a key test is pending, and consumes every key once a test is
     * open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("KEY", "onKeyDown: " + action);
        // With no test pending, the key gets the default handling.
        if (action.equals("")) {
            return super.onKeyDown(keyCode, event);
        }

        // A key within 1000 ms of the last guarded action returns false without being handled.
        // Example: volume up accepted at 0 ms, then volume down at 600 ms is dropped here and the
        // test keeps waiting for volume down.
        if (preventingDoubleClick()) {
            return false;
        }

        switch (action) {
            // Only volume up moves on to the volume-down stage; any other key is consumed and
            // ignored.
            case "VOLUME_UP":
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    action = "VOLUME_DOWN";
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol Volume Down");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");
                    btnLewati.setOnClickListener(view -> {
                        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                            skipTestClickedSpen();
                        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                            skipTestClickedFold();
                        } else {
                            skipTestClicked();
                        }
                    });
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_volume_down)
                            .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                            .into(ivImage);
                    if (btAction.getText().toString().equals("SELANJUTNYA")) {
                        btAction.setEnabled(true);
                    }
                }
                return true;

            // Any key ends this stage: volume down passes and anything else fails. The prompt
            // closes and action clears first.
            case "VOLUME_DOWN":
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                action = "";
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
                    changeImageView(true);
                    btn_ulangi7.setVisibility(View.GONE);
                } else {
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                    changeImageView(false);
                    btn_ulangi7.setVisibility(View.VISIBLE);
                }
                // position moves to the power row. Unless rechecking, the power prompt opens after
                // the delay and OnOff.checking starts.
                position = 7;
                if (!is_rechecking) {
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
                            btnLewati.setOnClickListener(view -> {
                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                    skipTestClickedSpen();
                                } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                    skipTestClickedFold();
                                } else {
                                    skipTestClicked();
                                }
                            });
                            llImage.setVisibility(View.VISIBLE);
                            OnOff.checking(mActivity);
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.bg_power)
                                    .into(ivImage);
                        }
                    }, delay);
                }
                break;
            // Back test: the back key passes and any other key fails; either way the prompt
            // closes.
            case "BACK":
                action = "";
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("masuk", "BACK1");
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, true);
                    changeImageView(true);
                    btn_ulangi6.setVisibility(View.GONE);
                } else {
                    Log.e("masuk", "BACK2");
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
                    changeImageView(false);
                    btn_ulangi6.setVisibility(View.VISIBLE);
                }
                // Unless rechecking, the volume test follows on row 6.
                position = 6;
                if (!is_rechecking) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "VOLUME4");
                            action = "VOLUME_UP";
                            // The old observer is removed before a new one is registered, so only
                            // one exists; the new one takes the current volume as its baseline.
                            unregisterVolumeObserver();
                            settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
                            getApplicationContext().getContentResolver().registerContentObserver(
                                    Settings.System.CONTENT_URI, true, settingsContentObserver);
                            llMessage.setVisibility(View.VISIBLE);
                            llImage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol Volume Up");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            btnLewati.setOnClickListener(view -> {
                                if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
                                    skipTestClickedSpen();
                                } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
                                    skipTestClickedFold();
                                } else {
                                    skipTestClicked();
                                }
                            });
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.bg_volume_up)
                                    .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                    .into(ivImage);
                        }
                    }, delay);
                }
                break;
        }

        // Every key of a pending key test is consumed here.
        return true;

    }

    /**
     * Runs one step of the normal layout after the delay. Steps 0 to 2 draw their result and chain
     * into the next. Step 3 draws and schedules nothing further. Steps 4 to 10 open a prompt or
     * another screen whose result comes back by key, callback or event. Step 11 finishes the run.
     */
    private void continueStepChecking(final int last_check_position) {
        // position is set now, before the delay, so a result arriving for this step lands on its
        // row.
        position = last_check_position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (last_check_position) {
                    case 0: // cpu
                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi1.setVisibility(View.VISIBLE);
                        }
                        // Each direct chain adds another one-second hop.
                        continueStepChecking(1);

                        break;
                    case 1: // storage
                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi2.setVisibility(View.VISIBLE);
                        }
                        continueStepChecking(2);
                        break;
                    case 2:
                        // Battery.checking is started and the stored battery result is read right
                        // after it, so the row shows whatever that preference holds at this
                        // moment.
                        Battery.checking(mActivity);
                        if (SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity)){
                            changeImageView(true);
                            btn_ulangi3.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi3.setVisibility(View.VISIBLE);
                        }
                        continueStepChecking(3);
                        break;
                    case 3:
                        // A true result from isNotRooted is shown with the pass image here.
                        if (Root.isNotRooted(mActivity)){
                            changeImageView(true);
                            btn_ulangi4.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi4.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Biometric: a second delay, then the dialog only if hardware is present and a
                    // fingerprint is enrolled. No prompt panel or skip button is shown in this
                    // case, so without a dialog nothing is drawn and the run waits.
                    case 4: // finger print
                        Log.e("ini", "BIOMETRIC2");
                        position = 4;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "BIOMETRIC3");
                                managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                                if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                    showFingerPrintDialog();
                                } else {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        FingerprintManager fingerprint = (FingerprintManager) mActivity.getSystemService("fingerprint");
                                        try {
                                            if (fingerprint.isHardwareDetected() && !fingerprint.hasEnrolledFingerprints()) {
                                                Toast.makeText(getApplicationContext(), "Fingerprint belum di daftarkan", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (
                                                NullPointerException ignored) {
                                        }
                                    }
                                }
                            }
                        }, delay);
                        break;
                    // Back prompt. No listener is set on btnLewati here, so the one from an
                    // earlier step stays.
                    case 5: // back button
                        Log.e("ini", "KEMBALI4");
                        action = "BACK";
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Tekan Tombol Kembali");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");

                        llImage.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_back)
                                .into(ivImage);
                        break;
                    // Volume prompt. Only onKeyDown and an already registered observer can answer
                    // it, since this case registers none and sets no skip listener.
                    case 6: // volume
                        Log.e("ini", "VOLUME5");
                        action = "VOLUME_UP";
                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_volume_up)
                                .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                .into(ivImage);
                        break;
                    // Power prompt; OnOff.checking starts, and the STEP_CAMERA event handler later
                    // draws row 7.
                    case 7: // power
                        Log.e("ini", "POWER");
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol ON/OFF");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);
                        OnOff.checking(mActivity);
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_power)
                                .into(ivImage);
                        break;
                    // Camera prompt. The first two lines hide the panel and the next ones show it
                    // again, so only the final state counts.
                    case 8: // camera
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        Log.e("ini", "KAMERA4");
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Test Kamera");
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setOnClickListener(view -> {
                            skipTestClicked();
                        });
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_camera)
                                .into(ivImageCam);
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Any label other than "Ambil Foto" only closes the prompt.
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
                        break;
                    // Touch screen: ScreenCheckActivity opens with screen_tipe true, and the event
                    // with flag 10 draws row 9.
                    case 9: // layar
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYAR6");
                        Intent intent = new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true);
                        startActivity(intent);
                        break;
                    // SIM card: the panel texts are set here, then btnSelular runs the check and,
                    // when no card is found, gives the panel buttons their listeners.
                    case 10:
                        Log.e("ini", "SIMCARD4");
                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        Glide.with(getApplicationContext())
                                .load(R.drawable.bg_sim_card)
                                .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0))
                                .into(ivImageSim);
                        // The SIM check of a first run, which gives the retry and skip buttons their listeners.
                        btnSelular();
                        break;
                    // End of the run: btAction becomes "SELANJUTNYA" and the retry buttons are
                    // enabled.
                    case 11:
                        btAction.setEnabled(true);
                        btAction.setText("SELANJUTNYA");
                        enabelRecheckingBtn();
                        break;
                }
            }
        }, delay);
    }

    /**
     * Fold version of continueStepChecking. Steps 0 to 8 match it, 9 and 10 test the first and
     * second screen, 11 is the SIM card and 12 ends the run.
     */
    private void continueStepCheckingFold(int last_check_position) {
        position = last_check_position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (last_check_position) {
                    case 0:
                        Log.e("ini", " CPU");

                        if (CPU.checking(mActivity) == true) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi1.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingFold(1);

                        break;

                    case 1:

                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity) == true) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi2.setVisibility(View.VISIBLE);
                        }
                        continueStepCheckingFold(2);
                        break;

                    case 2:

                        //validasi baterai
                        Battery.checking(mActivity);

                        Boolean baterai = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        if (baterai) {

                            changeImageView(true);
                            btn_ulangi3.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi3.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingFold(3);

                        break;

                    case 3:


                        //validasi root

                        if (Root.isNotRooted(mActivity)) {
                            changeImageView(true);
                            btn_ulangi4.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi4.setVisibility(View.VISIBLE);
                        }

                        break;

                    case 4:
                        Log.e("ini", "BIOMETRIC2");
                        position = 4;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "BIOMETRIC3");
                                managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);

                                if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                    showFingerPrintDialog();
                                } else {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                        {
                                            FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);
                                            try {
                                                if (fingerprintManager.isHardwareDetected()) {
                                                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                                                        Toast.makeText(getApplicationContext(),
                                                                "Fingerprint belum di daftarkan",
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } catch (NullPointerException e) {

                                            }
                                        }
                                    }
                                }
                            }
                        }, delay);

                        break;

                    case 5:

                        Log.e("ini", "KEMBALI4");

                        action = "BACK";

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Tekan Tombol Kembali");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
                        break;

                    case 6:
                        Log.e("ini", "VOLUME5");

                        action = "VOLUME_UP";

                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");

                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0)).into(ivImage);

                        break;


                    case 7:
                        Log.e("ini", "POWER");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol ON/OFF");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);

                        OnOff.checking(mActivity);
                        //power button
                        Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);

                        break;


                    case 8:

                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);

                        Log.e("ini", "KAMERA4");

                        //camera

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Test Kamera");
                        btnSkip.setVisibility(View.VISIBLE);
                        // The camera skip goes to skipTestClickedFold.
                        btnSkip.setOnClickListener(view -> skipTestClickedFold());
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);


                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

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


                        break;

                    // First screen: the prompt's button stores the current width as the
                    // first-screen width before opening the screen check, so later width
                    // comparisons can tell the two screens apart.
                    case 9:

                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYAR1");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Test Screen Pertama");
                        tvTitleMessage2.setText("Silahkan test layar pertama");
                        btnLewati.setText("Cek Screen");
                        llImage.setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext()).load(R.drawable.bg_swipe).into(ivImage);

                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                SharedPreferencesProvider.getInstance().set_pref_first_screen_width(mActivity, Resources.getSystem().getDisplayMetrics().widthPixels);
                                startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                            }
                        });

                        break;

                    // Second screen: the button opens the yes or no question panel instead of a
                    // screen check; btActionYes and btActionNo continue from there.
                    case 10:

                        Log.e("ini", "LAYAR2");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);

                        tvTitleMessage.setText("Test Screen Kedua");
                        tvTitleMessage2.setText("Silahkan test layar kedua");
                        btnLewati.setText("Cek Screen");
                        llImage.setVisibility(View.VISIBLE);

                        Glide.with(getApplicationContext()).load(R.drawable.bg_swipe).into(ivImage);
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The question panel replaces the prompt's button, which is hidden
                                // so the user must answer yes or no.
                                llLayarkedua.setVisibility(View.VISIBLE);
                                ivFold.setVisibility(View.GONE);

                                btnLewati.setVisibility(View.GONE);

                                tvTitleMessage.setText("Test Screen Kedua");
                                tvTitleMessage2.setText("Apakah Layar berfungsi?");

                            }
                        });

                        break;

                    // SIM card on row 11; btnSelular posts STEP_FINISH2 when it is done.
                    case 11:

                        Log.e("ini", "SIMCARD4");

                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);

                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);

                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0)).into(ivImageSim);
                        btnSelular();

                        break;

                    // End of the fold run.
                    case 12:

                        btAction.setEnabled(true);
                        btAction.setText("SELANJUTNYA");
                        enabelRecheckingBtnFold();
                        break;

                }

            }
        }, delay);
    }

    // Runs the check step for the given position after a short delay, then moves on where the flow is automatic.
    private void continueStepCheckingSpen(final int last_check_position) {
        // Spen version: steps 0 to 9 match the normal layout, 10 is the S Pen, 11 the SIM card and
        // 12 the end.
        position = last_check_position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (last_check_position) {
                    case 0:
                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi1.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingSpen(1);
                        break;
                    case 1:
                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            btn_ulangi2.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingSpen(2);
                        break;
                    case 2:
                        Battery.checking(mActivity);
                        if (SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity)) {
                            changeImageView(true);
                            btn_ulangi3.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi3.setVisibility(View.VISIBLE);
                        }

                        continueStepCheckingSpen(3);
                        break;
                    case 3:
                        if (Root.isNotRooted(mActivity)) {
                            changeImageView(true);
                            btn_ulangi4.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            btn_ulangi4.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        Log.e("ini", "BIOMETRIC2");
                        position = 4;

                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                Log.e("ini", "BIOMETRIC3");
                                managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                                if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                    showFingerPrintDialog();
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(Context.FINGERPRINT_SERVICE);

                                        try {
                                            if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {
                                                Toast.makeText(getApplicationContext(), "Fingerprint belum di daftarkan", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (NullPointerException npe) {
                                            // no fingerprint service on this device
                                        }
                                    }
                                }
                            }
                        }, delay);
                        break;
                    case 5:
                        Log.e("ini", "KEMBALI5");
                        action = "BACK";
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Kembali");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
                        break;
                    case 6:
                        Log.e("ini", "VOLUME6");
                        action = "VOLUME_UP";
                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0)).into(ivImage);
                        break;
                    case 7:
                        Log.e("ini", "POWER");

                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol ON/OFF");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        llImage.setVisibility(View.VISIBLE);
                        OnOff.checking(mActivity);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);


                        break;
                    case 8:
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);

                        Log.e("ini", "KAMERA5");
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Test Kamera");
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);
                        btnSkip.setVisibility(View.VISIBLE);
                        // The camera skip goes to skipTestClickedSpen.
                        btnSkip.setOnClickListener((event) -> {
                            skipTestClickedSpen();
                        });
                        Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);

                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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


                        break;
                    // The touch screen opens ScreenCheckActivity directly, as on the normal
                    // layout.
                    case 9:
                        llImageCam.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYAR7");
                        startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        break;
                    // S Pen: yes opens CheckSpen; no evaluates the stored screen and button
                    // results.
                    case 10:
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);

                        Log.e("ini", "SPEN");
                        llMessageSpen.setVisibility(View.VISIBLE);
                        llImageSpen.setVisibility(View.VISIBLE);
                        btnSpenYa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("ini", "S-PEN");
                                startActivity(new Intent(mActivity, CheckSpen.class));
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);
                            }
                        });
                        btnSpenTdk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Of the four combinations only both true passes. Every branch
                                // posts flag 11, so the handler draws row 10 and opens the SIM
                                // step.
                                if(!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && !SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                                    Log.e("MASUK","gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,false));
                                }else if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && !SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                                    Log.e("MASUK","gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,false));
                                }else if(!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                                    Log.e("MASUK","gagal");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,false));
                                }else if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)) {
                                    Log.e("MASUK","berhasil");
                                    SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, true);
                                    EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11,true));

                                }
                                btn_ulangi11.setVisibility(View.VISIBLE);
                                llMessageSpen.setVisibility(View.GONE);
                                llImageSpen.setVisibility(View.GONE);

                            }
                        });


                        break;
                    case 11:
                        Log.e("ini", "SIMCARD5");
                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) / 2, 0)).into(ivImageSim);
                        btnSelular();
                        break;


                    // End of the Spen run.
                    case 12:

                        btAction.setEnabled(true);
                        btAction.setText("SELANJUTNYA");

                        enabelRecheckingBtnSpen();


                        break;


                }
            }
        }, delay);

    }

    // Marks the current check as failed and, unless rechecking, schedules the next check step.
    private void skipTestClicked() {
        // The whole body is skipped for a tap within 1000 ms of the last guarded action.
        if (!preventingDoubleClick()) {
            llImageCam.setVisibility(View.GONE);
            Log.i("TAGG", "skip click normal: on pos > " + position);
            // Each branch records a failure for the step at position, draws it and shows its retry
            // button; unless rechecking, it then opens the next step's prompt after the delay.
            if (position == 4) {
                Log.e("false", "BIO_BELUM1");
                SharedPreferencesProvider.getInstance().set_pref_biometric(mActivity, false);
                // The second biometric preference takes "2" for a skip; the fingerprint dialog
                // stores "1" on success and "0" on decline or error.
                SharedPreferencesProvider.getInstance().set_pref_biometric2(mActivity, "2");
                changeImageView(false);
                btn_ulangi5.setVisibility(View.VISIBLE);
                if (!is_rechecking){
                    position = 5;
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
                            // The new prompt's skip follows the brand.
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
                            // The volume test also listens through a settings observer; the old
                            // one is removed first.
                            unregisterVolumeObserver();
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
                            Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up)
                                    .apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity)/2,0)).into(ivImage);
                        }
                    },delay);
                }

            } else if (position == 6){
                Log.e("false", "VOLUME");
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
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
                // OnOff.disableReceiver stops the power check that was started for this step.
                OnOff.disableReceiver(mActivity);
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
                            btnLewati.setText("Ambil Foto");
                            llImageCam.setVisibility(View.VISIBLE);
                            btnSkip.setVisibility(View.VISIBLE);
                            btnSkip.setOnClickListener(view -> skipTestClicked());
                            Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
                            btnLewati.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")) {
                                        SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, false);
                                        Intent i = new Intent(mActivity, CameraActivity.class);
                                        i.putExtra("type", "BACK");
                                        startActivity(i);
                                    } else {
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
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                llImageCam.setVisibility(View.GONE);
                btnSkip.setVisibility(View.GONE);
                SharedPreferencesProvider.getInstance().set_pref_camera(mActivity, false);
                changeImageView(false);
                btn_ulangi9.setVisibility(View.VISIBLE);
                if (!is_rechecking){
                    // After a skipped camera, the touch screen check opens directly.
                    position = 9;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini","LAYAR5");
                            startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        }
                    },delay);
                }

            } else if(position == 11) {
                btAction.setEnabled(true);
                btAction.setText("SELANJUTNYA");
            } else {
                // Any other position: once the run has finished, skip closes the prompt and
                // recounts every row through initCheckingImage, which may open the failure panel.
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

    /**
     * Fold version of skipTestClicked. Each branch returns once the next prompt is scheduled. A
     * skipped camera leads to the first-screen prompt rather than straight to the screen check.
     */
    private void skipTestClickedFold() {

        if (preventingDoubleClick()) return;
        Log.i("TAGG", "skip click fold: on pos > " + position);
        llImageCam.setVisibility(View.GONE);
        if (position == 4) { // BIOMETRIC >>
            Log.e("false", "FOLD_BELUM1");
            SharedPreferencesProvider.getInstance().set_pref_biometric(mActivity, false);
            SharedPreferencesProvider.getInstance().set_pref_biometric2(mActivity, "2");
            changeImageView(false);
            btn_ulangi5.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = 5;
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
                    unregisterVolumeObserver();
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
            OnOff.disableReceiver(mActivity);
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
                    btnSkip.setOnClickListener(view -> skipTestClickedFold());
                    Glide.with(getApplicationContext())
                            .load(R.drawable.bg_camera)
                            .into(ivImageCam);
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                            // The width stored on this tap is the first-screen baseline for later
                            // comparisons.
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

  /**
   * Spen version of skipTestClicked: the same branches for positions 4 to 8, with 12 as the
   * finishing position.
   */
  private void skipTestClickedSpen(){
    if(preventingDoubleClick()) return;
    llImageCam.setVisibility(View.GONE);
    Log.i("TAGG", "skip click spen: on pos > "+position);
    if (position == 4){
      Log.e("false", "BIO_BELUM2");
      SharedPreferencesProvider.getInstance().set_pref_biometric(mActivity, false);
      SharedPreferencesProvider.getInstance().set_pref_biometric2(mActivity, "2");
      changeImageView(false);
      btn_ulangi5.setVisibility(View.VISIBLE);
      if (!is_rechecking){
        position = 5;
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
            unregisterVolumeObserver();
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
            Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity)/2, 0)).into(ivImage);
          }
        }, delay);
      }
    }else
    if (position == 6){
      Log.e("false", "VOLUME");
      llMessage.setVisibility(View.GONE);
      llImage.setVisibility(View.GONE);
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
      OnOff.disableReceiver(mActivity);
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
            tvTitleMessage.setText("Test Kamera");
            tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
            btnLewati.setText("Ambil Foto");
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setOnClickListener(v -> skipTestClickedSpen());
            llImageCam.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
            btnLewati.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")){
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
   * Recounts all eleven normal rows from stored results, redrawing each through
   * changeImageViewUlang with 1-based row numbers and counting passes in flag. Fewer than 10
   * passes opens the failure panel: 9 passes out of 11 shows it, 10 does not.
   */
  private void initCheckingImage() {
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

    // Two or more failed rows out of eleven open the panel.
    if (flag < 10) {
      llMessageGagal.setVisibility(View.VISIBLE);
      tvTitleMessageGagal.setVisibility(View.VISIBLE);
      tvTitleMessageGagal2.setVisibility(View.VISIBLE);
      tvTitleMessageGagal.setText("Test Fungsi Gagal");
      tvTitleMessageGagal2.setText("Ada beberapa tes Fungsi Software\nyang Gagal, akan mempengaruhi\nharga Hp Anda");
      llGagal.setVisibility(View.VISIBLE);
      llImageGagal.setVisibility(View.VISIBLE);
      Glide.with(getApplicationContext()).load(R.drawable.bg_tanda_seru).into(ivImageGagal);
      btTetapLanjut.setVisibility(View.VISIBLE);
      btnCancel.setVisibility(View.VISIBLE);
      // Continue anyway opens the summary.
      btTetapLanjut.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          saveData();
        }
      });
      // Cancel closes the panel and re-enables the retry buttons. The click guard applies only
      // while the label reads "SELANJUTNYA".
      btnCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(btAction.getText().toString().equals("SELANJUTNYA"))
            if (preventingDoubleClick()) return;
          llMessageGagal.setVisibility(View.GONE);
          tvTitleMessageGagal.setVisibility(View.GONE);
          tvTitleMessageGagal2.setVisibility(View.GONE);
          llGagal.setVisibility(View.GONE);
          llImageGagal.setVisibility(View.GONE);
          btTetapLanjut.setVisibility(View.GONE);
          btnCancel.setVisibility(View.GONE);
          btAction.setText("SELANJUTNYA");
          enabelRecheckingBtn();
        }
      });
    }else {
      btAction.setText("SELANJUTNYA");
    }
  }

    /**
     * EventBus message carrying a camera type; onMessageEvent(OpenCameraListener) opens
     * CameraActivity with it.
     */
    public static class OpenCameraListener {
        String flag;

        public OpenCameraListener(String flag) {
            this.flag = flag;
        }
    }


    /**
     * Fold version over twelve rows, including the second screen; fewer than 11 passes opens the
     * failure panel.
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


        // One failed row out of twelve is allowed.
        if (flag < 11){
            llMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal2.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setText("Test Fungsi Gagal");
            tvTitleMessageGagal2.setText("Ada beberapa tes Fungsi Software\nyang Gagal, akan mempengaruhi\nharga Hp Anda");
            llGagal.setVisibility(View.VISIBLE);
            llImageGagal.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_tanda_seru).into(ivImageGagal);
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
                    enabelRecheckingBtnFold();
                }
            });
        }else{
            btAction.setText("SELANJUTNYA");
        }
    }


    /**
     * Spen version over twelve rows, with the combined S Pen result on row 11 and the same
     * threshold of 11 passes.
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


        if (flag < 11){
            llMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setVisibility(View.VISIBLE);
            tvTitleMessageGagal2.setVisibility(View.VISIBLE);
            tvTitleMessageGagal.setText("Test Fungsi Gagal");
            tvTitleMessageGagal2.setText("Ada beberapa tes Fungsi Software\nyang Gagal, akan mempengaruhi\nharga Hp Anda");
            llGagal.setVisibility(View.VISIBLE);
            llImageGagal.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.bg_tanda_seru).into(ivImageGagal);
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



    /**
     * Registers on each start. The check is needed because onStart runs again after every stop
     * while the registration lasts until onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("ABC", "ini");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only in onDestroy keeps events arriving while other activities started from
     * here cover this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("DEF", "ini");
        EventBus.getDefault().unregister(this);
        unregisterVolumeObserver();
    }

    /**
     * Removes the volume observer if one exists and clears the field; a second call does nothing.
     */
    private void unregisterVolumeObserver() {
        if (settingsContentObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
            settingsContentObserver = null;
        }
    }

    /**
     * Sticky subscriber: besides new posts, it also receives the last sticky OpenCameraListener
     * when it registers. BACKGROUND mode delivers posts made on the main thread on a background
     * thread, and startActivity is called from there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(OpenCameraListener data) {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra("type", data.flag);
        startActivity(intent);
    }

    /**
     * Returns true to drop an action within 1000 ms of the last accepted one; only accepted calls
     * move the timestamp. Example: 5000 ms is accepted, 5600 ms is dropped, 6100 ms is accepted.
     * One timestamp serves every guarded button, key and skip on the screen.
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

    /**
     * Back leaves only when no prompt panel is open and no key test is pending, and only on a
     * second press within 2000 ms of the first; the first press shows a toast.
     */
    @Override
    public void onBackPressed() {
        if (llMessage.getVisibility() == View.GONE)
            if (action.equals("")) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    finish();
                }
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
     * Draws pass or fail on row position, enables btAction once finished, counts the row in
     * progress, and re-enables the layout's retry buttons unless the first run is still going. The
     * parameter shadows the action field.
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
        // Share of rows drawn, as text with one decimal. With 11 rows and progress 1: 100 - (10 /
        // 11 × 100) = 9.1. The comma replacement lets a locale that writes "9,1" still parse.
        String contentProgress = String.format("%.1f", 100 - (((AlImageView.size() - progress) / AlImageView.size()) * 100));
        String content = contentProgress.replace(",", ".");
        float aslinya = Float.parseFloat(content);
        // During the first run ("DALAM PENGECEKAN...") the retry buttons stay disabled.
        if (!btAction.getText().toString().equals("DALAM PENGECEKAN...")) {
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
     * Like changeImageView, but for a 1-based row number: row 1 writes AlImageView index 0. The
     * retry buttons are re-enabled whatever the label is.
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
     * Disables retry buttons 1 to 10; btn_ulangi11 keeps its state.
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
     * Disables retry buttons 1 to 11 of the normal layout.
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
     * Disables all twelve retry buttons of the fold layout.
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

    /**
     * Disables all twelve retry buttons of the Spen layout.
     */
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

    /**
     * Moves the step run on. flag names the step to start next, and boll carries the result of
     * the step before it, drawn on that step's row: 3 battery, 5 biometric, 8 power button, 9
     * camera, 10 touch screen, 11 the fold's second screen or the S Pen (SIM card on other
     * devices), 12 the SIM card of fold and S Pen devices. During a recheck only the row is drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CheckContinueListener event) {
        // The brand text is read once per event to pick the continuation.
        String brand = SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase();
        switch (event.flag) {
            // Battery result: the battery receiver is turned off and row 2 is drawn after the
            // delay. Unless rechecking, root follows one second later and the biometric prompt one
            // second after that.
            case STEP_ROOT:
                Battery.disableReceiver(mActivity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        position = STEP_BATERY;
                        changeImageView(event.boll);
                        btn_ulangi3.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                        if (is_rechecking) {
                            return;
                        }
                        position = STEP_ROOT;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Root.isNotRooted(mActivity)) {
                                    changeImageView(true);
                                    btn_ulangi4.setVisibility(View.GONE);
                                } else {
                                    changeImageView(false);
                                    btn_ulangi4.setVisibility(View.VISIBLE);
                                }
                                position = STEP_BIOMETRIC;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("ini", "BIOMETRIC");
                                        llMessage.setVisibility(View.VISIBLE);
                                        tvTitleMessage.setVisibility(View.VISIBLE);
                                        tvTitleMessage2.setVisibility(View.VISIBLE);
                                        btnLewati.setVisibility(View.VISIBLE);
                                        tvTitleMessage.setText("Tes Biometric");
                                        tvTitleMessage2.setText("Tempelkan jari pada sensor\nsidik jari");
                                        btnLewati.setText("Lewati");
                                        // Skip on the biometric prompt goes through
                                        // skipStepClicked at position 4.
                                        btnLewati.setOnClickListener(view -> skipStepClicked());
                                        llImage.setVisibility(View.GONE);
                                        managerCompat = FingerprintManagerCompat.from(CheckSoftwareActivity.this);
                                        // The dialog is shown only with hardware and an enrolled
                                        // fingerprint; otherwise the toast appears and the prompt
                                        // waits for skip.
                                        if (managerCompat.isHardwareDetected() && managerCompat.hasEnrolledFingerprints()) {
                                            showFingerPrintDialog();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Fingerprint belum di daftarkan", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, delay);
                            }
                        }, delay);
                    }
                }, delay);
                break;
            // Biometric result: row 4 is drawn and, unless rechecking, the back-button test
            // follows.
            case STEP_BACK_BUTTON:
                position = STEP_BIOMETRIC;
                changeImageView(event.boll);
                btn_ulangi5.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (!is_rechecking) {
                    position = STEP_BACK_BUTTON;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "KEMBALI");
                            action = "BACK";
                            llMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol Kembali");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            btnLewati.setOnClickListener(view -> skipStepClicked());
                            llImage.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
                        }
                    }, delay);
                }
                break;
            // Power result: the power receiver is turned off, row 7 is drawn and, unless
            // rechecking, the layout's camera step follows.
            case STEP_CAMERA:
                OnOff.disableReceiver(mActivity);
                position = STEP_POWER_BUTTON;
                changeImageView(event.boll);
                btn_ulangi8.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (!is_rechecking) {
                    if (brand.contains("fold")) {
                        continueStepCheckingFold(STEP_CAMERA);
                    } else if (brand.contains("galaxy note")) {
                        continueStepCheckingSpen(STEP_CAMERA);
                    } else {
                        continueStepChecking(STEP_CAMERA);
                    }
                }
                break;
            // Camera result: row 8 is drawn, the camera panel closes and, unless rechecking, the
            // touch-screen step follows.
            case STEP_TOUCH_SCREEN:
                position = STEP_CAMERA;
                changeImageView(event.boll);
                btn_ulangi9.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                llImageCam.setVisibility(View.GONE);
                btnSkip.setVisibility(View.GONE);
                if (!is_rechecking) {
                    if (brand.contains("fold")) {
                        continueStepCheckingFold(STEP_TOUCH_SCREEN);
                    } else if (brand.contains("galaxy note")) {
                        continueStepCheckingSpen(STEP_TOUCH_SCREEN);
                    } else {
                        continueStepChecking(STEP_TOUCH_SCREEN);
                    }
                }
                break;
            // 10: the touch screen result; then the fold's second screen, the S Pen or the SIM card.
            case 10:
                position = STEP_TOUCH_SCREEN;
                changeImageView(event.boll);
                btn_ulangi10.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (!is_rechecking) {
                    if (brand.contains("fold")) {
                        continueStepCheckingFold(STEP_FOLD);
                    } else if (brand.contains("galaxy note")) {
                        continueStepCheckingSpen(STEP_SPEN);
                    } else {
                        // Normal layout: position goes to 10 first, then the SIM check runs;
                        // btnSelular posts flag 11 for these brands.
                        position = STEP_SIMCARD1;
                        btnSelular();
                    }
                }
                break;
            // 11: the second screen or S Pen result, then the SIM card; on other devices the SIM
            // card result, then the end.
            case 11:
                // Row 10 holds the second screen, the S Pen or, on the normal layout, the SIM
                // card.
                position = 10;
                changeImageView(event.boll);
                btn_ulangi11.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (!is_rechecking) {
                    if (brand.contains("fold")
                            || brand.contains("galaxy note")) {
                        // Position 11 is set first so the SIM result lands on row 11.
                        position = STEP_SIMCARD2;
                        btnSelular();
                    } else {
                        // Normal layout: the run ends.
                        continueStepChecking(STEP_FINISH1);
                    }
                }
                break;
            // 12: the SIM card result of fold and S Pen devices, then the end.
            case STEP_FINISH2:
                // Row 11 holds the SIM card on the twelve-row layouts. Any brand without the fold
                // text goes to the Spen continuation here.
                position = STEP_SIMCARD2;
                changeImageView(event.boll);
                btn_ulangi12.setVisibility(event.boll ? View.GONE : View.VISIBLE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (!is_rechecking) {
                    if (brand.contains("fold")) {
                        continueStepCheckingFold(STEP_FINISH2);
                    } else {
                        continueStepCheckingSpen(STEP_FINISH2);
                    }
                }
                break;
        }
    }

    /** The skip of the step in front, for the device's brand. */
    private void skipStepClicked() {
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
            skipTestClickedSpen();
        } else if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
            skipTestClickedFold();
        } else {
            skipTestClicked();
        }
    }

    /**
     * Enables retry buttons 1 to 10; btn_ulangi11 keeps its state.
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
     * Enables retry buttons 1 to 11 of the normal layout.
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
     * Enables all twelve retry buttons of the fold layout.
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
     * Enables all twelve retry buttons of the Spen layout.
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

    /**
     * Shows the system fingerprint dialog. Its outcome goes into both biometric preferences and is
     * posted as a STEP_BACK_BUTTON event, which draws row 4. A finger that doesn't match reaches
     * no overridden callback, so nothing is posted and the dialog stays for another try.
     */
    private void showFingerPrintDialog() {
        BiometricManager biometricManager = BiometricManager.from(this);
        BiometricPrompt.PromptInfo dialog = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Fingerprint Dialog")
                .setSubtitle("Confirm fingerprint to continue")
                .setNegativeButtonText("Lewati")
                .build();

        // ContextCompat.getMainExecutor runs the callbacks on the main thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // A lockout is not the negative button, so the else branch below shows a second
                // toast too.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT)
                    Toast.makeText(mActivity, "Fingerprint : Terlalu banyak percobaan, Silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                // The user pressed the negative ("Lewati") button.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    // Declining and every other error record the same outcome: biometric false,
                    // "0" in the second preference, and a STEP_BACK_BUTTON event carrying false.
                    SharedPreferencesProvider.getInstance().set_pref_biometric(CheckSoftwareActivity.this.mActivity, false);
                    EventBus.getDefault().post(new CheckContinueListener(STEP_BACK_BUTTON, false));
                    SharedPreferencesProvider.getInstance().set_pref_biometric2(CheckSoftwareActivity.this.mActivity, "0");
                } else {
                    Toast.makeText(mActivity, "Fingerprint : Silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                    SharedPreferencesProvider.getInstance().set_pref_biometric(CheckSoftwareActivity.this.mActivity, false);
                    EventBus.getDefault().post(new CheckContinueListener(STEP_BACK_BUTTON, false));
                    SharedPreferencesProvider.getInstance().set_pref_biometric2(CheckSoftwareActivity.this.mActivity, "0");
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success stores true and "1" and posts a passing event.
                SharedPreferencesProvider.getInstance().set_pref_biometric(CheckSoftwareActivity.this.mActivity, true);
                EventBus.getDefault().post(new CheckContinueListener(STEP_BACK_BUTTON, true));
                SharedPreferencesProvider.getInstance().set_pref_biometric2(CheckSoftwareActivity.this.mActivity, "1");
            }
        });

        // The dialog opens only when canAuthenticate reports success. Otherwise a toast shows,
        // nothing is posted, and the run waits for the prompt's skip.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            biometricPrompt.authenticate(dialog);
        } else {
            Toast.makeText(this, "Fingerprint Error! atau belum didaftarkan", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Draws the fingerprint result on row position.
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
     * Failure dialog: continue opens the summary; the other button opens InfoMobileActivity and
     * finishes this screen. Back and outside taps can't cancel it.
     */
    void showDialogGagal() {
        View view = LayoutInflater.from(this).inflate(R.layout.error_confirm_dialog, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        if (alertDialog.getWindow() != null) {
            // A transparent window lets the inflated layout's own background show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button btn_positive = view.findViewById(R.id.btn_positive);
        Button btn_negative = view.findViewById(R.id.btn_negative);
        btn_positive.setOnClickListener(view1 -> {
            if (preventingDoubleClick())
                return;
            saveData();
            alertDialog.dismiss();
        });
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
     * True only when every listed result passed. This variant leaves out the biometric result for
     * devices without fingerprint hardware. It reads instance, so it must follow that field's
     * assignment in btAction.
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
     * Full normal check of eleven results, biometric included.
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
     * The fold check adds the second-screen result.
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
     * The Spen check adds the combined S Pen result.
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
     * Volume test through settings changes: each change under Settings.System compares the music
     * stream volume with the last one seen and moves the test on by the sign of the difference.
     */
    public class SettingsContentObserver extends ContentObserver {
        int previousVolume;
        Context context;
        int keyCode;
        /**
         * The volume at creation is the baseline for the first change.
         */
        SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context=c;
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            previousVolume = Objects.requireNonNull(audio).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        /**
         * Runs on the Handler passed to the constructor, so it can touch views.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            int currentVolume =  Objects.requireNonNull((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);

            // delta = previous − current: going from 7 to 8 gives −1, a rise; going from 8 to 7
            // gives 1, a fall.
            int delta=previousVolume-currentVolume;

            Log.e("Delta", "nich : "+delta);
            Log.e("Action", "nich : "+action);
            switch (action){
                case "VOLUME_UP":
                    // The volume-up stage passes only on a rise, and the new level becomes the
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
                        previousVolume = currentVolume;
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
                // The volume-down stage ends the test: a fall passes and anything else fails.
                case "VOLUME_DOWN":
                    llMessage.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    action = "";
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
                    // position moves to the power row before the next prompt.
                    position =7;
                    // Unless only re-running this test, continue with the power button test
                    if (!is_rechecking) {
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
