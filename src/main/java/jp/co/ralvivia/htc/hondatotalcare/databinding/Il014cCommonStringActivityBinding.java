/*
 * Binds the il014c_common_string_activity layout to a LinearLayout root and fourteen required
 * views. These include two EditTexts, editSingleLine and editMultiLine, and three TextViews:
 * txtCanEnt, txtCnt and txtComment. The two inflate overloads create the view tree and pass it to
 * bind. bind checks each id in turn and either returns a fully populated instance or throws,
 * naming the first id it could not find. No view is optional, so both edit fields must exist in
 * the layout even if only one is used at a time.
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

public final class Il014cCommonStringActivityBinding implements ViewBinding {
  /**
   * The layout root as bind found it, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button02;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView TextView01;

  /**
   * Must be a ProgressBlockerLayout instance for the lookup in bind to succeed.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final EditText editMultiLine;

  @NonNull
  public final EditText editSingleLine;

  @NonNull
  public final FrameLayout header1;

  /**
   * R.id.linearLayout1 and R.id.LinearLayout01 are separate resource ids. Their names differ in
   * case and digits, so each needs its own view in the layout.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView txtCanEnt;

  @NonNull
  public final TextView txtCnt;

  @NonNull
  public final TextView txtComment;

  /**
   * Reachable only from bind. The fifteen parameters, root included, must be given in exactly this
   * order, matching the call at the end of bind.
   */
  private Il014cCommonStringActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button Button02, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
      @NonNull EditText editMultiLine, @NonNull EditText editSingleLine,
      @NonNull FrameLayout header1, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView txtCanEnt, @NonNull TextView txtCnt,
      @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.editMultiLine = editMultiLine;
    this.editSingleLine = editSingleLine;
    this.header1 = header1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.txtCanEnt = txtCanEnt;
    this.txtCnt = txtCnt;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il014cCommonStringActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached, with no parent
    // to size the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il014cCommonStringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.il014c_common_string_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il014cCommonStringActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps to the code after this block. Each id is written before its
    // search, so the value left behind identifies the first absent view in this order. For
    // example, if only txt_cnt were missing, every earlier lookup would pass and id would equal
    // R.id.txt_cnt.
    missingId: {
      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.edit_multi_line;
      // The multi-line and single-line fields are checked independently, and a layout missing
      // either one fails to bind.
      EditText editMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editMultiLine == null) {
        break missingId;
      }

      id = R.id.edit_single_line;
      EditText editSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (editSingleLine == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_can_ent;
      // A view found under one of these ids that is not a TextView triggers a ClassCastException
      // at the assignment, not the missing-id exception.
      TextView txtCanEnt = ViewBindings.findChildViewById(rootView, id);
      if (txtCanEnt == null) {
        break missingId;
      }

      id = R.id.txt_cnt;
      TextView txtCnt = ViewBindings.findChildViewById(rootView, id);
      if (txtCnt == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new Il014cCommonStringActivityBinding((LinearLayout) rootView, Button02, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, blocker, editMultiLine, editSingleLine,
          header1, linearLayout1, linearLayout2, txtCanEnt, txtCnt, txtComment);
    }
    // The error path. getResourceName maps id to its package:type/name form so the exception
    // message names the view, not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
