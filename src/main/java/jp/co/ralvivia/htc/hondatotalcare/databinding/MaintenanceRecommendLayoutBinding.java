/*
 * Binds the four views of the maintenance_recommend_layout, a LinearLayout, a ListView and two
 * text views, to public non-null fields under a ConstraintLayout root. Callers use an inflate
 * overload or bind on an existing root. bind returns a complete binding or throws for the first
 * missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class MaintenanceRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are set once by the private constructor and never reassigned, so they point at
   * the views of the one root passed to bind.
   */
  @NonNull
  public final LinearLayout layoutListView;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView rakumaruNotification;

  @NonNull
  public final TextView textViewNoData;

  private MaintenanceRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutListView, @NonNull ListView listView1,
      @NonNull TextView rakumaruNotification, @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.layoutListView = layoutListView;
    this.listView1 = listView1;
    this.rakumaruNotification = rakumaruNotification;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere and had no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, so bind
    // always receives the layout itself. The parent only provides layout params.
    View root = inflater.inflate(R.layout.maintenance_recommend_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceRecommendLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_list_view;
      LinearLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.rakumaru_notification;
      TextView rakumaruNotification = ViewBindings.findChildViewById(rootView, id);
      if (rakumaruNotification == null) {
        break missingId;
      }

      id = R.id.text_view_no_data;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, and only succeeds if the root is a
      // ConstraintLayout.
      return new MaintenanceRecommendLayoutBinding((ConstraintLayout) rootView, layoutListView,
          listView1, rakumaruNotification, textViewNoData);
    }
    // With layout_list_view and listView1 found but rakumaru_notification missing, id is
    // R.id.rakumaru_notification, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
