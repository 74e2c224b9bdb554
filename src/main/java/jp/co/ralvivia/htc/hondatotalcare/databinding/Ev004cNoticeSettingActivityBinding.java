/*
 * Wraps the R.layout.ev004c_notice_setting_activity view tree with final, typed references to its
 * LinearLayout root and thirteen descendant views. inflate creates the tree and hands it to bind,
 * which is the only path to the private constructor. bind resolves the ids one by one in a fixed
 * order and stops at the first absent view, throwing a NullPointerException that names it. Any
 * binding that is returned therefore has all fourteen references set, and none of them change
 * afterwards.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Ev004cNoticeSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AppButton;

  @NonNull
  public final ListView AppSetList;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final Button MailButton;

  @NonNull
  public final ListView MailSetList;

  @NonNull
  public final Button SetButton;

  @NonNull
  public final ViewFlipper SettingViewFlipper;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBlockerLayout noticeBlocker;

  /**
   * Stores the references bind has already checked; being private, it cannot be reached with
   * unchecked views from outside this class.
   */
  private Ev004cNoticeSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button AppButton, @NonNull ListView AppSetList, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull Button MailButton, @NonNull ListView MailSetList, @NonNull Button SetButton,
      @NonNull ViewFlipper SettingViewFlipper, @NonNull TextView TextView01,
      @NonNull FrameLayout header1, @NonNull LinearLayout linearLayout2,
      @NonNull ProgressBlockerLayout noticeBlocker) {
    this.rootView = rootView;
    this.AppButton = AppButton;
    this.AppSetList = AppSetList;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.MailButton = MailButton;
    this.MailSetList = MailSetList;
    this.SetButton = SetButton;
    this.SettingViewFlipper = SettingViewFlipper;
    this.TextView01 = TextView01;
    this.header1 = header1;
    this.linearLayout2 = linearLayout2;
    this.noticeBlocker = noticeBlocker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ev004cNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to place getRoot in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ev004cNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back rather than parent; addView below
    // attaches it only on request, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ev004c_notice_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ev004cNoticeSettingActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by break it still holds the id of the
    // first view that was not found.
    int id;
    // Any failed lookup jumps past the return to the throw, so a partly filled binding is never
    // built.
    missingId: {
      id = R.id.AppButton;
      // Returns null when no view beneath rootView has this id; a view of a different class under
      // this id would raise ClassCastException on assignment instead.
      Button AppButton = ViewBindings.findChildViewById(rootView, id);
      if (AppButton == null) {
        break missingId;
      }

      id = R.id.AppSetList;
      ListView AppSetList = ViewBindings.findChildViewById(rootView, id);
      if (AppSetList == null) {
        break missingId;
      }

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

      id = R.id.MailButton;
      Button MailButton = ViewBindings.findChildViewById(rootView, id);
      if (MailButton == null) {
        break missingId;
      }

      id = R.id.MailSetList;
      ListView MailSetList = ViewBindings.findChildViewById(rootView, id);
      if (MailSetList == null) {
        break missingId;
      }

      id = R.id.SetButton;
      Button SetButton = ViewBindings.findChildViewById(rootView, id);
      if (SetButton == null) {
        break missingId;
      }

      id = R.id.SettingViewFlipper;
      ViewFlipper SettingViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (SettingViewFlipper == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The resource id is spelled notice_blocker while the field is noticeBlocker, so a search of
      // the layout for the field name alone will not find this view.
      id = R.id.notice_blocker;
      ProgressBlockerLayout noticeBlocker = ViewBindings.findChildViewById(rootView, id);
      if (noticeBlocker == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; rootView is cast to LinearLayout only at this point,
      // so a root of another type throws ClassCastException after the lookups.
      return new Ev004cNoticeSettingActivityBinding((LinearLayout) rootView, AppButton, AppSetList,
          LinearLayout01, LinearLayout02, LinearLayout03, MailButton, MailSetList, SetButton,
          SettingViewFlipper, TextView01, header1, linearLayout2, noticeBlocker);
    }
    // Converts the remembered id to package:type/entry form, e.g. a missing SettingViewFlipper
    // gives a message ending ":id/SettingViewFlipper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
