package com.aldalio.android.check;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.aldalio.android.AppTest;
import com.aldalio.android.R;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.ui.CheckSoftwareBActivity;
import com.aldalio.android.ui.InfoMobileActivity;

import org.junit.After;
import org.junit.Assert;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Comparator;
import java.util.Properties;
import java.util.stream.Stream;

/** Shared steps of the check screens' tests: InfoMobile's start button opens the check screen. */
abstract class CheckTest extends AppTest {

    /** Opens InfoMobile, waits for the price, taps MULAI TEST and starts the screen it opens. */
    static Activity openCheck(boolean fingerprintHardware) throws Exception {
        FingerprintManager fingerprint = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ((ShadowFingerprintManager) Shadow.extract(fingerprint)).setIsHardwareDetected(fingerprintHardware);
        Activity info = build(InfoMobileActivity.class, null);
        Button start = info.findViewById(R.id.btnMulaiTest);
        // llKeterangan shows once the price is accepted, the only state in which the button starts the check.
        Assert.assertTrue(idleUntil(() -> info.findViewById(R.id.llKeterangan).getVisibility() == View.VISIBLE));
        click(start);
        Intent intent = shadowOf(info).getNextStartedActivity();
        return intent == null ? null : build(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Taps a view as a person would: more than a second after the last tap (the screens' double-tap guard). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Assert.assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The phone as the step checks find it: fingerprint enrolled, battery, SIM with signal, two cameras. */
    static void phoneWithWorkingParts() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE))).setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    /** A key press as the screen gets it, after the screens' one-second key guard. */
    static void press(Activity activity, int keyCode) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the image view shows the given drawable. */
    static boolean showsImage(Activity activity, int id, int drawable) {
        Drawable shown = ((ImageView) activity.findViewById(id)).getDrawable();
        return shown != null && shadowOf(shown).getCreatedFromResId() == drawable;
    }

    static boolean passed(Activity activity, int id) {
        return showsImage(activity, id, R.drawable.ic_ok);
    }

    static boolean failed(Activity activity, int id) {
        return showsImage(activity, id, R.drawable.ic_failed);
    }

    static boolean shows(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        return view.isShown() && text.contentEquals(((TextView) view).getText());
    }

    /**
     * Starts the steps and skips each one before the touch screen: biometric (not on the screen
     * without fingerprint hardware), back, volume, on/off and camera.
     */
    static void skipToTheTouchScreen(Activity check) {
        click(check, R.id.btAction);
        String[] prompts = {"Tes Biometric", "Tekan Tombol Kembali", "Tekan Tombol Volume Up", "Tekan Tombol ON/OFF"};
        for (int i = check instanceof CheckSoftwareBActivity ? 1 : 0; i < prompts.length; i++) {
            String prompt = prompts[i];
            Assert.assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, prompt)));
            click(check, R.id.btnLewati);
        }
        Assert.assertTrue(idleUntil(() -> shows(check, R.id.tvTitleMessage, "Test Kamera")));
        click(check, R.id.btn_skip);
    }

    /** Swipes a finger over every tile of the touch-screen grid. */
    static void swipeAllTiles(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout grid = screen.findViewById(R.id.layout_check);
        for (int r = 0; r < grid.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View tile = row.getChildAt(c);
                int[] at = new int[2];
                tile.getLocationOnScreen(at);
                MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at[0] + tile.getWidth() / 2f, at[1] + tile.getHeight() / 2f, 0);
                screen.dispatchTouchEvent(touch);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Takes the started activities off Robolectric's list up to the first of the given type; null if none. */
    static Intent startedIntent(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static boolean started(Activity from, Class<?> type) {
        return startedIntent(from, type) != null;
    }

    /** Starts, as Android would, the activity of the given type that the given one started. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        Assert.assertTrue(type.getSimpleName() + " not started", idleUntil(() -> (intent[0] = startedIntent(from, type)) != null));
        return build(type, intent[0]);
    }

    /** Every screen a test opened, destroyed after it so that none of them still listens on the EventBus. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Pauses and resumes a screen the test opened, as when the screen it started closes. */
    static void returnTo(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the phone with a screen the test opened: Android saves its state and makes it again. */
    static Activity recreate(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                return controller.recreate().get();
            }
        }
        throw new AssertionError("not opened by the test");
    }

    /** The phone reports the given model, which the backend stand-in prices as the given name. */
    static void phoneModel(String model, String name) throws Exception {
        ShadowBuild.setModel(model);
        Path prices = backendData.resolve("prices.csv");
        String row = Build.MANUFACTURER + "," + model + "," + Hardisk.getMemorySize() + ",0,90," + name + ",5000000";
        if (!Files.readAllLines(prices).contains(row)) {
            Files.write(prices, List.of(row), StandardOpenOption.APPEND);
        }
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished and was destroyed
            }
        }
        opened.clear();
    }

    /** The last check the backend stand-in stored. */
    static Properties lastRecord() throws Exception {
        Properties record = new Properties();
        try (Stream<Path> files = Files.list(backendData.resolve("records"))) {
            Path last = files.max(Comparator.comparingInt(p -> Integer.parseInt(p.getFileName().toString().replace(".properties", "")))).get();
            try (Reader reader = Files.newBufferedReader(last)) {
                record.load(reader);
            }
        }
        return record;
    }
}
