/*
 * Wraps the il011a_insurance_roadservice_edit_activity layout, whose LinearLayout root holds three
 * LinearLayouts, a ProgressBlockerLayout, a header FrameLayout, two buttons, two text views and a
 * ListView. Callers get a ready instance through either inflate overload or by passing an existing
 * tree to bind. bind searches for each of the ten ids in declaration order and builds the object
 * only when every view is found. The first id it cannot find ends the method with a
 * NullPointerException that names that id.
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

public final class Il011aInsuranceRoadserviceEditActivityBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot. Every public field refers to a view
   * under it.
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
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  /**
   * The field names drop the underscores from the ids: il011a_btn_delete becomes il011aBtnDelete,
   * while the error message shows the id as written in the layout.
   */
  @NonNull
  public final Button il011aBtnDelete;

  @NonNull
  public final Button il011aBtnDetermination;

  @NonNull
  public final TextView il011aCautions;

  @NonNull
  public final ListView il011aListView;

  @NonNull
  public final TextView il011aTitle;

  /**
   * Private, so every instance comes from bind with ten views already confirmed non-null alongside
   * the root.
   */
  private Il011aInsuranceRoadserviceEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout header1, @NonNull Button il011aBtnDelete,
      @NonNull Button il011aBtnDetermination, @NonNull TextView il011aCautions,
      @NonNull ListView il011aListView, @NonNull TextView il011aTitle) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.blocker = blocker;
    this.header1 = header1;
    this.il011aBtnDelete = il011aBtnDelete;
    this.il011aBtnDetermination = il011aBtnDetermination;
    this.il011aCautions = il011aCautions;
    this.il011aListView = il011aListView;
    this.il011aTitle = il011aTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il011aInsuranceRoadserviceEditActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree whose root has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il011aInsuranceRoadserviceEditActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. That way inflate returns the layout's root rather
    // than parent, and bind searches the correct tree.
    View root = inflater.inflate(R.layout.il011a_insurance_roadservice_edit_activity, parent, false);
    // Attaching requires a real parent: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il011aInsuranceRoadserviceEditActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup below assigns id before searching, so after a break id always matches the view
    // that was not found.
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.il011a_btn_delete;
      Button il011aBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (il011aBtnDelete == null) {
        break missingId;
      }

      id = R.id.il011a_btn_determination;
      Button il011aBtnDetermination = ViewBindings.findChildViewById(rootView, id);
      if (il011aBtnDetermination == null) {
        break missingId;
      }

      id = R.id.il011a_cautions;
      TextView il011aCautions = ViewBindings.findChildViewById(rootView, id);
      if (il011aCautions == null) {
        break missingId;
      }

      // The id is il011a_listView, mixed case, and the field becomes il011aListView. The spelling
      // in the layout must match exactly, or this lookup fails.
      id = R.id.il011a_listView;
      ListView il011aListView = ViewBindings.findChildViewById(rootView, id);
      if (il011aListView == null) {
        break missingId;
      }

      id = R.id.il011a_title;
      TextView il011aTitle = ViewBindings.findChildViewById(rootView, id);
      if (il011aTitle == null) {
        break missingId;
      }

      // Constructed only when all ten lookups succeed. rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new Il011aInsuranceRoadserviceEditActivityBinding((LinearLayout) rootView,
          LinearLayout01, LinearLayout02, LinearLayout03, blocker, header1, il011aBtnDelete,
          il011aBtnDetermination, il011aCautions, il011aListView, il011aTitle);
    }
    // Example: with il011a_btn_delete absent and later views also absent, the loop stops at
    // il011a_btn_delete, and getResourceName gives its package:id/il011a_btn_delete name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
