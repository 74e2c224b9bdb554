/*
 * Inflates the il008f_record_place_inp_activity layout, or wraps a tree that is already inflated,
 * and exposes its root LinearLayout and seven child views as final fields. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only once every lookup has returned a view. The first missing id stops the lookups with a
 * NullPointerException that names it, so callers never hold a partly filled instance.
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

public final class Il008fRecordPlaceInpActivityBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a LinearLayout. getRoot returns it, and every public
   * field below is a view found under it.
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
  public final FrameLayout header1;

  @NonNull
  public final ListView listView1;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each parameter.
   */
  private Il008fRecordPlaceInpActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button Button02, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull TextView TextView01, @NonNull FrameLayout header1, @NonNull ListView listView1) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.header1 = header1;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il008fRecordPlaceInpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the new tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il008fRecordPlaceInpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it. attachToRoot stays false
    // so that inflate returns the inflated root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.il008f_record_place_inp_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il008fRecordPlaceInpActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below, so if several views are missing, only the first of them in
    // this order is reported.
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

      // Reached only after all seven lookups succeed. If rootView is not a LinearLayout, the cast
      // throws ClassCastException.
      return new Il008fRecordPlaceInpActivityBinding((LinearLayout) rootView, Button02,
          LinearLayout01, LinearLayout02, LinearLayout03, TextView01, header1, listView1);
    }
    // Example: if LinearLayout02 is absent, id still holds R.id.LinearLayout02 here, and
    // getResourceName gives its package:id/LinearLayout02 form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
