/*
 * Binds the views of the fragment_record_other_edit layout, whose root is a ScrollView, to typed
 * final fields so callers reach each cell without looking views up themselves. Callers either call
 * inflate, which inflates the layout and then calls bind, or call bind on a view they already
 * hold. bind looks up each required id under the root in a fixed order and binds the included
 * controller through its own binding class. It then passes everything to the private constructor.
 * The first id it cannot find ends the lookup with a NullPointerException naming that id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Instances are created only through bind, because the constructor is private, so every field is
 * non-null once an instance is returned.
 */
public final class FragmentRecordOtherEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CommonRecordControllerEditBinding common;

  @NonNull
  public final ConstraintLayout endDateCell;

  @NonNull
  public final ImageView endDateCellIcon;

  @NonNull
  public final TextView endDateCellTitle;

  @NonNull
  public final TextView endDateCellValue;

  @NonNull
  public final ConstraintLayout frequencyCell;

  @NonNull
  public final ImageView frequencyCellIcon;

  @NonNull
  public final TextView frequencyCellTitle;

  @NonNull
  public final TextView frequencyCellValue;

  @NonNull
  public final ConstraintLayout memoCell;

  @NonNull
  public final ImageView memoCellIcon;

  @NonNull
  public final TextView memoCellNoInput;

  @NonNull
  public final TextView memoCellTitle;

  @NonNull
  public final TextView memoCellValue;

  @NonNull
  public final ConstraintLayout placeCell;

  @NonNull
  public final ImageView placeCellIcon;

  @NonNull
  public final TextView placeCellTitle;

  @NonNull
  public final TextView placeCellValue;

  @NonNull
  public final ConstraintLayout repeatCell;

  @NonNull
  public final TextView repeatCellAnnotation;

  @NonNull
  public final Switch repeatCellSwitch;

  @NonNull
  public final TextView repeatCellTitle;

  @NonNull
  public final Button saveButton;

  /**
   * Only stores its arguments; all lookups and null checks happen in bind before this runs.
   */
  private FragmentRecordOtherEditBinding(@NonNull ScrollView rootView,
      @NonNull CommonRecordControllerEditBinding common, @NonNull ConstraintLayout endDateCell,
      @NonNull ImageView endDateCellIcon, @NonNull TextView endDateCellTitle,
      @NonNull TextView endDateCellValue, @NonNull ConstraintLayout frequencyCell,
      @NonNull ImageView frequencyCellIcon, @NonNull TextView frequencyCellTitle,
      @NonNull TextView frequencyCellValue, @NonNull ConstraintLayout memoCell,
      @NonNull ImageView memoCellIcon, @NonNull TextView memoCellNoInput,
      @NonNull TextView memoCellTitle, @NonNull TextView memoCellValue,
      @NonNull ConstraintLayout placeCell, @NonNull ImageView placeCellIcon,
      @NonNull TextView placeCellTitle, @NonNull TextView placeCellValue,
      @NonNull ConstraintLayout repeatCell, @NonNull TextView repeatCellAnnotation,
      @NonNull Switch repeatCellSwitch, @NonNull TextView repeatCellTitle,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.common = common;
    this.endDateCell = endDateCell;
    this.endDateCellIcon = endDateCellIcon;
    this.endDateCellTitle = endDateCellTitle;
    this.endDateCellValue = endDateCellValue;
    this.frequencyCell = frequencyCell;
    this.frequencyCellIcon = frequencyCellIcon;
    this.frequencyCellTitle = frequencyCellTitle;
    this.frequencyCellValue = frequencyCellValue;
    this.memoCell = memoCell;
    this.memoCellIcon = memoCellIcon;
    this.memoCellNoInput = memoCellNoInput;
    this.memoCellTitle = memoCellTitle;
    this.memoCellValue = memoCellValue;
    this.placeCell = placeCell;
    this.placeCellIcon = placeCellIcon;
    this.placeCellTitle = placeCellTitle;
    this.placeCellValue = placeCellValue;
    this.repeatCell = repeatCell;
    this.repeatCellAnnotation = repeatCellAnnotation;
    this.repeatCellSwitch = repeatCellSwitch;
    this.repeatCellTitle = repeatCellTitle;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordOtherEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordOtherEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attach, so the inflater can build layout parameters from the
    // parent while attaching stays under this method's own flag. If attachToParent is true and
    // parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_record_other_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecordOtherEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Every lookup assigns id before searching, so after a break id still holds the one that
    // failed; control leaves this block early only by break, since the success path returns.
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // The included controller is bound before the remaining lookups, so any failure raised by
      // its own bind surfaces before end_date_cell is checked.
      CommonRecordControllerEditBinding binding_common = CommonRecordControllerEditBinding.bind(common);

      id = R.id.end_date_cell;
      ConstraintLayout endDateCell = ViewBindings.findChildViewById(rootView, id);
      if (endDateCell == null) {
        break missingId;
      }

      id = R.id.end_date_cell_icon;
      ImageView endDateCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (endDateCellIcon == null) {
        break missingId;
      }

      id = R.id.end_date_cell_title;
      TextView endDateCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateCellTitle == null) {
        break missingId;
      }

      id = R.id.end_date_cell_value;
      TextView endDateCellValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateCellValue == null) {
        break missingId;
      }

      id = R.id.frequency_cell;
      ConstraintLayout frequencyCell = ViewBindings.findChildViewById(rootView, id);
      if (frequencyCell == null) {
        break missingId;
      }

      id = R.id.frequency_cell_icon;
      ImageView frequencyCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (frequencyCellIcon == null) {
        break missingId;
      }

      id = R.id.frequency_cell_title;
      TextView frequencyCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyCellTitle == null) {
        break missingId;
      }

      id = R.id.frequency_cell_value;
      TextView frequencyCellValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyCellValue == null) {
        break missingId;
      }

      id = R.id.memo_cell;
      ConstraintLayout memoCell = ViewBindings.findChildViewById(rootView, id);
      if (memoCell == null) {
        break missingId;
      }

      id = R.id.memo_cell_icon;
      ImageView memoCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoCellIcon == null) {
        break missingId;
      }

      // Ids are checked in the order written, so the first absent one wins: with both
      // memo_cell_no_input and save_button missing, the message names memo_cell_no_input.
      id = R.id.memo_cell_no_input;
      TextView memoCellNoInput = ViewBindings.findChildViewById(rootView, id);
      if (memoCellNoInput == null) {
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

      id = R.id.repeat_cell;
      ConstraintLayout repeatCell = ViewBindings.findChildViewById(rootView, id);
      if (repeatCell == null) {
        break missingId;
      }

      id = R.id.repeat_cell_annotation;
      TextView repeatCellAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellAnnotation == null) {
        break missingId;
      }

      id = R.id.repeat_cell_switch;
      Switch repeatCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellSwitch == null) {
        break missingId;
      }

      id = R.id.repeat_cell_title;
      TextView repeatCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatCellTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast of the root is unchecked until here; every view found above is passed in the
      // constructor's parameter order.
      return new FragmentRecordOtherEditBinding((ScrollView) rootView, binding_common, endDateCell,
          endDateCellIcon, endDateCellTitle, endDateCellValue, frequencyCell, frequencyCellIcon,
          frequencyCellTitle, frequencyCellValue, memoCell, memoCellIcon, memoCellNoInput,
          memoCellTitle, memoCellValue, placeCell, placeCellIcon, placeCellTitle, placeCellValue,
          repeatCell, repeatCellAnnotation, repeatCellSwitch, repeatCellTitle, saveButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/save_button when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
