/*
 * Links the views of activity_connected_solution_application to typed fields. inflate reads the
 * layout and passes its root to bind, which looks up four views by id and either builds the
 * binding or throws with the first id it could not find. Nothing is cached between calls, so every
 * successful inflate or bind returns a new object over the views it was given. The root view must
 * be a ConstraintLayout, because bind casts it.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Binds activity_connected_solution_application. Every field is required, so bind throws rather than returning a
 * partial binding.
 */
public final class ActivityConnectedSolutionApplicationBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ScrollView scrollable;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityConnectedSolutionApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ScrollView scrollable,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.fragmentContainer = fragmentContainer;
    this.scrollable = scrollable;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityConnectedSolutionApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the parent supply layout params while the view is attached by
   * hand below. When attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static ActivityConnectedSolutionApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connected_solution_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, and each id is set before its lookup. If blocker is found
   * but scrollable is not, the break leaves id at R.id.scrollable, and the message names that
   * view.
   */
  @NonNull
  public static ActivityConnectedSolutionApplicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blocker;
      // findChildViewById searches the views below rootView, not rootView itself.
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scrollable;
      ScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is anything other than a ConstraintLayout.
      return new ActivityConnectedSolutionApplicationBinding((ConstraintLayout) rootView, blocker, fragmentContainer, scrollable, textTitle);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
