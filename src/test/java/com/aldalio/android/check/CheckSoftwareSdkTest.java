/*
 * Covers the check's path through the SDK's TestingActivity on both variants: openCheck(true)
 * gives CheckSoftwareActivity and openCheck(false) gives CheckSoftwareBActivity, and each loop
 * runs once per variant. sdkReturns hands the screen the result TestingActivity would send. The
 * tests follow where it leads: the summary and then a QrCode screen holding the stored record's
 * ids, the failure dialog's two choices, or an error that leaves the summary up.
 */
package com.aldalio.android.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.aldalio.android.R;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.CheckSoftwareActivity;
import com.aldalio.android.ui.CheckSoftwareBActivity;
import com.aldalio.android.ui.InfoMobileActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.aldalio.core.ui.TestingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The check through the SDK's TestingActivity, on both check screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckSoftwareSdkTest extends CheckTest {

    /** The SDK's screen returns as TestingActivity's NEXT does. */
    private static void sdkReturns(Activity check, boolean allTrue) {
        // startedIntent discards the started intents that come before TestingActivity's, so the
        // result is delivered against the intent the screen used to start it.
        Intent testing = startedIntent(check, TestingActivity.class);
        // The result code is always RESULT_OK; only the isAllTrue extra tells a pass from a fail.
        shadowOf(check).receiveResult(testing, Activity.RESULT_OK, new Intent().putExtra("isAllTrue", allTrue));
    }

    @Test
    public void passShowsSummaryAndSubmitGivesQrCode() throws Exception {
        for (boolean fingerprint : new boolean[]{true, false}) {
            Activity check = openCheck(fingerprint);
            assertEquals(fingerprint ? CheckSoftwareActivity.class : CheckSoftwareBActivity.class, check.getClass());
            sdkReturns(check, true);
            assertTrue(shown(check, R.id.llSummary));
            click(check, R.id.btnCloseSum);
            assertTrue(idleUntil(() -> started(check, QrCodeActivity.class)));
            // The ids saved in preferences must be those of the newest record file, which
            // lastRecord picks by the highest numeric file name.
            assertEquals(lastRecord().getProperty("kode_unik"), SharedPreferencesProvider.getInstance().get_pref_kode_unik(check));
            assertEquals(lastRecord().getProperty("id_cek"), SharedPreferencesProvider.getInstance().get_pref_id_cek(check));
            assertTrue(check.isFinishing());
        }
    }

    @Test
    public void failShowsFailureDialogToGoOnOrBack() throws Exception {
        for (boolean fingerprint : new boolean[]{true, false}) {
            Activity check = openCheck(fingerprint);
            sdkReturns(check, false);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // btn_positive goes on to the summary despite the failure; btn_negative, on a fresh
            // screen below, returns to InfoMobile and closes the check.
            click(dialog.findViewById(R.id.btn_positive));
            assertTrue(shown(check, R.id.llSummary));

            check = openCheck(fingerprint);
            sdkReturns(check, false);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
            assertTrue(started(check, InfoMobileActivity.class));
            assertTrue(check.isFinishing());
        }
    }

    @Test
    public void networkFailureOnSubmitShowsTheErrorAndTheSummaryAgain() throws Exception {
        for (boolean fingerprint : new boolean[]{true, false}) {
            Activity check = openCheck(fingerprint);
            sdkReturns(check, true);
            // offline is called after the SDK result and before the submit, so only the submit's
            // request fails.
            offline();
            click(check, R.id.btnCloseSum);
            // The summary showing again, with the screen not finishing, leaves the submit open to
            // another try.
            assertTrue(idleUntil(() -> shown(check, R.id.llSummary)));
            AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(error.isShowing());
            assertTrue(shadowOf(error).getMessage().toString(), shadowOf(error).getMessage().toString().contains("Failed to connect"));
            assertFalse(check.isFinishing());
            // back online for the next screen's price
            REST_Controller.setUp(RuntimeEnvironment.getApplication());
        }
    }
}
