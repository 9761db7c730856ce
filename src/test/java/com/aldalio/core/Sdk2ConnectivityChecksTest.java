/*
 * Runs the connectivity checks (SIM and cellular data, Bluetooth, NFC, Wi-Fi, GPS) inside
 * TestingActivity with the platform services shadowed. Each test sets the device state, calls run
 * for one check, and then reads the result directly or answers the prompt the check shows. It then
 * asserts the pref, next() and sometimes the JSON list result. Settings screens the checks open
 * are never run. The test checks the started intent's action, changes the shadowed state, and
 * returns through controller.pause().resume(), a broadcast or a dispatched activity result.
 * Permission paths go through answerPermissionDialog. On allow, the test grants the permission and
 * calls onRequestPermissionsResult by hand.
 */
package com.aldalio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.aldalio.core.ui.TestingActivity;
import com.aldalio.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.time.Duration;

/** SIM and cellular data, Bluetooth, NFC, Wi-Fi and GPS, each run inside TestingActivity. */
@RunWith(RobolectricTestRunner.class)
public class Sdk2ConnectivityChecksTest extends SdkTest {

    /**
     * Casts the system service to the type the caller assigns it to. A wrong target type throws
     * ClassCastException at the call site.
     */
    private static <T> T service(String name) {
        @SuppressWarnings("unchecked")
        T service = (T) RuntimeEnvironment.getApplication().getSystemService(name);
        return service;
    }

    private static void sim(int state) {
        shadowOf((TelephonyManager) service(Context.TELEPHONY_SERVICE)).setSimState(state);
    }

    /** Every network carries cellular transport, or none does. */
    private static void cellularData(boolean on) {
        // Gives every current network a fresh capabilities object: cellular transport when on,
        // Wi-Fi transport when off. No network then reports cellular while data is off, and with
        // no networks nothing changes.
        ConnectivityManager manager = service(Context.CONNECTIVITY_SERVICE);
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(on ? NetworkCapabilities.TRANSPORT_CELLULAR : NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setNetworkCapabilities(network, caps);
        }
    }

    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    private static void nfcHardware(boolean present) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, present);
        // The package feature and the shadow adapter's hardware flag are set together so both
        // report the same presence.
        ShadowNfcAdapter.setNfcHardwareExists(present);
    }

    private static void nfc(boolean on) {
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(on);
    }

    private static void wifi(boolean on) {
        ((WifiManager) service(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    private static LocationManager location() {
        return service(Context.LOCATION_SERVICE);
    }

    private static void gps(boolean on) {
        // Both the global location switch and the GPS provider are flipped, so neither can be on
        // while the other is off.
        shadowOf(location()).setLocationEnabled(on);
        shadowOf(location()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static Location fix() {
        // Fixed coordinates, stamped with the current wall-clock time so the fix's age is near
        // zero.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static String startedAction() {
        // Reads the next activity started from the application rather than from an activity. It
        // returns null when nothing was started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void simCardWithCellularDataPasses() {
        sim(TelephonyManager.SIM_STATE_READY);
        cellularData(true);
        TestingActivity testing = run(SIM);
        assertEquals("ok", result(testing, SIM));
        assertTrue(pref().getSimCard());
        assertTrue(next());
        // The list result is a JSON array with one tag/data object per check that has run.
        assertEquals("[{\"tag\":\"SIM Card\",\"data\":true}]", pref().getListResult());
    }

    @Test
    public void simCardMissingThenNoCellularDataIsSkippedAndRetriedFromTheRow() {
        sim(TelephonyManager.SIM_STATE_ABSENT);
        cellularData(false);
        TestingActivity testing = run(SIM);
        // With no SIM, the check shows the insert-SIM alert before looking at cellular data.
        assertTrue(alert(testing, R.string.insert_sim_card));

        // A SIM inserted and the dialog's retry: now the cellular data panel asks for data.
        sim(TelephonyManager.SIM_STATE_READY);
        // The SIM is made ready before the click, so the dialog's retry finds it and moves on to
        // the data question.
        click(testing, R.id.btn_positive);
        assertTrue(idleUntil(() -> shown(testing, com.aldalio.core.R.id.llSelular)));
        // The row stays running while the cellular panel waits for an answer.
        assertEquals("running", state(testing, SIM.getCheckName()));

        click(testing, com.aldalio.core.R.id.btnSelularNo);
        assertEquals("failed", result(testing, SIM));
        assertFalse(pref().getSimCard());
        assertFalse(next());
        assertEquals("[{\"tag\":\"SIM Card\",\"data\":false}]", pref().getListResult());

        // The row's retry with data on records a pass in place of the failure.
        cellularData(true);
        // Retrying from the row reruns the check. With cellular transport now on it passes, and
        // the list entry for the SIM is replaced rather than added.
        retry(row(testing, SIM.getCheckName()));
        assertTrue(idleUntil(() -> state(testing, SIM.getCheckName()).equals("ok")));
        assertTrue(next());
        assertEquals("[{\"tag\":\"SIM Card\",\"data\":true}]", pref().getListResult());
    }

    @Test
    public void bluetoothOnPasses() {
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        bluetooth(true);
        TestingActivity testing = run(BLUETOOTH);
        assertEquals("ok", result(testing, BLUETOOTH));
        assertTrue(pref().getBluetooth());
        assertTrue(next());
    }

    @Test
    public void bluetoothOffOpensSettingsAndPassesOnReturnOrIsSkipped() {
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        bluetooth(false);
        TestingActivity testing = run(BLUETOOTH);
        assertTrue(alert(testing, R.string.turn_on_bluetooth));
        click(testing, R.id.btn_positive);
        // The positive button only starts the Bluetooth settings intent. The test turns the
        // adapter on itself and uses pause/resume as the return, and the check then passes.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(testing).getNextStartedActivity().getAction());
        bluetooth(true);
        controller.pause().resume();
        assertEquals("ok", result(testing, BLUETOOTH));

        bluetooth(false);
        TestingActivity second = run(BLUETOOTH);
        assertTrue(alert(second, R.string.turn_on_bluetooth));
        click(second, R.id.btn_negative);
        assertEquals("failed", result(second, BLUETOOTH));
        assertFalse(pref().getBluetooth());
        assertFalse(next());
    }

    @Test
    public void bluetoothPermissionCancelSkipsOnce() {
        bluetooth(true);
        TestingActivity testing = run(BLUETOOTH);
        // Without BLUETOOTH_CONNECT granted, the run opens one permission dialog before testing.
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().size() == 1));
        answerPermissionDialog(com.aldalio.core.R.id.btn_deny);
        assertEquals("failed", result(testing, BLUETOOTH));
        // Three seconds of fake time give any delayed rerun the chance to appear before the counts
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No second run of the test: no second dialog and one result only.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("failed", state(testing, BLUETOOTH.getCheckName()));
        assertFalse(next());
        assertEquals("[{\"tag\":\"Bluetooth\",\"data\":false}]", pref().getListResult());
    }

    @Test
    public void bluetoothPermissionAllowedRunsTheTestOnReturn() {
        bluetooth(true);
        TestingActivity testing = run(BLUETOOTH);
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().size() == 1));
        // Allow leads to a system permission request, and the shadow records it as the last one.
        answerPermissionDialog(com.aldalio.core.R.id.btn_allow);
        ShadowActivity.PermissionsRequest request = shadowOf(testing).getLastRequestedPermission();
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, request.requestedPermissions[0]);

        // The system dialog pauses the screen; it resumes with the permission granted.
        grant(Manifest.permission.BLUETOOTH_CONNECT);
        // The grant and the onRequestPermissionsResult call come first, and the pause/resume
        // afterwards plays the return from the system dialog that triggers the test.
        testing.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        assertEquals("ok", result(testing, BLUETOOTH));
        assertTrue(next());
    }

    @Test
    public void nfcOnPasses() {
        nfcHardware(true);
        nfc(true);
        TestingActivity testing = run(NFC);
        assertEquals("ok", result(testing, NFC));
        assertTrue(pref().getNfcStatus());
        assertTrue(next());
    }

    @Test
    public void nfcOffOpensSettingsThenPassesOrIsSkippedAndMissingHardwareFails() {
        nfcHardware(true);
        nfc(false);
        TestingActivity testing = run(NFC);
        assertTrue(alert(testing, R.string.nfc_test_title));
        click(testing, R.id.btn_positive);
        assertEquals(Settings.ACTION_NFC_SETTINGS, startedAction());
        nfc(true);
        controller.pause().resume();
        assertEquals("ok", result(testing, NFC));

        nfc(false);
        TestingActivity skipped = run(NFC);
        assertTrue(alert(skipped, R.string.nfc_test_title));
        click(skipped, R.id.btn_negative);
        assertEquals("failed", result(skipped, NFC));
        assertFalse(pref().getNfcStatus());

        // With no NFC hardware, the check fails without showing the settings prompt.
        nfcHardware(false);
        TestingActivity none = run(NFC);
        assertEquals("failed", result(none, NFC));
        assertFalse(next());
    }

    @Test
    public void wifiOnPasses() {
        wifi(true);
        TestingActivity testing = run(WIFI);
        assertEquals("ok", result(testing, WIFI));
        assertTrue(pref().getWifi());
        assertTrue(next());
    }

    @Test
    public void wifiOffPassesWhenTurnedOnOrIsSkipped() {
        wifi(false);
        TestingActivity testing = run(WIFI);
        assertTrue(alert(testing, R.string.turn_on_wifi));
        click(testing, R.id.btn_positive);
        // Wi-Fi opens the settings panel. The WIFI_STATE_ENABLED broadcast, not a resume, is what
        // brings the pass.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(testing).getNextStartedActivity().getAction());
        wifi(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        assertEquals("ok", result(testing, WIFI));

        wifi(false);
        TestingActivity skipped = run(WIFI);
        assertTrue(alert(skipped, R.string.turn_on_wifi));
        click(skipped, R.id.btn_negative);
        assertEquals("failed", result(skipped, WIFI));
        assertFalse(pref().getWifi());
        assertFalse(next());
    }

    @Test
    public void gpsWithAFixPasses() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        gps(true);
        TestingActivity testing = run(GPS);
        // No cached fix: the check waits for a fresh one.
        idleUntil(() -> !shadowOf(location()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        shadowOf(location()).simulateLocation(fix());
        assertEquals("ok", result(testing, GPS));
        assertTrue(pref().getGpsStatus());
        assertTrue(next());
    }

    @Test
    public void gpsTurnedOnInTheLocationSettingsPasses() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        gps(false);
        TestingActivity testing = run(GPS);
        assertTrue(alert(testing, R.string.gps_dialog_title));
        click(testing, R.id.btn_positive);
        // The positive button records an intent-sender request on the activity and also starts the
        // location source settings from the application.
        ShadowActivity.IntentSenderRequest request = shadowOf(testing).getLastIntentSenderRequest();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, startedAction());

        // The test plays the location dialog: the user agrees, location goes on and the dialog answers RESULT_OK.
        gps(true);
        // A last known fix is set before RESULT_OK is dispatched, so the check has a location to
        // find once the dialog answers.
        shadowOf(location()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        testing.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals("ok", result(testing, GPS));
        assertTrue(pref().getGpsStatus());
    }

    @Test
    public void gpsLeftOffNoFixOrNoPermissionFails() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        gps(false);
        TestingActivity off = run(GPS);
        assertTrue(alert(off, R.string.gps_dialog_title));
        click(off, R.id.btn_positive);
        // Dispatching RESULT_CANCELED under the recorded request code plays a refused dialog, and
        // the row fails.
        off.getActivityResultRegistry().dispatchResult(shadowOf(off).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("failed", result(off, GPS));

        // GPS is still off, so the alert shows again, and btn_negative skips it.
        TestingActivity skipped = run(GPS);
        assertTrue(alert(skipped, R.string.gps_dialog_title));
        click(skipped, R.id.btn_negative);
        assertEquals("failed", result(skipped, GPS));

        // On, but no fix arrives before the request times out.
        gps(true);
        TestingActivity noFix = run(GPS);
        // With GPS on but no fix ever simulated, 35 seconds of fake time lets the wait for a
        // location run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals("failed", result(noFix, GPS));
        assertFalse(pref().getGpsStatus());

        // With the permission revoked, the next run asks through the dialog first, and denying it
        // fails the row.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TestingActivity denied = run(GPS);
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().size() == 1));
        answerPermissionDialog(com.aldalio.core.R.id.btn_deny);
        assertEquals("failed", result(denied, GPS));
        assertFalse(next());
    }
}
