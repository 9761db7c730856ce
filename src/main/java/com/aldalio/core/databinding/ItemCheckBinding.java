/*
 * Resolves the item_check layout into typed fields: a LinearLayout root, also exposed as llStep1,
 * plus a LinearLayout, a Button, two FrameLayouts, another LinearLayout, two ImageViews, a
 * Material CircularProgressIndicator and a TextView. Both inflate overloads inflate the layout and
 * hand the root to bind, which finds nine children in a fixed order, throws at the first one
 * absent and otherwise calls the private constructor. No nested bindings are involved.
 */
package com.aldalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.aldalio.core.R;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgIv;

  @NonNull
  public final Button btnUlangi;

  @NonNull
  public final FrameLayout ffvStep11;

  @NonNull
  public final FrameLayout ffvStep12;

  @NonNull
  public final LinearLayout ffvStep13;

  @NonNull
  public final ImageView ivProses;

  @NonNull
  public final ImageView ivStep;

  /**
   * Same object as rootView: bind takes the root itself instead of searching for this ID.
   */
  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvStepName;

  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgIv,
      @NonNull Button btnUlangi, @NonNull FrameLayout ffvStep11, @NonNull FrameLayout ffvStep12,
      @NonNull LinearLayout ffvStep13, @NonNull ImageView ivProses, @NonNull ImageView ivStep,
      @NonNull LinearLayout llStep1, @NonNull CircularProgressIndicator progress,
      @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnUlangi = btnUlangi;
    this.ffvStep11 = ffvStep11;
    this.ffvStep12 = ffvStep12;
    this.ffvStep13 = ffvStep13;
    this.ivProses = ivProses;
    this.ivStep = ivStep;
    this.llStep1 = llStep1;
    this.progress = progress;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; attaching
    // happens via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves the ID that was not found; order is bg_iv,
    // btn_ulangi, ffvStep1_1 to ffvStep1_3, ivProses, iv_step, progress, tvStepName.
    missingId: {
      id = R.id.bg_iv;
      LinearLayout bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_ulangi;
      Button btnUlangi = ViewBindings.findChildViewById(rootView, id);
      if (btnUlangi == null) {
        break missingId;
      }

      id = R.id.ffvStep1_1;
      FrameLayout ffvStep11 = ViewBindings.findChildViewById(rootView, id);
      if (ffvStep11 == null) {
        break missingId;
      }

      id = R.id.ffvStep1_2;
      FrameLayout ffvStep12 = ViewBindings.findChildViewById(rootView, id);
      if (ffvStep12 == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of being reported as missing; ffvStep13 is declared
      // LinearLayout while ffvStep11 and ffvStep12 are FrameLayout.
      id = R.id.ffvStep1_3;
      LinearLayout ffvStep13 = ViewBindings.findChildViewById(rootView, id);
      if (ffvStep13 == null) {
        break missingId;
      }

      id = R.id.ivProses;
      ImageView ivProses = ViewBindings.findChildViewById(rootView, id);
      if (ivProses == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not the
      // missing-view error.
      LinearLayout llStep1 = (LinearLayout) rootView;

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvStepName;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      return new ItemCheckBinding((LinearLayout) rootView, bgIv, btnUlangi, ffvStep11, ffvStep12,
          ffvStep13, ivProses, ivStep, llStep1, progress, tvStepName);
    }
    // Turns the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
