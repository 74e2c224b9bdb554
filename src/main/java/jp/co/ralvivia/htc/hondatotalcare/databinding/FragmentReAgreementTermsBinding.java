/*
 * Holds typed references to the views of the re-agreement terms layout, so a fragment can use them
 * without repeating id lookups. Both inflate overloads load the layout resource and pass the new
 * root to bind. bind resolves every child id in a fixed order and calls the private constructor
 * only after all of them are found. bind can also be called directly on a root that was inflated
 * elsewhere. After construction the object holds only references into that view tree and keeps no
 * other state.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * The constructor is private and bind calls it only after each lookup has succeeded, so a caller
 * can never get an instance with a null field.
 */
public final class FragmentReAgreementTermsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ConstraintLayout emergencyButton;

  @NonNull
  public final ImageView emergencyImageView;

  @NonNull
  public final TextView emergencyTextView;

  @NonNull
  public final ConstraintLayout emergencyView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button watchNowButton;

  /**
   * Stores the references exactly as given; every presence check has already happened in bind.
   */
  private FragmentReAgreementTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialog, @NonNull ConstraintLayout emergencyButton,
      @NonNull ImageView emergencyImageView, @NonNull TextView emergencyTextView,
      @NonNull ConstraintLayout emergencyView, @NonNull Button laterButton,
      @NonNull TextView messageTextView, @NonNull ScrollView scrollView,
      @NonNull Button watchNowButton) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.emergencyButton = emergencyButton;
    this.emergencyImageView = emergencyImageView;
    this.emergencyTextView = emergencyTextView;
    this.emergencyView = emergencyView;
    this.laterButton = laterButton;
    this.messageTextView = messageTextView;
    this.scrollView = scrollView;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReAgreementTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReAgreementTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply the root's
    // layout params, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_re_agreement_terms, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReAgreementTermsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // A normal pass returns from inside this block, so the throw below runs only after a break.
    missingId: {
      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.emergency_button;
      ConstraintLayout emergencyButton = ViewBindings.findChildViewById(rootView, id);
      if (emergencyButton == null) {
        break missingId;
      }

      id = R.id.emergency_image_view;
      ImageView emergencyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyImageView == null) {
        break missingId;
      }

      id = R.id.emergency_text_view;
      TextView emergencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTextView == null) {
        break missingId;
      }

      id = R.id.emergency_view;
      ConstraintLayout emergencyView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyView == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.watch_now_button;
      Button watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // raise ClassCastException here.
      return new FragmentReAgreementTermsBinding((ConstraintLayout) rootView, dialog,
          emergencyButton, emergencyImageView, emergencyTextView, emergencyView, laterButton,
          messageTextView, scrollView, watchNowButton);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if only later_button is absent, the lookups before it succeed, and the
    // text ends in the resource name of later_button in package:id/later_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
