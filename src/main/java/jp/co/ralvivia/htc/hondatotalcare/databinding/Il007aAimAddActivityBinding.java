/*
 * Exposes the views of the il007a_aim_add_activity layout as typed final fields. inflate creates
 * the view tree and delegates to bind. bind looks up nine descendant views by id and passes them,
 * with the root cast to LinearLayout, to the private constructor. Any missing view stops
 * construction with an exception naming that view's id.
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

public final class Il007aAimAddActivityBinding implements ViewBinding {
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
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView value02;

  /**
   * Private so that only bind, after all lookups have succeeded, can create an instance; the
   * constructor just stores its arguments.
   */
  private Il007aAimAddActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button02,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header1,
      @NonNull ListView listView1, @NonNull TextView value02) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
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
  public static Il007aAimAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il007aAimAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it. addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.il007a_aim_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il007aAimAddActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block before the constructor call. id keeps
    // the id that failed, so the first missing view in this order is the one reported.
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

      // Reached only when all nine lookups succeed. A root that is not a LinearLayout fails at
      // this cast with ClassCastException rather than the missing-view message.
      return new Il007aAimAddActivityBinding((LinearLayout) rootView, Button02, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, blocker, header1, listView1, value02);
    }
    // For example, if Button02 through listView1 are found but R.id.value02 is not, id still
    // equals R.id.value02, and its package-qualified resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
