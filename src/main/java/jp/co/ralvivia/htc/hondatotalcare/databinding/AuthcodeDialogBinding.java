/*
 * Binds the authcode_dialog layout, whose root is a LinearLayout holding one edit field and one
 * message text. inflate builds the tree and passes it to bind, which finds both children and
 * builds the binding only if neither is missing. getRoot returns that LinearLayout, the view a
 * caller places in its container.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class AuthcodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEdittext;

  @NonNull
  public final TextView dialogMessage;

  private AuthcodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogEdittext, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogEdittext = dialogEdittext;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; the root is added by hand afterward. A
    // null parent with attachToParent set fails in addView.
    View root = inflater.inflate(R.layout.authcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthcodeDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.dialog_edittext;
      EditText dialogEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdittext == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, the root is cast to LinearLayout, so the
      // layout's top element must be of that type.
      return new AuthcodeDialogBinding((LinearLayout) rootView, dialogEdittext, dialogMessage);
    }
    // With dialog_edittext found and dialog_message absent, id is R.id.dialog_message, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
