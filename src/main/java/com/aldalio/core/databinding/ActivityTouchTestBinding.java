/*
 * Binds the activity_touch_test layout to typed fields: a FrameLayout root that is also exposed as
 * layout_2, a countdown TextView, a LinearLayout and a nested DialogCheckBinding from the view
 * with ID view_alert. inflate hands the layout root to bind, which checks countdown, layout_cok
 * and view_alert in that order and throws naming the first one it cannot find.
 */
package com.aldalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldalio.core.R;
import com.aldalio.resources.databinding.DialogCheckBinding;

public final class ActivityTouchTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countdown;

  /**
   * Holds the same object as rootView; bind assigns the root rather than looking it up.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final LinearLayout layoutCok;

  @NonNull
  public final DialogCheckBinding viewAlert;

  private ActivityTouchTestBinding(@NonNull FrameLayout rootView, @NonNull TextView countdown,
      @NonNull FrameLayout layout_2, @NonNull LinearLayout layoutCok,
      @NonNull DialogCheckBinding viewAlert) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.layout_2 = layout_2;
    this.layoutCok = layoutCok;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_touch_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      // No lookup and no id update here, so a failing cast throws ClassCastException rather than
      // the missing-view error.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.layout_cok;
      LinearLayout layoutCok = ViewBindings.findChildViewById(rootView, id);
      if (layoutCok == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }
      DialogCheckBinding binding_viewAlert = DialogCheckBinding.bind(viewAlert);

      return new ActivityTouchTestBinding((FrameLayout) rootView, countdown, layout2, layoutCok,
          binding_viewAlert);
    }
    // id still holds whichever of the three lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
