/*
 * Connects a CheckSoftwareBActivity to the views of its layout. The constructor looks up each
 * required view by resource id, casts it to the type of the matching activity field and stores it
 * there. It also attaches click listeners that call activity methods such as btn_ulangi_CPU,
 * btAction and btnCloseSum. Twelve step rows, llStep1 to llStep12, are bound with the same
 * pattern, but only the buttons of rows 1 to 10 get listeners. The binder keeps its own reference
 * to each of the fourteen views that received a listener, so that a single later call to unbind
 * can detach them and null every field it set.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

/**
 * Implements butterknife's Unbinder, so whoever holds this object can call unbind once the
 * activity's views are no longer needed. Besides view lookup, listener wiring and clearing, the
 * class holds no logic.
 */
public class CheckSoftwareBActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled in and whose methods receive clicks. It is set in the
   * constructor and reset to null by unbind, where a null value marks the binding as already
   * cleared.
   */
  private CheckSoftwareBActivity target;

  /**
   * Raw view for btn_ulangi1, kept alongside the typed field on the activity so unbind can still
   * remove its listener after that field has been nulled. Each of the following View fields plays
   * the same role for one clickable view.
   */
  private View  btnUlangi1View;

  private View  btnUlangi2View;

  private View  btnUlangi3View;

  private View  btnUlangi4View;

  private View  btnUlangi5View;

  private View  btnUlangi6View;

  private View  btnUlangi7View;

  private View  btnUlangi8View;

  private View  btnUlangi9View;

  private View  btnUlangi10View;

  /**
   * Holds the view behind R.id.btAction; it is used only to detach the click listener in unbind,
   * as are the three fields after it.
   */
  private View  btActionView;

  private View  btnSelularView;

  /**
   * btnSelularNo and btnCloseSum have no field on the activity, so this reference and
   * btnCloseSumView are the only handle anything keeps on those two views.
   */
  private View  btnSelularNoView;

  private View  btnCloseSumView;

  /**
   * Entry point for an activity: the window's decor view is the search root, so every id below is
   * looked up across the whole window hierarchy. Call it after the content view is set; otherwise
   * the required lookups find nothing and throw.
   */
  public CheckSoftwareBActivity_ViewBinding(CheckSoftwareBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view in one pass over source. If an id is absent or its view has the wrong class,
   * butterknife throws an IllegalStateException naming the field or method from the description
   * string. Views bound before the failing one stay assigned on the activity.
   */
  public CheckSoftwareBActivity_ViewBinding(final CheckSoftwareBActivity target, View source) {
    // The listeners below call methods on the final parameter, not on this field. Nulling the
    // field in unbind therefore does not by itself stop clicks, which is why unbind also removes
    // each listener explicitly.
    this.target = target;

    // Scratch variable reused for each view that gets a click listener. It holds the untyped
    // lookup result, which is then cast for the field, saved for unbind and given the listener.
    View view;
    // findRequiredViewAsType finds the view under source by id and casts it to the given class.
    // The string only feeds the error message: for example, a missing R.id.ivImage is reported as
    // field 'ivImage'.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivFold = Utils.findRequiredViewAsType(source, R.id.ivFold, "field 'ivFold'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.ivImageGagal = Utils.findRequiredViewAsType(source, R.id.ivImageGagal, "field 'ivImageGagal'", ImageView.class);
    target.llImageGagal = Utils.findRequiredViewAsType(source, R.id.llImageGagal, "field 'llImageGagal'", LinearLayout.class);
    // The llMessageSpen panel, its image container and its two buttons are only stored in fields.
    // btnSpenYa and btnSpenTdk get no listener from this binding.
    target.llMessageSpen = Utils.findRequiredViewAsType(source, R.id.llMessageSpen, "field 'llMessageSpen'", LinearLayout.class);
    target.llImageSpen = Utils.findRequiredViewAsType(source, R.id.llImageSpen, "field 'llImageSpen'", LinearLayout.class);
    target.btnSpenYa = Utils.findRequiredViewAsType(source, R.id.btnSpenYa, "field 'btnSpenYa'", Button.class);
    target.btnSpenTdk = Utils.findRequiredViewAsType(source, R.id.btnSpenTdk, "field 'btnSpenTdk'", Button.class);
    // First of twelve step rows. Each row binds, in this order, llStepN, then ffvStepN_1 and
    // ffvStepN_2 as FrameLayout, ffvStepN_3 as LinearLayout, then ivStepN, ivProsesN, tvStepNameN
    // and btn_ulangiN.
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.llStep1, "field 'llStep1'", LinearLayout.class);
    target.ffvStep1_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep1_1, "field 'ffvStep1_1'", FrameLayout.class);
    target.ffvStep1_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep1_2, "field 'ffvStep1_2'", FrameLayout.class);
    // Typed as LinearLayout, unlike its two FrameLayout siblings, and the same holds in every row.
    // The layout element for ffvStep1_3 must be a LinearLayout or a subclass, or the cast fails
    // with an IllegalStateException.
    target.ffvStep1_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep1_3, "field 'ffvStep1_3'", LinearLayout.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    target.ivProses1 = Utils.findRequiredViewAsType(source, R.id.ivProses1, "field 'ivProses1'", ImageView.class);
    target.tvStepName1 = Utils.findRequiredViewAsType(source, R.id.tvStepName1, "field 'tvStepName1'", TextView.class);
    // Buttons with a handler use findRequiredView followed by castView instead of the single typed
    // call, because the same untyped view is needed three times: for the field, for btnUlangi1View
    // and for the listener. The description names both the field and the method, so an error for a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.btn_ulangi1, "field 'btn_ulangi1' and method 'btn_ulangi_CPU'");
    target.btn_ulangi1 = Utils.castView(view, R.id.btn_ulangi1, "field 'btn_ulangi1'", Button.class);
    // Saved so unbind can call setOnClickListener(null) on this exact view.
    btnUlangi1View = view;
    // Before doClick runs, DebouncingOnClickListener drops any click that arrives while it is
    // still disabled by the previous click. Only clicks that get through reach the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Row 1 calls btn_ulangi_CPU. The rows that follow call btn_ulangi_HARDISK,
        // btn_ulangi_BATERY, btn_ulangi_ROOT, btn_ulangi_BACKBUTTON, btn_ulangi_VOLUME,
        // btn_ulangi_POWERBUTTON, btn_ulangi_CAMERA, btn_ulangi_TOUCH_SCREEN and
        // btn_ulangi_SIMCARD, in row order up to row 10.
        target.btn_ulangi_CPU();
      }
    });
    target.llStep2 = Utils.findRequiredViewAsType(source, R.id.llStep2, "field 'llStep2'", LinearLayout.class);
    target.ffvStep2_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep2_1, "field 'ffvStep2_1'", FrameLayout.class);
    target.ffvStep2_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep2_2, "field 'ffvStep2_2'", FrameLayout.class);
    target.ffvStep2_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep2_3, "field 'ffvStep2_3'", LinearLayout.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.ivProses2 = Utils.findRequiredViewAsType(source, R.id.ivProses2, "field 'ivProses2'", ImageView.class);
    target.tvStepName2 = Utils.findRequiredViewAsType(source, R.id.tvStepName2, "field 'tvStepName2'", TextView.class);
    // Same four steps as row 1. Changing which method a row calls means changing both the doClick
    // body and the method name in this description string, so that errors still name the right
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_ulangi2, "field 'btn_ulangi2' and method 'btn_ulangi_HARDISK'");
    target.btn_ulangi2 = Utils.castView(view, R.id.btn_ulangi2, "field 'btn_ulangi2'", Button.class);
    btnUlangi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_HARDISK();
      }
    });
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.llStep3, "field 'llStep3'", LinearLayout.class);
    target.ffvStep3_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep3_1, "field 'ffvStep3_1'", FrameLayout.class);
    target.ffvStep3_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep3_2, "field 'ffvStep3_2'", FrameLayout.class);
    target.ffvStep3_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep3_3, "field 'ffvStep3_3'", LinearLayout.class);
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    target.ivProses3 = Utils.findRequiredViewAsType(source, R.id.ivProses3, "field 'ivProses3'", ImageView.class);
    target.tvStepName3 = Utils.findRequiredViewAsType(source, R.id.tvStepName3, "field 'tvStepName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi3, "field 'btn_ulangi3' and method 'btn_ulangi_BATERY'");
    target.btn_ulangi3 = Utils.castView(view, R.id.btn_ulangi3, "field 'btn_ulangi3'", Button.class);
    btnUlangi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_BATERY();
      }
    });
    target.llStep4 = Utils.findRequiredViewAsType(source, R.id.llStep4, "field 'llStep4'", LinearLayout.class);
    target.ffvStep4_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep4_1, "field 'ffvStep4_1'", FrameLayout.class);
    target.ffvStep4_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep4_2, "field 'ffvStep4_2'", FrameLayout.class);
    target.ffvStep4_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep4_3, "field 'ffvStep4_3'", LinearLayout.class);
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.ivStep4, "field 'ivStep4'", ImageView.class);
    target.ivProses4 = Utils.findRequiredViewAsType(source, R.id.ivProses4, "field 'ivProses4'", ImageView.class);
    target.tvStepName4 = Utils.findRequiredViewAsType(source, R.id.tvStepName4, "field 'tvStepName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi4, "field 'btn_ulangi4' and method 'btn_ulangi_ROOT'");
    target.btn_ulangi4 = Utils.castView(view, R.id.btn_ulangi4, "field 'btn_ulangi4'", Button.class);
    btnUlangi4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_ROOT();
      }
    });
    target.llStep5 = Utils.findRequiredViewAsType(source, R.id.llStep5, "field 'llStep5'", LinearLayout.class);
    target.ffvStep5_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep5_1, "field 'ffvStep5_1'", FrameLayout.class);
    target.ffvStep5_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep5_2, "field 'ffvStep5_2'", FrameLayout.class);
    target.ffvStep5_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep5_3, "field 'ffvStep5_3'", LinearLayout.class);
    target.ivStep5 = Utils.findRequiredViewAsType(source, R.id.ivStep5, "field 'ivStep5'", ImageView.class);
    target.ivProses5 = Utils.findRequiredViewAsType(source, R.id.ivProses5, "field 'ivProses5'", ImageView.class);
    target.tvStepName5 = Utils.findRequiredViewAsType(source, R.id.tvStepName5, "field 'tvStepName5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi5, "field 'btn_ulangi5' and method 'btn_ulangi_BACKBUTTON'");
    target.btn_ulangi5 = Utils.castView(view, R.id.btn_ulangi5, "field 'btn_ulangi5'", Button.class);
    btnUlangi5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_BACKBUTTON();
      }
    });
    target.llStep6 = Utils.findRequiredViewAsType(source, R.id.llStep6, "field 'llStep6'", LinearLayout.class);
    target.ffvStep6_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep6_1, "field 'ffvStep6_1'", FrameLayout.class);
    target.ffvStep6_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep6_2, "field 'ffvStep6_2'", FrameLayout.class);
    target.ffvStep6_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep6_3, "field 'ffvStep6_3'", LinearLayout.class);
    target.ivStep6 = Utils.findRequiredViewAsType(source, R.id.ivStep6, "field 'ivStep6'", ImageView.class);
    target.ivProses6 = Utils.findRequiredViewAsType(source, R.id.ivProses6, "field 'ivProses6'", ImageView.class);
    target.tvStepName6 = Utils.findRequiredViewAsType(source, R.id.tvStepName6, "field 'tvStepName6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi6, "field 'btn_ulangi6' and method 'btn_ulangi_VOLUME'");
    target.btn_ulangi6 = Utils.castView(view, R.id.btn_ulangi6, "field 'btn_ulangi6'", Button.class);
    btnUlangi6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_VOLUME();
      }
    });
    target.llStep7 = Utils.findRequiredViewAsType(source, R.id.llStep7, "field 'llStep7'", LinearLayout.class);
    target.ffvStep7_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep7_1, "field 'ffvStep7_1'", FrameLayout.class);
    target.ffvStep7_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep7_2, "field 'ffvStep7_2'", FrameLayout.class);
    target.ffvStep7_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep7_3, "field 'ffvStep7_3'", LinearLayout.class);
    target.ivStep7 = Utils.findRequiredViewAsType(source, R.id.ivStep7, "field 'ivStep7'", ImageView.class);
    target.ivProses7 = Utils.findRequiredViewAsType(source, R.id.ivProses7, "field 'ivProses7'", ImageView.class);
    target.tvStepName7 = Utils.findRequiredViewAsType(source, R.id.tvStepName7, "field 'tvStepName7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi7, "field 'btn_ulangi7' and method 'btn_ulangi_POWERBUTTON'");
    target.btn_ulangi7 = Utils.castView(view, R.id.btn_ulangi7, "field 'btn_ulangi7'", Button.class);
    btnUlangi7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_POWERBUTTON();
      }
    });
    target.llStep8 = Utils.findRequiredViewAsType(source, R.id.llStep8, "field 'llStep8'", LinearLayout.class);
    target.ffvStep8_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep8_1, "field 'ffvStep8_1'", FrameLayout.class);
    target.ffvStep8_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep8_2, "field 'ffvStep8_2'", FrameLayout.class);
    target.ffvStep8_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep8_3, "field 'ffvStep8_3'", LinearLayout.class);
    target.ivStep8 = Utils.findRequiredViewAsType(source, R.id.ivStep8, "field 'ivStep8'", ImageView.class);
    target.ivProses8 = Utils.findRequiredViewAsType(source, R.id.ivProses8, "field 'ivProses8'", ImageView.class);
    target.tvStepName8 = Utils.findRequiredViewAsType(source, R.id.tvStepName8, "field 'tvStepName8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi8, "field 'btn_ulangi8' and method 'btn_ulangi_CAMERA'");
    target.btn_ulangi8 = Utils.castView(view, R.id.btn_ulangi8, "field 'btn_ulangi8'", Button.class);
    btnUlangi8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_CAMERA();
      }
    });
    target.llStep9 = Utils.findRequiredViewAsType(source, R.id.llStep9, "field 'llStep9'", LinearLayout.class);
    target.ffvStep9_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep9_1, "field 'ffvStep9_1'", FrameLayout.class);
    target.ffvStep9_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep9_2, "field 'ffvStep9_2'", FrameLayout.class);
    target.ffvStep9_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep9_3, "field 'ffvStep9_3'", LinearLayout.class);
    target.ivStep9 = Utils.findRequiredViewAsType(source, R.id.ivStep9, "field 'ivStep9'", ImageView.class);
    target.ivProses9 = Utils.findRequiredViewAsType(source, R.id.ivProses9, "field 'ivProses9'", ImageView.class);
    target.tvStepName9 = Utils.findRequiredViewAsType(source, R.id.tvStepName9, "field 'tvStepName9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi9, "field 'btn_ulangi9' and method 'btn_ulangi_TOUCH_SCREEN'");
    target.btn_ulangi9 = Utils.castView(view, R.id.btn_ulangi9, "field 'btn_ulangi9'", Button.class);
    btnUlangi9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_TOUCH_SCREEN();
      }
    });
    target.llStep10 = Utils.findRequiredViewAsType(source, R.id.llStep10, "field 'llStep10'", LinearLayout.class);
    target.ffvStep10_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep10_1, "field 'ffvStep10_1'", FrameLayout.class);
    target.ffvStep10_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep10_2, "field 'ffvStep10_2'", FrameLayout.class);
    target.ffvStep10_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep10_3, "field 'ffvStep10_3'", LinearLayout.class);
    target.ivStep10 = Utils.findRequiredViewAsType(source, R.id.ivStep10, "field 'ivStep10'", ImageView.class);
    target.ivProses10 = Utils.findRequiredViewAsType(source, R.id.ivProses10, "field 'ivProses10'", ImageView.class);
    target.tvStepName10 = Utils.findRequiredViewAsType(source, R.id.tvStepName10, "field 'tvStepName10'", TextView.class);
    // Row 10 is the last row whose button gets a listener. Rows 11 and 12 bind their btn_ulangi
    // fields with the plain typed lookup and no handler.
    view = Utils.findRequiredView(source, R.id.btn_ulangi10, "field 'btn_ulangi10' and method 'btn_ulangi_SIMCARD'");
    target.btn_ulangi10 = Utils.castView(view, R.id.btn_ulangi10, "field 'btn_ulangi10'", Button.class);
    btnUlangi10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ulangi_SIMCARD();
      }
    });
    target.llStep11 = Utils.findRequiredViewAsType(source, R.id.llStep11, "field 'llStep11'", LinearLayout.class);
    target.ffvStep11_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep11_1, "field 'ffvStep11_1'", FrameLayout.class);
    target.ffvStep11_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep11_2, "field 'ffvStep11_2'", FrameLayout.class);
    target.ffvStep11_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep11_3, "field 'ffvStep11_3'", LinearLayout.class);
    target.ivStep11 = Utils.findRequiredViewAsType(source, R.id.ivStep11, "field 'ivStep11'", ImageView.class);
    target.ivProses11 = Utils.findRequiredViewAsType(source, R.id.ivProses11, "field 'ivProses11'", ImageView.class);
    target.tvStepName11 = Utils.findRequiredViewAsType(source, R.id.tvStepName11, "field 'tvStepName11'", TextView.class);
    // btn_ulangi11 gets no listener and no saved view, so unbind only nulls its field. The same
    // holds for btn_ulangi12 below.
    target.btn_ulangi11 = Utils.findRequiredViewAsType(source, R.id.btn_ulangi11, "field 'btn_ulangi11'", Button.class);
    target.llStep12 = Utils.findRequiredViewAsType(source, R.id.llStep12, "field 'llStep12'", LinearLayout.class);
    target.ffvStep12_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep12_1, "field 'ffvStep12_1'", FrameLayout.class);
    target.ffvStep12_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep12_2, "field 'ffvStep12_2'", FrameLayout.class);
    target.ffvStep12_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep12_3, "field 'ffvStep12_3'", LinearLayout.class);
    target.ivStep12 = Utils.findRequiredViewAsType(source, R.id.ivStep12, "field 'ivStep12'", ImageView.class);
    target.ivProses12 = Utils.findRequiredViewAsType(source, R.id.ivProses12, "field 'ivProses12'", ImageView.class);
    target.tvStepName12 = Utils.findRequiredViewAsType(source, R.id.tvStepName12, "field 'tvStepName12'", TextView.class);
    target.btn_ulangi12 = Utils.findRequiredViewAsType(source, R.id.btn_ulangi12, "field 'btn_ulangi12'", Button.class);
    // The field and the activity method share the name btAction, and the description string
    // records it as both. The handler takes no arguments.
    view = Utils.findRequiredView(source, R.id.btAction, "field 'btAction' and method 'btAction'");
    target.btAction = Utils.castView(view, R.id.btAction, "field 'btAction'", Button.class);
    btActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAction();
      }
    });
    // From here to llDataMessageGagal, the message views are only stored in fields. None of the
    // buttons among them gets a listener from this binding: btActionYes, btActionNo, btnLewati,
    // btnUlangiSim, btnLewatiSim and btTetapLanjut.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.llLayarkedua = Utils.findRequiredViewAsType(source, R.id.llLayarkedua, "field 'llLayarkedua'", LinearLayout.class);
    target.btActionYes = Utils.findRequiredViewAsType(source, R.id.btActionYes, "field 'btActionYes'", Button.class);
    target.btActionNo = Utils.findRequiredViewAsType(source, R.id.btActionNo, "field 'btActionNo'", Button.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    target.tvTitleMessage2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage2, "field 'tvTitleMessage2'", TextView.class);
    target.btnLewati = Utils.findRequiredViewAsType(source, R.id.btnLewati, "field 'btnLewati'", Button.class);
    // The llMessageSim group mirrors llMessage: a container, an image, two title texts and two
    // buttons, each looked up individually.
    target.llMessageSim = Utils.findRequiredViewAsType(source, R.id.llMessageSim, "field 'llMessageSim'", LinearLayout.class);
    target.llImageSim = Utils.findRequiredViewAsType(source, R.id.llImageSim, "field 'llImageSim'", LinearLayout.class);
    target.ivImageSim = Utils.findRequiredViewAsType(source, R.id.ivImageSim, "field 'ivImageSim'", ImageView.class);
    target.tvTitleMessageSim = Utils.findRequiredViewAsType(source, R.id.tvTitleMessageSim, "field 'tvTitleMessageSim'", TextView.class);
    target.tvTitleMessageSim2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessageSim2, "field 'tvTitleMessageSim2'", TextView.class);
    target.btnUlangiSim = Utils.findRequiredViewAsType(source, R.id.btnUlangiSim, "field 'btnUlangiSim'", Button.class);
    target.btnLewatiSim = Utils.findRequiredViewAsType(source, R.id.btnLewatiSim, "field 'btnLewatiSim'", Button.class);
    target.llDataMessage = Utils.findRequiredViewAsType(source, R.id.llDataMessage, "field 'llDataMessage'", LinearLayout.class);
    target.llMessageGagal = Utils.findRequiredViewAsType(source, R.id.llMessageGagal, "field 'llMessageGagal'", LinearLayout.class);
    target.tvTitleMessageGagal = Utils.findRequiredViewAsType(source, R.id.tvTitleMessageGagal, "field 'tvTitleMessageGagal'", TextView.class);
    target.tvTitleMessageGagal2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessageGagal2, "field 'tvTitleMessageGagal2'", TextView.class);
    target.llDataMessageGagal = Utils.findRequiredViewAsType(source, R.id.llDataMessageGagal, "field 'llDataMessageGagal'", LinearLayout.class);
    target.llGagal = Utils.findRequiredViewAsType(source, R.id.llGagal, "field 'llGagal'", LinearLayout.class);
    target.btTetapLanjut = Utils.findRequiredViewAsType(source, R.id.btTetapLanjut, "field 'btTetapLanjut'", Button.class);
    // btnCancel is typed as TextView, so the layout element for R.id.btnCancel may be any
    // TextView, a Button included.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.llSelular = Utils.findRequiredViewAsType(source, R.id.llSelular, "field 'llSelular'", LinearLayout.class);
    // btnSelular is wired like the step buttons: a typed field, a saved view and a debounced call
    // to the activity's btnSelular().
    view = Utils.findRequiredView(source, R.id.btnSelular, "field 'btnSelular' and method 'btnSelular'");
    target.btnSelular = Utils.castView(view, R.id.btnSelular, "field 'btnSelular'", Button.class);
    btnSelularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelular();
      }
    });
    // The field is btnSkip but the id is R.id.btn_skip, so renaming either side requires updating
    // this line. The description string uses the field name.
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", Button.class);
    target.llImageCam = Utils.findRequiredViewAsType(source, R.id.llImageCam, "field 'llImageCam'", LinearLayout.class);
    target.ivImageCam = Utils.findRequiredViewAsType(source, R.id.ivImageCam, "field 'ivImageCam'", ImageView.class);
    // The summary panel and its text are stored in fields. The summary panel's close button is
    // wired separately below, without a field.
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.llSummary, "field 'llSummary'", LinearLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    // btnSelularNo is only a click target. The activity has no field for it, so no cast happens
    // and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.btnSelularNo, "method 'btnSelularNo'");
    btnSelularNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelularNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseSum, "method 'btnCloseSum'");
    btnCloseSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other handler here, btnCloseSum receives the clicked view v, so its
        // activity method takes a View parameter.
        target.btnCloseSum(v);
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners; it may run once per binding. For
   * example, after binding, a first unbind clears everything, and a second unbind hits the null
   * check and throws IllegalStateException with the message 'Bindings already cleared.'
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled at once while the rest of the method still
    // reaches the activity.
    CheckSoftwareBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as cleared from this point and any
    // further unbind call fails at the check above.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the activity no longer
    // references these views. btnSelularNo and btnCloseSum are absent from this list because they
    // never had fields.
    target.ivImage = null;
    target.ivFold = null;
    target.llImage = null;
    target.ivImageGagal = null;
    target.llImageGagal = null;
    target.llMessageSpen = null;
    target.llImageSpen = null;
    target.btnSpenYa = null;
    target.btnSpenTdk = null;
    target.llStep1 = null;
    target.ffvStep1_1 = null;
    target.ffvStep1_2 = null;
    target.ffvStep1_3 = null;
    target.ivStep1 = null;
    target.ivProses1 = null;
    target.tvStepName1 = null;
    target.btn_ulangi1 = null;
    target.llStep2 = null;
    target.ffvStep2_1 = null;
    target.ffvStep2_2 = null;
    target.ffvStep2_3 = null;
    target.ivStep2 = null;
    target.ivProses2 = null;
    target.tvStepName2 = null;
    target.btn_ulangi2 = null;
    target.llStep3 = null;
    target.ffvStep3_1 = null;
    target.ffvStep3_2 = null;
    target.ffvStep3_3 = null;
    target.ivStep3 = null;
    target.ivProses3 = null;
    target.tvStepName3 = null;
    target.btn_ulangi3 = null;
    target.llStep4 = null;
    target.ffvStep4_1 = null;
    target.ffvStep4_2 = null;
    target.ffvStep4_3 = null;
    target.ivStep4 = null;
    target.ivProses4 = null;
    target.tvStepName4 = null;
    target.btn_ulangi4 = null;
    target.llStep5 = null;
    target.ffvStep5_1 = null;
    target.ffvStep5_2 = null;
    target.ffvStep5_3 = null;
    target.ivStep5 = null;
    target.ivProses5 = null;
    target.tvStepName5 = null;
    target.btn_ulangi5 = null;
    target.llStep6 = null;
    target.ffvStep6_1 = null;
    target.ffvStep6_2 = null;
    target.ffvStep6_3 = null;
    target.ivStep6 = null;
    target.ivProses6 = null;
    target.tvStepName6 = null;
    target.btn_ulangi6 = null;
    target.llStep7 = null;
    target.ffvStep7_1 = null;
    target.ffvStep7_2 = null;
    target.ffvStep7_3 = null;
    target.ivStep7 = null;
    target.ivProses7 = null;
    target.tvStepName7 = null;
    target.btn_ulangi7 = null;
    target.llStep8 = null;
    target.ffvStep8_1 = null;
    target.ffvStep8_2 = null;
    target.ffvStep8_3 = null;
    target.ivStep8 = null;
    target.ivProses8 = null;
    target.tvStepName8 = null;
    target.btn_ulangi8 = null;
    target.llStep9 = null;
    target.ffvStep9_1 = null;
    target.ffvStep9_2 = null;
    target.ffvStep9_3 = null;
    target.ivStep9 = null;
    target.ivProses9 = null;
    target.tvStepName9 = null;
    target.btn_ulangi9 = null;
    target.llStep10 = null;
    target.ffvStep10_1 = null;
    target.ffvStep10_2 = null;
    target.ffvStep10_3 = null;
    target.ivStep10 = null;
    target.ivProses10 = null;
    target.tvStepName10 = null;
    target.btn_ulangi10 = null;
    target.llStep11 = null;
    target.ffvStep11_1 = null;
    target.ffvStep11_2 = null;
    target.ffvStep11_3 = null;
    target.ivStep11 = null;
    target.ivProses11 = null;
    target.tvStepName11 = null;
    target.btn_ulangi11 = null;
    target.llStep12 = null;
    target.ffvStep12_1 = null;
    target.ffvStep12_2 = null;
    target.ffvStep12_3 = null;
    target.ivStep12 = null;
    target.ivProses12 = null;
    target.tvStepName12 = null;
    // Rows 11 and 12 only need their fields cleared, since no listener was set on their buttons.
    target.btn_ulangi12 = null;
    target.btAction = null;
    target.llMessage = null;
    target.llLayarkedua = null;
    target.btActionYes = null;
    target.btActionNo = null;
    target.tvTitleMessage = null;
    target.tvTitleMessage2 = null;
    target.btnLewati = null;
    target.llMessageSim = null;
    target.llImageSim = null;
    target.ivImageSim = null;
    target.tvTitleMessageSim = null;
    target.tvTitleMessageSim2 = null;
    target.btnUlangiSim = null;
    target.btnLewatiSim = null;
    target.llDataMessage = null;
    target.llMessageGagal = null;
    target.tvTitleMessageGagal = null;
    target.tvTitleMessageGagal2 = null;
    target.llDataMessageGagal = null;
    target.llGagal = null;
    target.btTetapLanjut = null;
    target.btnCancel = null;
    target.llSelular = null;
    target.btnSelular = null;
    target.btnSkip = null;
    target.llImageCam = null;
    target.ivImageCam = null;
    target.llSummary = null;
    // After this step, every field this binding set on the activity reads null. Activity code that
    // runs later must not assume these views are present.
    target.tvSummary = null;

    // Setting the listener to null drops the anonymous DebouncingOnClickListener, which captured
    // the activity, so this view no longer keeps the activity reachable and later clicks call no
    // activity method. The saved reference is nulled right after.
    btnUlangi1View.setOnClickListener(null);
    btnUlangi1View = null;
    btnUlangi2View.setOnClickListener(null);
    btnUlangi2View = null;
    btnUlangi3View.setOnClickListener(null);
    btnUlangi3View = null;
    btnUlangi4View.setOnClickListener(null);
    btnUlangi4View = null;
    btnUlangi5View.setOnClickListener(null);
    btnUlangi5View = null;
    btnUlangi6View.setOnClickListener(null);
    btnUlangi6View = null;
    btnUlangi7View.setOnClickListener(null);
    btnUlangi7View = null;
    btnUlangi8View.setOnClickListener(null);
    btnUlangi8View = null;
    btnUlangi9View.setOnClickListener(null);
    btnUlangi9View = null;
    btnUlangi10View.setOnClickListener(null);
    btnUlangi10View = null;
    btActionView.setOnClickListener(null);
    btActionView = null;
    btnSelularView.setOnClickListener(null);
    btnSelularView = null;
    btnSelularNoView.setOnClickListener(null);
    btnSelularNoView = null;
    // Last of the fourteen saved views. After this, the binding holds no reference to any view or
    // to the activity.
    btnCloseSumView.setOnClickListener(null);
    btnCloseSumView = null;
  }
}
