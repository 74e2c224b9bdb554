/*
 * Gives typed, non-null access to every view of the
 * fragment_connected_solution_application_description layout, so callers never call findViewById
 * themselves. A caller either inflates the layout through one of the two inflate methods, both of
 * which finish in bind, or passes an inflated root straight to bind. bind looks up each of the 29
 * required children by R.id in a fixed order and stops at the first one missing. Only when all 29
 * are found does it call the private constructor, so every instance holds one complete layout
 * tree. getRoot hands back that tree's ConstraintLayout root for the fragment to display.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor, and only bind creates instances.
 */
public final class FragmentConnectedSolutionApplicationDescriptionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; it is private and is read only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null for the binding's whole life, because bind builds a binding only
   * after every lookup has succeeded. Each field refers to the view found under the R.id of the
   * same name.
   */
  @NonNull
  public final TextView bannerFreePeriod;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkParentalAgreement;

  @NonNull
  public final ConstraintLayout checkParentalAgreementLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionChargeAmount;

  @NonNull
  public final TextView descriptionExpireDate;

  @NonNull
  public final TextView labelCarName;

  @NonNull
  public final TextView labelChargeAmount;

  @NonNull
  public final TextView labelExpireDate;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelServiceName;

  @NonNull
  public final TextView labelTerm;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ConstraintLayout panelCarName;

  @NonNull
  public final ConstraintLayout panelChargeAmount;

  @NonNull
  public final ConstraintLayout panelExpireDate;

  @NonNull
  public final ConstraintLayout panelPlanName;

  @NonNull
  public final ConstraintLayout panelServiceName;

  @NonNull
  public final ConstraintLayout panelTerm;

  @NonNull
  public final LinearLayout solutionDetail;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final ImageView termsCheckboxImage;

  @NonNull
  public final TextView termsDescriptionText;

  @NonNull
  public final TextView textCarName;

  @NonNull
  public final TextView textChargeAmount;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView textPlanName;

  @NonNull
  public final TextView textServiceName;

  /**
   * Stores the references without checking them, because bind has already rejected any null. The
   * parameter order must match the argument order in bind. Many parameters share the TextView
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private FragmentConnectedSolutionApplicationDescriptionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView bannerFreePeriod,
      @NonNull Button btnConfirm, @NonNull CheckBox checkParentalAgreement,
      @NonNull ConstraintLayout checkParentalAgreementLayout, @NonNull TextView description,
      @NonNull TextView descriptionChargeAmount, @NonNull TextView descriptionExpireDate,
      @NonNull TextView labelCarName, @NonNull TextView labelChargeAmount,
      @NonNull TextView labelExpireDate, @NonNull TextView labelPlanName,
      @NonNull TextView labelServiceName, @NonNull TextView labelTerm, @NonNull ImageView linkImage,
      @NonNull ConstraintLayout panelCarName, @NonNull ConstraintLayout panelChargeAmount,
      @NonNull ConstraintLayout panelExpireDate, @NonNull ConstraintLayout panelPlanName,
      @NonNull ConstraintLayout panelServiceName, @NonNull ConstraintLayout panelTerm,
      @NonNull LinearLayout solutionDetail, @NonNull LinearLayout terms,
      @NonNull ImageView termsCheckboxImage, @NonNull TextView termsDescriptionText,
      @NonNull TextView textCarName, @NonNull TextView textChargeAmount,
      @NonNull TextView textExpireDate, @NonNull TextView textPlanName,
      @NonNull TextView textServiceName) {
    this.rootView = rootView;
    this.bannerFreePeriod = bannerFreePeriod;
    this.btnConfirm = btnConfirm;
    this.checkParentalAgreement = checkParentalAgreement;
    this.checkParentalAgreementLayout = checkParentalAgreementLayout;
    this.description = description;
    this.descriptionChargeAmount = descriptionChargeAmount;
    this.descriptionExpireDate = descriptionExpireDate;
    this.labelCarName = labelCarName;
    this.labelChargeAmount = labelChargeAmount;
    this.labelExpireDate = labelExpireDate;
    this.labelPlanName = labelPlanName;
    this.labelServiceName = labelServiceName;
    this.labelTerm = labelTerm;
    this.linkImage = linkImage;
    this.panelCarName = panelCarName;
    this.panelChargeAmount = panelChargeAmount;
    this.panelExpireDate = panelExpireDate;
    this.panelPlanName = panelPlanName;
    this.panelServiceName = panelServiceName;
    this.panelTerm = panelTerm;
    this.solutionDetail = solutionDetail;
    this.terms = terms;
    this.termsCheckboxImage = termsCheckboxImage;
    this.termsDescriptionText = termsDescriptionText;
    this.textCarName = textCarName;
    this.textChargeAmount = textChargeAmount;
    this.textExpireDate = textExpireDate;
    this.textPlanName = textPlanName;
    this.textServiceName = textServiceName;
  }

  /**
   * Returns the same root instance on every call. The ConstraintLayout return type narrows the
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated root therefore gets no layout
   * params from a container and is left detached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentConnectedSolutionApplicationDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called on it
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentConnectedSolutionApplicationDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container.
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_connected_solution_application_description, parent, false);
    // Adding the view here instead of inside inflate keeps the reference to the layout root and
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already contains this layout, such as one inflated elsewhere. It
   * throws NullPointerException naming the first missing ID. It throws ClassCastException when the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentConnectedSolutionApplicationDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps to the first statement after this labeled block. Success never reaches those
    // statements, because the block ends in a return.
    missingId: {
      // Each step assigns id before its lookup, so when a lookup returns null, id still holds that
      // view's ID for the error message. The lookups run in this order and stop at the first miss.
      // For example, if both btnConfirm and terms are absent, the message names only btnConfirm.
      id = R.id.bannerFreePeriod;
      TextView bannerFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (bannerFreePeriod == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkParentalAgreement;
      CheckBox checkParentalAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkParentalAgreement == null) {
        break missingId;
      }

      id = R.id.checkParentalAgreementLayout;
      ConstraintLayout checkParentalAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkParentalAgreementLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionChargeAmount;
      TextView descriptionChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (descriptionChargeAmount == null) {
        break missingId;
      }

      id = R.id.descriptionExpireDate;
      TextView descriptionExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExpireDate == null) {
        break missingId;
      }

      id = R.id.labelCarName;
      TextView labelCarName = ViewBindings.findChildViewById(rootView, id);
      if (labelCarName == null) {
        break missingId;
      }

      id = R.id.labelChargeAmount;
      TextView labelChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelChargeAmount == null) {
        break missingId;
      }

      id = R.id.labelExpireDate;
      TextView labelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpireDate == null) {
        break missingId;
      }

      id = R.id.labelPlanName;
      TextView labelPlanName = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanName == null) {
        break missingId;
      }

      id = R.id.labelServiceName;
      TextView labelServiceName = ViewBindings.findChildViewById(rootView, id);
      if (labelServiceName == null) {
        break missingId;
      }

      id = R.id.labelTerm;
      TextView labelTerm = ViewBindings.findChildViewById(rootView, id);
      if (labelTerm == null) {
        break missingId;
      }

      id = R.id.linkImage;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.panelCarName;
      ConstraintLayout panelCarName = ViewBindings.findChildViewById(rootView, id);
      if (panelCarName == null) {
        break missingId;
      }

      id = R.id.panelChargeAmount;
      ConstraintLayout panelChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (panelChargeAmount == null) {
        break missingId;
      }

      id = R.id.panelExpireDate;
      ConstraintLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.panelPlanName;
      ConstraintLayout panelPlanName = ViewBindings.findChildViewById(rootView, id);
      if (panelPlanName == null) {
        break missingId;
      }

      id = R.id.panelServiceName;
      ConstraintLayout panelServiceName = ViewBindings.findChildViewById(rootView, id);
      if (panelServiceName == null) {
        break missingId;
      }

      id = R.id.panelTerm;
      ConstraintLayout panelTerm = ViewBindings.findChildViewById(rootView, id);
      if (panelTerm == null) {
        break missingId;
      }

      id = R.id.solutionDetail;
      LinearLayout solutionDetail = ViewBindings.findChildViewById(rootView, id);
      if (solutionDetail == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsCheckboxImage;
      ImageView termsCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxImage == null) {
        break missingId;
      }

      id = R.id.termsDescriptionText;
      TextView termsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (termsDescriptionText == null) {
        break missingId;
      }

      id = R.id.textCarName;
      TextView textCarName = ViewBindings.findChildViewById(rootView, id);
      if (textCarName == null) {
        break missingId;
      }

      id = R.id.textChargeAmount;
      TextView textChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textChargeAmount == null) {
        break missingId;
      }

      id = R.id.textExpireDate;
      TextView textExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.textPlanName;
      TextView textPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textPlanName == null) {
        break missingId;
      }

      id = R.id.textServiceName;
      TextView textServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textServiceName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws. The views are passed in the
      // constructor's parameter order.
      return new FragmentConnectedSolutionApplicationDescriptionBinding((ConstraintLayout) rootView,
          bannerFreePeriod, btnConfirm, checkParentalAgreement, checkParentalAgreementLayout,
          description, descriptionChargeAmount, descriptionExpireDate, labelCarName,
          labelChargeAmount, labelExpireDate, labelPlanName, labelServiceName, labelTerm, linkImage,
          panelCarName, panelChargeAmount, panelExpireDate, panelPlanName, panelServiceName,
          panelTerm, solutionDetail, terms, termsCheckboxImage, termsDescriptionText, textCarName,
          textChargeAmount, textExpireDate, textPlanName, textServiceName);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing btnConfirm yields a
    // name ending in "id/btnConfirm". If the ID is unknown to these resources,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the layout defect instead of a binding with a null field.
    // For example, the message reads "Missing required view with ID: " followed by the resource
    // name above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
