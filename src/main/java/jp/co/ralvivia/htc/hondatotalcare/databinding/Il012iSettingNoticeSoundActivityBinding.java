/*
 * Inflates the il012i_setting_notice_sound_activity layout, or binds one that is already inflated,
 * and exposes its root LinearLayout and eight required child views as final fields. Both inflate
 * overloads end in bind. bind looks up each id in a fixed order and builds an instance only when
 * every view was found. Otherwise it throws, naming the first id that was missing.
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

public final class Il012iSettingNoticeSoundActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class; getRoot hands back
   * this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonDecision;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView soundListView;

  @NonNull
  public final TextView txtmsg;

  /**
   * Private, so an instance can only come from bind, after each argument has been checked
   * non-null.
   */
  private Il012iSettingNoticeSoundActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button ButtonDecision, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull TextView TextView01, @NonNull FrameLayout header1, @NonNull ListView soundListView,
      @NonNull TextView txtmsg) {
    this.rootView = rootView;
    this.ButtonDecision = ButtonDecision;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.header1 = header1;
    this.soundListView = soundListView;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il012iSettingNoticeSoundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il012iSettingNoticeSoundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the add is done by hand, so the value kept is always
    // the layout root and not parent. Passing parent still lets the root's layout attributes
    // become params for it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.il012i_setting_notice_sound_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il012iSettingNoticeSoundActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures. Each step stores its id before the
    // lookup, so a break leaves id holding the first id, in this order, that had no matching view.
    missingId: {
      id = R.id.Button_decision;
      // findChildViewById searches only below rootView. A view with the right id but an
      // incompatible class fails here with a ClassCastException, not with the missing-id error.
      Button ButtonDecision = ViewBindings.findChildViewById(rootView, id);
      if (ButtonDecision == null) {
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

      id = R.id.sound_listView;
      ListView soundListView = ViewBindings.findChildViewById(rootView, id);
      if (soundListView == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; binding any other root type throws
      // ClassCastException.
      return new Il012iSettingNoticeSoundActivityBinding((LinearLayout) rootView, ButtonDecision,
          LinearLayout01, LinearLayout02, LinearLayout03, TextView01, header1, soundListView,
          txtmsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing txtmsg is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
