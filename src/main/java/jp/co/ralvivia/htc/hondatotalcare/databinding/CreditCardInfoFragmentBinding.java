/*
 * Binds the credit_card_info_fragment layout: the card information section plus a negative and a
 * positive button. bind wraps the information view with CreditCardInformationBinding.bind before
 * looking up negative_button and then positive_button. The holder exposes the nested section
 * together with both buttons.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CreditCardInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same nested holder type as in CreditCardConfirmationFragmentBinding, so code that fills the
   * section's text views can take a CreditCardInformationBinding from either holder.
   */
  @NonNull
  public final CreditCardInformationBinding information;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  private CreditCardInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardInformationBinding information, @NonNull Button negativeButton,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.information = information;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.information;
      // Found as a plain View because CreditCardInformationBinding.bind does its own cast to
      // ConstraintLayout and its own checks for the ten fields it needs.
      View information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }
      CreditCardInformationBinding binding_information = CreditCardInformationBinding.bind(information);

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new CreditCardInfoFragmentBinding((ConstraintLayout) rootView, binding_information,
          negativeButton, positiveButton);
    }
    // Example: with negative_button absent, id holds the negative_button id here, and
    // positive_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
