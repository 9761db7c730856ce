/*
 * Robolectric tests of the QR screen that follows a successful check. submitCheck submits from the
 * success result screen, waits for the backend and builds the QR screen from the intent it
 * started. The submit stores id_cek, kode_unik and share_url in preferences, and the backend keeps
 * one properties file per id_cek under records/. record() rewrites that file, so a later refresh
 * or broadcast reads the new step or grade.
 */
package com.aldalio.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aldalio.android.R;
import com.aldalio.android.ui.AllGrayScreenActivity;
import com.aldalio.android.ui.AllWhiteScreenActivity;
import com.aldalio.android.ui.CheckResultActivity;
import com.aldalio.android.ui.KodeTradeInFinalActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.aldalio.android.ui.RejectHpActivity;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest extends ScreenTest {

    @Test
    public void successfulCheckSubmitsAndShowsItsCodeAsQr() throws Exception {
        QrCodeActivity qr = submitCheck();
        String kodeUnik = pref().get_pref_kode_unik(qr);
        Properties rec = new Properties();
        // The file is named by the stored id_cek, so this is what the backend saved for this
        // check.
        rec.load(Files.newBufferedReader(backendData.resolve("records/" + pref().get_pref_id_cek(qr) + ".properties")));
        assertEquals(kodeUnik, rec.getProperty("kode_unik"));
        assertEquals("robolectric", rec.getProperty("merk"));
        assertEquals(rec.getProperty("share_url"), pref().get_pref_share_url(qr));
        assertEquals(kodeUnik, ((TextView) qr.findViewById(R.id.tvKodeUnik)).getText().toString());
        // Decoding the drawn bitmap shows that the image itself carries the code, not only the
        // label.
        assertEquals(kodeUnik, decodeQr(((ImageView) qr.findViewById(R.id.imageView))));
    }

    @Test
    public void failedCheckShowsTheFailureAndCloses() {
        Activity result = start(CheckResultActivity.class, intent(CheckResultActivity.class).putExtra("type", "0"));
        assertEquals("Pengecekan Gagal!", ((TextView) result.findViewById(R.id.tvTitleCheck)).getText().toString());
        assertEquals("SELESAI", ((TextView) result.findViewById(R.id.btAction)).getText().toString());
        click(result, R.id.btAction);
        assertTrue(result.isFinishing());
        // A failed check closes and starts no other screen.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void refreshMovesOnAtStepSixOrARejectAtStepFive() throws Exception {
        QrCodeActivity qr = submitCheck();
        click(qr, R.id.btnRefresh);
        awaitBackend();
        // Step 5 with a passing grade: the screen stays open and starts nothing.
        record("step", "5", "grade", "B");
        click(qr, R.id.btnRefresh);
        awaitBackend();
        assertNull(shadowOf(qr).getNextStartedActivity());
        assertFalse(qr.isFinishing());

        record("grade", "Reject");
        // Same step with grade Reject: the reject screen opens and this one finishes. startedBy
        // idles until the intent appears, so no awaitBackend is needed here.
        click(qr, R.id.btnRefresh);
        assertEquals(RejectHpActivity.class.getName(), startedBy(qr));
        // Pops the intent that startedBy only peeked at, so later asserts see only new starts.
        shadowOf(qr).getNextStartedActivity();
        assertTrue(qr.isFinishing());

        record("step", "6", "grade", "A");
        // A new screen has to read step 6, since the old one is finishing.
        QrCodeActivity again = start(QrCodeActivity.class, intent(QrCodeActivity.class));
        click(again, R.id.btnRefresh);
        assertEquals(KodeTradeInFinalActivity.class.getName(), startedBy(again));
    }

    @Test
    public void newQrAsksThenSubmitsAgainAndShowsTheNewCode() throws Exception {
        QrCodeActivity qr = submitCheck();
        String oldId = pref().get_pref_id_cek(qr);
        // The yes/no row shows, and refresh stays disabled until an answer is given.
        click(qr, R.id.btnQrBaru);
        assertEquals(View.VISIBLE, qr.findViewById(R.id.llButton).getVisibility());
        assertFalse(qr.findViewById(R.id.btnRefresh).isEnabled());
        click(qr, R.id.btnTdk);
        assertEquals(View.GONE, qr.findViewById(R.id.llMessageQRCode).getVisibility());
        assertTrue(qr.findViewById(R.id.btnRefresh).isEnabled());

        click(qr, R.id.btnQrBaru);
        // Yes submits again, and the screen it opens has a new id_cek and a new QR.
        click(qr, R.id.btnYa);
        awaitBackend();
        QrCodeActivity fresh = (QrCodeActivity) next(qr);
        assertNotEquals(oldId, pref().get_pref_id_cek(fresh));
        assertEquals(pref().get_pref_kode_unik(fresh), decodeQr(fresh.findViewById(R.id.imageView)));
    }

    @Test
    public void screenTestsOpenAndMarkTheirButtonsAndCloseOnATap() throws Exception {
        QrCodeActivity qr = submitCheck();
        // btn_green marks a screen test not yet opened. After white and gray have been opened, a
        // new QR screen shows both buttons dark, so the marks outlive this screen.
        assertEquals(R.drawable.btn_green, background(qr, R.id.btnScreenWhite));
        click(qr, R.id.btnScreenWhite);
        Activity white = next(qr);
        assertTrue(white instanceof AllWhiteScreenActivity);
        click(white.getWindow().getDecorView());
        assertTrue(white.isFinishing());
        click(qr, R.id.btnScreenGray);
        Activity gray = next(qr);
        assertTrue(gray instanceof AllGrayScreenActivity);

        QrCodeActivity back = start(QrCodeActivity.class, intent(QrCodeActivity.class));
        assertEquals(R.drawable.btn_green_dark, background(back, R.id.btnScreenWhite));
        assertEquals(R.drawable.btn_green_dark, background(back, R.id.btnScreenGray));
    }

    @Test
    public void tourShowsWhileItsFlagIsUnset() throws Exception {
        QrCodeActivity qr = submitCheck();
        // submitCheck sets the highlight flag, so no tour is shown; clearing the flag makes the
        // next QR screen add the tour.
        assertFalse(touring(qr));
        pref().set_pref_highlight(qr, false);
        assertTrue(touring(start(QrCodeActivity.class, intent(QrCodeActivity.class))));
    }

    @Test
    public void pushBroadcastRefreshesOnceHoweverOftenTheScreenResumed() throws Exception {
        submitted().pause();
        record("step", "6");
        ActivityController<QrCodeActivity> controller = Robolectric.buildActivity(QrCodeActivity.class, intent(QrCodeActivity.class)).setup();
        // After two extra pause/resume cycles, the single broadcast below still starts the final
        // screen only once.
        controller.pause().resume().pause().resume();
        QrCodeActivity qr = controller.get();
        LocalBroadcastManager.getInstance(qr).sendBroadcast(new Intent("2000"));
        assertEquals(KodeTradeInFinalActivity.class.getName(), startedBy(qr));
        awaitBackend();
        // Pops that start; no other start may follow once the backend settles.
        shadowOf(qr).getNextStartedActivity();
        assertNull(shadowOf(qr).getNextStartedActivity());

        // A paused screen ignores the broadcast.
        controller.pause();
        LocalBroadcastManager.getInstance(qr).sendBroadcast(new Intent("2000"));
        awaitBackend();
        assertNull(shadowOf(qr).getNextStartedActivity());
    }

    /**
     * The tour is a TapTargetView added directly to the decor view.
     */
    private static boolean touring(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Robolectric keeps the resource id a drawable was created from, so backgrounds are compared
     * by resource rather than by pixels.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Feeds the bitmap's ARGB pixels through a luminance source and a hybrid binarizer to ZXing's
     * QR reader. decode throws if no code is found, which fails the test.
     */
    static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
