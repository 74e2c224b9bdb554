/*
 * Binds the credit_card_confirmation_fragment layout: a card information section, a positive
 * button and a confirmation text. bind finds the information view first and at once wraps it with
 * CreditCardInformationBinding.bind, then checks positive_button and register_confirmation. The
 * resulting holder gives callers both this layout's own views and the nested section's fields.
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

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CreditCardConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreditCardInformationBinding information;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView registerConfirmation;

  private CreditCardConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardInformationBinding information, @NonNull Button positiveButton,
      @NonNull TextView registerConfirmation) {
    this.rootView = rootView;
    this.information = information;
    this.positiveButton = positiveButton;
    this.registerConfirmation = registerConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.information;
      View information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }
      // Runs before the button lookups. A section lacking any of its ten required children throws
      // from the nested bind, naming that child, even if positive_button is also absent.
      CreditCardInformationBinding binding_information = CreditCardInformationBinding.bind(information);

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.register_confirmation;
      TextView registerConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmation == null) {
        break missingId;
      }

      return new CreditCardConfirmationFragmentBinding((ConstraintLayout) rootView,
          binding_information, positiveButton, registerConfirmation);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    // Reaching this point means id holds the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
