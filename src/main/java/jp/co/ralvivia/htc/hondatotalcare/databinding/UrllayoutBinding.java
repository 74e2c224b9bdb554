/*
 * Binds the urllayout layout: a LinearLayout root with an ImageView, two TextViews named url and
 * urlcap, and a nested LinearLayout urlview. Both inflate overloads delegate to bind, which
 * resolves the four IDs in order and fails on the first one the tree lacks.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class UrllayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView url;

  @NonNull
  public final TextView urlcap;

  /**
   * A LinearLayout inside the root rather than the root itself, since the lookup never matches the
   * root; after a successful bind, getRoot() and urlview are different views.
   */
  @NonNull
  public final LinearLayout urlview;

  private UrllayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView url, @NonNull TextView urlcap, @NonNull LinearLayout urlview) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.url = url;
    this.urlcap = urlcap;
    this.urlview = urlview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrllayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrllayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails; with false, parent may be null,
    // and the root then gets no layout params from it.
    View root = inflater.inflate(R.layout.urllayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrllayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is imageView2, url, urlcap, urlview; for a tree lacking both urlcap and urlview,
      // id is R.id.urlcap when the block breaks, so only that name is reported.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.urlcap;
      TextView urlcap = ViewBindings.findChildViewById(rootView, id);
      if (urlcap == null) {
        break missingId;
      }

      id = R.id.urlview;
      LinearLayout urlview = ViewBindings.findChildViewById(rootView, id);
      if (urlview == null) {
        break missingId;
      }

      return new UrllayoutBinding((LinearLayout) rootView, imageView2, url, urlcap, urlview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
