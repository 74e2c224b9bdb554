/*
 * Binds the dialog_image layout to typed references to its image and message views; inflate builds
 * the view tree and delegates to bind, which requires both views to exist under the root.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogImageMessage;

  private DialogImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogImage,
      @NonNull TextView dialogImageMessage) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogImageMessage = dialogImageMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below so that bind receives the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the shared error path with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_image_message;
      TextView dialogImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DialogImageBinding((LinearLayout) rootView, dialogImage, dialogImageMessage);
    }
    // For example, a layout lacking dialog_image_message reports that ID, since dialog_image was
    // found first and id was then reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
