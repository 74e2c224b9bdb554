/*
 * Binds the views of the myspot_activity layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the instance through
 * the private constructor, and it can also be called on a view inflated elsewhere. The root must
 * be a LinearLayout and every listed child must exist, or bind throws before any instance is
 * created.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field is set once in the private constructor, so bind is the only path to an instance and
 * its references never change.
 */
public final class MyspotActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as LinearLayout01, because bind passes the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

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
  public final LinearLayout LinearLayout07;

  @NonNull
  public final LinearLayout LinearLayout08;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final FrameLayout header3;

  /**
   * Separate from LinearLayout05 above: the two names differ only in the case of the first letter
   * and are looked up under different IDs, R.id.linearLayout05 and R.id.LinearLayout05.
   */
  @NonNull
  public final LinearLayout linearLayout05;

  @NonNull
  public final TableLayout myspotHeader;

  @NonNull
  public final ListView myspotList;

  @NonNull
  public final LinearLayout nodata;

  @NonNull
  public final TextView nodataString1;

  @NonNull
  public final TextView nodataString2;

  @NonNull
  public final TextView title;

  /**
   * Only stores the references, because bind has already made sure that each argument is non-null.
   */
  private MyspotActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull LinearLayout LinearLayout07, @NonNull LinearLayout LinearLayout08,
      @NonNull ProgressBlockerLayout blocker, @NonNull LinearLayout data,
      @NonNull EditText editText, @NonNull FrameLayout header2, @NonNull FrameLayout header3,
      @NonNull LinearLayout linearLayout05, @NonNull TableLayout myspotHeader,
      @NonNull ListView myspotList, @NonNull LinearLayout nodata, @NonNull TextView nodataString1,
      @NonNull TextView nodataString2, @NonNull TextView title) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.LinearLayout07 = LinearLayout07;
    this.LinearLayout08 = LinearLayout08;
    this.blocker = blocker;
    this.data = data;
    this.editText = editText;
    this.header2 = header2;
    this.header3 = header3;
    this.linearLayout05 = linearLayout05;
    this.myspotHeader = myspotHeader;
    this.myspotList = myspotList;
    this.nodata = nodata;
    this.nodataString1 = nodataString1;
    this.nodataString2 = nodataString2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout parameters from a container and
   * is not attached.
   */
  @NonNull
  public static MyspotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent can supply layout parameters during
   * inflation while the attach happens only through the explicit addView. bind then runs on the
   * root.
   */
  @NonNull
  public static MyspotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myspot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view. For example, if the layout lacks data, the checks for
   * LinearLayout02 through blocker pass, id is left at R.id.data, and no later view is searched.
   */
  @NonNull
  public static MyspotActivityBinding bind(@NonNull View rootView) {
    // Not looked up: LinearLayout01 is the root itself cast to LinearLayout, so a root of any
    // other type throws ClassCastException here before any search.
    LinearLayout LinearLayout01 = (LinearLayout) rootView;
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found; only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.LinearLayout02;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID, which the check below turns into a break.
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

      id = R.id.LinearLayout07;
      LinearLayout LinearLayout07 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout07 == null) {
        break missingId;
      }

      id = R.id.LinearLayout08;
      LinearLayout LinearLayout08 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout08 == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      FrameLayout header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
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

      id = R.id.myspot_list;
      ListView myspotList = ViewBindings.findChildViewById(rootView, id);
      if (myspotList == null) {
        break missingId;
      }

      id = R.id.nodata;
      LinearLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nodata_string1;
      TextView nodataString1 = ViewBindings.findChildViewById(rootView, id);
      if (nodataString1 == null) {
        break missingId;
      }

      id = R.id.nodata_string2;
      TextView nodataString2 = ViewBindings.findChildViewById(rootView, id);
      if (nodataString2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MyspotActivityBinding((LinearLayout) rootView, LinearLayout01, LinearLayout02,
          LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06, LinearLayout07,
          LinearLayout08, blocker, data, editText, header2, header3, linearLayout05, myspotHeader,
          myspotList, nodata, nodataString1, nodataString2, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name,
    // such as package:id/data, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
