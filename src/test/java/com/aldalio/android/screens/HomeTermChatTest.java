/*
 * Covers the home, terms and chat screens. Home must clear any stored check id, store a push token
 * once it arrives, and go to InfoMobileActivity and finish when the start row is tapped. The terms
 * screen shows one message when terms.html is missing from the backend data and another when the
 * network is down, and its back arrow closes it. The chat screen loads a wa.me link for a number
 * passed in "data". From the QR screen, the chat link loads the stored share URL, which points at
 * the local test backend.
 */
package com.aldalio.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.aldalio.android.R;
import com.aldalio.android.ui.ChatActivity;
import com.aldalio.android.ui.HomeActivity;
import com.aldalio.android.ui.InfoMobileActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.aldalio.android.ui.TermConditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeTermChatTest extends ScreenTest {

    @Test
    public void homeClearsTheSessionStoresTheTokenAndStartsInfo() throws Exception {
        pref().set_pref_id_cek(RuntimeEnvironment.getApplication(), "7");
        Activity home = start(HomeActivity.class, intent(HomeActivity.class));
        // The token arrives asynchronously, so the test idles until it is stored; the result is
        // not asserted here because the next assertions check the token anyway.
        idleUntil(() -> !pref().get_pref_fcm_token(home).isEmpty());
        // The id "7" set before start has been cleared to an empty string.
        assertEquals("", pref().get_pref_id_cek(home));
        assertFalse(pref().get_pref_fcm_token(home).isEmpty());
        click(home, R.id.llMulaiTest);
        assertEquals(InfoMobileActivity.class.getName(), startedBy(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void termsWithoutTextShowTheReasonAndBackCloses() throws Exception {
        // Deleting the backend's terms file makes the backend answer with no text, which the
        // screen reports in the dialog.
        Files.delete(backendData.resolve("terms.html"));
        Activity terms = start(TermConditionActivity.class, intent(TermConditionActivity.class));
        awaitBackend();
        assertEquals("Terms & Conditions", ((TextView) terms.findViewById(R.id.tvTitleContent)).getText().toString());
        assertEquals("Syarat dan ketentuan belum tersedia", dialogMessage());

        offline();
        start(TermConditionActivity.class, intent(TermConditionActivity.class));
        awaitBackend();
        assertEquals("Please check your internet connection", dialogMessage());
        // The click goes to the first terms screen, which is still open after the second one was
        // started.
        click(terms, R.id.ivBack);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void chatOpensTheServiceNumberOrTheCheckPage() throws Exception {
        Activity chat = start(ChatActivity.class, intent(ChatActivity.class).putExtra("data", "6280000000000"));
        assertEquals("https://wa.me/6280000000000", shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());

        QrCodeActivity qr = submitCheck();
        click(qr, R.id.tvChat);
        Activity page = next(qr);
        assertTrue(page instanceof ChatActivity);
        assertEquals(pref().get_pref_share_url(qr), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The share URL points at the local test backend on its port.
        assertTrue(pref().get_pref_share_url(qr).startsWith("http://127.0.0.1:"));
    }
}
