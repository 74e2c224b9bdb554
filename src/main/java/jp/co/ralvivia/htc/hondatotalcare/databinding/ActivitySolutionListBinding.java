/*
 * Holds typed references into the activity_solution_list layout: a ConstraintLayout root and six
 * children found by id. These are a FrameLayout fragment container, the setting ImageButton, two
 * TextViews, a title bar ConstraintLayout and a ProgressBlockerLayout. The inflate methods build
 * the tree and pass its root to bind, which searches each child in turn and either constructs the
 * binding or throws naming the first missing id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ActivitySolutionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  /**
   * A FrameLayout here, found under the camelCase id R.id.fragmentContainer, which is a different
   * resource from the R.id.fragment_container used by ActivitySolutionUndoCancelBinding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton setting;

  @NonNull
  public final TextView textCarNickName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout titleBar;

  private ActivitySolutionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageButton setting, @NonNull TextView textCarNickName, @NonNull TextView textTitle,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.fragmentContainer = fragmentContainer;
    this.setting = setting;
    this.textCarNickName = textCarNickName;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolutionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_solution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolutionListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id is updated before each search so that, after a break, it names the view that was absent;
    // the remaining children are not searched.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageButton setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.textCarNickName;
      TextView textCarNickName = ViewBindings.findChildViewById(rootView, id);
      if (textCarNickName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to ConstraintLayout, so a
      // layout with another root type throws ClassCastException here.
      return new ActivitySolutionListBinding((ConstraintLayout) rootView, blocker,
          fragmentContainer, setting, textCarNickName, textTitle, titleBar);
    }
    // getResourceName turns the numeric id into a resource name for the message, so a layout
    // without the title bar reports R.id.titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
