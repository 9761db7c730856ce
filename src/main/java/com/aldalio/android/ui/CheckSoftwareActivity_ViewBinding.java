/*
 * Connects a CheckSoftwareActivity to the views of its inflated layout by finding each view by
 * resource id, checking it against the type of the matching activity field, and storing it in that
 * field. Views that react to clicks also get a debouncing click listener that forwards to a named
 * activity method. The constructors do all of the binding at once, so they must run after the
 * layout is in place. unbind then clears every field set here and removes every listener. The
 * binding holds the activity between those two calls, and unbind may run only once.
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
 * Implements ButterKnife's Unbinder, so the activity can keep this one object and release all its
 * views through a single unbind call. Apart from the activity, the only state kept here is one
 * view reference for each view that was given a listener.
 */
public class CheckSoftwareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It stays non-null from construction until unbind, which
   * sets it to null so that a second unbind can be detected and rejected.
   */
  private CheckSoftwareActivity target;

  /**
   * Kept so that unbind can remove the click listener from the view bound to btn_ulangi1. Each
   * ...View field below exists for the same reason, one for each of the 18 views that get a
   * listener in the constructor.
   */
  private View btnUlangi1View;

  private View btnUlangi2View;

  private View btnUlangi3View;

  private View btnUlangi4View;

  private View btnUlangi5View;

  private View btnUlangi6View;

  private View btnUlangi7View;

  private View btnUlangi8View;

  private View btnUlangi9View;

  private View btnUlangi10View;

  private View btnUlangi11View;

  private View btnUlangi12View;

  private View btActionView;

  private View btActionYesView;

  private View btActionNoView;

  private View btnSelularView;

  /**
   * Unlike the other listener views, btnCloseSum and btnSelularNo (the next field) have no field
   * on the activity. These two fields are therefore the binding's only references to those views,
   * and the only way unbind can reach their listeners.
   */
  private View btnCloseSumView;

  private View btnSelularNoView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set; otherwise the required lookups fail and this
   * constructor throws.
   */
  public CheckSoftwareActivity_ViewBinding(CheckSoftwareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view that contains the layout, for example a root supplied by the caller
   * instead of the decor view. The activity parameter is final because the click listeners created
   * below capture it.
   */
  public CheckSoftwareActivity_ViewBinding(final CheckSoftwareActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a listener. The same
    // found instance is cast into the field, remembered for unbind, and then given its listener.
    View view;
    // Finds the view by id and checks its class in one call. If the id is absent or the view has a
    // different type, ButterKnife throws an exception whose message is built from the quoted
    // description. A layout that no longer matches therefore fails at bind time, not later as a
    // null field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivFold = Utils.findRequiredViewAsType(source, R.id.ivFold, "field 'ivFold'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.ivImageGagal = Utils.findRequiredViewAsType(source, R.id.ivImageGagal, "field 'ivImageGagal'", ImageView.class);
    target.llImageGagal = Utils.findRequiredViewAsType(source, R.id.llImageGagal, "field 'llImageGagal'", LinearLayout.class);
    target.llMessageSpen = Utils.findRequiredViewAsType(source, R.id.llMessageSpen, "field 'llMessageSpen'", LinearLayout.class);
    target.llImageSpen = Utils.findRequiredViewAsType(source, R.id.llImageSpen, "field 'llImageSpen'", LinearLayout.class);
    // btnSpenYa and btnSpenTdk are bound as fields only. This binding sets no listener on them, so
    // any click behaviour for these buttons comes from outside this class.
    target.btnSpenYa = Utils.findRequiredViewAsType(source, R.id.btnSpenYa, "field 'btnSpenYa'", Button.class);
    target.btnSpenTdk = Utils.findRequiredViewAsType(source, R.id.btnSpenTdk, "field 'btnSpenTdk'", Button.class);
    // Steps 1 to 12 each repeat the same block: the container llStepN, three step views, two image
    // views, a name label, and a btn_ulangiN button wired to its own activity method.
    target.llStep1 = Utils.findRequiredViewAsType(source, R.id.llStep1, "field 'llStep1'", LinearLayout.class);
    target.ffvStep1_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep1_1, "field 'ffvStep1_1'", FrameLayout.class);
    target.ffvStep1_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep1_2, "field 'ffvStep1_2'", FrameLayout.class);
    // The third step view is checked as a LinearLayout, while the first two are FrameLayouts.
    // Because the type is checked, a layout that changes this container's class makes binding
    // throw.
    target.ffvStep1_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep1_3, "field 'ffvStep1_3'", LinearLayout.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    target.ivProses1 = Utils.findRequiredViewAsType(source, R.id.ivProses1, "field 'ivProses1'", ImageView.class);
    target.tvStepName1 = Utils.findRequiredViewAsType(source, R.id.tvStepName1, "field 'tvStepName1'", TextView.class);
    // Looked up without a cast first because this view needs both the field and a listener. The
    // description names the field and the method, so an error for a missing id says which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_ulangi1, "field 'btn_ulangi1' and method 'btn_ulangi_CPU'");
    // castView checks that the found view is a Button before storing it. A mismatch throws rather
    // than leaving the field unset or holding the wrong type.
    target.btn_ulangi1 = Utils.castView(view, R.id.btn_ulangi1, "field 'btn_ulangi1'", Button.class);
    btnUlangi1View = view;
    // ButterKnife's debouncing listener turns off a shared enabled flag on each click and posts a
    // task to turn it back on. A second click on any debounced view before that task runs is
    // ignored. Because the flag is shared, a tap on one bound button can swallow a
    // near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not through this.target, so the call
        // works even after the binding's own field is cleared. Removing the listener in unbind is
        // what actually stops these calls.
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
    // In step 2, the button with id btn_ulangi2 forwards to btn_ulangi_HARDISK. Within this
    // binding, the pairing of button number and handler is set only by these calls.
    view = Utils.findRequiredView(source, R.id.btn_ulangi2, "field 'btn_ulangi2' and method 'btn_ulangi_HARDISK'");
    target.btn_ulangi2 = Utils.castView(view, R.id.btn_ulangi2, "field 'btn_ulangi2'", Button.class);
    btnUlangi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Step 3 follows the same pattern, with btn_ulangi3 forwarding to btn_ulangi_BATERY. Every
    // step's button gets its own anonymous listener, so each click reaches exactly one handler
    // method.
    view = Utils.findRequiredView(source, R.id.btn_ulangi3, "field 'btn_ulangi3' and method 'btn_ulangi_BATERY'");
    target.btn_ulangi3 = Utils.castView(view, R.id.btn_ulangi3, "field 'btn_ulangi3'", Button.class);
    btnUlangi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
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
    // In step 5, btn_ulangi5 forwards to btn_ulangi_BIOMETRIC. Like every step handler, it takes
    // no arguments, so the handler cannot tell which view was clicked except by which method ran.
    view = Utils.findRequiredView(source, R.id.btn_ulangi5, "field 'btn_ulangi5' and method 'btn_ulangi_BIOMETRIC'");
    target.btn_ulangi5 = Utils.castView(view, R.id.btn_ulangi5, "field 'btn_ulangi5'", Button.class);
    btnUlangi5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_BIOMETRIC();
      }
    });
    target.llStep6 = Utils.findRequiredViewAsType(source, R.id.llStep6, "field 'llStep6'", LinearLayout.class);
    target.ffvStep6_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep6_1, "field 'ffvStep6_1'", FrameLayout.class);
    target.ffvStep6_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep6_2, "field 'ffvStep6_2'", FrameLayout.class);
    target.ffvStep6_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep6_3, "field 'ffvStep6_3'", LinearLayout.class);
    target.ivStep6 = Utils.findRequiredViewAsType(source, R.id.ivStep6, "field 'ivStep6'", ImageView.class);
    target.ivProses6 = Utils.findRequiredViewAsType(source, R.id.ivProses6, "field 'ivProses6'", ImageView.class);
    target.tvStepName6 = Utils.findRequiredViewAsType(source, R.id.tvStepName6, "field 'tvStepName6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi6, "field 'btn_ulangi6' and method 'btn_ulangi_BACKBUTTON'");
    target.btn_ulangi6 = Utils.castView(view, R.id.btn_ulangi6, "field 'btn_ulangi6'", Button.class);
    btnUlangi6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_BACKBUTTON();
      }
    });
    target.llStep7 = Utils.findRequiredViewAsType(source, R.id.llStep7, "field 'llStep7'", LinearLayout.class);
    target.ffvStep7_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep7_1, "field 'ffvStep7_1'", FrameLayout.class);
    target.ffvStep7_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep7_2, "field 'ffvStep7_2'", FrameLayout.class);
    target.ffvStep7_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep7_3, "field 'ffvStep7_3'", LinearLayout.class);
    target.ivStep7 = Utils.findRequiredViewAsType(source, R.id.ivStep7, "field 'ivStep7'", ImageView.class);
    target.ivProses7 = Utils.findRequiredViewAsType(source, R.id.ivProses7, "field 'ivProses7'", ImageView.class);
    target.tvStepName7 = Utils.findRequiredViewAsType(source, R.id.tvStepName7, "field 'tvStepName7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi7, "field 'btn_ulangi7' and method 'btn_ulangi_VOLUME'");
    target.btn_ulangi7 = Utils.castView(view, R.id.btn_ulangi7, "field 'btn_ulangi7'", Button.class);
    btnUlangi7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_VOLUME();
      }
    });
    target.llStep8 = Utils.findRequiredViewAsType(source, R.id.llStep8, "field 'llStep8'", LinearLayout.class);
    target.ffvStep8_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep8_1, "field 'ffvStep8_1'", FrameLayout.class);
    target.ffvStep8_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep8_2, "field 'ffvStep8_2'", FrameLayout.class);
    target.ffvStep8_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep8_3, "field 'ffvStep8_3'", LinearLayout.class);
    target.ivStep8 = Utils.findRequiredViewAsType(source, R.id.ivStep8, "field 'ivStep8'", ImageView.class);
    target.ivProses8 = Utils.findRequiredViewAsType(source, R.id.ivProses8, "field 'ivProses8'", ImageView.class);
    target.tvStepName8 = Utils.findRequiredViewAsType(source, R.id.tvStepName8, "field 'tvStepName8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi8, "field 'btn_ulangi8' and method 'btn_ulangi_POWERBUTTON'");
    target.btn_ulangi8 = Utils.castView(view, R.id.btn_ulangi8, "field 'btn_ulangi8'", Button.class);
    btnUlangi8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_POWERBUTTON();
      }
    });
    target.llStep9 = Utils.findRequiredViewAsType(source, R.id.llStep9, "field 'llStep9'", LinearLayout.class);
    target.ffvStep9_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep9_1, "field 'ffvStep9_1'", FrameLayout.class);
    target.ffvStep9_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep9_2, "field 'ffvStep9_2'", FrameLayout.class);
    target.ffvStep9_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep9_3, "field 'ffvStep9_3'", LinearLayout.class);
    target.ivStep9 = Utils.findRequiredViewAsType(source, R.id.ivStep9, "field 'ivStep9'", ImageView.class);
    target.ivProses9 = Utils.findRequiredViewAsType(source, R.id.ivProses9, "field 'ivProses9'", ImageView.class);
    target.tvStepName9 = Utils.findRequiredViewAsType(source, R.id.tvStepName9, "field 'tvStepName9'", TextView.class);
    // In step 9, btn_ulangi9 forwards to btn_ulangi_CAMERA. The step's container, step views and
    // labels are bound in exactly the same way as in steps 1 to 8.
    view = Utils.findRequiredView(source, R.id.btn_ulangi9, "field 'btn_ulangi9' and method 'btn_ulangi_CAMERA'");
    target.btn_ulangi9 = Utils.castView(view, R.id.btn_ulangi9, "field 'btn_ulangi9'", Button.class);
    btnUlangi9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_CAMERA();
      }
    });
    target.llStep10 = Utils.findRequiredViewAsType(source, R.id.llStep10, "field 'llStep10'", LinearLayout.class);
    target.ffvStep10_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep10_1, "field 'ffvStep10_1'", FrameLayout.class);
    target.ffvStep10_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep10_2, "field 'ffvStep10_2'", FrameLayout.class);
    target.ffvStep10_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep10_3, "field 'ffvStep10_3'", LinearLayout.class);
    target.ivStep10 = Utils.findRequiredViewAsType(source, R.id.ivStep10, "field 'ivStep10'", ImageView.class);
    target.ivProses10 = Utils.findRequiredViewAsType(source, R.id.ivProses10, "field 'ivProses10'", ImageView.class);
    target.tvStepName10 = Utils.findRequiredViewAsType(source, R.id.tvStepName10, "field 'tvStepName10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi10, "field 'btn_ulangi10' and method 'btn_ulangi_TOUCH_SCREEN'");
    target.btn_ulangi10 = Utils.castView(view, R.id.btn_ulangi10, "field 'btn_ulangi10'", Button.class);
    btnUlangi10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_TOUCH_SCREEN();
      }
    });
    target.llStep11 = Utils.findRequiredViewAsType(source, R.id.llStep11, "field 'llStep11'", LinearLayout.class);
    target.ffvStep11_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep11_1, "field 'ffvStep11_1'", FrameLayout.class);
    target.ffvStep11_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep11_2, "field 'ffvStep11_2'", FrameLayout.class);
    target.ffvStep11_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep11_3, "field 'ffvStep11_3'", LinearLayout.class);
    target.ivStep11 = Utils.findRequiredViewAsType(source, R.id.ivStep11, "field 'ivStep11'", ImageView.class);
    target.ivProses11 = Utils.findRequiredViewAsType(source, R.id.ivProses11, "field 'ivProses11'", ImageView.class);
    target.tvStepName11 = Utils.findRequiredViewAsType(source, R.id.tvStepName11, "field 'tvStepName11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ulangi11, "field 'btn_ulangi11' and method 'btn_ulangi_OPTIONAL'");
    target.btn_ulangi11 = Utils.castView(view, R.id.btn_ulangi11, "field 'btn_ulangi11'", Button.class);
    btnUlangi11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_OPTIONAL();
      }
    });
    target.llStep12 = Utils.findRequiredViewAsType(source, R.id.llStep12, "field 'llStep12'", LinearLayout.class);
    target.ffvStep12_1 = Utils.findRequiredViewAsType(source, R.id.ffvStep12_1, "field 'ffvStep12_1'", FrameLayout.class);
    target.ffvStep12_2 = Utils.findRequiredViewAsType(source, R.id.ffvStep12_2, "field 'ffvStep12_2'", FrameLayout.class);
    target.ffvStep12_3 = Utils.findRequiredViewAsType(source, R.id.ffvStep12_3, "field 'ffvStep12_3'", LinearLayout.class);
    target.ivStep12 = Utils.findRequiredViewAsType(source, R.id.ivStep12, "field 'ivStep12'", ImageView.class);
    target.ivProses12 = Utils.findRequiredViewAsType(source, R.id.ivProses12, "field 'ivProses12'", ImageView.class);
    target.tvStepName12 = Utils.findRequiredViewAsType(source, R.id.tvStepName12, "field 'tvStepName12'", TextView.class);
    // Step 12 is the last step block, and its button forwards to btn_ulangi_SIMCARD2. After this
    // point the constructor binds the dialog-like groups of views that follow the steps.
    view = Utils.findRequiredView(source, R.id.btn_ulangi12, "field 'btn_ulangi12' and method 'btn_ulangi_SIMCARD2'");
    target.btn_ulangi12 = Utils.castView(view, R.id.btn_ulangi12, "field 'btn_ulangi12'", Button.class);
    btnUlangi12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ulangi_SIMCARD2();
      }
    });
    // The field, the id and the handler method all use the name btAction. The handler takes no
    // argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btAction, "field 'btAction' and method 'btAction'");
    target.btAction = Utils.castView(view, R.id.btAction, "field 'btAction'", Button.class);
    btActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAction();
      }
    });
    // llMessage and llLayarkedua are bound as plain fields with no listener. They sit between the
    // btAction button and its btActionYes and btActionNo pair.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.llLayarkedua = Utils.findRequiredViewAsType(source, R.id.llLayarkedua, "field 'llLayarkedua'", LinearLayout.class);
    // btActionYes and btActionNo each get their own listener and handler. Both go through the same
    // shared debouncer, so tapping one right after the other can drop the second tap.
    view = Utils.findRequiredView(source, R.id.btActionYes, "field 'btActionYes' and method 'btActionYes'");
    target.btActionYes = Utils.castView(view, R.id.btActionYes, "field 'btActionYes'", Button.class);
    btActionYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btActionYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btActionNo, "field 'btActionNo' and method 'btActionNo'");
    target.btActionNo = Utils.castView(view, R.id.btActionNo, "field 'btActionNo'", Button.class);
    btActionNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btActionNo();
      }
    });
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    target.tvTitleMessage2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage2, "field 'tvTitleMessage2'", TextView.class);
    // From here to btnCancel, only fields are set, including the buttons btnLewati, btnUlangiSim,
    // btnLewatiSim and btTetapLanjut. Any click behaviour for those buttons is attached outside
    // this binding.
    target.btnLewati = Utils.findRequiredViewAsType(source, R.id.btnLewati, "field 'btnLewati'", Button.class);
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
    // btnCancel is checked as a TextView. Since Button extends TextView, the check passes whether
    // the layout uses a TextView or a Button for this id.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.llSelular = Utils.findRequiredViewAsType(source, R.id.llSelular, "field 'llSelular'", LinearLayout.class);
    // btnSelular gets both a field and a listener, while the matching btnSelularNo further down
    // gets only a listener. That is why the activity can reach the first view directly but not the
    // second.
    view = Utils.findRequiredView(source, R.id.btnSelular, "field 'btnSelular' and method 'btnSelular'");
    target.btnSelular = Utils.castView(view, R.id.btnSelular, "field 'btnSelular'", Button.class);
    btnSelularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelular();
      }
    });
    // The field name btnSkip differs from the id btn_skip. The description uses the field name, so
    // an error for a missing view mentions btnSkip, while the layout must define btn_skip.
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", Button.class);
    target.llImageCam = Utils.findRequiredViewAsType(source, R.id.llImageCam, "field 'llImageCam'", LinearLayout.class);
    target.ivImageCam = Utils.findRequiredViewAsType(source, R.id.ivImageCam, "field 'ivImageCam'", ImageView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.llSummary, "field 'llSummary'", LinearLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    // No activity field receives this view: only the listener is set, and the description mentions
    // only the method. btnCloseSum is the only handler here that receives the clicked view p0; the
    // others take no argument.
    view = Utils.findRequiredView(source, R.id.btnCloseSum, "method 'btnCloseSum'");
    btnCloseSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseSum(p0);
      }
    });
    // Like btnCloseSum, this view is bound only for its click, and it is remembered only in
    // btnSelularNoView. Its handler btnSelularNo takes no argument.
    view = Utils.findRequiredView(source, R.id.btnSelularNo, "method 'btnSelularNo'");
    btnSelularNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelularNo();
      }
    });
  }

  /**
   * Must be called at most once. Afterwards, all the activity fields set by the constructor are
   * null, and no bound view forwards clicks to the activity.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so that this.target can be cleared first while the activity's
    // fields can still be nulled through the local.
    CheckSoftwareActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException. Calling unbind
    // from two teardown paths would therefore fail on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor assigned, in the same order. Activity code
    // that reads one of these fields after unbind sees null, so it must not assume the views are
    // still reachable.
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
    target.tvSummary = null;

    // Removing each listener drops the view's reference to a listener that captured the activity.
    // A click after unbind then does nothing. Each view field is also nulled, so the binding keeps
    // no views.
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
    btnUlangi11View.setOnClickListener(null);
    btnUlangi11View = null;
    btnUlangi12View.setOnClickListener(null);
    btnUlangi12View = null;
    btActionView.setOnClickListener(null);
    btActionView = null;
    btActionYesView.setOnClickListener(null);
    btActionYesView = null;
    btActionNoView.setOnClickListener(null);
    btActionNoView = null;
    btnSelularView.setOnClickListener(null);
    btnSelularView = null;
    // btnCloseSum and btnSelularNo are reached only through these two fields, because the activity
    // got no field for either view. Skipping these lines would leave their listeners attached and
    // still able to call into the activity.
    btnCloseSumView.setOnClickListener(null);
    btnCloseSumView = null;
    btnSelularNoView.setOnClickListener(null);
    btnSelularNoView = null;
  }
}
