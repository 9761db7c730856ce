package com.aldalio.android.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aldalio.android.AppTest;
import com.aldalio.android.R;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;
import com.aldalio.android.ui.CheckResultActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Reader;
import java.lang.reflect.Field;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Properties;

import okhttp3.OkHttpClient;

/** Helpers of the screens' tests: backend data reset per test, starting screens, clicks, waits. */
abstract class ScreenTest extends AppTest {

    /**
     * A fresh process's state: the manifest's Picasso provider created as Android creates it
     * (Robolectric leaves that to the test), no local broadcast manager left from an earlier test
     * with that test's screens still registered; the stand-in's files as committed, with a price row
     * for this device.
     */
    @Before
    public void resetBackend() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        for (String name : new String[]{"settings.properties", "terms.html"}) {
            Files.copy(Paths.get("stubs/backend", name), backendData.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        prices("0");
    }

    /** A price list holding this device (international "0" or "1"), or none when null. */
    static void prices(String international) throws Exception {
        String rows = "merk,tipe,storage,international,id_harga,model,harga_upto\n";
        if (international != null) {
            rows += "robolectric,robolectric," + Hardisk.getMemorySize() + "," + international + ",1,Robolectric Test Phone,1500000\n";
        }
        Files.writeString(backendData.resolve("prices.csv"), rows);
    }

    static void setting(String key, String value) throws Exception {
        Files.writeString(backendData.resolve("settings.properties"), "\n" + key + "=" + value + "\n",
                java.nio.file.StandardOpenOption.APPEND);
    }

    /** Sets fields of the backend's record of the stored id_cek. */
    static void record(String... keyValues) throws Exception {
        Path file = backendData.resolve("records").resolve(pref().get_pref_id_cek(RuntimeEnvironment.getApplication()) + ".properties");
        Properties rec = new Properties();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            rec.load(r);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            rec.setProperty(keyValues[i], keyValues[i + 1]);
        }
        try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
            rec.store(w, null);
        }
    }

    static SharedPreferencesProvider pref() {
        return SharedPreferencesProvider.getInstance();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Runs the main looper until no request of the app's client is queued or running, then delivers the callbacks. */
    static void awaitBackend() {
        OkHttpClient client = (OkHttpClient) REST_Controller.retrofit.callFactory();
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user would, past the app's one-second double-tap guards. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The class the activity asked to start, waiting for it; null if none came. */
    static String startedBy(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    /** A check submitted from the success screen as the re-check screen opens it: the QR screen it leads to. */
    static QrCodeActivity submitCheck() {
        return submitted().get();
    }

    static ActivityController<QrCodeActivity> submitted() {
        pref().set_pref_highlight(RuntimeEnvironment.getApplication(), true);
        Activity result = start(CheckResultActivity.class, intent(CheckResultActivity.class).putExtra("type", "1"));
        click(result, R.id.btAction);
        awaitBackend();
        return Robolectric.buildActivity(QrCodeActivity.class, shadowOf(result).getNextStartedActivity()).setup();
    }
}
