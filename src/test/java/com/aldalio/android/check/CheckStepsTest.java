package com.aldalio.android.check;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.aldalio.android.R;
import com.aldalio.android.ui.CameraActivity;
import com.aldalio.android.ui.ScreenCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** The step-by-step check (MULAI TES) of the check screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckStepsTest extends CheckTest {

    @Test
    public void everyStepPassesToTheSummary() throws Exception {
        phoneWithWorkingParts();
        Activity check = openCheck(true);
        click(check, R.id.btAction);
        // CPU, storage, battery, root
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses1) && passed(check, R.id.ivProses2)
                && passed(check, R.id.ivProses3) && passed(check, R.id.ivProses4)));
        // biometric
        assertTrue(idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses5)));
        // back, volume, power
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol Kembali")));
        press(check, KeyEvent.KEYCODE_BACK);
        assertTrue(passed(check, R.id.ivProses6));
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol Volume Up")));
        press(check, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(shows(check, R.id.tvTitleMessage, "Tekan Tombol Volume Down"));
        press(check, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(passed(check, R.id.ivProses7));
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Tekan Tombol ON/OFF")));
        check.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses8)));
        // camera: back, then front
        assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Kamera")));
        click(check, R.id.btnLewati);
        click(open(check, CameraActivity.class), R.id.btAction);
        click(open(check, CameraActivity.class), R.id.btAction);
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses9)));
        // touch screen
        Activity screen = open(check, ScreenCheckActivity.class);
        click(screen, R.id.btnLewati);
        swipeAllTiles(screen);
        assertTrue(screen.isFinishing());
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses10)));
        // SIM card and signal, then SELANJUTNYA
        assertTrue(idleUntil(() -> passed(check, R.id.ivProses11)));
        assertTrue(idleUntil(() -> shows(check, R.id.btAction, "SELANJUTNYA") && check.findViewById(R.id.btAction).isEnabled()));
        click(check, R.id.btAction);
        assertTrue(shown(check, R.id.llSummary));
    }
}
