/*
 * Binds the seven views of the maintenance_history_layout to public non-null fields. They are two
 * LinearLayouts, a ListView, three text views and a plain View for the header line. The inflate
 * overloads feed bind, which finds each child by id in field order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class MaintenanceHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutListView and layoutViewNoData are both bound unconditionally. bind requires each of them
   * to exist, whatever visibility the layout gives them.
   */
  @NonNull
  public final LinearLayout layoutListView;

  @NonNull
  public final LinearLayout layoutViewNoData;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView textViewHistoryAlert;

  @NonNull
  public final TextView textViewMyCarName;

  @NonNull
  public final TextView textViewNoData2;

  /**
   * Typed as plain View, so its lookup succeeds for any widget class with the top_header_line id.
   */
  @NonNull
  public final View topHeaderLine;

  /**
   * Only bind calls this, after all seven views are confirmed non-null.
   */
  private MaintenanceHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutListView, @NonNull LinearLayout layoutViewNoData,
      @NonNull ListView listView1, @NonNull TextView textViewHistoryAlert,
      @NonNull TextView textViewMyCarName, @NonNull TextView textViewNoData2,
      @NonNull View topHeaderLine) {
    this.rootView = rootView;
    this.layoutListView = layoutListView;
    this.layoutViewNoData = layoutViewNoData;
    this.listView1 = listView1;
    this.textViewHistoryAlert = textViewHistoryAlert;
    this.textViewMyCarName = textViewMyCarName;
    this.textViewNoData2 = textViewNoData2;
    this.topHeaderLine = topHeaderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, because attachToRoot is false. The
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.maintenance_history_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceHistoryLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_list_view;
      LinearLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.layout_view_no_data;
      LinearLayout layoutViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewNoData == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.text_view_history_alert;
      TextView textViewHistoryAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryAlert == null) {
        break missingId;
      }

      id = R.id.text_view_my_car_name;
      TextView textViewMyCarName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyCarName == null) {
        break missingId;
      }

      id = R.id.text_view_no_data2;
      TextView textViewNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData2 == null) {
        break missingId;
      }

      id = R.id.top_header_line;
      View topHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderLine == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root element. Any other root type throws
      // ClassCastException only after every child lookup has passed.
      return new MaintenanceHistoryLayoutBinding((ConstraintLayout) rootView, layoutListView,
          layoutViewNoData, listView1, textViewHistoryAlert, textViewMyCarName, textViewNoData2,
          topHeaderLine);
    }
    // If the first three views are found but text_view_history_alert is not, id is
    // R.id.text_view_history_alert. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
