/*
 * Holds typed references to the four views of the activity_solution_undo_cancel_important_cell
 * layout, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves every child by ID and only then builds the object
 * through the private constructor. All fields are final and set once, so a binding keeps pointing
 * at the tree it was bound to; another tree needs another bind call. If any view is absent, bind
 * throws instead of returning a partial binding.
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

public final class ActivitySolutionUndoCancelImportantCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView cellService;

  @NonNull
  public final TextView cellTitle;

  @NonNull
  public final ImageView termsCheckboxImage;

  private ActivitySolutionUndoCancelImportantCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellIcon, @NonNull TextView cellService, @NonNull TextView cellTitle,
      @NonNull ImageView termsCheckboxImage) {
    this.rootView = rootView;
    this.cellIcon = cellIcon;
    this.cellService = cellService;
    this.cellTitle = cellTitle;
    this.termsCheckboxImage = termsCheckboxImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolutionUndoCancelImportantCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, so the caller
    // must attach it and size it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolutionUndoCancelImportantCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is this layout's root and not the
    // parent, which is what bind needs; the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_solution_undo_cancel_important_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolutionUndoCancelImportantCellBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cell_icon;
      ImageView cellIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

      id = R.id.cell_service;
      TextView cellService = ViewBindings.findChildViewById(rootView, id);
      if (cellService == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      id = R.id.terms_checkbox_image;
      ImageView termsCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySolutionUndoCancelImportantCellBinding((ConstraintLayout) rootView,
          cellIcon, cellService, cellTitle, termsCheckboxImage);
    }
    // id still holds the first lookup that failed, because the checks run in field order and stop
    // at the first null. For example, with cell_icon present and cell_service absent, the name
    // resolved is R.id.cell_service, in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
