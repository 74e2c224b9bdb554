/*
 * Binds the layout fragment_connected_solution_application_confirmation to a ConstraintLayout root
 * and 32 typed children: 23 TextViews, two Buttons, two LinearLayouts and five ConstraintLayouts.
 * inflate builds the tree and passes it to bind. bind checks the child IDs one by one in the order
 * the fields are declared and throws at the first absent one; otherwise it passes all 32 views to
 * the private constructor in that same order. No field is null and none can be reassigned, so the
 * holder stays tied to the tree it was bound to.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentConnectedSolutionApplicationConfirmationBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout. getRoot hands it out, and no other field
   * refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First ID bind checks. If it is absent, the message names it and none of the other 31 lookups
   * run.
   */
  @NonNull
  public final TextView bannerFreePeriod;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  /**
   * Found under R.id.credit_group, the only snake_case ID among these lookups; the field uses the
   * camel-case form of that name.
   */
  @NonNull
  public final LinearLayout creditGroup;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionChargeAmount;

  @NonNull
  public final TextView descriptionExpireDate;

  @NonNull
  public final TextView labelCarName;

  @NonNull
  public final TextView labelCardBrand;

  @NonNull
  public final TextView labelCardExDate;

  @NonNull
  public final TextView labelCardName;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelChargeAmount;

  @NonNull
  public final TextView labelExpireDate;

  @NonNull
  public final TextView labelPaymentInfo;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelServiceName;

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

  /**
   * solutionDetail and creditGroup are the two LinearLayout children. Both must exist in the
   * layout even if a caller never touches them, because bind requires every field.
   */
  @NonNull
  public final LinearLayout solutionDetail;

  @NonNull
  public final TextView textCarName;

  @NonNull
  public final TextView textCardBrand;

  @NonNull
  public final TextView textCardExDate;

  @NonNull
  public final TextView textCardName;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textChargeAmount;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final TextView textPlanName;

  @NonNull
  public final TextView textServiceName;

  /**
   * Twenty-three of these parameters share the type TextView. Swapping two of them in the call at
   * the end of bind still compiles but wires a field to the wrong view, so the argument order
   * there must match this list.
   */
  private FragmentConnectedSolutionApplicationConfirmationBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView bannerFreePeriod,
      @NonNull Button btnApply, @NonNull Button btnCancel, @NonNull LinearLayout creditGroup,
      @NonNull TextView description, @NonNull TextView descriptionChargeAmount,
      @NonNull TextView descriptionExpireDate, @NonNull TextView labelCarName,
      @NonNull TextView labelCardBrand, @NonNull TextView labelCardExDate,
      @NonNull TextView labelCardName, @NonNull TextView labelCardNumber,
      @NonNull TextView labelChargeAmount, @NonNull TextView labelExpireDate,
      @NonNull TextView labelPaymentInfo, @NonNull TextView labelPlanName,
      @NonNull TextView labelServiceName, @NonNull ConstraintLayout panelCarName,
      @NonNull ConstraintLayout panelChargeAmount, @NonNull ConstraintLayout panelExpireDate,
      @NonNull ConstraintLayout panelPlanName, @NonNull ConstraintLayout panelServiceName,
      @NonNull LinearLayout solutionDetail, @NonNull TextView textCarName,
      @NonNull TextView textCardBrand, @NonNull TextView textCardExDate,
      @NonNull TextView textCardName, @NonNull TextView textCardNumber,
      @NonNull TextView textChargeAmount, @NonNull TextView textExpireDate,
      @NonNull TextView textPlanName, @NonNull TextView textServiceName) {
    // Plain assignments with no checks; the values are non-null only because bind, the sole
    // caller, has already verified each one.
    this.rootView = rootView;
    this.bannerFreePeriod = bannerFreePeriod;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.creditGroup = creditGroup;
    this.description = description;
    this.descriptionChargeAmount = descriptionChargeAmount;
    this.descriptionExpireDate = descriptionExpireDate;
    this.labelCarName = labelCarName;
    this.labelCardBrand = labelCardBrand;
    this.labelCardExDate = labelCardExDate;
    this.labelCardName = labelCardName;
    this.labelCardNumber = labelCardNumber;
    this.labelChargeAmount = labelChargeAmount;
    this.labelExpireDate = labelExpireDate;
    this.labelPaymentInfo = labelPaymentInfo;
    this.labelPlanName = labelPlanName;
    this.labelServiceName = labelServiceName;
    this.panelCarName = panelCarName;
    this.panelChargeAmount = panelChargeAmount;
    this.panelExpireDate = panelExpireDate;
    this.panelPlanName = panelPlanName;
    this.panelServiceName = panelServiceName;
    this.solutionDetail = solutionDetail;
    this.textCarName = textCarName;
    this.textCardBrand = textCardBrand;
    this.textCardExDate = textCardExDate;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
    this.textChargeAmount = textChargeAmount;
    this.textExpireDate = textExpireDate;
    this.textPlanName = textPlanName;
    this.textServiceName = textServiceName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedSolutionApplicationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedSolutionApplicationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_connected_solution_application_confirmation, parent, false);
    // Needs a non-null parent; a true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedSolutionApplicationConfirmationBinding bind(
      @NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. The String
    // declared after it reuses the label's name without conflict, because labels have their own
    // namespace.
    missingId: {
      id = R.id.bannerFreePeriod;
      TextView bannerFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (bannerFreePeriod == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.credit_group;
      LinearLayout creditGroup = ViewBindings.findChildViewById(rootView, id);
      if (creditGroup == null) {
        break missingId;
      }

      // The completion binding in this package also looks up R.id.description. Each search stays
      // under its own rootView, so the shared ID does not clash.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // IDs with a shared prefix are still separate lookups. descriptionChargeAmount must exist in
      // its own right, and finding description earlier does not satisfy it.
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

      id = R.id.labelCardBrand;
      TextView labelCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (labelCardBrand == null) {
        break missingId;
      }

      id = R.id.labelCardExDate;
      TextView labelCardExDate = ViewBindings.findChildViewById(rootView, id);
      if (labelCardExDate == null) {
        break missingId;
      }

      id = R.id.labelCardName;
      TextView labelCardName = ViewBindings.findChildViewById(rootView, id);
      if (labelCardName == null) {
        break missingId;
      }

      id = R.id.labelCardNumber;
      TextView labelCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelCardNumber == null) {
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

      // labelPaymentInfo has no matching text field, unlike the other label fields: there are ten
      // labels and nine texts.
      id = R.id.labelPaymentInfo;
      TextView labelPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfo == null) {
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

      // The panel lookups are typed ConstraintLayout. A view found under one of these IDs but of
      // another class throws ClassCastException at the assignment, not the NullPointerException
      // below.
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

      id = R.id.solutionDetail;
      LinearLayout solutionDetail = ViewBindings.findChildViewById(rootView, id);
      if (solutionDetail == null) {
        break missingId;
      }

      // Worked case: if only textCarName is absent, the 23 lookups before it succeed, this one
      // breaks, and the thrown message names textCarName.
      id = R.id.textCarName;
      TextView textCarName = ViewBindings.findChildViewById(rootView, id);
      if (textCarName == null) {
        break missingId;
      }

      id = R.id.textCardBrand;
      TextView textCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (textCardBrand == null) {
        break missingId;
      }

      id = R.id.textCardExDate;
      TextView textCardExDate = ViewBindings.findChildViewById(rootView, id);
      if (textCardExDate == null) {
        break missingId;
      }

      id = R.id.textCardName;
      TextView textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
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

      // Last of the 32 lookups; passing it is the only way to reach the return.
      id = R.id.textServiceName;
      TextView textServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textServiceName == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup. A root of the wrong class is
      // therefore reported only once all 32 children were found.
      return new FragmentConnectedSolutionApplicationConfirmationBinding(
          (ConstraintLayout) rootView, bannerFreePeriod, btnApply, btnCancel, creditGroup,
          description, descriptionChargeAmount, descriptionExpireDate, labelCarName, labelCardBrand,
          labelCardExDate, labelCardName, labelCardNumber, labelChargeAmount, labelExpireDate,
          labelPaymentInfo, labelPlanName, labelServiceName, panelCarName, panelChargeAmount,
          panelExpireDate, panelPlanName, panelServiceName, solutionDetail, textCarName,
          textCardBrand, textCardExDate, textCardName, textCardNumber, textChargeAmount,
          textExpireDate, textPlanName, textServiceName);
    }
    // getResourceName gives the package:type/entry form of id; for example, the name for
    // R.id.credit_group ends in id/credit_group. The exception type is NullPointerException even
    // though the cause is a layout without that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
