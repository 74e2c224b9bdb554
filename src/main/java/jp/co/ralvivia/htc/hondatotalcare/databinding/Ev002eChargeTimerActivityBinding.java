/*
 * Gives typed, final access to the twenty required views of the ev002e_charge_timer_activity
 * layout, so callers avoid repeated id lookups and casts. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up each required id beneath the root
 * and calls the private constructor only once all of them are found. The result is all-or-nothing:
 * a binding holds a non-null reference in every field, or bind throws a NullPointerException
 * naming the first id that was absent. Each call returns a new binding over the tree it was given,
 * and no state is kept between calls.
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

public final class Ev002eChargeTimerActivityBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; bind fills it by casting the view it receives
   * to LinearLayout.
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
  public final Button SetupButton;

  @NonNull
  public final TextView TextView0;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button decideButton;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final FrameLayout header2;

  /**
   * Holds the view whose id is not_setting; the field name is the camel-case form of that id,
   * whereas every other field here spells its id exactly.
   */
  @NonNull
  public final LinearLayout notSetting;

  @NonNull
  public final Button releaseButton;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final ListView timerSettingList;

  /**
   * Private so that bind is the only way to build one, and bind calls it only after all twenty
   * lookups returned non-null; it stores each argument as given.
   */
  private Ev002eChargeTimerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull TextView Message1, @NonNull TextView Message2, @NonNull Button SetupButton,
      @NonNull TextView TextView0, @NonNull TextView TextView01, @NonNull TextView TextView02,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button decideButton,
      @NonNull FrameLayout header1, @NonNull FrameLayout header2,
      @NonNull LinearLayout notSetting, @NonNull Button releaseButton,
      @NonNull LinearLayout setting, @NonNull ListView timerSettingList) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.Message1 = Message1;
    this.Message2 = Message2;
    this.SetupButton = SetupButton;
    this.TextView0 = TextView0;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.blocker = blocker;
    this.decideButton = decideButton;
    this.header1 = header1;
    this.header2 = header2;
    this.notSetting = notSetting;
    this.releaseButton = releaseButton;
    this.setting = setting;
    this.timerSettingList = timerSettingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout params from the XML
   * are not applied, and the view is left detached for the caller to place, for example with
   * setContentView.
   */
  @NonNull
  public static Ev002eChargeTimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ev002eChargeTimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is held false; the addView below is then the sole attachment, done at most
    // once.
    View root = inflater.inflate(R.layout.ev002e_charge_timer_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree already inflated elsewhere. rootView must be a LinearLayout, or the cast in the
   * final constructor call throws ClassCastException, and each id must occur among the views
   * beneath it.
   */
  @NonNull
  public static Ev002eChargeTimerActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, sorted by id name with capitals before lower case. id is
      // assigned before each lookup so that it still holds the failing id when a break leaves the
      // block.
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

      id = R.id.SetupButton;
      Button SetupButton = ViewBindings.findChildViewById(rootView, id);
      if (SetupButton == null) {
        break missingId;
      }

      id = R.id.TextView0;
      TextView TextView0 = ViewBindings.findChildViewById(rootView, id);
      if (TextView0 == null) {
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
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

      // The layout id here is not_setting, so an absent view is reported under that name rather
      // than the field name notSetting.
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

      id = R.id.timerSettingList;
      ListView timerSettingList = ViewBindings.findChildViewById(rootView, id);
      if (timerSettingList == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so no field of the new binding is null.
      return new Ev002eChargeTimerActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06, Message1,
          Message2, SetupButton, TextView0, TextView01, TextView02, blocker, decideButton, header1,
          header2, notSetting, releaseButton, setting, timerSettingList);
    }
    // Example: if the view with id Message2 is absent, id still equals R.id.Message2, and
    // getResourceName returns its full name in package:id/Message2 form, which ends the message;
    // the twelve later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
