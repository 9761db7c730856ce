/*
 * Connects ScreenCheckActivity's annotated fields and its click handler to the views of its
 * layout, and removes those links again. Each constructor looks up every view by id in the source
 * view, stores it in the matching activity field and sets a debouncing click listener on
 * tvActionMessageScreen that forwards clicks to the activity. unbind clears the fields and the
 * listener, and it can run only once per instance.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class ScreenCheckActivity_ViewBinding implements Unbinder {
  private ScreenCheckActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvActionMessageScreenView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before this constructor runs.
   */
  public ScreenCheckActivity_ViewBinding(ScreenCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is missing or its view has a different
   * type, naming the field in the message.
   */
  public ScreenCheckActivity_ViewBinding(final ScreenCheckActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.llBlockScreen = Utils.findRequiredViewAsType(source, R.id.llBlockScreen, "field 'llBlockScreen'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    target.tvTitleMessage2 = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage2, "field 'tvTitleMessage2'", TextView.class);
    target.tvActionMessage = Utils.findRequiredViewAsType(source, R.id.btnLewati, "field 'tvActionMessage'", Button.class);
    target.llDataMessage = Utils.findRequiredViewAsType(source, R.id.llDataMessage, "field 'llDataMessage'", LinearLayout.class);
    target.llMessageScreen = Utils.findRequiredViewAsType(source, R.id.llMessageScreen, "field 'llMessageScreen'", LinearLayout.class);
    target.tvTitleMessageScreen = Utils.findRequiredViewAsType(source, R.id.tvTitleMessageScreen, "field 'tvTitleMessageScreen'", TextView.class);
    target.tvTitleMessage2Screen = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage2Screen, "field 'tvTitleMessage2Screen'", TextView.class);
    target.llDataMessageScreen = Utils.findRequiredViewAsType(source, R.id.llDataMessageScreen, "field 'llDataMessageScreen'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.llImage, "field 'llImage'", LinearLayout.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tvActionMessageScreen, "method 'tvActionMessageScreen'");
    tvActionMessageScreenView = view;
    // The debouncing listener drops clicks that follow too closely after one another, so one press
    // calls tvActionMessageScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvActionMessageScreen(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenCheckActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.llBlockScreen = null;
    target.llMessage = null;
    target.tvTitleMessage = null;
    target.tvTitleMessage2 = null;
    target.tvActionMessage = null;
    target.llDataMessage = null;
    target.llMessageScreen = null;
    target.tvTitleMessageScreen = null;
    target.tvTitleMessage2Screen = null;
    target.llDataMessageScreen = null;
    target.ivImage = null;
    target.llImage = null;
    target.countdown = null;
    target.layoutCheck = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    tvActionMessageScreenView.setOnClickListener(null);
    tvActionMessageScreenView = null;
  }
}
