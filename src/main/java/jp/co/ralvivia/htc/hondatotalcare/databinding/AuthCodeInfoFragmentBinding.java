/*
 * Binds the auth_code_info_fragment layout, exposing fourteen directly looked-up views plus the
 * embedded description block as final fields. Both inflate overloads end in bind. bind walks the
 * child IDs in the alphabetical order of the fields and converts the view at R.id.description into
 * an AuthCodeDescriptionBinding. It calls the private constructor only once every lookup has
 * succeeded. A missing view stops binding with a NullPointerException that names its ID.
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

public final class AuthCodeInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a TextView, while the edit fragment binding holds an EditText under the same ID; the
   * two layouts give auth_code different widget types.
   */
  @NonNull
  public final TextView authCode;

  /**
   * authCodeCell, lockLayout and warningCell are ConstraintLayouts found beneath the root. They
   * are separate from rootView, which only getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout authCodeCell;

  @NonNull
  public final TextView authCodeLabel;

  @NonNull
  public final Button changeButton;

  /**
   * Same nested binding type as the edit fragment's description, so a change to
   * auth_code_description affects both fragment bindings.
   */
  @NonNull
  public final AuthCodeDescriptionBinding description;

  @NonNull
  public final ConstraintLayout lockLayout;

  @NonNull
  public final Button lockResetButton;

  @NonNull
  public final TextView mailDescriptionLabel;

  @NonNull
  public final TextView notReceivingDescriptionLabel;

  @NonNull
  public final TextView notReceivingMailDescriptionLabel;

  @NonNull
  public final TextView phoneMailDescriptionLabel;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView warning;

  @NonNull
  public final ConstraintLayout warningCell;

  @NonNull
  public final TextView warningLabel;

  /**
   * Private, so instances come only from bind, after all sixteen references are known to be
   * non-null.
   */
  private AuthCodeInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authCode, @NonNull ConstraintLayout authCodeCell,
      @NonNull TextView authCodeLabel, @NonNull Button changeButton,
      @NonNull AuthCodeDescriptionBinding description, @NonNull ConstraintLayout lockLayout,
      @NonNull Button lockResetButton, @NonNull TextView mailDescriptionLabel,
      @NonNull TextView notReceivingDescriptionLabel,
      @NonNull TextView notReceivingMailDescriptionLabel,
      @NonNull TextView phoneMailDescriptionLabel, @NonNull Button resetButton,
      @NonNull TextView warning, @NonNull ConstraintLayout warningCell,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.authCodeCell = authCodeCell;
    this.authCodeLabel = authCodeLabel;
    this.changeButton = changeButton;
    this.description = description;
    this.lockLayout = lockLayout;
    this.lockResetButton = lockResetButton;
    this.mailDescriptionLabel = mailDescriptionLabel;
    this.notReceivingDescriptionLabel = notReceivingDescriptionLabel;
    this.notReceivingMailDescriptionLabel = notReceivingMailDescriptionLabel;
    this.phoneMailDescriptionLabel = phoneMailDescriptionLabel;
    this.resetButton = resetButton;
    this.warning = warning;
    this.warningCell = warningCell;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCodeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value this layout's root. The addView below does the
    // attaching and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.auth_code_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.auth_code;
      TextView authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.auth_code_cell;
      ConstraintLayout authCodeCell = ViewBindings.findChildViewById(rootView, id);
      if (authCodeCell == null) {
        break missingId;
      }

      id = R.id.auth_code_label;
      TextView authCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLabel == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.description;
      // The include root is fetched as a plain View and handed to the nested bind, which checks
      // description_sub and description_top itself.
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // A failure inside the include throws from here with the inner ID, so lock_layout and every
      // later ID go unexamined on that path.
      AuthCodeDescriptionBinding binding_description = AuthCodeDescriptionBinding.bind(description);

      id = R.id.lock_layout;
      ConstraintLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lock_reset_button;
      Button lockResetButton = ViewBindings.findChildViewById(rootView, id);
      if (lockResetButton == null) {
        break missingId;
      }

      id = R.id.mail_description_label;
      TextView mailDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mailDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.not_receiving_description_label;
      TextView notReceivingDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (notReceivingDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.not_receiving_mail_description_label;
      TextView notReceivingMailDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (notReceivingMailDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.phone_mail_description_label;
      TextView phoneMailDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneMailDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // warning, warning_cell and warning_label are three distinct IDs: a TextView, a
      // ConstraintLayout and a second TextView, each checked on its own.
      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_cell;
      ConstraintLayout warningCell = ViewBindings.findChildViewById(rootView, id);
      if (warningCell == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other type fails
      // with a ClassCastException, even after all lookups have passed.
      return new AuthCodeInfoFragmentBinding((ConstraintLayout) rootView, authCode, authCodeCell,
          authCodeLabel, changeButton, binding_description, lockLayout, lockResetButton,
          mailDescriptionLabel, notReceivingDescriptionLabel, notReceivingMailDescriptionLabel,
          phoneMailDescriptionLabel, resetButton, warning, warningCell, warningLabel);
    }
    // id holds the last value assigned before the break. For example, a layout missing only
    // warning_label reports that ID after the fourteen earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
