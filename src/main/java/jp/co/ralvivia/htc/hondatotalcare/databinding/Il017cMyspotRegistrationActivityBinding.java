/*
 * Gives typed access to the views of the il017c_myspot_registration_activity layout, whose root is
 * a LinearLayout. A caller either inflates the layout through one of the two inflate overloads,
 * both of which end in bind, or calls bind on a view tree it already inflated. bind looks up each
 * required view by ID in a fixed order. At the first absent ID it throws a NullPointerException
 * naming that ID, so an instance exists only when every field could be filled. Once built, the
 * fields are final and are only read.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Every public field is final and is set once, from bind's lookups. Only bind calls the private
 * constructor, and it does so only after every lookup returned a view, so no field of an instance
 * is null.
 */
public final class Il017cMyspotRegistrationActivityBinding implements ViewBinding {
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
  public final LinearLayout LinearLayout07;

  @NonNull
  public final LinearLayout LinearLayout08;

  @NonNull
  public final LinearLayout LinearLayout09;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final LinearLayout LinearLayout11;

  @NonNull
  public final LinearLayout LinearLayout12;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextViewSettei1;

  @NonNull
  public final TextView TextViewSettei2;

  @NonNull
  public final TextView TextViewSettei3;

  @NonNull
  public final TextView TextViewSettei4;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header2;

  /**
   * Field names follow the layout IDs with each underscore removed and the next letter
   * upper-cased: il017c_add becomes il017cAdd and il017c_btn_regist becomes il017cBtnRegist. IDs
   * already written without underscores, such as TextViewSettei1 or header2, keep their spelling.
   */
  @NonNull
  public final EditText il017cAdd;

  @NonNull
  public final Button il017cBtnBack;

  @NonNull
  public final Button il017cBtnRegist;

  @NonNull
  public final EditText il017cNm;

  @NonNull
  public final EditText il017cTel;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Takes the root plus one argument per field, in field order. bind passes the root twice, once
   * as rootView and once as LinearLayout01.
   */
  private Il017cMyspotRegistrationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull LinearLayout LinearLayout07, @NonNull LinearLayout LinearLayout08,
      @NonNull LinearLayout LinearLayout09, @NonNull LinearLayout LinearLayout10,
      @NonNull LinearLayout LinearLayout11, @NonNull LinearLayout LinearLayout12,
      @NonNull TextView TextView01, @NonNull TextView TextViewSettei1,
      @NonNull TextView TextViewSettei2, @NonNull TextView TextViewSettei3,
      @NonNull TextView TextViewSettei4, @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout header2, @NonNull EditText il017cAdd, @NonNull Button il017cBtnBack,
      @NonNull Button il017cBtnRegist, @NonNull EditText il017cNm, @NonNull EditText il017cTel,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.LinearLayout07 = LinearLayout07;
    this.LinearLayout08 = LinearLayout08;
    this.LinearLayout09 = LinearLayout09;
    this.LinearLayout10 = LinearLayout10;
    this.LinearLayout11 = LinearLayout11;
    this.LinearLayout12 = LinearLayout12;
    this.TextView01 = TextView01;
    this.TextViewSettei1 = TextViewSettei1;
    this.TextViewSettei2 = TextViewSettei2;
    this.TextViewSettei3 = TextViewSettei3;
    this.TextViewSettei4 = TextViewSettei4;
    this.blocker = blocker;
    this.header2 = header2;
    this.il017cAdd = il017cAdd;
    this.il017cBtnBack = il017cBtnBack;
    this.il017cBtnRegist = il017cBtnRegist;
    this.il017cNm = il017cNm;
    this.il017cTel = il017cTel;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il017cMyspotRegistrationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il017cMyspotRegistrationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can size the root's layout params for it. attachToRoot
    // stays false so that the returned view is the layout root rather than parent, which is what
    // bind must receive; the attach is then done by hand.
    View root = inflater.inflate(R.layout.il017c_myspot_registration_activity, parent, false);
    if (attachToParent) {
      // The attach happens before bind. So if bind then throws for a missing ID, the view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il017cMyspotRegistrationActivityBinding bind(@NonNull View rootView) {
    // This is assigned just before each lookup, so when a lookup fails and control breaks out of
    // the block, it still holds the ID that was missing.
    int id;
    // This is a labeled block. Any break skips the return and lands on the error path after the
    // block; reaching the return means every lookup succeeded.
    missingId: {
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      // Lookups run in the order the fields are declared. For example, if both LinearLayout05 and
      // il017c_tel were absent, the break would happen at LinearLayout05 and only that ID would be
      // reported.
      id = R.id.LinearLayout02;
      // findChildViewById searches the views inside rootView, and its generic result is cast to
      // the local's type. A view that has the right ID but a different class therefore throws
      // ClassCastException here instead of taking the break.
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

      id = R.id.LinearLayout07;
      LinearLayout LinearLayout07 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout07 == null) {
        break missingId;
      }

      id = R.id.LinearLayout08;
      LinearLayout LinearLayout08 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout08 == null) {
        break missingId;
      }

      id = R.id.LinearLayout09;
      LinearLayout LinearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout09 == null) {
        break missingId;
      }

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.LinearLayout11;
      LinearLayout LinearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout11 == null) {
        break missingId;
      }

      id = R.id.LinearLayout12;
      LinearLayout LinearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout12 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextViewSettei1;
      TextView TextViewSettei1 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSettei1 == null) {
        break missingId;
      }

      id = R.id.TextViewSettei2;
      TextView TextViewSettei2 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSettei2 == null) {
        break missingId;
      }

      id = R.id.TextViewSettei3;
      TextView TextViewSettei3 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSettei3 == null) {
        break missingId;
      }

      id = R.id.TextViewSettei4;
      TextView TextViewSettei4 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSettei4 == null) {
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

      id = R.id.il017c_add;
      EditText il017cAdd = ViewBindings.findChildViewById(rootView, id);
      if (il017cAdd == null) {
        break missingId;
      }

      id = R.id.il017c_btn_back;
      Button il017cBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (il017cBtnBack == null) {
        break missingId;
      }

      id = R.id.il017c_btn_regist;
      Button il017cBtnRegist = ViewBindings.findChildViewById(rootView, id);
      if (il017cBtnRegist == null) {
        break missingId;
      }

      id = R.id.il017c_nm;
      EditText il017cNm = ViewBindings.findChildViewById(rootView, id);
      if (il017cNm == null) {
        break missingId;
      }

      id = R.id.il017c_tel;
      EditText il017cTel = ViewBindings.findChildViewById(rootView, id);
      if (il017cTel == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups returned non-null. The cast of rootView cannot
      // fail here, because the same cast already succeeded at the top of the block.
      return new Il017cMyspotRegistrationActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06,
          LinearLayout07, LinearLayout08, LinearLayout09, LinearLayout10, LinearLayout11,
          LinearLayout12, TextView01, TextViewSettei1, TextViewSettei2, TextViewSettei3,
          TextViewSettei4, blocker, header2, il017cAdd, il017cBtnBack, il017cBtnRegist, il017cNm,
          il017cTel, textView1, textView2, textView3);
    }
    // getResourceName turns the integer ID of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, is what lets bind keep its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
