/*
 * Binds the views of the fragment_record_other_info layout, rooted in a ConstraintLayout, to typed
 * fields: a map container, memo, place and repeat cells and the included info controller. inflate
 * creates the layout and hands it to bind. bind looks up each required id in a fixed order, binds
 * the controller through CommonRecordControllerInfoBinding, and throws a NullPointerException
 * naming the first id it cannot find. Unlike the two edit bindings, it has no save button, no
 * icons and no switch.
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

/**
 * Constructed only inside bind, so each field is non-null in any instance callers get.
 */
public final class FragmentRecordOtherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRecordControllerInfoBinding common;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ConstraintLayout memoCell;

  @NonNull
  public final TextView memoCellTitle;

  @NonNull
  public final TextView memoCellValue;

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

  /**
   * Only stores references; the checks behind the non-null annotations are done in bind.
   */
  private FragmentRecordOtherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerInfoBinding common, @NonNull RelativeLayout mapContainer,
      @NonNull ConstraintLayout memoCell, @NonNull TextView memoCellTitle,
      @NonNull TextView memoCellValue, @NonNull ConstraintLayout placeCell,
      @NonNull TextView placeCellTitle, @NonNull TextView placeCellValue,
      @NonNull ConstraintLayout repeatCell, @NonNull TextView repeatCellInterval,
      @NonNull TextView repeatCellOff, @NonNull TextView repeatCellTerm,
      @NonNull TextView repeatCellTitle) {
    this.rootView = rootView;
    this.common = common;
    this.mapContainer = mapContainer;
    this.memoCell = memoCell;
    this.memoCellTitle = memoCellTitle;
    this.memoCellValue = memoCellValue;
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
  public static FragmentRecordOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent itself below; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_record_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordOtherInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // id always holds the latest lookup, so a break leaves the failing id in it for the message
    // below.
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // The controller's own bind runs before map_container is checked, so its failures come
      // first.
      CommonRecordControllerInfoBinding binding_common = CommonRecordControllerInfoBinding.bind(common);

      id = R.id.map_container;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.memo_cell;
      ConstraintLayout memoCell = ViewBindings.findChildViewById(rootView, id);
      if (memoCell == null) {
        break missingId;
      }

      id = R.id.memo_cell_title;
      TextView memoCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoCellTitle == null) {
        break missingId;
      }

      id = R.id.memo_cell_value;
      TextView memoCellValue = ViewBindings.findChildViewById(rootView, id);
      if (memoCellValue == null) {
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

      // A root of another type passes every lookup above and then throws ClassCastException here.
      return new FragmentRecordOtherInfoBinding((ConstraintLayout) rootView, binding_common,
          mapContainer, memoCell, memoCellTitle, memoCellValue, placeCell, placeCellTitle,
          placeCellValue, repeatCell, repeatCellInterval, repeatCellOff, repeatCellTerm,
          repeatCellTitle);
    }
    // For a missing repeat_cell_term, for example, this yields a name ending in
    // id/repeat_cell_term, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
