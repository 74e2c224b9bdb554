/*
 * Gives typed access to the views of the fragment_mypage_maintenance_license_edit layout under a
 * RelativeLayout root. The views are six TextViews, an AutoCommaEditText from the app's widget
 * package, a ProgressBlockerLayout and a Button. Both inflate methods funnel into bind. bind finds
 * all nine children by id and passes them to the private constructor. A missing child stops bind
 * with a NullPointerException naming its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.AutoCommaEditText;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentMypageMaintenanceLicenseEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTitle;

  /**
   * Declared with the app's own AutoCommaEditText type, so the view with id amount_value must be
   * of that class or a subclass.
   */
  @NonNull
  public final AutoCommaEditText amountValue;

  @NonNull
  public final TextView amountValueUnit;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView noticeLicense;

  @NonNull
  public final TextView remindDay;

  /**
   * Private, so each instance comes from bind with all nine views already found.
   */
  private FragmentMypageMaintenanceLicenseEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTitle, @NonNull AutoCommaEditText amountValue,
      @NonNull TextView amountValueUnit, @NonNull ProgressBlockerLayout blocker,
      @NonNull Button btnSave, @NonNull TextView dateTitle, @NonNull TextView dateValue,
      @NonNull TextView noticeLicense, @NonNull TextView remindDay) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.amountValueUnit = amountValueUnit;
    this.blocker = blocker;
    this.btnSave = btnSave;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.noticeLicense = noticeLicense;
    this.remindDay = remindDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageMaintenanceLicenseEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageMaintenanceLicenseEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToRoot is false so that the layout
    // root is returned and later cast in bind, and addView is called only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mypage_maintenance_license_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageMaintenanceLicenseEditBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups so the error path can report the exact missing
    // id.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return. Lookups
    // run in the order amount_title, amount_value, amount_value_unit, blocker, btn_save,
    // date_title, date_value, notice_license, remind_day, so the earliest missing one is reported.
    missingId: {
      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      // A view with this id that is not an AutoCommaEditText would throw ClassCastException at
      // this assignment instead of reaching the null check.
      AutoCommaEditText amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.amount_value_unit;
      TextView amountValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountValueUnit == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.notice_license;
      TextView noticeLicense = ViewBindings.findChildViewById(rootView, id);
      if (noticeLicense == null) {
        break missingId;
      }

      id = R.id.remind_day;
      TextView remindDay = ViewBindings.findChildViewById(rootView, id);
      if (remindDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMypageMaintenanceLicenseEditBinding((RelativeLayout) rootView, amountTitle,
          amountValue, amountValueUnit, blocker, btnSave, dateTitle, dateValue, noticeLicense,
          remindDay);
    }
    // For example, if remind_day is absent, the eight earlier lookups succeed and the message ends
    // in id/remind_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
