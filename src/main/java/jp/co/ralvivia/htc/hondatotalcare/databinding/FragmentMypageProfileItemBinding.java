/*
 * Represents one row of the profile screen: a ConstraintLayout root holding an arrow ImageView and
 * two TextViews, message and title. It can inflate its own layout, or, through bind, wrap a view
 * that already sits inside another layout, which is how the profile binding builds each of its
 * seven rows.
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

/**
 * Instances are created only by bind. Every row of the profile screen gets its own instance, each
 * scoped to a different root view.
 */
public final class FragmentMypageProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FragmentMypageProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies LayoutParams here; when attachToParent is
    // true it must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_mypage_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath the given view, so ids reused across several rows resolve to the views
   * of this row alone. The first missing id in the order arrow_icon, message, title is the one
   * reported.
   */
  @NonNull
  public static FragmentMypageProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; a row whose root has a
      // different class fails here with a ClassCastException.
      return new FragmentMypageProfileItemBinding((ConstraintLayout) rootView, arrowIcon, message,
          title);
    }
    // Builds the message from the resource name of the failing inner id, for example the name of
    // the message id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
