/*
 * Exposes the views of the activity_spen_motion layout as typed fields: a FrameLayout root,
 * fifteen ImageViews, a countdown TextView and a nested DialogCheckBinding built from the view
 * with ID view_alert. Both inflate overloads inflate the layout and hand its root to bind, and
 * bind is the only caller of the private constructor. bind checks each required child in a fixed
 * order and throws at the first one it cannot find, so every instance that exists holds a non-null
 * reference in each field. Nothing changes after construction.
 */
package com.aldalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldalio.core.R;
import com.aldalio.resources.databinding.DialogCheckBinding;

public final class ActivitySpenMotionBinding implements ViewBinding {
  /**
   * The view that bind received; layout_2 holds the same object, since bind never searches for it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage10;

  @NonNull
  public final ImageView ivImage11;

  @NonNull
  public final ImageView ivImage12;

  @NonNull
  public final ImageView ivImage13;

  @NonNull
  public final ImageView ivImage14;

  @NonNull
  public final ImageView ivImage15;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivImage6;

  @NonNull
  public final ImageView ivImage7;

  @NonNull
  public final ImageView ivImage8;

  @NonNull
  public final ImageView ivImage9;

  /**
   * Not found by ID: bind assigns the root view itself here, so layout_2 and getRoot() are the
   * same reference for every instance.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Built by passing the plain View found under ID view_alert to DialogCheckBinding.bind, rather
   * than stored as a View.
   */
  @NonNull
  public final DialogCheckBinding viewAlert;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has passed its
   * null check.
   */
  private ActivitySpenMotionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage10, @NonNull ImageView ivImage11, @NonNull ImageView ivImage12,
      @NonNull ImageView ivImage13, @NonNull ImageView ivImage14, @NonNull ImageView ivImage15,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4,
      @NonNull ImageView ivImage5, @NonNull ImageView ivImage6, @NonNull ImageView ivImage7,
      @NonNull ImageView ivImage8, @NonNull ImageView ivImage9, @NonNull FrameLayout layout_2,
      @NonNull TextView tvCountdown, @NonNull DialogCheckBinding viewAlert) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage10 = ivImage10;
    this.ivImage11 = ivImage11;
    this.ivImage12 = ivImage12;
    this.ivImage13 = ivImage13;
    this.ivImage14 = ivImage14;
    this.ivImage15 = ivImage15;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.ivImage7 = ivImage7;
    this.ivImage8 = ivImage8;
    this.ivImage9 = ivImage9;
    this.layout_2 = layout_2;
    this.tvCountdown = tvCountdown;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpenMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpenMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; parent only supplies layout params. Attaching is done separately by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spen_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpenMotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so when a break leaves this block id still holds the
    // ID that was not found. The order is ivImage1, ivImage10 to ivImage15, then ivImage2 to
    // ivImage9, so with both ivImage12 and ivImage3 absent the error names ivImage12.
    missingId: {
      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage10;
      ImageView ivImage10 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage10 == null) {
        break missingId;
      }

      id = R.id.ivImage11;
      ImageView ivImage11 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage11 == null) {
        break missingId;
      }

      id = R.id.ivImage12;
      ImageView ivImage12 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage12 == null) {
        break missingId;
      }

      id = R.id.ivImage13;
      ImageView ivImage13 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage13 == null) {
        break missingId;
      }

      id = R.id.ivImage14;
      ImageView ivImage14 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage14 == null) {
        break missingId;
      }

      id = R.id.ivImage15;
      ImageView ivImage15 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage15 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivImage4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.ivImage5;
      ImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.ivImage6;
      ImageView ivImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.ivImage7;
      ImageView ivImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage7 == null) {
        break missingId;
      }

      id = R.id.ivImage8;
      ImageView ivImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage8 == null) {
        break missingId;
      }

      id = R.id.ivImage9;
      ImageView ivImage9 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage9 == null) {
        break missingId;
      }

      // Taken as the root itself rather than searched for; a root that is not a FrameLayout throws
      // ClassCastException here, before tvCountdown and view_alert are checked.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }
      // Only a found view reaches DialogCheckBinding.bind; a missing view_alert breaks out before
      // any nested binding is made.
      DialogCheckBinding binding_viewAlert = DialogCheckBinding.bind(viewAlert);

      // The same rootView cast fills both the rootView and layout_2 parameters.
      return new ActivitySpenMotionBinding((FrameLayout) rootView, ivImage1, ivImage10, ivImage11,
          ivImage12, ivImage13, ivImage14, ivImage15, ivImage2, ivImage3, ivImage4, ivImage5,
          ivImage6, ivImage7, ivImage8, ivImage9, layout2, tvCountdown, binding_viewAlert);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and the failure is thrown rather than returned as
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
