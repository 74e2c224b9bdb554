/*
 * Binds the various_draft_list_cell layout, a ConstraintLayout root with the TextViews
 * draft_category, draft_date and draft_name and the ImageView link_icon. Each instance is built by
 * bind from a tree that already holds all four views, whether that tree was inflated here or came
 * from elsewhere.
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

public final class VariousDraftListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView draftCategory;

  @NonNull
  public final TextView draftDate;

  @NonNull
  public final TextView draftName;

  @NonNull
  public final ImageView linkIcon;

  private VariousDraftListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView draftCategory, @NonNull TextView draftDate, @NonNull TextView draftName,
      @NonNull ImageView linkIcon) {
    this.rootView = rootView;
    this.draftCategory = draftCategory;
    this.draftDate = draftDate;
    this.draftName = draftName;
    this.linkIcon = linkIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariousDraftListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root that parent's layout params and
   * leaves attaching to the caller; passing true adds the view at once through addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static VariousDraftListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.various_draft_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariousDraftListCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in the order draft_category, draft_date, draft_name, link_icon; a tree
      // lacking only link_icon passes three lookups and then fails with link_icon's resource name
      // in the message.
      id = R.id.draft_category;
      TextView draftCategory = ViewBindings.findChildViewById(rootView, id);
      if (draftCategory == null) {
        break missingId;
      }

      id = R.id.draft_date;
      TextView draftDate = ViewBindings.findChildViewById(rootView, id);
      if (draftDate == null) {
        break missingId;
      }

      id = R.id.draft_name;
      TextView draftName = ViewBindings.findChildViewById(rootView, id);
      if (draftName == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException, not the NullPointerException
      // below, if the layout's top element is some other type.
      return new VariousDraftListCellBinding((ConstraintLayout) rootView, draftCategory, draftDate,
          draftName, linkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
