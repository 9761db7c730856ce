/*
 * Runs a ten-step device test on one screen and then reports the results. The first four checks
 * (CPU, storage, battery, root) chain on 1000 ms Handler delays. The back, volume, power, camera,
 * touch and SIM steps wait for key presses, SettingsContentObserver volume changes, skip taps,
 * child activities or CheckContinueListener events, and each result is painted on the row held in
 * the shared position field. The label of btAction doubles as the screen state: most retry buttons
 * only act once it reads SELANJUTNYA, and several set is_rechecking so later handlers paint one
 * row without moving on. Stored statuses in SharedPreferencesProvider let onSaveInstanceState and
 * restoreChekingResultNoBio repaint rows and resume at the saved step. SELANJUTNYA opens either
 * the summary or a failure dialog, and closing the summary uploads the collected flags through
 * REST_Controller before handing over to QrCodeActivity.
 */
package com.aldalio.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mActivity is used throughout but not declared in this class, so it comes from ActivityFramework
 * or a type above it. preventingDoubleClick overrides a method from that same chain.
 */
public class CheckSoftwareBActivity extends ActivityFramework {

    /**
     * Used only as the tag of the Log.d calls in initDataNoBio and restoreChekingResultNoBio;
     * every other log call passes its own literal tag.
     */
    private static final String TAG = "ChekSoftwareBioActivity";
    /**
     * These four labels are compared with btAction's text to decide what a tap does, so changing
     * one changes behavior and not just the caption. A tap starts the first pass only when the
     * label equals MULAI_TEST, SEDANG_PENGECEKAN marks that pass as running, and SELANJUTNYA marks
     * it finished. DALAM_PENGECEKKAN is set only for a moment by the retry handlers and is a
     * different string from SEDANG_PENGECEKAN, so the two must not be merged.
     */
    private static final String MULAI_TEST = "MULAI TES";
    private static final String DALAM_PENGECEKKAN = "DALAM PENGECEKKAN";
    private static final String SEDANG_PENGECEKAN = "DALAM PENGECEKAN...";
    private static final String SELANJUTNYA = "SELANJUTNYA";

    /**
     * Step values 0 to 9 are also row indexes into AlStepName, AlDrawable, AlImageView and
     * AllButtonUlang, because initDataNoBio adds entries in this same order. STEP_FINISH equals
     * the list size, 10, so it is never a valid row. In CheckContinueListener events the flag
     * names the step to start next, and the handler paints the row before it.
     */
    public static final int STEP_CPU = 0;
    public static final int STEP_HARDISK = 1;
    public static final int STEP_BATERY = 2;
    public static final int STEP_ROOT = 3;
    public static final int STEP_BACK_BUTTON = 4;
    public static final int STEP_VOLUME_BUTTON = 5;
    public static final int STEP_POWER_BUTTON = 6;
    public static final int STEP_CAMERA = 7;
    public static final int STEP_TOUCH_SCREEN = 8;
    public static final int STEP_SIMCARD = 9;
    public static final int STEP_FINISH = 10;

    /**
     * llMessage, tvTitleMessage, tvTitleMessage2, btnLewati, llImage and ivImage form one prompt
     * panel shared by the back, volume, power and camera steps. Each step rewrites the texts and
     * image, and often btnLewati's listener, so the panel shows whatever the last step set.
     */
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;

    @BindView(R.id.btnLewati)
    Button btnLewati;

    /**
     * btn_ulangi1 to btn_ulangi10 are the retry buttons of steps 0 to 9, in the same order.
     * btn_ulangi11 and btn_ulangi12 belong to the rows that initDataNoBio hides, and they are left
     * out of AllButtonUlang and of the enable and disable helpers.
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
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * The main action button. Its label text is compared with the label constants throughout, so
     * the label is both the visible caption and the state of the screen.
     */
    @BindView(R.id.btAction)
    Button btAction;

    @BindView(R.id.llMessage)
    LinearLayout llMessage;

    public CheckSoftwareBActivity CheckSoftwareBActivity_2;
    /**
     * The SIM panel. It is shown when SimCard.checking fails, with btnUlangiSim to retry and
     * btnLewatiSim to skip. Each SIM handler sets their listeners again every time it builds the
     * panel.
     */
    @BindView(R.id.btnLewatiSim)
    Button btnLewatiSim;
    @BindView(R.id.btnUlangiSim)
    Button btnUlangiSim;
    @BindView(R.id.tvTitleMessageSim)
    TextView tvTitleMessageSim;
    @BindView(R.id.tvTitleMessageSim2)
    TextView tvTitleMessageSim2;
    @BindView(R.id.ivImageSim)
    ImageView ivImageSim;
    @BindView(R.id.llMessageSim)
    LinearLayout llMessageSim;
    @BindView(R.id.llImageSim)
    LinearLayout llImageSim;
    @BindView(R.id.ffvStep1_1)
    FrameLayout ffvStep1_1;
    @BindView(R.id.ffvStep1_2)
    FrameLayout ffvStep1_2;
    @BindView(R.id.ffvStep2_1)
    FrameLayout ffvStep2_1;
    @BindView(R.id.ffvStep2_2)
    FrameLayout ffvStep2_2;
    @BindView(R.id.ffvStep3_1)
    FrameLayout ffvStep3_1;
    @BindView(R.id.ffvStep3_2)
    FrameLayout ffvStep3_2;
    @BindView(R.id.ffvStep4_1)
    FrameLayout ffvStep4_1;
    @BindView(R.id.ffvStep4_2)
    FrameLayout ffvStep4_2;
    @BindView(R.id.ffvStep5_1)
    FrameLayout ffvStep5_1;
    @BindView(R.id.ffvStep5_2)
    FrameLayout ffvStep5_2;
    @BindView(R.id.ffvStep6_1)
    FrameLayout ffvStep6_1;
    @BindView(R.id.ffvStep6_2)
    FrameLayout ffvStep6_2;
    @BindView(R.id.ffvStep7_1)
    FrameLayout ffvStep7_1;
    @BindView(R.id.ffvStep7_2)
    FrameLayout ffvStep7_2;
    @BindView(R.id.ffvStep8_1)
    FrameLayout ffvStep8_1;
    @BindView(R.id.ffvStep8_2)
    FrameLayout ffvStep8_2;
    @BindView(R.id.ffvStep9_1)
    FrameLayout ffvStep9_1;
    @BindView(R.id.ffvStep9_2)
    FrameLayout ffvStep9_2;
    @BindView(R.id.ffvStep10_1)
    FrameLayout ffvStep10_1;
    @BindView(R.id.ffvStep10_2)
    FrameLayout ffvStep10_2;
    @BindView(R.id.ffvStep11_1)
    FrameLayout ffvStep11_1;
    @BindView(R.id.ffvStep11_2)
    FrameLayout ffvStep11_2;
    @BindView(R.id.ffvStep12_1)
    FrameLayout ffvStep12_1;
    @BindView(R.id.ffvStep12_2)
    FrameLayout ffvStep12_2;
    @BindView(R.id.ffvStep1_3)
    LinearLayout ffvStep1_3;
    @BindView(R.id.ffvStep2_3)
    LinearLayout ffvStep2_3;
    @BindView(R.id.ffvStep3_3)
    LinearLayout ffvStep3_3;
    @BindView(R.id.ffvStep4_3)
    LinearLayout ffvStep4_3;
    @BindView(R.id.ffvStep5_3)
    LinearLayout ffvStep5_3;
    @BindView(R.id.ffvStep6_3)
    LinearLayout ffvStep6_3;
    @BindView(R.id.ffvStep7_3)
    LinearLayout ffvStep7_3;
    @BindView(R.id.ffvStep8_3)
    LinearLayout ffvStep8_3;
    @BindView(R.id.ffvStep9_3)
    LinearLayout ffvStep9_3;
    @BindView(R.id.ffvStep10_3)
    LinearLayout ffvStep10_3;
    @BindView(R.id.ffvStep11_3)
    LinearLayout ffvStep11_3;
    @BindView(R.id.ffvStep12_3)
    LinearLayout ffvStep12_3;
    /**
     * The tvStepName, ivStep and ivProses views of rows 1 to 10 are filled by
     * initVisualDataNoNormal. The ivProses views carry the ok or failed icon that changeImageView,
     * changeImageViewUlang and the restore path set.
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
    @BindView(R.id.llImage)
    LinearLayout llImage;
    /**
     * The summary panel. saveData opens it and btnCloseSum hides it before uploading. onFailure of
     * that upload is the only path that shows it again.
     */
    @BindView(R.id.llSummary)
    LinearLayout llSummary;
    @BindView(R.id.tvSummary)
    TextView tvSummary;

    /**
     * Assigned only in the SELANJUTNYA branch of btAction. check_gagalNoBio reads it without a
     * null check, so that method must not run before the branch has run once.
     */
    SharedPreferencesProvider instance;
    @BindView(R.id.llLayarkedua)
    LinearLayout llLayarkedua;
    /**
     * The camera prompt image area. It is separate from llImage, so the touch, SIM and finish
     * handlers and skipTestClickedNoBio each hide it explicitly.
     */
    @BindView(R.id.ivImageCam)
    ImageView ivImageCam;
    @BindView(R.id.llImageCam)
    LinearLayout llImageCam;
    /**
     * llMessageGagal, its two titles, llGagal, llImageGagal, btTetapLanjut and btnCancel form the
     * in-screen failure notice. initCheckingImageNoBio shows it when fewer than nine rows pass.
     */
    @BindView(R.id.llMessageGagal)
    LinearLayout llMessageGagal;
    @BindView(R.id.llImageGagal)
    LinearLayout llImageGagal;
    @BindView(R.id.tvTitleMessageGagal)
    TextView tvTitleMessageGagal;
    @BindView(R.id.tvTitleMessageGagal2)
    TextView tvTitleMessageGagal2;
    @BindView(R.id.ivImageGagal)
    ImageView ivImageGagal;
    @BindView(R.id.llImageSpen)
    LinearLayout llImageSpen;
    @BindView(R.id.llMessageSpen)
    LinearLayout llMessageSpen;
    @BindView(R.id.btnSpenYa)
    Button btnSpenYa;
    @BindView(R.id.btnSpenTdk)
    Button btnSpenTdk;
    @BindView(R.id.llDataMessage)
    LinearLayout llDataMessage;
    @BindView(R.id.ivFold)
    ImageView ivFold;
    @BindView(R.id.llDataMessageGagal)
    LinearLayout llDataMessageGagal;
    @BindView(R.id.llGagal)
    LinearLayout llGagal;
    @BindView(R.id.btTetapLanjut)
    Button btTetapLanjut;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    /**
     * A second skip control that is shown only with the camera prompt. There btnLewati is
     * relabeled to take a photo, so it can no longer serve as the skip.
     */
    @BindView(R.id.btn_skip)
    Button btnSkip;
    /**
     * llSelular is shown when a SIM is present but StrengthSignal.checking fails. btnSelular
     * repeats the check and btnSelularNo gives the step up.
     */
    @BindView(R.id.btnSelular)
    Button btnSelular;
    @BindView(R.id.llSelular)
    LinearLayout llSelular;
    @BindView(R.id.btActionYes)
    Button btActionYes;
    @BindView(R.id.btActionNo)
    Button btActionNo;

    /**
     * Parallel lists indexed by step. initDataNoBio fills AlStepName and AlDrawable, and
     * initVisualDataNoNormal fills the three view lists, so index i refers to the same test in all
     * five.
     */
    ArrayList<String> AlStepName;
    ArrayList<Drawable> AlDrawable;
    ArrayList<ImageView> AlImageViewIcon;
    ArrayList<ImageView> AlImageView;
    ArrayList<Button> AllButtonUlang;
    /**
     * Taken from the system Resources when the instance is constructed, not from this activity's
     * window, and only logged in onCreate.
     */
    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * UtilsDialog.showLoading creates or reuses it in btnCloseSum, and each branch of the upload
     * callback closes it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set by the first back press in onBackPressed and cleared 2000 ms later. A second press while
     * it is still true exits.
     */
    boolean doubleBackToExitPressedOnce;
    /**
     * The current key-test state: empty, BACK, VOLUME_UP or VOLUME_DOWN. onKeyDown,
     * SettingsContentObserver and onBackPressed all read it, so while it is not empty the back
     * button cannot exit through onBackPressed.
     */
    private String action = "";
    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_POSITION_LAST_CHECKING = "STATE_POSITION_LAST_CHECKING";
    private static final String STATE_IS_RECHEKING = "STATE_IS_RECHEKING";
    /**
     * Written only by onSaveInstanceState, just before it is put into the Bundle.
     */
    public int LAST_CHECK = 0;
    /**
     * Milliseconds between chained steps. Every postDelayed in the class uses it except the 2000
     * ms reset in onBackPressed. From a MULAI_TEST tap, the CPU check runs after 1000 ms, storage
     * after 2000 ms and the battery check after 3000 ms.
     */
    int delay = 1000;

    /**
     * At most one observer is kept: each registering path unregisters the old one before creating
     * a new one, and onDestroy releases it.
     */
    SettingsContentObserver settingsContentObserver;
    /**
     * Holds the upload response data. Its id, share URL and unique code are stored before
     * QrCodeActivity opens.
     */
    CekSmartphone cek_smartphone;
    /**
     * The row that changeImageView paints. Step code sets it before a check or prompt so a later
     * result lands on the right row. Event handlers first set it to the row being reported. It
     * must be 0 to 9 whenever changeImageView runs, because STEP_FINISH is one past the last row.
     */
    int position = 0;
    /**
     * Incremented in btAction's SELANJUTNYA branch for each failed SIM, on/off, volume or camera
     * status. The same presses keep adding to it.
     */
    int gagal_check = 0;
    /**
     * Set true by most retry handlers. While true, the event, key, observer and skip handlers
     * paint the current row and stop instead of starting the next step. Nothing in this class sets
     * it back to false; only onCreate restores it from saved state.
     */
    boolean is_rechecking = false;
    /**
     * Counts calls to changeImageView and changeImageViewUlang and feeds the percentage computed
     * in changeImageView.
     */
    float progress = 0;
    /**
     * The check order handed to AppInit in onCreate. Entries are added in the order they should
     * run.
     */
    private final List<CheckOrder> checkList = new ArrayList<>();

    /**
     * Repeats the SIM and signal check one delay after hiding the cellular panel. A SIM with
     * signal stores true and posts STEP_FINISH with true, so the finish handler paints the SIM
     * row. A SIM without signal shows the cellular panel again. No SIM builds the SIM panel and
     * binds its retry and skip buttons.
     */
    @OnClick(R.id.btnSelular)
    public void btnSelular() {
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
                        // The STEP_FINISH event reports the SIM result. Its handler paints row 9
                        // and ends the run unless a retry session is active.
                        EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, true));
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

                    // The retry listener repeats the same two checks. If the SIM is still absent
                    // nothing changes, so the panel stays up for another try.
                    btnUlangiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                                    EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, true));
                                } else {
                                    llSelular.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    });

                    btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Skipping stores false for the SIM and posts STEP_FINISH with false,
                            // so the SIM row is painted failed and the run still finishes.
                            SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                            llMessageSim.setVisibility(View.GONE);
                            llImageSim.setVisibility(View.GONE);
                            tvTitleMessageSim.setVisibility(View.GONE);
                            btnLewatiSim.setVisibility(View.GONE);
                            tvTitleMessageSim2.setVisibility(View.GONE);
                            llSelular.setVisibility(View.GONE);
                            llMessage.setVisibility(View.GONE);
                            llImage.setVisibility(View.GONE);
                            EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, false));
                        }
                    });

                    // The SIM image is requested at half the display width.
                    Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImageSim);

                }
            }
        }, delay);
    }

    /**
     * Gives up the SIM step after one delay. The cellular panel and prompt close, the SIM status
     * is stored as false, and STEP_FINISH is posted with false, so the finish handler paints the
     * SIM row failed.
     */
    @OnClick(2131361921)
    public void btnSelularNo() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llSelular.setVisibility(View.GONE);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, false));
            }
        }, delay);
    }


    /**
     * Re-runs the CPU check on row 0. The button is hidden before the double-click guard, so a tap
     * the guard rejects still hides it and runs no check. This retry leaves is_rechecking
     * untouched, which suffices because the CPU check paints at once and starts no follow-up step.
     */
    @OnClick({R.id.btn_ulangi1})
    public void btn_ulangi_CPU() {
        Button b = findViewById(R.id.btn_ulangi1);
        b.setVisibility(View.GONE);
        if (preventingDoubleClick()) {
            return;
        }

        // Retries act only after the first pass, while the label is SELANJUTNYA; in any other
        // state only the hide and removeAllViews steps take effect.
        if (btAction.getText().toString().equals(SELANJUTNYA)) {

            btAction.setText(DALAM_PENGECEKKAN);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // position is set inside the delayed run, so whatever moved it during the
                    // delay is overwritten just before painting.
                    position = STEP_CPU;


                    if (CPU.checking(mActivity)) {

                        changeImageView(true);
                        Button b = findViewById(R.id.btn_ulangi1);
                        b.setVisibility(View.GONE);

                    } else {

                        changeImageView(false);
                        Button b = findViewById(R.id.btn_ulangi1);
                        b.setVisibility(View.VISIBLE);

                    }
                }
            }, delay);


            // The label returns to SELANJUTNYA in the same call, before the delayed check runs.
            // changeImageView therefore sees SELANJUTNYA and re-enables the retry buttons after
            // painting.
            btAction.setText(SELANJUTNYA);

        }
        llDataMessage.removeAllViews();

    }

    /**
     * Same flow as the CPU retry, on row 1 with Hardisk.checking: hide the button, check after one
     * delay, paint the row, and show the button again only on failure.
     */
    @OnClick({R.id.btn_ulangi2})

    public void btn_ulangi_HARDISK() {
        Button b = findViewById(R.id.btn_ulangi2);
        b.setVisibility(View.GONE);
        if (preventingDoubleClick()) {
            return;
        }
        if (btAction.getText().toString().equals(SELANJUTNYA)) {

            btAction.setText(DALAM_PENGECEKKAN);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    position = STEP_HARDISK;

                    if (Hardisk.checking(mActivity)) {

                        changeImageView(true);
                        Button b = findViewById(R.id.btn_ulangi2);
                        b.setVisibility(View.GONE);

                    } else {

                        changeImageView(false);
                        Button b = findViewById(R.id.btn_ulangi2);
                        b.setVisibility(View.VISIBLE);

                    }
                }
            }, delay);


            btAction.setText(SELANJUTNYA);

        }
        llDataMessage.removeAllViews();

    }

    /**
     * Re-runs the battery check. position is set before the delay because the return value of
     * Battery.checking is not used. The row is painted when a STEP_ROOT event arrives, and that
     * handler paints at position and stops because is_rechecking is set here.
     */
    @OnClick({R.id.btn_ulangi3})

    public void btn_ulangi_BATERY() {
        Button b = findViewById(R.id.btn_ulangi3);
        b.setVisibility(View.GONE);
        if (preventingDoubleClick()) {
            return;
        }
        position = STEP_BATERY;

        if (btAction.getText().toString().equals(SELANJUTNYA)) {

            btAction.setText(DALAM_PENGECEKKAN);
            is_rechecking = true;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Battery.checking(mActivity);

                }
            }, delay);


            btAction.setText(SELANJUTNYA);

        }
        llDataMessage.removeAllViews();
    }

    /**
     * Re-runs the root check on row 3, where Root.isNotRooted returning true is a pass. The prompt
     * panel is hidden first in case a button prompt is still on screen.
     */
    @OnClick({R.id.btn_ulangi4})
    public void btn_ulangi_ROOT() {
        Button b = findViewById(R.id.btn_ulangi4);
        b.setVisibility(View.GONE);
        if (preventingDoubleClick()) {
            return;
        }
        if (btAction.getText().toString().equals(SELANJUTNYA)) {

            btAction.setText(DALAM_PENGECEKKAN);
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    position = STEP_ROOT;

                    if (Root.isNotRooted(mActivity)) {
                        changeImageView(true);
                        Button b = findViewById(R.id.btn_ulangi4);
                        b.setVisibility(View.GONE);
                    } else {
                        changeImageView(false);
                        Button b = findViewById(R.id.btn_ulangi4);
                        b.setVisibility(View.VISIBLE);
                    }
                }
            }, delay);

            btAction.setText(SELANJUTNYA);
        }
        llDataMessage.removeAllViews();
    }

    /**
     * Re-runs the back-key test. After one delay it sets action to BACK and shows the prompt, and
     * the next key press decides the result in onKeyDown. With is_rechecking true, onKeyDown
     * paints row 4 and does not start the volume step.
     */
    @OnClick({R.id.btn_ulangi5})
    public void btn_ulangi_BACKBUTTON() {

        if (preventingDoubleClick()) {
            return;
        }
        if (btAction.getText().toString().equals(SELANJUTNYA)) {
            btAction.setText(DALAM_PENGECEKKAN);
            is_rechecking = true;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    position = STEP_BACK_BUTTON;
                    action = "BACK";
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol Kembali");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");
                    // The skip goes through skipTestClickedNoBio, which picks the test to fail
                    // from position. position must still be STEP_BACK_BUTTON when the tap arrives.
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("false", "onClick: ");
                            skipTestClickedNoBio();
                        }
                    });

                    llImage.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(R.drawable.bg_back).into(ivImage);
                }
            }, delay);
            btAction.setText(SELANJUTNYA);
        }
        llDataMessage.removeAllViews();
    }

    /**
     * Re-runs the volume test on row 5. position and is_rechecking are set before the delay, so a
     * quick skip already targets this row. No SettingsContentObserver is registered on this path,
     * so volume keys in onKeyDown settle the result unless an observer from an earlier run is
     * still registered.
     */
    @OnClick({R.id.btn_ulangi6})
    public void btn_ulangi_VOLUME() {

        if (preventingDoubleClick()) {
            return;
        }
        if (btAction.getText().toString().equals(SELANJUTNYA)) {
            btAction.setText(DALAM_PENGECEKKAN);
            is_rechecking = true;
            Button b = findViewById(R.id.btn_ulangi6);
            b.setVisibility(View.GONE);
            position = STEP_VOLUME_BUTTON;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Log.e("ini", "VOLUME1");
                    action = "VOLUME_UP";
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
                            skipTestClickedNoBio();
                        }
                    });
                    Glide.with(mActivity).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImage);

                }
            }, delay);


            btAction.setText(SELANJUTNYA);

        }
        llDataMessage.removeAllViews();

    }

    /**
     * Re-runs the ON/OFF test. OnOff.checking starts it. The result is painted by the STEP_CAMERA
     * event handler, which releases the OnOff receiver and, with is_rechecking true, skips the
     * camera prompt. position is set inside the delayed run so that handler finds row 6.
     */
    @OnClick({R.id.btn_ulangi7})
    public void btn_ulangi_POWERBUTTON() {
        if (preventingDoubleClick()) {
            return;
        }
        if (btAction.getText().toString().equals(SELANJUTNYA)) {
            btAction.setText(DALAM_PENGECEKKAN);
            is_rechecking = true;
            Button b = findViewById(R.id.btn_ulangi7);
            b.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    position = STEP_POWER_BUTTON;
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol ON/OFF");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");
                    llImage.setVisibility(View.VISIBLE);
                    OnOff.checking(mActivity);
                    Glide.with(mActivity).load(R.drawable.bg_power).into(ivImage);
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("false", "onClick: ");
                            skipTestClickedNoBio();
                        }
                    });
                }
            }, delay);
            btAction.setText(SELANJUTNYA);
            btAction.setEnabled(true);
        }
        llDataMessage.removeAllViews();
    }

    /**
     * Re-runs the camera test. is_rechecking is set before the label test, so a tap outside the
     * SELANJUTNYA state still stops later handlers from advancing. The result is painted by the
     * STEP_TOUCH_SCREEN event handler, which sets position to the camera row itself.
     */
    @OnClick({R.id.btn_ulangi8})
    public void btn_ulangi_CAMERA() {

        if (preventingDoubleClick()) {
            return;
        }
        is_rechecking = true;
        if (btAction.getText().toString().equals(SELANJUTNYA)) {
            btAction.setText(DALAM_PENGECEKKAN);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    position = STEP_CAMERA;
                    llMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    btnLewati.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Test Kamera");
                    tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                    btnLewati.setText("Ambil Foto");
                    btnSkip.setVisibility(View.VISIBLE);
                    btnSkip.setOnClickListener(view -> skipTestClickedNoBio());
                    llImageCam.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(R.drawable.bg_camera).into(ivImageCam);
                    // This listener opens CameraActivity with type BACK on every tap. The
                    // first-pass camera prompts check the button text before doing so.
                    btnLewati.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, true);
                            Intent intent = new Intent(mActivity, CameraActivity.class);
                            intent.putExtra("type", "BACK");
                            startActivity(intent);
                        }
                    });

                }
            }, delay);
            btAction.setText(SELANJUTNYA);

        }
        llDataMessage.removeAllViews();
    }

    /**
     * Re-runs the touch test in ScreenCheckActivity with screen_tipe true. Retry buttons are
     * disabled before the label test, so a tap outside the SELANJUTNYA state disables them without
     * opening the screen. No position is set because the STEP_SIMCARD handler sets the touch row
     * before painting.
     */
    @OnClick({R.id.btn_ulangi9})
    public void btn_ulangi_TOUCH_SCREEN() {
        if (preventingDoubleClick()) {
            return;
        }
        disableRecheckingBtnNoBio();
        is_rechecking = true;

        if (btAction.getText().toString().equals(SELANJUTNYA)) {

            btAction.setText(DALAM_PENGECEKKAN);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", "LAYAR1");
                    Intent intent = new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true);
                    startActivity(intent);


                }
            }, delay);
            btAction.setText(SELANJUTNYA);
        }
        llDataMessage.removeAllViews();

    }

    /**
     * Re-runs the SIM check without a label test and without setting is_rechecking. A pass posts
     * STEP_FINISH, whose handler paints row 9 and, with is_rechecking still false, enables
     * btAction and the retry buttons again after a delay. The label is set to SELANJUTNYA at once,
     * before the delayed check.
     */
    @OnClick({R.id.btn_ulangi10})
    public void btn_ulangi_SIMCARD() {
        if (preventingDoubleClick()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SimCard.checking(mActivity)) {
                    if (StrengthSignal.checking(mActivity)) {
                        SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                        llSelular.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        llImageSim.setVisibility(View.GONE);
                        EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, true));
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

                    // Same retry and skip listeners as in btnSelular; the retry also hides llImage
                    // and the prompt when the SIM and signal checks pass.
                    btnUlangiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                                    EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, true));
                                } else {
                                    llSelular.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                    btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, false);
                            llMessageSim.setVisibility(View.GONE);
                            llImageSim.setVisibility(View.GONE);
                            tvTitleMessageSim.setVisibility(View.GONE);
                            btnLewatiSim.setVisibility(View.GONE);
                            tvTitleMessageSim2.setVisibility(View.GONE);
                            llSelular.setVisibility(View.GONE);
                            llMessage.setVisibility(View.GONE);
                            llImage.setVisibility(View.GONE);
                            EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, false));
                        }
                    });

                    Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImageSim);

                }
            }
        }, delay);
        btAction.setText(SELANJUTNYA);
        llDataMessage.removeAllViews();
    }

    /**
     * Closing the summary sends the results. The loading dialog opens first and every response
     * branch closes it. onFailure closes it only while the activity is not finishing, then shows
     * the summary again with the error message.
     */
    @OnClick(R.id.btnCloseSum)
    public void btnCloseSum(View c) {
        // The summary is hidden before the upload. A server error response leaves it hidden and
        // shows a dialog instead.
        llSummary.setVisibility(View.GONE);
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();
        String manufacturerNich = Build.MANUFACTURER;
        String versionAndroid = Build.VERSION.RELEASE;
        Utils.getVersionApps(mActivity);

        ReqInfoDevice info = new ReqInfoDevice();
        ChkCpu cpu = new ChkCpu();
        ChkHdd hdd = new ChkHdd();
        ChkBaterai baterai = new ChkBaterai();
        ChkRoot root = new ChkRoot();
        ChkMemori memori = new ChkMemori();
        ChkTombolVolume volume = new ChkTombolVolume();

        // AppInit's preferences supply most upload fields. Memory size, model name, brand name and
        // the FCM token come from SharedPreferencesProvider.
        AppInit appInit = new AppInit(this, SdkLanguage.INDONESIAN);

        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance();

        //cek cpu
        if (appInit.getPref().getCpuStatus()) {
            cpu.setCpuModel("" + appInit.getPref().getCpuModel());
            cpu.setCores("" + appInit.getPref().getCpuCores());
            cpu.setProcessor("" + appInit.getPref().getCpuName());
            cpu.setCpuFrequency("" + appInit.getPref().getCpuFreq());
        } else {
            cpu = null;
        }

        //cek hardisk
        if (appInit.getPref().getStorageStatus()) {
            hdd.setUsedSpace("" + appInit.getPref().getStorageUsage());
            hdd.setRemainSpace("" + appInit.getPref().getStorageFree());
            hdd.setWriteSpace("" + appInit.getPref().getStorageWriteSpeed());
            hdd.setReadSpace("" + appInit.getPref().getStorageReadSpeed());
        } else {
            hdd = null;
        }

        //cek baterai
        if (appInit.getPref().getBatteryStatus()) {
            baterai.setTemperatur("" + appInit.getPref().getBatteryTemp());
            baterai.setVoltage("" + appInit.getPref().getBatteryVolt());
            baterai.setTechnology("" + appInit.getPref().getBatteryTech());
            baterai.setStatus("" + appInit.getPref().getBatteryHealth());
        } else {
            baterai = null;
        }

        //cek memori
        if (preferences.get_pref_status_kapasitas(mActivity)) {
            memori.setSizeMemori("" + preferences.get_pref_text_kapasitas_ukuran_memori(mActivity));
        } else {
            memori.setSizeMemori("GAGAL TERDETEKSI");
        }

        //cek root
        if (appInit.getPref().getHasRoot()) {
            root.setStatusRoot("TIDAK ROOT");
            root.setCekFirmware("NORMAL");
        } else {
            root = null;
        }

        //cek volume
        if (appInit.getPref().getVolumeButton()) {
            volume.setUp("BERHASIL");
            volume.setDown("BERHASIL");
        } else {
            volume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
            volume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
            if (btAction.getText().toString().equals(SELANJUTNYA)) {
                btAction.setEnabled(true);
            }
        }

        info.setEmail("contact@mail.example");
        info.setChkCpu(cpu);
        info.setChkHdd(hdd);
        info.setChkBaterai(baterai);
        info.setChkRoot(root);
        info.setChkMemori(memori);
        info.setChkTombolVolume(volume);

        // Each part is a text/plain RequestBody keyed by the server field name. Results go as the
        // strings 1 and 0, and Build values go as they are.
        Map<String, RequestBody> data = new HashMap<>();
        data.put("merk", RequestBody.create(MediaType.parse("text/plain"), Build.MANUFACTURER));
        data.put("tipe", RequestBody.create(MediaType.parse("text/plain"), Build.MODEL));
        // storage is included only when Hardisk.checking passes at upload time. The model fallback
        // below still appends Hardisk.getMemorySize().
        if (Hardisk.checking(mActivity)) {
            data.put("storage", RequestBody.create(MediaType.parse("text/plain"), "" + Hardisk.getMemorySize()));
        }

        String modelName;
        // With an empty stored model name, modelName joins manufacturer, model and memory size
        // with single spaces. Manufacturer X, model Y and size Z give "X Y Z".
        if (SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity).equals("")) {
            modelName = Build.MANUFACTURER + " " + Build.MODEL + " " + Hardisk.getMemorySize();
        } else {
            modelName = SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity);
        }


        data.put("core_sdk_version", RequestBody.create(MediaType.parse("text/plain"), "1.0.0-alpha01"));
        data.put("resources_sdk_version", RequestBody.create(MediaType.parse("text/plain"), "1.0.0-alpha01"));

        data.put("app_version", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(156)));
        data.put("model", RequestBody.create(MediaType.parse("text/plain"), modelName));
        data.put("os", RequestBody.create(MediaType.parse("text/plain"), versionAndroid));


        data.put("imei", RequestBody.create(MediaType.parse("text/plain"), ""));

        // The SIM flag comes from AppInit's preferences, not from the status that this screen
        // stores with set_pref_status_sim_card.
        if (appInit.getPref().getSimCard()) {
            data.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }


        // The brand name is lowercased before the test, so the fold match ignores case. Such
        // brands need both getTouchScreen and getSecondTouchScreen for a 1, and other brands need
        // only the first.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("fold")) {
            if (appInit.getPref().getTouchScreen() && appInit.getPref().getSecondTouchScreen()) {
                data.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                data.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        } else {
           if (appInit.getPref().getTouchScreen()) {
                data.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                data.put("layar_sentuh", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        }

        // A single camera result sets both camera_depan and camera_belakang to the same value.
        if (appInit.getPref().getCamera()) {
            data.put("camera_depan", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("camera_belakang", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("camera_depan", RequestBody.create(MediaType.parse("text/plain"), "0"));
            data.put("camera_belakang", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }


        if (appInit.getPref().getPowerButton()) {
            data.put("tombol_onoff", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("tombol_onoff", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (appInit.getPref().getBackButton()) {
            data.put("tombol_kembali", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("tombol_kembali", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (appInit.getPref().getVolumeButton()) {
            data.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("tombol_volume_detail", RequestBody.create(MediaType.parse("text/plain"), volume.toString()));
        } else {
            data.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // Each null block from above turns into a 0 here, with its detail part left out of the
        // map.
        if (cpu == null) {
            data.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("cpu_detail", RequestBody.create(MediaType.parse("text/plain"), cpu.toString()));
        }

        if (hdd == null) {
            data.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("hardisk_detail", RequestBody.create(MediaType.parse("text/plain"), hdd.toString()));
        }

        if (baterai == null) {
            data.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("kondisi_baterai_detail", RequestBody.create(MediaType.parse("text/plain"), baterai.toString()));
        }

        if (root == null) {
            data.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("test_root_detail", RequestBody.create(MediaType.parse("text/plain"), root.toString()));
        }

        // s_pen takes three values: 2 when the lowercased brand name lacks the phrase tested here,
        // otherwise 1 or 0 from getSpenAllCheck.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
            if (appInit.getPref().getSpenAllCheck()) {
                data.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                data.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        } else {
            data.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "2"));
        }

        data.put("kapasitas_detail", RequestBody.create(MediaType.parse("text/plain"), memori.toString()));

        // The FCM token is read from SharedPreferencesProvider. biometric and biometric_type are
        // always sent with fixed values.
        data.put("fcm_token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity)));
        data.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "0"));
        data.put("biometric_type", RequestBody.create(MediaType.parse("text/plain"), "fingerprint"));

        if (appInit.getPref().getSpeaker()) {
            data.put("speaker", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("speaker", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (appInit.getPref().getMicrophone()) {
            data.put("microphone", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("microphone", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (appInit.getPref().getVibrate()) {
            data.put("getar", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("getar", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // These four parts are always sent with empty values.
        data.put("gyroscope_accelerator", RequestBody.create(MediaType.parse("text/plain"), ""));
        data.put("wifi", RequestBody.create(MediaType.parse("text/plain"), ""));
        data.put("proximity", RequestBody.create(MediaType.parse("text/plain"), ""));
        data.put("bluetooth", RequestBody.create(MediaType.parse("text/plain"), ""));

        if (appInit.getPref().getGpsStatus()) {
            data.put("gps", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("gps", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (appInit.getPref().getCharging()) {
            data.put("charging", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("charging", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (appInit.getPref().getFlashlight()) {
            data.put("cahaya_kamera", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("cahaya_kamera", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }



        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure on the main thread, which the view and dialog calls inside need.
        Call<ApiCekSmartphone> retro = REST_Controller.CLIENT.postCheckSmartphone(data);
        retro.enqueue(new Callback<ApiCekSmartphone>() {
            @Override
            public void onResponse(Call<ApiCekSmartphone> call, Response<ApiCekSmartphone> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP response can still carry a nonzero error_code, which is
                    // shown in a dialog. Only code 0 continues.
                    if (response.body().getError_code() != 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);

                        // The id, share URL and unique code are stored before QrCodeActivity
                        // starts. finish then removes this screen, so back does not return to it.
                        cek_smartphone = response.body().getData_phone();
                        Intent intent = new Intent(mActivity, QrCodeActivity.class);
                        SharedPreferencesProvider.getInstance().set_pref_id_cek(mActivity, cek_smartphone.getId_cek());
                        SharedPreferencesProvider.getInstance().set_pref_share_url(mActivity, cek_smartphone.getShare_url());
                        SharedPreferencesProvider.getInstance().set_pref_kode_unik(mActivity, cek_smartphone.getKode_unik());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // For non-2xx responses ErrorUtils parses the error body, and convertIsNull is
                    // applied to its message before display.
                    ApiBasic apiError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", Utils.convertIsNull(apiError.getMessage())).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiCekSmartphone> call, Throwable t) {
                if (!isFinishing()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    llSummary.setVisibility(View.VISIBLE);
                    UtilsDialog.showBasicDialog(mActivity, "OK", Utils.convertIsNull(t.getMessage())).show();
                }
            }
        });
    }

    CheckContinueListener event;

    /**
     * Dispatches on the label after the double-click guard. MULAI_TEST starts the first pass.
     * SELANJUTNYA gathers the stored results and opens the summary or the failure dialog. Any
     * other label, such as SEDANG_PENGECEKAN while the button is disabled, does nothing beyond
     * disabling the retry buttons.
     */
    @OnClick(R.id.btAction)
    public void btAction() {

        if (preventingDoubleClick()) {
            return;
        }
        // Retry buttons are disabled on every accepted tap, even one the label turns into a no-op.
        // changeImageView, the finish step or the failure panel enables them again.
        disableRecheckingBtnNoBio();

        Log.e("ini_aksi", "btActin");
        if (btAction.getText().toString().equals(MULAI_TEST)) {
            // The test right after setting the label always holds, so the button stays disabled
            // until the STEP_FINISH handler sets SELANJUTNYA and enables it.
            btAction.setText(SEDANG_PENGECEKAN);
            if (btAction.getText().toString().equals(SEDANG_PENGECEKAN)) {
                btAction.setEnabled(false);
            }
            // Each nested run paints the current row and then moves position on, so the order of
            // these assignments decides which row each result lands on. For example, a CPU pass
            // paints row 0 ok, and position then becomes 1 for the storage check a delay later.
            position = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ini", " CPU");
                    if (CPU.checking(mActivity)) {
                        changeImageView(true);
                    } else {
                        changeImageView(false);
                        Button b = findViewById(R.id.btn_ulangi1);
                        b.setVisibility(View.VISIBLE);
                    }
                    position = STEP_HARDISK;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "HDD");
                            if (Hardisk.checking(mActivity)) {
                                changeImageView(true);
                            } else {
                                changeImageView(false);
                                Button b = findViewById(R.id.btn_ulangi2);
                                b.setVisibility(View.VISIBLE);
                            }

                            position = STEP_BATERY;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Log.e("ini", "BATRE");
                                    // The return value is not used here. The battery row is
                                    // painted when a STEP_ROOT event arrives, and that handler
                                    // carries the pass on to the root and back-key steps.
                                    Battery.checking(mActivity);

                                }
                            }, delay);

                        }
                    }, delay);
                }
            }, delay);

        } else if (btAction.getText().toString().equals(SELANJUTNYA)) {

            String versionAndroid = Build.VERSION.RELEASE;
            Utils.getVersionApps(mActivity);

            ReqInfoDevice info = new ReqInfoDevice();
            ChkCpu cpu = new ChkCpu();
            ChkHdd hdd = new ChkHdd();
            ChkBaterai baterai = new ChkBaterai();
            ChkRoot root = new ChkRoot();
            ChkMemori memori = new ChkMemori();
            ChkTombolVolume volume = new ChkTombolVolume();

            // instance is assigned here so that check_gagalNoBio, which reads it, can run at the
            // end of this branch.
            instance = SharedPreferencesProvider.getInstance();

            // SIM_CARD
            if (instance.get_pref_status_sim_card(mActivity)) {
                info.setSim_card("TERDETEKSI");
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }

            } else {
                info.setSim_card("TIDAK TERDETEKSI");
                // gagal_check is incremented only for the SIM, on/off, volume and camera failures.
                // The other checks only change texts.
                gagal_check++;

            }


            //cek cpu
            if (instance.get_pref_status_cpu(mActivity)) {
                cpu.setCpuModel("" + instance.get_pref_text_cpu_model(mActivity));
                cpu.setCores("" + instance.get_pref_text_cpu_cores(mActivity));
                cpu.setProcessor("" + instance.get_pref_text_cpu_name(mActivity));
                cpu.setCpuFrequency("" + instance.get_pref_text_cpu_frequency(mActivity));
            } else {
                cpu.setCpuModel("GAGAL TERDETEKSI");
                cpu.setCores("GAGAL TERDETEKSI");
                cpu.setProcessor("GAGAL TERDETEKSI");
                cpu.setCpuFrequency("GAGAL TERDETEKSI");
                cpu.setCpuPerforma("GAGAL TERDETEKSI");
            }

            //cek hardisk
            if (instance.get_pref_status_harddisk(mActivity)) {
                hdd.setUsedSpace("" + instance.get_pref_text_harddisk_usage(mActivity));
                hdd.setRemainSpace("" + instance.get_pref_text_harddisk_remaning(mActivity));
                hdd.setWriteSpace("" + instance.get_pref_text_harddisk_write_speed(mActivity));
                hdd.setReadSpace("" + instance.get_pref_text_harddisk_read_speed(mActivity));
            } else {
                hdd.setUsedSpace("GAGAL TERDETEKSI");
                hdd.setRemainSpace("GAGAL TERDETEKSI");
                hdd.setWriteSpace("GAGAL TERDETEKSI");
                hdd.setReadSpace("GAGAL TERDETEKSI");
            }

            //cek baterai
            if (instance.get_pref_status_kondisi_baterai(mActivity)) {
                baterai.setTemperatur("" + instance.get_pref_text_kondisi_baterai_temperature(mActivity));
                baterai.setVoltage("" + instance.get_pref_text_kondisi_baterai_voltage(mActivity));
                baterai.setTechnology("" + instance.get_pref_text_kondisi_baterai_technology(mActivity));
                baterai.setStatus("" + instance.get_pref_text_kondisi_baterai_status(mActivity));
            } else {
                baterai.setTemperatur("GAGAL TERDETEKSI");
                baterai.setVoltage("GAGAL TERDETEKSI");
                baterai.setTechnology("GAGAL TERDETEKSI");
                baterai.setStatus("GAGAL TERDETEKSI");
            }

            //cek root
            if (instance.get_pref_status_tes_root(mActivity)) {
                root.setStatusRoot("BERHASIL");
                root.setCekFirmware("NORMAL");
                info.setChkRoot(root);
            } else {
                root.setStatusRoot("GAGAL");
                root.setCekFirmware("TIDAK NORMAL");
                info.setChkRoot(root);
            }

            //cek layar sentuh
            if (instance.get_pref_status_layar_sentuh(mActivity)) {
                info.setChkLayarSentuh("BERHASIL");
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }
            } else {
                info.setChkLayarSentuh("GAGAL");
            }

            //cek memori
            if (instance.get_pref_status_kapasitas(mActivity)) {
                memori.setSizeMemori("" + instance.get_pref_text_kapasitas_ukuran_memori(mActivity));
            } else {
                memori.setSizeMemori("GAGAL TERDETEKSI");
            }

            //cek back
            if (instance.get_pref_status_tombol_kembali(mActivity)) {
                info.setChkTombolBack("BERHASIL");
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }
            } else {
                info.setChkTombolBack("TOMBOL KEMBALI TIDAK BERFUNGSI");
            }

            //cek on/off
            if (instance.get_pref_status_tombol_mati(mActivity)) {
                info.setChkTombolOnoff("BERHASIL");
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }
            } else {
                info.setChkTombolOnoff("TOMBOL ON/OFF TIDAK BERFUNGSI");
                gagal_check++;

            }

            //cek volume
            if (instance.get_pref_status_tombol_volume(mActivity)) {
                volume.setUp("BERHASIL");
                volume.setDown("BERHASIL");
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }
            } else {
                volume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
                volume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
                gagal_check++;
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }
            }

            if (instance.get_pref_status_wifi(mActivity)) {
                info.setChkWifi("BERHASIL");
            } else {
                info.setChkWifi("TIDAK BERFUNGSI");
            }

            //cek camera
            if (instance.get_pref_camera(mActivity)) {
                info.setChk_camera("BERHASIL");
                if (btAction.getText().toString().equals(SELANJUTNYA)) {
                    btAction.setEnabled(true);
                }
            } else {
                info.setChk_camera("TIDAK BERFUNGSI");
                gagal_check++;
            }

            info.setEmail("contact@mail.example");
            info.setChkCpu(cpu);
            info.setChkHdd(hdd);
            info.setChkBaterai(baterai);
            info.setChkRoot(root);
            info.setChkMemori(memori);
            info.setChkTombolVolume(volume);

            // check_gagalNoBio is true only when all ten stored statuses pass. A single failure
            // opens the dialog, whose positive button still reaches saveData.
            if (!check_gagalNoBio()) {
                showDialogGagal();
            } else {
                saveData();
            }
        }
    }

    /**
     * requestCode is not checked, so any child result with RESULT_OK is handled here. An isAllTrue
     * extra of true opens the summary; false or a missing extra opens the failure dialog.
     * requireNonNull throws if RESULT_OK arrives without an Intent, and other result codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            boolean isSplitTrue = Objects.requireNonNull(data).getBooleanExtra("isAllTrue", false);
            if (isSplitTrue) {
                saveData();
            } else {
                showDialogGagal();
            }
        }
    }

    /**
     * Only shows the summary panel, filled with the summary text stored in
     * SharedPreferencesProvider. The upload happens later, when btnCloseSum closes the panel.
     */
    private void saveData() {
        llSummary.setVisibility(View.VISIBLE);
        tvSummary.setText(SharedPreferencesProvider.getInstance().get_pref_config_body_summary(mActivity));
    }

    /**
     * Order matters. ButterKnife.bind must precede initDataNoBio, which hides rows 11 and 12.
     * initVisualDataNoNormal must follow initDataNoBio because it loops over AlStepName. Both must
     * finish before restoreChekingResultNoBio indexes the lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_software);
        ButterKnife.bind(this);

        initDataNoBio();
        initVisualDataNoNormal();
        // On recreation the saved step decides whether the pass resumes. A fresh start waits for
        // the MULAI_TEST tap.
        if (savedInstanceState != null) {
            is_rechecking = savedInstanceState.getBoolean(STATE_IS_RECHEKING);
            restoreChekingResultNoBio(savedInstanceState.getInt(STATE_POSITION_LAST_CHECKING));
        }

        Log.e("MODELNICH", "" + SharedPreferencesProvider.getInstance().get_pref_text_brand_buildModel(mActivity));
        Log.e("WIDTH", "this : " + width);
        Log.e("HEIGHT", "this : " + height);
        Log.e("MANUFAKTUR", "this a : " + SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity));

        // A new AppInit in Indonesian receives sixteen CheckOrder entries in the order they are
        // added. Each pairs a Constants check id with a ResConstants resource.
        AppInit appInit = new AppInit(this, SdkLanguage.INDONESIAN);

        checkList.add(new CheckOrder(Constants.INSTANCE.getCPU(), ResConstants.INSTANCE.getTIO_CPU_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getHDD(),ResConstants.INSTANCE.getTIO_HDD_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBAT(),ResConstants.INSTANCE.getTIO_BAT_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getROOT(),ResConstants.INSTANCE.getTIO_ROOT_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getBACK(),ResConstants.INSTANCE.getTIO_BACK_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getVOL(),ResConstants.INSTANCE.getTIO_VOL_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getPOWER(),ResConstants.INSTANCE.getTIO_POWER_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getCAMERA(),ResConstants.INSTANCE.getTIO_CAMERA_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getTOUCH(),ResConstants.INSTANCE.getTIO_TOUCH_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getSIMCARD(),ResConstants.INSTANCE.getTIO_SIM_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getSPEAKER(),ResConstants.INSTANCE.getTIO_SPEAKER_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getMICROPHONE(),ResConstants.INSTANCE.getTIO_MICROPHONE_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getVIBRATE(),ResConstants.INSTANCE.getTIO_VIBRATE_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getGPS_SENSORS(),ResConstants.INSTANCE.getTIO_GPS_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getCHARGING(),ResConstants.INSTANCE.getTIO_CHARGING_RES()));
        checkList.add(new CheckOrder(Constants.INSTANCE.getFLASHLIGHT(),ResConstants.INSTANCE.getTIO_FLASHLIGHT_RES()));
        // isFoldDevice(false), the microphone threshold pair and the black dialog colour are all
        // set before startCheckingScreen receives this activity.
        appInit.isFoldDevice(false);
        appInit.setDefaultTIOData(checkList);
        appInit.setMicrophoneThreshold(-40.0F,0.0F);

        CustomResources customResources = new CustomResources();
        customResources.setDialogColor(android.R.color.black);

        appInit.setCustomResources(customResources);
        appInit.startCheckingScreen(this);

    }

    /**
     * Fills AlStepName and AlDrawable in step order, so index i matches the STEP_ constant with
     * value i. Rows 11 and 12 are hidden because only ten steps exist here. Adding a step means
     * adding it here, in initVisualDataNoNormal and in the restore switch.
     */
    private void initDataNoBio() {
        AlStepName = new ArrayList<>();
        AlDrawable = new ArrayList<>();
        Log.e("BIOtidak", "this");

        llStep11.setVisibility(View.GONE);
        llStep12.setVisibility(View.GONE);

        AlStepName.add("CPU");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_cpu));

        AlStepName.add("Hard Disk");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_hard_disk));

        AlStepName.add("Kondisi Baterai");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_baterai));

        AlStepName.add("Root");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_tes_root));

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

        AlStepName.add("Kartu SIM");
        AlDrawable.add(getResources().getDrawable(R.drawable.ic_sim_card));

        Log.d(TAG, "initData: size > " + AlDrawable.size());

    }

    /**
     * Copies each step's name and icon into its fixed row views. It also collects the result image
     * and retry button of rows 1 to 10 in step order. An index without a case adds nothing, so an
     * eleventh name would leave the view lists shorter than AlStepName.
     */
    private void initVisualDataNoNormal() {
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

            }
        }

    }

    /**
     * Saves the step to resume at. During a retry session the saved step is STEP_FINISH, so
     * recreation only repaints rows and never restarts the sequence. For example, recreation
     * during the volume prompt of a first pass saves 5, and the restore repaints rows 0 to 4 and
     * shows the volume prompt again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!is_rechecking) {
            LAST_CHECK = position;
        } else {
            LAST_CHECK = STEP_FINISH;
        }
        outState.putInt(STATE_POSITION_LAST_CHECKING, LAST_CHECK);
        outState.putBoolean(STATE_IS_RECHEKING, is_rechecking);

    }

    /**
     * Any saved step below STEP_FINISH leaves btAction disabled with SEDANG_PENGECEKAN until the
     * resumed pass ends. STEP_FINISH enables it as SELANJUTNYA at once.
     */
    private void restoreChekingResultNoBio(int last_check_position) {

        if (last_check_position == STEP_FINISH) {
            btAction.setEnabled(true);
            btAction.setText(SELANJUTNYA);
        } else {
            btAction.setText(SEDANG_PENGECEKAN);
            btAction.setEnabled(false);
        }

        // i stays below last_check_position, which is at most 10, so indexes run from 0 to 9. A
        // saved 0 repaints nothing and a saved 10 repaints all ten rows.
        for (int i = 0; i < last_check_position; i++) {

            if (i != AlStepName.size()) {
                Log.d(TAG, "restoreChekingResultNoBio: " + AlStepName.get(i));

                boolean lastCheckingResult = false;
                // Each case reads the stored status of one row. A new step needs a case here
                // matching its STEP_ value, or its row is painted failed on restore.
                switch (i) {
                    case STEP_CPU:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_cpu(mActivity);
                        break;
                    case STEP_HARDISK:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_harddisk(mActivity);
                        break;
                    case STEP_BATERY:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity);
                        break;
                    case STEP_ROOT:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_tes_root(mActivity);
                        break;
                    case STEP_BACK_BUTTON:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_tombol_kembali(mActivity);
                        break;
                    case STEP_VOLUME_BUTTON:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_tombol_volume(mActivity);
                        break;
                    case STEP_POWER_BUTTON:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_tombol_mati(mActivity);
                        break;
                    case STEP_CAMERA:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_camera(mActivity);
                        break;
                    case STEP_TOUCH_SCREEN:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_layar_sentuh(mActivity);
                        break;
                    case STEP_SIMCARD:
                        lastCheckingResult = SharedPreferencesProvider.getInstance().get_pref_status_sim_card(mActivity);
                        break;
                }


                Log.d(TAG, "restoreChekingResultNoBio: step '" + AlStepName.get(i) + "' & result '" + lastCheckingResult + "'");
                // Rows are painted directly rather than through changeImageView, so position is
                // not used and progress is not counted.
                if (lastCheckingResult) {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));

                    AllButtonUlang.get(i).setVisibility(View.GONE);
                } else {
                    AlImageView.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));

                    AllButtonUlang.get(i).setVisibility(View.VISIBLE);
                }
            }
        }

        // STEP_FINISH equals AlStepName.size(), so a finished run is not resumed, and neither is a
        // saved retry session.
        if (last_check_position != AlStepName.size() && !is_rechecking) {

            continueStepCheckingNoBio(last_check_position);
        }

    }

    /**
     * Event carrying flag, the step to start next, and boll, the pass or fail result to paint. For
     * every flag except STEP_ROOT the handler paints the row just before flag. For STEP_ROOT it
     * paints whatever row position holds at that moment.
     */
    public static class CheckContinueListener {
        int flag;
        boolean boll;

        public CheckContinueListener(int flag, boolean boll) {
            this.flag = flag;
            this.boll = boll;
        }
    }

    /**
     * Runs on the main thread, and flags without a case, such as STEP_CPU, are ignored.
     * sticky=true also hands over the latest event posted with postSticky when the activity
     * registers in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CheckContinueListener event) {
        switch (event.flag) {
            case STEP_ROOT:
                // The STEP_ROOT chain spans four delays. The reported row is painted after the
                // first. The prompt is hidden, the root check runs and the back-key prompt appears
                // one delay apart each, about 4000 ms in all.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        changeImageView(event.boll);
                        // In a retry session only the reported row is painted, and the root and
                        // back-key steps are not started.
                        if (is_rechecking) {
                            return;
                        }
                        position = STEP_ROOT;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                llMessage.setVisibility(View.GONE);
                                llImage.setVisibility(View.GONE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("ini", "ROOT");
                                        if (Root.isNotRooted(mActivity)) {
                                            changeImageView(true);
                                        } else {
                                            changeImageView(false);
                                            Button b = findViewById(R.id.btn_ulangi4);
                                            b.setVisibility(View.VISIBLE);
                                        }
                                        position = STEP_BACK_BUTTON;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                Log.e("ini", "KEMBALI2");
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
                                                        Log.e("false", "onClick: ");
                                                        skipTestClickedNoBio();
                                                    }
                                                });
                                                llImage.setVisibility(View.VISIBLE);
                                                Glide.with(getApplicationContext()).load(R.drawable.bg_back).into(ivImage);
                                            }
                                        }, delay);
                                    }
                                }, delay);
                            }
                        }, delay);
                    }
                }, delay);
                // Battery.disableReceiver runs as soon as the event arrives, before any of the
                // delayed steps above.
                Battery.disableReceiver(mActivity);
                break;
            case STEP_CAMERA:
                // The camera event reports the ON/OFF result, so position is set to the power row
                // before painting.
                position = STEP_POWER_BUTTON;
                if (event.boll) {
                    changeImageView(true);
                    Button b = findViewById(R.id.btn_ulangi7);
                    b.setVisibility(View.GONE);
                } else {

                    changeImageView(false);
                    Button b = findViewById(R.id.btn_ulangi7);
                    b.setVisibility(View.VISIBLE);

                }
                // The OnOff receiver is released whether or not a retry session is active.
                OnOff.disableReceiver(mActivity);
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);

                if (!is_rechecking) {
                    position = STEP_CAMERA;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "KAMERA2");
                            llMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Test Kamera");
                            tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                            btnLewati.setText("Ambil Foto");
                            btnSkip.setVisibility(View.VISIBLE);
                            btnSkip.setOnClickListener(view -> skipTestClickedNoBio());
                            llImageCam.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
                            btnLewati.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Other prompts relabel btnLewati without always replacing
                                    // this listener, so the text decides the action. With Ambil
                                    // Foto it stores true under the is_biometric preference and
                                    // opens CameraActivity with type BACK. With any other text it
                                    // only hides the prompt.
                                    if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")){
                                        SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, true);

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
                        }
                    }, delay);

                }
                break;
            case STEP_TOUCH_SCREEN:
                // The touch-screen event reports the camera result, so row 7 is painted. The
                // camera prompt, skip button and image are then hidden.
                position = STEP_CAMERA;
                if (event.boll) {
                    changeImageView(true);
                    Button b = findViewById(R.id.btn_ulangi8);
                    b.setVisibility(View.GONE);
                } else {

                    changeImageView(false);
                    Button b = findViewById(R.id.btn_ulangi8);
                    b.setVisibility(View.VISIBLE);

                }
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                btnSkip.setVisibility(View.GONE);
                llImageCam.setVisibility(View.GONE);
                if (!is_rechecking) {
                    position = STEP_TOUCH_SCREEN;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "LAYAR4");
                            startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        }
                    }, delay);
                }
                break;
            case STEP_SIMCARD:
                // The SIM-card event reports the touch-screen result, so row 8 is painted before
                // the SIM step starts.
                position = STEP_TOUCH_SCREEN;
                if (event.boll) {
                    Log.e("berhasil", "layarNoBio");
                    changeImageView(true);
                    Button b = findViewById(R.id.btn_ulangi9);
                    b.setVisibility(View.GONE);
                } else {
                    Log.e("gagal", "layarNoBio");
                    changeImageView(false);
                    Button b = findViewById(R.id.btn_ulangi9);
                    b.setVisibility(View.VISIBLE);
                }
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                llImageCam.setVisibility(View.GONE);
                if (!is_rechecking) {
                    position = STEP_SIMCARD;
                    Log.e("ini", "SIMCARDnoBio3");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // There are three outcomes. A SIM with signal posts STEP_FINISH with
                            // true. A SIM without signal shows the cellular panel and waits for
                            // btnSelular or btnSelularNo. No SIM builds the SIM panel with its
                            // retry and skip.
                            if (SimCard.checking(mActivity)) {
                                if (StrengthSignal.checking(mActivity)) {
                                    SharedPreferencesProvider.getInstance().set_pref_status_sim_card(mActivity, true);
                                    llSelular.setVisibility(View.GONE);
                                    llMessage.setVisibility(View.GONE);
                                    llImageSim.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, true));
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
                                    public void onClick(View view) {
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
                                                llImageCam.setVisibility(View.GONE);
                                                EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, true));
                                            } else {
                                                llSelular.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                });

                                btnLewatiSim.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                                        EventBus.getDefault().post(new CheckContinueListener(STEP_FINISH, false));
                                    }
                                });

                                Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImageSim);

                            }
                        }
                    }, delay);
                }
                break;
            case STEP_FINISH:
                // The finish event reports the SIM result, so row 9 is painted. Only outside a
                // retry session does position become STEP_FINISH and btAction turn into the
                // enabled SELANJUTNYA button, one delay later.
                position = STEP_SIMCARD;
                if (event.boll) {
                    changeImageView(true);
                    Button b = findViewById(R.id.btn_ulangi10);
                    b.setVisibility(View.GONE);

                } else {

                    changeImageView(false);
                    Button b = findViewById(R.id.btn_ulangi10);
                    b.setVisibility(View.VISIBLE);
                }
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                llImageCam.setVisibility(View.GONE);

                if (!is_rechecking) {
                    Log.e("ini", "FINISHnoBio");

                    position = STEP_FINISH;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btAction.setEnabled(true);
                            btAction.setText(SELANJUTNYA);
                            enabelRecheckingBtnNoBio();
                        }

                    }, delay);
                }
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (!is_rechecking) {
                    Log.e("ini", "FINISHnoBio2");

                    position = STEP_FINISH;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btAction.setEnabled(true);
                            btAction.setText(SELANJUTNYA);
                            enabelRecheckingBtnNoBio();
                        }

                    }, delay);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {

        Log.i("KEY", "onKeyDownNoBio: " + action);
        // With no key test active, every key, including back, goes to the framework handler.
        if (action.equals("")) {
            return super.onKeyDown(keyCode, e);
        }
        // A key within 1000 ms of the last accepted tap or key returns false and leaves the test
        // state unchanged.
        if (preventingDoubleClick()) {
            return false;
        }
        // Key test state machine. "BACK" takes any key and passes only KEYCODE_BACK. "VOLUME_UP"
        // ignores every key except volume up. "VOLUME_DOWN" takes any key and passes only volume
        // down. An empty action passes keys to the framework. Every other key that gets past the
        // double-click guard returns true, so the framework does no default handling for it.
        switch (action) {
            case "BACK":

                // action is cleared before the result is stored, so a key pressed during the
                // following delay goes to the framework.
                action = "";

                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("masuk", "BACK1");
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, true);
                    changeImageView(true);
                    Button b = findViewById(R.id.btn_ulangi5);
                    b.setVisibility(View.GONE);
                } else {
                    Log.e("masuk", "BACK2");
                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
                    changeImageView(false);
                    Button b = findViewById(R.id.btn_ulangi5);
                    b.setVisibility(View.VISIBLE);

                }

                // position moves to row 5 in both modes. Only outside a retry session does the
                // volume prompt follow.
                position = STEP_VOLUME_BUTTON;
                if (!is_rechecking) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ini", "VOLUME3");
                            action = "VOLUME_UP";
                            // The old observer is removed before a new one is registered on
                            // Settings.System.CONTENT_URI with descendants, so only one observer
                            // compares volumes.
                            unregisterVolumeObserver();
                            settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
                            getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
                            llMessage.setVisibility(View.VISIBLE);
                            llImage.setVisibility(View.VISIBLE);
                            tvTitleMessage.setVisibility(View.VISIBLE);
                            btnLewati.setVisibility(View.VISIBLE);
                            tvTitleMessage2.setVisibility(View.VISIBLE);
                            tvTitleMessage.setText("Tekan Tombol Volume Up");
                            tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                            btnLewati.setText("Lewati");
                            Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImage);

                        }
                    }, delay);
                }


                break;

            case "VOLUME_UP":
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // Volume up moves on to volume down without storing anything. The volume
                    // status is written only when the down step or a skip ends the test.
                    action = "VOLUME_DOWN";
                    tvTitleMessage.setVisibility(View.VISIBLE);
                    tvTitleMessage2.setVisibility(View.VISIBLE);
                    tvTitleMessage.setText("Tekan Tombol Volume Down");
                    tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                    btnLewati.setText("Lewati");
                    Glide.with(getApplicationContext()).load(R.drawable.bg_volume_down).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImage);
                    if (btAction.getText().toString().equals(SELANJUTNYA)) {
                        btAction.setEnabled(true);
                    }
                }
                break;
            case "VOLUME_DOWN":
                // The prompt closes on the first key in this state, so the test ends whether or
                // not the key was volume down.
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                action = "";
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
                    changeImageView(true);
                } else {

                    SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                    changeImageView(false);
                    Button b = findViewById(R.id.btn_ulangi6);
                    b.setVisibility(View.VISIBLE);
                }

                // As in the BACK case, position moves to the power row in both modes, and the
                // power prompt with OnOff.checking follows only outside a retry session.
                position = STEP_POWER_BUTTON;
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
                            llImage.setVisibility(View.VISIBLE);
                            OnOff.checking(mActivity);
                            Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);
                        }
                    }, delay);
                }
                break;
        }
        return true;
    }

    /**
     * Resumes the sequence at last_check_position after a 1 s delay. position is set at the call,
     * not inside the delayed run, so changeImageView draws on the requested row. Steps 0 to 3
     * chain into the next step themselves. Steps 4 to 10 only show their prompt and then wait for
     * a key, tap or event.
     */
    private void continueStepCheckingNoBio(int last_check_position) {
        // A call at STEP_FINISH only enables btAction as SELANJUTNYA together with the retry
        // buttons, which is the same end state as the STEP_FINISH event.
        this.position = last_check_position;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (last_check_position) {
                    case STEP_CPU:

                        Log.e("ini", " CPU");
                        if (CPU.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            Button b = findViewById(R.id.btn_ulangi1);
                            b.setVisibility(View.VISIBLE);
                        }
                        // The recursive call only posts and returns, so CPU, storage, battery and
                        // root run one delay apart. Counted from the first call, they run at about
                        // 1000, 2000, 3000 and 4000 ms, with the back prompt at 5000 ms.
                        continueStepCheckingNoBio(STEP_HARDISK);

                        break;
                    case STEP_HARDISK:

                        Log.e("ini", "HDD");
                        if (Hardisk.checking(mActivity)) {
                            changeImageView(true);
                        } else {
                            changeImageView(false);
                            Button b = findViewById(R.id.btn_ulangi2);
                            b.setVisibility(View.VISIBLE);
                        }
                        continueStepCheckingNoBio(STEP_BATERY);
                        break;

                    case STEP_BATERY:
                        // On this path the battery row is painted from the stored status right
                        // after Battery.checking, and the chain moves on to root without waiting
                        // for an event.
                        Battery.checking(mActivity);
                        if (SharedPreferencesProvider.getInstance().get_pref_status_kondisi_baterai(mActivity)) {

                            changeImageView(true);
                            Button b = findViewById(R.id.btn_ulangi3);
                            b.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            Button b = findViewById(R.id.btn_ulangi3);
                            b.setVisibility(View.VISIBLE);
                        }
                        continueStepCheckingNoBio(STEP_ROOT);
                        break;
                    case STEP_ROOT:
                        if (Root.isNotRooted(mActivity)) {
                            changeImageView(true);
                            Button b = findViewById(R.id.btn_ulangi4);
                            b.setVisibility(View.GONE);
                        } else {
                            changeImageView(false);
                            Button b = findViewById(R.id.btn_ulangi4);
                            b.setVisibility(View.VISIBLE);
                        }
                        continueStepCheckingNoBio(STEP_BACK_BUTTON);
                        break;
                    case STEP_BACK_BUTTON:
                        Log.e("ini", "KEMBALINoBio1");
                        // From here on each step only sets action or shows a prompt. The key,
                        // observer, skip and event handlers carry the sequence forward.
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
                    case STEP_VOLUME_BUTTON:
                        Log.e("ini", "VOLUMEnoBio1");
                        action = "VOLUME_UP";
                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");

                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImage);
                        break;
                    case STEP_POWER_BUTTON:
                        Log.e("ini", "POWERnoBio1");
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
                    case STEP_CAMERA:
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        Log.e("ini", "KAMERAnoBio");
                        llMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Test Kamera");
                        tvTitleMessage2.setText("Silahkan ambil gambar dengan\nkamera depan dan belakang");
                        btnLewati.setText("Ambil Foto");
                        llImageCam.setVisibility(View.VISIBLE);
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setOnClickListener(view -> skipTestClickedNoBio());
                        Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Same text test as the camera prompt built by the STEP_CAMERA
                                // event handler.
                                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")){
                                    SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, true);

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
                    case STEP_TOUCH_SCREEN:
                        llMessage.setVisibility(View.GONE);
                        llImage.setVisibility(View.GONE);
                        llImageCam.setVisibility(View.GONE);
                        Log.e("ini", "LAYARnoBio4");
                        startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                        break;
                    case STEP_SIMCARD:
                        Log.e("ini", "SIMCARDnoBio4");
                        // Unlike the event path, the SIM panel is shown before any SIM check runs.
                        // btnSelular then hides llSelular and runs the check a delay later.
                        llMessageSim.setVisibility(View.VISIBLE);
                        llImageSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setVisibility(View.VISIBLE);
                        btnLewatiSim.setVisibility(View.VISIBLE);
                        tvTitleMessageSim2.setVisibility(View.VISIBLE);
                        tvTitleMessageSim.setText("Masukkan Kartu SIM");
                        tvTitleMessageSim2.setText("Silahkan masukkan kartu sim untuk menjalankan tes software ini");
                        btnUlangiSim.setText("Ulangi");
                        btnLewatiSim.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_sim_card).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImageSim);
                        // The SIM check of a first run, which gives the retry and skip buttons their listeners.
                        btnSelular();
                        break;
                    case STEP_FINISH:
                        btAction.setEnabled(true);
                        btAction.setText(SELANJUTNYA);
                        enabelRecheckingBtnNoBio();
                        break;
                }

            }
        }, delay);
    }

    /**
     * Fails the test at position: it stores the false status, paints the row failed and shows its
     * retry button. Outside a retry session it then starts the next step after a delay, and the
     * branch is chosen by position alone. For example, a skip during the power prompt (position 6)
     * stores false for ON/OFF, releases the OnOff receiver, paints row 6 failed, then shows the
     * camera prompt.
     */
    private void skipTestClickedNoBio() {
        if (preventingDoubleClick()) {
            return;
        }
        Log.e("false", "onClick: on pos > " + position);
        // The camera image is hidden on every accepted skip, before a branch is chosen.
        llImageCam.setVisibility(View.GONE);
        if (position == STEP_BACK_BUTTON) {
            Log.e("false", "KEMBALInoBio");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            SharedPreferencesProvider.getInstance().set_pref_status_tombol_kembali(mActivity, false);
            changeImageView(false);
            Button b = findViewById(R.id.btn_ulangi5);
            b.setVisibility(View.VISIBLE);
            // In a retry session action stays BACK after this branch, since only the volume prompt
            // below replaces it.
            if (!is_rechecking) {
                position = STEP_VOLUME_BUTTON;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ini", "VOLUMEnoBio2");
                        action = "VOLUME_UP";
                        unregisterVolumeObserver();
                        settingsContentObserver = new SettingsContentObserver(mActivity, new Handler());
                        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
                        llMessage.setVisibility(View.VISIBLE);
                        llImage.setVisibility(View.VISIBLE);
                        tvTitleMessage.setVisibility(View.VISIBLE);
                        btnLewati.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Up");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_up).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImage);

                    }
                }, delay);
            }
        } else if (position == STEP_VOLUME_BUTTON) {
            Log.e("false", "VOLUME");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            // action is cleared so later volume keys and observer changes no longer count for this
            // test.
            action = "";
            SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
            changeImageView(false);
            Button b = findViewById(R.id.btn_ulangi6);
            b.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = STEP_POWER_BUTTON;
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
                        llImage.setVisibility(View.VISIBLE);
                        OnOff.checking(mActivity);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_power).into(ivImage);
                    }
                }, delay);
            }
        } else if (position == STEP_POWER_BUTTON) {
            Log.e("false", "POWER_BUTTON1");
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            SharedPreferencesProvider.getInstance().set_pref_status_tombol_mati(mActivity, false);
            // The OnOff receiver is released here because the skip ends the ON/OFF test before any
            // event does.
            OnOff.disableReceiver(mActivity);
            changeImageView(false);
            Button b = findViewById(R.id.btn_ulangi7);
            b.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = STEP_CAMERA;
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
                        btnSkip.setVisibility(View.VISIBLE);
                        btnSkip.setOnClickListener(view -> skipTestClickedNoBio());
                        llImageCam.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.bg_camera).into(ivImageCam);
                        btnLewati.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (btnLewati.getText().toString().equalsIgnoreCase("Ambil Foto")){
                                    SharedPreferencesProvider.getInstance().set_pref_is_biometric(mActivity, true);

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
                    }
                }, delay);

            }
        } else if (position == STEP_CAMERA) {
            llMessage.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            llImageCam.setVisibility(View.GONE);
            btnSkip.setVisibility(View.GONE);
            // A camera skip stores false for the camera and, outside a retry session, goes on to
            // ScreenCheckActivity.
            SharedPreferencesProvider.getInstance().set_pref_camera(mActivity, false);
            changeImageView(false);
            Button b = findViewById(R.id.btn_ulangi8);
            b.setVisibility(View.VISIBLE);
            if (!is_rechecking) {
                position = STEP_TOUCH_SCREEN;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ini", "LAYAR5");
                        startActivity(new Intent(mActivity, ScreenCheckActivity.class).putExtra("screen_tipe", true));
                    }
                }, delay);
            }

        } else if (position == STEP_FINISH) {
            btAction.setEnabled(true);
            btAction.setText(SELANJUTNYA);
        } else {
            if (btAction.getText().toString().equals(SELANJUTNYA)) {
                llMessage.setVisibility(View.GONE);
                llImage.setVisibility(View.GONE);
                btAction.setEnabled(true);
                enabelRecheckingBtnNoBio();
                initCheckingImageNoBio();
            }

        }
    }

    /**
     * The pass count of the last initCheckingImageNoBio run, which resets it to 0 at its start.
     */
    int flag = 0;

    /**
     * Repaints all ten rows from the stored statuses through changeImageViewUlang and counts
     * passes in flag. Fewer than nine passes shows the failure panel, whose continue button opens
     * the summary and whose cancel closes it and re-enables retries. For example, eight passes
     * give flag 8 and show the panel, while nine passes give flag 9 and only set the label.
     */
    private void initCheckingImageNoBio() {
        flag = 0;
        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance();

        //cek cpu
        if (preferences.get_pref_status_cpu(mActivity)) {
            String cekhasil = "cpu_model : " + preferences.get_pref_text_cpu_model(mActivity) + "\n"
                    + "cpu_cores : " + preferences.get_pref_text_cpu_cores(mActivity) + "\n"
                    + "cpu_name : " + preferences.get_pref_text_cpu_name(mActivity) + "\n"
                    + "cpu_frequency : " + preferences.get_pref_text_cpu_frequency(mActivity) + "\n";

                // Step numbers passed here run from 1 to 10 in the row order of initDataNoBio.
                changeImageViewUlang(true, 1);
                flag++;

        } else {
            changeImageViewUlang(false, 1);
        }

        //cek hardisk
        if (preferences.get_pref_status_harddisk(mActivity)) {
            String cekhasil = "harddisk_usage : " + preferences.get_pref_text_harddisk_usage(mActivity) + "\n"
                    + "harddisk_remaning : " + preferences.get_pref_text_harddisk_remaning(mActivity) + "\n"
                    + "harddisk_write_speed : " + preferences.get_pref_text_harddisk_write_speed(mActivity) + "\n"
                    + "harddisk_read_speed : " + preferences.get_pref_text_harddisk_read_speed(mActivity) + "\n";

                changeImageViewUlang(true, 2);
                flag++;
        } else {

            changeImageViewUlang(false, 2);
        }

        //cek baterai
        if (preferences.get_pref_status_kondisi_baterai(mActivity)) {
            String cekhasil = "kondisi_baterai_temperature : " + preferences.get_pref_text_kondisi_baterai_temperature(mActivity) + "\n"
                    + "kondisi_baterai_voltage : " + preferences.get_pref_text_kondisi_baterai_voltage(mActivity) + "\n"
                    + "kondisi_baterai_technology : " + preferences.get_pref_text_kondisi_baterai_technology(mActivity) + "\n"
                    + "kondisi_baterai_status : " + preferences.get_pref_text_kondisi_baterai_status(mActivity) + "\n";

                changeImageViewUlang(true, 3);
                flag++;
        } else {
            changeImageViewUlang(false, 3);
        }

        //cek root
        if (preferences.get_pref_status_tes_root(mActivity)) {
                changeImageViewUlang(true, 4);
                flag++;
        } else {
            changeImageViewUlang(false, 4);
        }

        //cek tombol kembali
        if (preferences.get_pref_status_tombol_kembali(mActivity)) {
            changeImageViewUlang(true, 5);
            flag++;
        } else {
            changeImageViewUlang(false, 5);
        }

        //cek tombol volume
        if (preferences.get_pref_status_tombol_volume(mActivity)) {
            changeImageViewUlang(true, 6);
            flag++;
        } else {
            changeImageViewUlang(false, 6);

        }

        //cek tombol on/off
        if (preferences.get_pref_status_tombol_mati(mActivity)) {
            changeImageViewUlang(true, 7);
            flag++;
        } else {
            changeImageViewUlang(false, 7);

        }

        //cek camera
        if (preferences.get_pref_camera(mActivity)) {
            changeImageViewUlang(true, 8);
            flag++;
        } else {
            changeImageViewUlang(false, 8);

        }

        //cek layar sentuh
        if (preferences.get_pref_status_layar_sentuh(mActivity)) {
            changeImageViewUlang(true, 9);
            flag++;
        } else {
            changeImageViewUlang(false, 9);

        }

        //cek SIM CARD
        if (preferences.get_pref_status_sim_card(mActivity)) {
            String cekhasil = "status_sim_card : " + preferences.get_pref_status_sim_card(mActivity) + "\n";
            changeImageViewUlang(true, 10);
            flag++;
        } else {
            changeImageViewUlang(false, 10);
        }
        // flag counts passes out of ten, so a value below 9 means at least two statuses are false.
        if (flag < 9) {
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
                public void onClick(View view) {
                    saveData();

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The double-click guard applies only while the label is SELANJUTNYA. Under
                    // any other label, cancel always runs.
                    if (btAction.getText().toString().equals(SELANJUTNYA)) {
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
                    btAction.setText(SELANJUTNYA);
                    enabelRecheckingBtnNoBio();

                }
            });

        } else {
            btAction.setText(SELANJUTNYA);
        }

    }

    /**
     * The isRegistered test lets repeated onStart calls skip a second register, which EventBus
     * refuses with an exception. Registration lasts until onDestroy, so events also arrive while
     * the screen is stopped, such as during CameraActivity or ScreenCheckActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus and removes the volume observer. The observer is registered on the
     * application context, so it would otherwise outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterVolumeObserver();
    }

    /**
     * Does nothing when no observer exists. Clearing the field makes repeated calls do nothing as
     * well.
     */
    private void unregisterVolumeObserver() {
        if (settingsContentObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
            settingsContentObserver = null;
        }
    }

    /**
     * Runs on a background thread and opens CameraActivity with the event's flag as the type
     * extra. Because it is sticky, an event posted with postSticky before registration opens the
     * camera as soon as onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final OpenCameraListener openCameraListener) {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra("type", openCameraListener.flag);
        startActivity(intent);
    }

    /**
     * Carries only the string passed on as CameraActivity's type extra.
     */
    public static class OpenCameraListener {
        String flag;

        public OpenCameraListener(String flag) {
            this.flag = flag;
        }
    }

    /**
     * Returns true only when all ten stored statuses are true, so true means every test passed.
     * Evaluation stops at the first false. instance must already be assigned, which only
     * btAction's SELANJUTNYA branch does.
     */
    boolean check_gagalNoBio() {

        return instance.get_pref_status_cpu(mActivity)
                && instance.get_pref_status_harddisk(mActivity)
                && instance.get_pref_status_kondisi_baterai(mActivity)
                && instance.get_pref_status_tes_root(mActivity)
                && instance.get_pref_status_tombol_kembali(mActivity)
                && instance.get_pref_status_tombol_volume(mActivity)
                && instance.get_pref_status_tombol_mati(mActivity)
                && instance.get_pref_camera(mActivity)
                && instance.get_pref_status_layar_sentuh(mActivity)
                && instance.get_pref_status_sim_card(mActivity);
    }


    /**
     * Starts at 0, so the first call passes once elapsedRealtime has reached 1000 ms.
     */
    long mLastClickTime = 0;

    /**
     * Returns true, meaning ignore, when less than 1000 ms have passed since the last accepted
     * call, and only accepted calls move the timestamp. Calls at 5000, 5600 and 6100 ms give
     * false, true and false, since 6100 minus 5000 is 1100. The timestamp is shared, so a tap or
     * key on one control blocks one on another within the same second.
     */
    @Override
    public boolean preventingDoubleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    /**
     * Shows a non-cancelable confirm dialog over the failed results. The positive button opens the
     * summary, and the negative button opens InfoMobileActivity and closes this screen. Because
     * back and outside taps are disabled, only these two buttons dismiss it, and each ignores taps
     * the double-click guard rejects.
     */
    void showDialogGagal() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.error_confirm_dialog, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.create();

        // The window background is set to transparent only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Button positiveButton = view.findViewById(R.id.btn_positive);
        Button negativeButton = view.findViewById(R.id.btn_negative);

        positiveButton.setOnClickListener(view1 -> {
            if (!preventingDoubleClick()) {
                saveData();
                dialog.dismiss();

            }
        });

        negativeButton.setOnClickListener(view12 -> {
            if (!preventingDoubleClick()) {
                dialog.dismiss();
                startActivity(new Intent(this, InfoMobileActivity.class));
                finish();
            }
        });

        dialog.show();
    }


    /**
     * Exits only on two presses within 2000 ms, and only while the prompt panel is hidden and no
     * key test is active; in any other state this method ignores back. Presses at 0 and 1500 ms
     * exit. Presses at 0 and 2500 ms find the flag reset, so the second press only shows the toast
     * again.
     */
    @Override
    public void onBackPressed() {
        if (llMessage.getVisibility() == View.GONE && action.equals("")) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();

                finish();

            }
            doubleBackToExitPressedOnce = true;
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
     * Detects volume presses through system settings changes. It compares the music stream volume
     * with the value seen before and advances the volume test from the difference. It reads and
     * writes the activity's action, views and position, because it is an inner class.
     */
    public class SettingsContentObserver extends ContentObserver {
        int previousVolume;

        Context context;
        int keyCode;

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        /**
         * The music stream volume at creation becomes the baseline, which is the level when the
         * volume-up prompt appears. requireNonNull throws if the audio service is unavailable.
         */
        SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            previousVolume = Objects.requireNonNull(audio).getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = Objects.requireNonNull(audio).getStreamVolume(AudioManager.STREAM_MUSIC);

            // delta is the previous volume minus the current one, so raising the volume gives a
            // negative value. Going from 7 to 8 gives -1, which passes volume up, and going from 8
            // to 7 gives 1, which passes volume down.
            int delta = previousVolume - currentVolume;
            Log.e("Delta", "nich : " + delta);

            Log.e("Action", "nich : " + action);

            // States other than VOLUME_UP and VOLUME_DOWN, including an empty action, ignore the
            // change.
            switch (action) {
                case "VOLUME_UP":
                    // onChange fires for any change under the system settings URI, so a change
                    // that leaves the music volume as it was gives delta 0 and fails volume up.
                    // action stays VOLUME_UP and previousVolume is kept, so a later rise above
                    // that baseline can still move on to volume down.
                    if (delta >= 0) {
                        Log.e("VOLUME_LAGI", "masuk1");
                        SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                        changeImageView(false);
                        Button b = findViewById(R.id.btn_ulangi6);
                        b.setVisibility(View.VISIBLE);
                    } else {
                        action = "VOLUME_DOWN";

                        tvTitleMessage.setVisibility(View.VISIBLE);
                        tvTitleMessage2.setVisibility(View.VISIBLE);
                        tvTitleMessage.setText("Tekan Tombol Volume Down");
                        tvTitleMessage2.setText("Pastikan tombol masih berfungsi\ndengan baik");
                        btnLewati.setText("Lewati");
                        Glide.with(getApplicationContext()).load(R.drawable.bg_volume_down).apply(new RequestOptions().override(Utils.getDisplayWidth(mActivity) /2,0)).into(ivImage);
                        // previousVolume moves to the raised level, so the down press is measured
                        // from there.
                        previousVolume = currentVolume;
                        if (btAction.getText().toString().equals(SELANJUTNYA)) {
                            btAction.setEnabled(true);
                        }
                    }
                    break;
                case "VOLUME_DOWN":
                    llMessage.setVisibility(View.GONE);
                    llImage.setVisibility(View.GONE);
                    // The down step ends on the first change either way, and clearing action makes
                    // later changes fall through the switch.
                    action = "";
                    if (delta > 0) {

                        SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, true);
                        changeImageView(true);
                        previousVolume = currentVolume;
                    } else {
                        Log.e("VOLUME_LAGI", "masuk2");
                        SharedPreferencesProvider.getInstance().set_pref_status_tombol_volume(mActivity, false);
                        changeImageView(false);
                        previousVolume = currentVolume;
                        Button b = findViewById(R.id.btn_ulangi6);
                        b.setVisibility(View.VISIBLE);

                    }
                    // position moves to the power row in both modes. The power prompt and
                    // OnOff.checking follow only outside a retry session.
                    position = STEP_POWER_BUTTON;
                    if (!is_rechecking) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("ini", "POWERnoBio2");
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
                            }
                        }, delay);
                    }
                    break;
            }
        }


    }

    /**
     * Paints the row at position with ok or failed and counts the call in progress. position must
     * be 0 to 9, because at STEP_FINISH (10) AlImageView.get throws IndexOutOfBoundsException.
     * btAction is enabled only when its label is SELANJUTNYA, so the disabled button of the first
     * pass stays disabled.
     */
    public void changeImageView(boolean b) {
        if (b) {
            AlImageView.get(position).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));

            if (btAction.getText().toString().equals(SELANJUTNYA)) {
                btAction.setEnabled(true);
            }
        } else {
            AlImageView.get(position).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));

            if (btAction.getText().toString().equals(SELANJUTNYA)) {
                btAction.setEnabled(true);
            }
        }
        progress = progress + 1;

        // A completed share is derived from progress. With 10 rows and progress 3, nilai is 7,
        // result is 100 - 7 / 10 * 100 = 30.0, and breh is 30.0. One-decimal formatting can use a
        // comma in some locales, so the comma is replaced before parsing.
        float nilai = AlImageView.size() - progress;
        int nilai2 = AlImageView.size();
        float result = 100 - nilai / nilai2 * 100;
        float breh = Float.parseFloat(String.format("%.1f", result).replace(",", "."));
        // Retry buttons are re-enabled after each paint except during the first pass, while the
        // label is SEDANG_PENGECEKAN.
        if (!btAction.getText().toString().equals(SEDANG_PENGECEKAN)) {
            enabelRecheckingBtnNoBio();
        }

    }

    /**
     * Like changeImageView, but paints a given 1-based step instead of position: step 1 is row 0
     * and step 10 is row 9. It re-enables the retry buttons whatever the label reads.
     */
    public void changeImageViewUlang(boolean b, int step) {

        if (b) {
            AlImageView.get(step - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
            if (btAction.getText().toString().equals(SELANJUTNYA)) {
                btAction.setEnabled(true);
            }
        } else {
            AlImageView.get(step - 1).setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));

            if (btAction.getText().toString().equals(SELANJUTNYA)) {
                btAction.setEnabled(true);
            }
        }
        progress = progress + 1;
        enabelRecheckingBtnNoBio();

    }

    /**
     * Disables the ten retry buttons of the visible rows. The buttons of hidden rows 11 and 12 are
     * not touched.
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
     * Enables the same ten retry buttons that disableRecheckingBtnNoBio turns off.
     */
    private void enabelRecheckingBtnNoBio() {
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
    }
}
