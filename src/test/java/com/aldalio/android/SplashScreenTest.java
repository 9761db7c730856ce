/*
 * Launches the app's launcher screen through startLauncher and checks what it does: the version
 * label, the update gate driven by the version_app_android setting, the screen a stored id_cek
 * resumes at, a single dialog on a failed connection, and the terms text. Each case sets up its
 * input before launching, by editing files under backendData (settings.properties,
 * records/77.properties) or system state. It then waits with idleUntil for a started activity or
 * the latest dialog. restoreSettings rewrites the version setting after every test so one test's
 * gate does not carry over to the next.
 */
package com.aldalio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.InfoMobileActivity;
import com.aldalio.android.ui.KodeTradeInFinalActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.aldalio.android.ui.RejectHpActivity;
import com.aldalio.android.ui.TermConditionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends AppTest {

    @After
    public void restoreSettings() throws Exception {
        // This runs after every test, failed ones included, so versionGate's 9.9.9 does not stay
        // in settings.properties for later launches.
        setting("version_app_android", "0.0.0");
    }

    @Test
    public void launcherShowsTheVersion() throws Exception {
        Activity splash = startLauncher();
        // The expected label is built from the installed package's versionName, so the test
        // follows whatever version the build declares.
        String versionName = splash.getPackageManager().getPackageInfo(splash.getPackageName(), PackageManager.GET_META_DATA).versionName;
        assertEquals("Version " + versionName, ((TextView) splash.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void versionGate() throws Exception {
        Activity splash = startLauncher();
        // With the setting as the file holds it, the launcher must start another screen and show
        // no dialog; a launcher that never moves on makes idleUntil return false and the assertion
        // fail.
        assertTrue(idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // After the setting is raised to 9.9.9, a fresh launch must show the update message and
        // start nothing.
        setting("version_app_android", "9.9.9");
        Activity outdated = startLauncher();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Silahkan update aplikasi ke versi terbaru", message(ShadowDialog.getLatestDialog()));
        assertEquals(null, shadowOf(outdated).getNextStartedActivity());
    }

    @Test
    public void storedCheckResumesAtItsStep() throws Exception {
        // Each call rewrites record 77 and launches again. Step 0 resumes at InfoMobile, steps 1
        // and 5 at QrCode, step 5 with grade Reject at RejectHp, and step 6 at KodeTradeInFinal.
        assertEquals(InfoMobileActivity.class.getName(), resume("0", ""));
        assertEquals(QrCodeActivity.class.getName(), resume("1", ""));
        assertEquals(QrCodeActivity.class.getName(), resume("5", "A"));
        assertEquals(RejectHpActivity.class.getName(), resume("5", "Reject"));
        assertEquals(KodeTradeInFinalActivity.class.getName(), resume("6", "B"));
    }

    @Test
    public void networkFailureShowsOneDialog() throws Exception {
        // The previous value is kept so the finally block can put it back for the tests that
        // follow.
        String backend = System.getProperty("aldalio.backend");
        System.setProperty("aldalio.backend", "http://127.0.0.1:1/");
        try {
            // setUp runs only after the property names the local address on port 1, so the
            // launch's request is aimed there.
            REST_Controller.setUp(RuntimeEnvironment.getApplication());
            Activity splash = startLauncher();
            assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
            // A second dialog gets up to 3000 to appear; the wait's result is ignored because the
            // next line asserts there is still exactly one.
            idleUntil(() -> ShadowDialog.getShownDialogs().size() > 1, 3000);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertEquals("Please check your internet connection", message(ShadowDialog.getLatestDialog()));
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
        } finally {
            System.setProperty("aldalio.backend", backend);
        }
    }

    @Test
    public void termsShowTheBackendText() throws Exception {
        Activity terms = Robolectric.buildActivity(TermConditionActivity.class).setup().get();
        TextView desc = terms.findViewById(R.id.tvDesc);
        assertTrue(idleUntil(() -> desc.getText().length() > 0));
        String html = new String(Files.readAllBytes(backendData.resolve("terms.html")), "UTF-8");
        // The TextView holds the terms as displayed text, not markup, so only its first line,
        // trimmed, is looked for inside the raw terms.html.
        assertTrue(html.contains(desc.getText().toString().split("\n")[0].trim()));
    }

    /** The screen Splash opens for a stored id_cek whose record stands at the given step. */
    private static String resume(String step, String grade) throws Exception {
        // createDirectories does nothing when records already exists, and 77.properties is
        // overwritten, so each call sees only its own step and grade.
        Path records = Files.createDirectories(backendData.resolve("records"));
        Files.write(records.resolve("77.properties"), ("id_cek=77\nstep=" + step + "\ngrade=" + grade + "\n").getBytes("UTF-8"));
        // The stored id_cek 77 matches the record written above, so the launch picks up that
        // check.
        SharedPreferencesProvider.getInstance().set_pref_id_cek(RuntimeEnvironment.getApplication(), "77");
        Activity splash = startLauncher();
        // peek waits without taking the intent off Robolectric's list; the next line then takes it
        // to read the started class.
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static String message(Dialog dialog) {
        assertNotNull(dialog);
        // The message of an alert-style dialog sits in the platform's android.R.id.message view;
        // assertNotNull gives a clear failure when no dialog was shown.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void setting(String key, String value) throws Exception {
        Path file = backendData.resolve("settings.properties");
        // The (?m) flag makes ^ and $ match at every line, so only the key's own line is replaced:
        // version_app_android=0.0.0 becomes version_app_android=9.9.9 and the other settings stay.
        // A key that is absent from the file leaves it unchanged.
        String text = new String(Files.readAllBytes(file), "UTF-8").replaceAll("(?m)^" + key + "=.*$", key + "=" + value);
        Files.write(file, text.getBytes("UTF-8"));
    }
}
