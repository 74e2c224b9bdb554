/*
 * Binds the parts record input layout, fragment_record_parts_edit, to typed, final view
 * references. The inflate methods build the tree and pass it to bind, and bind alone also works on
 * a tree inflated elsewhere. bind makes sixteen required lookups in a fixed order, the common
 * section first and the save button last, and creates the instance only when all of them succeed.
 * Otherwise it throws a NullPointerException naming the first id not found, so a tree lacking both
 * parts_list and save_button reports parts_list.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.AutoCommaEditText;

/**
 * 記録情報入力画面（パーツ）.
 */
public final class FragmentRecordPartsEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by CommonRecordControllerEditBinding.bind from the view with id common,
   * so the section's children are reached through it.
   */
  @NonNull
  public final CommonRecordControllerEditBinding common;

  @NonNull
  public final TextView labelPartsList;

  @NonNull
  public final ConstraintLayout odometerCell;

  @NonNull
  public final TextView odometerCellTitle;

  @NonNull
  public final TextView odometerCellUnit;

  /**
   * Typed as the project widget AutoCommaEditText. If the view bind finds under
   * odometer_cell_value is of any other class, the assignment throws ClassCastException.
   */
  @NonNull
  public final AutoCommaEditText odometerCellValue;

  @NonNull
  public final ConstraintLayout partsAddCell;

  @NonNull
  public final ImageView partsAddCellIcon;

  @NonNull
  public final TextView partsAddCellTitle;

  @NonNull
  public final TextView partsAddCellValue;

  /**
   * The LinearLayout found under parts_list. bind only locates it and adds no children to it.
   */
  @NonNull
  public final LinearLayout partsList;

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
   * Private, so bind is the only way to build an instance. The arguments follow the lookup order
   * in bind.
   */
  private FragmentRecordPartsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerEditBinding common, @NonNull TextView labelPartsList,
      @NonNull ConstraintLayout odometerCell, @NonNull TextView odometerCellTitle,
      @NonNull TextView odometerCellUnit, @NonNull AutoCommaEditText odometerCellValue,
      @NonNull ConstraintLayout partsAddCell, @NonNull ImageView partsAddCellIcon,
      @NonNull TextView partsAddCellTitle, @NonNull TextView partsAddCellValue,
      @NonNull LinearLayout partsList, @NonNull ConstraintLayout placeCell,
      @NonNull ImageView placeCellIcon, @NonNull TextView placeCellTitle,
      @NonNull TextView placeCellValue, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.common = common;
    this.labelPartsList = labelPartsList;
    this.odometerCell = odometerCell;
    this.odometerCellTitle = odometerCellTitle;
    this.odometerCellUnit = odometerCellUnit;
    this.odometerCellValue = odometerCellValue;
    this.partsAddCell = partsAddCell;
    this.partsAddCellIcon = partsAddCellIcon;
    this.partsAddCellTitle = partsAddCellTitle;
    this.partsAddCellValue = partsAddCellValue;
    this.partsList = partsList;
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
  public static FragmentRecordPartsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are created for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordPartsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // addView does the attaching. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.fragment_record_parts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView in order. The first null breaks out of the
   * labeled block, so the constructor is never called with a missing view.
   */
  @NonNull
  public static FragmentRecordPartsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is overwritten before every lookup. After a break it still holds the id that failed,
      // which the message below reports.
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Created before the other fifteen lookups, so this nested binding is built even when a
      // later view is missing and bind then throws.
      CommonRecordControllerEditBinding binding_common = CommonRecordControllerEditBinding.bind(common);

      id = R.id.label_parts_list;
      TextView labelPartsList = ViewBindings.findChildViewById(rootView, id);
      if (labelPartsList == null) {
        break missingId;
      }

      id = R.id.odometer_cell;
      ConstraintLayout odometerCell = ViewBindings.findChildViewById(rootView, id);
      if (odometerCell == null) {
        break missingId;
      }

      id = R.id.odometer_cell_title;
      TextView odometerCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (odometerCellTitle == null) {
        break missingId;
      }

      id = R.id.odometer_cell_unit;
      TextView odometerCellUnit = ViewBindings.findChildViewById(rootView, id);
      if (odometerCellUnit == null) {
        break missingId;
      }

      id = R.id.odometer_cell_value;
      AutoCommaEditText odometerCellValue = ViewBindings.findChildViewById(rootView, id);
      if (odometerCellValue == null) {
        break missingId;
      }

      id = R.id.parts_add_cell;
      ConstraintLayout partsAddCell = ViewBindings.findChildViewById(rootView, id);
      if (partsAddCell == null) {
        break missingId;
      }

      id = R.id.parts_add_cell_icon;
      ImageView partsAddCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (partsAddCellIcon == null) {
        break missingId;
      }

      id = R.id.parts_add_cell_title;
      TextView partsAddCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsAddCellTitle == null) {
        break missingId;
      }

      id = R.id.parts_add_cell_value;
      TextView partsAddCellValue = ViewBindings.findChildViewById(rootView, id);
      if (partsAddCellValue == null) {
        break missingId;
      }

      id = R.id.parts_list;
      LinearLayout partsList = ViewBindings.findChildViewById(rootView, id);
      if (partsList == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentRecordPartsEditBinding((ConstraintLayout) rootView, binding_common,
          labelPartsList, odometerCell, odometerCellTitle, odometerCellUnit, odometerCellValue,
          partsAddCell, partsAddCellIcon, partsAddCellTitle, partsAddCellValue, partsList,
          placeCell, placeCellIcon, placeCellTitle, placeCellValue, saveButton);
    }
    // getResourceName returns the full package:type/entry name, so for a missing save_button the
    // message ends in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
