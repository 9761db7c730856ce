/*
 * Runs the S-Pen check screen. Tapping Connect shows a prompt and connects to the S-Pen remote
 * service; the first button event with a positive timestamp records a pass in shared preferences,
 * marks Connect as SUCCESS and enables the motion button. The motion button opens
 * ScreenSpenActivity, and on each resume the stored flags, including the done flag for the screen
 * test, set the colours and states of the motion and done buttons. The done button combines the
 * stored button and screen flags into one result, stores it, posts it on the EventBus and closes
 * the screen.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.samsung.android.sdk.penremote.ButtonEvent;
import com.samsung.android.sdk.penremote.SpenEvent;
import com.samsung.android.sdk.penremote.SpenEventListener;
import com.samsung.android.sdk.penremote.SpenRemote;
import com.samsung.android.sdk.penremote.SpenUnit;
import com.samsung.android.sdk.penremote.SpenUnitManager;

import org.greenrobot.eventbus.EventBus;

public class CheckSpen extends ActivityFramework {
    private static final String TAG = "SpenRemoteSample";

    @BindView(R.id.mMotionButton)
    Button mMotionButton;
    @BindView(R.id.mConnectButton)
    Button mConnectButton;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.tvTitleMessage)
    TextView tvTitleMessage;
    @BindView(R.id.tvTitleMessage2)
    TextView tvTitleMessage2;
    @BindView(R.id.tv_tutorial)
    TextView tv_tutorial;
    @BindView(R.id.btActionNo)
    Button btActionNo;

    /**
     * Shared SDK instance fetched in onCreate; every connect, disconnect and isConnected check
     * below goes through it.
     */
    private SpenRemote mSpenRemote;
    /**
     * Set only by a successful connection and stays null until then.
     */
    private SpenUnitManager mSpenUnitManager;
    private boolean mIsMotionListening = false;
    private ProgressDialog mProgressDialog;

    /**
     * Passed to connect(). On success it registers mButtonEventListener for the button unit; on
     * failure it re-enables the motion button so the user can still go on to the motion test.
     */
    private final SpenRemote.ConnectionResultCallback mConnectionResultCallback =
            new SpenRemote.ConnectionResultCallback() {
                @Override
                public void onSuccess(SpenUnitManager spenUnitManager) {
                    Log.i("TAGG", "onConnected");
                    mSpenUnitManager = spenUnitManager;
                    // unit 0 is the S-Pen button
                    SpenUnit buttonUnit = mSpenUnitManager.getUnit(0);
                    // A failed registration is only logged, and Connect keeps its current text and
                    // colour.
                    try {
                        mSpenUnitManager.registerSpenEventListener(mButtonEventListener, buttonUnit);
                    } catch (Exception e) {
                        Log.i("TAGG", "onSuccess: " + e.getMessage());
                    }
                }
                @Override
                public void onFailure(int error) {
                    Log.i("TAGG", "onFailure");
                    mMotionButton.setEnabled(true);

                }
            };
    /**
     * Receives events from the button unit. Any event with a positive timestamp counts as a
     * working button, and repeated events just write the same pass state again.
     */
    private final SpenEventListener mButtonEventListener = new SpenEventListener() {
        @Override
        public void onEvent(SpenEvent event) {
            ButtonEvent buttonEvent = new ButtonEvent(event);
            Log.i("TAGG", "onEvent: "+buttonEvent.getAction());
            // A timestamp of zero or less is ignored, so that event neither passes nor fails the
            // button test.
            if (buttonEvent.getTimeStamp() > 0) {
                SharedPreferencesProvider.getInstance().set_pref_button_spen(mActivity, true);
                mConnectButton.setBackground(getResources().getDrawable(R.drawable.btn_green));
                mConnectButton.setText("SUCCESS");
                // Must run after the text is set to SUCCESS, because enableBtnMotion checks for
                // that exact label.
                enableBtnMotion();

            }
        }
    };

    /**
     * Empty body, so the back key does nothing; finish() is called only from btnDone.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Bound through the generated view binding. Records a failed button test, hides the prompt,
     * marks Connect as FAILED and still enables the motion test. Once popupSpen has run, its own
     * listener replaces this binding on btActionNo.
     */
    @OnClick(R.id.btActionNo)
    public void btActionNo(){
        SharedPreferencesProvider.getInstance().set_pref_button_spen(mActivity, false);
        llMessage.setVisibility(View.GONE);
        tvTitleMessage.setVisibility(View.GONE);
        tvTitleMessage2.setVisibility(View.GONE);
        mConnectButton.setBackground(getResources().getDrawable(R.drawable.btn_red));
        mConnectButton.setText("FAILED");
        mMotionButton.setEnabled(true);
    }

    /**
     * Combines the two stored flags. Only when get_pref_status_layar_spen and get_pref_button_spen
     * are both true is the overall result true; the other three combinations store and post false.
     * For example, button true and screen false takes the third branch and posts false. The result
     * goes out as a CheckSoftwareActivity.CheckContinueListener with 11.
     */
    @OnClick(R.id.btnDone)
    public void btnDone(){
        if (!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && !SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
            Log.e("MASUK", "gagal");
            SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, false));
        }else if (SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && !SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
            Log.e("MASUK", "gagal");
            SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, false));
        }else if (!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
            Log.e("MASUK", "gagal");
            SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, false);
            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, false));
        }else if (SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity) && SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
            Log.e("MASUK", "berhasil");
            SharedPreferencesProvider.getInstance().set_pref_spen_all_check(mActivity, true);
            EventBus.getDefault().post(new CheckSoftwareActivity.CheckContinueListener(11, true));
        }
        // The four branches cover every combination of the two flags, so a result is stored and
        // posted before the screen closes.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_spen);
        // Views must be bound before textTutorial and the setup calls below touch them.
        ButterKnife.bind(this);
        // Fetched before checkSdkInfo and spenRemote, which both use it.
        mSpenRemote = SpenRemote.getInstance();

        textTutorial();
        checkSdkInfo();
        spenRemote();
        connectButton();
        motionButton();
        // Has an effect only if the connect button already reads SUCCESS at this point.
        enableBtnMotion();
    }

    /**
     * Fills the tutorial view with the fixed step-by-step instructions for the test.
     */
    private void textTutorial(){
        String tutor = "Cara Melakukan Test S-Pen :\n\n1. Tekan \"Connect\" terlebih dahulu dengan jari.\n" +
                "\n2. Keluarkan S-Pen dari tempatnya.\n" +
                "\n3. Segera tekan tombol yang ada di bagian samping body S-Pen.\n" +
                "\n4. Jika S-Pen sudah terkoneksi, tombol \"Connect\" akan berubah menjadi \"Success\" secara otomatis.\n" +
                "\n5. Tekan \"Start Motion\" dan tekan \"Mulai\" dengan jari.\n" +
                "\n6. Gerakkan dan arahkan S-Pen mengikuti pattern di layar smartphone tanpa menyentuh layar (hovering).\n" +
                "\n7. Setelah sukses / berhasil, pilih \"Lanjut\".\n" +
                "\n8. Jika test gagal, silahkan tekan tombol \"Ulangi\" untuk kembali melakukan Test S-Pen.";
        tv_tutorial.setText(tutor);
    }

    /**
     * Sets the Connect and motion buttons from the stored flags. When the screen test is marked
     * done, Connect shows SUCCESS or FAILED according to the button flag, and the motion button is
     * enabled in either case. Otherwise the motion and done buttons are disabled and done reads
     * PROSES...
     */
    private void confButton1(){
        if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen_done(mActivity)){
            if(SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                mConnectButton.setBackground(getResources().getDrawable(R.drawable.btn_green));
                mConnectButton.setText("SUCCESS");
                mMotionButton.setEnabled(true);
            }else if(!SharedPreferencesProvider.getInstance().get_pref_button_spen(mActivity)){
                mConnectButton.setBackground(getResources().getDrawable(R.drawable.btn_red));
                mConnectButton.setText("FAILED");
                mMotionButton.setEnabled(true);
            }
        }else {
            // On a fresh screen the motion test stays disabled until a button event, the No button
            // or a connection failure enables it.
            mMotionButton.setEnabled(false);
            btnDone.setEnabled(false);
            btnDone.setText("PROSES...");
        }
    }

    /**
     * Once the screen test is marked done, colours the motion button green or red from the stored
     * screen flag and in both cases enables done with LANJUT; until then done stays disabled. It
     * runs after confButton1, so its done-button state is the one that remains.
     */
    private void confButton2(){
        if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen_done(mActivity)){
            if(SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity)){
                mMotionButton.setBackground(getResources().getDrawable(R.drawable.btn_green));
                btnDone.setBackground(getResources().getDrawable(R.drawable.btn_blue));
                btnDone.setEnabled(true);
                btnDone.setText("LANJUT");
            }else if(!SharedPreferencesProvider.getInstance().get_pref_status_layar_spen(mActivity)){
                mMotionButton.setBackground(getResources().getDrawable(R.drawable.btn_red));
                btnDone.setBackground(getResources().getDrawable(R.drawable.btn_blue));
                btnDone.setEnabled(true);
                btnDone.setText("LANJUT");
            }
        }else {
            btnDone.setEnabled(false);
            btnDone.setText("PROSES...");
        }
    }


    /**
     * Posts the check to the UI thread, so it can be called from the SDK listener. It keys off the
     * connect button's label, so changing the SUCCESS text elsewhere would stop the motion button
     * from being enabled here.
     */
    private void enableBtnMotion(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mConnectButton.getText().toString().equals("SUCCESS")){
                    llMessage.setVisibility(View.GONE);
                    tvTitleMessage.setVisibility(View.GONE);
                    tvTitleMessage2.setVisibility(View.GONE);
                    mMotionButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Installs a listener with an empty body, so connection state changes are not acted on.
     */
    private void spenRemote(){
        mSpenRemote.setConnectionStateChangeListener(new SpenRemote.ConnectionStateChangeListener() {
            @Override
            public void onChange(int i) {

            }
        });
    }

    /**
     * Each tap shows the prompt first and then connects. If a session is already open, the connect
     * step is skipped but the prompt still appears again.
     */
    private void connectButton(){
        mConnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupSpen();
                connectToSpenRemote();
            }
        });
    }

    /**
     * Opens the motion test screen; onResume reads its outcome back through the stored flags.
     */
    private void motionButton(){
        mMotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, ScreenSpenActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Only logs SDK version and feature support; a missing feature does not stop the test.
     */
    private void checkSdkInfo() {
        Log.i("TAGG", "VersionCode=" + mSpenRemote.getVersionCode());
        Log.i("TAGG", "versionName=" + mSpenRemote.getVersionName());
        // feature 0 is the button, feature 1 is air motion
        Log.i("TAGG", "Support Button = " + mSpenRemote.isFeatureEnabled(0));
        Log.i("TAGG", "Support Air motion = " + mSpenRemote.isFeatureEnabled(1));
    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return to this screen, so the button states follow the
        // stored flags.
        super.onResume();
        confButton1();
        confButton2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects only when connected, so leaving without pressing Connect makes no disconnect
        // call.
        if (mSpenRemote.isConnected()) {
            disconnectSpenRemote();
        }
    }

    private void connectToSpenRemote() {
        // The guard avoids a second connect while a session is open, so mConnectionResultCallback
        // is not triggered again.
        if (!mSpenRemote.isConnected()) {
            mSpenRemote.connect(CheckSpen.this, mConnectionResultCallback);
        }
    }
    private void disconnectSpenRemote() {
        if (mSpenRemote != null) {
            mSpenRemote.disconnect(CheckSpen.this);
        }
    }
    /**
     * Shows the press-the-button prompt and replaces btActionNo's click handler each time it runs.
     */
    private void popupSpen(){
        llMessage.setVisibility(View.VISIBLE);
        tvTitleMessage.setVisibility(View.VISIBLE);
        tvTitleMessage2.setVisibility(View.VISIBLE);
        tvTitleMessage.setText("Tekan tombol pada S-Pen");
        tvTitleMessage2.setText("Pastikan tombol masih berfungsi" + "\n" + "dengan baik");
        // This handler does what btActionNo() does and also disconnects from the S-Pen service, so
        // pressing No after Connect ends the session.
        btActionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llMessage.setVisibility(View.GONE);
                tvTitleMessage.setVisibility(View.GONE);
                tvTitleMessage2.setVisibility(View.GONE);
                mConnectButton.setBackground(getResources().getDrawable(R.drawable.btn_red));
                mConnectButton.setText("FAILED");
                mMotionButton.setEnabled(true);
                SharedPreferencesProvider.getInstance().set_pref_button_spen(mActivity, false);
                disconnectSpenRemote();
            }
        });
    }
}
