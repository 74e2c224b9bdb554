/*
 * Binds the tab_tv_badge layout, a RelativeLayout root with a required badge ImageView and tabName
 * TextView, both looked up by bind, where both inflate overloads end.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class TabTvBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView tabName;

  private TabTvBadgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badge,
      @NonNull TextView tabName) {
    this.rootView = rootView;
    this.badge = badge;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTvBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTvBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added to it afterwards only
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_tv_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTvBadgeBinding bind(@NonNull View rootView) {
    int id;
    // badge is checked before tabName, so if both are missing only the badge ID appears in the
    // exception message.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout, or it throws
      // ClassCastException instead of the missing-view exception.
      return new TabTvBadgeBinding((RelativeLayout) rootView, badge, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
