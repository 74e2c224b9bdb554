/*
 * Binds the thirteen views of the maintenance_activity layout to public non-null fields. They are
 * a text view, two buttons, a ProgressBlockerLayout, two ConstraintLayouts, a RadioGroup, three
 * RadioButtons, and one each of MaintenanceHistoryLayout, MaintenanceRecommendLayout and
 * MaintenanceRecordLayout. Control runs from either inflate overload into bind, which looks up
 * every child by id and then hands them all to the private constructor. A caller gets either a
 * complete binding or an exception naming the first view that could not be found.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.layout.MaintenanceHistoryLayout;
import jp.co.ralvivia.htc.hondatotalcare.layout.MaintenanceRecommendLayout;
import jp.co.ralvivia.htc.hondatotalcare.layout.MaintenanceRecordLayout;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class MaintenanceActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The constructor receives it from bind's cast, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ConstraintLayout layoutListView;

  @NonNull
  public final RadioGroup layoutRadioTab;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  /**
   * Typed with the app's own layout classes. bind's generic lookup casts to these types on
   * assignment, so a view with the right id but another class fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final MaintenanceHistoryLayout listViewHistory;

  @NonNull
  public final MaintenanceRecommendLayout listViewRecommend;

  @NonNull
  public final MaintenanceRecordLayout listViewRecord;

  @NonNull
  public final Button newCreateButton;

  @NonNull
  public final RadioButton radioTabHistory;

  @NonNull
  public final RadioButton radioTabRecommend;

  @NonNull
  public final RadioButton radioTabRecord;

  private MaintenanceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextView01, @NonNull Button addButton, @NonNull ProgressBlockerLayout blocker,
      @NonNull ConstraintLayout layoutListView, @NonNull RadioGroup layoutRadioTab,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull MaintenanceHistoryLayout listViewHistory,
      @NonNull MaintenanceRecommendLayout listViewRecommend,
      @NonNull MaintenanceRecordLayout listViewRecord, @NonNull Button newCreateButton,
      @NonNull RadioButton radioTabHistory, @NonNull RadioButton radioTabRecommend,
      @NonNull RadioButton radioTabRecord) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.addButton = addButton;
    this.blocker = blocker;
    this.layoutListView = layoutListView;
    this.layoutRadioTab = layoutRadioTab;
    this.layoutTitleBar = layoutTitleBar;
    this.listViewHistory = listViewHistory;
    this.listViewRecommend = listViewRecommend;
    this.listViewRecord = listViewRecord;
    this.newCreateButton = newCreateButton;
    this.radioTabHistory = radioTabHistory;
    this.radioTabRecommend = radioTabRecommend;
    this.radioTabRecord = radioTabRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The explicit addView below does the attaching,
    // so the root returned to bind is always the inflated layout itself.
    View root = inflater.inflate(R.layout.maintenance_activity, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order. The order matters only when several views are missing, because
      // it decides which one the error reports.
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // Ids in snake case map to camel-case fields, so add_button becomes addButton, while
      // TextView01 keeps its id spelling.
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.layout_list_view;
      ConstraintLayout layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }

      id = R.id.layout_radio_tab;
      RadioGroup layoutRadioTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioTab == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.list_view_history;
      MaintenanceHistoryLayout listViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (listViewHistory == null) {
        break missingId;
      }

      id = R.id.list_view_recommend;
      MaintenanceRecommendLayout listViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listViewRecommend == null) {
        break missingId;
      }

      id = R.id.list_view_record;
      MaintenanceRecordLayout listViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (listViewRecord == null) {
        break missingId;
      }

      id = R.id.new_create_button;
      Button newCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (newCreateButton == null) {
        break missingId;
      }

      id = R.id.radio_tab_history;
      RadioButton radioTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (radioTabHistory == null) {
        break missingId;
      }

      id = R.id.radio_tab_recommend;
      RadioButton radioTabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (radioTabRecommend == null) {
        break missingId;
      }

      id = R.id.radio_tab_record;
      RadioButton radioTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (radioTabRecord == null) {
        break missingId;
      }

      // The root cast comes only after all children are found. A root of another type therefore
      // fails with a ClassCastException, not the missing-view error.
      return new MaintenanceActivityBinding((ConstraintLayout) rootView, TextView01, addButton,
          blocker, layoutListView, layoutRadioTab, layoutTitleBar, listViewHistory,
          listViewRecommend, listViewRecord, newCreateButton, radioTabHistory, radioTabRecommend,
          radioTabRecord);
    }
    // If every lookup through list_view_record succeeds but new_create_button is absent, id is
    // R.id.new_create_button. The message names it, and the three radio buttons after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
