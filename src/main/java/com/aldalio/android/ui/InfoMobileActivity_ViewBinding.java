/*
 * Connects InfoMobileActivity's annotated fields to views in its layout and routes btnMulaiTest
 * clicks to the activity's method of the same name. The constructor looks up each id under the
 * source view and fails if a view is missing or has the wrong type. unbind reverses this by
 * nulling every field and removing the click listener, and it may run only once.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class InfoMobileActivity_ViewBinding implements Unbinder {
  private InfoMobileActivity target;

  private View btnMulaiTestView;

  /**
   * Searches from the window's decor view, so the content view must already be set; onCreate calls
   * setContentView before binding.
   */
  public InfoMobileActivity_ViewBinding(InfoMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoMobileActivity_ViewBinding(final InfoMobileActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.btnMulaiTest, "field 'btnMulaiTest' and method 'btnMulaiTest'");
    target.btnMulaiTest = Utils.castView(view, R.id.btnMulaiTest, "field 'btnMulaiTest'", Button.class);
    btnMulaiTestView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, then calls btnMulaiTest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnMulaiTest(clicked);
      }
    });
    target.llKeterangan = Utils.findRequiredViewAsType(source, R.id.llKeterangan, "field 'llKeterangan'", LinearLayout.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.tvModelHandphone = Utils.findRequiredViewAsType(source, R.id.tvModelHandphone, "field 'tvModelHandphone'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tvStorage, "field 'tvStorage'", TextView.class);
    target.tvManufacture = Utils.findRequiredViewAsType(source, R.id.tvManufacture, "field 'tvManufacture'", TextView.class);
    target.tvOnlyModel = Utils.findRequiredViewAsType(source, R.id.tvOnlyModel, "field 'tvOnlyModel'", TextView.class);
    target.tvHargaEstimasiText = Utils.findRequiredViewAsType(source, R.id.tvHargaEstimasiText, "field 'tvHargaEstimasiText'", TextView.class);
    target.tvHargaEstimasi = Utils.findRequiredViewAsType(source, R.id.tvHargaEstimasi, "field 'tvHargaEstimasi'", TextView.class);
    target.llGagal = Utils.findRequiredViewAsType(source, R.id.llGagal, "field 'llGagal'", LinearLayout.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.tvKeterangan = Utils.findRequiredViewAsType(source, R.id.tvKeterangan, "field 'tvKeterangan'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoMobileActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMulaiTest = null;
    target.llKeterangan = null;
    target.swipe_refresh = null;
    target.tvModelHandphone = null;
    target.tvStorage = null;
    target.tvManufacture = null;
    target.tvOnlyModel = null;
    target.tvHargaEstimasiText = null;
    target.tvHargaEstimasi = null;
    target.llGagal = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvKeterangan = null;

    // Removing the listener drops the button's reference, through the anonymous listener, to the
    // activity.
    btnMulaiTestView.setOnClickListener(null);
    btnMulaiTestView = null;
  }
}
