/*
 * Holds typed references to the record controller screen: a ConstraintLayout root with a progress
 * blocker, a mode-change text, a RelativeLayout container, a title text and a toolbar. inflate
 * builds the view tree without attaching it, adds it to a parent if asked, then hands it to bind.
 * bind resolves the five children in a fixed order. It returns an instance holding all of them, or
 * throws naming the first one that could not be found.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ActivityRecordControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView changeMode;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityRecordControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull TextView changeMode,
      @NonNull RelativeLayout container, @NonNull TextView screenTitle,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.changeMode = changeMode;
    this.container = container;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned tree is detached, and the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching happens below only when asked for.
    View root = inflater.inflate(R.layout.activity_record_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordControllerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // failed. For example, if blocker and change_mode resolve but container does not, the message
    // names container and screen_title is never checked.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.change_mode;
      TextView changeMode = ViewBindings.findChildViewById(rootView, id);
      if (changeMode == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRecordControllerBinding((ConstraintLayout) rootView, blocker, changeMode,
          container, screenTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
