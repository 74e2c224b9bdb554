/*
 * Binds the "etc" record edit layout, whose root is a ScrollView holding an included record
 * controller section, a memo cell and a save button. inflate loads the layout and hands the root
 * to bind. bind resolves common first, wraps it in its nested binding, then looks up the memo cell
 * views and the save button in that order. The memo cell has a separate memo_cell_no_input text
 * view, which is found and exposed just like the value view. Either all fields are filled or the
 * call throws.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentRecordEtcEditBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, so getRoot is typed as ScrollView rather than ConstraintLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CommonRecordControllerEditBinding common;

  @NonNull
  public final ConstraintLayout memoCell;

  @NonNull
  public final ImageView memoCellIcon;

  /**
   * Kept alongside memoCellValue; both are required, and bind fails if either one is absent.
   */
  @NonNull
  public final TextView memoCellNoInput;

  @NonNull
  public final TextView memoCellTitle;

  @NonNull
  public final TextView memoCellValue;

  @NonNull
  public final Button saveButton;

  /**
   * Stores the checked references; a field is never reassigned after this.
   */
  private FragmentRecordEtcEditBinding(@NonNull ScrollView rootView,
      @NonNull CommonRecordControllerEditBinding common, @NonNull ConstraintLayout memoCell,
      @NonNull ImageView memoCellIcon, @NonNull TextView memoCellNoInput,
      @NonNull TextView memoCellTitle, @NonNull TextView memoCellValue, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.common = common;
    this.memoCell = memoCell;
    this.memoCellIcon = memoCellIcon;
    this.memoCellNoInput = memoCellNoInput;
    this.memoCellTitle = memoCellTitle;
    this.memoCellValue = memoCellValue;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordEtcEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordEtcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_record_etc_edit, parent, false);
    if (attachToParent) {
      // parent must not be null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordEtcEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Reached only when common exists, and run before the memo lookups.
      CommonRecordControllerEditBinding binding_common = CommonRecordControllerEditBinding.bind(common);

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

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; any other type raises
      // ClassCastException.
      return new FragmentRecordEtcEditBinding((ScrollView) rootView, binding_common, memoCell,
          memoCellIcon, memoCellNoInput, memoCellTitle, memoCellValue, saveButton);
    }
    // For example, if memo_cell_no_input is absent, the three lookups before it succeed, id is
    // left at R.id.memo_cell_no_input, and the message ends in package:id/memo_cell_no_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
