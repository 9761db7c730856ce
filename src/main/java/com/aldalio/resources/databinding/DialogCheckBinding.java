/*
 * Binds the dialog_check layout to a typed holder with a FrameLayout root and ten required
 * children: two buttons, two images, three LinearLayouts, one ConstraintLayout and two TextViews.
 * Either inflate method builds the view tree and passes its root to bind, which resolves the
 * children by id one after another. The constructor runs only after all ten lookups succeed, so a
 * caller gets every reference filled in or an exception naming the first id not found.
 */
package com.aldalio.resources.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldalio.resources.R;

public final class DialogCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llDataMessage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final ConstraintLayout llMessage;

  @NonNull
  public final TextView tvTitleMessage;

  @NonNull
  public final TextView tvTitleMessage2;

  private DialogCheckBinding(@NonNull FrameLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ImageView ivFold, @NonNull ImageView ivImage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llDataMessage,
      @NonNull LinearLayout llImage, @NonNull ConstraintLayout llMessage,
      @NonNull TextView tvTitleMessage, @NonNull TextView tvTitleMessage2) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivFold = ivFold;
    this.ivImage = ivImage;
    this.linearLayout = linearLayout;
    this.llDataMessage = llDataMessage;
    this.llImage = llImage;
    this.llMessage = llMessage;
    this.tvTitleMessage = tvTitleMessage;
    this.tvTitleMessage2 = tvTitleMessage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, and it is left detached for
    // the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the root is added on
    // the next lines when asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in this fixed order and stop at the first null, so when several views are
    // missing only the earliest is reported; if both ivImage and llImage are absent, the message
    // names ivImage.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivFold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llDataMessage;
      LinearLayout llDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDataMessage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llMessage;
      ConstraintLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleMessage;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleMessage2;
      TextView tvTitleMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new DialogCheckBinding((FrameLayout) rootView, btnNegative, btnPositive, ivFold, ivImage,
          linearLayout, llDataMessage, llImage, llMessage, tvTitleMessage, tvTitleMessage2);
    }
    // Reached only through a break; id is the last value assigned above, the one whose lookup
    // returned null, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
