/*
 * Binds the dialog_message_checkbox layout, giving typed access to its CheckBox and message
 * TextView; inflate creates the views and bind checks that both are present before building the
 * holder.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class DialogMessageCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView message;

  /**
   * The fields are final and set once here, so a binding keeps pointing at the same views for its
   * whole lifetime.
   */
  private DialogMessageCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView message) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_message_checkbox, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkBox is looked up first; if it is absent the message lookup never runs and the error
      // names checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DialogMessageCheckboxBinding((RelativeLayout) rootView, checkBox, message);
    }
    // Reached only by a break, so id is the ID of the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
