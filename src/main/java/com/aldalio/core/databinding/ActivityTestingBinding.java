/*
 * Maps the activity_testing layout onto typed fields: a LinearLayout root, three Buttons, an
 * ImageView, two LinearLayouts, a FrameLayout, a ScrollView, and two nested bindings built from
 * the views with IDs app_bar and view_alert. inflate produces the root and passes it to bind,
 * which finds all ten required children beneath it and throws at the first one absent. No field is
 * filled by the root itself; each one comes from a lookup.
 */
package com.aldalio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldalio.core.R;
import com.aldalio.resources.databinding.AppBarLayoutBinding;
import com.aldalio.resources.databinding.DialogCheckBinding;

public final class ActivityTestingBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; bind throws ClassCastException if the layout
   * root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view under ID app_bar by AppBarLayoutBinding.bind as soon as that view is
   * found, before the other lookups run.
   */
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final Button btAction;

  @NonNull
  public final Button btnSelular;

  @NonNull
  public final Button btnSelularNo;

  @NonNull
  public final ImageView ivCellular;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final LinearLayout llSelular;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DialogCheckBinding viewAlert;

  /**
   * Private; bind is its only caller and passes the two nested bindings, not the raw views they
   * were built from.
   */
  private ActivityTestingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayoutBinding appBar, @NonNull Button btAction, @NonNull Button btnSelular,
      @NonNull Button btnSelularNo, @NonNull ImageView ivCellular, @NonNull LinearLayout layoutList,
      @NonNull FrameLayout layoutParent, @NonNull LinearLayout llSelular,
      @NonNull ScrollView scrollView, @NonNull DialogCheckBinding viewAlert) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btAction = btAction;
    this.btnSelular = btnSelular;
    this.btnSelularNo = btnSelularNo;
    this.ivCellular = ivCellular;
    this.layoutList = layoutList;
    this.layoutParent = layoutParent;
    this.llSelular = llSelular;
    this.scrollView = scrollView;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached root, no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind expects;
    // addView then attaches it, and a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so a break leaves the missing ID in it. Lookups run app_bar,
    // btAction, btnSelular, btnSelularNo, ivCellular, layout_list, layout_parent, llSelular,
    // scroll_view, view_alert; only the first absent one is reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBar = AppBarLayoutBinding.bind(appBar);

      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.btnSelular;
      Button btnSelular = ViewBindings.findChildViewById(rootView, id);
      if (btnSelular == null) {
        break missingId;
      }

      id = R.id.btnSelularNo;
      Button btnSelularNo = ViewBindings.findChildViewById(rootView, id);
      if (btnSelularNo == null) {
        break missingId;
      }

      id = R.id.ivCellular;
      ImageView ivCellular = ViewBindings.findChildViewById(rootView, id);
      if (ivCellular == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      FrameLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.llSelular;
      LinearLayout llSelular = ViewBindings.findChildViewById(rootView, id);
      if (llSelular == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }
      DialogCheckBinding binding_viewAlert = DialogCheckBinding.bind(viewAlert);

      // The root cast is deferred to here, so a wrong root type surfaces only after all ten
      // children were found.
      return new ActivityTestingBinding((LinearLayout) rootView, binding_appBar, btAction,
          btnSelular, btnSelularNo, ivCellular, layoutList, layoutParent, llSelular, scrollView,
          binding_viewAlert);
    }
    // The numeric ID left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
