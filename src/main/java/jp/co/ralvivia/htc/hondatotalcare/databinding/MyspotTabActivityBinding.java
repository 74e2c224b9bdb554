/*
 * Gives typed access to the twelve named views of the tab screen layout. Its RelativeLayout root
 * holds a TabHost with its tab strip and content frame, a progress blocker, a process button,
 * list-count and title text views, a frame header and four linear layouts. inflate builds the tree
 * and hands it to bind. bind either returns a binding with all twelve fields set or throws naming
 * the first id it could not find.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class MyspotTabActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  /**
   * Assigning the untyped lookup result to this framework layout type inserts a cast, so a view
   * with this id but of another class fails with a ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnProc;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Bound through the platform id android.R.id.tabhost instead of an app id, so the layout must
   * declare the host with that framework id.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView title;

  private MyspotTabActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ProgressBlockerLayout blocker,
      @NonNull Button btnProc, @NonNull FrameLayout header2, @NonNull LinearLayout linearLayout1,
      @NonNull TextView listCount, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.blocker = blocker;
    this.btnProc = btnProc;
    this.header2 = header2;
    this.linearLayout1 = linearLayout1;
    this.listCount = listCount;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyspotTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything; the caller is responsible for placing
    // getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyspotTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the manual addView below does the attaching, which
    // means a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.myspot_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyspotTabActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup straight to the error path with id still set.
    // For example, if btn_proc is absent, the three linear layouts and the blocker are found, the
    // break skips the remaining seven lookups, and the message names btn_proc.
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.btn_proc;
      Button btnProc = ViewBindings.findChildViewById(rootView, id);
      if (btnProc == null) {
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

      id = R.id.list_count;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      // The next three lookups use framework ids because TabHost finds its tab strip and content
      // frame by android.R.id.tabs and android.R.id.tabcontent. Renaming them to app ids would
      // break the tab setup as well as this binding.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new MyspotTabActivityBinding((RelativeLayout) rootView, LinearLayout01, LinearLayout02,
          LinearLayout03, blocker, btnProc, header2, linearLayout1, listCount, tabcontent, tabhost,
          tabs, title);
    }
    // getResourceName gives the package:type/name form, so app ids report under the app package
    // while the three tab ids report under android.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
