/*
 * Binds the inflater_il_checkbox layout's views into typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up five children in a fixed order
 * and constructs the binding only when all are found; otherwise it throws, naming the first
 * missing id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * The private root is returned by getRoot, and the five public fields are the children that bind
 * found under it.
 */
public final class InflaterIlCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSub;

  private InflaterIlCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull CheckBox checkBox, @NonNull TextView title, @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.checkBox = checkBox;
    this.title = title;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterIlCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and no layout params from a container
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterIlCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; passing false keeps the returned
    // view as the root so bind receives it, and attaching happens below.
    View root = inflater.inflate(R.layout.inflater_il_checkbox, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterIlCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // For example, if only title_sub is missing, the first four lookups succeed, id is left as
    // R.id.title_sub, and the message names it.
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

      id = R.id.checkBox;
      // A view with this id that is not a CheckBox throws ClassCastException on this assignment
      // rather than going to the missing-view message.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_sub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException even after all five children were found.
      return new InflaterIlCheckboxBinding((LinearLayout) rootView, LinearLayout01, LinearLayout02,
          checkBox, title, titleSub);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the error
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
