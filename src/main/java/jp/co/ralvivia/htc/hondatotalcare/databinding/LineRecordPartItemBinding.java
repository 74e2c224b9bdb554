/*
 * Binds the line_record_part_item layout, a ConstraintLayout root with two TextViews, an ImageView
 * and a RelativeLayout, into typed, non-null fields. Both inflate overloads end in bind, which
 * finds the four children by id in order and fails on the first absent one with a
 * NullPointerException naming its resource.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class LineRecordPartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * A RelativeLayout rather than a button widget; this binding sets no listeners, so any handling
   * for this container is set by the caller.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private LineRecordPartItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull RelativeLayout btnDelete, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnDelete = btnDelete;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineRecordPartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineRecordPartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root, not the parent, reaches bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.line_record_part_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineRecordPartItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept for the error below.
    int id;
    // Checked in the order amount, btn_delete, icon, label; if btn_delete is absent, id stays
    // R.id.btn_delete and icon and label are never searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails only once all four children
      // were found.
      return new LineRecordPartItemBinding((ConstraintLayout) rootView, amount, btnDelete, icon,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
