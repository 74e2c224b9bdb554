/*
 * Binds the views of the line_mypage_after_service layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each of the 28 child views by ID and only then calls the private
 * constructor. bind can also be called alone on a view that was inflated elsewhere. Every field is
 * final and set once, and getRoot exposes the LinearLayout that holds the whole row. A layout that
 * lacks any listed ID makes bind throw rather than return a partly filled binding.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Holds one reference per view, and none is ever reassigned, so a binding stays valid for as long
 * as its view tree is in use.
 */
public final class LineMypageAfterServiceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding contract while still
   * returning the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in groups named after one topic: a RelativeLayout plus a Title and a Value
   * TextView, and the amount group adds amountUnit. bind looks each one up from the root, not from
   * its group's layout, so nothing here checks that a Title or Value sits inside the matching
   * Layout.
   */
  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountUnit;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final RelativeLayout companyLayout;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView companyValue;

  @NonNull
  public final RelativeLayout endDateLayout;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final RelativeLayout hottoEndDateLayout;

  @NonNull
  public final TextView hottoEndDateTitle;

  @NonNull
  public final TextView hottoEndDateValue;

  @NonNull
  public final RelativeLayout hottoHevPlusEndDateLayout;

  @NonNull
  public final TextView hottoHevPlusEndDateTitle;

  @NonNull
  public final TextView hottoHevPlusEndDateValue;

  @NonNull
  public final RelativeLayout hottoPlusEndDateLayout;

  @NonNull
  public final TextView hottoPlusEndDateTitle;

  @NonNull
  public final TextView hottoPlusEndDateValue;

  @NonNull
  public final RelativeLayout planLayout;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView planValue;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceValue;

  @NonNull
  public final RelativeLayout startDateLayout;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow the same order as the fields and as the lookups in bind.
   */
  private LineMypageAfterServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout amountLayout, @NonNull TextView amountTitle,
      @NonNull TextView amountUnit, @NonNull TextView amountValue,
      @NonNull RelativeLayout companyLayout, @NonNull TextView companyTitle,
      @NonNull TextView companyValue, @NonNull RelativeLayout endDateLayout,
      @NonNull TextView endDateTitle, @NonNull TextView endDateValue,
      @NonNull RelativeLayout hottoEndDateLayout, @NonNull TextView hottoEndDateTitle,
      @NonNull TextView hottoEndDateValue, @NonNull RelativeLayout hottoHevPlusEndDateLayout,
      @NonNull TextView hottoHevPlusEndDateTitle, @NonNull TextView hottoHevPlusEndDateValue,
      @NonNull RelativeLayout hottoPlusEndDateLayout, @NonNull TextView hottoPlusEndDateTitle,
      @NonNull TextView hottoPlusEndDateValue, @NonNull RelativeLayout planLayout,
      @NonNull TextView planTitle, @NonNull TextView planValue,
      @NonNull RelativeLayout serviceLayout, @NonNull TextView serviceTitle,
      @NonNull TextView serviceValue, @NonNull RelativeLayout startDateLayout,
      @NonNull TextView startDateTitle, @NonNull TextView startDateValue) {
    // All assignments are plain copies of references; the constructor does no lookups or checks of
    // its own.
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTitle = amountTitle;
    this.amountUnit = amountUnit;
    this.amountValue = amountValue;
    this.companyLayout = companyLayout;
    this.companyTitle = companyTitle;
    this.companyValue = companyValue;
    this.endDateLayout = endDateLayout;
    this.endDateTitle = endDateTitle;
    this.endDateValue = endDateValue;
    this.hottoEndDateLayout = hottoEndDateLayout;
    this.hottoEndDateTitle = hottoEndDateTitle;
    this.hottoEndDateValue = hottoEndDateValue;
    this.hottoHevPlusEndDateLayout = hottoHevPlusEndDateLayout;
    this.hottoHevPlusEndDateTitle = hottoHevPlusEndDateTitle;
    this.hottoHevPlusEndDateValue = hottoHevPlusEndDateValue;
    this.hottoPlusEndDateLayout = hottoPlusEndDateLayout;
    this.hottoPlusEndDateTitle = hottoPlusEndDateTitle;
    this.hottoPlusEndDateValue = hottoPlusEndDateValue;
    this.planLayout = planLayout;
    this.planTitle = planTitle;
    this.planValue = planValue;
    this.serviceLayout = serviceLayout;
    this.serviceTitle = serviceTitle;
    this.serviceValue = serviceValue;
    this.startDateLayout = startDateLayout;
    this.startDateTitle = startDateTitle;
    this.startDateValue = startDateValue;
  }

  /**
   * Returns the root that bind cast to LinearLayout, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout parameters declared on the root are not applied. Use
   * the three-argument form when the row is going into a known ViewGroup.
   */
  @NonNull
  public static LineMypageAfterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMypageAfterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it. attachToRoot is
    // always false, so the inflater returns the layout's own root rather than parent, and that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.line_mypage_after_service, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, the caller must add the returned root to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout gets the same missing-view checks
    // as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static LineMypageAfterServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each break jumps past the return to the error path below, so the constructor runs only when
    // all 28 lookups have found a view.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that could
      // not be found.
      id = R.id.amountLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself. It returns
      // null when nothing matches, and the null check turns that into a break.
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountTitle;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amountUnit;
      TextView amountUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountUnit == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      RelativeLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.companyTitle;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.companyValue;
      TextView companyValue = ViewBindings.findChildViewById(rootView, id);
      if (companyValue == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      RelativeLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.endDateValue;
      TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.hottoEndDateLayout;
      RelativeLayout hottoEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (hottoEndDateLayout == null) {
        break missingId;
      }

      id = R.id.hottoEndDateTitle;
      TextView hottoEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (hottoEndDateTitle == null) {
        break missingId;
      }

      id = R.id.hottoEndDateValue;
      TextView hottoEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (hottoEndDateValue == null) {
        break missingId;
      }

      id = R.id.hottoHevPlusEndDateLayout;
      RelativeLayout hottoHevPlusEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (hottoHevPlusEndDateLayout == null) {
        break missingId;
      }

      id = R.id.hottoHevPlusEndDateTitle;
      TextView hottoHevPlusEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (hottoHevPlusEndDateTitle == null) {
        break missingId;
      }

      id = R.id.hottoHevPlusEndDateValue;
      TextView hottoHevPlusEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (hottoHevPlusEndDateValue == null) {
        break missingId;
      }

      id = R.id.hottoPlusEndDateLayout;
      RelativeLayout hottoPlusEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (hottoPlusEndDateLayout == null) {
        break missingId;
      }

      id = R.id.hottoPlusEndDateTitle;
      TextView hottoPlusEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (hottoPlusEndDateTitle == null) {
        break missingId;
      }

      id = R.id.hottoPlusEndDateValue;
      TextView hottoPlusEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (hottoPlusEndDateValue == null) {
        break missingId;
      }

      id = R.id.planLayout;
      RelativeLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planTitle;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.planValue;
      TextView planValue = ViewBindings.findChildViewById(rootView, id);
      if (planValue == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      RelativeLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.serviceValue;
      TextView serviceValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceValue == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      RelativeLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.startDateValue;
      TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new LineMypageAfterServiceBinding((LinearLayout) rootView, amountLayout, amountTitle,
          amountUnit, amountValue, companyLayout, companyTitle, companyValue, endDateLayout,
          endDateTitle, endDateValue, hottoEndDateLayout, hottoEndDateTitle, hottoEndDateValue,
          hottoHevPlusEndDateLayout, hottoHevPlusEndDateTitle, hottoHevPlusEndDateValue,
          hottoPlusEndDateLayout, hottoPlusEndDateTitle, hottoPlusEndDateValue, planLayout,
          planTitle, planValue, serviceLayout, serviceTitle, serviceValue, startDateLayout,
          startDateTitle, startDateValue);
    }
    // getResourceName turns the integer ID into its full resource name. For example, if planValue
    // were absent, id would still equal R.id.planValue after the break, and the message would end
    // in id/planValue.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only other way out of bind besides a complete binding, so no half-filled
    // instance can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
