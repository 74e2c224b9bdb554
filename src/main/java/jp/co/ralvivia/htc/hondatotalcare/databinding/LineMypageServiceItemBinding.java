/*
 * Binds line_mypage_service_item, a FrameLayout row with an icon area, two ImageViews and three
 * TextViews. inflate builds the tree and passes it to bind. bind looks up all six children in a
 * fixed order and only then constructs the binding. Any missing child aborts with an exception
 * that names its ID. The fields are final and public, and getRoot returns the FrameLayout root.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class LineMypageServiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconArea;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconWindow;

  /**
   * Backed by the resource ID mark_joined, and the field name is its camel-case form. Searching
   * the layout for markJoined finds nothing; search for mark_joined.
   */
  @NonNull
  public final TextView markJoined;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textServiceName;

  private LineMypageServiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconArea, @NonNull ImageView iconArrow, @NonNull ImageView iconWindow,
      @NonNull TextView markJoined, @NonNull TextView textEndDate,
      @NonNull TextView textServiceName) {
    this.rootView = rootView;
    this.iconArea = iconArea;
    this.iconArrow = iconArrow;
    this.iconWindow = iconWindow;
    this.markJoined = markJoined;
    this.textEndDate = textEndDate;
    this.textServiceName = textServiceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMypageServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMypageServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.line_mypage_service_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMypageServiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the absent view. For
    // example, with no arrow icon, id equals R.id.iconArrow and the message ends in id/iconArrow.
    missingId: {
      id = R.id.iconArea;
      FrameLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconWindow;
      ImageView iconWindow = ViewBindings.findChildViewById(rootView, id);
      if (iconWindow == null) {
        break missingId;
      }

      id = R.id.mark_joined;
      TextView markJoined = ViewBindings.findChildViewById(rootView, id);
      if (markJoined == null) {
        break missingId;
      }

      id = R.id.textEndDate;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.textServiceName;
      TextView textServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textServiceName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type fails with a ClassCastException
      // rather than the missing-view error.
      return new LineMypageServiceItemBinding((FrameLayout) rootView, iconArea, iconArrow, iconWindow,
          markJoined, textEndDate, textServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
