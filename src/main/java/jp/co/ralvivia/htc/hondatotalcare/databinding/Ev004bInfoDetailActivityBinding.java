/*
 * Wraps the R.layout.ev004b_info_detail_activity view tree in an object with typed, final
 * references to its root and eighteen views beneath it, so callers read fields instead of
 * repeating findViewById. Both inflate overloads build the tree and pass it to bind, and bind is
 * the only caller of the private constructor. bind looks up each id in a fixed order and stops at
 * the first one it cannot find. An instance therefore exists only when every referenced view was
 * present; otherwise a NullPointerException naming the first absent id is thrown and no binding is
 * returned.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Ev004bInfoDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FirstLineLayout01;

  @NonNull
  public final LinearLayout FirstLineLayout02;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView MsgText;

  @NonNull
  public final ImageButton NextButton;

  @NonNull
  public final ImageButton PreButton;

  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final TableLayout Table;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TitleDate;

  @NonNull
  public final TextView TitleText;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final LinearLayout lnrtmp;

  @NonNull
  public final LinearLayout spotlayout;

  @NonNull
  public final LinearLayout urllayout;

  /**
   * Private, so instances come only from bind, which has already rejected null for each argument;
   * the constructor itself checks nothing and only stores the references.
   */
  private Ev004bInfoDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FirstLineLayout01, @NonNull LinearLayout FirstLineLayout02,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView MsgText,
      @NonNull ImageButton NextButton, @NonNull ImageButton PreButton,
      @NonNull ScrollView ScrollView, @NonNull TableLayout Table, @NonNull TextView TextView01,
      @NonNull TextView TitleDate, @NonNull TextView TitleText,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header2,
      @NonNull LinearLayout lnrtmp, @NonNull LinearLayout spotlayout,
      @NonNull LinearLayout urllayout) {
    this.rootView = rootView;
    this.FirstLineLayout01 = FirstLineLayout01;
    this.FirstLineLayout02 = FirstLineLayout02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.MsgText = MsgText;
    this.NextButton = NextButton;
    this.PreButton = PreButton;
    this.ScrollView = ScrollView;
    this.Table = Table;
    this.TextView01 = TextView01;
    this.TitleDate = TitleDate;
    this.TitleText = TitleText;
    this.blocker = blocker;
    this.header2 = header2;
    this.lnrtmp = lnrtmp;
    this.spotlayout = spotlayout;
    this.urllayout = urllayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Ev004bInfoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ev004bInfoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies matching layout parameters; the explicit addView below then
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.ev004b_info_detail_activity, parent, false);
    // A true attachToParent with a null parent reaches addView on null and fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ev004bInfoDetailActivityBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies exactly which
    // view was absent, e.g. R.id.Table when the first seven lookups succeeded and the eighth
    // failed.
    int id;
    // The labeled block is a single failure exit: any null result breaks straight to the throw
    // after it, skipping the constructor call.
    missingId: {
      id = R.id.First_Line_Layout01;
      // findChildViewById returns null instead of throwing when nothing under rootView has the id;
      // the result is assigned to the declared widget type, so a view of another class carrying
      // this id would fail here with ClassCastException instead.
      LinearLayout FirstLineLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineLayout01 == null) {
        break missingId;
      }

      id = R.id.First_Line_Layout02;
      LinearLayout FirstLineLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineLayout02 == null) {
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

      id = R.id.MsgText;
      TextView MsgText = ViewBindings.findChildViewById(rootView, id);
      if (MsgText == null) {
        break missingId;
      }

      id = R.id.NextButton;
      ImageButton NextButton = ViewBindings.findChildViewById(rootView, id);
      if (NextButton == null) {
        break missingId;
      }

      id = R.id.PreButton;
      ImageButton PreButton = ViewBindings.findChildViewById(rootView, id);
      if (PreButton == null) {
        break missingId;
      }

      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.Table;
      TableLayout Table = ViewBindings.findChildViewById(rootView, id);
      if (Table == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TitleDate;
      TextView TitleDate = ViewBindings.findChildViewById(rootView, id);
      if (TitleDate == null) {
        break missingId;
      }

      id = R.id.TitleText;
      TextView TitleText = ViewBindings.findChildViewById(rootView, id);
      if (TitleText == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.lnrtmp;
      LinearLayout lnrtmp = ViewBindings.findChildViewById(rootView, id);
      if (lnrtmp == null) {
        break missingId;
      }

      id = R.id.spotlayout;
      LinearLayout spotlayout = ViewBindings.findChildViewById(rootView, id);
      if (spotlayout == null) {
        break missingId;
      }

      id = R.id.urllayout;
      LinearLayout urllayout = ViewBindings.findChildViewById(rootView, id);
      if (urllayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root is cast only here, so
      // a root that is not a LinearLayout passes every lookup and then throws ClassCastException.
      return new Ev004bInfoDetailActivityBinding((LinearLayout) rootView, FirstLineLayout01,
          FirstLineLayout02, LinearLayout01, LinearLayout02, LinearLayout03, MsgText, NextButton,
          PreButton, ScrollView, Table, TextView01, TitleDate, TitleText, blocker, header2, lnrtmp,
          spotlayout, urllayout);
    }
    // getResourceName gives the package:type/entry form, so a missing TitleText yields a message
    // ending in ":id/TitleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
