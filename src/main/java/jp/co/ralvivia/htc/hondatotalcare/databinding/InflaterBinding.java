/*
 * Binds the inflater layout's four child views into typed fields. inflate creates the view tree
 * and passes its root to bind. bind checks each required id in turn and returns a binding only
 * when all four are present; otherwise it throws with the resource name of the first id that is
 * missing.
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

/**
 * The root is private and returned by getRoot; the four children are public and final, fixed when
 * bind creates the instance.
 */
public final class InflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout11;

  @NonNull
  public final LinearLayout LinearLayout13;

  @NonNull
  public final ImageView idIcon2;

  @NonNull
  public final TextView idLeftBottom;

  private InflaterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout11,
      @NonNull LinearLayout LinearLayout13, @NonNull ImageView idIcon2,
      @NonNull TextView idLeftBottom) {
    this.rootView = rootView;
    this.LinearLayout11 = LinearLayout11;
    this.LinearLayout13 = LinearLayout13;
    this.idIcon2 = idIcon2;
    this.idLeftBottom = idLeftBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout params are not built from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root take layout params suited to the parent
    // while the call still returns the root itself.
    View root = inflater.inflate(R.layout.inflater, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in the order LinearLayout11, LinearLayout13, idIcon2, idLeftBottom. If both
      // idIcon2 and idLeftBottom are missing, the break happens with id set to R.id.idIcon2, so
      // only that one is named.
      id = R.id.LinearLayout11;
      LinearLayout LinearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout11 == null) {
        break missingId;
      }

      id = R.id.LinearLayout13;
      LinearLayout LinearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout13 == null) {
        break missingId;
      }

      id = R.id.idIcon2;
      ImageView idIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (idIcon2 == null) {
        break missingId;
      }

      id = R.id.idLeftBottom;
      TextView idLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (idLeftBottom == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // any other type.
      return new InflaterBinding((LinearLayout) rootView, LinearLayout11, LinearLayout13, idIcon2,
          idLeftBottom);
    }
    // getResourceName gives a readable name of the form package:id/idLeftBottom for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
