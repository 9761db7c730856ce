package com.aldalio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.aldalio.android.retrofit.rest.REST_Controller;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend stand-in (stubs/backend) runs on a free local port with its
 * own copy of the data folder, and the app is pointed at it through -Daldalio.backend.
 */
public abstract class AppTest {

    protected static Path backendData;
    private static Process backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Retrofit hands its callbacks to the main thread only on Android's VM, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        if (backend != null && backend.isAlive()) {
            return;
        }
        backendData = Files.createTempDirectory("backend");
        for (String name : new String[]{"settings.properties", "prices.csv", "terms.html"}) {
            Files.copy(Paths.get("stubs/backend", name), backendData.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        backend = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/backend/Backend.java", String.valueOf(port), backendData.toString()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("listening")) {
        }
        new Thread(() -> {
            try {
                while (out.readLine() != null) {
                }
            } catch (Exception ignored) {
            }
        }).start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        System.setProperty("aldalio.backend", "http://127.0.0.1:" + port + "/");
    }

    /** Points the app's client at a closed local port until the test ends. */
    protected static void offline() throws Exception {
        String backend = System.getProperty("aldalio.backend");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("aldalio.backend", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            REST_Controller.setUp(RuntimeEnvironment.getApplication());
        } finally {
            System.setProperty("aldalio.backend", backend);
        }
    }

    /** Runs the main looper (its clock too) until the condition holds or ten seconds pass. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 10_000);
    }

    protected static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The activity the manifest names as MAIN/LAUNCHER, started as Android starts it. */
    protected static Activity startLauncher() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Starts the activity the given one asked for, as Android would, or returns null. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
