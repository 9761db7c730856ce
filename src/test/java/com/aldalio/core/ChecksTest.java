/*
 * Runs each device check of the core module under Robolectric. A test first prepares what the
 * check reads, such as a sticky battery broadcast, an installed package, a biometric shadow, an
 * attached S Pen or a fold state. It then calls SdkTest's start, whose two flags ask for fold and
 * S Pen support, followed by pairs of check name and icon. Tapping the action runs the checks, and
 * the test answers each prompt with key events, broadcasts, taps or a sub-screen's result handed
 * back. Finally it waits until the row passes or fails and compares next(), the result list and
 * the values saved in preferences.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.ui.tools.CameraCheck;
import com.aldalio.core.ui.tools.SpenCheckActivity;
import com.aldalio.core.ui.tools.SpenMotionActivity;
import com.aldalio.core.ui.tools.TouchTestActivity;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.samsung.android.sdk.penremote.ButtonEvent;
import com.samsung.android.sdk.penremote.SpenRemote;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** One run per check, each started through AppInit with a one-check order, as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ChecksTest extends SdkTest {

    @Test
    public void storage() {
        start(false, false, C.getHDD(), I.getTIO_HDD_RES());
        action().performClick();
        assertTrue(idleUntil(() -> passed(testing.getHdd())));
        assertTrue(next());
        assertEquals(only(C.getHDD(), true), init.getListResult());
        assertTrue(pref().getStorageStatus());
        // The storage check also measures a write speed and saves it as text ending in MB/sec.
        assertTrue(pref().getStorageWriteSpeed().endsWith("MB/sec"));
    }

    /**
     * Builds a battery-changed intent as the system sends it. EXTRA_TEMPERATURE is in tenths of a
     * degree, so 312 becomes the 31.2 degree celsius asserted below.
     */
    static Intent battery(int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    @Test
    public void battery() {
        // The broadcast is sent sticky, so the check still receives this intent at once when it
        // registers its receiver later.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        start(false, false, C.getBAT(), I.getTIO_BAT_RES());
        action().performClick();
        assertTrue(idleUntil(() -> passed(testing.getBat())));
        assertTrue(next());
        assertEquals(only(C.getBAT(), true), init.getListResult());
        assertTrue(pref().getBatteryStatus());
        assertEquals("Normal", pref().getBatteryHealth());
        assertEquals("31.2 degree celsius", pref().getBatteryTemp());
        assertEquals("Li-ion", pref().getBatteryTech());
    }

    @Test
    public void rootFindsARootManager() {
        PackageInfo su = new PackageInfo();
        su.packageName = "eu.chainfire.supersu";
        // A package installed under this name makes the root check fail: next() turns false and
        // the result row records false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(su);
        start(false, false, C.getROOT(), I.getTIO_ROOT_RES());
        action().performClick();
        assertTrue(idleUntil(() -> failed(testing.getRootCheck())));
        assertFalse(next());
        assertEquals(only(C.getROOT(), false), init.getListResult());
        assertFalse(pref().getHasRoot());
    }

    @Test
    public void biometric() {
        // The check needs fingerprint hardware and a BiometricManager that can authenticate with a
        // strong biometric; without the feature the row is hidden, as the chained test shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        android.hardware.biometrics.BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(manager);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        start(false, false, C.getBIOMETRIC(), I.getTIO_BIOMETRIC_RES());
        action().performClick();
        // Once the check opens a BiometricPrompt, the shadow ends that session as a successful
        // authentication, which is saved as BIOMETRIC_SUCCESS.
        assertTrue(idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(idleUntil(() -> passed(testing.getBiometric())));
        assertTrue(next());
        assertEquals(only(C.getBIOMETRIC(), true), init.getListResult());
        assertTrue(pref().getBiometric());
        assertEquals(Constants.BIOMETRIC_SUCCESS, pref().getBiometricStatus());
    }

    /**
     * Sends a full press, down then up, then idles the main looper so that whatever the check
     * posted in response runs before the next assert.
     */
    void key(int keyCode) {
        testing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        testing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backButton() {
        start(false, false, C.getBACK(), I.getTIO_BACK_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        // Pressing back while the prompt is shown passes the back check.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(idleUntil(() -> passed(testing.getBack())));
        assertTrue(next());
        assertEquals(only(C.getBACK(), true), init.getListResult());
        assertTrue(pref().getBackButton());
    }

    /** What Android does when a key changes the volume: the volume setting changes. */
    void volumeSettingChanges() {
        // Notifies observers of the speaker volume setting, then idles so the check's reaction
        // runs before the next key.
        testing.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void volumeButtons() {
        start(false, false, C.getVOL(), I.getTIO_VOL_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        key(KeyEvent.KEYCODE_VOLUME_UP);
        volumeSettingChanges();
        // Volume up comes first; after it, the prompt's title asks for volume down.
        assertEquals(name(C.getPRESS_VOLUME_DOWN()), ((android.widget.TextView) testing.findViewById(com.aldalio.resources.R.id.tvTitleMessage)).getText().toString());
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        volumeSettingChanges();
        assertTrue(idleUntil(() -> passed(testing.getVol())));
        assertTrue(next());
        assertEquals(only(C.getVOL(), true), init.getListResult());
        assertTrue(pref().getVolumeButton());
    }

    @Test
    public void powerButton() {
        start(false, false, C.getPOWER(), I.getTIO_POWER_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        // A screen-off broadcast is what the power check waits for while its prompt is shown.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(idleUntil(() -> passed(testing.getPower())));
        assertTrue(next());
        assertEquals(only(C.getPOWER(), true), init.getListResult());
        assertTrue(pref().getPowerButton());
    }

    @Test
    public void camera() {
        // openCamera reaches the camera screen. The clock moves a second between the two taps on
        // its action button, and the second tap finishes the screen, whose result handBack passes
        // to the checking screen.
        CameraCheck check = openCamera();
        check.findViewById(R.id.btAction).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        check.findViewById(R.id.btAction).performClick();
        assertTrue(check.isFinishing());
        handBack(check);
        assertTrue(idleUntil(() -> passed(testing.getCamera())));
        assertTrue(next());
        assertEquals(only(C.getCAMERA(), true), init.getListResult());
        assertTrue(pref().getCamera());
    }

    /** Touches every tile of the grid, as a finger sweeping the screen. */
    static void sweep(TouchTestActivity touch) {
        // The grid is made of rows of tiles. Each tile gets one ACTION_MOVE at its centre in
        // screen coordinates, dispatched through the activity with no ACTION_DOWN before it, and
        // the event is recycled afterwards.
        ViewGroup rows = touch.findViewById(R.id.layout_cok);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int t = 0; t < row.getChildCount(); t++) {
                View tile = row.getChildAt(t);
                int[] at = new int[2];
                tile.getLocationOnScreen(at);
                MotionEvent move = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        at[0] + tile.getWidth() / 2f, at[1] + tile.getHeight() / 2f, 0);
                touch.dispatchTouchEvent(move);
                move.recycle();
            }
        }
        // A single idle after the whole sweep runs whatever the tiles' handlers posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touchScreen() {
        start(false, false, C.getTOUCH(), I.getTIO_TOUCH_RES());
        action().performClick();
        TouchTestActivity touch = subActivity(TouchTestActivity.class);
        // Tapping positive first and then sweeping every tile leaves the touch screen finishing.
        touch.findViewById(R.id.btn_positive).performClick();
        sweep(touch);
        assertTrue(touch.isFinishing());
        handBack(touch);
        assertTrue(idleUntil(() -> passed(testing.getTouch())));
        assertTrue(next());
        assertEquals(only(C.getTOUCH(), true), init.getListResult());
        assertTrue(pref().getTouchScreen());
    }

    static void hover(SpenMotionActivity motion) {
        // Each of the fifteen images gets one stylus HOVER_ENTER at (1, 1) in its own coordinates,
        // dispatched to the view itself; after all fifteen the screen is finishing.
        int[] ids = {R.id.ivImage1, R.id.ivImage2, R.id.ivImage3, R.id.ivImage4, R.id.ivImage5, R.id.ivImage6, R.id.ivImage7,
                R.id.ivImage8, R.id.ivImage9, R.id.ivImage10, R.id.ivImage11, R.id.ivImage12, R.id.ivImage13, R.id.ivImage14, R.id.ivImage15};
        for (int id : ids) {
            MotionEvent enter = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_HOVER_ENTER, 1, 1, 0);
            enter.setSource(InputDevice.SOURCE_STYLUS);
            motion.findViewById(id).dispatchGenericMotionEvent(enter);
            enter.recycle();
        }
    }

    @Test
    public void sPen() {
        // Marks a pen as attached, and the run is started with the S Pen flag set.
        SpenRemote.setPenAttached(true);
        start(false, true, C.getSPEN(), I.getTIO_SPEN_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        SpenCheckActivity check = subActivity(SpenCheckActivity.class);
        check.findViewById(R.id.mConnectButton).performClick();
        // The connect tap comes first; the button event must then be accepted, which the true
        // return shows.
        assertTrue(SpenRemote.sendButtonEvent(ButtonEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.mMotionButton).performClick();
        // The motion screen is started for result, so the test builds it from that intent. Once
        // hovering finishes it, its result code and intent are handed back to the S Pen screen.
        android.content.Intent started = shadowOf(check).getNextStartedActivityForResult().intent;
        SpenMotionActivity motion = Robolectric.buildActivity(SpenMotionActivity.class, started).setup().get();
        motion.findViewById(R.id.btn_positive).performClick();
        hover(motion);
        assertTrue(motion.isFinishing());
        shadowOf(check).receiveResult(started, shadowOf(motion).getResultCode(), shadowOf(motion).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.btn_positive).performClick();
        assertTrue(check.isFinishing());
        handBack(check);
        assertTrue(idleUntil(() -> passed(testing.getSpen())));
        assertTrue(next());
        assertEquals(only(C.getSPEN(), true), init.getListResult());
        // The button result, the screen result and the overall S Pen result are each saved.
        assertTrue(pref().getSpenAllCheck());
        assertTrue(pref().getSpenButton());
        assertTrue(pref().getSpenScreen());
    }

    @Test
    public void charging() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        start(false, false, C.getCHARGING(), I.getTIO_CHARGING_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        // The battery is discharging at the start, so the prompt asks to connect a charger; a
        // power-connected broadcast then passes the check.
        assertEquals(name(C.getCONNECT_TO_CHARGER_TITLE()), ((android.widget.TextView) testing.findViewById(com.aldalio.resources.R.id.tvTitleMessage)).getText().toString());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(idleUntil(() -> passed(testing.getCharging())));
        assertTrue(next());
        assertEquals(only(C.getCHARGING(), true), init.getListResult());
        assertTrue(pref().getCharging());
    }

    @Test
    public void foldFirstAndSecondScreen() {
        fold(false);
        start(true, false, C.getFIRST_LCD(), I.getTIO_TOUCH_RES(), C.getSEC_LCD(), I.getTIO_FOLD_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        TouchTestActivity first = subActivity(TouchTestActivity.class);
        first.findViewById(R.id.btn_positive).performClick();
        sweep(first);
        handBack(first);
        // After the first screen passes, a dialog shows again for the second screen.
        assertTrue(idleUntil(() -> passed(testing.getPriLcd()) && dialogShown()));
        // the phone is unfolded: the inner screen is wider
        fold(true);
        // With the fold state set and the width raised to 600dp, the preferences report the second
        // screen as active.
        RuntimeEnvironment.setQualifiers("+w600dp");
        assertTrue(pref().isSecLcdActive());
        // Two positive taps lead to the second touch grid.
        positive().performClick();
        positive().performClick();
        TouchTestActivity second = subActivity(TouchTestActivity.class);
        second.findViewById(R.id.btn_positive).performClick();
        sweep(second);
        handBack(second);
        assertTrue(idleUntil(() -> passed(testing.getSecLcd())));
        assertTrue(next());
        // Both screens pass, in order, and each is saved separately.
        assertEquals(java.util.Arrays.asList(new CheckResult(name(C.getFIRST_LCD()), true), new CheckResult(name(C.getSEC_LCD()), true)),
                init.getListResult());
        assertTrue(pref().getTouchScreen());
        assertTrue(pref().getSecondTouchScreen());
    }

    @Test
    public void aRunChainsTheChecksInTheAppsOrder() {
        // The battery is discharging and a root package is installed, so the checks before back
        // need no input and the root check fails.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        PackageInfo su = new PackageInfo();
        su.packageName = "eu.chainfire.supersu";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(su);
        // no fingerprint hardware: the biometric row is hidden and passed over
        start(false, false, C.getCPU(), I.getTIO_CPU_RES(), C.getHDD(), I.getTIO_HDD_RES(), C.getBAT(), I.getTIO_BAT_RES(),
                C.getROOT(), I.getTIO_ROOT_RES(), C.getBIOMETRIC(), I.getTIO_BIOMETRIC_RES(), C.getBACK(), I.getTIO_BACK_RES(),
                C.getVOL(), I.getTIO_VOL_RES(), C.getPOWER(), I.getTIO_POWER_RES());
        assertEquals(View.GONE, testing.getBiometric().getVisibility());
        action().performClick();
        // Each prompt is awaited by its title, so the keys and broadcasts reach the check meant
        // for them in the given order: back, then volume, then power.
        assertTrue(idleUntil(() -> dialogShown() && title().equals(name(C.getPRESS_BACK_BUTTON()))));
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(idleUntil(() -> dialogShown() && title().equals(name(C.getPRESS_VOLUME_UP()))));
        key(KeyEvent.KEYCODE_VOLUME_UP);
        volumeSettingChanges();
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        volumeSettingChanges();
        assertTrue(idleUntil(() -> dialogShown() && title().equals(name(C.getPRESS_ON_OFF_BUTTON()))));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // One failed check, root, makes next() false even though the run went on to the end.
        assertFalse(next());
        // There are seven results for eight ordered checks: the biometric one is absent, and the
        // rest keep the order they were given in.
        assertEquals(java.util.Arrays.asList(new CheckResult(name(C.getCPU()), true), new CheckResult(name(C.getHDD()), true),
                new CheckResult(name(C.getBAT()), true), new CheckResult(name(C.getROOT()), false), new CheckResult(name(C.getBACK()), true),
                new CheckResult(name(C.getVOL()), true), new CheckResult(name(C.getPOWER()), true)), init.getListResult());
    }
}
