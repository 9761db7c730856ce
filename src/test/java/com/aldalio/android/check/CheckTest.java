package com.aldalio.android.check;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.aldalio.android.AppTest;
import com.aldalio.android.R;
import com.aldalio.android.ui.InfoMobileActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.Properties;
import java.util.stream.Stream;

/** Shared steps of the check screens' tests: InfoMobile's start button opens the check screen. */
abstract class CheckTest extends AppTest {

    /** Opens InfoMobile, waits for the price, taps MULAI TEST and starts the screen it opens. */
    static Activity openCheck(boolean fingerprintHardware) throws Exception {
        FingerprintManager fingerprint = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ((ShadowFingerprintManager) Shadow.extract(fingerprint)).setIsHardwareDetected(fingerprintHardware);
        Activity info = Robolectric.buildActivity(InfoMobileActivity.class).setup().get();
        Button start = info.findViewById(R.id.btnMulaiTest);
        // llKeterangan shows once the price is accepted, the only state in which the button starts the check.
        Assert.assertTrue(idleUntil(() -> info.findViewById(R.id.llKeterangan).getVisibility() == View.VISIBLE));
        click(start);
        return next(info);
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
        Intent intent = startedIntent(from, type);
        Assert.assertNotNull(type.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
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
