/*
 * Drives single checks through failing readings and asserts where each failure is recorded: the
 * row shows failed, next() returns false, the list result holds only that check as false, and the
 * matching pref field is cleared. Each scenario first sets the device state through a sticky
 * battery broadcast, the shadowed BiometricManager, pen attachment or fold posture. It then calls
 * start for one check, clicks its action and waits on idleUntil. Sub-screens are driven directly,
 * and their results go back through handBack before the row is read. Several scenarios share one
 * method, so later ones run with the shadows and broadcasts the earlier ones left.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.ui.tools.CameraCheck;
import com.aldalio.core.ui.tools.SpenCheckActivity;
import com.aldalio.core.ui.tools.TouchTestActivity;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.samsung.android.sdk.penremote.ButtonEvent;
import com.samsung.android.sdk.penremote.SpenRemote;
import com.aldalio.core.ui.tools.SpenMotionActivity;
import org.junit.After;
import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.util.Collections;
import java.util.List;

/** The failing readings each check tells apart from a pass, as the row, pref and NEXT's list record them. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest extends SdkTest {


    @Test
    public void batteryAndCharging() {
        // a battery in an unknown state is not normal
        RuntimeEnvironment.getApplication().sendStickyBroadcast(ChecksTest.battery(BatteryManager.BATTERY_STATUS_UNKNOWN));
        // The sticky broadcast goes out before start, so the unknown status is already in place
        // when the check reads the battery.
        start(false, false, C.getBAT(), I.getTIO_BAT_RES());
        action().performClick();
        // idleUntil returns whether the condition came true. Wrapping it in assertTrue makes a
        // timeout fail the test rather than pass silently.
        assertTrue(idleUntil(() -> failed(testing.getBat())));
        assertFalse(next());
        // The list result is compared whole, so it must hold this one failing entry and nothing
        // from another check.
        assertEquals(only(C.getBAT(), false), init.getListResult());
        assertFalse(init.getPref().getBatteryStatus());
        // The health field stores a text reading rather than a boolean, so one failure is visible
        // in both the status and the health pref.
        assertEquals("Tidak Normal", init.getPref().getBatteryHealth());

        // a phone already charging is asked to unplug, and unplugging passes
        RuntimeEnvironment.getApplication().sendStickyBroadcast(ChecksTest.battery(BatteryManager.BATTERY_STATUS_CHARGING));
        // The charging broadcast replaces the unknown one as the sticky intent, so this start sees
        // power already connected.
        start(false, false, C.getCHARGING(), I.getTIO_CHARGING_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        assertEquals(name(C.getUNPLUG_CHARGER_TITLE()), title());
        // ACTION_POWER_DISCONNECTED is a plain, not sticky, broadcast. It is sent only after the
        // unplug dialog is up, and it alone moves the row to passed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(idleUntil(() -> passed(testing.getCharging())));
        assertTrue(next());
    }

    /**
     * Sets the fingerprint system feature and returns the shadow of the app's BiometricManager, so
     * each scenario can choose what canAuthenticate reports before start.
     */
    private ShadowBiometricManager fingerprint() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
    }

    @Test
    public void biometric() {
        // no finger enrolled: failed at once, status "2"
        fingerprint().setCanAuthenticate(false);
        start(false, false, C.getBIOMETRIC(), I.getTIO_BIOMETRIC_RES());
        action().performClick();
        assertTrue(idleUntil(() -> failed(testing.getBiometric())));
        assertFalse(next());
        assertEquals(only(C.getBIOMETRIC(), false), init.getListResult());
        // The status pref holds a code constant, not a boolean: BIOMETRIC_NONE_ENROLLED here and
        // BIOMETRIC_ERROR below. This keeps the two failures apart.
        assertEquals(Constants.BIOMETRIC_NONE_ENROLLED, init.getPref().getBiometricStatus());

        // the prompt ends in an error (too many attempts): failed, status "0"
        ShadowBiometricManager manager = fingerprint();
        manager.setCanAuthenticate(true);
        // A strong authenticator type together with canAuthenticate true lets the check get as far
        // as the system prompt.
        manager.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        start(false, false, C.getBIOMETRIC(), I.getTIO_BIOMETRIC_RES());
        action().performClick();
        // authenticateCurrentSessionWithError acts on the current prompt, so the test must wait
        // for the prompt to exist first.
        assertTrue(idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts. Try again later.");
        assertTrue(idleUntil(() -> failed(testing.getBiometric())));
        assertFalse(next());
        assertEquals(only(C.getBIOMETRIC(), false), init.getListResult());
        assertEquals(Constants.BIOMETRIC_ERROR, init.getPref().getBiometricStatus());
        // An error session clears the boolean pref as well as setting the status code.
        assertFalse(init.getPref().getBiometric());
    }

    @Test
    public void subScreensReportFailures() {
        // the camera screen left with its back button
        CameraCheck camera = openCamera();
        // Pressing btKembali and then handBack returns the camera screen's result to the run. The
        // row is read only after that.
        camera.findViewById(R.id.btKembali).performClick();
        handBack(camera);
        assertTrue(idleUntil(() -> failed(testing.getCamera())));
        assertFalse(next());
        assertEquals(only(C.getCAMERA(), false), init.getListResult());

        // the touch test left with back before every tile was touched
        start(false, false, C.getTOUCH(), I.getTIO_TOUCH_RES());
        action().performClick();
        // subActivity builds the touch screen from the intent the action click started, so it must
        // follow performClick.
        TouchTestActivity touch = subActivity(TouchTestActivity.class);
        // btn_positive starts the touch test. The back press then comes before any tile is
        // touched, which is the failing path.
        touch.findViewById(R.id.btn_positive).performClick();
        touch.getOnBackPressedDispatcher().onBackPressed();
        handBack(touch);
        assertTrue(idleUntil(() -> failed(testing.getTouch())));
        assertFalse(next());
        assertFalse(init.getPref().getTouchScreen());

        // no pen: the button can't answer; the user says so and declines the rest
        start(false, true, C.getSPEN(), I.getTIO_SPEN_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        SpenCheckActivity spen = subActivity(SpenCheckActivity.class);
        // With no pen attached, connecting leaves SpenRemote disconnected, so the button part
        // cannot get an answer.
        spen.findViewById(R.id.mConnectButton).performClick();
        assertFalse(SpenRemote.getInstance().isConnected());
        // The alert's positive button records that the pen button failed, which is why
        // getSpenButton is false straight after.
        spen.findViewById(R.id.view_alert).findViewById(R.id.btn_positive).performClick();
        assertFalse(init.getPref().getSpenButton());
        // btn_negative declines the remaining pen steps. After handBack the whole pen row is
        // failed.
        spen.findViewById(R.id.btn_negative).performClick();
        handBack(spen);
        assertTrue(idleUntil(() -> failed(testing.getSpen())));
        assertFalse(next());
        assertEquals(only(C.getSPEN(), false), init.getListResult());

        // the second screen of a fold answered "no"
        fold(true);
        start(true, false, C.getSEC_LCD(), I.getTIO_FOLD_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        // Positive passes the intro dialog and negative answers the second-screen question with
        // no. This fails the row without any touch screen being opened.
        negative().performClick();
        assertTrue(idleUntil(() -> failed(testing.getSecLcd())));
        assertFalse(next());
        assertEquals(only(C.getSEC_LCD(), false), init.getListResult());
        assertFalse(init.getPref().getSecondTouchScreen());
    }

    @Test
    public void penAndFoldReadings() {
        // the pen's button answers but the hover test is left with back
        SpenRemote.setPenAttached(true);
        start(false, true, C.getSPEN(), I.getTIO_SPEN_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        SpenCheckActivity spen = subActivity(SpenCheckActivity.class);
        spen.findViewById(R.id.mConnectButton).performClick();
        // sendButtonEvent returns true when the event reached the connected pen listener. Idling
        // the looper lets the screen handle it before the motion step.
        assertTrue(SpenRemote.sendButtonEvent(ButtonEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idle();
        spen.findViewById(R.id.mMotionButton).performClick();
        // The motion screen is built by hand from the intent the pen screen started for a result,
        // so its result can be routed back through receiveResult.
        Intent started = shadowOf(spen).getNextStartedActivityForResult().intent;
        SpenMotionActivity motion = Robolectric.buildActivity(SpenMotionActivity.class, started).setup().get();
        motion.findViewById(R.id.btn_positive).performClick();
        motion.getOnBackPressedDispatcher().onBackPressed();
        // receiveResult gives the pen screen the motion screen's code and data, matched to the
        // started intent. Idling then lets it process them before btn_positive finishes the pen
        // screen.
        shadowOf(spen).receiveResult(started, shadowOf(motion).getResultCode(), shadowOf(motion).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        spen.findViewById(R.id.btn_positive).performClick();
        handBack(spen);
        assertTrue(idleUntil(() -> failed(testing.getSpen())));
        assertFalse(next());
        // The button part passed, but the hover and overall readings failed. One failing part is
        // enough to fail the pen row.
        assertTrue(init.getPref().getSpenButton());
        assertFalse(init.getPref().getSpenScreen());
        assertFalse(init.getPref().getSpenAllCheck());
        // Detaching the pen here keeps later starts from finding it attached.
        SpenRemote.setPenAttached(false);

        // the first screen's test asked for while unfolded: the user closes the prompt
        fold(true);
        start(true, false, C.getFIRST_LCD(), I.getTIO_TOUCH_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        // Started in this posture, the first-screen check asks for a screen change by dialog
        // instead of opening the touch test. Closing that dialog with positive fails the row.
        assertEquals(name(C.getCHANGE_SCREEN()), title());
        positive().performClick();
        assertTrue(idleUntil(() -> failed(testing.getPriLcd())));
        assertFalse(next());
        assertEquals(only(C.getFIRST_LCD(), false), init.getListResult());

        // the phone is folded during the second screen's test
        start(true, false, C.getSEC_LCD(), I.getTIO_FOLD_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        // Two positive presses pass the intro dialog and the second-screen question, and that
        // opens the touch test.
        positive().performClick();
        TouchTestActivity touch = subActivity(TouchTestActivity.class);
        touch.findViewById(R.id.btn_positive).performClick();
        // Changing the fold while the touch test runs makes the screen finish by itself, as
        // isFinishing confirms, before its result is handed back.
        fold(false);
        assertTrue(touch.isFinishing());
        handBack(touch);
        assertTrue(idleUntil(() -> failed(testing.getSecLcd())));
        assertFalse(next());
        assertFalse(init.getPref().getSecondTouchScreen());
    }
}
