/*
 * Binds the activity_solution_cancel_cell layout, a ConstraintLayout root holding one required
 * TextView, cellText. Inflate creates the tree and bind checks for that single child, failing with
 * a NullPointerException that names its id when it is absent.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ActivitySolutionCancelCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellText;

  private ActivitySolutionCancelCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolutionCancelCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolutionCancelCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_solution_cancel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolutionCancelCellBinding bind(@NonNull View rootView) {
    // With only one child to find, the id is used directly for both the search and the error
    // message, so no labeled block is needed.
    TextView cellText = ViewBindings.findChildViewById(rootView, R.id.cell_text);
    if (cellText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cell_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout; a layout with another root type throws
    // ClassCastException here.
    return new ActivitySolutionCancelCellBinding((ConstraintLayout) rootView, cellText);
  }
}
