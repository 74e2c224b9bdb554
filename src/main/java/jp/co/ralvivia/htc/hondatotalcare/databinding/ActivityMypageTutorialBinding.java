/*
 * Links the six views of activity_mypage_tutorial to typed fields: back and next buttons, a
 * PageIndicator, a ViewPager, and title and message text views. Both inflate overloads end in
 * bind, which looks up each view in a fixed order. bind either returns a new binding holding all
 * six views or throws for the first one missing. The root must be a ConstraintLayout, since bind
 * casts it without a check.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.PageIndicator;

/**
 * Binds activity_mypage_tutorial. Every field is required, so bind throws rather than returning a
 * partial binding.
 */
public final class ActivityMypageTutorialBinding implements ViewBinding {
  /**
   * Top view of the tutorial layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final PageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tutorialMessage;

  @NonNull
  public final TextView tutorialTitle;

  /**
   * Private, so a binding can exist only after bind has found all six views.
   */
  private ActivityMypageTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack,
      @NonNull Button buttonNext,
      @NonNull PageIndicator indicator,
      @NonNull ViewPager pager,
      @NonNull TextView tutorialMessage,
      @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.indicator = indicator;
    this.pager = pager;
    this.tutorialMessage = tutorialMessage;
    this.tutorialTitle = tutorialTitle;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityMypageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes layout params until the optional
   * addView. That call needs a non-null parent.
   */
  @NonNull
  public static ActivityMypageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mypage_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for buttonBack, buttonNext, indicator, pager, tutorial_message and tutorial_title in
   * order, and stops at the first one not found.
   */
  @NonNull
  public static ActivityMypageTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes to the error path, with id still
    // set to the view that failed.
    missingId: {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The found view is used as the project's PageIndicator without a type check.
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tutorial_message;
      TextView tutorialMessage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialMessage == null) {
        break missingId;
      }

      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityMypageTutorialBinding((ConstraintLayout) rootView, buttonBack, buttonNext, indicator, pager, tutorialMessage, tutorialTitle);
    }
    // Reached only after a break. For example, if tutorial_message alone is missing, this yields
    // that id's resource name, and the lookup for tutorial_title never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
