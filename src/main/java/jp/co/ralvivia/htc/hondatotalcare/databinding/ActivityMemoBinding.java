/*
 * Links activity_memo's two views, the complete button and the input_area text field, to typed
 * fields. inflate reads the layout and passes the root to bind, which finds complete and then
 * input_area. bind either returns a new binding or throws naming the first id not found. The root
 * has to be a ConstraintLayout, since bind casts it.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Binds activity_memo. Every field is required, so bind throws rather than returning a
 * partial binding.
 */
public final class ActivityMemoBinding implements ViewBinding {
  /**
   * Top view of the memo layout, exposed via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button complete;

  @NonNull
  public final EditText inputArea;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private ActivityMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button complete,
      @NonNull EditText inputArea) {
    this.rootView = rootView;
    this.complete = complete;
    this.inputArea = inputArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params, and the root is attached only when requested, which requires
   * parent to be non-null.
   */
  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * complete is checked before input_area, so if both are missing the message names complete.
   */
  @NonNull
  public static ActivityMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete;
      Button complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.input_area;
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      // The cast throws if the root is not a ConstraintLayout.
      return new ActivityMemoBinding((ConstraintLayout) rootView, complete, inputArea);
    }
    // Produces the resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
