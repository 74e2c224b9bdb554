/*
 * Binds the mypage_using_situation_parts_item layout: a ConstraintLayout root holding an ImageView
 * and a TextView. Both inflate overloads build the row and end in bind. bind checks both ids
 * beneath the given root and returns an object only when both exist, so either field can be used
 * without a null check.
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

public final class MypageUsingSituationPartsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textview;

  private MypageUsingSituationPartsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView textview) {
    this.rootView = rootView;
    this.icon = icon;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageUsingSituationPartsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a row with no parent; its layout_ attributes produce no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageUsingSituationPartsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off means bind always gets the row root. addView then attaches it only
    // when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.mypage_using_situation_parts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypageUsingSituationPartsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The icon is looked up before the text, so a row missing both reports the icon id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Shares the id name textview with MypageUsingSituationItemBinding; each bind searches only
      // beneath its own root, so the two cannot pick up each other's views.
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root other than a
      // ConstraintLayout.
      return new MypageUsingSituationPartsItemBinding((ConstraintLayout) rootView, icon, textview);
    }
    // The failing id is turned into a package:type/entry name, such as one ending in "id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
