/*
 * Binds the line_solution_unpurchased layout, a LinearLayout root with eight child views, into
 * final typed fields. inflate always goes through bind, which looks the children up by id in field
 * order and builds the binding only when all eight are present; otherwise a NullPointerException
 * names the first one absent. Nothing is set on the views here, so their text, images and
 * visibility are left to the caller.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class LineSolutionUnpurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView arrow;

  /**
   * Two separate ids: cancelReason is a RelativeLayout and cancelReasonText a TextView; they are
   * looked up separately, and if either is missing binding fails.
   */
  @NonNull
  public final RelativeLayout cancelReason;

  @NonNull
  public final TextView cancelReasonText;

  @NonNull
  public final TextView description;

  /**
   * Three ImageViews (arrow, icon, iconWarning) share a type, so the positional constructor would
   * still compile if two were swapped; the argument order in bind must match the parameters.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView name;

  private LineSolutionUnpurchasedBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView arrow, @NonNull RelativeLayout cancelReason,
      @NonNull TextView cancelReasonText, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ImageView iconWarning, @NonNull TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
    this.cancelReason = cancelReason;
    this.cancelReasonText = cancelReasonText;
    this.description = description;
    this.icon = icon;
    this.iconWarning = iconWarning;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSolutionUnpurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSolutionUnpurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the root itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.line_solution_unpurchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSolutionUnpurchasedBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept for the error below.
    int id;
    // With ids checked in the order amount, arrow, cancelReason, cancelReasonText, description,
    // icon, iconWarning, name, a layout lacking only description stops at the fifth lookup with id
    // = R.id.description.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cancelReason;
      RelativeLayout cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.cancelReasonText;
      TextView cancelReasonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all eight lookups, so a root of another type fails
      // with ClassCastException only when every child exists.
      return new LineSolutionUnpurchasedBinding((LinearLayout) rootView, amount, arrow,
          cancelReason, cancelReasonText, description, icon, iconWarning, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
