/*
 * Tests InfoMobileActivity, the screen with device details and a price estimate. The launcher
 * leads to it. Manufacturer and model come out as Robolectric's device values, storage matches
 * Hardisk.getMemorySize(), and the estimate comes from the backend. The start button goes to
 * CheckSoftwareBActivity when no fingerprint hardware is detected and to CheckSoftwareActivity
 * when it is. A model listed under "knox.models" gets a warning but can still start. The prices
 * helper changes the backend's price answer, and the screen shows a rejection, an unregistered
 * notice or the normal estimate to match; swipe reloads between these answers. A failed load
 * leaves only TUTUP, which closes the screen.
 */
package com.aldalio.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aldalio.android.R;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.ui.ChatActivity;
import com.aldalio.android.ui.CheckSoftwareActivity;
import com.aldalio.android.ui.CheckSoftwareBActivity;
import com.aldalio.android.ui.InfoMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InfoMobileTest extends ScreenTest {

    @Test
    public void launcherOpensInfoWithDeviceAndPriceAndStartTestFollowsFingerprintHardware() throws Exception {
        Activity splash = startLauncher();
        assertEquals(InfoMobileActivity.class.getName(), startedBy(splash));
        Activity info = next(splash);
        awaitBackend();
        // ROBOLECTRIC and robolectric are the manufacturer and model that the Robolectric test
        // device reports.
        assertEquals("ROBOLECTRIC", text(info, R.id.tvManufacture));
        assertEquals("robolectric", text(info, R.id.tvOnlyModel));
        assertEquals(Hardisk.getMemorySize(), text(info, R.id.tvStorage));
        assertEquals("Robolectric Test Phone", text(info, R.id.tvModelHandphone));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvHargaEstimasi).getVisibility());
        assertEquals("Up to 1.500.000", text(info, R.id.tvHargaEstimasi));
        assertEquals(View.VISIBLE, info.findViewById(R.id.llKeterangan).getVisibility());
        assertEquals("Harga dapat berubah sesuai hasil tes dan kondisi fisik HP.", text(info, R.id.tvKeterangan));
        // The launcher flow also stores a push token and a config summary before the user starts.
        assertFalse(pref().get_pref_fcm_token(info).isEmpty());
        assertFalse(pref().get_pref_config_body_summary(info).isEmpty());

        // Robolectric reports no fingerprint hardware by default, so the start button leads to the
        // B variant.
        click(info, R.id.btnMulaiTest);
        assertEquals(CheckSoftwareBActivity.class.getName(), startedBy(info));
        assertTrue(info.isFinishing());

        ((ShadowFingerprintManager) Shadow.extract(info.getSystemService(Context.FINGERPRINT_SERVICE))).setIsHardwareDetected(true);
        // The fingerprint shadow is switched on before this second screen starts, so this screen's
        // start button leads to CheckSoftwareActivity.
        Activity second = start(InfoMobileActivity.class, intent(InfoMobileActivity.class));
        awaitBackend();
        click(second, R.id.btnMulaiTest);
        assertEquals(CheckSoftwareActivity.class.getName(), startedBy(second));
    }

    @Test
    public void knoxModelGetsTheWarningAndTheTestCanStill() throws Exception {
        // The Knox list is set to the same model the screen shows in tvOnlyModel, so the warning
        // must appear.
        setting("knox.models", "robolectric");
        Activity info = start(InfoMobileActivity.class, intent(InfoMobileActivity.class));
        awaitBackend();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("Peringatan", shadowOf(warning).getTitle().toString());
        assertEquals("HP ini memakai Knox. Pastikan status Knox normal sebelum tes.", shadowOf(warning).getMessage().toString());
        // The warning does not block the test: the button still reads MULAI TEST.
        assertEquals("MULAI TEST", text(info, R.id.btnMulaiTest));
    }

    @Test
    public void rejectedDevicesShowTheWarningAndHelpAndSwipeReloads() throws Exception {
        // With the backend's price answer set to "1", the screen shows the not-official-unit text,
        // hides the estimate and turns the button into TUTUP.
        prices("1");
        Activity info = start(InfoMobileActivity.class, intent(InfoMobileActivity.class));
        awaitBackend();
        assertEquals("HP ini bukan unit resmi untuk pasar ini dan tidak dapat ditukar.", text(info, R.id.tvInfo1));
        assertEquals("Butuh Bantuan?\nHubungi Customer Service\n(+6280000000000)", text(info, R.id.tvInfo2));
        assertEquals(View.GONE, info.findViewById(R.id.tvHargaEstimasi).getVisibility());
        assertEquals("TUTUP", text(info, R.id.btnMulaiTest));
        Spanned help = (Spanned) ((TextView) info.findViewById(R.id.tvInfo2)).getText();
        // The first ClickableSpan in the help text is called directly, as a tap on the phone
        // number would call it.
        help.getSpans(0, help.length(), ClickableSpan.class)[0].onClick(info.findViewById(R.id.tvInfo2));
        assertEquals(ChatActivity.class.getName(), startedBy(info));
        // The "data" extra holds the number without its plus sign, as ChatActivity expects.
        assertEquals("6280000000000", shadowOf(info).getNextStartedActivity().getStringExtra("data"));

        // With no price answer, a reload shows the not-registered text and the button stays TUTUP.
        prices(null);
        swipe(info);
        assertEquals("HP ini belum terdaftar untuk tukar tambah.", text(info, R.id.tvInfo1));
        assertEquals("TUTUP", text(info, R.id.btnMulaiTest));

        // With "0", a reload brings back the estimate, hides the failure block and restores MULAI
        // TEST.
        prices("0");
        swipe(info);
        assertEquals("Up to 1.500.000", text(info, R.id.tvHargaEstimasi));
        assertEquals(View.GONE, info.findViewById(R.id.llGagal).getVisibility());
        assertEquals("MULAI TEST", text(info, R.id.btnMulaiTest));
    }

    @Test
    public void failedLoadLeavesOnlyClose() throws Exception {
        offline();
        Activity info = start(InfoMobileActivity.class, intent(InfoMobileActivity.class));
        awaitBackend();
        assertTrue(dialogMessage(), dialogMessage().contains("ConnectException"));
        assertEquals("TUTUP", text(info, R.id.btnMulaiTest));
        // After a failed load, the button only finishes the screen and starts nothing.
        click(info, R.id.btnMulaiTest);
        assertNull(shadowOf(info).getNextStartedActivity());
        assertTrue(info.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's pull-to-refresh: the layout hands it to its listener. */
    private static void swipe(Activity info) throws Exception {
        // The private mListener field of SwipeRefreshLayout is read by reflection and its
        // onRefresh is called, as a pull-to-refresh does. This depends on the field name in the
        // androidx library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(info.findViewById(R.id.swipe_refresh))).onRefresh();
        awaitBackend();
    }
}
