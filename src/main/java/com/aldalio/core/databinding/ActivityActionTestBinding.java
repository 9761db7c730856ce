/*
 * Holds typed references to the views of the activity_action_test layout. inflate builds the
 * layout, optionally adds it to a parent and passes the root to bind. bind looks up each required
 * child by ID in a fixed order. The first child it cannot find ends the labeled block, and the
 * method then throws a NullPointerException that names that ID. The app_bar and view_alert
 * children are included layouts, so they are wrapped in their own binding classes. main is the
 * root view itself. All fields are final and are set only by the private constructor.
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

import com.aldalio.core.R;
import com.aldalio.core.ui.components.VuMeterComponent;
import com.aldalio.resources.databinding.AppBarLayoutBinding;
import com.aldalio.resources.databinding.DialogCheckBinding;

public final class ActivityActionTestBinding implements ViewBinding {
  /**
   * A nested binding for the included app bar layout, not a raw view.
   */
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final LinearLayout bgIvIcon;

  @NonNull
  public final Button btnAnswerFirst;

  @NonNull
  public final Button btnAnswerSecond;

  @NonNull
  public final Button btnAnswerThird;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAnswer;

  /**
   * The same object as rootView, because bind passes rootView in for both.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvInstruction;

  /**
   * A nested binding for the dialog layout included under the view_alert ID.
   */
  @NonNull
  public final DialogCheckBinding viewAlert;

  @NonNull
  public final VuMeterComponent vuMeter;

  /**
   * Only bind calls this constructor, so each field comes from a lookup that succeeded.
   */
  private ActivityActionTestBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayoutBinding appBar,
      @NonNull LinearLayout bgIvIcon, @NonNull Button btnAnswerFirst,
      @NonNull Button btnAnswerSecond, @NonNull Button btnAnswerThird, @NonNull Button btnRetry,
      @NonNull Button btnSkip, @NonNull ImageView ivIcon, @NonNull LinearLayout llAnswer,
      @NonNull FrameLayout main, @NonNull TextView tvCheckTitle, @NonNull TextView tvInstruction,
      @NonNull DialogCheckBinding viewAlert, @NonNull VuMeterComponent vuMeter) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgIvIcon = bgIvIcon;
    this.btnAnswerFirst = btnAnswerFirst;
    this.btnAnswerSecond = btnAnswerSecond;
    this.btnAnswerThird = btnAnswerThird;
    this.btnRetry = btnRetry;
    this.btnSkip = btnSkip;
    this.ivIcon = ivIcon;
    this.llAnswer = llAnswer;
    this.main = main;
    this.tvCheckTitle = tvCheckTitle;
    this.tvInstruction = tvInstruction;
    this.viewAlert = viewAlert;
    this.vuMeter = vuMeter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static ActivityActionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Because there is no parent, the layout_
    // attributes on the XML root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_action_test, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionTestBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the code below knows which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw. The return is reached only when
    // all 13 lookups succeed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the included root in its own binding. That bind can throw for views missing inside
      // the include.
      AppBarLayoutBinding binding_appBar = AppBarLayoutBinding.bind(appBar);

      id = R.id.bg_iv_icon;
      LinearLayout bgIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIvIcon == null) {
        break missingId;
      }

      id = R.id.btn_answer_first;
      Button btnAnswerFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFirst == null) {
        break missingId;
      }

      id = R.id.btn_answer_second;
      Button btnAnswerSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerSecond == null) {
        break missingId;
      }

      id = R.id.btn_answer_third;
      Button btnAnswerThird = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerThird == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. The layout's root must be a
      // FrameLayout, or this cast throws ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }
      DialogCheckBinding binding_viewAlert = DialogCheckBinding.bind(viewAlert);

      id = R.id.vu_meter;
      VuMeterComponent vuMeter = ViewBindings.findChildViewById(rootView, id);
      if (vuMeter == null) {
        break missingId;
      }

      return new ActivityActionTestBinding((FrameLayout) rootView, binding_appBar, bgIvIcon,
          btnAnswerFirst, btnAnswerSecond, btnAnswerThird, btnRetry, btnSkip, ivIcon, llAnswer,
          main, tvCheckTitle, tvInstruction, binding_viewAlert, vuMeter);
    }
    // getResourceName turns the integer ID into package:type/entry form. For example, a missing
    // btn_retry gives a message ending in id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
