/*
 * Binds one row of the purchase history list: a ConstraintLayout holding a separator, a trailing
 * icon, a package image and three text views for package name, date and sale method. A list
 * adapter would typically call the three-argument inflate with the list as parent, then fill the
 * fields. bind requires all six children and stops at the first missing id.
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

public final class PurchaseHistoryCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View since only its presence is needed, not any widget behaviour.
   */
  @NonNull
  public final View cellSeparator;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView packageDate;

  @NonNull
  public final ImageView packageImg;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView saleMethodName;

  private PurchaseHistoryCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellSeparator, @NonNull ImageView nextIcon, @NonNull TextView packageDate,
      @NonNull ImageView packageImg, @NonNull TextView packageName,
      @NonNull TextView saleMethodName) {
    this.rootView = rootView;
    this.cellSeparator = cellSeparator;
    this.nextIcon = nextIcon;
    this.packageDate = packageDate;
    this.packageImg = packageImg;
    this.packageName = packageName;
    this.saleMethodName = saleMethodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the list as parent gives the row the parent's layout params while leaving
    // attachment to the caller. For adapter rows, attachToParent should stay false, because the
    // list view adds rows itself.
    View root = inflater.inflate(R.layout.purchase_history_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryCellBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path always knows which of the six ids
    // failed; for example, if package_img is missing, the message names it even though the three
    // earlier lookups succeeded.
    missingId: {
      id = R.id.cell_separator;
      // findChildViewById skips rootView itself and searches only its descendants, so the root's
      // own id cannot satisfy a lookup.
      View cellSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cellSeparator == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.package_date;
      TextView packageDate = ViewBindings.findChildViewById(rootView, id);
      if (packageDate == null) {
        break missingId;
      }

      id = R.id.package_img;
      ImageView packageImg = ViewBindings.findChildViewById(rootView, id);
      if (packageImg == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.sale_method_name;
      TextView saleMethodName = ViewBindings.findChildViewById(rootView, id);
      if (saleMethodName == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PurchaseHistoryCellBinding((ConstraintLayout) rootView, cellSeparator, nextIcon,
          packageDate, packageImg, packageName, saleMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
