/*
 * Shows the device's manufacturer, model and storage, asks the backend whether this device can be
 * priced, and decides from the answer whether the test may start. onCreate fills the labels and
 * calls loadApis, which runs the config, Knox-model and price requests in parallel. Each request
 * writes its own results to SharedPreferences and views in its doOnSuccess, while loadApis handles
 * only the shared loading indicator and the failure path. The field cek_harga carries the outcome
 * to btnMulaiTest, and swipe-to-refresh reruns the same three requests.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.response.ApiConfig;
import com.aldalio.android.retrofit.response.ApiHargaAwal;
import com.aldalio.android.retrofit.response.ApiModelKnox;
import com.aldalio.android.retrofit.response.HargaAwal;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class InfoMobileActivity extends ActivityFramework {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.btnMulaiTest)
    Button btnMulaiTest;
    @BindView(R.id.tvModelHandphone)
    TextView tvModelHandphone;
    @BindView(R.id.tvStorage)
    TextView tvStorage;
    @BindView(R.id.tvManufacture)
    TextView tvManufacture;
    @BindView(R.id.tvOnlyModel)
    TextView tvOnlyModel;
    @BindView(R.id.tvHargaEstimasiText)
    TextView tvHargaEstimasiText;
    @BindView(R.id.tvHargaEstimasi)
    TextView tvHargaEstimasi;
    @BindView(R.id.llKeterangan)
    LinearLayout llKeterangan;
    @BindView(R.id.llGagal)
    LinearLayout llGagal;
    @BindView(R.id.tvInfo1)
    TextView tvInfo1;
    @BindView(R.id.tvInfo2)
    TextView tvInfo2;
    @BindView(R.id.tvKeterangan)
    TextView tvKeterangan;
    private ProgressDialog mProgressDialog;

    /**
     * Price outcome read by btnMulaiTest: -1 before any reply, 0 after a price reply with error
     * code 0, and 1 after error code 1 or 4 or after any request failed. Other error codes leave
     * it unchanged.
     */
    int cek_harga = -1;
    /**
     * Holds the running request chain so onDestroy can cancel it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();


    /**
     * Opens the next screen only when cek_harga is 0; for -1 or 1 a press just closes this
     * activity. The activity finishes in every branch.
     */
    @OnClick(R.id.btnMulaiTest)
    public void btnMulaiTest(View v) {
        preventMultiClick(v);
        try {
            // Devices below API 23, and devices without fingerprint hardware, take the
            // CheckSoftwareBActivity path with the biometric flag stored as false. Only detected
            // fingerprint hardware leads to CheckSoftwareActivity with the flag set to true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManager fingerprintManager = (FingerprintManager) mActivity.getSystemService(FINGERPRINT_SERVICE);
                if (fingerprintManager.isHardwareDetected()) {
                    if (cek_harga == 0) {
                        // A disabled button takes no further taps, so the next screen is not
                        // started twice while this activity is finishing.
                        btnMulaiTest.setEnabled(false);
                        SharedPreferencesProvider.getInstance().set_pref_status_biometric(mActivity, true);
                        startActivity(new Intent(mActivity, CheckSoftwareActivity.class));
                        overridePendingTransition(0, 0);
                    }
                    finish();
                } else {
                    if (cek_harga == 0) {
                        btnMulaiTest.setEnabled(false);
                        SharedPreferencesProvider.getInstance().set_pref_status_biometric(mActivity, false);
                        startActivity(new Intent(mActivity, CheckSoftwareBActivity.class));
                        overridePendingTransition(0, 0);
                    }
                    finish();
                }
            } else {
                if (cek_harga == 0) {
                    btnMulaiTest.setEnabled(false);
                    SharedPreferencesProvider.getInstance().set_pref_status_biometric(mActivity, false);
                    startActivity(new Intent(mActivity, CheckSoftwareBActivity.class));
                    overridePendingTransition(0, 0);
                }
                finish();
            }
        } catch (NullPointerException e) {
            // Reached, for example, when getSystemService returns no FingerprintManager, so the
            // device is handled like one without fingerprint hardware.
            if (cek_harga == 0) {
                btnMulaiTest.setEnabled(false);
                SharedPreferencesProvider.getInstance().set_pref_status_biometric(mActivity, false);
                startActivity(new Intent(mActivity, CheckSoftwareBActivity.class));
                overridePendingTransition(0, 0);
            }
            finish();
        }
    }

    /**
     * Hides the price labels until a price reply with error code 0 shows them, resets the stored
     * session, requests the FCM token and starts the first load. The labels first show raw Build
     * values; the model label may later be replaced by the server's model name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_mobile);
        ButterKnife.bind(this);

        tvHargaEstimasiText.setVisibility(View.GONE);
        tvHargaEstimasi.setVisibility(View.GONE);
        // Runs before loadApis, so the values the requests store are written after this reset.
        SharedPreferencesProvider.getInstance().clearSession(mActivity);
        generateIdFcm();
        this.swipe_refresh.setColorSchemeResources(R.color.colorBlueLight, R.color.colorBlueLight);
        this.swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                loadApis();
            }
        });
        tvManufacture.setText(Build.MANUFACTURER.toUpperCase());
        tvOnlyModel.setText(Build.MODEL);
        tvModelHandphone.setText(Build.MODEL);
        tvStorage.setText(Hardisk.getMemorySize());
        Log.e("Hardisk", Hardisk.getMemorySize());
        Log.e("Hardisk", Hardisk.getMemoryInfo(this));

        loadApis();
        Log.i("TAGG", "onCreate: " + Build.MANUFACTURER + Build.MODEL);

    }


    /**
     * Shows a progress dialog and zips the three requests so they run concurrently. The zip emits
     * only when all three succeed; the first error cancels the others and goes to the error
     * handler.
     */
    private void loadApis() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();


        // The combiner ignores the three results because each request has already applied its own
        // result in doOnSuccess. Only success or failure matters here.
        disposable.add(Single.zip(getConfig(), getKnoxModels(), getPrice(), (config, knox, awal) -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, so both the dialog and the swipe
                    // spinner stop in every case.
                    UtilsDialog.dismissLoading(mProgressDialog);
                    swipe_refresh.setRefreshing(false);
                })
                .subscribe(b -> {
                }, e -> {
                    // The cause is checked first because the error may arrive wrapped. An HTTP
                    // status error gets the fixed message; timeouts, the "Null body" error and
                    // other failures show the exception text.
                    if ((e.getCause() != null ? e.getCause() : e) instanceof HttpException) {
                        UtilsDialog.showBasicDialog(mActivity, "OK", "Gagal mengambil data, silahkan coba beberapa saat lagi").show();
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", e.toString()).show();
                    }
                    // Any failure leaves the screen in the closing state: the notes are hidden,
                    // the button reads TUTUP, and cek_harga 1 makes a press just finish.
                    llKeterangan.setVisibility(View.GONE);
                    tvKeterangan.setVisibility(View.GONE);
                    btnMulaiTest.setText("TUTUP");
                    cek_harga = 1;
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their callbacks no longer update views or
        // preferences of a destroyed activity.
        disposable.clear();
    }

    /**
     * Sends the manufacturer, model and storage size along with fixed version arguments; the
     * reply's error_code picks one of three screens. doOnSuccess runs upstream of the zip's
     * observeOn, on a background thread, which is why views are touched only inside runOnUiThread.
     */
    private Single<ApiHargaAwal> getPrice() {
        return REST_Controller.CLIENT.getHargaAwal(Build.MANUFACTURER
                , Build.MODEL
                , Hardisk.getMemorySize()
                , "1.0.0-alpha01"
                , "1.0.0-alpha01"
                , String.valueOf(156))
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .map(response -> {
                    // A non-2xx status becomes an HttpException, and a 2xx reply without a body
                    // becomes a NullPointerException. Both reach the error handler in loadApis
                    // instead of doOnSuccess; getConfig and getKnoxModels use the same check.
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    } else {
                        ApiHargaAwal body = response.body();
                        if (body == null) {
                            throw new NullPointerException("Null body");
                        } else {
                            return body;
                        }
                    }
                })
                .doOnSuccess(response -> {
                    if (response != null) {
                        Log.i("TAGG", "loadApis: Success getharga" + response);
                        runOnUiThread(() -> {
                            HargaAwal data_phone = response.getData_phone();
                            // Error code 0 shows the notes and the price. It also stores the
                            // server's model name, Build.MODEL and the price id in preferences,
                            // and sets cek_harga to 0 so the button starts the test.
                            if (response.getError_code() == 0) {
                                llKeterangan.setVisibility(View.VISIBLE);
                                tvKeterangan.setVisibility(View.VISIBLE);
                                llGagal.setVisibility(View.GONE);
                                tvInfo1.setVisibility(View.GONE);
                                tvInfo2.setVisibility(View.GONE);
                                tvHargaEstimasiText.setVisibility(View.VISIBLE);
                                tvHargaEstimasi.setVisibility(View.VISIBLE);
                                UtilsDialog.dismissLoading(mProgressDialog);
                                Log.e("MODELNICH", "" + Build.MODEL);
                                SharedPreferencesProvider.getInstance().set_pref_text_brand_name(mActivity, data_phone.getModel());
                                SharedPreferencesProvider.getInstance().set_pref_text_brand_buildModel(mActivity, Build.MODEL);
                                SharedPreferencesProvider.getInstance().set_pref_model_name(mActivity, data_phone.getModel());
                                tvModelHandphone.setText(data_phone.getModel());
                                SharedPreferencesProvider.getInstance().set_pref_text_brand_type(mActivity, Build.MODEL);
                                SharedPreferencesProvider.getInstance().set_pref_model_name(mActivity, data_phone.getModel());
                                SharedPreferencesProvider.getInstance().set_pref_id_price(mActivity, data_phone.getId_harga());

                                tvKeterangan.setText(Html.fromHtml(data_phone.getInfo_warning()));
                                tvHargaEstimasi.setText("Up to " + Utils.formatNumber(data_phone.getHarga_upto()));
                                cek_harga = 0;

                                btnMulaiTest.setText("MULAI TEST");

                            } else if (response.getError_code() == 4) {
                                // Error code 4 hides the price and notes and shows the server
                                // warning. It adds a help line whose customer service part opens
                                // the chat with the returned number, and sets cek_harga to 1 so
                                // the button only closes.
                                UtilsDialog.dismissLoading(mProgressDialog);
                                llKeterangan.setVisibility(View.GONE);
                                tvHargaEstimasiText.setVisibility(View.GONE);
                                tvHargaEstimasi.setVisibility(View.GONE);
                                llGagal.setVisibility(View.VISIBLE);
                                tvInfo1.setVisibility(View.VISIBLE);
                                tvInfo2.setVisibility(View.VISIBLE);
                                tvInfo1.setText(Html.fromHtml(data_phone.getInfo_warning()));
                                setSpanTextView(tvInfo2, "Butuh Bantuan?", "\n", "Hubungi Customer Service", "\n", "(+", data_phone.getNo_wa(), ")");
                                btnMulaiTest.setText("TUTUP");
                                cek_harga = 1;
                            }else if (response.getError_code() == 1) {
                                // Error code 1 shows the same failure screen as code 4, but also
                                // hides tvKeterangan and shows the server's model name.
                                llKeterangan.setVisibility(View.GONE);
                                tvKeterangan.setVisibility(View.GONE);
                                tvHargaEstimasiText.setVisibility(View.GONE);
                                tvHargaEstimasi.setVisibility(View.GONE);
                                llGagal.setVisibility(View.VISIBLE);
                                tvInfo1.setVisibility(View.VISIBLE);
                                tvInfo2.setVisibility(View.VISIBLE);
                                tvModelHandphone.setText(data_phone.getModel());
                                tvInfo1.setText(Html.fromHtml(data_phone.getInfo_warning()));
                                setSpanTextView(tvInfo2, "Butuh Bantuan?", "\n", "Hubungi Customer Service", "\n", "(+", data_phone.getNo_wa(), ")");
                                btnMulaiTest.setText("TUTUP");
                                cek_harga = 1;
                            }
                        });

                    }
                });
    }

    /**
     * Fetches the app config and, when success is set, stores the logout warning text. A reply
     * with success false still counts as success for the zip.
     */
    private Single<ApiConfig> getConfig() {
        return REST_Controller.CLIENT.getConfig()
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    } else {
                        ApiConfig body = response.body();
                        if (body == null) {
                            throw new NullPointerException("Null body");
                        } else {
                            return body;
                        }
                    }
                })
                .doOnSuccess(response -> {
                    if (response.success) {
                        Log.i("TAGG", "loadApis: Success getconfig" + response.getData());
                        SharedPreferencesProvider.getInstance().set_pref_config_body_summary(mActivity, response.getData().getTextLogoutAccountWarn());
                    }
                });
    }

    /**
     * Fetches a model list and a message. When Build.MODEL is in the list and getKnoxStatus
     * returns anything other than "0", the message is shown in a warning dialog on the UI thread.
     * A reply with success false, no data or no list passes through without effect.
     */
    private Single<ApiModelKnox> getKnoxModels() {
        return REST_Controller.CLIENT.getModelKnox()
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    } else {
                        ApiModelKnox body = response.body();
                        if (body == null) {
                            throw new NullPointerException("Null body");
                        } else {
                            return body;
                        }
                    }
                })
                .doOnSuccess(response -> {
                    if (response.success) {
                        Log.d("API_RESPONSE", "Raw JSON: " + new Gson().toJson(response.data));

                        if (response.getData() != null) {
                            if (response.getData().models != null) {
                                for (String item : response.getData().models) {
                                    // Runs once per listed model, each time starting a new
                                    // process, whether or not the entry matches.
                                    String knoxStatus = getKnoxStatus();
                                    if (Objects.equals(item, Build.MODEL)) {
                                        // A null status, which comes from empty command output,
                                        // also differs from "0", so the dialog appears. The same
                                        // holds for the "" returned after an exception.
                                        if (!Objects.equals(knoxStatus, "0")) {
                                            runOnUiThread(() -> UtilsDialog.showWarningDialog(mActivity, "OK", response.getData().message).show());
                                        }
                                    }

                                    // Logs 0x1 for any status other than "0", and 0x0 otherwise,
                                    // once for each listed model.
                                    Log.d("Knox Status", !Objects.equals(knoxStatus, "0") ? "0x1" : "0x0");
                                }
                            }
                        }


                    }
                });
    }

    /**
     * Requests the FCM token asynchronously and stores it in preferences from the success
     * callback. Only a success listener is attached, so a failed request stores nothing.
     */
    void generateIdFcm() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        getString(R.string.msg_token_fmt, token);
                        Log.e("isi_message", "FCM token received");
                        SharedPreferencesProvider.getInstance().set_pref_fcm_token(InfoMobileActivity.this.mActivity, token);
                    }
                });

    }

    /**
     * Runs getprop for one system property and returns the first line it prints. It returns "" if
     * starting or reading the process throws, and null if the command prints nothing. It blocks
     * until the process exits; getKnoxModels calls it from its background doOnSuccess.
     */
    public static String getKnoxStatus() {
        Process process = null;
        String line = "";
        try {
            process = Runtime.getRuntime().exec("getprop ro.boot.warranty_bit");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            line = bufferedReader.readLine();
            // Waits after reading the line, so the process has exited before finally destroys it.
            process.waitFor();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the normal and the exception path, so the child process is released
            // even when reading fails.
            if (process != null) {
                process.destroy();
            }
        }
        return line;
    }


    /**
     * Empty override: the back key does nothing, so this screen is left through the button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Builds one text from seven parts in order, with only textThird as a link. A span's offsets
     * are fixed when it is set, so it is attached right after textThird is appended and before the
     * rest. With the arguments used here, "Butuh Bantuan?" (14 characters) plus "\n" (1) plus
     * "Hubungi Customer Service" (24) gives a length of 39, so the span covers 15 to 39.
     */
    private void setSpanTextView(TextView tv, String textFirst, String textSecond, String textThird, String textFourth, String textFifth, String contact, String textSix) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(textFirst);
        ssb.append(textSecond);
        ssb.append(textThird);
        // Only the third part (the customer service text) is clickable and opens the chat
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the contact number to ChatActivity as the "data" extra.
                Intent i = new Intent(InfoMobileActivity.this, ChatActivity.class);
                i.putExtra("data", contact);
                startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mActivity, R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        }, ssb.length() - textThird.length(), ssb.length(), 0);

        ssb.append(textFourth);
        ssb.append(textFifth);
        ssb.append(contact);
        ssb.append(textSix);

        // LinkMovementMethod routes touches to the ClickableSpan; without it the text would look
        // like a link but not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Only calls super.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
}
