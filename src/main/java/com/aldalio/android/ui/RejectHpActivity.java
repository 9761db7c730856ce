/*
 * Shows a fixed rejection result: it hides tvHarga, shows tvHubCust, sets the price text to
 * "Reject" and turns the action button into a close button that clears the stored session and
 * finishes the activity.
 */
package com.aldalio.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

public class RejectHpActivity extends ActivityFramework {

    @BindView(R.id.tvHarga)
    TextView tvHarga;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvHubCust)
    TextView tvHubCust;
    @BindView(R.id.btAction)
    Button btAction;

    @Override
    public void onBackPressed() {
        // Back is disabled on this screen; the user must tap the close button.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reject_hp);
        // Binding comes after setContentView so the view lookups find the inflated layout.
        ButterKnife.bind(this);

        displayReject();
    }

    public void displayReject(){
        tvHarga.setVisibility(View.GONE);
        tvHubCust.setVisibility(View.VISIBLE);
        tvPrice.setText("Reject");
        btAction.setText("TUTUP");
        btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing comes before finish, so tapping the button drops the stored session
                // along with the screen.
                SharedPreferencesProvider.getInstance().
                        clearSession(RejectHpActivity.this.mActivity);
                finish();
            }
        });
    }
}
