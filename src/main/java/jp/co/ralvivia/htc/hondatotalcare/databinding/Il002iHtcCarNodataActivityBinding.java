/*
 * Binds the il002i_htc_car_nodata_activity layout: a ConstraintLayout root holding a plain View
 * and two text views, found by id. inflate loads the layout and passes the root to bind. bind
 * builds the instance or throws a NullPointerException that names the first missing view.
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

public final class Il002iHtcCarNodataActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods; bind still requires it just
   * like the text views.
   */
  @NonNull
  public final View borderView1;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private Il002iHtcCarNodataActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderView1, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.borderView1 = borderView1;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il002iHtcCarNodataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il002iHtcCarNodataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so bind always gets the inflated root
    // itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.il002i_htc_car_nodata_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il002iHtcCarNodataActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order borderView1, messageTextView, titleTextView. If messageTextView is
    // missing, id holds R.id.messageTextView and titleTextView is never searched.
    missingId: {
      id = R.id.borderView1;
      View borderView1 = ViewBindings.findChildViewById(rootView, id);
      if (borderView1 == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new Il002iHtcCarNodataActivityBinding((ConstraintLayout) rootView, borderView1,
          messageTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
