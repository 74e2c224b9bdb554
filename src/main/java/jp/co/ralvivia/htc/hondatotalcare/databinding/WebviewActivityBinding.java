/*
 * Binds the webview_activity layout: a ConstraintLayout root holding a closeButton Button, a
 * footer ConstraintLayout and a BaseWebView named webView1. bind looks up the three IDs in that
 * order and builds the instance only if all of them exist.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebView;

public final class WebviewActivityBinding implements ViewBinding {
  /**
   * Like footer, the root is a ConstraintLayout; footer must be a separate view below it, because
   * the lookups never match the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * The view with this ID must be a BaseWebView or a subclass; the generic lookup takes its type
   * from the assignment without checking it, so a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final BaseWebView webView1;

  private WebviewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull ConstraintLayout footer, @NonNull BaseWebView webView1) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.footer = footer;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.webView1;
      BaseWebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      return new WebviewActivityBinding((ConstraintLayout) rootView, closeButton, footer, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
