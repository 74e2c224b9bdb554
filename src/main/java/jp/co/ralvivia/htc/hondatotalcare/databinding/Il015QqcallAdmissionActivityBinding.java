/*
 * Binds the il015_qqcall_admission_activity layout, whose root is a RelativeLayout, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up all
 * eighteen child views in turn and stops at the first absent one, throwing a NullPointerException
 * that names its resource. Unlike the image-view binding, every field here is required and none is
 * the root itself, so each field is non-null on any instance that bind returns.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Built only by bind through the private constructor; an instance holds references and performs no
 * further lookups.
 */
public final class Il015QqcallAdmissionActivityBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; getRoot returns it, and it is not among the eighteen
   * looked-up views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Button010;

  @NonNull
  public final Button Button020;

  @NonNull
  public final Button Button030;

  @NonNull
  public final Button Button031;

  @NonNull
  public final ImageButton ImageButton03;

  @NonNull
  public final LinearLayout LinearLayout01;

  /**
   * Typed as ProgressBlockerLayout, so the view found under this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView call;

  @NonNull
  public final LinearLayout connect;

  @NonNull
  public final TextView connectTitle;

  @NonNull
  public final TextView editText1;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout notConnect;

  @NonNull
  public final TextView notConnectMsg;

  @NonNull
  public final TextView notConnectTitle;

  /**
   * Only assigns fields; bind calls it after all eighteen lookups succeeded.
   */
  private Il015QqcallAdmissionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button Button010, @NonNull Button Button020, @NonNull Button Button030,
      @NonNull Button Button031, @NonNull ImageButton ImageButton03,
      @NonNull LinearLayout LinearLayout01, @NonNull ProgressBlockerLayout blocker,
      @NonNull TextView call, @NonNull LinearLayout connect, @NonNull TextView connectTitle,
      @NonNull TextView editText1, @NonNull FrameLayout header1, @NonNull FrameLayout header2,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout notConnect, @NonNull TextView notConnectMsg,
      @NonNull TextView notConnectTitle) {
    this.rootView = rootView;
    this.Button010 = Button010;
    this.Button020 = Button020;
    this.Button030 = Button030;
    this.Button031 = Button031;
    this.ImageButton03 = ImageButton03;
    this.LinearLayout01 = LinearLayout01;
    this.blocker = blocker;
    this.call = call;
    this.connect = connect;
    this.connectTitle = connectTitle;
    this.editText1 = editText1;
    this.header1 = header1;
    this.header2 = header2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.notConnect = notConnect;
    this.notConnectMsg = notConnectMsg;
    this.notConnectTitle = notConnectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static Il015QqcallAdmissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il015QqcallAdmissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so that the inflated root, not the parent, reaches bind; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.il015_qqcall_admission_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast runs only after all lookups succeed, so a missing
   * view is reported before a wrong root type.
   */
  @NonNull
  public static Il015QqcallAdmissionActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Breaking out of this block skips the return and reaches the exception below.
    missingId: {
      // Example: with both Button010 and call absent, this first check breaks and the message
      // names Button010, since checks run in declaration order.
      id = R.id.Button010;
      Button Button010 = ViewBindings.findChildViewById(rootView, id);
      if (Button010 == null) {
        break missingId;
      }

      id = R.id.Button020;
      Button Button020 = ViewBindings.findChildViewById(rootView, id);
      if (Button020 == null) {
        break missingId;
      }

      id = R.id.Button030;
      Button Button030 = ViewBindings.findChildViewById(rootView, id);
      if (Button030 == null) {
        break missingId;
      }

      id = R.id.Button031;
      Button Button031 = ViewBindings.findChildViewById(rootView, id);
      if (Button031 == null) {
        break missingId;
      }

      id = R.id.ImageButton03;
      ImageButton ImageButton03 = ViewBindings.findChildViewById(rootView, id);
      if (ImageButton03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      // Looked up like the plain widgets; only its declared type differs.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.connect;
      LinearLayout connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connect_title;
      TextView connectTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.editText1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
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

      id = R.id.not_connect;
      LinearLayout notConnect = ViewBindings.findChildViewById(rootView, id);
      if (notConnect == null) {
        break missingId;
      }

      id = R.id.not_connect_msg;
      TextView notConnectMsg = ViewBindings.findChildViewById(rootView, id);
      if (notConnectMsg == null) {
        break missingId;
      }

      id = R.id.not_connect_title;
      TextView notConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (notConnectTitle == null) {
        break missingId;
      }

      // Reached only when every check above passed, so no argument is null.
      return new Il015QqcallAdmissionActivityBinding((RelativeLayout) rootView, Button010, Button020,
          Button030, Button031, ImageButton03, LinearLayout01, blocker, call, connect, connectTitle,
          editText1, header1, header2, linearLayout1, linearLayout2, notConnect, notConnectMsg,
          notConnectTitle);
    }
    // Runs only after a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
