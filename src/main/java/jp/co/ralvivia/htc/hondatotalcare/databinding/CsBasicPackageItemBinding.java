/*
 * Binds the cs_basic_package_item layout, whose root is a ConstraintLayout, to a holder object
 * with one final field for each of twelve required child views. Callers use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view that was inflated elsewhere.
 * bind looks up every child ID in a fixed order and builds the holder only when all twelve lookups
 * succeed. Otherwise it throws a NullPointerException that names the first missing ID. Once built,
 * the object keeps no other state, and its references never change.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is therefore known to be non-null.
 */
public final class CsBasicPackageItemBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, stored under its ConstraintLayout type and handed
   * out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child that is separate from rootView. Like every public field here, it is
   * final and is set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout csBasicPackageItemBase;

  @NonNull
  public final TextView csBasicPackageItemCaution;

  @NonNull
  public final TextView csBasicPackageItemCautionForceStopped;

  @NonNull
  public final TextView csBasicPackageItemDescription;

  @NonNull
  public final ImageView csBasicPackageItemIcon;

  @NonNull
  public final ImageView csBasicPackageItemImage;

  @NonNull
  public final ConstraintLayout csBasicPackageItemLinkGroup;

  @NonNull
  public final ImageView csBasicPackageItemLinkIcon;

  @NonNull
  public final TextView csBasicPackageItemLinkText;

  @NonNull
  public final TextView csBasicPackageItemName;

  @NonNull
  public final ToggleButton csBasicPackageItemSwitch;

  /**
   * bind checks this view last, so it is reported missing only when all eleven earlier lookups
   * have succeeded.
   */
  @NonNull
  public final ConstraintLayout layoutTitleBar;

  /**
   * Stores the references without checking them, because bind has already rejected any null before
   * it calls this constructor.
   */
  private CsBasicPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBasicPackageItemBase, @NonNull TextView csBasicPackageItemCaution,
      @NonNull TextView csBasicPackageItemCautionForceStopped,
      @NonNull TextView csBasicPackageItemDescription, @NonNull ImageView csBasicPackageItemIcon,
      @NonNull ImageView csBasicPackageItemImage,
      @NonNull ConstraintLayout csBasicPackageItemLinkGroup,
      @NonNull ImageView csBasicPackageItemLinkIcon, @NonNull TextView csBasicPackageItemLinkText,
      @NonNull TextView csBasicPackageItemName, @NonNull ToggleButton csBasicPackageItemSwitch,
      @NonNull ConstraintLayout layoutTitleBar) {
    this.rootView = rootView;
    this.csBasicPackageItemBase = csBasicPackageItemBase;
    this.csBasicPackageItemCaution = csBasicPackageItemCaution;
    this.csBasicPackageItemCautionForceStopped = csBasicPackageItemCautionForceStopped;
    this.csBasicPackageItemDescription = csBasicPackageItemDescription;
    this.csBasicPackageItemIcon = csBasicPackageItemIcon;
    this.csBasicPackageItemImage = csBasicPackageItemImage;
    this.csBasicPackageItemLinkGroup = csBasicPackageItemLinkGroup;
    this.csBasicPackageItemLinkIcon = csBasicPackageItemLinkIcon;
    this.csBasicPackageItemLinkText = csBasicPackageItemLinkText;
    this.csBasicPackageItemName = csBasicPackageItemName;
    this.csBasicPackageItemSwitch = csBasicPackageItemSwitch;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsBasicPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsBasicPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the layout's
    // attributes. Passing false keeps the return value as the layout root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.cs_basic_package_item, parent, false);
    // Attaching happens as a separate step, only when asked, and it uses the layout params built
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of cs_basic_package_item. A view of another type makes the final
   * cast throw ClassCastException, and a view lacking any of the twelve IDs causes a
   * NullPointerException.
   */
  @NonNull
  public static CsBasicPackageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The return inside this labeled block means the code after the block runs only through a
    // break, so id is always assigned before getResourceName reads it.
    missingId: {
      ConstraintLayout csBasicPackageItemBase = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_base);
      if (csBasicPackageItemBase == null) {
        id = R.id.cs_basic_package_item_base;
        break missingId;
      }

      // Example: if the base view is found but this TextView is not, id becomes
      // R.id.cs_basic_package_item_caution. The message then ends with the full resource name,
      // which ends in id/cs_basic_package_item_caution, and no later lookup runs.
      TextView csBasicPackageItemCaution = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_caution);
      if (csBasicPackageItemCaution == null) {
        id = R.id.cs_basic_package_item_caution;
        break missingId;
      }

      TextView csBasicPackageItemCautionForceStopped = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_caution_force_stopped);
      if (csBasicPackageItemCautionForceStopped == null) {
        id = R.id.cs_basic_package_item_caution_force_stopped;
        break missingId;
      }

      TextView csBasicPackageItemDescription = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_description);
      if (csBasicPackageItemDescription == null) {
        id = R.id.cs_basic_package_item_description;
        break missingId;
      }

      ImageView csBasicPackageItemIcon = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_icon);
      if (csBasicPackageItemIcon == null) {
        id = R.id.cs_basic_package_item_icon;
        break missingId;
      }

      ImageView csBasicPackageItemImage = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_image);
      if (csBasicPackageItemImage == null) {
        id = R.id.cs_basic_package_item_image;
        break missingId;
      }

      ConstraintLayout csBasicPackageItemLinkGroup = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_link_group);
      if (csBasicPackageItemLinkGroup == null) {
        id = R.id.cs_basic_package_item_link_group;
        break missingId;
      }

      ImageView csBasicPackageItemLinkIcon = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_link_icon);
      if (csBasicPackageItemLinkIcon == null) {
        id = R.id.cs_basic_package_item_link_icon;
        break missingId;
      }

      TextView csBasicPackageItemLinkText = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_link_text);
      if (csBasicPackageItemLinkText == null) {
        id = R.id.cs_basic_package_item_link_text;
        break missingId;
      }

      TextView csBasicPackageItemName = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_name);
      if (csBasicPackageItemName == null) {
        id = R.id.cs_basic_package_item_name;
        break missingId;
      }

      ToggleButton csBasicPackageItemSwitch = ViewBindings.findChildViewById(rootView, R.id.cs_basic_package_item_switch);
      if (csBasicPackageItemSwitch == null) {
        id = R.id.cs_basic_package_item_switch;
        break missingId;
      }

      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, R.id.layout_title_bar);
      if (layoutTitleBar == null) {
        id = R.id.layout_title_bar;
        break missingId;
      }

      // All twelve children were found, so the constructor receives only non-null references.
      return new CsBasicPackageItemBinding((ConstraintLayout) rootView, csBasicPackageItemBase,
          csBasicPackageItemCaution, csBasicPackageItemCautionForceStopped,
          csBasicPackageItemDescription, csBasicPackageItemIcon, csBasicPackageItemImage,
          csBasicPackageItemLinkGroup, csBasicPackageItemLinkIcon, csBasicPackageItemLinkText,
          csBasicPackageItemName, csBasicPackageItemSwitch, layoutTitleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
