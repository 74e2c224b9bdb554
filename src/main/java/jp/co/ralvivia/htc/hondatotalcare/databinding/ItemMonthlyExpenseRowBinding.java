/*
 * Binds item_monthly_expense_row, a ConstraintLayout root with three image views and two text
 * views. inflate produces the tree, and bind resolves five children by id. bind builds the holder
 * only when all five are present; otherwise it throws with the missing id's resource name. The
 * public root field and getRoot both refer to the same ConstraintLayout, because the field is
 * taken by casting rootView rather than by lookup.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ItemMonthlyExpenseRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textTitle;

  private ItemMonthlyExpenseRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageIcon,
      @NonNull ImageView imageWarning, @NonNull ConstraintLayout root,
      @NonNull TextView textAmount, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageIcon = imageIcon;
    this.imageWarning = imageWarning;
    this.root = root;
    this.textAmount = textAmount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyExpenseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyExpenseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated view and is separate from the root field.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_monthly_expense_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyExpenseRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow, icon, warning, amount, title, with id reassigned before each
    // one. For example, if only image_warning is missing, arrow and icon are found, the block is
    // left before the root cast, and the exception names image_warning.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      // The root field is the layout root itself, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, after the three image lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemMonthlyExpenseRowBinding((ConstraintLayout) rootView, imageArrow, imageIcon,
          imageWarning, root, textAmount, textTitle);
    }
    // Only a break reaches this point, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
