/*
 * Binds the record list screen: a ConstraintLayout root with a progress blocker, a month area,
 * selected-month and month-total texts, a RecyclerView of records, a title with an image, and a
 * toolbar with two link texts. inflate creates the tree detached, adds it to the given parent if
 * asked, then passes it to bind. bind looks up all ten children in field order and stops at the
 * first one missing. So an instance exists only when every field is non-null.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ActivityRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ConstraintLayout monthArea;

  @NonNull
  public final TextView monthTotal;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Typed AppCompatTextView, unlike the plain TextView titles of the other screens. The layout
   * view must be an AppCompatTextView or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final ImageView screenTitleImage;

  @NonNull
  public final TextView selectedMonth;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarLink;

  /**
   * Just as required as every other field: removing this view from the layout makes bind throw.
   */
  @NonNull
  public final TextView toolbarLinkDummy;

  private ActivityRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull ConstraintLayout monthArea,
      @NonNull TextView monthTotal, @NonNull RecyclerView recordList,
      @NonNull AppCompatTextView screenTitle, @NonNull ImageView screenTitleImage,
      @NonNull TextView selectedMonth, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarLink, @NonNull TextView toolbarLinkDummy) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.monthArea = monthArea;
    this.monthTotal = monthTotal;
    this.recordList = recordList;
    this.screenTitle = screenTitle;
    this.screenTitleImage = screenTitleImage;
    this.selectedMonth = selectedMonth;
    this.toolbar = toolbar;
    this.toolbarLink = toolbarLink;
    this.toolbarLinkDummy = toolbarLinkDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. If true were passed, the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run alphabetically by ID name, matching field order, and id is set again before each
    // one, so a break carries the failing ID out. For example, a layout lacking both record_list
    // and toolbar reports record_list, since it is checked fourth and toolbar eighth.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.month_area;
      ConstraintLayout monthArea = ViewBindings.findChildViewById(rootView, id);
      if (monthArea == null) {
        break missingId;
      }

      id = R.id.month_total;
      TextView monthTotal = ViewBindings.findChildViewById(rootView, id);
      if (monthTotal == null) {
        break missingId;
      }

      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.screen_title;
      AppCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.screen_title_image;
      ImageView screenTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleImage == null) {
        break missingId;
      }

      id = R.id.selected_month;
      TextView selectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_link;
      TextView toolbarLink = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLink == null) {
        break missingId;
      }

      id = R.id.toolbar_link_dummy;
      TextView toolbarLinkDummy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinkDummy == null) {
        break missingId;
      }

      return new ActivityRecordListBinding((ConstraintLayout) rootView, blocker, monthArea,
          monthTotal, recordList, screenTitle, screenTitleImage, selectedMonth, toolbar, toolbarLink,
          toolbarLinkDummy);
    }
    // Reached only through a break. The message uses the resource entry name, for example one
    // ending in ":id/selected_month", so the layout file can be searched for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
