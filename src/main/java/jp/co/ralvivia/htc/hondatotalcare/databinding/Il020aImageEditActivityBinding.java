/*
 * Binds the views of the il020a_image_edit_activity layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up nine child ids in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. An instance can only come from bind, and its fields never
 * change after the private constructor sets them.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.trim.TrimView;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Holds one reference per required view. The layout root is private and exposed through getRoot,
 * while each child is a public field whose name is taken from its id, as header_layer becomes
 * headerLayer.
 */
public final class Il020aImageEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button HeaderRightButton;

  @NonNull
  public final TextView HeaderTitle;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final LinearLayout headerLayer;

  @NonNull
  public final TrimView trimView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private Il020aImageEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button HeaderRightButton, @NonNull TextView HeaderTitle,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout header1, @NonNull LinearLayout headerLayer,
      @NonNull TrimView trimView) {
    this.rootView = rootView;
    this.HeaderRightButton = HeaderRightButton;
    this.HeaderTitle = HeaderTitle;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.blocker = blocker;
    this.header1 = header1;
    this.headerLayer = headerLayer;
    this.trimView = trimView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static Il020aImageEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the layout attributes on its root element
    // get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il020aImageEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while still returning the root itself rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.il020a_image_edit_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il020aImageEditActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // Each step stores its id before searching, so at a break id holds the first missing view. If
    // header_layer is absent, the six lookups before it succeed, id is left as R.id.header_layer,
    // and trim_view is never tried.
    missingId: {
      id = R.id.HeaderRightButton;
      // findChildViewById searches the views beneath rootView but not rootView itself, and returns
      // null both when the id is absent and when rootView is not a ViewGroup.
      Button HeaderRightButton = ViewBindings.findChildViewById(rootView, id);
      if (HeaderRightButton == null) {
        break missingId;
      }

      id = R.id.HeaderTitle;
      TextView HeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (HeaderTitle == null) {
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_layer;
      LinearLayout headerLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerLayer == null) {
        break missingId;
      }

      id = R.id.trim_view;
      TrimView trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new Il020aImageEditActivityBinding((LinearLayout) rootView, HeaderRightButton,
          HeaderTitle, LinearLayout01, LinearLayout02, LinearLayout03, blocker, header1,
          headerLayer, trimView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message ends with, for example, id/trim_view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
