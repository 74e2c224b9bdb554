/*
 * Wraps the inflated fragment_connected_insurance_complete layout in an object that holds the
 * ConstraintLayout root and typed references to eight required child views. Callers either use an
 * inflate overload, and both overloads end in bind, or pass an already inflated view straight to
 * bind. bind looks up every view once, in a fixed order. It then either returns a fully populated
 * binding or throws, so the public fields are never null once the object exists.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentConnectedInsuranceCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout completeBlocker;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView connectedInsuranceConfirmationMessage;

  @NonNull
  public final TextView connectedInsuranceGuidanceLink;

  @NonNull
  public final Button guidanceButton;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentConnectedInsuranceCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout completeBlocker, @NonNull Button confirmationButton,
      @NonNull TextView connectedInsuranceConfirmationMessage,
      @NonNull TextView connectedInsuranceGuidanceLink, @NonNull Button guidanceButton,
      @NonNull ImageView linkImage, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.completeBlocker = completeBlocker;
    this.confirmationButton = confirmationButton;
    this.connectedInsuranceConfirmationMessage = connectedInsuranceConfirmationMessage;
    this.connectedInsuranceGuidanceLink = connectedInsuranceGuidanceLink;
    this.guidanceButton = guidanceButton;
    this.linkImage = linkImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedInsuranceCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedInsuranceCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false defers
    // attaching. When attachToParent is true the root is added by hand below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_connected_insurance_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedInsuranceCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out and skips the return below. Because
    // id is set before every lookup, it still holds the id that failed. For example, if
    // complete_blocker is found but confirmation_button is not, the error names
    // confirmation_button and the remaining six lookups never run.
    missingId: {
      id = R.id.complete_blocker;
      // The found view is cast to the local's declared type, so a view with this id but of another
      // class fails here with ClassCastException rather than with the missing-view error.
      ProgressBlockerLayout completeBlocker = ViewBindings.findChildViewById(rootView, id);
      if (completeBlocker == null) {
        break missingId;
      }

      id = R.id.confirmation_button;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.connected_insurance_confirmation_message;
      TextView connectedInsuranceConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.connected_insurance_guidance_link;
      TextView connectedInsuranceGuidanceLink = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceGuidanceLink == null) {
        break missingId;
      }

      id = R.id.guidance_button;
      Button guidanceButton = ViewBindings.findChildViewById(rootView, id);
      if (guidanceButton == null) {
        break missingId;
      }

      id = R.id.linkImage;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentConnectedInsuranceCompleteBinding((ConstraintLayout) rootView,
          completeBlocker, confirmationButton, connectedInsuranceConfirmationMessage,
          connectedInsuranceGuidanceLink, guidanceButton, linkImage, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/toolbar_title, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
