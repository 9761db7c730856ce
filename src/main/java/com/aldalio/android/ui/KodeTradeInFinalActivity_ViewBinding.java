/*
 * Connects a trade-in result screen's layout to KodeTradeInFinalActivity. It looks up each
 * required view under a root view, assigns it to a field on the activity, and attaches click
 * handlers that forward taps to activity methods. The constructor does all lookups and listener
 * setup at once, so it must run after the activity's layout is in place. The binding and the
 * activity share state through those fields: the constructor fills them, and unbind nulls them and
 * detaches every listener it attached. Seven views get listeners; two of them are also stored as
 * activity fields, and the other five are referenced only here.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

/**
 * Implements Unbinder so the owner can release all of these bindings with a single unbind call.
 */
public class KodeTradeInFinalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which unbind uses to reject a second call.
   */
  private KodeTradeInFinalActivity target;

  /**
   * Each of these seven fields keeps the view a click listener was attached to, so unbind can
   * detach it even when the activity holds no field for that view.
   */
  private View btnQrBaruView;

  private View tvChatView;

  private View btnCloseSumView;

  private View btnShowQrView;

  private View btnCloseQrView;

  private View btnTdkView;

  private View btnYaView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's window; calling this before the content view is set makes the first lookup fail.
   */
  public KodeTradeInFinalActivity_ViewBinding(KodeTradeInFinalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can run against any view tree that contains these
   * ids. The target parameter is final because the anonymous listeners below capture it.
   */
  public KodeTradeInFinalActivity_ViewBinding(final KodeTradeInFinalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the description
    // string, when the id is missing under source or the view is not of the given class. Lookups
    // run in order, so a failure leaves the fields assigned so far set and the rest untouched.
    target.llMessageQRCode = Utils.findRequiredViewAsType(source, R.id.llMessageQRCode, "field 'llMessageQRCode'", LinearLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.llQrTradein = Utils.findRequiredViewAsType(source, R.id.llQrTradein, "field 'llQrTradein'", LinearLayout.class);
    target.llBenefitText = Utils.findRequiredViewAsType(source, R.id.llBenefitText, "field 'llBenefitText'", LinearLayout.class);
    target.llStatusKerusakan = Utils.findRequiredViewAsType(source, R.id.llStatusKerusakan, "field 'llStatusKerusakan'", LinearLayout.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.llGrade, "field 'llGrade'", LinearLayout.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", Button.class);
    target.tvNamaToko = Utils.findRequiredViewAsType(source, R.id.tvNamaToko, "field 'tvNamaToko'", TextView.class);
    target.tvKode = Utils.findRequiredViewAsType(source, R.id.tvKode, "field 'tvKode'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvHargaFinal = Utils.findRequiredViewAsType(source, R.id.tvHargaFinal, "field 'tvHargaFinal'", TextView.class);
    target.tvHargaKelengkapan = Utils.findRequiredViewAsType(source, R.id.tvHargaKelengkapan, "field 'tvHargaKelengkapan'", TextView.class);
    target.tvHargaSubsidi = Utils.findRequiredViewAsType(source, R.id.tvHargaSubsidi, "field 'tvHargaSubsidi'", TextView.class);
    target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.tvGrandTotal, "field 'tvGrandTotal'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceSize = Utils.findRequiredViewAsType(source, R.id.tvDeviceSize, "field 'tvDeviceSize'", TextView.class);
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tvNewPhone, "field 'tvNewPhone'", TextView.class);
    target.tvHubCust = Utils.findRequiredViewAsType(source, R.id.tvHubCust, "field 'tvHubCust'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvDevicePromo = Utils.findRequiredViewAsType(source, R.id.tvDevicePromo, "field 'tvDevicePromo'", TextView.class);
    target.tvFullset = Utils.findRequiredViewAsType(source, R.id.tvFullset, "field 'tvFullset'", TextView.class);
    target.tvStatusImei = Utils.findRequiredViewAsType(source, R.id.tvStatusImei, "field 'tvStatusImei'", TextView.class);
    target.llBenefit = Utils.findRequiredViewAsType(source, R.id.llBenefit, "field 'llBenefit'", LinearLayout.class);
    target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tvBenefit, "field 'tvBenefit'", TextView.class);
    target.tvKerusakan = Utils.findRequiredViewAsType(source, R.id.tvKerusakan, "field 'tvKerusakan'", TextView.class);
    target.tvDescBenefit = Utils.findRequiredViewAsType(source, R.id.tvDescBenefit, "field 'tvDescBenefit'", TextView.class);
    target.tvNoHandphone = Utils.findRequiredViewAsType(source, R.id.tvNoHandphone, "field 'tvNoHandphone'", TextView.class);
    target.tvNextText = Utils.findRequiredViewAsType(source, R.id.tvNextText, "field 'tvNextText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivQrTradeIn = Utils.findRequiredViewAsType(source, R.id.ivQrTradeIn, "field 'ivQrTradeIn'", ImageView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast.
    // The same View object gets the listener and is kept in btnQrBaruView.
    view = Utils.findRequiredView(source, R.id.btnQrBaru, "field 'btnQrBaru' and method 'btnQrBaru'");
    target.btnQrBaru = Utils.castView(view, R.id.btnQrBaru, "field 'btnQrBaru'", Button.class);
    btnQrBaruView = view;
    // DebouncingOnClickListener forwards to doClick only outside its debounce window, so a fast
    // double tap calls btnQrBaru once. The view holds this listener, and through the captured
    // target the activity, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQrBaru(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'tvChat'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChat(p0);
      }
    });
    target.llProgram = Utils.findRequiredViewAsType(source, R.id.llProgram, "field 'llProgram'", LinearLayout.class);
    target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tvProgram, "field 'tvProgram'", TextView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.llSummary, "field 'llSummary'", LinearLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    // Here only the click matters: the view is not stored on the activity, so btnCloseSumView is
    // the sole reference to it. The same pattern repeats for btnShowQr, btnCloseQr, btnTdk and
    // btnYa.
    view = Utils.findRequiredView(source, R.id.btnCloseSum, "method 'btnCloseSum'");
    btnCloseSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseSum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowQr, "method 'btnShowQr'");
    btnShowQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShowQr(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseQr, "method 'btnCloseQr'");
    btnCloseQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseQr(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTdk, "method 'btnTdk'");
    btnTdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTdk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYa, "method 'btnYa'");
    btnYaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnYa(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KodeTradeInFinalActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity, while any later unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to views of the released layout; code on
    // the activity that touches these fields after unbind sees null.
    target.llMessageQRCode = null;
    target.llButton = null;
    target.llQrTradein = null;
    target.llBenefitText = null;
    target.llStatusKerusakan = null;
    target.llGrade = null;
    target.btAction = null;
    target.tvNamaToko = null;
    target.tvKode = null;
    target.tvInfo = null;
    target.tvHargaFinal = null;
    target.tvHargaKelengkapan = null;
    target.tvHargaSubsidi = null;
    target.tvGrandTotal = null;
    target.tvDeviceName = null;
    target.tvDeviceType = null;
    target.tvDeviceSize = null;
    target.tvNewPhone = null;
    target.tvHubCust = null;
    target.llInfo = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.tvGrade = null;
    target.tvDevicePromo = null;
    target.tvFullset = null;
    target.tvStatusImei = null;
    target.llBenefit = null;
    target.tvBenefit = null;
    target.tvKerusakan = null;
    target.tvDescBenefit = null;
    target.tvNoHandphone = null;
    target.tvNextText = null;
    target.imageView = null;
    target.ivQrTradeIn = null;
    target.btnQrBaru = null;
    target.tvChat = null;
    target.llProgram = null;
    target.tvProgram = null;
    target.llSummary = null;
    target.tvSummary = null;

    // Detaching each listener breaks the view-to-activity link through the captured target. The
    // stored views are non-null here because the constructor either sets all seven or throws
    // before a binding exists.
    btnQrBaruView.setOnClickListener(null);
    btnQrBaruView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    btnCloseSumView.setOnClickListener(null);
    btnCloseSumView = null;
    btnShowQrView.setOnClickListener(null);
    btnShowQrView = null;
    btnCloseQrView.setOnClickListener(null);
    btnCloseQrView = null;
    btnTdkView.setOnClickListener(null);
    btnTdkView = null;
    btnYaView.setOnClickListener(null);
    btnYaView = null;
  }
}
