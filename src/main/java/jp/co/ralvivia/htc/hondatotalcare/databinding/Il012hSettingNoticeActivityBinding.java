/*
 * Holds the views of the il012h_setting_notice_activity layout, whose root must be a LinearLayout,
 * as typed, final fields. It is the largest binding here, with thirteen required descendants: five
 * LinearLayouts, two notice TextViews, a plain Separator view, TextView01, blocker, a CheckBox,
 * header1 and a list. inflate creates the layout and passes the root to bind. bind finds each view
 * in declaration order and throws at the first one missing, so a built instance never has a null
 * field.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class Il012hSettingNoticeActivityBinding implements ViewBinding {
  /**
   * The bound root, cast to LinearLayout in bind and returned unchanged by getRoot.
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
  public final TextView NoticeSetting;

  /**
   * Found through the id NoticeSetting_sub, not an id spelled like the field.
   */
  @NonNull
  public final TextView NoticeSettingSub;

  /**
   * Declared only as View, so bind accepts a view of any class that carries this id; no class
   * check can fail for it.
   */
  @NonNull
  public final View Separator;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final CheckBox checkBoxNoticeSetting;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView il012hList;

  private Il012hSettingNoticeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull TextView NoticeSetting,
      @NonNull TextView NoticeSettingSub, @NonNull View Separator, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull CheckBox checkBoxNoticeSetting,
      @NonNull FrameLayout header1, @NonNull ListView il012hList) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.NoticeSetting = NoticeSetting;
    this.NoticeSettingSub = NoticeSettingSub;
    this.Separator = Separator;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.checkBoxNoticeSetting = checkBoxNoticeSetting;
    this.header1 = header1;
    this.il012hList = il012hList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il012hSettingNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller gets a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il012hSettingNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the layout
    // root. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.il012h_setting_notice_activity, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true; a null parent then throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il012hSettingNoticeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Each id is set just before its lookup, so the throw reports the first view in declaration
      // order that was not found. Example: if only checkBoxNoticeSetting is missing, ten lookups
      // succeed and the message names its id, and header1 and il012h_list are never searched.
      id = R.id.LinearLayout01;
      // The lookup result is cast to the declared local type; a view with the right id but another
      // class throws ClassCastException instead of the missing-view message.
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

      id = R.id.NoticeSetting;
      TextView NoticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (NoticeSetting == null) {
        break missingId;
      }

      // The id name here is NoticeSetting_sub while the field is NoticeSettingSub, so a message
      // about this view shows the underscore form.
      id = R.id.NoticeSetting_sub;
      TextView NoticeSettingSub = ViewBindings.findChildViewById(rootView, id);
      if (NoticeSettingSub == null) {
        break missingId;
      }

      id = R.id.Separator;
      // Unlike the other lookups, no particular view class is required here, only that something
      // with this id exists under the root.
      View Separator = ViewBindings.findChildViewById(rootView, id);
      if (Separator == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.checkBoxNoticeSetting;
      // Typed as CheckBox, so a view with this id that is not a CheckBox or a subclass of it fails
      // on assignment.
      CheckBox checkBoxNoticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNoticeSetting == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.il012h_list;
      ListView il012hList = ViewBindings.findChildViewById(rootView, id);
      if (il012hList == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the argument order must match the
      // constructor's parameters, because several share the types LinearLayout and TextView and a
      // swap would still compile.
      return new Il012hSettingNoticeActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, NoticeSetting,
          NoticeSettingSub, Separator, TextView01, blocker, checkBoxNoticeSetting, header1,
          il012hList);
    }
    // The String shares the label's name, but labels are a separate namespace. getResourceName
    // returns package:type/entry, so the message ends with something like ":id/NoticeSetting_sub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
