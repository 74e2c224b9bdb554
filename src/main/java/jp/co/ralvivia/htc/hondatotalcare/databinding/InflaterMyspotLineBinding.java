/*
 * Binds the inflater_myspot_line layout, a LinearLayout root containing one required LinearLayout
 * child, linerlayout1. With only one child, bind checks it directly instead of using a labeled
 * block. A null lookup throws naming the id; otherwise the holder is built.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class InflaterMyspotLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerlayout1;

  private InflaterMyspotLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerlayout1) {
    this.rootView = rootView;
    this.linerlayout1 = linerlayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterMyspotLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterMyspotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added with addView only if attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.inflater_myspot_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterMyspotLineBinding bind(@NonNull View rootView) {
    int id = R.id.linerlayout1;
    LinearLayout linerlayout1 = ViewBindings.findChildViewById(rootView, id);
    if (linerlayout1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout; the cast throws otherwise, even though the child lookup has
    // already succeeded.
    return new InflaterMyspotLineBinding((LinearLayout) rootView, linerlayout1);
  }
}
