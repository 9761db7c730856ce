package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldalio.android.AppTest;
import com.aldalio.core.data.local.LocalProperties;
import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.samsung.android.sdk.penremote.SpenRemote;
import com.aldalio.core.ui.CustomResources;
import com.aldalio.core.ui.TestingActivity;
import com.aldalio.core.ui.tools.CameraCheck;
import com.aldalio.core.ui.components.ItemCheckComponent;
import com.aldalio.core.utils.SdkLanguage;

import android.content.Context;
import android.graphics.Rect;

import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collections;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts TestingActivity as the app does (CheckSoftwareActivity.onCreate): the order goes to
 * setDefaultTIOData, the device flags and the custom resources follow, then startCheckingScreen
 * from a host activity; the started intent builds TestingActivity.
 */
public abstract class SdkTest extends AppTest {

    static final Constants C = Constants.INSTANCE;
    static final ResConstants I = ResConstants.INSTANCE;

    protected static final CheckOrder SIM = new CheckOrder(C.getSIMCARD(), I.getTIO_SIM_RES());
    protected static final CheckOrder BLUETOOTH = new CheckOrder(C.getBLUETOOTH(), I.getTIO_BLUETOOTH_RES());
    protected static final CheckOrder NFC = new CheckOrder(C.getNFC(), I.getTIO_NFC_RES());
    protected static final CheckOrder WIFI = new CheckOrder(C.getWIFI(), I.getTIO_WIFI_RES());
    protected static final CheckOrder GPS = new CheckOrder(C.getGPS_SENSORS(), I.getTIO_GPS_RES());
    protected static final CheckOrder VIBRATE = new CheckOrder(C.getVIBRATE(), I.getTIO_VIBRATE_RES());
    protected static final CheckOrder SPEAKER = new CheckOrder(C.getSPEAKER(), I.getTIO_SPEAKER_RES());
    protected static final CheckOrder FLASHLIGHT = new CheckOrder(C.getFLASHLIGHT(), I.getTIO_FLASHLIGHT_RES());
    protected static final CheckOrder PROXIMITY = new CheckOrder(C.getPROXIMITY(), I.getTIO_PROXIMITY_RES());
    protected static final CheckOrder GYROACCEL = new CheckOrder(C.getGYROACCEL(), I.getTIO_GYROACCEL_RES());
    protected static final CheckOrder MICROPHONE = new CheckOrder(C.getMICROPHONE(), I.getTIO_MICROPHONE_RES());

    protected Activity host;
    protected AppInit init;
    protected ActivityController<TestingActivity> controller;
    protected TestingActivity testing;

    /** The caller's screen, as CheckSoftwareActivity is, and its AppInit. */
    protected AppInit init(SdkLanguage language) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        return init = new AppInit(host, language);
    }

    /** names and icons in pairs: CheckOrder(name, icon). */
    protected AppInit prepare(boolean fold, boolean spen, int... namesAndIcons) {
        destroyTesting();
        init(SdkLanguage.INDONESIAN);
        List<CheckOrder> order = new ArrayList<>();
        for (int i = 0; i < namesAndIcons.length; i += 2) {
            order.add(new CheckOrder(namesAndIcons[i], namesAndIcons[i + 1]));
        }
        init.setDefaultTIOData(order);
        init.isFoldDevice(fold);
        init.isSpenDevice(spen);
        CustomResources customResources = new CustomResources();
        customResources.setDialogColor(android.R.color.black);
        init.setCustomResources(customResources);
        return init;
    }

    /** Prepares as above, starts the screen through AppInit and builds TestingActivity from the started intent. */
    protected TestingActivity start(boolean fold, boolean spen, int... namesAndIcons) {
        prepare(fold, spen, namesAndIcons);
        init.startCheckingScreen(host);
        return launched();
    }

    /** Stores the order with the TIP styling and opens the testing screen through AppInit. */
    protected TestingActivity open(SdkLanguage language, CheckOrder... order) {
        init(language).setDefaultTIPData(Arrays.asList(order));
        init.startCheckingScreen(host);
        return launched();
    }

    /** Builds the TestingActivity that AppInit asked the host to start, once its rows stand. */
    protected TestingActivity launched() {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AppInit.CHECK_REQUEST_CODE, started.requestCode);
        controller = Robolectric.buildActivity(TestingActivity.class, started.intent).setup();
        testing = controller.get();
        idleUntil(() -> rows(testing).getChildCount() > 0 && action().isEnabled());
        return testing;
    }

    /** Opens the screen with English texts and presses its action button: the run starts. */
    protected TestingActivity run(CheckOrder... order) {
        click(open(SdkLanguage.ENGLISH, order), R.id.btAction);
        return testing;
    }

    @After
    public void destroyTesting() {
        // EventBus is one per process: a TestingActivity left registered would get the next test's events
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    /** The fold's posture as the window library reports it: unfolded gives one FoldingFeature. */
    protected static final MutableStateFlow<WindowLayoutInfo> posture = StateFlowKt.MutableStateFlow(new WindowLayoutInfo(Collections.emptyList()));

    protected static void fold(boolean unfolded) {
        posture.setValue(new WindowLayoutInfo(unfolded ? Collections.singletonList(new FoldingFeature() {
            public Rect getBounds() { return new Rect(0, 0, 0, 1000); }
            public boolean isSeparating() { return false; }
            public OcclusionType getOcclusionType() { return OcclusionType.NONE; }
            public Orientation getOrientation() { return Orientation.VERTICAL; }
            public State getState() { return State.FLAT; }
        }) : Collections.emptyList()));
        WindowInfoTracker.overrideDecorator(tracker -> new WindowInfoTracker() {
            public Flow<WindowLayoutInfo> windowLayoutInfo(Activity activity) { return posture; }
            public Flow<WindowLayoutInfo> windowLayoutInfo(Context context) { return posture; }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetPosture() {
        WindowInfoTracker.reset();
    }

    protected String name(int id) {
        return testing.getString(id);
    }

    @After
    public void noPen() {
        SpenRemote.setPenAttached(false);
    }

    protected List<CheckResult> only(int check, boolean passed) {
        return Collections.singletonList(new CheckResult(name(check), passed));
    }

    /** Clicks the row's retry button as a user would, once the run has ended (retries wait for it). */
    protected void retry(ItemCheckComponent row) {
        idleUntil(() -> action().isEnabled());
        row.getBinding().btnUlangi.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String title() {
        return ((TextView) testing.findViewById(com.aldalio.resources.R.id.tvTitleMessage)).getText().toString();
    }

    protected TextView action() {
        return testing.findViewById(R.id.btAction);
    }

    /** The dialog's positive / negative button (dialog_check comes first in activity_testing). */
    protected View positive() {
        return testing.findViewById(R.id.btn_positive);
    }

    protected View negative() {
        return testing.findViewById(R.id.btn_negative);
    }

    protected boolean dialogShown() {
        return testing.findViewById(com.aldalio.resources.R.id.llMessage).getVisibility() == View.VISIBLE;
    }

    protected static boolean passed(ItemCheckComponent row) {
        return state(row).equals("ok");
    }

    protected static boolean failed(ItemCheckComponent row) {
        return state(row).equals("failed");
    }

    /** "ok", "failed", "running" or "waiting" as the row shows it. */
    protected static String state(ItemCheckComponent row) {
        if (row.getBinding().progress.getVisibility() == View.VISIBLE) return "running";
        if (row.getBinding().ivProses.getVisibility() != View.VISIBLE) return "waiting";
        return row.getBinding().btnUlangi.getVisibility() == View.VISIBLE ? "failed" : "ok";
    }

    protected static String state(Activity testing, int name) {
        return state(row(testing, name));
    }

    /** Waits until the row leaves "running" and "waiting" and returns what it shows. */
    protected static String result(Activity testing, int name) {
        idleUntil(() -> passed(row(testing, name)) || failed(row(testing, name)));
        return state(testing, name);
    }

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

    protected static LocalProperties pref() {
        return new LocalProperties(RuntimeEnvironment.getApplication());
    }

    /** Presses the view as a user can: once it is shown, enabled and clickable. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(idleUntil(() -> view.isShown() && view.isEnabled() && view.isClickable()));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the SDK's permission dialog in front (R.id.btn_allow or R.id.btn_deny). */
    protected static void answerPermissionDialog(int button) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits for the sub-activity TestingActivity asks for and starts it, built from the started intent. */
    protected <T extends Activity> T subActivity(Class<T> type) {
        assertTrue(idleUntil(() -> shadowOf(testing).peekNextStartedActivityForResult() != null));
        Intent intent = shadowOf(testing).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the camera check on a phone with a back and a front camera, camera allowed, up to its CameraCheck screen. */
    protected CameraCheck openCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        grant(android.Manifest.permission.CAMERA);
        start(false, false, C.getCAMERA(), I.getTIO_CAMERA_RES());
        action().performClick();
        assertTrue(idleUntil(this::dialogShown));
        positive().performClick();
        return subActivity(CameraCheck.class);
    }

    /** Hands the finished sub-activity's result back to TestingActivity. */
    protected void handBack(Activity sub) {
        ShadowActivity.IntentForResult started = shadowOf(testing).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(testing).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** Clicks NEXT on the current screen (a recreated one too) and returns the "isAllTrue" extra it finished with. */
    protected boolean next() {
        TestingActivity current = controller.get();
        TextView action = current.findViewById(R.id.btAction);
        idleUntil(() -> action.isEnabled() && action.getText().toString().equals(current.getString(com.aldalio.resources.R.string.next)));
        action.performClick();
        idleUntil(current::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(current).getResultCode());
        return shadowOf(current).getResultIntent().getBooleanExtra("isAllTrue", false);
    }
}
