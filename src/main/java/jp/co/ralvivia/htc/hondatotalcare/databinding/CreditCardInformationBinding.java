/*
 * Binds the credit_card_information layout and exposes ten views: three ConstraintLayout cells and
 * seven text views. It is reached either through inflate or, as in the confirmation and info
 * holders, through bind on a view already inflated as part of a larger layout. bind checks the ten
 * ids in alphabetical order of their names and throws naming the first absent one, so a holder is
 * only built when all ten are present.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CreditCardInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardBrand;

  /**
   * Cells are held as fields separate from the text views, so a caller can change a whole cell's
   * visibility without touching the text fields.
   */
  @NonNull
  public final ConstraintLayout cardExpCell;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final ConstraintLayout cardNameCell;

  @NonNull
  public final TextView cardNameLabel;

  /**
   * A TextView here, not the EditText that CreditCardEditFragmentBinding binds under the same
   * card_number id.
   */
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout cardNumberCell;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final TextView expDateLabel;

  /**
   * Parameters follow the alphabetical lookup order in bind; seven of them are TextView, so a
   * swapped pair would still compile.
   */
  private CreditCardInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBrand, @NonNull ConstraintLayout cardExpCell,
      @NonNull TextView cardName, @NonNull ConstraintLayout cardNameCell,
      @NonNull TextView cardNameLabel, @NonNull TextView cardNumber,
      @NonNull ConstraintLayout cardNumberCell, @NonNull TextView cardNumberLabel,
      @NonNull TextView expDate, @NonNull TextView expDateLabel) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.cardExpCell = cardExpCell;
    this.cardName = cardName;
    this.cardNameCell = cardNameCell;
    this.cardNameLabel = cardNameLabel;
    this.cardNumber = cardNumber;
    this.cardNumberCell = cardNumberCell;
    this.cardNumberLabel = cardNumberLabel;
    this.expDate = expDate;
    this.expDateLabel = expDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only used when this section is inflated by itself; the confirmation and info holders never
    // call inflate and go straight to bind on the view they found.
    View root = inflater.inflate(R.layout.credit_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this section's root lacks card_brand, the message names card_brand even when the outer
      // layout's own views are all present.
      id = R.id.card_brand;
      TextView cardBrand = ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.card_exp_cell;
      ConstraintLayout cardExpCell = ViewBindings.findChildViewById(rootView, id);
      if (cardExpCell == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_name_cell;
      ConstraintLayout cardNameCell = ViewBindings.findChildViewById(rootView, id);
      if (cardNameCell == null) {
        break missingId;
      }

      id = R.id.card_name_label;
      TextView cardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLabel == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_cell;
      ConstraintLayout cardNumberCell = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberCell == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.exp_date;
      TextView expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      id = R.id.exp_date_label;
      TextView expDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expDateLabel == null) {
        break missingId;
      }

      // The cast requires the section's root to be a ConstraintLayout, the type getRoot returns.
      return new CreditCardInformationBinding((ConstraintLayout) rootView, cardBrand, cardExpCell,
          cardName, cardNameCell, cardNameLabel, cardNumber, cardNumberCell, cardNumberLabel,
          expDate, expDateLabel);
    }
    // Example: with card_name_cell absent, id holds that id here, so card_name_label and every
    // later id are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
