/*
 * Gives typed access to the il014b_common_num_activity layout: a LinearLayout root plus nine
 * required views, among them an EditText and a ProgressBlockerLayout. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing tree to bind. Either way, bind
 * resolves every id and builds the binding only when all nine views are present. Any gap ends in a
 * NullPointerException that carries the resource name of the first missing view.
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

public final class Il014bCommonNumActivityBinding implements ViewBinding {
  /**
   * getRoot returns this reference, and bind guarantees it is a LinearLayout by casting.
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

  @NonNull
  public final TextView TextView03;

  /**
   * Declared with the framework's ProgressBlockerLayout type, so the view under R.id.blocker must
   * be that class or a subclass.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final FrameLayout header1;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
   */
  private Il014bCommonNumActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button02,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull TextView TextView03, @NonNull ProgressBlockerLayout blocker,
      @NonNull EditText edit1, @NonNull FrameLayout header1) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.TextView03 = TextView03;
    this.blocker = blocker;
    this.edit1 = edit1;
    this.header1 = header1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il014bCommonNumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il014bCommonNumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. This keeps the return value the layout root,
    // which bind needs; attaching happens below instead. A non-null parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.il014b_common_num_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il014bCommonNumActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the single error path after the block. Because id is
    // assigned before each search, it names the view that failed, checked in the order written
    // here.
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

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.blocker;
      // The lookup result is cast to ProgressBlockerLayout. A different view class under this id
      // throws ClassCastException instead of reaching the missing-id message.
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout, which getRoot's return type
      // also relies on.
      return new Il014bCommonNumActivityBinding((LinearLayout) rootView, Button02, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, TextView03, blocker, edit1, header1);
    }
    // Only reached when a lookup came back null. getResourceName yields the package:type/name
    // string for id, e.g. a missing edit1 shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
