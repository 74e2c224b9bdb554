/*
 * Gives typed access to the remote_list_activity layout: its LinearLayout root and six views
 * beneath it, including the btn_future and btn_past buttons and a ListView. inflate builds the
 * tree and hands it to bind, and bind can also be applied on its own to a tree inflated elsewhere.
 * bind resolves the ids one at a time and stops at the first missing view, throwing a
 * NullPointerException that names it.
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

public final class RemoteListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnFuture;

  @NonNull
  public final Button btnPast;

  @NonNull
  public final LinearLayout header3;

  @NonNull
  public final ListView list;

  private RemoteListActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button btnFuture, @NonNull Button btnPast,
      @NonNull LinearLayout header3, @NonNull ListView list) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.btnFuture = btnFuture;
    this.btnPast = btnPast;
    this.header3 = header3;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root. Nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. If it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.remote_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still equal to the id just tried. For example, a
    // layout without header3 passes the first four checks and leaves the block with id equal to
    // R.id.header3.
    missingId: {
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

      id = R.id.btn_future;
      Button btnFuture = ViewBindings.findChildViewById(rootView, id);
      if (btnFuture == null) {
        break missingId;
      }

      id = R.id.btn_past;
      Button btnPast = ViewBindings.findChildViewById(rootView, id);
      if (btnPast == null) {
        break missingId;
      }

      id = R.id.header3;
      LinearLayout header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. btnFuture and btnPast share a
      // type, so swapping them would compile but bind each field to the other button.
      return new RemoteListActivityBinding((LinearLayout) rootView, TextView01, blocker, btnFuture,
          btnPast, header3, list);
    }
    // Only a break reaches this point. The message ends with the full name of the first missing
    // id, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
