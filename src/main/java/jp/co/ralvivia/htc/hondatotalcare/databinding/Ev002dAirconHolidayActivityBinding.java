/*
 * Gives typed access to a screen layout whose root LinearLayout holds seven required child views:
 * three LinearLayouts, a TextView, a Button, a FrameLayout and a ListView. The inflate methods
 * create the view tree and hand it to bind, which also accepts a tree from elsewhere; bind builds
 * the binding only once every child has been found.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Ev002dAirconHolidayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button decideButton;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ListView weeksList;

  /**
   * Private, so instances come only from bind with every argument already checked against null.
   */
  private Ev002dAirconHolidayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull Button decideButton, @NonNull FrameLayout header2, @NonNull ListView weeksList) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.decideButton = decideButton;
    this.header2 = header2;
    this.weeksList = weeksList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ev002dAirconHolidayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ev002dAirconHolidayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; false leaves attachment to the addView below.
    View root = inflater.inflate(R.layout.ev002d_aircon_holiday_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ev002dAirconHolidayActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block past the return, with id still holding the
    // id just searched.
    missingId: {
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // The resource id is decide_Button, with an underscore and a capital B, though the field is
      // decideButton; a missing view is reported under decide_Button.
      id = R.id.decide_Button;
      Button decideButton = ViewBindings.findChildViewById(rootView, id);
      if (decideButton == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      // Likewise the id is weeks_List while the field is weeksList; renaming that id in the layout
      // makes bind throw at this step.
      id = R.id.weeks_List;
      ListView weeksList = ViewBindings.findChildViewById(rootView, id);
      if (weeksList == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new Ev002dAirconHolidayActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, decideButton, header2, weeksList);
    }
    // Lookup order decides the report: if TextView01 and weeks_List are both absent, only
    // TextView01 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
