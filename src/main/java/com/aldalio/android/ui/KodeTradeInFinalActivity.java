/*
 * Shows the final summary screen of a trade-in. It posts the stored check id to the server and
 * fills the price, device and benefit views from the returned data. It also draws a CODE_128
 * barcode of the trade-in code and an optional QR code for the next transaction. onCreate binds
 * the views, sets default visibility, starts the asynchronous request, applies fixed texts and
 * draws the QR; the request callback later fills most views, so they keep layout or default values
 * until it returns. Buttons toggle the summary, a barcode panel with full window brightness, and a
 * confirmation panel leading to QrCodeActivity; btAction clears the stored session and closes the
 * activities.
 */
package com.aldalio.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.aldalio.android.R;
import com.aldalio.android.Utils.Utils;
import com.aldalio.android.Utils.UtilsDialog;
import com.aldalio.android.Utils.check_tools.Hardisk;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.retrofit.response.ApiBasic;
import com.aldalio.android.retrofit.response.ApiGetInfo;
import com.aldalio.android.retrofit.response.GetInfo;
import com.aldalio.android.retrofit.rest.ErrorUtils;
import com.aldalio.android.retrofit.rest.REST_Controller;
import com.aldalio.android.storage.SharedPreferencesProvider;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mActivity and preventMultiClick come from ActivityFramework. The bound views stay null until
 * ButterKnife.bind runs in onCreate, so no handler or helper here may touch them earlier.
 */
public class KodeTradeInFinalActivity extends ActivityFramework {

    @BindView(R.id.tvNamaToko)
    TextView tvNamaToko;
    @BindView(R.id.tvKode)
    TextView tvKode;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvDeviceType)
    TextView tvDeviceType;
    @BindView(R.id.tvDeviceSize)
    TextView tvDeviceSize;
    @BindView(R.id.tvDevicePromo)
    TextView tvDevicePromo;
    @BindView(R.id.tvNewPhone)
    TextView tvNewPhone;
    @BindView(R.id.tvHargaFinal)
    TextView tvHargaFinal;
    @BindView(R.id.tvHargaSubsidi)
    TextView tvHargaSubsidi;
    @BindView(R.id.tvHargaKelengkapan)
    TextView tvHargaKelengkapan;
    @BindView(R.id.tvFullset)
    TextView tvFullset;
    @BindView(R.id.tvStatusImei)
    TextView tvStatusImei;
    @BindView(R.id.tvNoHandphone)
    TextView tvNoHandphone;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.ivQrTradeIn)
    ImageView ivQrTradeIn;
    @BindView(R.id.btAction)
    Button btAction;
    @BindView(R.id.btnQrBaru)
    Button btnQrBaru;
    @BindView(R.id.llMessageQRCode)
    LinearLayout llMessageQRCode;
    @BindView(R.id.tvHubCust)
    TextView tvHubCust;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvGrandTotal)
    TextView tvGrandTotal;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.llSummary)
    LinearLayout llSummary;
    @BindView(R.id.llProgram) LinearLayout llProgram;
    @BindView(R.id.tvProgram) TextView tvProgram;
    @BindView(R.id.tvNextText)TextView tvNextText;
    @BindView(R.id.llButton)LinearLayout llButton;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvBenefit)
    TextView tvBenefit;
    @BindView(R.id.tvDescBenefit)
    TextView tvDescBenefit;
    @BindView(R.id.llBenefit)
    LinearLayout llBenefit;
    /**
     * Created in textSummary and dismissed on each outcome of the status request: a successful
     * response, an error response or a failure.
     */
    ProgressDialog mProgressDialog;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Shared by QRcode and the barcode step in textSummary, each of which replaces it; the image
     * views keep the bitmap they were given, so overwriting this field does not change what is
     * shown.
     */
    Bitmap bitmap;

    /**
     * Side length in pixels of the square matrix that generateQR requests.
     */
    public static final int QR_SIZE = 350;

    @BindView(R.id.tvKerusakan)TextView tvKerusakan;
    /**
     * Data of the latest successful status response; it is assigned only when the body has
     * non-null data, so it stays null until then.
     */
    GetInfo data_summarry;
    @BindView(R.id.llStatusKerusakan)LinearLayout llStatusKerusakan;
    @BindView(R.id.llBenefitText)LinearLayout llBenefitText;
    @BindView(R.id.llGrade)LinearLayout llGrade;
    @BindView(R.id.llQrTradein)LinearLayout llQrTradein;

    /**
     * Hides the summary panel that textConfig shows when a stored summary body exists.
     */
    @OnClick(R.id.btnCloseSum)
    public void btnCloseSum(View view){
        llSummary.setVisibility(View.GONE);
    }

    /**
     * Shows the barcode panel and forces this window to full brightness so the drawn barcode is
     * easier to scan; the override lasts until btnCloseQr resets it.
     */
    @OnClick(R.id.btnShowQr)
    public void btnShowQr(View view){
        preventMultiClick(view);
        llQrTradein.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(layout);
    }

    /**
     * Hides the barcode panel and undoes the brightness override set by btnShowQr.
     */
    @OnClick(R.id.btnCloseQr)
    public void btnCloseQr(View view){
        preventMultiClick(view);
        llQrTradein.setVisibility(View.GONE);
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // Returns brightness control for this window to the system setting.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(layout);
    }

    /**
     * Opens ChatActivity without finishing this screen, so going back from chat returns here.
     */
    @OnClick(R.id.tvChat)
    public void tvChat(View view){
        preventMultiClick(view);
        Intent mIntent;
        mIntent = new Intent(mActivity,ChatActivity.class);
        startActivity(mIntent);
    }

    /**
     * Shows the confirmation panel and its buttons and disables tvChat while they are up; btnTdk
     * reverses all three changes and btnYa accepts.
     */
    @OnClick(R.id.btnQrBaru)
    public void btnQrBaru(View view){
        preventMultiClick(view);
        llMessageQRCode.setVisibility(View.VISIBLE);
        llButton.setVisibility(View.VISIBLE);
        tvChat.setEnabled(false);
    }

    @OnClick(R.id.btnTdk)
    public void btnTdk(View view){
        preventMultiClick(view);
        llMessageQRCode.setVisibility(View.GONE);
        llButton.setVisibility(View.GONE);
        tvChat.setEnabled(true);
    }

    /**
     * Starts QrCodeActivity and finishes this screen, so going back from there does not return to
     * this summary.
     */
    @OnClick(R.id.btnYa)
    public void btnYa(View view){
        preventMultiClick(view);
        Intent mIntent = new Intent(mActivity,QrCodeActivity.class);
        startActivity(mIntent);
        finish();
    }

    /**
     * Order matters: bind must come before any view access, and setVisibile runs before
     * textSummary so its defaults are in place before the asynchronous callback changes some of
     * them, for example making tvHargaSubsidi visible again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kode_trade_in_final);
        ButterKnife.bind(this);
        Log.e("getImei", "" + SharedPreferencesProvider.getInstance().get_pref_text_imei(mActivity));
        setVisibile();
        textSummary();
        textConfig();
        QRcode();
        // Clears the stored session through SharedPreferencesProvider, then finishAffinity
        // finishes this activity together with those below it in the task that share its affinity.
        btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preventMultiClick(view);
                SharedPreferencesProvider.getInstance().clearSession(mActivity);
                finishAffinity();
            }
        });
        Log.e("getImei", "" + SharedPreferencesProvider.getInstance().get_pref_text_imei(mActivity));
    }

    /**
     * Sets the fixed button and info texts; the summary panel is only made visible when the stored
     * summary body is non-empty, and otherwise keeps its layout visibility.
     */
    private void textConfig(){
        btAction.setText("SELESAI");
        tvInfo.setText(Html.fromHtml("<b>Sign Out Semua Account<br><br>" +
                "Semua Fungsi Security Lock:</b> Password, Pattern/Pola, Finger-Print & Face ID"));
        if (!SharedPreferencesProvider.getInstance().get_pref_config_body_summary(mActivity).isEmpty()){
          llSummary.setVisibility(View.VISIBLE);
          tvSummary.setText(SharedPreferencesProvider.getInstance().get_pref_config_body_summary(mActivity));
        }
    }

    /**
     * Defaults before the response arrives: info, customer hint and both price lines hidden, grand
     * total and code shown; the callback in textSummary may show the subsidy line again.
     */
    private void setVisibile() {
        llInfo.setVisibility(View.GONE);
        tvHubCust.setVisibility(View.GONE);
        tvHargaFinal.setVisibility(View.GONE);
        tvHargaSubsidi.setVisibility(View.GONE);
        tvGrandTotal.setVisibility(View.VISIBLE);
        tvKode.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loading dialog, then posts the status request and fills the views in the callback;
     * the dialog is dismissed on every outcome.
     */
    public void textSummary() {
        mProgressDialog = UtilsDialog.showLoading(mActivity, mProgressDialog);
        mProgressDialog.show();

        Map<String, RequestBody> map2 = new HashMap<>();
        Log.e("IDCEK",": "+SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity));
        // The stored check id, sent as a plain-text multipart part, is the only entry in the
        // request map.
        map2.put("id_cek", RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesProvider.getInstance().get_pref_id_cek(mActivity)));

        Call<ApiGetInfo> call = REST_Controller.CLIENT.postCheckStatus(map2);
        call.enqueue(new Callback<ApiGetInfo>() {
            @Override
            public void onResponse(Call<ApiGetInfo> call, Response<ApiGetInfo> response) {
                // Only a successful HTTP response takes this path. The dialog is dismissed before
                // the data check, so a null data field leaves setVisibile's defaults in place and
                // is only logged.
                if (response.isSuccessful()) {
                    Log.e("Debug5", "" + response.body().toString());

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                        if (response.body().getData() != null) {
                                data_summarry = response.body().getData();
                                Log.e("Debug3", "" + response.body().toString());
                                Log.e("kode_tradein", ": "+data_summarry.getKode_tradein());
                                Log.e("device_name", ": "+SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity));
                                Log.e("device_type", ": "+SharedPreferencesProvider.getInstance().get_pref_text_brand_type(mActivity));
                                Log.e("device_size", ": "+Hardisk.getMemorySize());
                                Log.e("grade", ": "+data_summarry.getGrade());
                                Log.e("pameran", ": "+data_summarry.getNama_pameran());
                                Log.e("new_phone", ": "+data_summarry.getNew_hp());
                                Log.e("harga_final", ": "+data_summarry.getHarga_apps());
                                Log.e("kelengkapan_final", ": "+data_summarry.getCek_kelengkapan_final());

                            tvNamaToko.setText(data_summarry.getNama_te());
                            tvKode.setText("KODE " + data_summarry.getKode_tradein());

                            // Encodes the trade-in code as CODE_128 at a requested 2000 by 1000
                            // pixels; encodeAsBitmap returns null for a null code, which leaves
                            // the image view empty.
                            try {
                                bitmap = encodeAsBitmap(data_summarry.getKode_tradein(), BarcodeFormat.CODE_128, 2000, 1000);
                                ivQrTradeIn.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            tvDeviceName.setText(SharedPreferencesProvider.getInstance().get_pref_text_brand_name(mActivity));
                            tvDeviceType.setText(SharedPreferencesProvider.getInstance().get_pref_text_brand_type(mActivity));
                            tvDeviceSize.setText(Hardisk.getMemorySize());
                            tvDevicePromo.setText(data_summarry.getNama_pameran());
                            tvNewPhone.setText(data_summarry.getNew_hp());
                            tvHargaFinal.setText(Utils.formatNumber(data_summarry.getHarga_apps()));
                            tvNextText.setText(Html.fromHtml(SharedPreferencesProvider.getInstance().get_pref_next_transaction_text(mActivity)));

                            // The program row is shown only for a non-null, non-empty program
                            // text; null and empty both hide it.
                            if (data_summarry.getProgram() != null) {
                                if (!data_summarry.getProgram().isEmpty()){
                                    llProgram.setVisibility(View.VISIBLE);
                                    tvProgram.setText(data_summarry.getProgram());
                                }else {
                                    llProgram.setVisibility(View.GONE);
                                }
                            }else {
                                llProgram.setVisibility(View.GONE);
                            }

                            // Example: harga_apps "1500000" and subsidi "200000" show the subsidy
                            // line for 200000, Harga HP 1300000 and a grand total of 1500000. In
                            // every branch the grand total is harga_apps itself, and the breakdown
                            // is for display only. Both values must be decimal integer strings for
                            // parseInt; a null or "0" subsidy hides the subsidy and Total lines.
                            if (data_summarry.getSubsidi() != null ) {
                               if (!data_summarry.getSubsidi().equals("0")){
                                   tvHargaSubsidi.setVisibility(View.VISIBLE);
                                   tvPrice.setVisibility(View.VISIBLE);
                                   tvTotal.setVisibility(View.VISIBLE);
                                   tvHargaSubsidi.setText("Subsidi "+Utils.formatNumber(data_summarry.getSubsidi()));
                                   int price = Integer.parseInt(data_summarry.getHarga_apps()) - Integer.parseInt(data_summarry.getSubsidi());
                                   tvPrice.setText("Harga HP "+Utils.formatNumber(price));
                                   tvTotal.setText("Total");
                                   tvGrandTotal.setVisibility(View.VISIBLE);
                                   tvGrandTotal.setText(Utils.formatNumber(data_summarry.getHarga_apps()));
                               }else {
                                   tvHargaSubsidi.setVisibility(View.GONE);
                                   tvTotal.setVisibility(View.GONE);
                                   tvGrandTotal.setVisibility(View.VISIBLE);
                                   tvGrandTotal.setText(Utils.formatNumber(data_summarry.getHarga_apps()));
                               }
                            }else {
                                tvHargaSubsidi.setVisibility(View.GONE);
                                tvTotal.setVisibility(View.GONE);
                                tvGrandTotal.setVisibility(View.VISIBLE);
                                tvGrandTotal.setText(Utils.formatNumber(data_summarry.getHarga_apps()));
                            }

                            // Runs after the subsidy block, so its tvPrice and tvTotal settings
                            // replace those made there. Example: harga_apps 1500000, subsidi
                            // 200000 and kelengkapan 100000 give Harga HP 1200000 with grand total
                            // 1500000. When kelengkapan is "0", tvTotal is hidden even if the
                            // subsidy block showed it; kelengkapan must be non-null here.
                            if (!data_summarry.getKelengkapan().equals("0")){
                                tvHargaKelengkapan.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.VISIBLE);
                                tvTotal.setVisibility(View.VISIBLE);
                                tvHargaKelengkapan.setText("Kelengkapan "+Utils.formatNumber(data_summarry.getKelengkapan()));
                                // a missing subsidy counts as zero
                                int subsidi = data_summarry.getSubsidi() != null ? Integer.parseInt(data_summarry.getSubsidi()) : 0;
                                int price = Integer.parseInt(data_summarry.getHarga_apps()) - subsidi -Integer.parseInt(data_summarry.getKelengkapan());
                                tvPrice.setText("Harga HP "+Utils.formatNumber(price));
                                tvTotal.setText("Total");
                                tvGrandTotal.setVisibility(View.VISIBLE);
                                tvGrandTotal.setText(Utils.formatNumber(data_summarry.getHarga_apps()));
                            }else {
                                tvHargaKelengkapan.setVisibility(View.GONE);
                                tvTotal.setVisibility(View.GONE);
                                tvGrandTotal.setVisibility(View.VISIBLE);
                                tvGrandTotal.setText(Utils.formatNumber(data_summarry.getHarga_apps()));
                            }

                            // Only "1" shows YA and every other value shows TIDAK; the value must
                            // be non-null because equals is called on it.
                            if (data_summarry.getCek_kelengkapan_final().equals("1")) {
                                tvFullset.setText("YA");
                            }else {
                                tvFullset.setText("TIDAK");
                            }

                            // Only "1" selects the not-registered text and any other value the
                            // registered text; is_bm must be non-null.
                            if (data_summarry.getIs_bm().equals("1")) {
                                tvStatusImei.setText("TIDAK Terdaftar");
                            }else {
                                tvStatusImei.setText("Terdaftar Kemenperin");
                            }

                            // An empty grade hides the grade row; grade must be non-null because
                            // equals is called on it.
                            if (data_summarry.getGrade().equals("")){
                                llGrade.setVisibility(View.GONE);
                            }else {
                                llGrade.setVisibility(View.VISIBLE);
                                tvGrade.setText(data_summarry.getGrade());
                            }

                            // Only null hides the damage row; an empty string still shows it, with
                            // empty text.
                            if (data_summarry.getKerusakan() == null){
                                llStatusKerusakan.setVisibility(View.GONE);
                            }else {
                                llStatusKerusakan.setVisibility(View.VISIBLE);
                                tvKerusakan.setText(data_summarry.getKerusakan());
                            }

                            if (data_summarry.getIs_bm().equals("1")) {
                                tvStatusImei.setText("TIDAK Terdaftar");
                            }else {
                                tvStatusImei.setText("Terdaftar Kemenperin");
                            }

                            String asuransi = data_summarry.getAsuransi();
                            String hapus_data = data_summarry.getHapus_data();
                            Log.e("asuransi", " :"+asuransi+" --- "+hapus_data);
                            Log.e("hapus", " :"+hapus_data);

                            // Both flags "0" hide the benefit panels. Otherwise the label joins
                            // the enabled benefits with a slash: asuransi "1" with hapus_data "1"
                            // gives Asuransi/Hapus Data, and hapus_data "1" alone gives Hapus
                            // Data. The same label is the format argument of benefit_desc, and the
                            // phone row shows phone_benefit. Both flags must be non-null.
                            if (asuransi.equals("0") && hapus_data.equals("0")){
                                Log.e("apapun1", ": Hapus Data");
                                Log.e("apapun2", ": ");
                                llBenefit.setVisibility(View.GONE);
                                llBenefitText.setVisibility(View.GONE);
                            }else {
                                Log.e("bebas1", ": Asuransi");
                                Log.e("bebas2", ": Hapus Data");
                                llBenefit.setVisibility(View.VISIBLE);
                                llBenefitText.setVisibility(View.VISIBLE);
                                String benefit = "";
                                if (asuransi.equals("1")){
                                    benefit = "Asuransi";
                                }
                                if (hapus_data.equals("1")){
                                    if (!benefit.equals("")){
                                        benefit +="/";
                                    }
                                    benefit +="Hapus Data";
                                }
                                tvBenefit.setText(benefit);
                                tvDescBenefit.setText(getString(R.string.benefit_desc,benefit));
                                tvNoHandphone.setText(data_summarry.getPhone_benefit());
                            }
                        } else {
                            Log.e("Debug4", "" + response.body().toString());
                        }
                } else {
                    // Non-successful HTTP response: ErrorUtils parses the error body into ApiBasic
                    // and its message is shown in a dialog with an OK button.
                    mProgressDialog.dismiss();
                    ApiBasic errorResponse = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                }

            }

            @Override
            public void onFailure(Call<ApiGetInfo> call, Throwable t) {
                // Called when no response was received or it could not be read; the dialog shows
                // the throwable's toString.
                mProgressDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", "" + t).show();
            }
        });
    }

    /**
     * The body is empty and super is not called, so the back key does nothing; this screen is left
     * through btAction or btnYa.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Draws the next-transaction QR from the stored text; an empty stored value hides the image
     * view instead. generateQR returns null if encoding fails, which leaves the image empty.
     */
    public void QRcode(){
        if (!SharedPreferencesProvider.getInstance().get_pref_next_trans_qr(mActivity).equals("")) {
            bitmap = generateQR(SharedPreferencesProvider.getInstance().get_pref_next_trans_qr(mActivity));
            imageView.setImageBitmap(bitmap);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a QR_SIZE square matrix with a zero margin hint, so no quiet zone is added around
     * the code; any exception is caught and the method then returns null.
     */
    public static Bitmap generateQR(String text) {
        Bitmap redimage = null;
        try {
            Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
            hintMap.put(com.google.zxing.EncodeHintType.MARGIN, new Integer(0));
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE,hintMap);
            int imgWidth = bitMatrix.getHeight();
            int imgHeight = bitMatrix.getHeight();
            int[] pixels = new int[imgHeight * imgWidth];
            for (int y = 0; y < imgHeight; y++) {
                for (int x = 0; x < imgWidth; x++) {
                    // A set module gets bit 0 and so opaque black 0xFF000000; an unset module gets
                    // 0xFF in each colour channel, giving opaque white 0xFFFFFFFF.
                    int bit = bitMatrix.get(x, y) ? 0 : 0xFF;
                    int color = (0xFF000000 | bit << 0 | bit << 8 | bit << 16);
                    pixels[y * imgWidth + x] = color;
                }
            }
            // The pixels array is laid out as y * imgWidth + x, so setPixels uses imgWidth as the
            // stride to copy it row by row.
            redimage = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
            redimage.setPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        } catch (Exception e) {
        }
        return redimage;
    }

    /**
     * Returns null for null contents or when the writer rejects the contents or size with
     * IllegalArgumentException; any WriterException goes to the caller, which in textSummary only
     * prints it.
     */
    Bitmap encodeAsBitmap(String contents, com.google.zxing.BarcodeFormat format, int img_width, int img_height) throws com.google.zxing.WriterException {
        String contentsToEncode = contents;
        if (contentsToEncode == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = null;
        // Hints stay null when every char is at most 0xFF, so the writer uses its own default
        // character set; only wider chars add a UTF-8 hint.
        String encoding = guessAppropriateEncoding(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // The bitmap is sized from the encoded matrix, not from img_width and img_height, so each
        // module maps to exactly one pixel.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set bars become opaque black and gaps opaque white.
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Scans the chars in order and returns UTF-8 at the first one above 0xFF, otherwise null; an
     * empty sequence also returns null. Example: "TR123" gives null, while any char past the
     * Latin-1 range gives UTF-8.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
