/*
 * Binds the ten required views of the ev004a_info_activity layout, including one ListView and two
 * ImageButtons, to public final fields. The inflate overloads build that layout and pass its root
 * to bind, which looks up each id beneath the root. bind constructs the binding only when all ten
 * are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Ev004aInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  /**
   * Named the same as its type; Java keeps type and variable names in separate namespaces, so
   * binding.ListView reads this field.
   */
  @NonNull
  public final ListView ListView;

  @NonNull
  public final ImageButton RefreshBtn;

  @NonNull
  public final LinearLayout Scrolllayout;

  @NonNull
  public final ImageButton SetupBtn;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header2;

  /**
   * Only bind calls this, after confirming all ten views are non-null; it keeps each argument as
   * passed.
   */
  private Ev004aInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ListView ListView,
      @NonNull ImageButton RefreshBtn, @NonNull LinearLayout Scrolllayout,
      @NonNull ImageButton SetupBtn, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header2) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.ListView = ListView;
    this.RefreshBtn = RefreshBtn;
    this.Scrolllayout = Scrolllayout;
    this.SetupBtn = SetupBtn;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.header2 = header2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root stays detached, and its XML layout
   * params are not resolved against a parent.
   */
  @NonNull
  public static Ev004aInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ev004aInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching happens only through the addView below;
    // parent, if given, just supplies layout params. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.ev004a_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed, and each id must occur among
   * the views beneath it.
   */
  @NonNull
  public static Ev004aInfoActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups go in id-name order with capitals first; id is set ahead of each one, so a break
      // leaves the failing id in it.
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

      id = R.id.ListView;
      ListView ListView = ViewBindings.findChildViewById(rootView, id);
      if (ListView == null) {
        break missingId;
      }

      id = R.id.RefreshBtn;
      ImageButton RefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (RefreshBtn == null) {
        break missingId;
      }

      id = R.id.Scrolllayout;
      LinearLayout Scrolllayout = ViewBindings.findChildViewById(rootView, id);
      if (Scrolllayout == null) {
        break missingId;
      }

      id = R.id.SetupBtn;
      ImageButton SetupBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetupBtn == null) {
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

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      return new Ev004aInfoActivityBinding((LinearLayout) rootView, LinearLayout01, LinearLayout02,
          LinearLayout03, ListView, RefreshBtn, Scrolllayout, SetupBtn, TextView01, blocker,
          header2);
    }
    // Example: if RefreshBtn is absent, four lookups have succeeded and id equals R.id.RefreshBtn,
    // so the message ends with its resource name in package:id/RefreshBtn form; the five later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
