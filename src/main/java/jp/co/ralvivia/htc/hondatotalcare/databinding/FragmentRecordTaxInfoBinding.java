/*
 * Gives typed, non-null access to the views of R.layout.fragment_record_tax_info. Both inflate
 * overloads build the view tree without attaching it and pass its root to bind. bind finds six
 * required views by id, handing the nested common block to CommonRecordControllerInfoBinding.bind,
 * and only then calls the private constructor. bind is that constructor's only caller, so every
 * instance holds a full set of views. A layout that lacks any of them fails inside bind with a
 * NullPointerException naming the first absent id.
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

public final class FragmentRecordTaxInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to ConstraintLayout only after all
   * lookups pass, so a layout with another root type fails with ClassCastException, not a
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included block with id common, built by
   * CommonRecordControllerInfoBinding.bind. That call runs its own missing-view checks inside this
   * class's bind.
   */
  @NonNull
  public final CommonRecordControllerInfoBinding common;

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

  private FragmentRecordTaxInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerInfoBinding common, @NonNull ConstraintLayout repeatCell,
      @NonNull TextView repeatCellInterval, @NonNull TextView repeatCellOff,
      @NonNull TextView repeatCellTerm, @NonNull TextView repeatCellTitle) {
    this.rootView = rootView;
    this.common = common;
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
  public static FragmentRecordTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when a parent is given, so the parent only supplies layout
    // params. Attaching happens through addView below, and parent is dereferenced only on that
    // path.
    View root = inflater.inflate(R.layout.fragment_record_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordTaxInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      CommonRecordControllerInfoBinding binding_common = CommonRecordControllerInfoBinding.bind(common);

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

      return new FragmentRecordTaxInfoBinding((ConstraintLayout) rootView, binding_common,
          repeatCell, repeatCellInterval, repeatCellOff, repeatCellTerm, repeatCellTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. Example: if common,
    // repeat_cell and repeat_cell_interval are found but repeat_cell_off is not, the message ends
    // with the package:id/repeat_cell_off name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
