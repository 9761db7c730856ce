/*
 * Shows the terms and conditions screen and fills it with text fetched from the server. onCreate
 * sets the layout, binds the views, sets a fixed title and then calls loadData. loadData shows a
 * progress dialog and sends an asynchronous Retrofit request. Its callback dismisses the dialog
 * and either renders the returned HTML into tvDesc or shows an error message in a dialog. The
 * mProgressDialog field is shared between loadData and the callback, which runs later.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldalio.android.R;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.response.ApiBasic;
import com.aldalio.android.retrofit.response.ApiTerms;
import com.aldalio.android.retrofit.rest.ErrorUtils;
import com.aldalio.android.retrofit.rest.REST_Controller;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermConditionActivity extends ActivityFramework {

    /**
     * Created in loadData and dismissed by the callback, so it must stay a field rather than a
     * local variable.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.tvTitleContent)
    TextView tvTitleContent;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        // Fills the @BindView fields and wires the @OnClick handler, so it must run after
        // setContentView and before tvTitleContent is used.
        ButterKnife.bind(this);
        tvTitleContent.setText("Terms & Conditions");
        loadData();
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
    }

    public void loadData() {
        // The returned dialog is stored before enqueue so that both callback paths dismiss the
        // same instance.
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they can touch views directly.
        REST_Controller.CLIENT.getTerm().enqueue(new Callback<ApiTerms>() {
            @Override
            public void onResponse(Call<ApiTerms> call, Response<ApiTerms> response) {
                // isSuccessful is true only for HTTP codes 200 to 299. Any other code, such as
                // 404, goes to ErrorUtils.parseError in the else branch.
                if (response.isSuccessful()) {
                    // An error_code of 0 is the only case that renders the terms; any other value
                    // shows the server's message instead.
                    if (response.body().getError_code() == 0) {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        // Html.fromHtml turns the HTML markup in data into styled text for the
                        // TextView.
                        tvDesc.setText(Html.fromHtml(response.body().getData()));
                    } else {
                        UtilsDialog.dismissLoading(mProgressDialog);
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic failobj = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", failobj.getMessage()).show();
                    UtilsDialog.dismissLoading(mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ApiTerms> call, Throwable t) {
                UtilsDialog.dismissLoading(mProgressDialog);
                // This path has no HTTP response, for example on a network error, so the error is
                // built from the throwable's text.
                ApiBasic failobj = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", failobj.getMessage()).show();
            }
        });
    }
}
