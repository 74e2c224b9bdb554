/*
 * Binds the car wash info layout: an included record controller section, a map container and a
 * read-only place cell with its title and value. inflate loads the layout and passes the root to
 * bind. bind checks the ids in declaration order, with the nested common binding built first. It
 * either returns a fully populated object or throws for the first id it cannot find.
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

public final class FragmentRecordCarWashInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included controller section, wrapped in its own binding so its children are reached as
   * members of common.
   */
  @NonNull
  public final CommonRecordControllerInfoBinding common;

  /**
   * Exposed as a RelativeLayout container; this class adds nothing to it and only finds it.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ConstraintLayout placeCell;

  @NonNull
  public final TextView placeCellTitle;

  @NonNull
  public final TextView placeCellValue;

  /**
   * Receives views that bind has already checked, so it does no validation itself.
   */
  private FragmentRecordCarWashInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerInfoBinding common, @NonNull RelativeLayout mapContainer,
      @NonNull ConstraintLayout placeCell, @NonNull TextView placeCellTitle,
      @NonNull TextView placeCellValue) {
    this.rootView = rootView;
    this.common = common;
    this.mapContainer = mapContainer;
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
  public static FragmentRecordCarWashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordCarWashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_record_car_wash_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent would throw on addView, so callers must pair them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordCarWashInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Built before map_container is checked, so a missing common section is reported ahead of
      // any other missing view.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentRecordCarWashInfoBinding((ConstraintLayout) rootView, binding_common,
          mapContainer, placeCell, placeCellTitle, placeCellValue);
    }
    // Example: when map_container is missing, the break leaves id equal to R.id.map_container, and
    // the message ends in package:id/map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
