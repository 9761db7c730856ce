/*
 * Tests AppInit's session setup. They cover a one-check CPU run through the checking screen using
 * SdkTest's start, action and next helpers, and the rules that reject empty or duplicate check
 * orders and a wrong start context. They also cover the refusal of a checking screen asked for
 * both fold and S Pen checks, the two boolean flags of prepare and start.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.ui.TestingActivity;
import com.aldalio.core.utils.Constants;
import com.aldalio.core.utils.ResConstants;
import com.aldalio.core.utils.SdkLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInitTest extends SdkTest {

    /**
     * The CPU check's name string resource and its icon; every CheckOrder in these tests is made
     * from this pair.
     */
    private static final int CPU = Constants.INSTANCE.getCPU();
    private static final int CPU_ICON = ResConstants.INSTANCE.getTIO_CPU_RES();

    @Test
    public void cpuOrderRunsAndNextReturnsAllTrue() {
        start(false, false, CPU, CPU_ICON);
        action().performClick();
        assertTrue(idleUntil(() -> passed(testing.getCpu())));
        assertTrue(next());
        List<CheckResult> results = init.getListResult();
        // The single result pairs the check's display name with true, and the pass is also saved
        // in preferences.
        assertEquals(Collections.singletonList(new CheckResult(testing.getString(CPU), true)), results);
        assertTrue(init.getPref().getCpuStatus());
    }

    @Test
    public void orderRules() {
        AppInit appInit = new AppInit(RuntimeEnvironment.getApplication(), SdkLanguage.INDONESIAN);
        CheckOrder cpu = new CheckOrder(CPU, CPU_ICON);
        // An empty order throws Resources.NotFoundException, and a duplicated check throws
        // IllegalArgumentException, for default and custom orders alike.
        assertThrows(Resources.NotFoundException.class, () -> appInit.setDefaultTIOData(Collections.emptyList()));
        assertThrows(IllegalArgumentException.class, () -> appInit.setDefaultTIOData(Arrays.asList(cpu, cpu)));
        assertThrows(IllegalArgumentException.class, () -> appInit.setCustomData(Arrays.asList(cpu, cpu), new com.aldalio.core.ui.CustomResources()));
        // nothing stored yet: the screen can't start
        assertThrows(Resources.NotFoundException.class, () -> appInit.startCheckingScreen(Robolectric.buildActivity(android.app.Activity.class).setup().get()));
        appInit.setDefaultTIOData(Collections.singletonList(cpu));
        // Even with an order stored, the screen must be started from an Activity; the application
        // context is refused.
        assertThrows(IllegalArgumentException.class, () -> appInit.startCheckingScreen(RuntimeEnvironment.getApplication()));
        // a new order clears the last session's results
        appInit.getPref().setCpuStatus(true);
        appInit.setDefaultTIPData(Collections.singletonList(cpu));
        assertEquals(false, appInit.getPref().getCpuStatus());
    }

    @Test
    public void foldAndSpenTogetherStopTheScreen() {
        prepare(true, true, CPU, CPU_ICON);
        init.startCheckingScreen(host);
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        // The start for result succeeds, but TestingActivity throws while being set up from that
        // intent.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(TestingActivity.class, intent).setup());
    }
}
