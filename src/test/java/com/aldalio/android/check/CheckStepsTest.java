/*
 * Drives the step-by-step check: MULAI TES starts it, and the CPU, storage, battery and root rows
 * fill in by themselves. The biometric, back, volume, on/off, camera and touch-screen steps each
 * wait for input, which the test fakes with key events, broadcasts, the biometric shadow, or the
 * camera and touch screens it opens. Rows are ivProses images showing ic_ok or ic_failed; a failed
 * row shows its btn_ulangi retry button, which reruns that step alone. Only the fingerprint screen
 * has the biometric row, so every later step sits one row further down there.
 */
package com.aldalio.android.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.aldalio.android.R;
import com.aldalio.android.ui.CameraActivity;
import com.aldalio.android.ui.ScreenCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The step-by-step check (MULAI TES) of the check screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckStepsTest extends CheckTest {

    /**
     * Eleven rows in screen order; back's row is ROWS[4 + b], volume's ROWS[5 + b], and so on,
     * with b = 1 on the fingerprint screen. Example: back's row is ivProses6 with fingerprint
     * hardware and ivProses5 without.
     */
    private static final int[] ROWS = {R.id.ivProses1, R.id.ivProses2, R.id.ivProses3, R.id.ivProses4, R.id.ivProses5,
            R.id.ivProses6, R.id.ivProses7, R.id.ivProses8, R.id.ivProses9, R.id.ivProses10, R.id.ivProses11};

    /** The back camera's shutter, then the front camera's. */
    private static void takePhotos(Activity check) {
        // The second open succeeds only if the first shutter led the check to start another
        // CameraActivity; each open takes the started intents off the list up to the one it uses.
        click(open(check, CameraActivity.class), R.id.btAction);
        click(open(check, CameraActivity.class), R.id.btAction);
    }

    @Test
    public void everyStepPassesToTheSummaryOnBothScreens() throws Exception {
        phoneWithWorkingParts();
        for (boolean fingerprint : new boolean[]{true, false}) {
            Activity check = openCheck(fingerprint);
            // row of each step: the screen without fingerprint hardware has no biometric row
            int b = fingerprint ? 1 : 0;
            // btAction first starts the steps; at the end the same button reads SELANJUTNYA and
            // opens the summary.
            click(check, R.id.btAction);
            // CPU, storage, battery, root
            assertTrue(idleUntil(() -> passed(check, ROWS[0]) && passed(check, ROWS[1]) && passed(check, ROWS[2]) && passed(check, ROWS[3])));
            if (fingerprint) {
                assertTrue(idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
                // Only the fingerprint screen raises a BiometricPrompt; authenticating it fills
                // ROWS[4] before the back prompt appears.
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                assertTrue(idleUntil(() -> passed(check, ROWS[4])));
            }
            // back, volume, power
            assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol Kembali")));
            press(check, KeyEvent.KEYCODE_BACK);
            assertTrue(passed(check, ROWS[4 + b]));
            assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol Volume Up")));
            // The volume row needs both keys: after Up the prompt switches to Volume Down, and the
            // row passes only after Down.
            press(check, KeyEvent.KEYCODE_VOLUME_UP);
            assertTrue(shows(check, R.id.tvTitleMessage, "Tekan Tombol Volume Down"));
            press(check, KeyEvent.KEYCODE_VOLUME_DOWN);
            assertTrue(passed(check, ROWS[5 + b]));
            assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol ON/OFF")));
            // The on/off step is met by the screen-off broadcast rather than by a key event.
            check.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            assertTrue(idleUntil(() -> passed(check, ROWS[6 + b])));
            // camera
            assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Kamera")));
            // On the camera prompt btnLewati goes on to the camera screens, unlike btn_skip, which
            // fails the row.
            click(check, R.id.btnLewati);
            takePhotos(check);
            assertTrue(idleUntil(() -> passed(check, ROWS[7 + b])));
            // touch screen
            Activity screen = open(check, ScreenCheckActivity.class);
            click(screen, R.id.btnLewati);
            // Touching every tile makes ScreenCheckActivity finish itself, after which the check's
            // row passes.
            swipeAllTiles(screen);
            assertTrue(screen.isFinishing());
            assertTrue(idleUntil(() -> passed(check, ROWS[8 + b])));
            // SIM card and signal, then SELANJUTNYA
            assertTrue(idleUntil(() -> passed(check, ROWS[9 + b])));
            assertTrue(idleUntil(() -> shows(check, R.id.btAction, "SELANJUTNYA") && check.findViewById(R.id.btAction).isEnabled()));
            click(check, R.id.btAction);
            assertTrue(shown(check, R.id.llSummary));
        }
    }

    @Test
    public void skippedStepsFailAndRetriesRedoThem() throws Exception {
        phoneWithWorkingParts();
        Activity check = openCheck(true);
        click(check, R.id.btAction);
        // each prompt's skip fails its row and the next step follows
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tes Biometric")));
        // Skipping biometric fails its row at once and reveals its retry button; the next prompt
        // then follows without input.
        click(check, R.id.btnLewati);
        assertTrue(failed(check, R.id.ivProses5) && shown(check, R.id.btn_ulangi5));
        // Skipping at Volume Up fails the whole volume row, so the Volume Down prompt never comes
        // up.
        for (String prompt : new String[]{"Tekan Tombol Kembali", "Tekan Tombol Volume Up", "Tekan Tombol ON/OFF"}) {
            assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, prompt)));
            click(check, R.id.btnLewati);
        }
        assertTrue(failed(check, R.id.ivProses6) && failed(check, R.id.ivProses7) && failed(check, R.id.ivProses8));
        assertTrue(shown(check, R.id.btn_ulangi6) && shown(check, R.id.btn_ulangi7) && shown(check, R.id.btn_ulangi8));
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Kamera")));
        // btn_skip fails the camera row directly, with no camera screen involved.
        click(check, R.id.btn_skip);
        assertTrue(failed(check, R.id.ivProses9) && shown(check, R.id.btn_ulangi9));
        // leaving the touch screen test fails it
        Activity screen = open(check, ScreenCheckActivity.class);
        // Backing out of the touch-screen activity fails ivProses10 rather than leaving the row
        // unmarked.
        screen.onBackPressed();
        assertTrue(idleUntil(() -> failed(check, R.id.ivProses10) && shown(check, R.id.btn_ulangi10)));
        assertTrue(idleUntil(() -> shows(check, R.id.btAction, "SELANJUTNYA")));

        // retries run their step alone
        click(check, R.id.btn_ulangi6);
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol Kembali")));
        press(check, KeyEvent.KEYCODE_BACK);
        assertTrue(passed(check, R.id.ivProses6));
        click(check, R.id.btn_ulangi7);
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol Volume Up")));
        press(check, KeyEvent.KEYCODE_VOLUME_UP);
        press(check, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(passed(check, R.id.ivProses7));
        click(check, R.id.btn_ulangi8);
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol ON/OFF")));
        check.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses8)));
        click(check, R.id.btn_ulangi9);
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Kamera")));
        click(check, R.id.btnLewati);
        takePhotos(check);
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses9)));
        click(check, R.id.btn_ulangi10);
        screen = open(check, ScreenCheckActivity.class);
        click(screen, R.id.btnLewati);
        swipeAllTiles(screen);
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses10)));
        // After the last retry no prompt is left, so the message box stays hidden.
        assertFalse(shown(check, R.id.llMessage));

        // the biometric row still failed: SELANJUTNYA gives the failure dialog
        click(check, R.id.btAction);
        // This is the same failure dialog as after a failed SDK check, and its positive button
        // still leads to the summary.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_positive));
        assertTrue(shown(check, R.id.llSummary));
    }

    @Test
    public void aScreenTurnedAtTheSimPromptStillTakesItsSkip() throws Exception {
        phoneWithWorkingParts();
        // With no SIM the steps stop at the SIM prompt, which has its own title and skip views
        // (tvTitleMessageSim, btnLewatiSim).
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        for (boolean fingerprint : new boolean[]{true, false}) {
            Activity check = openCheck(fingerprint);
            skipToTheTouchScreen(check);
            open(check, ScreenCheckActivity.class).onBackPressed();
            assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessageSim, "Masukkan Kartu SIM")));
            // recreate returns the new instance, so the rest of the loop uses turned; the SIM
            // prompt must come back after the state is restored.
            Activity turned = recreate(check);
            assertTrue(idleUntil(() -> shows(turned, R.id.tvTitleMessageSim, "Masukkan Kartu SIM")));
            // The skip on the recreated screen must still end the steps and enable SELANJUTNYA.
            click(turned, R.id.btnLewatiSim);
            assertTrue(idleUntil(() -> shows(turned, R.id.btAction, "SELANJUTNYA") && turned.findViewById(R.id.btAction).isEnabled()));
        }
    }

    /** The back key as Android delivers it: pressed, then released. */
    private static void back(Activity check) {
        press(check, KeyEvent.KEYCODE_BACK);
        // press idles 1100 ms and sends ACTION_DOWN; the ACTION_UP follows at once, as a real
        // release would.
        check.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backBeforeTheStepsAsksForASecondBackToLeave() throws Exception {
        for (boolean fingerprint : new boolean[]{true, false}) {
            Activity check = openCheck(fingerprint);
            // The first back before the steps start only warns with a toast; a second one finishes
            // the screen.
            back(check);
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(check.isFinishing());
            back(check);
            assertTrue(check.isFinishing());
        }
    }

    @Test
    public void batteryRetryAfterTheStepsRedoesOnlyTheBattery() throws Exception {
        phoneWithWorkingParts();
        // BATTERY_STATUS_UNKNOWN in the sticky battery broadcast makes the battery row fail while
        // the root row after it still passes.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
        Activity check = openCheck(false);
        skipToTheTouchScreen(check);
        open(check, ScreenCheckActivity.class).onBackPressed();
        assertTrue(idleUntil(() -> shows(check, R.id.btAction, "SELANJUTNYA")));
        assertTrue(failed(check, R.id.ivProses3) && passed(check, R.id.ivProses4));

        // Calling phoneWithWorkingParts again replaces the sticky broadcast with a discharging
        // battery, so the retry can pass.
        phoneWithWorkingParts();
        click(check, R.id.btn_ulangi3);
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses3)));
        // the root step and the back key's prompt do not run again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shown(check, R.id.llMessage));
        assertTrue(passed(check, R.id.ivProses4) && failed(check, R.id.ivProses5));
    }
}
