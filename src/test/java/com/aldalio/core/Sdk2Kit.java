package com.aldalio.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.aldalio.android.AppTest;
import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.ui.TestingActivity;
import com.aldalio.core.ui.components.ItemCheckComponent;
import com.aldalio.core.data.local.LocalProperties;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.aldalio.core.utils.SdkLanguage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

/** Shared steps of the SDK tests: the run started as the app starts it, its rows and sub-screens. */
public abstract class Sdk2Kit extends AppTest {

    protected static final CheckOrder SIM = order(Constants.INSTANCE.getSIMCARD(), ResConstants.INSTANCE.getTIO_SIM_RES());
    protected static final CheckOrder BLUETOOTH = order(Constants.INSTANCE.getBLUETOOTH(), ResConstants.INSTANCE.getTIO_BLUETOOTH_RES());
    protected static final CheckOrder NFC = order(Constants.INSTANCE.getNFC(), ResConstants.INSTANCE.getTIO_NFC_RES());
    protected static final CheckOrder WIFI = order(Constants.INSTANCE.getWIFI(), ResConstants.INSTANCE.getTIO_WIFI_RES());
    protected static final CheckOrder GPS = order(Constants.INSTANCE.getGPS_SENSORS(), ResConstants.INSTANCE.getTIO_GPS_RES());
    protected static final CheckOrder VIBRATE = order(Constants.INSTANCE.getVIBRATE(), ResConstants.INSTANCE.getTIO_VIBRATE_RES());
    protected static final CheckOrder SPEAKER = order(Constants.INSTANCE.getSPEAKER(), ResConstants.INSTANCE.getTIO_SPEAKER_RES());
    protected static final CheckOrder FLASHLIGHT = order(Constants.INSTANCE.getFLASHLIGHT(), ResConstants.INSTANCE.getTIO_FLASHLIGHT_RES());
    protected static final CheckOrder PROXIMITY = order(Constants.INSTANCE.getPROXIMITY(), ResConstants.INSTANCE.getTIO_PROXIMITY_RES());
    protected static final CheckOrder GYROACCEL = order(Constants.INSTANCE.getGYROACCEL(), ResConstants.INSTANCE.getTIO_GYROACCEL_RES());
    protected static final CheckOrder MICROPHONE = order(Constants.INSTANCE.getMICROPHONE(), ResConstants.INSTANCE.getTIO_MICROPHONE_RES());

    protected Activity host;
    protected ActivityController<TestingActivity> controller;

    /** The caller's screen, as CheckSoftwareActivity is. */
    protected AppInit init(SdkLanguage language) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return new AppInit(host, language);
    }

    /** Stores the order with the TIP styling and opens the testing screen through AppInit. */
    protected TestingActivity open(SdkLanguage language, CheckOrder... order) {
        AppInit init = init(language);
        init.setDefaultTIPData(Arrays.asList(order));
        init.startCheckingScreen(host);
        return launched();
    }

    /** Builds the TestingActivity that AppInit asked the host to start. */
    protected TestingActivity launched() {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        controller = Robolectric.buildActivity(TestingActivity.class, started.intent).setup();
        idleUntil(() -> rows(controller.get()).getChildCount() > 0);
        return controller.get();
    }

    /** Opens the screen with English texts and presses its action button: the run starts. */
    protected TestingActivity run(CheckOrder... order) {
        TestingActivity testing = open(SdkLanguage.ENGLISH, order);
        click(testing, R.id.btAction);
        return testing;
    }

    protected static CheckOrder order(int name, int icon) {
        return new CheckOrder(name, icon);
    }

    protected static LocalProperties pref() {
        return new LocalProperties(RuntimeEnvironment.getApplication());
    }

    /** The row's state once the check has ended, by its CheckOrder. */
    protected static String result(Activity testing, CheckOrder check) {
        return result(testing, check.getCheckName());
    }

    protected static ViewGroup rows(Activity testing) {
        return testing.findViewById(R.id.layout_list);
    }

    /** The row whose tag is the check's name. */
    protected static ItemCheckComponent row(Activity testing, int name) {
        ViewGroup list = rows(testing);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (testing.getString(name).equals(list.getChildAt(i).getTag())) {
                return (ItemCheckComponent) list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + testing.getString(name));
    }

    /** "ok", "failed", "running" or "waiting" as the row shows it. */
    protected static String state(Activity testing, int name) {
        ItemCheckComponent row = row(testing, name);
        if (row.getBinding().progress.getVisibility() == View.VISIBLE) return "running";
        if (row.getBinding().ivProses.getVisibility() != View.VISIBLE) return "waiting";
        return row.getBinding().btnUlangi.getVisibility() == View.VISIBLE ? "failed" : "ok";
    }

    /** Waits until the row leaves "running" and "waiting" and returns what it shows. */
    protected static String result(Activity testing, int name) {
        idleUntil(() -> {
            String s = state(testing, name);
            return s.equals("ok") || s.equals("failed");
        });
        return state(testing, name);
    }

    /** Presses the view as a user can: once it is shown, enabled and clickable. */
    protected static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    protected static void press(View view) {
        assertNotNull(view);
        assertTrue(idleUntil(() -> view.isShown() && view.isEnabled() && view.isClickable()));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses a button of the SDK's permission dialog in front (R.id.btn_allow or R.id.btn_deny). */
    protected static void answerPermissionDialog(int button) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The alert panel of the testing screen shows this title. */
    protected static boolean alert(Activity testing, int title) {
        return idleUntil(() -> shown(testing, com.aldalio.resources.R.id.llMessage)
                && text(testing, com.aldalio.resources.R.id.tvTitleMessage).equals(testing.getString(title)));
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits for the screen the testing activity starts for result and builds it from that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T sub(TestingActivity testing, Class<T> type) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (started[0] = shadowOf(testing).getNextStartedActivityForResult()) != null);
        assertNotNull(started[0]);
        T activity = Robolectric.buildActivity(type, started[0].intent).setup().get();
        REQUESTS.put(activity, started[0].intent);
        return activity;
    }

    private static final Map<Activity, Intent> REQUESTS = new IdentityHashMap<>();

    /** Hands the finished sub-screen's result back to the testing activity. */
    protected static void giveBack(TestingActivity testing, Activity sub) {
        idleUntil(sub::isFinishing);
        Intent request = REQUESTS.remove(sub);
        shadowOf(testing).receiveResult(request, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the NEXT label and presses it; the run's result intent is then on the activity. */
    protected static Intent next(TestingActivity testing) {
        idleUntil(() -> text(testing, R.id.btAction).equals(testing.getString(com.aldalio.resources.R.string.next)));
        click(testing, R.id.btAction);
        return shadowOf(testing).getResultIntent();
    }
}
