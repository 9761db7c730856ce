/*
 * Holds typed references into the permissions_dialog layout: a FrameLayout root, also exposed as
 * dialogRoot, with allow and deny Buttons and message and title TextViews. inflate hands the
 * layout root to bind, which finds btn_allow, btn_deny, message and title in that order, throws
 * naming the first one absent and otherwise calls the private constructor.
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

public final class PermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final Button btnDeny;

  /**
   * Same object as rootView; bind assigns the root itself instead of searching for it.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private PermissionsDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnAllow,
      @NonNull Button btnDeny, @NonNull FrameLayout dialogRoot, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.dialogRoot = dialogRoot;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; addView attaches it when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_allow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both buttons were
      // found and before message and title are checked.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PermissionsDialogBinding((FrameLayout) rootView, btnAllow, btnDeny, dialogRoot,
          message, title);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
