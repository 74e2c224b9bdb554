/*
 * Holds typed references to the auth_code_edit_fragment layout: three code input fields with their
 * labels, a register button, a top area and the shared description block. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up nine children in field order and
 * turns the one at R.id.description into an AuthCodeDescriptionBinding. The private constructor is
 * called only when all lookups succeed, so every public field is non-null once a binding exists.
 * Callers reach the description's text views through description, not directly.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class AuthCodeEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final EditText authCodeConf;

  @NonNull
  public final TextView authCodeConfLabel;

  @NonNull
  public final TextView authCodeLabel;

  /**
   * This is a nested binding, not a View; the included view itself is reached through
   * description.getRoot().
   */
  @NonNull
  public final AuthCodeDescriptionBinding description;

  @NonNull
  public final EditText nowCode;

  @NonNull
  public final TextView nowCodeLabel;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ConstraintLayout topArea;

  private AuthCodeEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText authCode, @NonNull EditText authCodeConf,
      @NonNull TextView authCodeConfLabel, @NonNull TextView authCodeLabel,
      @NonNull AuthCodeDescriptionBinding description, @NonNull EditText nowCode,
      @NonNull TextView nowCodeLabel, @NonNull Button registerButton,
      @NonNull ConstraintLayout topArea) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.authCodeConf = authCodeConf;
    this.authCodeConfLabel = authCodeConfLabel;
    this.authCodeLabel = authCodeLabel;
    this.description = description;
    this.nowCode = nowCode;
    this.nowCodeLabel = nowCodeLabel;
    this.registerButton = registerButton;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCodeEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.auth_code_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeEditFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.auth_code_conf;
      EditText authCodeConf = ViewBindings.findChildViewById(rootView, id);
      if (authCodeConf == null) {
        break missingId;
      }

      id = R.id.auth_code_conf_label;
      TextView authCodeConfLabel = ViewBindings.findChildViewById(rootView, id);
      if (authCodeConfLabel == null) {
        break missingId;
      }

      id = R.id.auth_code_label;
      TextView authCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLabel == null) {
        break missingId;
      }

      id = R.id.description;
      // Looked up as a plain View because it is the root of the included description layout; the
      // nested bind checks that layout's own children.
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // If the include is present but lacks description_sub or description_top,
      // AuthCodeDescriptionBinding.bind throws its own exception here. On that path now_code,
      // now_code_label, register_button and top_area are never checked.
      AuthCodeDescriptionBinding binding_description = AuthCodeDescriptionBinding.bind(description);

      id = R.id.now_code;
      EditText nowCode = ViewBindings.findChildViewById(rootView, id);
      if (nowCode == null) {
        break missingId;
      }

      id = R.id.now_code_label;
      TextView nowCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nowCodeLabel == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.top_area;
      // top_area is a ConstraintLayout found beneath the root. It is distinct from rootView
      // itself, which is the target of the cast below.
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      return new AuthCodeEditFragmentBinding((ConstraintLayout) rootView, authCode, authCodeConf,
          authCodeConfLabel, authCodeLabel, binding_description, nowCode, nowCodeLabel,
          registerButton, topArea);
    }
    // The checks stop at the first null, so only one missing ID is reported even when several are
    // absent. For example, with both auth_code_conf and now_code missing, the message names
    // auth_code_conf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
