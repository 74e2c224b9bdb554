/*
 * Holds typed references into the view tree inflated from the activity_security_alert layout: its
 * FrameLayout root plus ten children found by id, among them a SwitchCompat, an ImageButton and a
 * ProgressBlockerLayout. The two inflate methods build the tree and pass its root to bind. bind
 * looks the children up in a fixed order and either calls the private constructor with all of them
 * or throws naming the first id it could not find. Every field is final and set once, so the
 * binding keeps pointing at the views it was built from.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ActivitySecurityAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSub;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView labelToggleTrack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwitchCompat switchPhone;

  @NonNull
  public final TextView textTitle;

  private ActivitySecurityAlertBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull ImageButton btnClose,
      @NonNull TextView description, @NonNull TextView descriptionSub, @NonNull ImageView imgAlert,
      @NonNull TextView labelToggleTrack, @NonNull LinearLayout linearLayout,
      @NonNull TextView message, @NonNull FrameLayout root, @NonNull SwitchCompat switchPhone,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.btnClose = btnClose;
    this.description = description;
    this.descriptionSub = descriptionSub;
    this.imgAlert = imgAlert;
    this.labelToggleTrack = labelToggleTrack;
    this.linearLayout = linearLayout;
    this.message = message;
    this.root = root;
    this.switchPhone = switchPhone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached;
    // the caller places getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, which keeps the returned value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_security_alert, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityAlertBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so after a break id still names the view that was
    // absent; views after the first miss are never searched.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_sub;
      TextView descriptionSub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSub == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.label_toggle_track;
      TextView labelToggleTrack = ViewBindings.findChildViewById(rootView, id);
      if (labelToggleTrack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is not searched for: it is the passed-in view cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.switch_phone;
      SwitchCompat switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivitySecurityAlertBinding((FrameLayout) rootView, blocker, btnClose,
          description, descriptionSub, imgAlert, labelToggleTrack, linearLayout, message, root,
          switchPhone, textTitle);
    }
    // getResourceName converts the numeric id into its resource name, so a layout without the
    // close button fails with a message naming R.id.btn_close instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
