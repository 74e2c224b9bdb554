/*
 * Binds the views of R.layout.fragment_record_voluntary_insurance_info to final fields. It has the
 * same shape as the tax-info binding: a ConstraintLayout root, an info-style controller binding
 * and four repeat-cell parts, checked in six lookups. inflate creates the tree without attaching
 * it and hands it to bind. bind returns an instance only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first absent id.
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

public final class FragmentRecordVoluntaryInsuranceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout once all lookups
   * have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only bind calls this, so each field receives a view already checked for null.
   */
  private FragmentRecordVoluntaryInsuranceInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRecordVoluntaryInsuranceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVoluntaryInsuranceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends layout params only. The tree is attached afterwards by addView, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_voluntary_insurance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVoluntaryInsuranceInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Hands the included block to its own binding. Any failure there propagates out of this bind
      // before repeat_cell is looked up.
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

      return new FragmentRecordVoluntaryInsuranceInfoBinding((ConstraintLayout) rootView,
          binding_common, repeatCell, repeatCellInterval, repeatCellOff, repeatCellTerm,
          repeatCellTitle);
    }
    // id holds the last lookup tried, which is the one that returned null. Example: if only
    // repeat_cell_title is absent, all five earlier checks pass and the message names
    // repeat_cell_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
