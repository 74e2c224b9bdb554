/*
 * Wraps the inflated line_mypage_tire_puncture layout so callers get typed, non-null references to
 * its rows of views instead of looking each one up. Both inflate overloads lead into bind, which
 * looks up every required child by id in a fixed order and only then calls the private
 * constructor, so each final field is set once and is never null afterwards. A missing child stops
 * binding with a NullPointerException naming that id, and a root that is not a LinearLayout fails
 * the cast at the end. The binding keeps no state beyond these view references.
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

public final class LineMypageTirePunctureBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot rather than as a public field; it is the
   * same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views come in groups of a RelativeLayout row container plus its title and value TextViews, one
   * group each for company, end date, plan name, price, service name, start date, status, timing,
   * tire category and warranty number: ten groups, 31 child views in all.
   */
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
  public final RelativeLayout planNameLayout;

  @NonNull
  public final TextView planNameTitle;

  @NonNull
  public final TextView planNameValue;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceTitle;

  /**
   * The price group is the only one with a fourth view, a separate unit TextView, and it sits
   * between priceTitle and priceValue in the constructor's argument order.
   */
  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final RelativeLayout serviceNameLayout;

  @NonNull
  public final TextView serviceNameTitle;

  @NonNull
  public final TextView serviceNameValue;

  @NonNull
  public final RelativeLayout startDateLayout;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final RelativeLayout timingLayout;

  @NonNull
  public final TextView timingTitle;

  @NonNull
  public final TextView timingValue;

  @NonNull
  public final RelativeLayout tireCategoryLayout;

  @NonNull
  public final TextView tireCategoryTitle;

  @NonNull
  public final TextView tireCategoryValue;

  @NonNull
  public final RelativeLayout warrantyNumberLayout;

  @NonNull
  public final TextView warrantyNumberTitle;

  @NonNull
  public final TextView warrantyNumberValue;

  /**
   * Private so instances come only from bind, which has already checked all 31 child views for
   * null; the arguments are positional and many share a type, so two swapped TextViews would still
   * compile, and adding or reordering a view means changing this signature and the call in bind
   * together.
   */
  private LineMypageTirePunctureBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout companyLayout, @NonNull TextView companyTitle,
      @NonNull TextView companyValue, @NonNull RelativeLayout endDateLayout,
      @NonNull TextView endDateTitle, @NonNull TextView endDateValue,
      @NonNull RelativeLayout planNameLayout, @NonNull TextView planNameTitle,
      @NonNull TextView planNameValue, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceTitle, @NonNull TextView priceUnit, @NonNull TextView priceValue,
      @NonNull RelativeLayout serviceNameLayout, @NonNull TextView serviceNameTitle,
      @NonNull TextView serviceNameValue, @NonNull RelativeLayout startDateLayout,
      @NonNull TextView startDateTitle, @NonNull TextView startDateValue,
      @NonNull RelativeLayout statusLayout, @NonNull TextView statusTitle,
      @NonNull TextView statusValue, @NonNull RelativeLayout timingLayout,
      @NonNull TextView timingTitle, @NonNull TextView timingValue,
      @NonNull RelativeLayout tireCategoryLayout, @NonNull TextView tireCategoryTitle,
      @NonNull TextView tireCategoryValue, @NonNull RelativeLayout warrantyNumberLayout,
      @NonNull TextView warrantyNumberTitle, @NonNull TextView warrantyNumberValue) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.companyTitle = companyTitle;
    this.companyValue = companyValue;
    this.endDateLayout = endDateLayout;
    this.endDateTitle = endDateTitle;
    this.endDateValue = endDateValue;
    this.planNameLayout = planNameLayout;
    this.planNameTitle = planNameTitle;
    this.planNameValue = planNameValue;
    this.priceLayout = priceLayout;
    this.priceTitle = priceTitle;
    this.priceUnit = priceUnit;
    this.priceValue = priceValue;
    this.serviceNameLayout = serviceNameLayout;
    this.serviceNameTitle = serviceNameTitle;
    this.serviceNameValue = serviceNameValue;
    this.startDateLayout = startDateLayout;
    this.startDateTitle = startDateTitle;
    this.startDateValue = startDateValue;
    this.statusLayout = statusLayout;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.timingLayout = timingLayout;
    this.timingTitle = timingTitle;
    this.timingValue = timingValue;
    this.tireCategoryLayout = tireCategoryLayout;
    this.tireCategoryTitle = tireCategoryTitle;
    this.tireCategoryValue = tireCategoryValue;
    this.warrantyNumberLayout = warrantyNumberLayout;
    this.warrantyNumberTitle = warrantyNumberTitle;
    this.warrantyNumberValue = warrantyNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received; after the one-argument inflate it has no parent until
    // the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static LineMypageTirePunctureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes are not
    // applied against any container and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMypageTirePunctureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the parent only supplies layout parameters;
    // LayoutInflater returns the parent instead of the inflated view when it attaches, and bind
    // needs the inflated root itself.
    View root = inflater.inflate(R.layout.line_mypage_tire_puncture, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root is already in parent before bind runs, so a failure in
    // bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static LineMypageTirePunctureBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id kept for the error below.
    int id;
    // Lookups follow the field order and id is reassigned before each one, so at a break it holds
    // the first absent child; for example, if companyLayout and companyTitle are found but
    // companyValue is not, the break leaves id = R.id.companyValue and no later id is searched.
    missingId: {
      id = R.id.companyLayout;
      // findChildViewById searches beneath rootView, not rootView itself, and its generic result
      // is cast to the declared type here, so a view with the right id but another class fails
      // with ClassCastException instead of the missing-view error.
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

      id = R.id.planNameLayout;
      RelativeLayout planNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (planNameLayout == null) {
        break missingId;
      }

      id = R.id.planNameTitle;
      TextView planNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (planNameTitle == null) {
        break missingId;
      }

      id = R.id.planNameValue;
      TextView planNameValue = ViewBindings.findChildViewById(rootView, id);
      if (planNameValue == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.serviceNameLayout;
      RelativeLayout serviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameLayout == null) {
        break missingId;
      }

      id = R.id.serviceNameTitle;
      TextView serviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTitle == null) {
        break missingId;
      }

      id = R.id.serviceNameValue;
      TextView serviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameValue == null) {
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

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.timingLayout;
      RelativeLayout timingLayout = ViewBindings.findChildViewById(rootView, id);
      if (timingLayout == null) {
        break missingId;
      }

      id = R.id.timingTitle;
      TextView timingTitle = ViewBindings.findChildViewById(rootView, id);
      if (timingTitle == null) {
        break missingId;
      }

      id = R.id.timingValue;
      TextView timingValue = ViewBindings.findChildViewById(rootView, id);
      if (timingValue == null) {
        break missingId;
      }

      id = R.id.tireCategoryLayout;
      RelativeLayout tireCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tireCategoryLayout == null) {
        break missingId;
      }

      id = R.id.tireCategoryTitle;
      TextView tireCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tireCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tireCategoryValue;
      TextView tireCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tireCategoryValue == null) {
        break missingId;
      }

      id = R.id.warrantyNumberLayout;
      RelativeLayout warrantyNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (warrantyNumberLayout == null) {
        break missingId;
      }

      id = R.id.warrantyNumberTitle;
      TextView warrantyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (warrantyNumberTitle == null) {
        break missingId;
      }

      id = R.id.warrantyNumberValue;
      TextView warrantyNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (warrantyNumberValue == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the cast to LinearLayout comes after them, so
      // a root of another type fails with ClassCastException only once every child was found.
      return new LineMypageTirePunctureBinding((LinearLayout) rootView, companyLayout, companyTitle,
          companyValue, endDateLayout, endDateTitle, endDateValue, planNameLayout, planNameTitle,
          planNameValue, priceLayout, priceTitle, priceUnit, priceValue, serviceNameLayout,
          serviceNameTitle, serviceNameValue, startDateLayout, startDateTitle, startDateValue,
          statusLayout, statusTitle, statusValue, timingLayout, timingTitle, timingValue,
          tireCategoryLayout, tireCategoryTitle, tireCategoryValue, warrantyNumberLayout,
          warrantyNumberTitle, warrantyNumberValue);
    }
    // getResourceName turns the kept int id into its full package:type/entry name, so in the
    // companyValue example the message ends with that full name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to catch
    // it, and a layout that lacks a required id shows up as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
