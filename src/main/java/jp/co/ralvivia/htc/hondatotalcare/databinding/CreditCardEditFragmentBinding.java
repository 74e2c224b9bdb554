/*
 * Binds the credit_card_edit_fragment layout and exposes 22 child views. Among them are five
 * EditText inputs (card_name, card_number, exp_month, exp_year, security_code), a CheckBox, an
 * ImageView, a ConstraintLayout, a Button and many text views. inflate creates the layout, and
 * bind resolves every child by id in alphabetical order of the id names, then passes them by
 * position to the private constructor. The holder only stores references; it sets no text,
 * listeners or state on any view.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CreditCardEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementDescription;

  @NonNull
  public final ImageView availableCardBrandImage;

  @NonNull
  public final TextView availableCreditDescriptionLabel;

  /**
   * An EditText here, while CreditCardInformationBinding binds the same card_name id as a
   * TextView. Each holder searches only beneath its own root, so the shared id does not clash.
   */
  @NonNull
  public final EditText cardName;

  @NonNull
  public final TextView cardNameLabel;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  /**
   * Only the reference is stored; the caller reads whether the box is checked with isChecked().
   */
  @NonNull
  public final CheckBox checkAgreementDescription;

  @NonNull
  public final TextView creditDescription;

  @NonNull
  public final TextView creditInputMessageLabel;

  @NonNull
  public final TextView descriptionMessage;

  @NonNull
  public final TextView expDateLabel;

  /**
   * Month and year are two separate EditText inputs; combining them into one expiry value is left
   * to the caller.
   */
  @NonNull
  public final EditText expMonth;

  @NonNull
  public final TextView expMonthSeparator;

  @NonNull
  public final EditText expYear;

  @NonNull
  public final TextView expYearText;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final EditText securityCode;

  @NonNull
  public final TextView securityCodeExample;

  @NonNull
  public final TextView securityCodeLabel;

  /**
   * Held as a plain ConstraintLayout, not a nested holder, so none of its children are bound here;
   * reach them with findViewById on this view.
   */
  @NonNull
  public final ConstraintLayout termsAndConditions;

  @NonNull
  public final TextView unavailableCreditDescriptionLabel;

  /**
   * All 22 views are passed by position. Most share the TextView type, so reordering arguments in
   * bind would still compile but assign views to the wrong fields.
   */
  private CreditCardEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementDescription, @NonNull ImageView availableCardBrandImage,
      @NonNull TextView availableCreditDescriptionLabel, @NonNull EditText cardName,
      @NonNull TextView cardNameLabel, @NonNull EditText cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull CheckBox checkAgreementDescription,
      @NonNull TextView creditDescription, @NonNull TextView creditInputMessageLabel,
      @NonNull TextView descriptionMessage, @NonNull TextView expDateLabel,
      @NonNull EditText expMonth, @NonNull TextView expMonthSeparator, @NonNull EditText expYear,
      @NonNull TextView expYearText, @NonNull Button positiveButton,
      @NonNull EditText securityCode, @NonNull TextView securityCodeExample,
      @NonNull TextView securityCodeLabel, @NonNull ConstraintLayout termsAndConditions,
      @NonNull TextView unavailableCreditDescriptionLabel) {
    this.rootView = rootView;
    this.agreementDescription = agreementDescription;
    this.availableCardBrandImage = availableCardBrandImage;
    this.availableCreditDescriptionLabel = availableCreditDescriptionLabel;
    this.cardName = cardName;
    this.cardNameLabel = cardNameLabel;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.checkAgreementDescription = checkAgreementDescription;
    this.creditDescription = creditDescription;
    this.creditInputMessageLabel = creditInputMessageLabel;
    this.descriptionMessage = descriptionMessage;
    this.expDateLabel = expDateLabel;
    this.expMonth = expMonth;
    this.expMonthSeparator = expMonthSeparator;
    this.expYear = expYear;
    this.expYearText = expYearText;
    this.positiveButton = positiveButton;
    this.securityCode = securityCode;
    this.securityCodeExample = securityCodeExample;
    this.securityCodeLabel = securityCodeLabel;
    this.termsAndConditions = termsAndConditions;
    this.unavailableCreditDescriptionLabel = unavailableCreditDescriptionLabel;
  }

  /**
   * Returns the layout's root typed as ConstraintLayout, the same object the constructor received,
   * so callers can add it to a view hierarchy without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root gets layout parameters from it but is not yet attached;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.credit_card_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardEditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names, from agreement_description to
    // unavailable_credit_description_label, and this order decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.agreement_description;
      // findChildViewById is generic, so the assignment casts the result to the declared type. A
      // view of another class under this id throws ClassCastException instead of breaking out.
      TextView agreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (agreementDescription == null) {
        break missingId;
      }

      id = R.id.available_card_brand_image;
      ImageView availableCardBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (availableCardBrandImage == null) {
        break missingId;
      }

      id = R.id.available_credit_description_label;
      TextView availableCreditDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableCreditDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.card_name;
      EditText cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_name_label;
      TextView cardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLabel == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.check_agreement_description;
      CheckBox checkAgreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreementDescription == null) {
        break missingId;
      }

      id = R.id.credit_description;
      TextView creditDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditDescription == null) {
        break missingId;
      }

      id = R.id.credit_input_message_label;
      TextView creditInputMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditInputMessageLabel == null) {
        break missingId;
      }

      id = R.id.description_message;
      TextView descriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessage == null) {
        break missingId;
      }

      id = R.id.exp_date_label;
      TextView expDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expDateLabel == null) {
        break missingId;
      }

      id = R.id.exp_month;
      EditText expMonth = ViewBindings.findChildViewById(rootView, id);
      if (expMonth == null) {
        break missingId;
      }

      id = R.id.exp_month_separator;
      TextView expMonthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (expMonthSeparator == null) {
        break missingId;
      }

      id = R.id.exp_year;
      EditText expYear = ViewBindings.findChildViewById(rootView, id);
      if (expYear == null) {
        break missingId;
      }

      id = R.id.exp_year_text;
      TextView expYearText = ViewBindings.findChildViewById(rootView, id);
      if (expYearText == null) {
        break missingId;
      }

      // positive_button is the same id name used in the confirmation and info layouts; here it is
      // searched only beneath this layout's root.
      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.security_code;
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.security_code_example;
      TextView securityCodeExample = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeExample == null) {
        break missingId;
      }

      id = R.id.security_code_label;
      TextView securityCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeLabel == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      ConstraintLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.unavailable_credit_description_label;
      TextView unavailableCreditDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCreditDescriptionLabel == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly. The root cast
      // requires credit_card_edit_fragment's root to be a ConstraintLayout.
      return new CreditCardEditFragmentBinding((ConstraintLayout) rootView, agreementDescription,
          availableCardBrandImage, availableCreditDescriptionLabel, cardName, cardNameLabel,
          cardNumber, cardNumberLabel, checkAgreementDescription, creditDescription,
          creditInputMessageLabel, descriptionMessage, expDateLabel, expMonth, expMonthSeparator,
          expYear, expYearText, positiveButton, securityCode, securityCodeExample, securityCodeLabel,
          termsAndConditions, unavailableCreditDescriptionLabel);
    }
    // Example: if only exp_month and security_code are absent, the block is left at exp_month, so
    // the message names exp_month and security_code is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
