/*
 * Binds the views of the myspot_details_activity layout, among them the edit button, several text
 * views and the blocker layout, to typed final fields. The inflate overloads inflate that layout
 * and give its root to bind. bind looks up fifteen required children in a fixed order and returns
 * an instance only if all are present; otherwise it throws with the first missing ID. The root
 * must be a LinearLayout, and its reference is held apart from the fifteen child fields.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * All fields are final and set by the private constructor, so a binding always refers to a single
 * view tree.
 */
public final class MyspotDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.LinearLayout, an ID whose name matches the widget class it is typed as.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout98;

  @NonNull
  public final LinearLayout LinearLayout99;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewName;

  private MyspotDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout04, @NonNull LinearLayout LinearLayout98,
      @NonNull LinearLayout LinearLayout99, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button btnEdit, @NonNull LinearLayout data,
      @NonNull FrameLayout header2, @NonNull LinearLayout listLayout,
      @NonNull TextView textViewAdd, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout98 = LinearLayout98;
    this.LinearLayout99 = LinearLayout99;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.btnEdit = btnEdit;
    this.data = data;
    this.header2 = header2;
    this.listLayout = listLayout;
    this.textViewAdd = textViewAdd;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static MyspotDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout parameters during inflation. Attaching is left to addView,
   * so it happens only when attachToParent is true and before bind runs.
   */
  @NonNull
  public static MyspotDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myspot_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from LinearLayout to textView_name. For example, if btn_edit is absent, the first
   * nine views are found, id is left at R.id.btn_edit, and data, header2, listLayout and the two
   * later text views are never searched.
   */
  @NonNull
  public static MyspotDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving through break keeps id at the failed lookup; control cannot fall off the end of the
    // block, because it ends in a return.
    missingId: {
      id = R.id.LinearLayout;
      // findChildViewById returns null when no descendant of rootView has this ID, which the check
      // turns into a break.
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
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

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.LinearLayout98;
      LinearLayout LinearLayout98 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout98 == null) {
        break missingId;
      }

      id = R.id.LinearLayout99;
      LinearLayout LinearLayout99 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout99 == null) {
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

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.textView_add;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root and the fifteen child references go in the constructor's parameter order; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new MyspotDetailsActivityBinding((LinearLayout) rootView, LinearLayout, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout98, LinearLayout99,
          TextView01, blocker, btnEdit, data, header2, listLayout, textViewAdd, textViewName);
    }
    // Runs only after a break; getResourceName yields a name such as package:id/btn_edit for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
