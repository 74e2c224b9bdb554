/*
 * Wraps the views of the il011c_contact_edit_activity layout, whose root must be a LinearLayout,
 * in typed, final fields. Both inflate overloads end in bind, which can also be called on a root
 * that was built elsewhere. bind checks eight descendants in declaration order: three
 * LinearLayouts, TextView01, blocker, header1, the il011c button and the list. Any gap stops the
 * process with a NullPointerException naming that id, so an instance exists only when every field
 * refers to a real view.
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

/**
 * The private constructor only stores what bind found; no view is looked up again after
 * construction.
 */
public final class Il011cContactEditActivityBinding implements ViewBinding {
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
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final Button il011cBtnDetermination;

  @NonNull
  public final ListView il011cListView;

  private Il011cContactEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header1,
      @NonNull Button il011cBtnDetermination, @NonNull ListView il011cListView) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.header1 = header1;
    this.il011cBtnDetermination = il011cBtnDetermination;
    this.il011cListView = il011cListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il011cContactEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; a caller that wants them must use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il011cContactEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means the returned object is
    // always the layout root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.il011c_contact_edit_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il011cContactEditActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failed check leaves the id of the
      // missing view for the message. Example: if TextView01 is missing, the three LinearLayout
      // lookups pass and the exception names the TextView01 id.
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

      id = R.id.il011c_btn_determination;
      Button il011cBtnDetermination = ViewBindings.findChildViewById(rootView, id);
      if (il011cBtnDetermination == null) {
        break missingId;
      }

      id = R.id.il011c_listView;
      ListView il011cListView = ViewBindings.findChildViewById(rootView, id);
      if (il011cListView == null) {
        break missingId;
      }

      // Only runs once all eight lookups have succeeded; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new Il011cContactEditActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, blocker, header1, il011cBtnDetermination,
          il011cListView);
    }
    // The label and this String are both called missingId; Java keeps labels apart from variables,
    // so they do not collide. The resource name is the full package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
