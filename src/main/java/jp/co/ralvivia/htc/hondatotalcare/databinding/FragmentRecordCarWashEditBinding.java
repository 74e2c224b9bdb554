/*
 * Binds the car wash edit layout, where an included record controller section gets its own nested
 * binding in the common field. inflate loads the layout and passes the root to bind. bind looks up
 * the common container first, builds the nested binding from it, then resolves the place cell
 * views and the save button in that order before constructing the object. Each field is set once
 * and refers to a view that was present when bind ran.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentRecordCarWashEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, so the included section's children are reached
   * through it and not through this class.
   */
  @NonNull
  public final CommonRecordControllerEditBinding common;

  @NonNull
  public final ConstraintLayout placeCell;

  @NonNull
  public final ImageView placeCellIcon;

  @NonNull
  public final TextView placeCellTitle;

  @NonNull
  public final TextView placeCellValue;

  @NonNull
  public final Button saveButton;

  /**
   * Assigns the references unchanged; bind has already confirmed each one is present.
   */
  private FragmentRecordCarWashEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerEditBinding common, @NonNull ConstraintLayout placeCell,
      @NonNull ImageView placeCellIcon, @NonNull TextView placeCellTitle,
      @NonNull TextView placeCellValue, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.common = common;
    this.placeCell = placeCell;
    this.placeCellIcon = placeCellIcon;
    this.placeCellTitle = placeCellTitle;
    this.placeCellValue = placeCellValue;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordCarWashEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordCarWashEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_record_car_wash_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordCarWashEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common;
      // Fetched as a plain View because only the nested bind needs it, not this class.
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Runs only after common was found, and before any place cell lookup, so the included
      // section comes first in the lookup order.
      CommonRecordControllerEditBinding binding_common = CommonRecordControllerEditBinding.bind(common);

      id = R.id.place_cell;
      ConstraintLayout placeCell = ViewBindings.findChildViewById(rootView, id);
      if (placeCell == null) {
        break missingId;
      }

      id = R.id.place_cell_icon;
      ImageView placeCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeCellIcon == null) {
        break missingId;
      }

      id = R.id.place_cell_title;
      TextView placeCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeCellTitle == null) {
        break missingId;
      }

      id = R.id.place_cell_value;
      TextView placeCellValue = ViewBindings.findChildViewById(rootView, id);
      if (placeCellValue == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new FragmentRecordCarWashEditBinding((ConstraintLayout) rootView, binding_common,
          placeCell, placeCellIcon, placeCellTitle, placeCellValue, saveButton);
    }
    // If, say, place_cell_value is the first id not found, id still holds it, and the message ends
    // in its package:id/place_cell_value resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
