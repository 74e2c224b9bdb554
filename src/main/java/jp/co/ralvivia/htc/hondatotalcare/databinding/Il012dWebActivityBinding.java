/*
 * Binds the single webView1 WebView of the il012d_web_activity layout under a LinearLayout root.
 * inflate creates the layout and bind checks for the WebView. With only one view to find, bind
 * throws directly instead of using a labelled block.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il012dWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView1;

  /**
   * Stores the root and the WebView found by bind; nothing else is held.
   */
  private Il012dWebActivityBinding(@NonNull LinearLayout rootView, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il012dWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il012dWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; addView below attaches the root when asked, and
    // that path requires a non-null parent.
    View root = inflater.inflate(R.layout.il012d_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il012dWebActivityBinding bind(@NonNull View rootView) {
    // The only required view, so a failure here always names webView1's id.
    int id = R.id.webView1;
    WebView webView1 = ViewBindings.findChildViewById(rootView, id);
    if (webView1 == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    // The WebView was found, but the cast still fails if the root is not a LinearLayout.
    return new Il012dWebActivityBinding((LinearLayout) rootView, webView1);
  }
}
