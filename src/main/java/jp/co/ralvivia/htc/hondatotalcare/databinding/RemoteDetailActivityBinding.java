/*
 * Binds the remote_detail_activity layout to typed references: its LinearLayout root and six views
 * found under it. Callers either use inflate, which builds the view tree from the layout and
 * passes it to bind, or call bind directly on a tree they already hold. bind looks up each id in a
 * fixed order and stops with an exception at the first view it cannot find. The instance keeps no
 * state beyond these final references, which are set once in the private constructor.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class RemoteDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout98;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ListView listview;

  private RemoteDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout98, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button btnDelete, @NonNull LinearLayout data,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.LinearLayout98 = LinearLayout98;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.btnDelete = btnDelete;
    this.data = data;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent is passed only so the root can take layout
    // params from it, and attaching is done by the addView call below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.remote_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it still holds the id
    // that was not found. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.LinearLayout98;
      LinearLayout LinearLayout98 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout98 == null) {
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

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Every lookup succeeded. The root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new RemoteDetailActivityBinding((LinearLayout) rootView, LinearLayout98, TextView01,
          blocker, btnDelete, data, listview);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // such as package:id/btn_delete when that button is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
