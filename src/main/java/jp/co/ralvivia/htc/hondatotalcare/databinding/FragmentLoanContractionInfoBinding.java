/*
 * Gives typed access to the 41 child views of the fragment_loan_contraction_info layout, whose
 * root is a ScrollView. Both inflate overloads build the view tree from that layout and pass its
 * root to bind; bind looks up every child by id, stops at the first one that is absent and throws
 * with that id's resource name, and only when all are found calls the private constructor. The
 * resulting object holds final references into that one tree and sets no text, images or
 * visibility on any of them, so that work stays with the caller.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout file {@code res/layout/fragment_loan_contraction_info.xml}.
 */
public final class FragmentLoanContractionInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to ScrollView, and since that cast
   * comes after all 41 lookups, a tree with the right children under another root class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A TextView found under the id bannerWarning; like every field it is non-null for any instance,
   * so callers need no null check before use.
   */
  @NonNull
  public final TextView bannerWarning;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind finds it under
   * the snake_case id cell_center.
   */
  @NonNull
  public final View cellCenter;

  @NonNull
  public final ImageView iconCustomerCenter;

  @NonNull
  public final ImageView iconMembersOnline;

  @NonNull
  public final ImageView imageLoanType;

  @NonNull
  public final TextView labelAmount;

  /**
   * panelBalance and the ten fields after it up to panelMonthlyAmount are ConstraintLayout
   * containers, each found by its own id, independently of the TextViews bound below.
   */
  @NonNull
  public final ConstraintLayout panelBalance;

  @NonNull
  public final ConstraintLayout panelBonus1Amount;

  @NonNull
  public final ConstraintLayout panelBonus2Amount;

  @NonNull
  public final ConstraintLayout panelCustomerCenter;

  @NonNull
  public final ConstraintLayout panelFirstAmount;

  @NonNull
  public final ConstraintLayout panelFirstDate;

  @NonNull
  public final ConstraintLayout panelLastAmount;

  @NonNull
  public final ConstraintLayout panelLastDate;

  @NonNull
  public final ConstraintLayout panelLoanType;

  @NonNull
  public final ConstraintLayout panelMembersOnline;

  @NonNull
  public final ConstraintLayout panelMonthlyAmount;

  /**
   * Despite its panel prefix this is a TextView, not a ConstraintLayout; bind looks it up under
   * panel_release_notification with that type.
   */
  @NonNull
  public final TextView panelReleaseNotification;

  /**
   * Each value field such as textBalance has a matching Title field with its own id, and the
   * binding keeps no link between the two, so each must be updated on its own.
   */
  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBalanceTitle;

  @NonNull
  public final TextView textBonus1Amount;

  @NonNull
  public final TextView textBonus1AmountTitle;

  @NonNull
  public final TextView textBonus2Amount;

  @NonNull
  public final TextView textBonus2AmountTitle;

  @NonNull
  public final TextView textCustomerCenterDescription;

  @NonNull
  public final TextView textCustomerCenterTitle;

  @NonNull
  public final TextView textFirstAmount;

  @NonNull
  public final TextView textFirstAmountTitle;

  @NonNull
  public final TextView textFirstDate;

  @NonNull
  public final TextView textFirstDateTitle;

  @NonNull
  public final TextView textLastAmount;

  @NonNull
  public final TextView textLastAmountTitle;

  @NonNull
  public final TextView textLastDate;

  @NonNull
  public final TextView textLastDateTitle;

  @NonNull
  public final TextView textLoanType;

  @NonNull
  public final TextView textLoanTypeTitle;

  @NonNull
  public final TextView textMembersOnlineDescription;

  @NonNull
  public final TextView textMembersOnlineTitle;

  @NonNull
  public final TextView textMonthlyAmount;

  @NonNull
  public final TextView textMonthlyAmountTitle;

  /**
   * Last in field, constructor and lookup order; adding a view means adding a field, a parameter,
   * an assignment and a lookup, with the constructor call matching the parameter order.
   */
  @NonNull
  public final TextView textPaymentDescription;

  /**
   * Receives the root followed by the 41 views in field order; 26 of them are TextViews and 11
   * ConstraintLayouts, so many neighbouring parameters share a type and a swapped pair would
   * compile and quietly bind the wrong view.
   */
  private FragmentLoanContractionInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView bannerWarning, @NonNull View cellCenter,
      @NonNull ImageView iconCustomerCenter, @NonNull ImageView iconMembersOnline,
      @NonNull ImageView imageLoanType, @NonNull TextView labelAmount,
      @NonNull ConstraintLayout panelBalance, @NonNull ConstraintLayout panelBonus1Amount,
      @NonNull ConstraintLayout panelBonus2Amount,
      @NonNull ConstraintLayout panelCustomerCenter,
      @NonNull ConstraintLayout panelFirstAmount, @NonNull ConstraintLayout panelFirstDate,
      @NonNull ConstraintLayout panelLastAmount, @NonNull ConstraintLayout panelLastDate,
      @NonNull ConstraintLayout panelLoanType,
      @NonNull ConstraintLayout panelMembersOnline,
      @NonNull ConstraintLayout panelMonthlyAmount,
      @NonNull TextView panelReleaseNotification, @NonNull TextView textBalance,
      @NonNull TextView textBalanceTitle, @NonNull TextView textBonus1Amount,
      @NonNull TextView textBonus1AmountTitle, @NonNull TextView textBonus2Amount,
      @NonNull TextView textBonus2AmountTitle,
      @NonNull TextView textCustomerCenterDescription,
      @NonNull TextView textCustomerCenterTitle, @NonNull TextView textFirstAmount,
      @NonNull TextView textFirstAmountTitle, @NonNull TextView textFirstDate,
      @NonNull TextView textFirstDateTitle, @NonNull TextView textLastAmount,
      @NonNull TextView textLastAmountTitle, @NonNull TextView textLastDate,
      @NonNull TextView textLastDateTitle, @NonNull TextView textLoanType,
      @NonNull TextView textLoanTypeTitle,
      @NonNull TextView textMembersOnlineDescription,
      @NonNull TextView textMembersOnlineTitle, @NonNull TextView textMonthlyAmount,
      @NonNull TextView textMonthlyAmountTitle, @NonNull TextView textPaymentDescription) {
    // Only assignments: the null checks already happened in bind, which is the sole caller.
    this.rootView = rootView;
    this.bannerWarning = bannerWarning;
    this.cellCenter = cellCenter;
    this.iconCustomerCenter = iconCustomerCenter;
    this.iconMembersOnline = iconMembersOnline;
    this.imageLoanType = imageLoanType;
    this.labelAmount = labelAmount;
    this.panelBalance = panelBalance;
    this.panelBonus1Amount = panelBonus1Amount;
    this.panelBonus2Amount = panelBonus2Amount;
    this.panelCustomerCenter = panelCustomerCenter;
    this.panelFirstAmount = panelFirstAmount;
    this.panelFirstDate = panelFirstDate;
    this.panelLastAmount = panelLastAmount;
    this.panelLastDate = panelLastDate;
    this.panelLoanType = panelLoanType;
    this.panelMembersOnline = panelMembersOnline;
    this.panelMonthlyAmount = panelMonthlyAmount;
    this.panelReleaseNotification = panelReleaseNotification;
    this.textBalance = textBalance;
    this.textBalanceTitle = textBalanceTitle;
    this.textBonus1Amount = textBonus1Amount;
    this.textBonus1AmountTitle = textBonus1AmountTitle;
    this.textBonus2Amount = textBonus2Amount;
    this.textBonus2AmountTitle = textBonus2AmountTitle;
    this.textCustomerCenterDescription = textCustomerCenterDescription;
    this.textCustomerCenterTitle = textCustomerCenterTitle;
    this.textFirstAmount = textFirstAmount;
    this.textFirstAmountTitle = textFirstAmountTitle;
    this.textFirstDate = textFirstDate;
    this.textFirstDateTitle = textFirstDateTitle;
    this.textLastAmount = textLastAmount;
    this.textLastAmountTitle = textLastAmountTitle;
    this.textLastDate = textLastDate;
    this.textLastDateTitle = textLastDateTitle;
    this.textLoanType = textLoanType;
    this.textLoanTypeTitle = textLoanTypeTitle;
    this.textMembersOnlineDescription = textMembersOnlineDescription;
    this.textMembersOnlineTitle = textMembersOnlineTitle;
    this.textMonthlyAmount = textMonthlyAmount;
    this.textMonthlyAmountTitle = textMonthlyAmountTitle;
    this.textPaymentDescription = textPaymentDescription;
  }

  /**
   * Returns the same ScrollView bind received, so the root and every field belong to one view
   * tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanContractionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanContractionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the ScrollView itself rather than
    // parent; attaching is done afterwards by addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_loan_contraction_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanContractionInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and the throw below
    // can name the failed lookup.
    int id;
    // Lookups run in this fixed order and the first null breaks out, skipping the rest; if
    // labelAmount and textBalance were both missing, only labelAmount would be reported, and
    // fixing it would then expose textBalance on the next bind.
    missingId: {
      id = R.id.bannerWarning;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns the first match in child order; its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of taking
      // the missing-view path.
      TextView bannerWarning = ViewBindings.findChildViewById(rootView, id);
      if (bannerWarning == null) {
        break missingId;
      }

      // The resource id cell_center differs in spelling from the field cellCenter; the lookup goes
      // by the id, so renaming only the field changes nothing about which view is found.
      id = R.id.cell_center;
      View cellCenter = ViewBindings.findChildViewById(rootView, id);
      if (cellCenter == null) {
        break missingId;
      }

      // The three image lookups follow, all typed ImageView; an ImageButton under one of these ids
      // would also pass, since it extends ImageView.
      id = R.id.iconCustomerCenter;
      ImageView iconCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomerCenter == null) {
        break missingId;
      }

      id = R.id.iconMembersOnline;
      ImageView iconMembersOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconMembersOnline == null) {
        break missingId;
      }

      id = R.id.imageLoanType;
      ImageView imageLoanType = ViewBindings.findChildViewById(rootView, id);
      if (imageLoanType == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      // From here to panelMonthlyAmount each lookup expects a ConstraintLayout; a layout of
      // another class under one of these ids would fail the cast, not the null check.
      id = R.id.panelBalance;
      ConstraintLayout panelBalance = ViewBindings.findChildViewById(rootView, id);
      if (panelBalance == null) {
        break missingId;
      }

      id = R.id.panelBonus1Amount;
      ConstraintLayout panelBonus1Amount = ViewBindings.findChildViewById(rootView, id);
      if (panelBonus1Amount == null) {
        break missingId;
      }

      id = R.id.panelBonus2Amount;
      ConstraintLayout panelBonus2Amount = ViewBindings.findChildViewById(rootView, id);
      if (panelBonus2Amount == null) {
        break missingId;
      }

      id = R.id.panelCustomerCenter;
      ConstraintLayout panelCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (panelCustomerCenter == null) {
        break missingId;
      }

      id = R.id.panelFirstAmount;
      ConstraintLayout panelFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (panelFirstAmount == null) {
        break missingId;
      }

      id = R.id.panelFirstDate;
      ConstraintLayout panelFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (panelFirstDate == null) {
        break missingId;
      }

      id = R.id.panelLastAmount;
      ConstraintLayout panelLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (panelLastAmount == null) {
        break missingId;
      }

      id = R.id.panelLastDate;
      ConstraintLayout panelLastDate = ViewBindings.findChildViewById(rootView, id);
      if (panelLastDate == null) {
        break missingId;
      }

      id = R.id.panelLoanType;
      ConstraintLayout panelLoanType = ViewBindings.findChildViewById(rootView, id);
      if (panelLoanType == null) {
        break missingId;
      }

      id = R.id.panelMembersOnline;
      ConstraintLayout panelMembersOnline = ViewBindings.findChildViewById(rootView, id);
      if (panelMembersOnline == null) {
        break missingId;
      }

      id = R.id.panelMonthlyAmount;
      ConstraintLayout panelMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (panelMonthlyAmount == null) {
        break missingId;
      }

      // One of the two ids written in snake_case; the result is stored as a TextView named
      // panelReleaseNotification.
      id = R.id.panel_release_notification;
      TextView panelReleaseNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelReleaseNotification == null) {
        break missingId;
      }

      // Every lookup from here on expects a TextView: 23 of them, in alphabetical order of their
      // ids.
      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textBalanceTitle;
      TextView textBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textBonus1Amount;
      TextView textBonus1Amount = ViewBindings.findChildViewById(rootView, id);
      if (textBonus1Amount == null) {
        break missingId;
      }

      id = R.id.textBonus1AmountTitle;
      TextView textBonus1AmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBonus1AmountTitle == null) {
        break missingId;
      }

      id = R.id.textBonus2Amount;
      TextView textBonus2Amount = ViewBindings.findChildViewById(rootView, id);
      if (textBonus2Amount == null) {
        break missingId;
      }

      id = R.id.textBonus2AmountTitle;
      TextView textBonus2AmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBonus2AmountTitle == null) {
        break missingId;
      }

      id = R.id.textCustomerCenterDescription;
      TextView textCustomerCenterDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerCenterDescription == null) {
        break missingId;
      }

      id = R.id.textCustomerCenterTitle;
      TextView textCustomerCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerCenterTitle == null) {
        break missingId;
      }

      id = R.id.textFirstAmount;
      TextView textFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFirstAmount == null) {
        break missingId;
      }

      id = R.id.textFirstAmountTitle;
      TextView textFirstAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFirstAmountTitle == null) {
        break missingId;
      }

      id = R.id.textFirstDate;
      TextView textFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (textFirstDate == null) {
        break missingId;
      }

      id = R.id.textFirstDateTitle;
      TextView textFirstDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFirstDateTitle == null) {
        break missingId;
      }

      id = R.id.textLastAmount;
      TextView textLastAmount = ViewBindings.findChildViewById(rootView, id);
      if (textLastAmount == null) {
        break missingId;
      }

      id = R.id.textLastAmountTitle;
      TextView textLastAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLastAmountTitle == null) {
        break missingId;
      }

      id = R.id.textLastDate;
      TextView textLastDate = ViewBindings.findChildViewById(rootView, id);
      if (textLastDate == null) {
        break missingId;
      }

      id = R.id.textLastDateTitle;
      TextView textLastDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLastDateTitle == null) {
        break missingId;
      }

      id = R.id.textLoanType;
      TextView textLoanType = ViewBindings.findChildViewById(rootView, id);
      if (textLoanType == null) {
        break missingId;
      }

      id = R.id.textLoanTypeTitle;
      TextView textLoanTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoanTypeTitle == null) {
        break missingId;
      }

      id = R.id.textMembersOnlineDescription;
      TextView textMembersOnlineDescription = ViewBindings.findChildViewById(rootView, id);
      if (textMembersOnlineDescription == null) {
        break missingId;
      }

      id = R.id.textMembersOnlineTitle;
      TextView textMembersOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMembersOnlineTitle == null) {
        break missingId;
      }

      id = R.id.textMonthlyAmount;
      TextView textMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.textMonthlyAmountTitle;
      TextView textMonthlyAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMonthlyAmountTitle == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 41 lookups found a view of the expected
      // type.
      id = R.id.textPaymentDescription;
      TextView textPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentDescription == null) {
        break missingId;
      }

      // Arguments mirror the constructor's parameter list position by position, with the root cast
      // to ScrollView here.
      return new FragmentLoanContractionInfoBinding((ScrollView) rootView, bannerWarning, cellCenter,
          iconCustomerCenter, iconMembersOnline, imageLoanType, labelAmount, panelBalance,
          panelBonus1Amount, panelBonus2Amount, panelCustomerCenter, panelFirstAmount,
          panelFirstDate, panelLastAmount, panelLastDate, panelLoanType, panelMembersOnline,
          panelMonthlyAmount, panelReleaseNotification, textBalance, textBalanceTitle,
          textBonus1Amount, textBonus1AmountTitle, textBonus2Amount, textBonus2AmountTitle,
          textCustomerCenterDescription, textCustomerCenterTitle, textFirstAmount,
          textFirstAmountTitle, textFirstDate, textFirstDateTitle, textLastAmount,
          textLastAmountTitle, textLastDate, textLastDateTitle, textLoanType, textLoanTypeTitle,
          textMembersOnlineDescription, textMembersOnlineTitle, textMonthlyAmount,
          textMonthlyAmountTitle, textPaymentDescription);
    }
    // getResourceName renders the failed id as package:type/entry, so a tree lacking only
    // textPaymentDescription yields a message ending in :id/textPaymentDescription; the exception
    // is thrown before any binding object exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
