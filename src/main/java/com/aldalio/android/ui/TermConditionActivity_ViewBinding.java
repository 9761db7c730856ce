/*
 * Connects TermConditionActivity to its layout. The constructor finds the title view, the
 * description view and the back image in the given root view, which defaults to the window's decor
 * view. It stores the two text views in the activity's fields and gives the back image a debounced
 * click listener that calls ivBack. unbind undoes all of this and may be called only once.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class TermConditionActivity_ViewBinding implements Unbinder {
  private TermConditionActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewIvBack;

  public TermConditionActivity_ViewBinding(TermConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermConditionActivity_ViewBinding(final TermConditionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tvTitleContent, "field 'tvTitleContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    viewIvBack = view;
    // The debounced listener ignores rapid repeat taps, so one burst of taps runs ivBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  public void unbind() {
    TermConditionActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleContent = null;
    target.tvDesc = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
