package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aldalio.android.AppTest;
import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.samsung.android.sdk.penremote.SpenRemote;
import com.aldalio.core.ui.CustomResources;
import com.aldalio.core.ui.TestingActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts TestingActivity as the app does (CheckSoftwareActivity.onCreate): the order goes to
 * setDefaultTIOData, the device flags and the custom resources follow, then startCheckingScreen
 * from a host activity; the started intent builds TestingActivity.
 */
public abstract class SdkTest extends AppTest {

    protected Activity host;
    protected AppInit init;
    protected ActivityController<TestingActivity> controller;
    protected TestingActivity testing;

    /** names and icons in pairs: CheckOrder(name, icon). */
    protected AppInit prepare(boolean fold, boolean spen, int... namesAndIcons) {
        destroyTesting();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        init = new AppInit(host, SdkLanguage.INDONESIAN);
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
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AppInit.CHECK_REQUEST_CODE, started.requestCode);
        controller = Robolectric.buildActivity(TestingActivity.class, started.intent).setup();
        testing = controller.get();
        idleUntil(() -> action().isEnabled());
        return testing;
    }

    @After
    public void destroyTesting() {
        // EventBus is one per process: a TestingActivity left registered would get the next test's events
        if (controller != null && !testing.isDestroyed()) {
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

    static final Constants C = Constants.INSTANCE;
    static final ResConstants I = ResConstants.INSTANCE;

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
        return row.getBinding().ivProses.getVisibility() == View.VISIBLE
                && row.getBinding().btnUlangi.getVisibility() != View.VISIBLE
                && row.getBinding().progress.getVisibility() != View.VISIBLE;
    }

    protected static boolean failed(ItemCheckComponent row) {
        return row.getBinding().btnUlangi.getVisibility() == View.VISIBLE
                && row.getBinding().progress.getVisibility() != View.VISIBLE;
    }

    /** Starts the sub-activity TestingActivity asked for, built from the started intent. */
    protected <T extends Activity> T subActivity(Class<T> type) {
        Intent intent = shadowOf(testing).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished sub-activity's result back to TestingActivity. */
    protected void handBack(Activity sub) {
        ShadowActivity.IntentForResult started = shadowOf(testing).getNextStartedActivityForResult();
        assertNotNull(started);
        shadowOf(testing).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** Clicks NEXT and returns the "isAllTrue" extra TestingActivity finished with. */
    protected boolean next() {
        idleUntil(() -> action().isEnabled() && action().getText().toString().equals(testing.getString(com.aldalio.resources.R.string.next)));
        action().performClick();
        idleUntil(testing::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(testing).getResultCode());
        return shadowOf(testing).getResultIntent().getBooleanExtra("isAllTrue", false);
    }
}
