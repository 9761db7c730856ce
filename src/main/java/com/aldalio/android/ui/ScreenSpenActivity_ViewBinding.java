/*
 * Wires a ScreenSpenActivity to its layout: a constructor looks up each required view by id under
 * a root view and stores it in the activity's fields, and unbind later clears those fields. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set. The stored target reference records whether the bindings are still
 * live, so unbind can run only once per binding.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class ScreenSpenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ScreenSpenActivity target;

  public ScreenSpenActivity_ViewBinding(ScreenSpenActivity target) {
    // Delegates with the decor view, the top of the window's view tree, so every lookup covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenSpenActivity_ViewBinding(ScreenSpenActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the given description, if the id is absent under
    // source or the view is not of the given class. A layout change therefore fails at binding
    // time instead of leaving a null field.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    target.tvTitleMessage2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage2, "field 'tvTitleMessage2'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    // This field takes the view with id btnLewati rather than an id matching its own name, and
    // that view must be a Button.
    target.tvActionMessage = Utils.findRequiredViewAsType(source, R.id.btnLewati, "field 'tvActionMessage'", Button.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.ivImage4, "field 'ivImage4'", ImageView.class);
    target.ivImage5 = Utils.findRequiredViewAsType(source, R.id.ivImage5, "field 'ivImage5'", ImageView.class);
    target.ivImage6 = Utils.findRequiredViewAsType(source, R.id.ivImage6, "field 'ivImage6'", ImageView.class);
    target.ivImage7 = Utils.findRequiredViewAsType(source, R.id.ivImage7, "field 'ivImage7'", ImageView.class);
    target.ivImage8 = Utils.findRequiredViewAsType(source, R.id.ivImage8, "field 'ivImage8'", ImageView.class);
    target.ivImage9 = Utils.findRequiredViewAsType(source, R.id.ivImage9, "field 'ivImage9'", ImageView.class);
    target.ivImage10 = Utils.findRequiredViewAsType(source, R.id.ivImage10, "field 'ivImage10'", ImageView.class);
    target.ivImage11 = Utils.findRequiredViewAsType(source, R.id.ivImage11, "field 'ivImage11'", ImageView.class);
    target.ivImage12 = Utils.findRequiredViewAsType(source, R.id.ivImage12, "field 'ivImage12'", ImageView.class);
    target.ivImage13 = Utils.findRequiredViewAsType(source, R.id.ivImage13, "field 'ivImage13'", ImageView.class);
    target.ivImage14 = Utils.findRequiredViewAsType(source, R.id.ivImage14, "field 'ivImage14'", ImageView.class);
    target.ivImage15 = Utils.findRequiredViewAsType(source, R.id.ivImage15, "field 'ivImage15'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScreenSpenActivity target = this.target;
    // The first call nulls this.target before clearing the fields, so any repeat call sees null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views, so the activity no
    // longer keeps the view tree reachable; any later use of these fields reads null.
    target.llMessage = null;
    target.llImage = null;
    target.tvTitleMessage = null;
    target.tvTitleMessage2 = null;
    target.tvCountdown = null;
    target.tvActionMessage = null;
    target.ivImage = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.ivImage5 = null;
    target.ivImage6 = null;
    target.ivImage7 = null;
    target.ivImage8 = null;
    target.ivImage9 = null;
    target.ivImage10 = null;
    target.ivImage11 = null;
    target.ivImage12 = null;
    target.ivImage13 = null;
    target.ivImage14 = null;
    target.ivImage15 = null;
  }
}
