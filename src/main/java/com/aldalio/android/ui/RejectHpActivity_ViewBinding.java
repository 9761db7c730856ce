/*
 * Fills RejectHpActivity's four view fields by resource id and nulls them on unbind; none gets a
 * listener here, because the activity sets its own on btAction.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class RejectHpActivity_ViewBinding implements Unbinder {
  private RejectHpActivity target;

  public RejectHpActivity_ViewBinding(RejectHpActivity target) {
    // Uses the decor view, so the content view must be set first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RejectHpActivity_ViewBinding(RejectHpActivity target, View source) {
    this.target = target;

    target.tvHarga = Utils.findRequiredViewAsType(source, R.id.tvHarga, "field 'tvHarga'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvHubCust = Utils.findRequiredViewAsType(source, R.id.tvHubCust, "field 'tvHubCust'", TextView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.btAction, "field 'btAction'", Button.class);
  }

  @Override
  public void unbind() {
    RejectHpActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHarga = null;
    target.tvPrice = null;
    target.tvHubCust = null;
    target.btAction = null;
  }
}
