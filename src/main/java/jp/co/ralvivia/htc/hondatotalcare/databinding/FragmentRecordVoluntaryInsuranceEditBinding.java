/*
 * Gives typed, non-null access to the views of R.layout.fragment_record_voluntary_insurance_edit,
 * whose root is a ScrollView. inflate builds the tree without attaching it, adds it to a parent if
 * asked, and passes the root to bind. bind checks fourteen views in a fixed order: the nested
 * common block first, then the end-date, frequency and repeat cells with their parts, then the
 * save button. It constructs the binding only when all are found. Any absent id ends bind with a
 * NullPointerException naming it, so callers never receive a partly filled instance.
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

public final class FragmentRecordVoluntaryInsuranceEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the supplied view to ScrollView
   * only after all fourteen lookups succeed, so a wrong root type surfaces as ClassCastException,
   * not as a missing-view message.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included block, created by CommonRecordControllerEditBinding.bind. A
   * view missing inside that block makes that call fail before any later lookup here runs.
   */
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
   * Private, so bind is the only way to get an instance, and every field is assigned a view that
   * was actually found.
   */
  private FragmentRecordVoluntaryInsuranceEditBinding(@NonNull ScrollView rootView,
      @NonNull CommonRecordControllerEditBinding common, @NonNull ConstraintLayout endDateCell,
      @NonNull ImageView endDateCellIcon, @NonNull TextView endDateCellTitle,
      @NonNull TextView endDateCellValue, @NonNull ConstraintLayout frequencyCell,
      @NonNull ImageView frequencyCellIcon, @NonNull TextView frequencyCellTitle,
      @NonNull TextView frequencyCellValue, @NonNull ConstraintLayout repeatCell,
      @NonNull TextView repeatCellAnnotation, @NonNull Switch repeatCellSwitch,
      @NonNull TextView repeatCellTitle, @NonNull Button saveButton) {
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
  public static FragmentRecordVoluntaryInsuranceEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVoluntaryInsuranceEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only supplies layout params. Attaching
    // happens through addView only when attachToParent is true, which is the only path that
    // dereferences parent.
    View root = inflater.inflate(R.layout.fragment_record_voluntary_insurance_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVoluntaryInsuranceEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.common;
      // Lookups search below rootView. Their order decides which id is reported when several views
      // are missing, because the first absent one ends the block.
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Runs before the other lookups, so a fault inside the common block is reported by the
      // nested bind, not by this method's message.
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

      return new FragmentRecordVoluntaryInsuranceEditBinding((ScrollView) rootView, binding_common,
          endDateCell, endDateCellIcon, endDateCellTitle, endDateCellValue, frequencyCell,
          frequencyCellIcon, frequencyCellTitle, frequencyCellValue, repeatCell,
          repeatCellAnnotation, repeatCellSwitch, repeatCellTitle, saveButton);
    }
    // Reached only through a break. Example: if every view up to repeat_cell_annotation is found
    // but repeat_cell_switch is absent, id still equals R.id.repeat_cell_switch, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
