/*
 * Binds the related services screen: a LinearLayout root with a progress blocker, a list view and
 * a title text. inflate builds the tree and calls bind. bind finds the three children in that
 * order and throws on the first missing one, else it returns a binding with all three set.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class RelatedServicesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its class comes from the shared framework package; a view with this id but another class fails
   * with ClassCastException at assignment in bind.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ListView relatedServicesListView;

  @NonNull
  public final TextView title;

  private RelatedServicesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBlockerLayout blocker,
      @NonNull ListView relatedServicesListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.relatedServicesListView = relatedServicesListView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedServicesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedServicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment is done below by hand.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.related_services_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedServicesActivityBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set. For example, if
    // related_services_list_view is missing, the blocker has been found, title is skipped, and the
    // message names the list view id.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.related_services_list_view;
      ListView relatedServicesListView = ViewBindings.findChildViewById(rootView, id);
      if (relatedServicesListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RelatedServicesActivityBinding((LinearLayout) rootView, blocker,
          relatedServicesListView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
