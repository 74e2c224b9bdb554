/*
 * Binds the tablayout layout, a LinearLayout root holding a tabtext TextView and an underline
 * view. bind finds both by ID and throws NullPointerException naming the first absent one;
 * otherwise it wraps them in an instance whose fields cannot be reassigned.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class TablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabtext;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility or
   * setBackgroundColor without a cast; bind accepts whatever class the layout uses for this ID.
   */
  @NonNull
  public final View underline;

  private TablayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tabtext,
      @NonNull View underline) {
    this.rootView = rootView;
    this.tabtext = tabtext;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching layout params; with
    // attachToParent false the root stays detached, and the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabtext;
      TextView tabtext = ViewBindings.findChildViewById(rootView, id);
      if (tabtext == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new TablayoutBinding((LinearLayout) rootView, tabtext, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
