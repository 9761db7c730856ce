/*
 * Shows the start screen. On creation it clears the stored session and requests a Firebase Cloud
 * Messaging token, which is saved to shared preferences when it arrives. Tapping the start button
 * opens InfoMobileActivity and closes this screen.
 */
package com.aldalio.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

public class HomeActivity extends ActivityFramework {
    public String tmp;
    String final_text;
    @BindView(R.id.llMulaiTest)
    Button llMulaiTest;

    @OnClick(R.id.llMulaiTest)
    public void llMulaiTest(View v){
        preventMultiClick(v);
        Intent i = new Intent(mActivity, InfoMobileActivity.class);
        startActivity(i);
        // Passing 0 for both animations switches screens with no transition; finish() then removes
        // this screen from the back stack.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Clearing here resets the stored results of the previous run each time the start screen
        // is created.
        SharedPreferencesProvider.getInstance().clearSession(mActivity);
        generateIdFcm();
    }

    void generateIdFcm(){
        // Runs asynchronously and handles only success, so nothing is stored if the token request
        // fails.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        String msg = getString(R.string.msg_token_fmt, token);
                        Log.e("isi_message", "token received");
                        SharedPreferencesProvider.getInstance().set_pref_fcm_token(mActivity, token);
                    }
                });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }
}
