/*
 * Binds a small layout with a ConstraintLayout root, an icon image and a label text. Pass a parent
 * with attachToParent false when the container adds the view later, or true to have it added at
 * once. bind resolves grid_icon, then grid_text, and returns an instance or throws a
 * NullPointerException naming the first absent view.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ActivityRecordExpenseTypeSelectControllerGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gridIcon;

  @NonNull
  public final TextView gridText;

  private ActivityRecordExpenseTypeSelectControllerGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gridIcon, @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridIcon = gridIcon;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordExpenseTypeSelectControllerGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordExpenseTypeSelectControllerGridBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done apart so the method
    // returns the layout root instead of the parent; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_record_expense_type_select_controller_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordExpenseTypeSelectControllerGridBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break to the shared error path, with id still
    // naming the view just tried. Success returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.grid_icon;
      ImageView gridIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridIcon == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      return new ActivityRecordExpenseTypeSelectControllerGridBinding((ConstraintLayout) rootView,
          gridIcon, gridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
