/*
 * Binds the il014d_common_map_activity layout. Unlike the other bindings, its root is a
 * RelativeLayout. It exposes thirteen required views, including an ImageButton, an EditText, a
 * ProgressBlockerLayout and two FrameLayout headers. The inflate overloads build the tree and
 * defer to bind. bind validates each id in a fixed sequence and either returns the full binding or
 * throws a NullPointerException naming the first missing resource. The root type here matters to
 * callers, since getRoot returns RelativeLayout and not LinearLayout.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Il014dCommonMapActivityBinding implements ViewBinding {
  /**
   * Holds the root as a RelativeLayout, the type bind's cast enforces and getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Button02;

  /**
   * Typed as ImageButton despite its name. ImageButton does not extend Button, so it cannot be
   * used where a Button is expected.
   */
  @NonNull
  public final ImageButton Button03;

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
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final EditText editText1;

  /**
   * The two header fields are separate FrameLayouts, and both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final FrameLayout header3;

  /**
   * Private; bind is the only caller and passes views only after confirming each is non-null.
   */
  private Il014dCommonMapActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button Button02,
      @NonNull ImageButton Button03, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout04, @NonNull LinearLayout LinearLayout05,
      @NonNull TextView TextView01, @NonNull TextView TextView02, @NonNull ProgressBlockerLayout blocker,
      @NonNull EditText editText1, @NonNull FrameLayout header2, @NonNull FrameLayout header3) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.Button03 = Button03;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.blocker = blocker;
    this.editText1 = editText1;
    this.header2 = header2;
    this.header3 = header3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il014dCommonMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il014dCommonMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the value passed to bind is the layout root,
    // never parent. A non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.il014d_common_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il014dCommonMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path. id is set before each search, so
    // after a break it holds the first missing id in this order. If both header2 and header3 were
    // absent, header2 would be the one reported.
    missingId: {
      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
        break missingId;
      }

      id = R.id.Button03;
      // The result is cast to ImageButton. A plain Button under this id would throw
      // ClassCastException here.
      ImageButton Button03 = ViewBindings.findChildViewById(rootView, id);
      if (Button03 == null) {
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

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.blocker;
      // Must resolve to a ProgressBlockerLayout. A view of another class under R.id.blocker fails
      // with a ClassCastException, not with the missing-id message.
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      FrameLayout header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Binding a tree whose root is any
      // other class throws ClassCastException.
      return new Il014dCommonMapActivityBinding((RelativeLayout) rootView, Button02, Button03,
          LinearLayout01, LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, TextView01,
          TextView02, blocker, editText1, header2, header3);
    }
    // Runs only after a break. getResourceName converts the stored id into its package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
