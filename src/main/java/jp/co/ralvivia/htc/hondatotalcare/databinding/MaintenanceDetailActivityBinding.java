/*
 * Binds the seven views of the maintenance_detail_activity layout to public non-null fields: a
 * title text view, a ProgressBlockerLayout, a LinearLayout, a ConstraintLayout, a ListView, a
 * second text view and a plain View. Either inflate overload produces the root and passes it to
 * bind. bind looks up the children in a fixed order, and builds the binding only after all seven
 * are found.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class MaintenanceDetailActivityBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. It comes from bind's cast of the root it was given, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final LinearLayout layoutListView;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView textViewMyCarName;

  /**
   * Declared as plain View, so whatever widget class carries the top_header_line id passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View topHeaderLine;

  /**
   * Reached only from bind after every argument is checked non-null.
   */
  private MaintenanceDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
      @NonNull LinearLayout layoutListView, @NonNull ConstraintLayout layoutTitleBar,
      @NonNull ListView listView1, @NonNull TextView textViewMyCarName,
      @NonNull View topHeaderLine) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.layoutListView = layoutListView;
    this.layoutTitleBar = layoutTitleBar;
    this.listView1 = listView1;
    this.textViewMyCarName = textViewMyCarName;
    this.topHeaderLine = topHeaderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachToParent decides below whether the root is
    // added. Either way the value handed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.maintenance_detail_activity, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceDetailActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups start here, and id is overwritten before each one. After a failed check it
      // still holds the id that was not found.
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

      id = R.id.layout_list_view;
      LinearLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.text_view_my_car_name;
      TextView textViewMyCarName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyCarName == null) {
        break missingId;
      }

      id = R.id.top_header_line;
      View topHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderLine == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here after all lookups passed.
      return new MaintenanceDetailActivityBinding((ConstraintLayout) rootView, TextView01, blocker,
          layoutListView, layoutTitleBar, listView1, textViewMyCarName, topHeaderLine);
    }
    // Example: with TextView01, blocker and layout_list_view present but layout_title_bar absent,
    // id is R.id.layout_title_bar. getResourceName turns it into the full package:type/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
