/*
 * Connects the activity's layout views to its fields and sends taps on the btnSelular button to
 * the activity's btnSelular method; unbind clears those fields and the click listener again.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View btnSelularView;

  /**
   * Uses the window's decor view as the root that the views are looked up in.
   */
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    target.llSelular = Utils.findRequiredViewAsType(source, R.id.llSelular, "field 'llSelular'", LinearLayout.class);
    // A missing view in the layout makes these lookups fail at bind time, naming the field in the
    // error.
    view = Utils.findRequiredView(source, R.id.btnSelular, "field 'btnSelular' and method 'btnSelular'");
    target.btnSelular = Utils.castView(view, R.id.btnSelular, "field 'btnSelular'", Button.class);
    btnSelularView = view;
    // DebouncingOnClickListener ignores further taps that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnSelular(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // Calling unbind twice is rejected, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelular = null;
    target.btnSelular = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    btnSelularView.setOnClickListener(null);
    btnSelularView = null;
  }
}
