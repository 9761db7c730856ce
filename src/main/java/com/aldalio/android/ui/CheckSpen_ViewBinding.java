/*
 * Binds CheckSpen's annotated fields to views in its layout and wires the btnDone and btActionNo
 * clicks to the activity methods of the same names through debouncing listeners. The constructor
 * runs from ButterKnife.bind and looks up each view by id, throwing if a required view is missing
 * or has the wrong type. unbind reverses this by nulling the fields and removing both click
 * listeners.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class CheckSpen_ViewBinding implements Unbinder {
  private CheckSpen target;

  private View btnDoneView;

  private View btActionNoView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public CheckSpen_ViewBinding(CheckSpen target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSpen_ViewBinding(final CheckSpen target, View source) {
    this.target = target;

    View view;
    target.mMotionButton = Utils.findRequiredViewAsType(source, R.id.mMotionButton, "field 'mMotionButton'", Button.class);
    target.mConnectButton = Utils.findRequiredViewAsType(source, R.id.mConnectButton, "field 'mConnectButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    // Kept so that unbind can detach the listener, since unbind clears the target field.
    btnDoneView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap cannot run btnDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone();
      }
    });
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    target.tvTitleMessage2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage2, "field 'tvTitleMessage2'", TextView.class);
    target.tv_tutorial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial, "field 'tv_tutorial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btActionNo, "field 'btActionNo' and method 'btActionNo'");
    target.btActionNo = Utils.castView(view, R.id.btActionNo, "field 'btActionNo'", Button.class);
    btActionNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btActionNo();
      }
    });
  }

  @Override
  public void unbind() {
    CheckSpen target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMotionButton = null;
    target.mConnectButton = null;
    target.btnDone = null;
    target.llMessage = null;
    target.tvTitleMessage = null;
    target.tvTitleMessage2 = null;
    target.tv_tutorial = null;
    target.btActionNo = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btActionNoView.setOnClickListener(null);
    btActionNoView = null;
  }
}
