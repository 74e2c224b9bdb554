/*
 * Wraps the views of the il011b_chaomamoru_edit_activity layout in typed, final fields so callers
 * need no lookups by id. Callers use inflate, which builds the layout and passes the new root to
 * bind, or call bind directly on a root they already hold. bind finds eight required descendants
 * in a fixed order. It constructs the object only when all eight are present, so every public
 * field is non-null once an instance exists.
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
 * Instances come only from bind, through inflate or directly, because the constructor is private;
 * the class holds references and keeps no other state.
 */
public final class Il011bChaomamoruEditActivityBinding implements ViewBinding {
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

  @NonNull
  public final Button il011bBtnDetermination;

  @NonNull
  public final ListView il011bListView;

  @NonNull
  public final TextView il011bTitle;

  private Il011bChaomamoruEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout header1, @NonNull Button il011bBtnDetermination,
      @NonNull ListView il011bListView, @NonNull TextView il011bTitle) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.blocker = blocker;
    this.header1 = header1;
    this.il011bBtnDetermination = il011bBtnDetermination;
    this.il011bListView = il011bListView;
    this.il011bTitle = il011bTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il011bChaomamoruEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il011bChaomamoruEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can derive layout params from it, but attachment
    // is always left false here and done below with addView; this way the root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.il011b_chaomamoru_edit_activity, parent, false);
    if (attachToParent) {
      // Nothing guards this call, so passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il011bChaomamoruEditActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it naming the view that was not
      // found. For example, if blocker is absent, the three LinearLayout lookups succeed and id
      // holds R.id.blocker when the exception is built.
      id = R.id.LinearLayout01;
      // The result is cast to the declared local type, so a view that has this id but a different
      // class fails with ClassCastException, not with the missing-view message.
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

      id = R.id.il011b_btn_determination;
      Button il011bBtnDetermination = ViewBindings.findChildViewById(rootView, id);
      if (il011bBtnDetermination == null) {
        break missingId;
      }

      id = R.id.il011b_listView;
      ListView il011bListView = ViewBindings.findChildViewById(rootView, id);
      if (il011bListView == null) {
        break missingId;
      }

      id = R.id.il011b_title;
      TextView il011bTitle = ViewBindings.findChildViewById(rootView, id);
      if (il011bTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view; the root itself must still be a
      // LinearLayout or this cast throws.
      return new Il011bChaomamoruEditActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, blocker, header1, il011bBtnDetermination, il011bListView,
          il011bTitle);
    }
    // This local and the block label share the name missingId without clashing, since labels have
    // their own namespace. getResourceName returns the package:type/entry form, so the message
    // ends like "<package>:id/blocker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
