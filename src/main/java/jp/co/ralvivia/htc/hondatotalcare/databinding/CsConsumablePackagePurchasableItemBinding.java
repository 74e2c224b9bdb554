/*
 * Binds the cs_consumable_package_purchasable_item layout, whose root is a LinearLayout, to a
 * holder with one final field for each of six required child views. Both inflate overloads inflate
 * the layout and hand its root to bind, which can also be called on a view inflated elsewhere.
 * bind looks up the IDs in alphabetical order and creates the holder only when all six are found.
 * If one is missing, it throws a NullPointerException naming the first missing ID.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Because the constructor is private, bind is the only factory, and every public field is non-null
 * in any instance.
 */
public final class CsConsumablePackagePurchasableItemBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout child, and the first view bind looks up.
   */
  @NonNull
  public final ConstraintLayout csConsumablePackagePurchasableItemTextgroup;

  @NonNull
  public final Button csConsumablePackagePurchasableSolutionListItemButton;

  @NonNull
  public final TextView csConsumablePackagePurchasableSolutionListItemName;

  @NonNull
  public final TextView csConsumablePackagePurchasableSolutionListItemPrice;

  @NonNull
  public final TextView csConsumablePackagePurchasableSolutionListItemPriceYen;

  /**
   * A Space view has nothing to draw, but bind still treats it as required.
   */
  @NonNull
  public final Space csConsumablePackagePurchasableSolutionListItemSpace;

  /**
   * Stores references that bind has already checked against null.
   */
  private CsConsumablePackagePurchasableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csConsumablePackagePurchasableItemTextgroup,
      @NonNull Button csConsumablePackagePurchasableSolutionListItemButton,
      @NonNull TextView csConsumablePackagePurchasableSolutionListItemName,
      @NonNull TextView csConsumablePackagePurchasableSolutionListItemPrice,
      @NonNull TextView csConsumablePackagePurchasableSolutionListItemPriceYen,
      @NonNull Space csConsumablePackagePurchasableSolutionListItemSpace) {
    this.rootView = rootView;
    this.csConsumablePackagePurchasableItemTextgroup = csConsumablePackagePurchasableItemTextgroup;
    this.csConsumablePackagePurchasableSolutionListItemButton = csConsumablePackagePurchasableSolutionListItemButton;
    this.csConsumablePackagePurchasableSolutionListItemName = csConsumablePackagePurchasableSolutionListItemName;
    this.csConsumablePackagePurchasableSolutionListItemPrice = csConsumablePackagePurchasableSolutionListItemPrice;
    this.csConsumablePackagePurchasableSolutionListItemPriceYen = csConsumablePackagePurchasableSolutionListItemPriceYen;
    this.csConsumablePackagePurchasableSolutionListItemSpace = csConsumablePackagePurchasableSolutionListItemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsConsumablePackagePurchasableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller is
    // responsible for adding getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsConsumablePackagePurchasableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind needs, while parent, if
    // present, supplies the root's layout params.
    View root = inflater.inflate(R.layout.cs_consumable_package_purchasable_item, parent, false);
    // Adding the view happens after inflation, so the same root both joins the parent and is
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds all six IDs, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static CsConsumablePackagePurchasableItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The return sits inside this labeled block, so the lines after the block run only after a
    // break has set id.
    missingId: {
      ConstraintLayout csConsumablePackagePurchasableItemTextgroup = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_purchasable_item_textgroup);
      if (csConsumablePackagePurchasableItemTextgroup == null) {
        id = R.id.cs_consumable_package_purchasable_item_textgroup;
        break missingId;
      }

      Button csConsumablePackagePurchasableSolutionListItemButton = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_purchasable_solution_list_item_button);
      if (csConsumablePackagePurchasableSolutionListItemButton == null) {
        id = R.id.cs_consumable_package_purchasable_solution_list_item_button;
        break missingId;
      }

      TextView csConsumablePackagePurchasableSolutionListItemName = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_purchasable_solution_list_item_name);
      if (csConsumablePackagePurchasableSolutionListItemName == null) {
        id = R.id.cs_consumable_package_purchasable_solution_list_item_name;
        break missingId;
      }

      TextView csConsumablePackagePurchasableSolutionListItemPrice = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_purchasable_solution_list_item_price);
      if (csConsumablePackagePurchasableSolutionListItemPrice == null) {
        id = R.id.cs_consumable_package_purchasable_solution_list_item_price;
        break missingId;
      }

      TextView csConsumablePackagePurchasableSolutionListItemPriceYen = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_purchasable_solution_list_item_price_yen);
      if (csConsumablePackagePurchasableSolutionListItemPriceYen == null) {
        id = R.id.cs_consumable_package_purchasable_solution_list_item_price_yen;
        break missingId;
      }

      // Example: if the layout keeps the button but lacks this Space, the first five lookups
      // succeed, id is set to the space ID, and the exception names it.
      Space csConsumablePackagePurchasableSolutionListItemSpace = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_purchasable_solution_list_item_space);
      if (csConsumablePackagePurchasableSolutionListItemSpace == null) {
        id = R.id.cs_consumable_package_purchasable_solution_list_item_space;
        break missingId;
      }

      // All six children were found, so the holder is built from non-null references.
      return new CsConsumablePackagePurchasableItemBinding((LinearLayout) rootView,
          csConsumablePackagePurchasableItemTextgroup, csConsumablePackagePurchasableSolutionListItemButton,
          csConsumablePackagePurchasableSolutionListItemName, csConsumablePackagePurchasableSolutionListItemPrice,
          csConsumablePackagePurchasableSolutionListItemPriceYen, csConsumablePackagePurchasableSolutionListItemSpace);
    }
    // getResourceName maps the integer ID to its resource name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
