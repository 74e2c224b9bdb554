/*
 * Binds the dialog_message_auth_code layout, exposing its EditText and message TextView as final
 * fields; bind verifies both exist before constructing the holder, and the inflate overloads feed
 * a freshly inflated tree into it.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class DialogMessageAuthCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editAuthCode;

  @NonNull
  public final TextView message;

  /**
   * Reached only through bind, which passes non-null views found under rootView.
   */
  private DialogMessageAuthCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editAuthCode, @NonNull TextView message) {
    this.rootView = rootView;
    this.editAuthCode = editAuthCode;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; the inflater itself never adds the root to it.
    View root = inflater.inflate(R.layout.dialog_message_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    // editAuthCode is checked before message, so if both are absent the error names editAuthCode.
    missingId: {
      id = R.id.editAuthCode;
      EditText editAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (editAuthCode == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogMessageAuthCodeBinding((RelativeLayout) rootView, editAuthCode, message);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
