/*
 * Binds the expense-type selection screen: a ConstraintLayout root holding a GridView, a title
 * text and a toolbar. The inflater never attaches the view itself. bind checks grid, screen_title
 * and toolbar in that order and builds the instance only when all three exist; otherwise it throws
 * with the first missing resource name.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ActivityRecordExpenseTypeSelectControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityRecordExpenseTypeSelectControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView grid, @NonNull TextView screenTitle, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.grid = grid;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordExpenseTypeSelectControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordExpenseTypeSelectControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. So the returned View is
    // always the layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_record_expense_type_select_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordExpenseTypeSelectControllerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new ActivityRecordExpenseTypeSelectControllerBinding((ConstraintLayout) rootView, grid,
          screenTitle, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar gives a
    // message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
