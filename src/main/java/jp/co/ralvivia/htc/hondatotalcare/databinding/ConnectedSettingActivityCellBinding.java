/*
 * Wraps the connected_setting_activity_cell layout in a holder that exposes its text view and
 * disclosure image as typed fields. Each inflate overload creates the layout and passes the root
 * to bind, which looks up both children, cell_text first, and then builds the holder. If either
 * child is absent, bind throws instead of returning a partly filled holder.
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

public final class ConnectedSettingActivityCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final ImageView ivDisclosure;

  private ConnectedSettingActivityCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellText, @NonNull ImageView ivDisclosure) {
    this.rootView = rootView;
    this.cellText = cellText;
    this.ivDisclosure = ivDisclosure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedSettingActivityCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedSettingActivityCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters for the root.
    // Attaching happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.connected_setting_activity_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedSettingActivityCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.iv_disclosure;
      ImageView ivDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclosure == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ConnectedSettingActivityCellBinding((ConstraintLayout) rootView, cellText,
          ivDisclosure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
