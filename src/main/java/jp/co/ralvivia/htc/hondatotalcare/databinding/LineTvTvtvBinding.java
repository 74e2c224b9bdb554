/*
 * Binds the line_tv_tvtv layout, a ConstraintLayout root with one ImageView and four TextViews,
 * into typed, non-null fields. Both inflate overloads end in bind, which looks up each child by id
 * and fails with a NullPointerException naming the first absent one.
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

public final class LineTvTvtvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * These four fields share the TextView type and the constructor takes them by position, so the
   * order textCenter, textDowner, textTitle, textUpper in bind's call must match the parameters or
   * views end up in the wrong fields without any compile error.
   */
  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textDowner;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpper;

  private LineTvTvtvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView textCenter, @NonNull TextView textDowner, @NonNull TextView textTitle,
      @NonNull TextView textUpper) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.textCenter = textCenter;
    this.textDowner = textDowner;
    this.textTitle = textTitle;
    this.textUpper = textUpper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineTvTvtvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineTvTvtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the root rather than the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.line_tv_tvtv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineTvTvtvBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept for the error below.
    int id;
    // Ids are checked in the order arrow, text_center, text_downer, text_title, text_upper; if
    // only text_title is absent, three lookups succeed and the break leaves id = R.id.text_title,
    // so text_upper is never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.text_downer;
      TextView textDowner = ViewBindings.findChildViewById(rootView, id);
      if (textDowner == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_upper;
      TextView textUpper = ViewBindings.findChildViewById(rootView, id);
      if (textUpper == null) {
        break missingId;
      }

      return new LineTvTvtvBinding((ConstraintLayout) rootView, arrow, textCenter, textDowner,
          textTitle, textUpper);
    }
    // Resolves the kept id to its package:type/entry name, so the message shows the id's entry
    // name, such as text_title, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
