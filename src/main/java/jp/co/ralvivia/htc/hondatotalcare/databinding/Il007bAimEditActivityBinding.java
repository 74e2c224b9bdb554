/*
 * Exposes the views of the il007b_aim_edit_activity layout as typed final fields. inflate creates
 * the view tree and delegates to bind. bind looks up 13 descendant views by id in a fixed order
 * and passes them, with the root cast to LinearLayout, to the private constructor. The first view
 * that cannot be found stops construction, and its resource name goes into the thrown exception.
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

public final class Il007bAimEditActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast in bind and returned by getRoot; it is not among the looked-up
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button02;

  /**
   * Found by id lookup in bind, so this is a view below the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final TextView TextView01;

  /**
   * TextViewSettei1 and TextViewSettei2 are bound to the ids of the same names. Both are required:
   * bind throws if either is absent.
   */
  @NonNull
  public final TextView TextViewSettei1;

  @NonNull
  public final TextView TextViewSettei2;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView value02;

  /**
   * Private so that only bind can create an instance, after all lookups succeed. Arguments are
   * positional and five of them are TextView, so this order must match the call in bind or views
   * land in the wrong fields without a compile error.
   */
  private Il007bAimEditActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button02,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout10,
      @NonNull TextView TextView01, @NonNull TextView TextViewSettei1,
      @NonNull TextView TextViewSettei2, @NonNull ProgressBlockerLayout blocker,
      @NonNull Button btnDelete, @NonNull FrameLayout header1, @NonNull ListView listView1,
      @NonNull TextView value02) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout10 = LinearLayout10;
    this.TextView01 = TextView01;
    this.TextViewSettei1 = TextViewSettei1;
    this.TextViewSettei2 = TextViewSettei2;
    this.blocker = blocker;
    this.btnDelete = btnDelete;
    this.header1 = header1;
    this.listView1 = listView1;
    this.value02 = value02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il007bAimEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il007bAimEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. The add below happens only when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.il007b_aim_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il007bAimEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction. id keeps the id
    // that failed, so only the first missing view in this order is reported.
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

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      // The id uses an underscore and the field uses camel case, so R.id.btn_delete is stored in
      // btnDelete.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.value02;
      TextView value02 = ViewBindings.findChildViewById(rootView, id);
      if (value02 == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. A root that is not a LinearLayout fails at this
      // cast with ClassCastException instead of the missing-view message.
      return new Il007bAimEditActivityBinding((LinearLayout) rootView, Button02, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout10, TextView01, TextViewSettei1,
          TextViewSettei2, blocker, btnDelete, header1, listView1, value02);
    }
    // For example, if the lookups through header1 succeed but R.id.listView1 is absent, id still
    // equals R.id.listView1, and its package-qualified resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
