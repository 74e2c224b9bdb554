/*
 * Binds the inflater_roadhints_enquete_link layout: a LinearLayout root holding an image view and
 * a caption text view. bind looks up the two children by id and also exposes the root itself as
 * layoutRoadHintsEnqueteLink, so that field and getRoot return the same LinearLayout. Any absent
 * child stops binding with a NullPointerException carrying that child's resource name.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class InflaterRoadhintsEnqueteLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRoadHintsEnqueteLink;

  @NonNull
  public final LinearLayout layoutRoadHintsEnqueteLink;

  @NonNull
  public final TextView textRoadHintsEnqueteLinkCaption;

  private InflaterRoadhintsEnqueteLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRoadHintsEnqueteLink,
      @NonNull LinearLayout layoutRoadHintsEnqueteLink,
      @NonNull TextView textRoadHintsEnqueteLinkCaption) {
    this.rootView = rootView;
    this.imageRoadHintsEnqueteLink = imageRoadHintsEnqueteLink;
    this.layoutRoadHintsEnqueteLink = layoutRoadHintsEnqueteLink;
    this.textRoadHintsEnqueteLinkCaption = textRoadHintsEnqueteLinkCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterRoadhintsEnqueteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterRoadhintsEnqueteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand, so the returned view is the layout root,
    // as bind expects.
    View root = inflater.inflate(R.layout.inflater_roadhints_enquete_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterRoadhintsEnqueteLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This child is looked up first, so if both children are missing the message names this one.
      id = R.id.imageRoadHintsEnqueteLink;
      ImageView imageRoadHintsEnqueteLink = ViewBindings.findChildViewById(rootView, id);
      if (imageRoadHintsEnqueteLink == null) {
        break missingId;
      }

      // This field is an alias of the root, cast rather than searched. Because it sits between the
      // two lookups, a non-LinearLayout root throws ClassCastException only after the image lookup
      // has succeeded.
      LinearLayout layoutRoadHintsEnqueteLink = (LinearLayout) rootView;

      id = R.id.textRoadHintsEnqueteLinkCaption;
      TextView textRoadHintsEnqueteLinkCaption = ViewBindings.findChildViewById(rootView, id);
      if (textRoadHintsEnqueteLinkCaption == null) {
        break missingId;
      }

      return new InflaterRoadhintsEnqueteLinkBinding((LinearLayout) rootView,
          imageRoadHintsEnqueteLink, layoutRoadHintsEnqueteLink,
          textRoadHintsEnqueteLinkCaption);
    }
    // id here is whichever lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
