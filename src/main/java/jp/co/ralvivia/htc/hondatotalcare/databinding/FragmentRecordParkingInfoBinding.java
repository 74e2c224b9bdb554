/*
 * Binds the parking record detail layout to typed, final view references. Either inflate method
 * builds the tree from fragment_record_parking_info and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind fetches the included common section, the map
 * container, and the place and repeat rows, then builds the instance. If any required view is
 * absent, it throws a NullPointerException that names the first missing id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentRecordParkingInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding made by CommonRecordControllerInfoBinding.bind from the view with id common,
   * not the raw view itself.
   */
  @NonNull
  public final CommonRecordControllerInfoBinding common;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ConstraintLayout placeCell;

  @NonNull
  public final TextView placeCellTitle;

  @NonNull
  public final TextView placeCellValue;

  @NonNull
  public final ConstraintLayout repeatCell;

  @NonNull
  public final TextView repeatCellInterval;

  @NonNull
  public final TextView repeatCellOff;

  @NonNull
  public final TextView repeatCellTerm;

  @NonNull
  public final TextView repeatCellTitle;

  private FragmentRecordParkingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerInfoBinding common, @NonNull RelativeLayout mapContainer,
      @NonNull ConstraintLayout placeCell, @NonNull TextView placeCellTitle,
      @NonNull TextView placeCellValue, @NonNull ConstraintLayout repeatCell,
      @NonNull TextView repeatCellInterval, @NonNull TextView repeatCellOff,
      @NonNull TextView repeatCellTerm, @NonNull TextView repeatCellTitle) {
    this.rootView = rootView;
    this.common = common;
    this.mapContainer = mapContainer;
    this.placeCell = placeCell;
    this.placeCellTitle = placeCellTitle;
    this.placeCellValue = placeCellValue;
    this.repeatCell = repeatCell;
    this.repeatCellInterval = repeatCellInterval;
    this.repeatCellOff = repeatCellOff;
    this.repeatCellTerm = repeatCellTerm;
    this.repeatCellTitle = repeatCellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and addView does any
    // attaching. Precondition: parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_record_parking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView in a fixed order. The first null breaks out of the
   * labeled block and skips the constructor. A view found under the right id but of another class
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentRecordParkingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id that failed.
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      CommonRecordControllerInfoBinding binding_common = CommonRecordControllerInfoBinding.bind(common);

      id = R.id.map_container;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      id = R.id.repeat_cell;
      ConstraintLayout repeatCell = ViewBindings.findChildViewById(rootView, id);
      if (repeatCell == null) {
        break missingId;
      }

      id = R.id.repeat_cell_interval;
      TextView repeatCellInterval = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellInterval == null) {
        break missingId;
      }

      id = R.id.repeat_cell_off;
      TextView repeatCellOff = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellOff == null) {
        break missingId;
      }

      id = R.id.repeat_cell_term;
      TextView repeatCellTerm = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellTerm == null) {
        break missingId;
      }

      id = R.id.repeat_cell_title;
      TextView repeatCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellTitle == null) {
        break missingId;
      }

      return new FragmentRecordParkingInfoBinding((ConstraintLayout) rootView, binding_common,
          mapContainer, placeCell, placeCellTitle, placeCellValue, repeatCell, repeatCellInterval,
          repeatCellOff, repeatCellTerm, repeatCellTitle);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing repeat_cell_off yields a message ending in id/repeat_cell_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
