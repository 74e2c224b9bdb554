/*
 * Binds the line_mypage_service_after_service_link layout, whose root ConstraintLayout holds one
 * title TextView. inflate builds the tree and passes it to bind, which checks that the title
 * exists before creating the binding.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class LineMypageServiceAfterServiceLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root. bind obtains it by casting rootView rather than by a
   * lookup, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout homePageLayout;

  @NonNull
  public final TextView homePageTitleTextView;

  private LineMypageServiceAfterServiceLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homePageLayout, @NonNull TextView homePageTitleTextView) {
    this.rootView = rootView;
    this.homePageLayout = homePageLayout;
    this.homePageTitleTextView = homePageTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMypageServiceAfterServiceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMypageServiceAfterServiceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root, which bind needs.
    // Attaching is done just below.
    View root = inflater.inflate(R.layout.line_mypage_service_after_service_link, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMypageServiceAfterServiceLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed here, because the cast either succeeds or throws a
      // ClassCastException.
      ConstraintLayout homePageLayout = (ConstraintLayout) rootView;

      id = R.id.homePageTitleTextView;
      TextView homePageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homePageTitleTextView == null) {
        break missingId;
      }

      return new LineMypageServiceAfterServiceLinkBinding((ConstraintLayout) rootView,
          homePageLayout, homePageTitleTextView);
    }
    // The title is the only lookup, so on this path id is always R.id.homePageTitleTextView, and
    // the message ends in id/homePageTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
