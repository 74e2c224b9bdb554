/*
 * Binds the account_setting_activity layout: five nested linear layouts, a text view, a progress
 * blocker, header and detail lists, and a frame header, all held in final public fields for the
 * activity to use. inflate creates the tree and always ends in bind, which checks each of the ten
 * views in turn. If any is absent, construction stops with a NullPointerException naming it, so no
 * half-filled binding is returned.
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

public final class AccountSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout06;

  @NonNull
  public final TextView TextView01;

  /**
   * Progress blocker layout from the shared framework, looked up like any other child.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  /**
   * List for detail rows, kept apart from the header list in hdrList.
   */
  @NonNull
  public final ListView dtlList;

  @NonNull
  public final ListView hdrList;

  @NonNull
  public final FrameLayout header1;

  private AccountSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout04, @NonNull LinearLayout LinearLayout05,
      @NonNull LinearLayout LinearLayout06, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull ListView dtlList,
      @NonNull ListView hdrList, @NonNull FrameLayout header1) {
    this.rootView = rootView;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.dtlList = dtlList;
    this.hdrList = hdrList;
    this.header1 = header1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a parent's layout parameters apply without adding the view
    // twice; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.account_setting_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id first at each step is what lets the code after the block report the exact view
      // that was not found.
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

      id = R.id.LinearLayout06;
      LinearLayout LinearLayout06 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout06 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // Must be present with this ID and be a ProgressBlockerLayout to satisfy the typed field.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      // Both list views are required; if either is absent the whole bind fails.
      id = R.id.dtl_list;
      ListView dtlList = ViewBindings.findChildViewById(rootView, id);
      if (dtlList == null) {
        break missingId;
      }

      id = R.id.hdr_list;
      ListView hdrList = ViewBindings.findChildViewById(rootView, id);
      if (hdrList == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new AccountSettingActivityBinding((LinearLayout) rootView, LinearLayout02,
          LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06, TextView01, blocker,
          dtlList, hdrList, header1);
    }
    // Reached only through a break; id then holds the first missing view's ID, which is resolved
    // to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
