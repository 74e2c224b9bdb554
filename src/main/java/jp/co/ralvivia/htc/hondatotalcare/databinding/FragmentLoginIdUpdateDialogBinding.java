/*
 * Gives typed, direct access to the views of the fragment_login_id_update_dialog layout: a
 * ConstraintLayout root, four TextViews, two Buttons and a nested ConstraintLayout. Both inflate
 * methods end in bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * each child by id and builds an instance through the private constructor only when all seven are
 * found. After that the fields never change, so callers read them and getRoot instead of calling
 * findViewById again.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Implementing ViewBinding lets code that handles bindings in general reach the root view through
 * getRoot without knowing this layout's fields.
 */
public final class FragmentLoginIdUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginIdUpdateCautionText;

  @NonNull
  public final TextView loginIdUpdateComparisonText;

  @NonNull
  public final ConstraintLayout loginIdUpdateDialog;

  @NonNull
  public final Button loginIdUpdateNegativeButton;

  @NonNull
  public final Button loginIdUpdatePositiveButton;

  @NonNull
  public final TextView loginIdUpdateSubText;

  @NonNull
  public final TextView loginIdUpdateText;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private FragmentLoginIdUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginIdUpdateCautionText, @NonNull TextView loginIdUpdateComparisonText,
      @NonNull ConstraintLayout loginIdUpdateDialog, @NonNull Button loginIdUpdateNegativeButton,
      @NonNull Button loginIdUpdatePositiveButton, @NonNull TextView loginIdUpdateSubText,
      @NonNull TextView loginIdUpdateText) {
    this.rootView = rootView;
    this.loginIdUpdateCautionText = loginIdUpdateCautionText;
    this.loginIdUpdateComparisonText = loginIdUpdateComparisonText;
    this.loginIdUpdateDialog = loginIdUpdateDialog;
    this.loginIdUpdateNegativeButton = loginIdUpdateNegativeButton;
    this.loginIdUpdatePositiveButton = loginIdUpdatePositiveButton;
    this.loginIdUpdateSubText = loginIdUpdateSubText;
    this.loginIdUpdateText = loginIdUpdateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIdUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIdUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the new view. attachToRoot
    // is false so that inflate returns the layout's own top view rather than parent, and attaching
    // is done separately below. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_login_id_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIdUpdateDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.login_id_update_caution_text;
      TextView loginIdUpdateCautionText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdateCautionText == null) {
        break missingId;
      }

      id = R.id.login_id_update_comparison_text;
      TextView loginIdUpdateComparisonText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdateComparisonText == null) {
        break missingId;
      }

      id = R.id.login_id_update_dialog;
      ConstraintLayout loginIdUpdateDialog = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdateDialog == null) {
        break missingId;
      }

      id = R.id.login_id_update_negative_button;
      Button loginIdUpdateNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdateNegativeButton == null) {
        break missingId;
      }

      id = R.id.login_id_update_positive_button;
      Button loginIdUpdatePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdatePositiveButton == null) {
        break missingId;
      }

      id = R.id.login_id_update_sub_text;
      TextView loginIdUpdateSubText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdateSubText == null) {
        break missingId;
      }

      id = R.id.login_id_update_text;
      TextView loginIdUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdUpdateText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentLoginIdUpdateDialogBinding((ConstraintLayout) rootView,
          loginIdUpdateCautionText, loginIdUpdateComparisonText, loginIdUpdateDialog,
          loginIdUpdateNegativeButton, loginIdUpdatePositiveButton, loginIdUpdateSubText,
          loginIdUpdateText);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. For
    // example, a missing sub text view gives a message ending in id/login_id_update_sub_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
