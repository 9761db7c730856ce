/*
 * Holds typed references to the views of the activity_spen_check layout, whose root is a
 * FrameLayout. inflate always inflates without attaching, adds the root to the parent by hand when
 * asked, and passes it to bind. bind looks up six children in a fixed order inside a labeled
 * block. The first ID that is not found breaks out of the block, and a NullPointerException is
 * thrown naming that ID. The view_alert child is an included layout, so it is wrapped in a
 * DialogCheckBinding rather than kept as a raw view.
 */
package com.aldalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldalio.core.R;
import com.aldalio.resources.databinding.DialogCheckBinding;

public final class ActivitySpenCheckBinding implements ViewBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * The field names for the two middle buttons match their layout IDs mConnectButton and
   * mMotionButton.
   */
  @NonNull
  public final Button mConnectButton;

  @NonNull
  public final Button mMotionButton;

  @NonNull
  public final TextView tvTutorial;

  /**
   * A nested binding whose own fields reach the views inside the included dialog layout.
   */
  @NonNull
  public final DialogCheckBinding viewAlert;

  /**
   * Only bind calls this constructor, so each argument is a view that was found.
   */
  private ActivitySpenCheckBinding(@NonNull FrameLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull Button mConnectButton, @NonNull Button mMotionButton,
      @NonNull TextView tvTutorial, @NonNull DialogCheckBinding viewAlert) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.mConnectButton = mConnectButton;
    this.mMotionButton = mMotionButton;
    this.tvTutorial = tvTutorial;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static ActivitySpenCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpenCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent. Attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_spen_check, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpenCheckBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the throw below reports the right
    // view.
    int id;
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

      id = R.id.mConnectButton;
      Button mConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (mConnectButton == null) {
        break missingId;
      }

      id = R.id.mMotionButton;
      Button mMotionButton = ViewBindings.findChildViewById(rootView, id);
      if (mMotionButton == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.view_alert;
      // Looked up as a plain View because only its included root is needed for
      // DialogCheckBinding.bind.
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }
      // Wraps the include. This nested bind can throw if a view inside the dialog layout is
      // missing.
      DialogCheckBinding binding_viewAlert = DialogCheckBinding.bind(viewAlert);

      // Reached only when all six lookups succeed. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ActivitySpenCheckBinding((FrameLayout) rootView, btnNegative, btnPositive,
          mConnectButton, mMotionButton, tvTutorial, binding_viewAlert);
    }
    // getResourceName gives the package:type/entry form. For example, a missing btn_positive gives
    // a message ending in id/btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
