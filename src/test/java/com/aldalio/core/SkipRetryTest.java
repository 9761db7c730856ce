/*
 * Robolectric tests of how each check can be skipped or retried. Each case starts a fresh
 * TestingActivity through SdkTest.start, presses the action button, answers the check's dialog,
 * and then asserts the row state, the isAllTrue flag that next() reads, init.getListResult() and
 * the check's flag in the stored preferences. Every start first destroys the previous screen, so
 * one test can run several checks one after another. The retry cases show that after a failed row,
 * retry() runs the check again and a pass replaces the failure, leaving a single result.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.ui.components.ItemCheckComponent;
import com.aldalio.core.ui.tools.CameraCheck;
import com.aldalio.core.ui.tools.TouchTestActivity;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.Supplier;

/** Skip and retry as the checks offer them: a skip records a failure, a retry replaces it. */
@RunWith(RobolectricTestRunner.class)
public class SkipRetryTest extends SdkTest {

    /**
     * check and icon form one CheckOrder pair; skip presses whichever dialog button skips that
     * check, and row is re-read on every wait because each start builds a new screen.
     */
    private void skipped(int check, int icon, Runnable skip, Supplier<ItemCheckComponent> row) {
        start(false, false, check, icon);
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        skip.run();
        // The check's name is the assertion message, so a failure says which check did not end
        // failed.
        assertTrue(name(check), idleUntil(() -> failed(row.get())));
        assertFalse(next());
        // A skip records exactly one result, and it is false.
        assertEquals(Collections.singletonList(new CheckResult(name(check), false)), init.getListResult());
    }

    @Test
    public void skips() {
        // For back, volume, power and charging the positive button skips; for camera it is the
        // negative one.
        skipped(C.getBACK(), I.getTIO_BACK_RES(), () -> positive().performClick(), () -> testing.getBack());
        assertFalse(init.getPref().getBackButton());
        skipped(C.getVOL(), I.getTIO_VOL_RES(), () -> positive().performClick(), () -> testing.getVol());
        assertFalse(init.getPref().getVolumeButton());
        skipped(C.getPOWER(), I.getTIO_POWER_RES(), () -> positive().performClick(), () -> testing.getPower());
        // the screen-off listener went with the skip
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // A screen-off broadcast that arrives after the power skip must not turn the power flag
        // back to true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(init.getPref().getPowerButton());

        // With the camera already allowed, the check goes straight to its own prompt instead of
        // the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        skipped(C.getCAMERA(), I.getTIO_CAMERA_RES(), () -> negative().performClick(), () -> testing.getCamera());
        assertFalse(init.getPref().getCamera());

        // A sticky discharging status means the charging check starts unplugged; the
        // power-connected broadcast after the skip must leave the flag false.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(ChecksTest.battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        skipped(C.getCHARGING(), I.getTIO_CHARGING_RES(), () -> positive().performClick(), () -> testing.getCharging());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(init.getPref().getCharging());
    }

    @Test
    public void cameraPermission() {
        // refused in the SDK's own prompt: the check is skipped
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        start(false, false, C.getCAMERA(), I.getTIO_CAMERA_RES());
        action().performClick();
        // The SDK's permission prompt is found through ShadowDialog, since it is a dialog of its
        // own in front of the screen.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_deny).performClick();
        assertTrue(idleUntil(() -> failed(testing.getCamera())));
        // Denying permission fails the row without starting the camera screen.
        assertNull(shadowOf(testing).peekNextStartedActivityForResult());
        assertFalse(next());
        assertFalse(init.getPref().getCamera());

        // allowed: Android asks, the grant comes back and the camera prompt follows
        start(false, false, C.getCAMERA(), I.getTIO_CAMERA_RES());
        action().performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        // Robolectric only records the system permission request, so the test grants the
        // permission itself and then delivers the result by calling onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(testing).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        testing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dialogShown());
        // After the grant, the camera prompt opens with the TEST_CAMERA title.
        assertEquals(name(C.getTEST_CAMERA()), title());
    }

    @Test
    public void retryReplacesTheFailure() {
        // back skipped, then retried and pressed
        start(false, false, C.getBACK(), I.getTIO_BACK_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        assertTrue(idleUntil(() -> failed(testing.getBack())));
        retry(testing.getBack());
        assertTrue(dialogShown());
        // The hardware back key is the input the back check waits for once it is retried.
        testing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(idleUntil(() -> passed(testing.getBack())));
        assertTrue(next());
        // The retried pass replaces the earlier failure, so the list holds one entry, and it is
        // true.
        assertEquals(only(C.getBACK(), true), init.getListResult());
        assertTrue(init.getPref().getBackButton());

        // camera screen left, then retried and both cameras shown
        CameraCheck camera = openCamera();
        // Leaving the camera screen with btKembali and handing its result back fails the row.
        camera.findViewById(R.id.btKembali).performClick();
        handBack(camera);
        assertTrue(idleUntil(() -> failed(testing.getCamera())));
        retry(testing.getCamera());
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        camera = subActivity(CameraCheck.class);
        // Two presses a second apart match the back and front cameras that openCamera registered;
        // the result handed back then passes the row.
        camera.findViewById(R.id.btAction).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        camera.findViewById(R.id.btAction).performClick();
        handBack(camera);
        assertTrue(idleUntil(() -> passed(testing.getCamera())));
        assertTrue(next());
        assertEquals(only(C.getCAMERA(), true), init.getListResult());
    }

    @Test
    public void skippedPenStartsTheNextCheckOnce() {
        // S Pen is followed by touch on a device flagged as having a pen.
        start(false, true, C.getSPEN(), I.getTIO_SPEN_RES(), C.getTOUCH(), I.getTIO_TOUCH_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        negative().performClick();
        // Three seconds of idle time give the next check time to start after the skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The touch screen is requested once and no second request follows, so the skip starts the
        // next check only once.
        assertEquals(TouchTestActivity.class.getName(), shadowOf(testing).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(shadowOf(testing).getNextStartedActivityForResult());
        assertTrue(failed(testing.getSpen()));
        assertFalse(init.getPref().getSpenAllCheck());
    }
}
