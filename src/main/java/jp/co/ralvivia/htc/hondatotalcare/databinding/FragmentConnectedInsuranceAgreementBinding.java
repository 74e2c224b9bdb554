/*
 * Wraps the R.layout.fragment_connected_insurance_agreement view tree with final, typed references
 * to its ConstraintLayout root and sixteen views beneath it. Both inflate overloads create the
 * tree and pass it to bind, the only caller of the private constructor. bind resolves the ids in a
 * fixed order inside a labeled block. The first null result exits the block and throws a
 * NullPointerException naming that id, so a binding is only ever returned with every reference
 * set. Fields are assigned once and never reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentConnectedInsuranceAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout agreementBlocker;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout carNumber;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView connectedInsuranceCarNum;

  @NonNull
  public final TextView connectedInsuranceCarNumConfirmation;

  @NonNull
  public final TextView connectedInsuranceCarNumConfirmationMessage;

  @NonNull
  public final TextView connectedInsuranceConfirmationMessage;

  @NonNull
  public final TextView connectedInsuranceGuidanceLink;

  @NonNull
  public final TextView connectedInsuranceTermGuidance;

  @NonNull
  public final TextView connectedInsuranceTermLink;

  @NonNull
  public final ImageView linkImage;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View numberBorder1;

  @NonNull
  public final View numberBorder2;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is the androidx.appcompat Toolbar, so the view under this id must be that class and not
   * android.widget.Toolbar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so only bind constructs instances, after checking every argument for null; the
   * constructor itself only stores what it receives.
   */
  private FragmentConnectedInsuranceAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout agreementBlocker, @NonNull ConstraintLayout carNumber,
      @NonNull Button confirmationButton, @NonNull TextView connectedInsuranceCarNum,
      @NonNull TextView connectedInsuranceCarNumConfirmation,
      @NonNull TextView connectedInsuranceCarNumConfirmationMessage,
      @NonNull TextView connectedInsuranceConfirmationMessage,
      @NonNull TextView connectedInsuranceGuidanceLink,
      @NonNull TextView connectedInsuranceTermGuidance, @NonNull TextView connectedInsuranceTermLink,
      @NonNull ImageView linkImage, @NonNull View numberBorder1, @NonNull View numberBorder2,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.agreementBlocker = agreementBlocker;
    this.carNumber = carNumber;
    this.confirmationButton = confirmationButton;
    this.connectedInsuranceCarNum = connectedInsuranceCarNum;
    this.connectedInsuranceCarNumConfirmation = connectedInsuranceCarNumConfirmation;
    this.connectedInsuranceCarNumConfirmationMessage = connectedInsuranceCarNumConfirmationMessage;
    this.connectedInsuranceConfirmationMessage = connectedInsuranceConfirmationMessage;
    this.connectedInsuranceGuidanceLink = connectedInsuranceGuidanceLink;
    this.connectedInsuranceTermGuidance = connectedInsuranceTermGuidance;
    this.connectedInsuranceTermLink = connectedInsuranceTermLink;
    this.linkImage = linkImage;
    this.numberBorder1 = numberBorder1;
    this.numberBorder2 = numberBorder2;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedInsuranceAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedInsuranceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and a non-null
    // parent still supplies layout parameters; addView below attaches only when asked, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_connected_insurance_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedInsuranceAgreementBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the first view that was
    // absent.
    int id;
    // The labeled block acts as a single failure path: a null lookup breaks to the throw after it
    // instead of returning.
    missingId: {
      id = R.id.agreement_blocker;
      // findChildViewById yields null when no view beneath rootView carries the id; a match of the
      // wrong class fails on assignment with ClassCastException instead.
      ProgressBlockerLayout agreementBlocker = ViewBindings.findChildViewById(rootView, id);
      if (agreementBlocker == null) {
        break missingId;
      }

      // Ids are snake_case and the fields camelCase, except linkImage and scrollView, whose ids
      // use the same spelling as the fields; a search for a field name must allow for this.
      id = R.id.car_number;
      ConstraintLayout carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.confirmation_button;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.connected_insurance_car_num;
      TextView connectedInsuranceCarNum = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceCarNum == null) {
        break missingId;
      }

      id = R.id.connected_insurance_car_num_confirmation;
      TextView connectedInsuranceCarNumConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceCarNumConfirmation == null) {
        break missingId;
      }

      id = R.id.connected_insurance_car_num_confirmation_message;
      TextView connectedInsuranceCarNumConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceCarNumConfirmationMessage == null) {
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

      id = R.id.connected_insurance_term_guidance;
      TextView connectedInsuranceTermGuidance = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceTermGuidance == null) {
        break missingId;
      }

      id = R.id.connected_insurance_term_link;
      TextView connectedInsuranceTermLink = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceTermLink == null) {
        break missingId;
      }

      id = R.id.linkImage;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.number_border1;
      View numberBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (numberBorder1 == null) {
        break missingId;
      }

      id = R.id.number_border2;
      View numberBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (numberBorder2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only after all sixteen lookups returned non-null; rootView is cast to
      // ConstraintLayout only here, so a root of another type throws ClassCastException after the
      // lookups.
      return new FragmentConnectedInsuranceAgreementBinding((ConstraintLayout) rootView, agreementBlocker,
          carNumber, confirmationButton, connectedInsuranceCarNum, connectedInsuranceCarNumConfirmation,
          connectedInsuranceCarNumConfirmationMessage, connectedInsuranceConfirmationMessage,
          connectedInsuranceGuidanceLink, connectedInsuranceTermGuidance, connectedInsuranceTermLink,
          linkImage, numberBorder1, numberBorder2, scrollView, toolbar, toolbarTitle);
    }
    // getResourceName gives package:type/entry, so a missing toolbar_title produces a message
    // ending ":id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
