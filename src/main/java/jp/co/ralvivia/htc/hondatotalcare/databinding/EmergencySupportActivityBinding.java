/*
 * Binds the emergency_support_activity layout to eight typed view references plus its LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up each required view in a
 * fixed order and constructs the binding only if all eight are found. The first miss ends the
 * search and raises an exception naming that ID. The instance holds only these references and no
 * other state.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class EmergencySupportActivityBinding implements ViewBinding {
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

  /**
   * The view found under R.id.blocker must be of this class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView htcListView;

  @NonNull
  public final TextView htcTextView;

  /**
   * Private; bind is the only caller, after confirming each argument is non-null.
   */
  private EmergencySupportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header1,
      @NonNull ListView htcListView, @NonNull TextView htcTextView) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.header1 = header1;
    this.htcListView = htcListView;
    this.htcTextView = htcTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencySupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencySupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it yet.
    View root = inflater.inflate(R.layout.emergency_support_activity, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencySupportActivityBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one labeled block; each break leaves id holding the ID that came
    // back null.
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

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // Example: if LinearLayout01 through TextView01 are found but blocker is absent, the break
      // here skips the last three lookups and the exception names blocker.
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

      id = R.id.htc_list_view;
      ListView htcListView = ViewBindings.findChildViewById(rootView, id);
      if (htcListView == null) {
        break missingId;
      }

      id = R.id.htc_text_view;
      TextView htcTextView = ViewBindings.findChildViewById(rootView, id);
      if (htcTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new EmergencySupportActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, blocker, header1, htcListView, htcTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
