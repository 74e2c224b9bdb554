/*
 * Wraps the R.layout.footer view tree: the root LinearLayout is exposed both through getRoot and
 * as the Footer field, and bind looks up a ProgressBar and a TextView beneath it. If either is
 * absent, a NullPointerException naming it is thrown.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Footer;

  @NonNull
  public final ProgressBar ProgressBarSmall;

  @NonNull
  public final TextView text1;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Footer,
      @NonNull ProgressBar ProgressBarSmall, @NonNull TextView text1) {
    this.rootView = rootView;
    this.Footer = Footer;
    this.ProgressBarSmall = ProgressBarSmall;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root with parent used only for layout parameters; attaching happens
    // below, and attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Footer is the root itself, not a lookup, so Footer and getRoot always refer to the same
    // object; a root that is not a LinearLayout fails here with ClassCastException before any
    // lookup.
    LinearLayout Footer = (LinearLayout) rootView;

    // Tracks the id being resolved so the message after the block names the view that was missing.
    int id;
    missingId: {
      id = R.id.ProgressBarSmall;
      ProgressBar ProgressBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarSmall == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, Footer, ProgressBarSmall, text1);
    }
    // E.g. a missing text1 produces a message ending ":id/text1"; the block is left only through a
    // break, so this throw runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
