/*
 * Tests the two end screens that QrCodeActivity moves to on refresh. record gives the submitted
 * check the listed fields as pairs of key and value. Step "6" leads to KodeTradeInFinalActivity,
 * and step "5" with grade Reject leads to RejectHpActivity. The first test checks every field of
 * the code screen, decodes its Code 128 barcode with ZXing and its QR with QrCodeTest.decodeQr,
 * and checks that the action button clears the stored check id and finishes the screen. The second
 * test checks the Reject price and the hidden price label, and that TUTUP clears the session in
 * the same way.
 */
package com.aldalio.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldalio.android.R;
import com.aldalio.android.ui.KodeTradeInFinalActivity;
import com.aldalio.android.ui.QrCodeActivity;
import com.aldalio.android.ui.RejectHpActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutcomeTest extends ScreenTest {

    @Test
    public void tradeInCodeScreenShowsTheOfferAndSelesaiEndsTheSession() throws Exception {
        QrCodeActivity qr = submitCheck();
        record("step", "6", "nama_te", "Toko Satu", "kode_tradein", "TI123456", "new_hp", "Galaxy Baru",
                "nama_pameran", "Pameran Akhir Tahun", "harga_apps", "1500000", "subsidi", "200000", "kelengkapan", "100000",
                "cek_kelengkapan_final", "1", "is_bm", "1", "grade", "A", "kerusakan", "Layar tergores", "asuransi", "1",
                "hapus_data", "1", "phone_benefit", "08123", "next_transaction_qr", "NEXT-QR-1", "program", "Promo Akhir Tahun");
        click(qr, R.id.btnRefresh);
        awaitBackend();
        Activity kode = next(qr);
        assertTrue(kode instanceof KodeTradeInFinalActivity);
        // The code screen loads its own data from the backend once it has started, so the test
        // waits a second time.
        awaitBackend();

        assertEquals("Toko Satu", text(kode, R.id.tvNamaToko));
        assertEquals("KODE TI123456", text(kode, R.id.tvKode));
        // The barcode image is decoded, not only its text, so the test proves that the bitmap
        // really encodes the trade-in code.
        Result barcode = new Code128Reader().decode(binary(kode.findViewById(R.id.ivQrTradeIn)));
        assertEquals(BarcodeFormat.CODE_128, barcode.getBarcodeFormat());
        assertEquals("TI123456", barcode.getText());
        assertEquals("Pameran Akhir Tahun", text(kode, R.id.tvDevicePromo));
        assertEquals("Galaxy Baru", text(kode, R.id.tvNewPhone));
        assertEquals("Promo Akhir Tahun", text(kode, R.id.tvProgram));
        assertEquals("Subsidi 200.000", text(kode, R.id.tvHargaSubsidi));
        assertEquals("Kelengkapan 100.000", text(kode, R.id.tvHargaKelengkapan));
        // The phone price is harga_apps less subsidi and kelengkapan: 1.500.000 − 200.000 −
        // 100.000 = 1.200.000. Amounts use dots to group thousands.
        assertEquals("Harga HP 1.200.000", text(kode, R.id.tvPrice));
        // The grand total is harga_apps itself, 1.500.000.
        assertEquals("1.500.000", text(kode, R.id.tvGrandTotal));
        // cek_kelengkapan_final "1" is shown as YA.
        assertEquals("YA", text(kode, R.id.tvFullset));
        // is_bm "1" is shown as TIDAK Terdaftar.
        assertEquals("TIDAK Terdaftar", text(kode, R.id.tvStatusImei));
        assertEquals("A", text(kode, R.id.tvGrade));
        assertEquals("Layar tergores", text(kode, R.id.tvKerusakan));
        // With asuransi and hapus_data both "1", both benefits are joined with a slash.
        assertEquals("Asuransi/Hapus Data", text(kode, R.id.tvBenefit));
        assertEquals("08123", text(kode, R.id.tvNoHandphone));
        assertEquals("NEXT-QR-1", QrCodeTest.decodeQr(kode.findViewById(R.id.imageView)));

        click(kode, R.id.btAction);
        assertEquals("", pref().get_pref_id_cek(kode));
        assertTrue(kode.isFinishing());
    }

    @Test
    public void rejectScreenShowsRejectAndTutupEndsTheSession() throws Exception {
        QrCodeActivity qr = submitCheck();
        record("step", "5", "grade", "Reject");
        click(qr, R.id.btnRefresh);
        awaitBackend();
        Activity reject = next(qr);
        assertTrue(reject instanceof RejectHpActivity);
        assertEquals("Reject", text(reject, R.id.tvPrice));
        assertEquals(View.GONE, reject.findViewById(R.id.tvHarga).getVisibility());
        click(reject, R.id.btAction);
        assertEquals("", pref().get_pref_id_cek(reject));
        assertTrue(reject.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws.
     */
    private static BinaryBitmap binary(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The pixels are read row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects. HybridBinarizer then turns the luminance into black and
        // white for the reader.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
    }
}
