/*
 * Robolectric tests that run the whole testing screen the way a caller does: an AppInit on a host
 * activity stores the order, startCheckingScreen asks the host to start TestingActivity, and
 * SdkTest's launched() builds the screen from that intent. The tests then read the row views, the
 * action button, the result returned by NEXT and what LocalProperties has stored. Every test that
 * runs checks calls device() first, so the SIM and Bluetooth checks meet a known device state.
 * Recreation goes through the shared controller, whose get() returns the new instance.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.aldalio.core.tools.CheckOrder;
import com.aldalio.core.tools.CheckResult;
import com.aldalio.core.ui.CustomResources;
import com.aldalio.core.ui.TestingActivity;
import com.aldalio.core.ui.components.ItemCheckComponent;
import com.aldalio.core.utils.SdkLanguage;
import com.aldalio.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The run as a whole: rows from the stored order and styling, NEXT, recreation, language. */
@RunWith(RobolectricTestRunner.class)
public class Sdk2RunTest extends SdkTest {

    /** SIM ready with cellular data, Bluetooth allowed; Bluetooth on or off. */
    private static void device(boolean bluetoothOn) {
        // Sets the shadowed services to the state these checks read: SIM ready, cellular data, the
        // Bluetooth permission granted and the adapter on or off.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network that ConnectivityManager already lists gets new capabilities with only the
        // cellular transport; if it lists none, nothing is marked.
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            shadowOf(manager).setNetworkCapabilities(network, caps);
        }
        // The permission is granted in both cases, so between tests only the adapter's enabled
        // flag differs.
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
    }

    /**
     * Reads each row's step name in child order of layout_list, which is the order the screen
     * shows; a child that is not an ItemCheckComponent throws ClassCastException.
     */
    private static List<String> names(Activity testing) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(testing).getChildCount(); i++) {
            names.add(((ItemCheckComponent) rows(testing).getChildAt(i)).getBinding().tvStepName.getText().toString());
        }
        return names;
    }

    /**
     * Compares resource ids instead of drawable instances: the shadow reports which id the row's
     * llStep1 background was inflated from.
     */
    private static int border(Activity testing, int row) {
        return shadowOf(((ItemCheckComponent) rows(testing).getChildAt(row)).getBinding().llStep1.getBackground()).getCreatedFromResId();
    }

    private static int icon(Activity testing, int row) {
        return shadowOf(((ItemCheckComponent) rows(testing).getChildAt(row)).getBinding().ivStep.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsFollowTheStoredOrderAndStyling() {
        // The TIP order WIFI, SIM, GPS comes back unchanged, so row index 2 is GPS and must carry
        // GPS's icon; before any click the button shows btn_start_check.
        TestingActivity tip = open(SdkLanguage.ENGLISH, WIFI, SIM, GPS);
        assertEquals(Arrays.asList("Wi-Fi", "SIM Card", "GPS"), names(tip));
        assertEquals(GPS.getCheckIcon(), icon(tip, 2));
        assertEquals(R.drawable.tip_item_border, border(tip, 0));
        assertEquals(tip.getString(R.string.btn_start_check), text(tip, com.aldalio.core.R.id.btAction));

        // The TIO path stores its order with setDefaultTIOData and gets tio_item_border; row 1 is
        // Microphone.
        AppInit tio = init(SdkLanguage.ENGLISH);
        tio.setDefaultTIOData(Arrays.asList(NFC, MICROPHONE));
        tio.startCheckingScreen(host);
        TestingActivity tioScreen = launched();
        assertEquals(Arrays.asList("NFC", "Microphone"), names(tioScreen));
        assertEquals(R.drawable.tio_item_border, border(tioScreen, 1));

        // A border from CustomResources replaces the default styling for rows stored through
        // setCustomData.
        CustomResources custom = new CustomResources();
        custom.setBorderRes(R.drawable.bg_outline_btn);
        AppInit own = init(SdkLanguage.ENGLISH);
        own.setCustomData(Arrays.asList(SPEAKER), custom);
        own.startCheckingScreen(host);
        TestingActivity ownScreen = launched();
        assertEquals(Arrays.asList("Speaker"), names(ownScreen));
        assertEquals(R.drawable.bg_outline_btn, border(ownScreen, 0));
    }

    @Test
    public void nextStoresTheResultsAndTellsWhetherAllPassed() {
        // Bluetooth is off, so the run asks to turn it on; declining fails that row while SIM
        // passes.
        device(false);
        AppInit init = init(SdkLanguage.ENGLISH);
        init.setDefaultTIPData(Arrays.asList(SIM, BLUETOOTH));
        init.startCheckingScreen(host);
        TestingActivity testing = launched();
        click(testing, com.aldalio.core.R.id.btAction);
        // While the run goes on, the action button reads on_checking instead of the start text.
        assertEquals(testing.getString(R.string.on_checking), text(testing, com.aldalio.core.R.id.btAction));
        assertEquals("ok", result(testing, SIM));
        assertTrue(alert(testing, R.string.turn_on_bluetooth));
        click(testing, R.id.btn_negative);

        // One failed check is enough for isAllTrue to come back false, and the screen finishes
        // anyway.
        assertFalse(next());
        assertTrue(testing.isFinishing());
        // The result list keeps the run order and records the declined Bluetooth check as false.
        assertEquals(Arrays.asList(new CheckResult("SIM Card", true), new CheckResult("Bluetooth", false)), init.getListResult());
    }

    @Test
    public void aRecreatedRunKeepsItsRowsAndGoesOn() {
        // With Bluetooth on, both checks can pass; only SIM is awaited before the recreation.
        device(true);
        TestingActivity first = run(SIM, BLUETOOTH);
        assertEquals("ok", result(first, SIM));

        // Recreated between the two checks, as on a rotation.
        controller.recreate();
        TestingActivity again = controller.get();
        assertNotSame(first, again);
        // The new instance must restore SIM's passed row instead of starting it over, and then
        // carry on to Bluetooth.
        assertTrue(idleUntil(() -> state(again, SIM.getCheckName()).equals("ok")));
        assertEquals("ok", result(again, BLUETOOTH));
        assertTrue(next());
        // The stored form is a JSON array with one {tag, data} object for each check, in run
        // order.
        assertEquals("[{\"tag\":\"SIM Card\",\"data\":true},{\"tag\":\"Bluetooth\",\"data\":true}]", pref().getListResult());
    }

    @Test
    public void aRunRecreatedBeforeItsFirstCheckStillChecksEverything() {
        device(true);
        // The screen is opened but not started, so the recreation happens before any check has
        // run.
        open(SdkLanguage.ENGLISH, SIM, BLUETOOTH);
        controller.recreate();
        TestingActivity again = controller.get();
        // The recreated screen must rebuild both rows and re-enable the action button before the
        // click can start the run.
        assertTrue(idleUntil(() -> rows(again).getChildCount() == 2 && again.findViewById(com.aldalio.core.R.id.btAction).isEnabled()));
        click(again, com.aldalio.core.R.id.btAction);
        assertEquals("ok", result(again, SIM));
        assertEquals("ok", result(again, BLUETOOTH));
    }

    @Test
    public void rowTextsFollowTheLanguageGivenToAppInit() {
        TestingActivity indonesian = open(SdkLanguage.INDONESIAN, SIM, MICROPHONE, VIBRATE);
        // Indonesian texts come from the language given to AppInit, and "in" is what
        // LocalProperties stores for it.
        assertEquals(Arrays.asList("Kartu SIM", "Mikrofon", "Getaran"), names(indonesian));
        assertEquals("Mulai Pengecekan", text(indonesian, com.aldalio.core.R.id.btAction));
        assertEquals("in", pref().getLang());

        // Opened right after the Indonesian run, an English AppInit still yields English texts.
        TestingActivity english = open(SdkLanguage.ENGLISH, SIM, MICROPHONE, VIBRATE);
        assertEquals(Arrays.asList("SIM Card", "Microphone", "Vibration"), names(english));
        assertEquals("Start Check", text(english, com.aldalio.core.R.id.btAction));
    }
}
