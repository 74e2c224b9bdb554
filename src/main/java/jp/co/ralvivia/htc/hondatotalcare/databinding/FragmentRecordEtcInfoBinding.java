/*
 * Binds the "etc" record info layout: an included record controller section and a memo cell with
 * its title and value. inflate loads the layout and passes the root to bind. bind resolves common
 * first, wraps it in its nested binding, then looks up the three memo views. It returns a
 * populated object only when every lookup succeeds.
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

public final class FragmentRecordEtcInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included section's own binding; its child views are reached through this field.
   */
  @NonNull
  public final CommonRecordControllerInfoBinding common;

  @NonNull
  public final ConstraintLayout memoCell;

  @NonNull
  public final TextView memoCellTitle;

  @NonNull
  public final TextView memoCellValue;

  /**
   * Takes references that bind has already verified as non-null.
   */
  private FragmentRecordEtcInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecordControllerInfoBinding common, @NonNull ConstraintLayout memoCell,
      @NonNull TextView memoCellTitle, @NonNull TextView memoCellValue) {
    this.rootView = rootView;
    this.common = common;
    this.memoCell = memoCell;
    this.memoCellTitle = memoCellTitle;
    this.memoCellValue = memoCellValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordEtcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordEtcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here.
    View root = inflater.inflate(R.layout.fragment_record_etc_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordEtcInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common;
      View common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }
      // Built right after common is found, ahead of the memo lookups.
      CommonRecordControllerInfoBinding binding_common = CommonRecordControllerInfoBinding.bind(common);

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

      // Assumes the root view is a ConstraintLayout, or the cast throws.
      return new FragmentRecordEtcInfoBinding((ConstraintLayout) rootView, binding_common, memoCell,
          memoCellTitle, memoCellValue);
    }
    // When memo_cell_value is the one missing view, id holds it at the break, and the message ends
    // in package:id/memo_cell_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
