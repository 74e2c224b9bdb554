/*
 * Wraps the two text views of the auth_code_description layout. The auth-code edit and info
 * fragment bindings in this package both embed it as their description field. It can be inflated
 * on its own, or bound through bind to an existing root; both fragment bindings call bind on the
 * view they find under R.id.description.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * A view binding for a <include> tag with an explicit 'layout'.
 */
public final class AuthCodeDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionSub;

  @NonNull
  public final TextView descriptionTop;

  private AuthCodeDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionSub, @NonNull TextView descriptionTop) {
    this.rootView = rootView;
    this.descriptionSub = descriptionSub;
    this.descriptionTop = descriptionTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCodeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to this layout's root, which bind
    // needs. Attachment happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.auth_code_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeDescriptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.description_sub;
      TextView descriptionSub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSub == null) {
        break missingId;
      }

      id = R.id.description_top;
      TextView descriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout this binding wraps must keep that root
      // type wherever it is included.
      return new AuthCodeDescriptionBinding((ConstraintLayout) rootView, descriptionSub,
          descriptionTop);
    }
    // When this layout is included, a failure here reports description_sub or description_top. The
    // exception propagates out of the enclosing fragment binding's bind before that caller checks
    // its remaining views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
