/*
 * Runs the launch screen: it goes fullscreen, shows the app version, then on a worker thread waits
 * two seconds and reads the launch intent's extras. An "action" extra of "cek_hp2" jumps straight
 * to QrCodeActivity; otherwise checkVersion asks the server for the latest version and either
 * prompts an update or moves on to routing. Routing depends on the stored id_cek preference: empty
 * clears the session and opens InfoMobileActivity, non-empty calls getStatus, which saves the
 * server's check data into SharedPreferencesProvider and picks the next screen from its step
 * number. The permission and signal helpers lead back into this flow through onPermissionGranted
 * and getStatus.
 */
package com.aldalio.android.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.Utils.check_tools.StrengthSignal;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.response.ApiBasic;
import com.aldalio.android.retrofit.response.ApiCheckVersion;
import com.aldalio.android.retrofit.response.ApiGetInfo;
import com.aldalio.android.retrofit.response.GetInfo;
import com.aldalio.android.retrofit.rest.ErrorUtils;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;

import java.util.HashMap;
import java.util.Map;

import me.anshulagarwal.simplifypermissions.Permission;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Permission.PermissionCallback so the builder in checkPermissionCamera can report its
 * result back to this activity.
 */
public class SplashScreenActivity extends ActivityFramework implements Permission.PermissionCallback {

    /**
     * Kept as a field because the update dialog's own button listeners need to dismiss it.
     */
    AlertDialog mAlertDialog;
    /**
     * Shared between getStatus, which shows it, and that method's callbacks, which dismiss it; the
     * previous instance is handed to UtilsDialog.showLoading each time.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Request code passed with either permission set and echoed back to the onPermission
     * callbacks.
     */
    private static final int PHOTO_ACTIVITY_REQUEST_CARMERA_AND_READ_WRITE = 50;
    /**
     * Holds the most recent status payload from getStatus while its fields are copied into
     * preferences and its step is read.
     */
    GetInfo data_refresh;
    @BindView(R.id.btnSelular)
    Button btnSelular;

    /**
     * Milliseconds that signal and signal2 wait before running their check, here one second.
     */
    int delay = 1 * 1000;

    /**
     * Panel made visible when a signal check does not pass; its button closes the activity.
     */
    @BindView(R.id.llSelular)
    LinearLayout llSelular;

    /**
     * Ends this activity, leaving the app, when the user taps the button on the llSelular panel.
     */
    @OnClick(R.id.btnSelular)
    public void btnSelular(View view) {
        preventMultiClick(view);
        finish();
    }

    /**
     * Set requested below API 33, where camera and external storage read are both asked for.
     */
    protected String[] PERMISSIONS_OLD = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set requested from API 33 up, where only the camera permission is asked for.
     */
    protected String[] PERMISSIONS_NEW = {
            Manifest.permission.CAMERA,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Must follow setContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);


        // From API 30 the insets controller hides the status bar and lets a swipe show it briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            }
        } else {
            // Older versions get the same fullscreen look through the window flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText("Version " + Utils.getVersionApps(mActivity));

        // Runs on a separate thread so the two-second sleep does not block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps the splash visible for two seconds before any navigation.
                    Thread.sleep(2 * 1000); //1000 = 1 detik
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {

                    Intent _intent = getIntent();
                    Bundle _bundle = _intent.getExtras();

                    Log.e("inside_try", "ada_try" + "");
                    // Logs every extra; a null value makes toString throw, which lands in the
                    // catch and starts the version check.
                    for (String key : _bundle.keySet()) {
                        Object value = _bundle.get(key);
                        Log.e("bundelan_toh", String.format("%s %s (%s)", key, value.toString(), value));
                    }

                    // Missing extras or action end up in the catch below and start the version check
                    String wew = _bundle.getString("action");
                    // Only "cek_hp2" is handled here, and that case skips the version check
                    // entirely.
                    switch (wew) {
                        case "cek_hp2":
                            Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
                            // Zero transition resources turn off the switch animation.
                            overridePendingTransition(0, 0);
                            startActivity(mIntent);
                            finish();
                            break;
                    }

                } catch (Exception ex) {
                    Log.e("eksepsibundle", ex.getLocalizedMessage());
                    // Every failure reading extras, including a missing bundle, falls back to the
                    // normal version check.
                    checkVersion();
                }


            }

        }).start();
    }


    /**
     * Builds the permission request for the running API level and hands it to
     * requestAppPermissions; the outcome arrives through the callbacks below with the same request
     * code.
     */
    private void checkPermissionCamera() {

        Permission.PermissionBuilder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder = new Permission.PermissionBuilder(PERMISSIONS_NEW, PHOTO_ACTIVITY_REQUEST_CARMERA_AND_READ_WRITE, this);
        } else {
            builder = new Permission.PermissionBuilder(PERMISSIONS_OLD, PHOTO_ACTIVITY_REQUEST_CARMERA_AND_READ_WRITE, this);
        }
        // Attaches a rationale dialog for a first refusal and a dialog pointing to settings once
        // the permission can no longer be requested in-app.
        builder.enableDefaultRationalDialog("Allow Permission", "Without read phone state permission we are unable to take action.Go ahead and grand permission.")
                .enableDefaultSettingDialog("Permission Error", "Setting dialog message");
        requestAppPermissions(builder.build());
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // After a grant, runs the same two-second wait and extras check as onCreate, so both paths
        // end in QrCodeActivity or checkVersion.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2 * 1000); //1000 = 1 detik
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {

                    Intent _intent = getIntent();
                    Bundle _bundle = _intent.getExtras();

                    Log.e("inside_try", "ada_try" + "");
                    for (String key : _bundle.keySet()) {
                        Object value = _bundle.get(key);
                        Log.e("bundelan_toh", String.format("%s %s (%s)", key, value.toString(), value));
                    }

                    String wew = _bundle.getString("action");
                    switch (wew) {
                        case "cek_hp2":
                            Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
                            overridePendingTransition(0, 0);
                            startActivity(mIntent);
                            finish();
                            break;
                    }

                } catch (Exception ex) {
                    Log.e("eksepsibundle", ex.getLocalizedMessage());
                    checkVersion();
                }


            }

        }).start();
    }

    /**
     * A denial takes no action, so the splash screen stays where it is.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onPermissionAccessRemoved(int requestCode) {

    }

    /**
     * After delay, requests the camera permissions when StrengthSignal.checking returns true,
     * otherwise shows the llSelular panel.
     */
    public void signal() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StrengthSignal.checking(mActivity)) {
                    checkPermissionCamera();
                } else {
                    llSelular.setVisibility(View.VISIBLE);
                }
            }
        }, delay);
    }

    /**
     * Inverse of signal: after delay, calls getStatus when StrengthSignal.checking returns false,
     * otherwise shows the llSelular panel.
     */
    public void signal2() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StrengthSignal.checking(mActivity)) {
                    getStatus();
                } else {
                    llSelular.setVisibility(View.VISIBLE);
                }
            }
        }, delay);
    }

    /**
     * Fetches the latest published version, compares it with the installed one and either shows
     * the update dialog or routes by the stored id_cek; server and network errors show a message
     * dialog.
     */
    public void checkVersion() {

        Call<ApiCheckVersion> call = REST_Controller.CLIENT.getCheckVersion();
        call.enqueue(new Callback<ApiCheckVersion>() {
            @Override
            public void onResponse(Call<ApiCheckVersion> call, Response<ApiCheckVersion> response) {
                if (response.isSuccessful()) {

                    // An error_code of 0 marks a usable payload; any other value shows the server
                    // message and goes no further.
                    if (response.body().getError_code() == 0) {
                        // Dots are stripped before parsing, so "2.1.1" becomes 211; "0" is passed
                        // to convertIsNullCustom as the fallback for a missing server version.
                        int version_apps_android = Integer.parseInt(Utils.convertIsNullCustom(response.body().getData().getVersion_app_android(), "0").replace(".", ""));
                        PackageInfo pInfo;

                        try {
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            String version = pInfo.versionName;
                            // The installed versionName goes through the same stripping, so
                            // installed "2.1.0" becomes 210 and 210 < 211 shows the update prompt.
                            int now_version_apps_android = Integer.parseInt(version.replace(".", ""));
                            Log.i("TAGG", "now apk : " + now_version_apps_android);
                            Log.i("TAGG", "new apk: " + version_apps_android);

                            if (now_version_apps_android < version_apps_android) {
                                mAlertDialog = UtilsDialog.showBasicDialogKonfirmation(mActivity, "Silahkan update aplikasi ke versi terbaru", "Cancel", "Update");
                                if (!mActivity.isFinishing()) {
                                    // Showing a dialog on a finishing activity is skipped so the
                                    // window is not attached to a closing activity.
                                    mAlertDialog.show();
                                }

                                // Buttons are fetched after show; replacing the button's listener
                                // stops the dialog closing by itself, which is why each handler
                                // calls dismiss.
                                mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAlertDialog.dismiss();
                                        // Opens the app's store listing in whatever handles
                                        // ACTION_VIEW, then closes the splash.
                                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.aldalio.android");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                                // Declining the update closes the app's splash without continuing.
                                mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAlertDialog.dismiss();
                                        finish();
                                    }
                                });

                            } else {

                                try {
                                    // Up-to-date installs wait two more seconds before routing.
                                    Thread.sleep(2 * 1000); //1000 = 1 detik
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }


                                // A stored id_cek means a check is already in progress, so its
                                // status is fetched from the server instead of starting fresh.
                                if (!SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity).equals("")) {
                                    Log.e("ini_step", "getStatus1");

                                    getStatus();


                                } else {

                                    Log.e("ini_step", "normal1");
                                    // Without an id_cek the session is cleared before opening the
                                    // first info screen.
                                    SharedPreferencesProvider.getInstance().clearSession(mActivity);
                                    Intent mIntent = new Intent(mActivity, InfoMobileActivity.class);
                                    startActivity(mIntent);
                                    overridePendingTransition(0, 0);
                                    finish();
                                }
                            }

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // This message dialog has no custom listener, so the user stays on the
                        // splash after closing it.
                        AlertDialog alertDialog = UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage());
                        alertDialog.show();
                    }

                } else {
                    // HTTP error bodies are parsed into ApiBasic to get a readable message.
                    ApiBasic basicApi = ErrorUtils.parseError(response, mActivity);
                    AlertDialog alertDialog = UtilsDialog.showBasicDialog(mActivity, "OK", basicApi.getMessage());
                    alertDialog.show();
                    // OK on this dialog closes the activity.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            finish();
                        }
                    });

                    // After showing the error, routing by id_cek still proceeds, the same as the
                    // up-to-date path.
                    try {
                        Thread.sleep(2 * 1000); //1000 = 1 detik
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    if (!SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity).equals("")) {
                        Log.e("ini_step", "getStatus2");
                        getStatus();

                    } else {
                        Log.e("ini_step", "normal2");
                        SharedPreferencesProvider.getInstance().clearSession(mActivity);
                        Intent mIntent = new Intent(mActivity, InfoMobileActivity.class);
                        startActivity(mIntent);
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }
            }

            // Network or conversion failures show the throwable's parsed message; OK closes the
            // activity.
            @Override
            public void onFailure(Call<ApiCheckVersion> call, Throwable t) {
                Log.e("GAGAL", t.toString());
                ApiBasic basicApi = ErrorUtils.parseError(t.toString());
                AlertDialog alertDialog = UtilsDialog.showBasicDialog(mActivity, "OK", basicApi.getMessage());
                // The listener is set inside this guard because the button is only fetched once
                // the dialog has been shown.
                if (!mActivity.isFinishing()) {
                    alertDialog.show();
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the stored id_cek to the status endpoint, copies the returned check data into
     * preferences and starts the screen matching its step; the loading dialog covers the request.
     */
    public void getStatus() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        if (!mActivity.isFinishing()) {
            mProgressDialog.show();
        }

        Map<String, RequestBody> mapData = new HashMap<>();
        // id_cek is sent as a text/plain multipart part keyed "id_cek".
        mapData.put("id_cek", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity)));


        Call<ApiGetInfo> call = REST_Controller.CLIENT.postCheckStatus(mapData);
        call.enqueue(new Callback<ApiGetInfo>() {
            @Override
            public void onResponse(Call<ApiGetInfo> call, Response<ApiGetInfo> response) {

                if (response.isSuccessful()) {

                    // Dismissed only when present and showing, since the dialog may already be
                    // gone.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Log.e("Abdoel5", response.body().toString() + "");

                    // A null data object only logs the body; the loading dialog is already closed
                    // and no screen is opened.
                    if (response.body().getData() != null) {
                        data_refresh = response.body().getData();

                        Log.e("Abdoel3", response.body().toString() + "");

                        // Each field is saved to preferences so later screens can read the check
                        // state without another request.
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

                        // Step 0 starts over at InfoMobileActivity; 1, 3 and 4 go to
                        // QrCodeActivity; 2 restarts this activity; 5 depends on grade; 6 opens
                        // the final trade-in code screen; any other value opens nothing.
                        if (data_refresh.getStep() == 0) {
                            Log.e("ini_step", "normal3");
                            SharedPreferencesProvider.getInstance().clearSession(mActivity);
                            Intent mIntent = new Intent(mActivity, InfoMobileActivity.class);
                            startActivity(mIntent);
                            overridePendingTransition(0, 0);
                            finish();

                        } else if (data_refresh.getStep() == 1) {

                            Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
                            Log.e("ini_step1", "qr");
                            startActivity(mIntent);
                            finish();

                        } else if (data_refresh.getStep() == 2) {

                            // Step 2 clears the session and relaunches this activity with its
                            // original intent, so the splash flow runs again from onCreate.
                            SharedPreferencesProvider.getInstance().clearSession(mActivity);
                            finish();
                            startActivity(getIntent());

                        } else if (data_refresh.getStep() == 3) {

                            // Step 3 leads to the same QR screen as step 1.
                            Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
                            Log.e("ini_step3", "qr");
                            startActivity(mIntent);
                            finish();

                        } else if (data_refresh.getStep() == 4) {

                            // Step 4 also leads to the QR screen.
                            Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
                            Log.e("ini_step4", "qr");
                            startActivity(mIntent);
                            finish();

                        } else if (data_refresh.getStep() == 5) {

                            Log.e("reject", " Ada: " + SharedPreferencesProvider.getInstance().get_pref_grade(mActivity));
                            // The grade compared here is the one saved from this response a few
                            // lines above; "Reject" opens RejectHpActivity, anything else the QR
                            // screen.
                            if (SharedPreferencesProvider.getInstance().get_pref_grade(mActivity).equals("Reject")) {
                                Log.e("ini_reject", "reject");
                                Intent mIntent = new Intent(mActivity, RejectHpActivity.class);
                                startActivity(mIntent);
                                finish();

                            } else {
                                Log.e("Abdoel1", response.body().toString() + "");
                                Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
                                Log.e("ini_step", "qr");
                                startActivity(mIntent);
                                finish();
                            }


                        } else if (data_refresh.getStep() == 6) {

                            Log.e("Abdoel1", response.body().toString() + "");
                            // Step 6 opens KodeTradeInFinalActivity.
                            Intent mIntent = new Intent(mActivity, KodeTradeInFinalActivity.class);
                            Log.e("ini_step6", "final");
                            startActivity(mIntent);
                            finish();
                        }


                    } else {
                        Log.e("Abdoel4", response.body().toString() + "");
                    }


                } else {

                    // An unsuccessful HTTP response shows the parsed error and closes the loading
                    // dialog; the user stays on the splash.
                    ApiBasic basicApi = ErrorUtils.parseError(response, mActivity);
                    AlertDialog alertDialog = UtilsDialog.showBasicDialog(mActivity, "OK", basicApi.getMessage());
                    alertDialog.show();
                    mProgressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<ApiGetInfo> call, Throwable t) {
                // On network failure the loading dialog is closed and the throwable's text is
                // shown as the message.
                mProgressDialog.dismiss();
                AlertDialog alertDialog = UtilsDialog.showBasicDialog(mActivity, "OK", t + "");
                alertDialog.show();

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
