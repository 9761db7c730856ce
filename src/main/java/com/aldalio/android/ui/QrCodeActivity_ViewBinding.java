/*
 * Binds a QR code screen's layout to QrCodeActivity. The constructor looks up each required view
 * under a root, stores most of them on activity fields, and attaches click handlers that forward
 * taps to same-named activity methods. unbind undoes this once, nulling the activity fields and
 * detaching all seven listeners. Only btnYa and btnTdk are click targets without an activity
 * field.
 */
package com.aldalio.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldalio.android.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View tvChatView;

  private View btnRefreshView;

  private View btnQrBaruView;

  private View btnScreenWhiteView;

  private View btnScreenGrayView;

  private View btnYaView;

  private View btnTdkView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view
   * contains these ids.
   */
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.llImageQRCode = Utils.findRequiredViewAsType(source, R.id.llImageQRCode, "field 'llImageQRCode'", LinearLayout.class);
    target.llMessageQRCode = Utils.findRequiredViewAsType(source, R.id.llMessageQRCode, "field 'llMessageQRCode'", LinearLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    // The pull-to-refresh container is bound as the AndroidX SwipeRefreshLayout; if the layout
    // holds a different type at this id, the cast fails and construction throws
    // IllegalStateException.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Found once as a View, cast for the field, and kept in tvChatView so unbind can later detach
    // the same listener. The captured final target lets doClick call tvChat on the activity.
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'tvChat'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChat(p0);
      }
    });
    target.tvKodeUnik = Utils.findRequiredViewAsType(source, R.id.tvKodeUnik, "field 'tvKodeUnik'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'btnRefresh'");
    target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRefresh(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQrBaru, "field 'btnQrBaru' and method 'btnQrBaru'");
    target.btnQrBaru = Utils.castView(view, R.id.btnQrBaru, "field 'btnQrBaru'", Button.class);
    btnQrBaruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnQrBaru(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScreenWhite, "field 'btnScreenWhite' and method 'btnScreenWhite'");
    target.btnScreenWhite = Utils.castView(view, R.id.btnScreenWhite, "field 'btnScreenWhite'", Button.class);
    btnScreenWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnScreenWhite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScreenGray, "field 'btnScreenGray' and method 'btnScreenGray'");
    target.btnScreenGray = Utils.castView(view, R.id.btnScreenGray, "field 'btnScreenGray'", Button.class);
    btnScreenGrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnScreenGray(p0);
      }
    });
    // btnYa and btnTdk are bound for clicks only, so btnYaView and btnTdkView are the only
    // references this class keeps to them.
    view = Utils.findRequiredView(source, R.id.btnYa, "method 'btnYa'");
    btnYaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnYa(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTdk, "method 'btnTdk'");
    btnTdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTdk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind finds target already null and throws, so release must happen once per
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageQRCode = null;
    target.llMessageQRCode = null;
    target.llButton = null;
    target.swipe_refresh = null;
    target.imageView = null;
    target.tvChat = null;
    target.tvKodeUnik = null;
    target.btnRefresh = null;
    target.btnQrBaru = null;
    target.btnScreenWhite = null;
    target.btnScreenGray = null;

    // Removing the debouncing listeners stops the views from keeping the activity reachable
    // through the captured target after the screen is released.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnQrBaruView.setOnClickListener(null);
    btnQrBaruView = null;
    btnScreenWhiteView.setOnClickListener(null);
    btnScreenWhiteView = null;
    btnScreenGrayView.setOnClickListener(null);
    btnScreenGrayView = null;
    btnYaView.setOnClickListener(null);
    btnYaView = null;
    btnTdkView.setOnClickListener(null);
    btnTdkView = null;
  }
}
