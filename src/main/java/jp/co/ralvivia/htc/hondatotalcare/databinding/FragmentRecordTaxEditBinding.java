/*
 * Binds the tax record input layout, fragment_record_tax_edit, to typed, final view references.
 * Unlike the other bindings shown, its root is a ScrollView, and getRoot returns it with that
 * type. The inflate methods inflate the layout and pass the tree to bind. bind makes fourteen
 * lookups in a fixed order, from the common section to the save button, and constructs the
 * instance only when every one succeeds. Otherwise it throws a NullPointerException naming the
 * first id not found.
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
 * 記録情報入力画面（税金）.
 */
public final class FragmentRecordTaxEditBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. bind casts to that type, so a layout with any other root
   * fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding built by CommonRecordControllerEditBinding.bind from the view with id common.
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

  /**
   * Typed as android.widget.Switch. A view of another class under repeat_cell_switch makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch repeatCellSwitch;

  @NonNull
  public final TextView repeatCellTitle;

  @NonNull
  public final Button saveButton;

  private FragmentRecordTaxEditBinding(@NonNull ScrollView rootView,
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
  public static FragmentRecordTaxEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordTaxEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params and addView does the
    // attaching. parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_record_tax_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView. The first null breaks out of the labeled block, so
   * the constructor only ever receives views that were found.
   */
  @NonNull
  public static FragmentRecordTaxEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Updated before each lookup, so a break leaves the failing id in place.
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Built before the other thirteen lookups, so it exists even if one of those later fails.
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

      // Reached only after all fourteen lookups succeeded. Casts the root to ScrollView.
      return new FragmentRecordTaxEditBinding((ScrollView) rootView, binding_common, endDateCell,
          endDateCellIcon, endDateCellTitle, endDateCellValue, frequencyCell, frequencyCellIcon,
          frequencyCellTitle, frequencyCellValue, repeatCell, repeatCellAnnotation,
          repeatCellSwitch, repeatCellTitle, saveButton);
    }
    // getResourceName gives package:type/entry, so a missing repeat_cell_annotation yields a
    // message ending in id/repeat_cell_annotation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
