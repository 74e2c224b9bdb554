/*
 * Binds the five views of the maintenance_record_layout, two LinearLayouts, a ListView and two
 * text views, to public non-null fields under a ConstraintLayout root. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks the children up in field order and
 * calls the private constructor only when every one is found.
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

public final class MaintenanceRecordLayoutBinding implements ViewBinding {
  /**
   * Kept private. getRoot hands it out already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutListView;

  @NonNull
  public final LinearLayout layoutMoneySum;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView textViewMoneySum;

  @NonNull
  public final TextView textViewNoData;

  /**
   * Its only caller is bind, after all five views are checked, which is what keeps every field
   * non-null.
   */
  private MaintenanceRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutListView, @NonNull LinearLayout layoutMoneySum,
      @NonNull ListView listView1, @NonNull TextView textViewMoneySum,
      @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.layoutListView = layoutListView;
    this.layoutMoneySum = layoutMoneySum;
    this.listView1 = listView1;
    this.textViewMoneySum = textViewMoneySum;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root and not the parent. The parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.maintenance_record_layout, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceRecordLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one in this
      // order is reported.
      id = R.id.layout_list_view;
      LinearLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.layout_money_sum;
      LinearLayout layoutMoneySum = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoneySum == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.text_view_money_sum;
      TextView textViewMoneySum = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoneySum == null) {
        break missingId;
      }

      id = R.id.text_view_no_data;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new MaintenanceRecordLayoutBinding((ConstraintLayout) rootView, layoutListView,
          layoutMoneySum, listView1, textViewMoneySum, textViewNoData);
    }
    // If the first three lookups succeed and text_view_money_sum is missing, id is
    // R.id.text_view_money_sum. The text_view_no_data lookup after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
