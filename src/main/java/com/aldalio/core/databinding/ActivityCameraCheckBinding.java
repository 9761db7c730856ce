/*
 * Holds typed references to the views of the activity_camera_check layout, whose root is a
 * RelativeLayout. inflate always inflates without attaching, adds the root to the parent by hand
 * when asked, and passes the root to bind. bind looks up five child views in a fixed order inside
 * a labeled block. The first ID that is not found breaks out of the block, and a
 * NullPointerException is thrown with that ID's resource name. No child is a nested binding, and
 * the root is reached only through getRoot.
 */
package com.aldalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldalio.core.R;

public final class ActivityCameraCheckBinding implements ViewBinding {
  @NonNull
  public final ImageView bgCam;

  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btKembali;

  @NonNull
  public final LinearLayout cPreview;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Only bind calls this constructor, so every field holds a view that was found.
   */
  private ActivityCameraCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgCam,
      @NonNull Button btAction, @NonNull Button btKembali, @NonNull LinearLayout cPreview,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.bgCam = bgCam;
    this.btAction = btAction;
    this.btKembali = btKembali;
    this.cPreview = cPreview;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityCameraCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, and parent is used only to resolve layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_camera_check, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCheckBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so a break leaves the missing ID in this variable for
    // the message below.
    int id;
    missingId: {
      id = R.id.bg_cam;
      ImageView bgCam = ViewBindings.findChildViewById(rootView, id);
      if (bgCam == null) {
        break missingId;
      }

      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.btKembali;
      Button btKembali = ViewBindings.findChildViewById(rootView, id);
      if (btKembali == null) {
        break missingId;
      }

      id = R.id.cPreview;
      LinearLayout cPreview = ViewBindings.findChildViewById(rootView, id);
      if (cPreview == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The layout's root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityCameraCheckBinding((RelativeLayout) rootView, bgCam, btAction, btKembali,
          cPreview, tvTitleContent);
    }
    // For example, a missing btKembali gives a message whose resource name ends in id/btKembali.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
