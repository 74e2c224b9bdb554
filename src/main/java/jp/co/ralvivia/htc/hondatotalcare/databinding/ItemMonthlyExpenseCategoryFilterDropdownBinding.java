/*
 * Binds item_monthly_expense_category_filter_dropdown, whose whole layout is one CheckedTextView.
 * bind does no lookups: it null-checks the given view, casts it, and stores it twice, as the root
 * and as text1. inflate creates the view, optionally adds it to a parent, then calls bind.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ItemMonthlyExpenseCategoryFilterDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemMonthlyExpenseCategoryFilterDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyExpenseCategoryFilterDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyExpenseCategoryFilterDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monthly_expense_category_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyExpenseCategoryFilterDropdownBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below, since casting null succeeds, and the
    // holder would store null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A plain TextView root would fail here with ClassCastException; the root must be a
    // CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemMonthlyExpenseCategoryFilterDropdownBinding((CheckedTextView) rootView, text1);
  }
}
