/*
 * Wraps the inflater_image_list layout, a FrameLayout root holding two image views. It exposes the
 * root under two names: the private rootView returned by getRoot and the public InflaterMycarImage
 * field. inflate delegates to bind, which resolves each child by id and throws on the first one
 * that is absent.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class InflaterImageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final FrameLayout InflaterMycarImage;

  @NonNull
  public final ImageView iconCarImage;

  private InflaterImageListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout InflaterMycarImage, @NonNull ImageView carImage,
      @NonNull ImageView iconCarImage) {
    this.rootView = rootView;
    this.InflaterMycarImage = InflaterMycarImage;
    this.carImage = carImage;
    this.iconCarImage = iconCarImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflater_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for this field because it is the root itself, cast. It and getRoot
      // therefore refer to the same FrameLayout, and a root of any other type fails here with
      // ClassCastException.
      FrameLayout InflaterMycarImage = (FrameLayout) rootView;

      // Lookups run in field order. id is updated before each one so the failure path after the
      // block can report which child was missing.
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.icon_car_image;
      ImageView iconCarImage = ViewBindings.findChildViewById(rootView, id);
      if (iconCarImage == null) {
        break missingId;
      }

      return new InflaterImageListBinding((FrameLayout) rootView, InflaterMycarImage, carImage,
          iconCarImage);
    }
    // Reached only by break; it turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
