/*
 * Binds the twenty-seven required views of the ev002f_aircon_timer_activity layout, among them
 * three ListViews and four Buttons, to public final fields. Either inflate overload turns that
 * layout into a view tree and passes its root to bind. bind searches beneath the root for each id
 * in turn and builds the binding through the private constructor once every search has succeeded.
 * If any id is absent, bind stops at the first one and throws a NullPointerException whose message
 * holds that id's resource name, so a caller never sees a partly filled binding. Instances share
 * nothing, and every call wraps the tree it was given.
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
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Ev002fAirconTimerActivityBinding implements ViewBinding {
  /**
   * Root of the layout and value of getRoot; bind obtains it by casting its argument, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout06;

  @NonNull
  public final TextView Message1;

  @NonNull
  public final TextView Message2;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  /**
   * One of three ListViews in this binding, together with startBatteryList and
   * weekdayTimerSettingList; each maps to the id of the same name.
   */
  @NonNull
  public final ListView airconStartList;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView chargeTimerSetting;

  @NonNull
  public final TextView chargeTimerSettingInfo;

  @NonNull
  public final Button decideButton;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final Button holidaySettingButton;

  /**
   * Mapped from the layout id not_setting; this is the only field whose name differs from its id.
   */
  @NonNull
  public final LinearLayout notSetting;

  @NonNull
  public final Button releaseButton;

  @NonNull
  public final LinearLayout setting;

  /**
   * Starts with a lower-case s, matching its id setupButton, unlike the SetupButton field of the
   * charge timer binding; the two names are not interchangeable in code.
   */
  @NonNull
  public final Button setupButton;

  @NonNull
  public final ListView startBatteryList;

  @NonNull
  public final TextView startMessage;

  @NonNull
  public final ListView weekdayTimerSettingList;

  /**
   * Reached only through bind, which supplies twenty-seven views it has already checked for null,
   * so each field below is non-null from construction on.
   */
  private Ev002fAirconTimerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull TextView Message1, @NonNull TextView Message2, @NonNull TextView TextView01,
      @NonNull TextView TextView02, @NonNull TextView TextView03, @NonNull TextView TextView04,
      @NonNull ListView airconStartList, @NonNull ProgressBlockerLayout blocker,
      @NonNull TextView chargeTimerSetting, @NonNull TextView chargeTimerSettingInfo,
      @NonNull Button decideButton, @NonNull FrameLayout header1, @NonNull FrameLayout header2,
      @NonNull Button holidaySettingButton, @NonNull LinearLayout notSetting,
      @NonNull Button releaseButton, @NonNull LinearLayout setting, @NonNull Button setupButton,
      @NonNull ListView startBatteryList, @NonNull TextView startMessage,
      @NonNull ListView weekdayTimerSettingList) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.Message1 = Message1;
    this.Message2 = Message2;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.airconStartList = airconStartList;
    this.blocker = blocker;
    this.chargeTimerSetting = chargeTimerSetting;
    this.chargeTimerSettingInfo = chargeTimerSettingInfo;
    this.decideButton = decideButton;
    this.header1 = header1;
    this.header2 = header2;
    this.holidaySettingButton = holidaySettingButton;
    this.notSetting = notSetting;
    this.releaseButton = releaseButton;
    this.setting = setting;
    this.setupButton = setupButton;
    this.startBatteryList = startBatteryList;
    this.startMessage = startMessage;
    this.weekdayTimerSettingList = weekdayTimerSettingList;
  }

  /**
   * Returns the stored LinearLayout itself, typed narrower than the View the ViewBinding interface
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller then owns placing the returned
   * root, and the root's XML layout params are not resolved against any parent.
   */
  @NonNull
  public static Ev002fAirconTimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ev002fAirconTimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given: parent only supplies layout params here,
    // and attaching is left to the addView call so it happens exactly once.
    View root = inflater.inflate(R.layout.ev002f_aircon_timer_activity, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches end here, so a layout lacking any required id fails at inflate time rather
    // than later, at first use of a field.
    return bind(root);
  }

  /**
   * Can be used on a tree that was inflated some other way. The views are searched for beneath
   * rootView, and rootView itself must be a LinearLayout for the cast at the end.
   */
  @NonNull
  public static Ev002fAirconTimerActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The order of lookups is fixed, with id names sorted capitals first. Writing id before each
      // search means a break leaves it holding the id that failed.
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

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.LinearLayout06;
      LinearLayout LinearLayout06 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout06 == null) {
        break missingId;
      }

      id = R.id.Message1;
      TextView Message1 = ViewBindings.findChildViewById(rootView, id);
      if (Message1 == null) {
        break missingId;
      }

      id = R.id.Message2;
      TextView Message2 = ViewBindings.findChildViewById(rootView, id);
      if (Message2 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.airconStartList;
      ListView airconStartList = ViewBindings.findChildViewById(rootView, id);
      if (airconStartList == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.chargeTimerSetting;
      TextView chargeTimerSetting = ViewBindings.findChildViewById(rootView, id);
      if (chargeTimerSetting == null) {
        break missingId;
      }

      id = R.id.chargeTimerSettingInfo;
      TextView chargeTimerSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargeTimerSettingInfo == null) {
        break missingId;
      }

      id = R.id.decideButton;
      Button decideButton = ViewBindings.findChildViewById(rootView, id);
      if (decideButton == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.holidaySettingButton;
      Button holidaySettingButton = ViewBindings.findChildViewById(rootView, id);
      if (holidaySettingButton == null) {
        break missingId;
      }

      // The id is not_setting, so a failure here reports not_setting, not the field name
      // notSetting.
      id = R.id.not_setting;
      LinearLayout notSetting = ViewBindings.findChildViewById(rootView, id);
      if (notSetting == null) {
        break missingId;
      }

      id = R.id.releaseButton;
      Button releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setupButton;
      Button setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      // startBatteryList is checked before startMessage because, in the sorted order, B comes
      // before M after their shared prefix.
      id = R.id.startBatteryList;
      ListView startBatteryList = ViewBindings.findChildViewById(rootView, id);
      if (startBatteryList == null) {
        break missingId;
      }

      id = R.id.startMessage;
      TextView startMessage = ViewBindings.findChildViewById(rootView, id);
      if (startMessage == null) {
        break missingId;
      }

      id = R.id.weekdayTimerSettingList;
      ListView weekdayTimerSettingList = ViewBindings.findChildViewById(rootView, id);
      if (weekdayTimerSettingList == null) {
        break missingId;
      }

      // Only reached after all twenty-seven searches found their views; the cast of rootView is
      // the last step that can still fail.
      return new Ev002fAirconTimerActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06, Message1,
          Message2, TextView01, TextView02, TextView03, TextView04, airconStartList, blocker,
          chargeTimerSetting, chargeTimerSettingInfo, decideButton, header1, header2,
          holidaySettingButton, notSetting, releaseButton, setting, setupButton, startBatteryList,
          startMessage, weekdayTimerSettingList);
    }
    // Example: if TextView03 is absent, the block exits after ten successful lookups with id equal
    // to R.id.TextView03, and the message ends with its full name in package:id/TextView03 form;
    // the sixteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
