/*
 * Holds typed references to the views of the fragment_connected_insurance_detail layout. That
 * layout has a RelativeLayout root with a progress blocker, a ScrollView, a ConstraintLayout title
 * panel, five RelativeLayout panels with matching title and text TextViews, two ImageViews, a
 * button and several further TextViews. inflate delegates to bind, which checks all twenty-five
 * child ids in turn. It builds the binding only when every id is present; otherwise it throws,
 * naming the first missing id. Once built, the binding and its fields never change.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentConnectedInsuranceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button buttonInsuranceDetail;

  @NonNull
  public final TextView connectedInsuranceGuidanceLink;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView descriptionInsurance;

  @NonNull
  public final ImageView iconTel;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final RelativeLayout panelCompany;

  @NonNull
  public final RelativeLayout panelEndDate;

  @NonNull
  public final RelativeLayout panelPolicyNumber;

  @NonNull
  public final RelativeLayout panelStartDate;

  @NonNull
  public final RelativeLayout panelTel;

  /**
   * A ConstraintLayout found below the RelativeLayout root; bind casts its lookup result to that
   * class.
   */
  @NonNull
  public final ConstraintLayout panelTitle;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textPolicyNumber;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textTel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleCompany;

  @NonNull
  public final TextView titleEndDate;

  @NonNull
  public final TextView titlePolicyNumber;

  @NonNull
  public final TextView titleStartDate;

  @NonNull
  public final TextView titleTel;

  /**
   * Private, so a binding can only come from bind with every view resolved. The argument order
   * must match the call in bind exactly: many parameters share the type TextView or
   * RelativeLayout, so a swap would still compile and would wire the wrong view to a field.
   */
  private FragmentConnectedInsuranceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button buttonInsuranceDetail,
      @NonNull TextView connectedInsuranceGuidanceLink, @NonNull ScrollView container,
      @NonNull TextView descriptionInsurance, @NonNull ImageView iconTel,
      @NonNull ImageView linkImage, @NonNull RelativeLayout panelCompany,
      @NonNull RelativeLayout panelEndDate, @NonNull RelativeLayout panelPolicyNumber,
      @NonNull RelativeLayout panelStartDate, @NonNull RelativeLayout panelTel,
      @NonNull ConstraintLayout panelTitle, @NonNull TextView textCompany, @NonNull TextView textEdit,
      @NonNull TextView textEndDate, @NonNull TextView textPolicyNumber,
      @NonNull TextView textStartDate, @NonNull TextView textTel, @NonNull TextView textTitle,
      @NonNull TextView titleCompany, @NonNull TextView titleEndDate,
      @NonNull TextView titlePolicyNumber, @NonNull TextView titleStartDate,
      @NonNull TextView titleTel) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.buttonInsuranceDetail = buttonInsuranceDetail;
    this.connectedInsuranceGuidanceLink = connectedInsuranceGuidanceLink;
    this.container = container;
    this.descriptionInsurance = descriptionInsurance;
    this.iconTel = iconTel;
    this.linkImage = linkImage;
    this.panelCompany = panelCompany;
    this.panelEndDate = panelEndDate;
    this.panelPolicyNumber = panelPolicyNumber;
    this.panelStartDate = panelStartDate;
    this.panelTel = panelTel;
    this.panelTitle = panelTitle;
    this.textCompany = textCompany;
    this.textEdit = textEdit;
    this.textEndDate = textEndDate;
    this.textPolicyNumber = textPolicyNumber;
    this.textStartDate = textStartDate;
    this.textTel = textTel;
    this.textTitle = textTitle;
    this.titleCompany = titleCompany;
    this.titleEndDate = titleEndDate;
    this.titlePolicyNumber = titlePolicyNumber;
    this.titleStartDate = titleStartDate;
    this.titleTel = titleTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for when no parent is known; the root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attaching, when
    // asked for, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connected_insurance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedInsuranceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used to jump: every failed lookup skips past the return to the throw, with id
    // still set to the id just tried. Example: in a layout lacking iconTel, the first five lookups
    // succeed, id becomes R.id.iconTel, the sixth lookup returns null, and the error names
    // iconTel. Nothing after that id is looked up.
    missingId: {
      id = R.id.blocker;
      // Each lookup is generic in its return type, so a view found under the right id but of a
      // different class throws ClassCastException here instead of the missing-view error.
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.buttonInsuranceDetail;
      Button buttonInsuranceDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonInsuranceDetail == null) {
        break missingId;
      }

      id = R.id.connected_insurance_guidance_link;
      TextView connectedInsuranceGuidanceLink = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceGuidanceLink == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionInsurance;
      TextView descriptionInsurance = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInsurance == null) {
        break missingId;
      }

      id = R.id.iconTel;
      ImageView iconTel = ViewBindings.findChildViewById(rootView, id);
      if (iconTel == null) {
        break missingId;
      }

      id = R.id.linkImage;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.panelCompany;
      RelativeLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panelEndDate;
      RelativeLayout panelEndDate = ViewBindings.findChildViewById(rootView, id);
      if (panelEndDate == null) {
        break missingId;
      }

      id = R.id.panelPolicyNumber;
      RelativeLayout panelPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelPolicyNumber == null) {
        break missingId;
      }

      // The underscore spelling is the id the layout must declare for this panel.
      id = R.id.panelStart_Date;
      RelativeLayout panelStartDate = ViewBindings.findChildViewById(rootView, id);
      if (panelStartDate == null) {
        break missingId;
      }

      id = R.id.panelTel;
      RelativeLayout panelTel = ViewBindings.findChildViewById(rootView, id);
      if (panelTel == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      ConstraintLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.textCompany;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textEndDate;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.textPolicyNumber;
      TextView textPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyNumber == null) {
        break missingId;
      }

      id = R.id.textStartDate;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.textTel;
      TextView textTel = ViewBindings.findChildViewById(rootView, id);
      if (textTel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleCompany;
      TextView titleCompany = ViewBindings.findChildViewById(rootView, id);
      if (titleCompany == null) {
        break missingId;
      }

      id = R.id.titleEndDate;
      TextView titleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (titleEndDate == null) {
        break missingId;
      }

      id = R.id.titlePolicyNumber;
      TextView titlePolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (titlePolicyNumber == null) {
        break missingId;
      }

      id = R.id.titleStartDate;
      TextView titleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (titleStartDate == null) {
        break missingId;
      }

      id = R.id.titleTel;
      TextView titleTel = ViewBindings.findChildViewById(rootView, id);
      if (titleTel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other root
      // class throws ClassCastException.
      return new FragmentConnectedInsuranceDetailBinding((RelativeLayout) rootView, blocker,
          buttonInsuranceDetail, connectedInsuranceGuidanceLink, container, descriptionInsurance,
          iconTel, linkImage, panelCompany, panelEndDate, panelPolicyNumber, panelStartDate,
          panelTel, panelTitle, textCompany, textEdit, textEndDate, textPolicyNumber, textStartDate,
          textTel, textTitle, titleCompany, titleEndDate, titlePolicyNumber, titleStartDate,
          titleTel);
    }
    // Converts the int id to its package:type/entry name, such as one ending in id/titleTel, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
