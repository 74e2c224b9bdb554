/*
 * Binds the cs_consumable_package_contracted_item layout, whose root is a LinearLayout, to a
 * holder with one final field for each of nine required child views. inflate builds the view tree
 * and passes its root to bind, and bind can also be called on a view inflated by other code. bind
 * looks up the children in alphabetical order of their IDs and constructs the holder only when
 * every lookup succeeds. A missing child ends the lookups with a NullPointerException naming that
 * ID. The holder keeps no state beyond these references.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Instances come only from bind, because the constructor is private, so a caller never sees a
 * partly filled binding.
 */
public final class CsConsumablePackageContractedItemBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind, and getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csConsumablePackageContractedItemAdminPurchase;

  /**
   * A ConstraintLayout inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout csConsumablePackageContractedItemBase;

  @NonNull
  public final ImageView csConsumablePackageContractedItemClickableIcon;

  @NonNull
  public final TextView csConsumablePackageContractedItemExpireDate;

  @NonNull
  public final TextView csConsumablePackageContractedItemName;

  @NonNull
  public final TextView csConsumablePackageContractedItemPrice;

  @NonNull
  public final TextView csConsumablePackageContractedItemPriceYen;

  @NonNull
  public final TextView csConsumablePackageContractedItemRemaining;

  /**
   * A Space view draws nothing, but it is still required here. If it is missing, bind fails just
   * as it would for a visible view.
   */
  @NonNull
  public final Space csConsumablePackageContractedItemSpace;

  /**
   * Assigns the checked references. All arguments are non-null because bind calls this only after
   * its last null check.
   */
  private CsConsumablePackageContractedItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView csConsumablePackageContractedItemAdminPurchase,
      @NonNull ConstraintLayout csConsumablePackageContractedItemBase,
      @NonNull ImageView csConsumablePackageContractedItemClickableIcon,
      @NonNull TextView csConsumablePackageContractedItemExpireDate,
      @NonNull TextView csConsumablePackageContractedItemName,
      @NonNull TextView csConsumablePackageContractedItemPrice,
      @NonNull TextView csConsumablePackageContractedItemPriceYen,
      @NonNull TextView csConsumablePackageContractedItemRemaining,
      @NonNull Space csConsumablePackageContractedItemSpace) {
    this.rootView = rootView;
    this.csConsumablePackageContractedItemAdminPurchase = csConsumablePackageContractedItemAdminPurchase;
    this.csConsumablePackageContractedItemBase = csConsumablePackageContractedItemBase;
    this.csConsumablePackageContractedItemClickableIcon = csConsumablePackageContractedItemClickableIcon;
    this.csConsumablePackageContractedItemExpireDate = csConsumablePackageContractedItemExpireDate;
    this.csConsumablePackageContractedItemName = csConsumablePackageContractedItemName;
    this.csConsumablePackageContractedItemPrice = csConsumablePackageContractedItemPrice;
    this.csConsumablePackageContractedItemPriceYen = csConsumablePackageContractedItemPriceYen;
    this.csConsumablePackageContractedItemRemaining = csConsumablePackageContractedItemRemaining;
    this.csConsumablePackageContractedItemSpace = csConsumablePackageContractedItemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsConsumablePackageContractedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsConsumablePackageContractedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from parent,
    // and it makes inflate return the layout root instead of parent.
    View root = inflater.inflate(R.layout.cs_consumable_package_contracted_item, parent, false);
    // Attaching is done by hand so that root, not parent, is the view handed to bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all nine IDs. Another root type makes the final
   * cast throw ClassCastException.
   */
  @NonNull
  public static CsConsumablePackageContractedItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Reaching the code after this block is possible only through a break, and each break sets id
    // first, so id is always assigned there.
    missingId: {
      TextView csConsumablePackageContractedItemAdminPurchase = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_admin_purchase);
      if (csConsumablePackageContractedItemAdminPurchase == null) {
        id = R.id.cs_consumable_package_contracted_item_admin_purchase;
        break missingId;
      }

      ConstraintLayout csConsumablePackageContractedItemBase = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_base);
      if (csConsumablePackageContractedItemBase == null) {
        id = R.id.cs_consumable_package_contracted_item_base;
        break missingId;
      }

      ImageView csConsumablePackageContractedItemClickableIcon = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_clickable_icon);
      if (csConsumablePackageContractedItemClickableIcon == null) {
        id = R.id.cs_consumable_package_contracted_item_clickable_icon;
        break missingId;
      }

      TextView csConsumablePackageContractedItemExpireDate = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_expire_date);
      if (csConsumablePackageContractedItemExpireDate == null) {
        id = R.id.cs_consumable_package_contracted_item_expire_date;
        break missingId;
      }

      TextView csConsumablePackageContractedItemName = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_name);
      if (csConsumablePackageContractedItemName == null) {
        id = R.id.cs_consumable_package_contracted_item_name;
        break missingId;
      }

      // Example: if both the price and the remaining views are missing, only the price ID is
      // reported, because this check runs first and its break skips the remaining lookups.
      TextView csConsumablePackageContractedItemPrice = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_price);
      if (csConsumablePackageContractedItemPrice == null) {
        id = R.id.cs_consumable_package_contracted_item_price;
        break missingId;
      }

      TextView csConsumablePackageContractedItemPriceYen = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_price_yen);
      if (csConsumablePackageContractedItemPriceYen == null) {
        id = R.id.cs_consumable_package_contracted_item_price_yen;
        break missingId;
      }

      TextView csConsumablePackageContractedItemRemaining = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_remaining);
      if (csConsumablePackageContractedItemRemaining == null) {
        id = R.id.cs_consumable_package_contracted_item_remaining;
        break missingId;
      }

      // The last check. Reaching it means the eight earlier views were all found.
      Space csConsumablePackageContractedItemSpace = ViewBindings.findChildViewById(rootView, R.id.cs_consumable_package_contracted_item_space);
      if (csConsumablePackageContractedItemSpace == null) {
        id = R.id.cs_consumable_package_contracted_item_space;
        break missingId;
      }

      // All nine lookups succeeded, so the constructor receives non-null references only.
      return new CsConsumablePackageContractedItemBinding((LinearLayout) rootView,
          csConsumablePackageContractedItemAdminPurchase, csConsumablePackageContractedItemBase,
          csConsumablePackageContractedItemClickableIcon, csConsumablePackageContractedItemExpireDate,
          csConsumablePackageContractedItemName, csConsumablePackageContractedItemPrice,
          csConsumablePackageContractedItemPriceYen, csConsumablePackageContractedItemRemaining,
          csConsumablePackageContractedItemSpace);
    }
    // Turns the integer ID into its package:type/entry resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
