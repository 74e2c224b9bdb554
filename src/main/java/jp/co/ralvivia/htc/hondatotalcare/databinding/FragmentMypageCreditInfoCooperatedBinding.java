/*
 * Gives typed access to the views of the fragment_mypage_credit_info_cooperated layout under its
 * RelativeLayout root. The views are a ProgressBlockerLayout, two Buttons, four RelativeLayout
 * panels and ten text views, one of which is typed as AppCompatTextView. The two inflate methods
 * both finish in bind. bind looks up all sixteen children in a fixed order and creates the
 * instance only if every one exists; otherwise it throws a NullPointerException naming the first
 * missing id. The instance holds these references for as long as the caller keeps it and adds no
 * behavior of its own.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * getRoot gives generic ViewBinding users the root, and the public fields give the typed children.
 */
public final class FragmentMypageCreditInfoCooperatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the framework's ProgressBlockerLayout, so the view with id blocker must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnChangeInfo;

  @NonNull
  public final Button btnResetCooperation;

  /**
   * Four RelativeLayout panels, each with an id of its own, held beside the title and value text
   * views.
   */
  @NonNull
  public final RelativeLayout panelAmount;

  @NonNull
  public final RelativeLayout panelContractionNumber;

  @NonNull
  public final RelativeLayout panelEndDate;

  @NonNull
  public final RelativeLayout panelStartDate;

  @NonNull
  public final TextView textAmount;

  /**
   * Unlike the other text fields it is typed as AppCompatTextView, so callers get that API
   * directly, and the layout must declare this view as AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView textContractionNumber;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView titleContractionNumber;

  @NonNull
  public final TextView titleEndDate;

  @NonNull
  public final TextView titleStartDate;

  /**
   * Private and reached only from bind, so no field can be null when an instance exists.
   */
  private FragmentMypageCreditInfoCooperatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button btnChangeInfo,
      @NonNull Button btnResetCooperation, @NonNull RelativeLayout panelAmount,
      @NonNull RelativeLayout panelContractionNumber, @NonNull RelativeLayout panelEndDate,
      @NonNull RelativeLayout panelStartDate, @NonNull TextView textAmount,
      @NonNull AppCompatTextView textContractionNumber, @NonNull TextView textEndDate,
      @NonNull TextView textNotice, @NonNull TextView textStartDate, @NonNull TextView titleAmount,
      @NonNull TextView titleContractionNumber, @NonNull TextView titleEndDate,
      @NonNull TextView titleStartDate) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.btnChangeInfo = btnChangeInfo;
    this.btnResetCooperation = btnResetCooperation;
    this.panelAmount = panelAmount;
    this.panelContractionNumber = panelContractionNumber;
    this.panelEndDate = panelEndDate;
    this.panelStartDate = panelStartDate;
    this.textAmount = textAmount;
    this.textContractionNumber = textContractionNumber;
    this.textEndDate = textEndDate;
    this.textNotice = textNotice;
    this.textStartDate = textStartDate;
    this.titleAmount = titleAmount;
    this.titleContractionNumber = titleContractionNumber;
    this.titleEndDate = titleEndDate;
    this.titleStartDate = titleStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageCreditInfoCooperatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new view detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageCreditInfoCooperatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs to cast.
    // Attaching is handled by the explicit addView when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_mypage_credit_info_cooperated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageCreditInfoCooperatedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Because it lives outside the labeled block, its last value
    // names the view that could not be found.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Lookups run in the same
    // order as the constructor parameters, so with two views missing only the earlier one is
    // reported.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.btn_change_info;
      Button btnChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInfo == null) {
        break missingId;
      }

      id = R.id.btn_reset_cooperation;
      Button btnResetCooperation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCooperation == null) {
        break missingId;
      }

      id = R.id.panel_amount;
      RelativeLayout panelAmount = ViewBindings.findChildViewById(rootView, id);
      if (panelAmount == null) {
        break missingId;
      }

      id = R.id.panel_contraction_number;
      RelativeLayout panelContractionNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelContractionNumber == null) {
        break missingId;
      }

      id = R.id.panel_end_date;
      RelativeLayout panelEndDate = ViewBindings.findChildViewById(rootView, id);
      if (panelEndDate == null) {
        break missingId;
      }

      id = R.id.panel_start_date;
      RelativeLayout panelStartDate = ViewBindings.findChildViewById(rootView, id);
      if (panelStartDate == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_contraction_number;
      // The generic lookup assigns straight into an AppCompatTextView variable. A view with this
      // id of another class would throw ClassCastException here rather than end up in the null
      // branch.
      AppCompatTextView textContractionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textContractionNumber == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_notice;
      TextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.text_start_date;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.title_amount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.title_contraction_number;
      TextView titleContractionNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleContractionNumber == null) {
        break missingId;
      }

      id = R.id.title_end_date;
      TextView titleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (titleEndDate == null) {
        break missingId;
      }

      id = R.id.title_start_date;
      TextView titleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (titleStartDate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMypageCreditInfoCooperatedBinding((RelativeLayout) rootView, blocker,
          btnChangeInfo, btnResetCooperation, panelAmount, panelContractionNumber, panelEndDate,
          panelStartDate, textAmount, textContractionNumber, textEndDate, textNotice, textStartDate,
          titleAmount, titleContractionNumber, titleEndDate, titleStartDate);
    }
    // Converts the numeric id to its resource name. For example, a missing title_end_date gives a
    // message ending in id/title_end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
