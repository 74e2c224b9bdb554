/*
 * Wraps the il017_onetoone_list_activity layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind finds twelve required child views by id and stores them, together
 * with the LinearLayout root, in final public fields. bind throws rather than returning a partial
 * binding, so every field is non-null once an instance exists. Instances share no state, and the
 * fields refer to the same view objects that the layout displays.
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

public final class Il017OnetooneListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton Button01;

  @NonNull
  public final ImageButton Button02;

  @NonNull
  public final ImageButton Button03;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout Scrolllayout;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView select01;

  /**
   * Private, so bind is the only way to get an instance; it only stores views that bind has
   * already checked for null.
   */
  private Il017OnetooneListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton Button01, @NonNull ImageButton Button02, @NonNull ImageButton Button03,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout Scrolllayout,
      @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout header2, @NonNull ListView listView1, @NonNull TextView select01) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.Button02 = Button02;
    this.Button03 = Button03;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.Scrolllayout = Scrolllayout;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.header2 = header2;
    this.listView1 = listView1;
    this.select01 = select01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static Il017OnetooneListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il017OnetooneListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root rather than the parent;
    // the parent is only used to build the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.il017_onetoone_list_activity, parent, false);
    // Passing attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il017OnetooneListActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor call and reaching
    // the error path below with id still holding the identifier of the view that failed.
    missingId: {
      id = R.id.Button01;
      // The result type is inferred from the local variable, so a view with this id but of another
      // class throws ClassCastException here instead of taking the missing-view path.
      ImageButton Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      id = R.id.Button02;
      ImageButton Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
        break missingId;
      }

      id = R.id.Button03;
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

      id = R.id.Scrolllayout;
      LinearLayout Scrolllayout = ViewBindings.findChildViewById(rootView, id);
      if (Scrolllayout == null) {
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

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.select01;
      TextView select01 = ViewBindings.findChildViewById(rootView, id);
      if (select01 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other root type throws
      // ClassCastException after every lookup has succeeded.
      return new Il017OnetooneListActivityBinding((LinearLayout) rootView, Button01, Button02,
          Button03, LinearLayout01, LinearLayout02, LinearLayout03, Scrolllayout, TextView01,
          blocker, header2, listView1, select01);
    }
    // Example: if Button01 is present and Button02 is absent, id equals R.id.Button02 here and the
    // message ends with :id/Button02. If several views are absent, only the first in lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
