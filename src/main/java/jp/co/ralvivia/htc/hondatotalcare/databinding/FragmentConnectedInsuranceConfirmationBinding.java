/*
 * Binds the fragment_connected_insurance_confirmation layout. The inflate overloads build the view
 * tree and hand its root to bind, which looks up four required children by id and stores them,
 * with the ConstraintLayout root, in final fields. A binding exists only when every lookup
 * succeeded, so none of its fields is ever null.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentConnectedInsuranceConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView connectedInsuranceConfirmationMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentConnectedInsuranceConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmationButton,
      @NonNull TextView connectedInsuranceConfirmationMessage, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.connectedInsuranceConfirmationMessage = connectedInsuranceConfirmationMessage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedInsuranceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedInsuranceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so bind always receives the
    // layout's own root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connected_insurance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedInsuranceConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, and id then names the view that was
    // missing. For example, a layout without toolbar yields an error for toolbar even if
    // toolbar_title is absent too.
    missingId: {
      id = R.id.confirmation_button;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.connected_insurance_confirmation_message;
      TextView connectedInsuranceConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new FragmentConnectedInsuranceConfirmationBinding((ConstraintLayout) rootView,
          confirmationButton, connectedInsuranceConfirmationMessage, toolbar, toolbarTitle);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
