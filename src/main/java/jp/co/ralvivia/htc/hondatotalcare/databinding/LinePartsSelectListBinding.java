/*
 * Binds the line_parts_select_list layout, a ConstraintLayout root holding an ImageView and a
 * TextView, into a holder of typed, non-null view references. inflate hands the inflated view to
 * bind, which checks each child by id before constructing, and a missing one aborts with a
 * NullPointerException naming it.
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

public final class LinePartsSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPart;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textPartName;

  private LinePartsSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconPart, @NonNull ConstraintLayout root,
      @NonNull TextView textPartName) {
    this.rootView = rootView;
    this.iconPart = iconPart;
    this.root = root;
    this.textPartName = textPartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePartsSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePartsSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the root, not the parent, reaches bind; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.line_parts_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePartsSelectListBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.icon_part;
      ImageView iconPart = ViewBindings.findChildViewById(rootView, id);
      if (iconPart == null) {
        break missingId;
      }

      // The root is cast only after icon_part has been found, so a missing icon is reported as a
      // missing view even when the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_part_name;
      TextView textPartName = ViewBindings.findChildViewById(rootView, id);
      if (textPartName == null) {
        break missingId;
      }

      return new LinePartsSelectListBinding((ConstraintLayout) rootView, iconPart, root,
          textPartName);
    }
    // At this point id holds either icon_part or text_part_name, whichever was checked first and
    // found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
