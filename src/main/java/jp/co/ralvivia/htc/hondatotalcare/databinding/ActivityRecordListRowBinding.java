/*
 * Binds one record-list row: a ConstraintLayout root with an icon, amount, date and title texts,
 * and a values container. The root is exposed twice, as getRoot() and as the public root field,
 * and both are the same object. bind checks image_icon, text_amount, text_date, text_title and
 * values in order and throws naming the first one missing.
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

public final class ActivityRecordListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Not looked up by ID: bind fills it with rootView itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout values;

  private ActivityRecordListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout root, @NonNull TextView textAmount,
      @NonNull TextView textDate, @NonNull TextView textTitle, @NonNull ConstraintLayout values) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.root = root;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.values = values;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is detached unless attachToParent is true. attachToParent true requires a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_record_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordListRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if text_date is absent, id was last set to R.id.text_date before the break. The
    // exception names text_date even though text_title and values were never checked.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // This cast runs after image_icon is found but before the remaining lookups. A root of
      // another type throws ClassCastException here, while a missing image_icon is still reported
      // first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.values;
      ConstraintLayout values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      return new ActivityRecordListRowBinding((ConstraintLayout) rootView, imageIcon, root,
          textAmount, textDate, textTitle, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
