/*
 * Binds one situation row: a ConstraintLayout holding a CheckBox and a TextView.
 * MypageUsingSituationBinding calls bind once per row view, and each call searches only beneath
 * the view it receives, so rows with the same child ids give separate objects. inflate offers the
 * same binding for a freshly built row.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class MypageUsingSituationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textview;

  private MypageUsingSituationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView textview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageUsingSituationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; nothing adds it to a parent, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageUsingSituationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by inflate itself, so bind receives the row's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mypage_using_situation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypageUsingSituationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The checkbox is checked first, so a row missing both views is reported as missing
      // checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout, which holds both for an
      // inflated row and for each situation_item view passed in by the parent binding.
      return new MypageUsingSituationItemBinding((ConstraintLayout) rootView, checkbox, textview);
    }
    // getResourceName yields a package:type/entry name, for example one ending in "id/textview"
    // when only the text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
