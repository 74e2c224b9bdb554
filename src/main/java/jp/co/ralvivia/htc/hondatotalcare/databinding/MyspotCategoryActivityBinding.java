/*
 * Binds the views of the myspot_category_activity layout, including the category ListView and the
 * blocker layout, to typed final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each required child in a fixed order and either builds the instance or
 * throws, naming the first ID that was not found. The root must be a LinearLayout.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Fields are set once by the private constructor, so instances come only from bind or inflate.
 */
public final class MyspotCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the myspot_activity binding in this package, LinearLayout01 here is a child looked up
   * by ID, not the root itself.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final LinearLayout linearLayout05;

  @NonNull
  public final TableLayout myspotHeader;

  @NonNull
  public final TextView title;

  private MyspotCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ProgressBlockerLayout blocker,
      @NonNull ListView categoryList, @NonNull LinearLayout data, @NonNull FrameLayout header2,
      @NonNull LinearLayout linearLayout05, @NonNull TableLayout myspotHeader,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.blocker = blocker;
    this.categoryList = categoryList;
    this.data = data;
    this.header2 = header2;
    this.linearLayout05 = linearLayout05;
    this.myspotHeader = myspotHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyspotCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so layout parameters come from parent while the add is made
   * explicitly, and only when attachToParent is true.
   */
  @NonNull
  public static MyspotCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myspot_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from LinearLayout01 to title. For example, if category_list is absent,
   * LinearLayout01 through blocker are found, id is left at R.id.category_list, and the remaining
   * views are never searched.
   */
  @NonNull
  public static MyspotCategoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the missing view's ID; the return inside is reached
    // only when all ten lookups succeed.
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

      id = R.id.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.linearLayout05;
      LinearLayout linearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout05 == null) {
        break missingId;
      }

      id = R.id.myspot_header;
      TableLayout myspotHeader = ViewBindings.findChildViewById(rootView, id);
      if (myspotHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new MyspotCategoryActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, blocker, categoryList, data, header2, linearLayout05,
          myspotHeader, title);
    }
    // getResourceName gives the full name, such as package:id/category_list, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
