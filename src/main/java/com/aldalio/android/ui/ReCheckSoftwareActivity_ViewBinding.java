/*
 * Wires the views of the re-check screen's layout into the fields of a ReCheckSoftwareActivity,
 * routes their clicks to its methods, and undoes all of it on unbind. The constructor looks up
 * every view by resource id and throws if one is missing or of the wrong class. For the ten step
 * frames and the two buttons it also installs a debouncing click listener that calls the activity
 * method of the same name. Those twelve clickable views are kept in this object's own fields so
 * unbind can detach their listeners after the activity's fields are cleared. Binding must follow
 * setContentView, and unbind may run only once.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class ReCheckSoftwareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ReCheckSoftwareActivity target;

  /**
   * Each ClickTarget field holds the view that received a click listener, so unbind can still
   * reach it after the matching activity field has been set to null.
   */
  private View ffvStep1ClickTarget;

  private View ffvStep2ClickTarget;

  private View ffvStep3ClickTarget;

  private View ffvStep4ClickTarget;

  private View ffvStep5ClickTarget;

  private View ffvStep6ClickTarget;

  private View ffvStep7ClickTarget;

  private View ffvStep8ClickTarget;

  private View ffvStep9ClickTarget;

  private View ffvStep10ClickTarget;

  private View btActionClickTarget;

  private View btKembaliClickTarget;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public ReCheckSoftwareActivity_ViewBinding(ReCheckSoftwareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent from
   * source, so a layout that drops any of these ids fails here rather than later with a null
   * field.
   */
  public ReCheckSoftwareActivity_ViewBinding(final ReCheckSoftwareActivity target, View source) {
    this.target = target;

    // Shared scratch slot for views that are both stored in a field and given a click listener; it
    // is reassigned for each such view.
    View view;
    // The main image and the ten step icons are bound plainly, with no listener.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivStepIcon1 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon1, "field 'ivStepIcon1'", ImageView.class);
    target.ivStepIcon2 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon2, "field 'ivStepIcon2'", ImageView.class);
    target.ivStepIcon3 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon3, "field 'ivStepIcon3'", ImageView.class);
    target.ivStepIcon4 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon4, "field 'ivStepIcon4'", ImageView.class);
    target.ivStepIcon5 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon5, "field 'ivStepIcon5'", ImageView.class);
    target.ivStepIcon6 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon6, "field 'ivStepIcon6'", ImageView.class);
    target.ivStepIcon7 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon7, "field 'ivStepIcon7'", ImageView.class);
    target.ivStepIcon8 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon8, "field 'ivStepIcon8'", ImageView.class);
    target.ivStepIcon9 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon9, "field 'ivStepIcon9'", ImageView.class);
    target.ivStepIcon10 = Utils.findRequiredViewAsType(source, R.id.ivStepIcon10, "field 'ivStepIcon10'", ImageView.class);
    // The description names both the field and the method, so an error message points at both uses
    // of the id.
    view = Utils.findRequiredView(source, R.id.ffvStep1, "field 'ffvStep1' and method 'ffvStep1'");
    // castView checks that the view already found is a FrameLayout instead of looking it up again;
    // a wrong class throws.
    target.ffvStep1 = Utils.castView(view, R.id.ffvStep1, "field 'ffvStep1'", FrameLayout.class);
    ffvStep1ClickTarget = view;
    // The debouncing listener drops taps that arrive before it has re-enabled itself on the main
    // thread, so a burst of taps does not call the step handler several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must detach it before the
        // activity can be released.
        target.ffvStep1();
      }
    });
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    target.tvStepName1 = Utils.findRequiredViewAsType(source, R.id.tvStepName1, "field 'tvStepName1'", TextView.class);
    // Steps 2 to 10 repeat the same pattern: find the frame, cast it, remember it for unbind,
    // attach a listener that calls the step's own method, then bind the step's image and name
    // text.
    view = Utils.findRequiredView(source, R.id.ffvStep2, "field 'ffvStep2' and method 'ffvStep2'");
    target.ffvStep2 = Utils.castView(view, R.id.ffvStep2, "field 'ffvStep2'", FrameLayout.class);
    ffvStep2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep2();
      }
    });
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.tvStepName2 = Utils.findRequiredViewAsType(source, R.id.tvStepName2, "field 'tvStepName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep3, "field 'ffvStep3' and method 'ffvStep3'");
    target.ffvStep3 = Utils.castView(view, R.id.ffvStep3, "field 'ffvStep3'", FrameLayout.class);
    ffvStep3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep3();
      }
    });
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    target.tvStepName3 = Utils.findRequiredViewAsType(source, R.id.tvStepName3, "field 'tvStepName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep4, "field 'ffvStep4' and method 'ffvStep4'");
    target.ffvStep4 = Utils.castView(view, R.id.ffvStep4, "field 'ffvStep4'", FrameLayout.class);
    ffvStep4ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep4();
      }
    });
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.ivStep4, "field 'ivStep4'", ImageView.class);
    target.tvStepName4 = Utils.findRequiredViewAsType(source, R.id.tvStepName4, "field 'tvStepName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep5, "field 'ffvStep5' and method 'ffvStep5'");
    target.ffvStep5 = Utils.castView(view, R.id.ffvStep5, "field 'ffvStep5'", FrameLayout.class);
    ffvStep5ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep5();
      }
    });
    target.ivStep5 = Utils.findRequiredViewAsType(source, R.id.ivStep5, "field 'ivStep5'", ImageView.class);
    target.tvStepName5 = Utils.findRequiredViewAsType(source, R.id.tvStepName5, "field 'tvStepName5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep6, "field 'ffvStep6' and method 'ffvStep6'");
    target.ffvStep6 = Utils.castView(view, R.id.ffvStep6, "field 'ffvStep6'", FrameLayout.class);
    ffvStep6ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep6();
      }
    });
    target.ivStep6 = Utils.findRequiredViewAsType(source, R.id.ivStep6, "field 'ivStep6'", ImageView.class);
    target.tvStepName6 = Utils.findRequiredViewAsType(source, R.id.tvStepName6, "field 'tvStepName6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep7, "field 'ffvStep7' and method 'ffvStep7'");
    target.ffvStep7 = Utils.castView(view, R.id.ffvStep7, "field 'ffvStep7'", FrameLayout.class);
    ffvStep7ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep7();
      }
    });
    target.ivStep7 = Utils.findRequiredViewAsType(source, R.id.ivStep7, "field 'ivStep7'", ImageView.class);
    target.tvStepName7 = Utils.findRequiredViewAsType(source, R.id.tvStepName7, "field 'tvStepName7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep8, "field 'ffvStep8' and method 'ffvStep8'");
    target.ffvStep8 = Utils.castView(view, R.id.ffvStep8, "field 'ffvStep8'", FrameLayout.class);
    ffvStep8ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep8();
      }
    });
    target.ivStep8 = Utils.findRequiredViewAsType(source, R.id.ivStep8, "field 'ivStep8'", ImageView.class);
    target.tvStepName8 = Utils.findRequiredViewAsType(source, R.id.tvStepName8, "field 'tvStepName8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep9, "field 'ffvStep9' and method 'ffvStep9'");
    target.ffvStep9 = Utils.castView(view, R.id.ffvStep9, "field 'ffvStep9'", FrameLayout.class);
    ffvStep9ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep9();
      }
    });
    target.ivStep9 = Utils.findRequiredViewAsType(source, R.id.ivStep9, "field 'ivStep9'", ImageView.class);
    target.tvStepName9 = Utils.findRequiredViewAsType(source, R.id.tvStepName9, "field 'tvStepName9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ffvStep10, "field 'ffvStep10' and method 'ffvStep10'");
    target.ffvStep10 = Utils.castView(view, R.id.ffvStep10, "field 'ffvStep10'", FrameLayout.class);
    ffvStep10ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ffvStep10();
      }
    });
    target.ivStep10 = Utils.findRequiredViewAsType(source, R.id.ivStep10, "field 'ivStep10'", ImageView.class);
    target.tvStepName10 = Utils.findRequiredViewAsType(source, R.id.tvStepName10, "field 'tvStepName10'", TextView.class);
    // tvDesc is display-only and gets no listener.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // btAction and btKembali follow the step pattern, and each routes to the activity method of
    // the same name.
    view = Utils.findRequiredView(source, R.id.btAction, "field 'btAction' and method 'btAction'");
    target.btAction = Utils.castView(view, R.id.btAction, "field 'btAction'", Button.class);
    btActionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btKembali, "field 'btKembali' and method 'btKembali'");
    target.btKembali = Utils.castView(view, R.id.btKembali, "field 'btKembali'", Button.class);
    btKembaliClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btKembali();
      }
    });
    // The class check requires the view with this id to be a RelativeLayout or a subclass, and
    // throws otherwise.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", RelativeLayout.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    // tvActionMessage is filled from the view with id btnLewati and typed as TextView, so a Button
    // there also passes the class check.
    target.tvActionMessage = Utils.findRequiredViewAsType(source, R.id.btnLewati, "field 'tvActionMessage'", TextView.class);
    target.llDataMessage = Utils.findRequiredViewAsType(source, R.id.llDataMessage, "field 'llDataMessage'", LinearLayout.class);
  }

  /**
   * Clears every view reference the constructor set and detaches the twelve click listeners, so
   * the activity and its views can be collected once the screen is gone.
   */
  @Override
  public void unbind() {
    ReCheckSoftwareActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder stops pointing at the activity before any view is touched.
    this.target = null;

    // After this block the activity's view fields are null, so activity code that touches them
    // after unbind gets a NullPointerException.
    target.ivImage = null;
    target.ivStepIcon1 = null;
    target.ivStepIcon2 = null;
    target.ivStepIcon3 = null;
    target.ivStepIcon4 = null;
    target.ivStepIcon5 = null;
    target.ivStepIcon6 = null;
    target.ivStepIcon7 = null;
    target.ivStepIcon8 = null;
    target.ivStepIcon9 = null;
    target.ivStepIcon10 = null;
    target.ffvStep1 = null;
    target.ivStep1 = null;
    target.tvStepName1 = null;
    target.ffvStep2 = null;
    target.ivStep2 = null;
    target.tvStepName2 = null;
    target.ffvStep3 = null;
    target.ivStep3 = null;
    target.tvStepName3 = null;
    target.ffvStep4 = null;
    target.ivStep4 = null;
    target.tvStepName4 = null;
    target.ffvStep5 = null;
    target.ivStep5 = null;
    target.tvStepName5 = null;
    target.ffvStep6 = null;
    target.ivStep6 = null;
    target.tvStepName6 = null;
    target.ffvStep7 = null;
    target.ivStep7 = null;
    target.tvStepName7 = null;
    target.ffvStep8 = null;
    target.ivStep8 = null;
    target.tvStepName8 = null;
    target.ffvStep9 = null;
    target.ivStep9 = null;
    target.tvStepName9 = null;
    target.ffvStep10 = null;
    target.ivStep10 = null;
    target.tvStepName10 = null;
    target.tvDesc = null;
    target.btAction = null;
    target.btKembali = null;
    target.llMessage = null;
    target.tvTitleMessage = null;
    target.tvActionMessage = null;
    target.llDataMessage = null;

    // Listeners are removed through the saved click targets because the activity fields above are
    // already null; each slot is then cleared so this binder keeps no view.
    ffvStep1ClickTarget.setOnClickListener(null);
    ffvStep1ClickTarget = null;
    ffvStep2ClickTarget.setOnClickListener(null);
    ffvStep2ClickTarget = null;
    ffvStep3ClickTarget.setOnClickListener(null);
    ffvStep3ClickTarget = null;
    ffvStep4ClickTarget.setOnClickListener(null);
    ffvStep4ClickTarget = null;
    ffvStep5ClickTarget.setOnClickListener(null);
    ffvStep5ClickTarget = null;
    ffvStep6ClickTarget.setOnClickListener(null);
    ffvStep6ClickTarget = null;
    ffvStep7ClickTarget.setOnClickListener(null);
    ffvStep7ClickTarget = null;
    ffvStep8ClickTarget.setOnClickListener(null);
    ffvStep8ClickTarget = null;
    ffvStep9ClickTarget.setOnClickListener(null);
    ffvStep9ClickTarget = null;
    ffvStep10ClickTarget.setOnClickListener(null);
    ffvStep10ClickTarget = null;
    btActionClickTarget.setOnClickListener(null);
    btActionClickTarget = null;
    btKembaliClickTarget.setOnClickListener(null);
    btKembaliClickTarget = null;
  }
}
