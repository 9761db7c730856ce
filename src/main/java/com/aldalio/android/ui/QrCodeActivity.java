/*
 * Shows a QR code built from the unique code kept in preferences and drives a phone-check flow
 * around it. The unique code, the check id and the server results are shared through the
 * SharedPreferencesProvider singleton. The server status is polled by refresh() in four cases: the
 * refresh button, a launch whose intent carries a "FROM_NOTIF" extra, a local broadcast with
 * action "2000" while the activity is resumed, and a swipe that restarts the activity. Depending
 * on the step and grade it returns, refresh() moves to a final or a reject screen. getNewQR()
 * posts the device-check results kept by AppInit and by the preferences. On success it stores the
 * new id, share URL and unique code, then restarts this activity so onCreate draws the new QR
 * code.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.Utils.check_tools.Hardisk;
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
import com.aldalio.android.retrofit.response.ApiGetInfo;
import com.aldalio.android.retrofit.response.CekSmartphone;
import com.aldalio.android.retrofit.response.GetInfo;
import com.aldalio.android.retrofit.rest.ErrorUtils;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.core.AppInit;
import com.aldalio.core.utils.SdkLanguage;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrCodeActivity extends ActivityFramework {
    /**
     * Holds the image last drawn by QRcode(); it may be null if generateQR failed.
     */
    Bitmap bitmap;
    /**
     * Width and height in pixels requested from the QR encoder; this also becomes the size of the
     * bitmap.
     */
    public static final int QR_SIZE = 350;
    /**
     * ButterKnife fills these view fields in onCreate, so they are null until
     * ButterKnife.bind(this) has run; nothing may touch them before that call.
     */
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvKodeUnik)
    TextView tvKodeUnik;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.btnRefresh)
    Button btnRefresh;
    @BindView(R.id.btnScreenWhite)
    Button btnScreenWhite;
    @BindView(R.id.btnScreenGray)
    Button btnScreenGray;
    @BindView(R.id.btnQrBaru)
    Button btnQrBaru;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.llMessageQRCode)
    LinearLayout llMessageQRCode;
    @BindView(R.id.llImageQRCode)
    LinearLayout llImageQRCode;
    @BindView(R.id.llButton)
    LinearLayout llButton;

    /**
     * One loading dialog is shared by refresh() and getNewQR(). UtilsDialog.showLoading is given
     * the previous instance and its result replaces it, so each callback dismisses whichever
     * dialog is current.
     */
    ProgressDialog mProgressDialog;
    /**
     * Payload of the last successful status response; refresh() reads its step to choose the next
     * screen.
     */
    GetInfo data_refresh;
    /**
     * Payload of the last successful new-QR request; its id, share URL and unique code are copied
     * to preferences.
     */
    CekSmartphone cek_smartphone;
    public ApiGetInfo data_status;

    /**
     * Unregistering here pairs with the registration in onResume, so the "2000" receiver only
     * fires while this activity is in the foreground; broadcasts sent while it is paused are not
     * seen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    /**
     * Registers again on each resume, because onPause removed the receiver. checkButton runs again
     * so the button colours reflect a screen test that was just opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("2000"));
        checkButton();
    }

    /**
     * A button gets the dark drawable once its screen test has been opened, as recorded in
     * preferences by btnScreenWhite or btnScreenGray; otherwise it keeps the normal one.
     */
    private void checkButton() {
        if (SharedPreferencesProvider.getInstance().get_pref_state_btn_white(mActivity)) {
            this.btnScreenWhite.setBackgroundResource(R.drawable.btn_green_dark);
        } else {
            this.btnScreenWhite.setBackgroundResource(R.drawable.btn_green);
        }
        if (SharedPreferencesProvider.getInstance().get_pref_state_btn_gray(mActivity)) {
            this.btnScreenGray.setBackgroundResource(R.drawable.btn_green_dark);
        } else {
            this.btnScreenGray.setBackgroundResource(R.drawable.btn_green);
        }
    }

    /**
     * Opens the chat screen; this activity stays underneath because finish is not called.
     */
    @OnClick(R.id.tvChat)
    public void tvChat(View view) {
        preventMultiClick(view);
        startActivity(new Intent(mActivity, ChatActivity.class));
    }

    /**
     * Manual status poll; it uses the same path as a notification launch or a "2000" broadcast.
     */
    @OnClick(R.id.btnRefresh)
    public void btnRefresh(View view) {
        preventMultiClick(view);
        refresh();
    }

    /**
     * The flag is written as soon as the click happens, not when the white-screen test ends, so
     * onResume shows the dark button on return whatever the outcome.
     */
    @OnClick(R.id.btnScreenWhite)
    public void btnScreenWhite(View view) {
        preventMultiClick(view);
        startActivity(new Intent(mActivity, AllWhiteScreenActivity.class));
        SharedPreferencesProvider.getInstance().set_pref_state_btn_white(mActivity, true);
    }

    /**
     * Same pattern as the white button, using the gray-screen activity and its own preference
     * flag.
     */
    @OnClick(R.id.btnScreenGray)
    public void btnScreenGray(View view) {
        preventMultiClick(view);
        startActivity(new Intent(mActivity, AllGrayScreenActivity.class));
        SharedPreferencesProvider.getInstance().set_pref_state_btn_gray(mActivity, true);
    }

    /**
     * Opens the confirmation panel by showing the image, message and button rows, and disables the
     * four other actions. btnTdk undoes exactly these seven changes, so both methods must change
     * together.
     */
    @OnClick(R.id.btnQrBaru)
    public void btnQrBaru(View view) {
        preventMultiClick(view);
        llImageQRCode.setVisibility(View.VISIBLE);
        llMessageQRCode.setVisibility(View.VISIBLE);
        llButton.setVisibility(View.VISIBLE);
        btnRefresh.setEnabled(false);
        tvChat.setEnabled(false);
        btnScreenWhite.setEnabled(false);
        btnScreenGray.setEnabled(false);
    }

    /**
     * Confirmation: builds and sends the device report that yields a new QR code.
     */
    @OnClick(R.id.btnYa)
    public void btnYa(View view) {
        preventMultiClick(view);
        getNewQR();
    }

    /**
     * Cancel: hides the three panel rows and enables the four actions again, mirroring btnQrBaru.
     */
    @OnClick(R.id.btnTdk)
    public void btnTdk(View view) {
        preventMultiClick(view);
        llImageQRCode.setVisibility(View.GONE);
        llMessageQRCode.setVisibility(View.GONE);
        llButton.setVisibility(View.GONE);
        btnRefresh.setEnabled(true);
        tvChat.setEnabled(true);
        btnScreenWhite.setEnabled(true);
        btnScreenGray.setEnabled(true);
    }

    /**
     * Leaving out the super call swallows the back press, so the activity stays open until the
     * code here finishes it.
     */
    @Override
    public void onBackPressed() {
        // block back button
    }

    FingerprintManagerCompat managerCompat;

    /**
     * The order matters here: the layout is set and the views are bound before checkButton,
     * highlight or any setText uses them. The mRegistrationBroadcastReceiver field is assigned
     * before onResume, which the lifecycle always runs after onCreate and which registers it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        checkButton();
        // The tour runs on every launch until its sequence finishes once; only onSequenceFinish
        // sets the preference that stops it.
        if (!SharedPreferencesProvider.getInstance().get_pref_highlight(mActivity)) {
            highlight();
        }
        // The same stored unique code is shown as text here and encoded by QRcode().
        tvKodeUnik.setText(SharedPreferencesProvider.getInstance().get_pref_kode_unik(mActivity));
        swipe_refresh.setColorSchemeResources(R.color.colorBlueLight, R.color.colorBlueLight);
        // A pull-to-refresh does not poll the server. After a 4000 ms delay it restarts this
        // activity with no transition, so onCreate runs again and redraws everything from
        // preferences.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The no-argument Handler uses the looper of the current thread, which is the main
                // thread inside this listener, so the view calls in run() are allowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_refresh.setRefreshing(false);
                        startActivity(new Intent(mActivity, QrCodeActivity.class));
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }, 4000);
            }
        });
        // A non-null "FROM_NOTIF" extra sends the launch to the server status check. In that case
        // QRcode() is not called here, so the image view keeps whatever the layout gives it.
        if (getIntent().getStringExtra("FROM_NOTIF") != null) {
            refresh();
        } else {
            QRcode();
        }
        // Any local broadcast that reaches this receiver starts a status poll; the intent's
        // contents are not read.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
    }

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Starts refresh() only when the "Status" extra equals "sukses", ignoring case.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("Status");
            if (status.equalsIgnoreCase("sukses")) {
                refresh();
            }
        }
    };

    /**
     * Runs a three-step tour over the white, gray and new-QR buttons, in that order. Each step is
     * marked not cancelable, and the last target uses a larger radius of 78 against 65 for the
     * others.
     */
    public void highlight() {
        new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(btnScreenWhite, "Tombol Putih", "Tombol untuk cek shadow/dead pixel pada layar")
                                .outerCircleColor(R.color.colorPrimary)      // Specify a color for the outer circle
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.colorWhite)
                                .titleTextSize(20)
                                .titleTextColor(R.color.colorWhite)
                                .descriptionTextSize(15)
                                .descriptionTextColor(R.color.colorBlack)
                                .textColor(R.color.colorWhite)
                                .textTypeface(Typeface.SANS_SERIF)
                                .dimColor(R.color.colorBlack)
                                .drawShadow(true)
                                .cancelable(false)
                                .tintTarget(true)
                                .transparentTarget(true)
                                .targetRadius(65),
                        TapTarget.forView(btnScreenGray, "Tombol Abu-abu", "Tombol untuk cek white spot pada layar")
                                .outerCircleColor(R.color.colorPrimary)      // Specify a color for the outer circle
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.colorWhite)
                                .titleTextSize(20)
                                .titleTextColor(R.color.colorWhite)
                                .descriptionTextSize(15)
                                .descriptionTextColor(R.color.colorBlack)
                                .textColor(R.color.colorWhite)
                                .textTypeface(Typeface.SANS_SERIF)
                                .dimColor(R.color.colorBlack)
                                .drawShadow(true)
                                .cancelable(false)
                                .tintTarget(true)
                                .transparentTarget(true)
                                .targetRadius(65),
                        TapTarget.forView(btnQrBaru, "Tombol QR-Code Baru", "Tombol untuk merubah qr code")
                                .outerCircleColor(R.color.colorPrimary)      // Specify a color for the outer circle
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.colorWhite)
                                .titleTextSize(20)
                                .titleTextColor(R.color.colorWhite)
                                .descriptionTextSize(15)
                                .descriptionTextColor(R.color.colorBlack)
                                .textColor(R.color.colorWhite)
                                .textTypeface(Typeface.SANS_SERIF)
                                .dimColor(R.color.colorBlack)
                                .drawShadow(true)
                                .cancelable(false)
                                .tintTarget(true)
                                .transparentTarget(true)
                                .targetRadius(78))
                .listener(new TapTargetSequence.Listener() {
                    // Saving the flag only here means a tour left halfway, for example when the
                    // activity is closed, is shown again on the next onCreate.
                    @Override
                    public void onSequenceFinish() {
                        SharedPreferencesProvider.getInstance().set_pref_highlight(mActivity, true);
                    }

                    // No per-step action; only the end of the whole sequence is recorded.
                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                })
                .start();
    }

    /**
     * Encodes the stored unique code. If generateQR returns null, setImageBitmap(null) leaves the
     * image view empty.
     */
    public void QRcode() {
        bitmap = generateQR(SharedPreferencesProvider.getInstance().get_pref_kode_unik(mActivity));
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Static and free of instance state, so it can be called from elsewhere. Any exception is
     * caught: an encoder failure, for instance on empty content, returns null because image is
     * still null at that point.
     */
    public static Bitmap generateQR(final String content) {
        Bitmap image = null;
        try {
            Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
            // A zero margin drops the quiet-zone border, so the modules fill the whole 350 by 350
            // square.
            hintMap.put(EncodeHintType.MARGIN, new Integer(0));
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hintMap);

            // With equal requested width and height the matrix is square, so both dimensions come
            // from getHeight.
            int bitMatrixWidth = bitMatrix.getHeight();
            int bitMatrixHeight = bitMatrix.getHeight();

            // Holds one packed ARGB int per pixel in row-major order; pixel (x, y) sits at y *
            // width + x, so with width 350, x = 5 and y = 2 give index 705.
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
            int white = 255;
            int black = 0;

            // Walks every row and column; set matrix cells become black and clear cells become
            // white.
            for (int y = 0; y < bitMatrixHeight; y++) {
                int offset = y * bitMatrixWidth;
                for (int x = 0; x < bitMatrixWidth; x++) {
                    // spread the grey level over R, G and B and make the pixel opaque
                    pixels[offset + x] = (bitMatrix.get(x, y) ? black : white) * 65793 | 0xff000000;
                }
            }
            // ARGB_8888 matches the packed ints built above. setPixels gets a stride equal to the
            // width because the rows lie back to back in the array.
            image = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
            image.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
            return image;

        } catch (Exception e) {
            return image;
        }
    }

    /**
     * Shows the loading dialog, then posts the stored check id as a multipart text part.
     * Retrofit's enqueue runs the call in the background and delivers the callbacks on the main
     * thread, so they can touch dialogs and start activities.
     */
    public void refresh() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();
        Map<String, RequestBody> data = new HashMap<>();
        // The id comes from preferences, where getNewQR's success path writes it; without a prior
        // new-QR request the stored value is whatever the provider returns by default.
        data.put("id_cek", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity)));
        REST_Controller.CLIENT.postCheckStatus(data).enqueue(new Callback<ApiGetInfo>() {
            @Override
            public void onResponse(Call<ApiGetInfo> call, Response<ApiGetInfo> response) {
                // A 2xx response. The dialog is dismissed only after checking it still exists and
                // is showing, since the shared field may have been replaced.
                if (response.isSuccessful()) {
                    Log.e("Abdoel5", "" + response.body().toString());
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A null data payload leaves the preferences as they are and the user on this
                    // screen; only a log line records it.
                    if (response.body().getData() != null) {
                        data_refresh = response.body().getData();
                        Log.e("Abdoel3", "" + response.body().toString());
                        // Copies every returned field into preferences so later screens can read
                        // them without calling the server again.
                        SharedPreferencesProvider.getInstance().set_pref_price(mActivity, data_refresh.getHarga_apps());
                        SharedPreferencesProvider.getInstance().set_pref_price_final(mActivity, data_refresh.getHrg_final());
                        SharedPreferencesProvider.getInstance().set_pref_grade(mActivity, data_refresh.getGrade());
                        SharedPreferencesProvider.getInstance().set_pref_subsidi(mActivity, data_refresh.getSubsidi());
                        SharedPreferencesProvider.getInstance().set_pref_total(mActivity, data_refresh.getSubsidi());
                        SharedPreferencesProvider.getInstance().set_pref_harga_awal(mActivity, data_refresh.getHarga_awal());
                        SharedPreferencesProvider.getInstance().set_pref_nama_toko(mActivity, data_refresh.getNama_te());
                        SharedPreferencesProvider.getInstance().set_pref_kode_trade_in(mActivity, data_refresh.getKode_tradein());
                        SharedPreferencesProvider.getInstance().set_pref_new_hp(mActivity, data_refresh.getNew_hp());
                        SharedPreferencesProvider.getInstance().set_pref_nama_pameran(mActivity, data_refresh.getNama_pameran());
                        SharedPreferencesProvider.getInstance().set_pref_kelengkapan(mActivity, data_refresh.getCek_kelengkapan());
                        SharedPreferencesProvider.getInstance().set_pref_is_bm(mActivity, data_refresh.getIs_bm());
                        SharedPreferencesProvider.getInstance().set_pref_asuransi(mActivity, data_refresh.getAsuransi());
                        SharedPreferencesProvider.getInstance().set_pref_hapus_data(mActivity, data_refresh.getHapus_data());
                        SharedPreferencesProvider.getInstance().set_pref_email(mActivity, data_refresh.getEmail_benefit());
                        SharedPreferencesProvider.getInstance().set_pref_next_trans_qr(mActivity, data_refresh.getNext_transaction_qr());
                        SharedPreferencesProvider.getInstance().set_pref_next_transaction_text(mActivity, data_refresh.getNext_transaction_text());
                        // Step 6 always leads to the final trade-in screen. Step 5 leads to the
                        // reject screen only when the grade just stored equals "Reject" exactly,
                        // which is case-sensitive. Any other step, or step 5 with another grade,
                        // keeps this activity open.
                        if (data_refresh.getStep() == 6) {
                            Log.e("Abdoel1", "" + response.body().toString());
                            Log.e("ini_step", "step6");
                            Intent completeData = new Intent(mActivity, KodeTradeInFinalActivity.class);
                            startActivity(completeData);
                            finish();
                        } else if (data_refresh.getStep() == 5) {
                            Log.e("ini_step", "step5");
                            Log.e("reject", " Ada: " + SharedPreferencesProvider.getInstance().get_pref_grade(mActivity));
                            if (SharedPreferencesProvider.getInstance().get_pref_grade(mActivity).equals("Reject")) {
                                Log.e("ini_reject", "reject");
                                Intent rejectHp = new Intent(mActivity, RejectHpActivity.class);
                                startActivity(rejectHp);
                                finish();
                            }
                        } else {
                            Log.e("ini_step", "nope");
                        }
                    } else {
                        Log.e("Abdoel4", "" + response.body().toString());
                    }
                } else {
                    mProgressDialog.dismiss();
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                }
            }

            // A network or conversion failure: the dialog is closed and the throwable's string
            // form is shown as is.
            @Override
            public void onFailure(Call<ApiGetInfo> call, Throwable t) {
                mProgressDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", t + "").show();
            }
        });
    }

    /**
     * Builds one multipart map of device-check results and posts it. The results come from
     * AppInit's preferences, from this app's preferences and from Build. Most checks become a "1"
     * or "0" text part, and some add a detail part made from a check object's toString.
     */
    public void getNewQR() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        //Device
        String mark = android.os.Build.MANUFACTURER;
        String OS = android.os.Build.VERSION.RELEASE;
        Utils.getVersionApps(mActivity);
        ReqInfoDevice reqInfoDevice = new ReqInfoDevice();
        ChkCpu chkCpu = new ChkCpu();
        ChkHdd chkHdd = new ChkHdd();
        ChkBaterai chkBaterai = new ChkBaterai();
        ChkRoot chkRoot = new ChkRoot();
        ChkMemori chkMemori = new ChkMemori();
        ChkTombolVolume chkTombolVolume = new ChkTombolVolume();
        // AppInit is created with the Indonesian language setting; its getPref() supplies nearly
        // every check result read below.
        AppInit appInit = new AppInit(this, SdkLanguage.INDONESIAN);
        SharedPreferencesProvider pref = SharedPreferencesProvider.getInstance();

        // CPU, storage, battery and root follow one pattern: a passed check fills its object, a
        // failed one sets it to null. Later a null object sends "0" and no detail part, while a
        // filled one sends "1" plus its toString as the detail.
        if (appInit.getPref().getCpuStatus()) {
            chkCpu.setCpuModel("" + appInit.getPref().getCpuModel());
            chkCpu.setCores("" + appInit.getPref().getCpuCores());
            chkCpu.setProcessor("" + appInit.getPref().getCpuName());
            chkCpu.setCpuFrequency("" + appInit.getPref().getCpuFreq());
        } else {
            chkCpu = null;
        }

        if (appInit.getPref().getStorageStatus()) {
            chkHdd.setUsedSpace("" + appInit.getPref().getStorageUsage());
            chkHdd.setRemainSpace("" + appInit.getPref().getStorageFree());
            chkHdd.setWriteSpace("" + appInit.getPref().getStorageWriteSpeed());
            chkHdd.setReadSpace("" + appInit.getPref().getStorageReadSpeed());
        } else {
            chkHdd = null;
        }

        if (appInit.getPref().getBatteryStatus()) {
            chkBaterai.setTemperatur("" + appInit.getPref().getBatteryTemp());
            chkBaterai.setVoltage("" + appInit.getPref().getBatteryVolt());
            chkBaterai.setTechnology("" + appInit.getPref().getBatteryTech());
            chkBaterai.setStatus("" + appInit.getPref().getBatteryHealth());
        } else {
            chkBaterai = null;
        }

        // Unlike the other checks, the memory object is never null; a failed capacity check stores
        // a fixed fallback text instead of a size.
        if (pref.get_pref_status_kapasitas(mActivity)) {
            chkMemori.setSizeMemori("" + pref.get_pref_text_kapasitas_ukuran_memori(mActivity));
        } else {
            chkMemori.setSizeMemori("GAGAL TERDETEKSI");
        }

        if (appInit.getPref().getHasRoot()) {
            chkRoot.setStatusRoot("TIDAK ROOT");
            chkRoot.setCekFirmware("NORMAL");
        } else {
            chkRoot = null;
        }

        // The volume object is always filled, with success texts or with one failure text per
        // button; only on success is it sent as the detail part below.
        if (appInit.getPref().getVolumeButton()) {
            chkTombolVolume.setUp("BERHASIL");
            chkTombolVolume.setDown("BERHASIL");
        } else {
            chkTombolVolume.setUp("TOMBOL VOLUME UP TIDAK BERFUNGSI");
            chkTombolVolume.setDown("TOMBOL VOLUME DOWN TIDAK BERFUNGSI");
        }


        // The assembled reqInfoDevice is not added to the map posted below; the check objects
        // reach the server only through their toString detail parts.
        reqInfoDevice.setEmail("contact@mail.example");
        reqInfoDevice.setChkCpu(chkCpu);
        reqInfoDevice.setChkHdd(chkHdd);
        reqInfoDevice.setChkBaterai(chkBaterai);
        reqInfoDevice.setChkRoot(chkRoot);
        reqInfoDevice.setChkMemori(chkMemori);
        reqInfoDevice.setChkTombolVolume(chkTombolVolume);

        Map<String, RequestBody> data = new HashMap<>();
        data.put("merk", RequestBody.create(MediaType.parse("text/plain"), Build.MANUFACTURER));
        data.put("tipe", RequestBody.create(MediaType.parse("text/plain"), Build.MODEL));
        // The "storage" part is included only when Hardisk.checking passes, so the server may
        // receive the map without it.
        if (Hardisk.checking(mActivity)) {
            data.put("storage", RequestBody.create(MediaType.parse("text/plain"), "" + Hardisk.getMemorySize()));
        }
        // A stored model name is used as is. An empty one is replaced by manufacturer, model and
        // memory size joined with spaces.
        String get_model_name = SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity);
        if (get_model_name.equals("")) {
            get_model_name = Build.MANUFACTURER + " " + Build.MODEL + " " + Hardisk.getMemorySize();
        } else {
            get_model_name = SharedPreferencesProvider.getInstance().get_pref_model_name(mActivity);
        }

        // These three version parts are fixed literals rather than values read at runtime.
        data.put("core_sdk_version", RequestBody.create(MediaType.parse("text/plain"), "1.0.0-alpha01"));
        data.put("resources_sdk_version", RequestBody.create(MediaType.parse("text/plain"), "1.0.0-alpha01"));
        data.put("app_version", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(156)));

        data.put("model",
                RequestBody.create(MediaType.parse("text/plain"), get_model_name));
        data.put("os", RequestBody.create(MediaType.parse("text/plain"), OS));
        // The "imei" part is always sent as an empty string.
        data.put("imei", RequestBody.create(MediaType.parse("text/plain"), ""));

        if (appInit.getPref().getSimCard()) {
            data.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("sim_card", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // When the stored brand name contains "fold", ignoring case, the touch check passes only
        // if both touch screens passed; other brands need only the first.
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

        // The detail part exists only on success, so a failed volume check sends "0" with no
        // "tombol_volume_detail".
        if (appInit.getPref().getVolumeButton()) {
            data.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("tombol_volume_detail", RequestBody.create(MediaType.parse("text/plain"), chkTombolVolume.toString()));
        } else {
            data.put("tombol_volume", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        if (chkCpu == null) {
            data.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("cpu", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("cpu_detail", RequestBody.create(MediaType.parse("text/plain"), chkCpu.toString()));
        }

        if (chkHdd == null) {
            data.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("hardisk", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("hardisk_detail", RequestBody.create(MediaType.parse("text/plain"), chkHdd.toString()));
        }

        if (chkBaterai == null) {
            data.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("kondisi_baterai", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("kondisi_baterai_detail", RequestBody.create(MediaType.parse("text/plain"), chkBaterai.toString()));
        }

        if (chkRoot == null) {
            data.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "0"));
        } else {
            data.put("test_root", RequestBody.create(MediaType.parse("text/plain"), "1"));
            data.put("test_root_detail", RequestBody.create(MediaType.parse("text/plain"), chkRoot.toString()));
        }

        // Only brand names containing this series text, ignoring case, report the pen check as "1"
        // or "0". Every other brand sends "2", a third value beside the pass and fail flags.
        if (SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity).toLowerCase().contains("galaxy note")) {
            if (appInit.getPref().getSpenAllCheck()) {
                data.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "1"));
            } else {
                data.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "0"));
            }
        } else {
            data.put("s_pen", RequestBody.create(MediaType.parse("text/plain"), "2"));
        }

        // Always sent, because chkMemori is never null; it carries either the size or the fallback
        // text.
        data.put("kapasitas_detail", RequestBody.create(MediaType.parse("text/plain"), chkMemori.toString()));
        data.put("fcm_token", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_fcm_token(mActivity)));

        if (appInit.getPref().getBiometric()) {
            data.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "1"));
        } else {
            data.put("biometric", RequestBody.create(MediaType.parse("text/plain"), "0"));
        }

        // The biometric type is fixed to "fingerprint" whatever the check found.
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
        // These four parts are always sent empty; no check result feeds them here.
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

        // The call runs asynchronously, and each branch of the callback closes the shared loading
        // dialog.
        REST_Controller.CLIENT.postCheckSmartphone(data).enqueue(new Callback<ApiCekSmartphone>() {
            @Override
            public void onResponse(Call<ApiCekSmartphone> call, Response<ApiCekSmartphone> response) {
                if (response.isSuccessful()) {
                    // A 2xx response can still carry a non-zero error_code. In that case the
                    // server's message is shown and nothing is stored.
                    if (response.body().getError_code() == 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        cek_smartphone = response.body().getData_phone();
                        // Restarting this activity instead of redrawing in place means onCreate
                        // reads the new unique code from preferences. finish() then removes the
                        // old instance so only one stays on the back stack.
                        Intent intent = new Intent(mActivity, QrCodeActivity.class);
                        // Check Phone
                        SharedPreferencesProvider.getInstance().set_pref_id_cek(mActivity, cek_smartphone.getId_cek());
                        SharedPreferencesProvider.getInstance().set_pref_share_url(mActivity, cek_smartphone.getShare_url());
                        SharedPreferencesProvider.getInstance().set_pref_kode_unik(mActivity, cek_smartphone.getKode_unik());
                        startActivity(intent);
                        finish();
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", Utils.convertIsNull(apiBasic.getMessage())).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            // A network failure closes the dialog directly and shows the throwable's string form,
            // as in refresh().
            @Override
            public void onFailure(Call<ApiCekSmartphone> call, Throwable t) {
                mProgressDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", t + "").show();
            }
        });
    }
}
