/*
 * Checks that backend errors appear as a dialog and leave the user on the same screen. The tests
 * use the ScreenTest helpers against the test backend. The first test stores a check id that the
 * backend does not know and expects the backend's own message on the QR screen and on the
 * final-code screen. The second test submits a real check, cuts the network, and expects
 * ConnectException text from the QR refresh, from a new QR, from the result screen's action button
 * and from the final-code screen's load.
 */
package com.aldalio.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.aldalio.android.R;
import com.aldalio.android.ui.CheckResultActivity;
import com.aldalio.android.ui.KodeTradeInFinalActivity;
import com.aldalio.android.ui.QrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest extends ScreenTest {

    @Test
    public void unknownCheckShowsTheBackendsMessageAndStays() {
        // The stored check id is what these screens send, so "999" appears in the backend's
        // message.
        pref().set_pref_id_cek(RuntimeEnvironment.getApplication(), "999");
        Activity qr = start(QrCodeActivity.class, intent(QrCodeActivity.class));
        click(qr, R.id.btnRefresh);
        awaitBackend();
        assertEquals("Data cek 999 tidak ditemukan", dialogMessage());
        // An unknown check must not move the user on: no activity is started and the QR screen
        // stays open.
        assertNull(shadowOf(qr).getNextStartedActivity());
        assertFalse(qr.isFinishing());

        // The final-code screen calls the backend while it starts, so no click is needed before
        // waiting.
        start(KodeTradeInFinalActivity.class, intent(KodeTradeInFinalActivity.class));
        awaitBackend();
        assertEquals("Data cek 999 tidak ditemukan", dialogMessage());
    }

    @Test
    public void networkFailureShowsADialogAndStays() throws Exception {
        // A real check is submitted first, so the failures below come only from going offline.
        QrCodeActivity qr = submitCheck();
        offline();
        click(qr, R.id.btnRefresh);
        awaitBackend();
        // The dialog text is passed as the assertion message, so a failure shows what was actually
        // shown.
        assertTrue(dialogMessage(), dialogMessage().contains("ConnectException"));
        assertFalse(qr.isFinishing());

        click(qr, R.id.btnQrBaru);
        // btnQrBaru only asks; btnYa confirms, and that is what calls the backend for a new QR.
        click(qr, R.id.btnYa);
        awaitBackend();
        assertTrue(dialogMessage(), dialogMessage().contains("ConnectException"));
        assertNull(shadowOf(qr).getNextStartedActivity());

        Activity result = start(CheckResultActivity.class, intent(CheckResultActivity.class).putExtra("type", "1"));
        click(result, R.id.btAction);
        awaitBackend();
        assertTrue(dialogMessage(), dialogMessage().contains("ConnectException"));
        assertNull(shadowOf(result).getNextStartedActivity());

        start(KodeTradeInFinalActivity.class, intent(KodeTradeInFinalActivity.class));
        awaitBackend();
        assertTrue(dialogMessage(), dialogMessage().contains("ConnectException"));
    }
}
