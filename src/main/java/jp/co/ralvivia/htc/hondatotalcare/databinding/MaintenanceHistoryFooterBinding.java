/*
 * Binds the maintenance_history_footer layout, whose LinearLayout root is also exposed as Footer,
 * together with its one child text view text1.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class MaintenanceHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so Footer and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout Footer;

  @NonNull
  public final TextView text1;

  private MaintenanceHistoryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Footer, @NonNull TextView text1) {
    this.rootView = rootView;
    this.Footer = Footer;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.maintenance_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceHistoryFooterBinding bind(@NonNull View rootView) {
    // The root view itself is the footer.
    LinearLayout Footer = (LinearLayout) rootView;

    // Only text1 is looked up, so the missing-view error can name nothing else. The Footer cast
    // above runs first, so a root that is not a LinearLayout fails with ClassCastException before
    // text1 is checked.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new MaintenanceHistoryFooterBinding((LinearLayout) rootView, Footer, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
