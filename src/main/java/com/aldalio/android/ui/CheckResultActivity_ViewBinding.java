/*
 * Finds the four views of CheckResultActivity under a root view and assigns them to its fields;
 * unbind clears those fields again.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class CheckResultActivity_ViewBinding implements Unbinder {
  private CheckResultActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the lookups
   * fail.
   */
  public CheckResultActivity_ViewBinding(CheckResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckResultActivity_ViewBinding(CheckResultActivity target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tvTitleCheck, "field 'tvTitleCheck'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tvTitleContent, "field 'tvTitleContent'", TextView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", Button.class);
  }

  @Override
  public void unbind() {
    CheckResultActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvTitleCheck = null;
    target.tvTitleContent = null;
    target.btAction = null;
  }
}
