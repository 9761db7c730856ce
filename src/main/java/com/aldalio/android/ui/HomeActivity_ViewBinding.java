/*
 * Binds HomeActivity's start button and sends its clicks, with the clicked view, to llMulaiTest
 * through a debouncing listener. unbind clears the field and the listener, and throws if it is
 * called a second time.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View llMulaiTestView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a layout change shows up
    // as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.llMulaiTest, "field 'llMulaiTest' and method 'llMulaiTest'");
    target.llMulaiTest = Utils.castView(view, R.id.llMulaiTest, "field 'llMulaiTest'", Button.class);
    llMulaiTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMulaiTest(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMulaiTest = null;

    llMulaiTestView.setOnClickListener(null);
    llMulaiTestView = null;
  }
}
