/*
 * Binds the parts record detail layout, fragment_record_parts_info, to typed, final view
 * references. The inflate methods inflate that layout and hand the tree to bind, which also serves
 * trees inflated elsewhere. bind makes ten lookups in a fixed order, from the common section to
 * place_cell_value, and builds the instance only if all succeed; otherwise a NullPointerException
 * names the first id not found. The odometer value here is a plain TextView, unlike the input
 * widget in the parts edit binding.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentRecordPartsInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding made by CommonRecordControllerInfoBinding.bind from the view with id common.
   */
  @NonNull
  public final CommonRecordControllerInfoBinding common;

  @NonNull
  public final TextView labelPartsList;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ConstraintLayout odometerCell;

  @NonNull
  public final TextView odometerCellTitle;

  @NonNull
  public final TextView odometerCellValue;

  @NonNull
  public final LinearLayout partsList;

  @NonNull
  public final ConstraintLayout placeCell;

  @NonNull
  public final TextView placeCellTitle;

  @NonNull
  public final TextView placeCellValue;

  private FragmentRecordPartsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerInfoBinding common, @NonNull TextView labelPartsList,
      @NonNull RelativeLayout mapContainer, @NonNull ConstraintLayout odometerCell,
      @NonNull TextView odometerCellTitle, @NonNull TextView odometerCellValue,
      @NonNull LinearLayout partsList, @NonNull ConstraintLayout placeCell,
      @NonNull TextView placeCellTitle, @NonNull TextView placeCellValue) {
    this.rootView = rootView;
    this.common = common;
    this.labelPartsList = labelPartsList;
    this.mapContainer = mapContainer;
    this.odometerCell = odometerCell;
    this.odometerCellTitle = odometerCellTitle;
    this.odometerCellValue = odometerCellValue;
    this.partsList = partsList;
    this.placeCell = placeCell;
    this.placeCellTitle = placeCellTitle;
    this.placeCellValue = placeCellValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordPartsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordPartsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and lets addView attach instead. parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_record_parts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView in order, and the first null breaks the labeled
   * block. A view of the wrong class under a known id throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentRecordPartsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Set before each lookup, so a break leaves the failing id here.
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Built before the other nine lookups, so it exists even if a later lookup fails and bind
      // throws.
      CommonRecordControllerInfoBinding binding_common = CommonRecordControllerInfoBinding.bind(common);

      id = R.id.label_parts_list;
      TextView labelPartsList = ViewBindings.findChildViewById(rootView, id);
      if (labelPartsList == null) {
        break missingId;
      }

      id = R.id.map_container;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      id = R.id.odometer_cell_value;
      TextView odometerCellValue = ViewBindings.findChildViewById(rootView, id);
      if (odometerCellValue == null) {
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

      return new FragmentRecordPartsInfoBinding((ConstraintLayout) rootView, binding_common,
          labelPartsList, mapContainer, odometerCell, odometerCellTitle, odometerCellValue,
          partsList, placeCell, placeCellTitle, placeCellValue);
    }
    // Reached only via break. getResourceName returns package:type/entry, so a missing
    // map_container, for example, yields a message ending in id/map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
