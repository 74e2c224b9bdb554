/*
 * Binds the inflater_prev layout, a LinearLayout root with a single required TextView, fuelforget.
 * inflate delegates to bind, which looks the text view up by id and either returns the holder or
 * throws naming the missing id.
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

public final class InflaterPrevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelforget;

  private InflaterPrevBinding(@NonNull LinearLayout rootView, @NonNull TextView fuelforget) {
    this.rootView = rootView;
    this.fuelforget = fuelforget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterPrevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterPrevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; if attachToParent is true, parent is
    // dereferenced by addView.
    View root = inflater.inflate(R.layout.inflater_prev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterPrevBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block is used even with one lookup. A null result breaks to the throw below with
    // id still set to R.id.fuelforget.
    missingId: {
      id = R.id.fuelforget;
      TextView fuelforget = ViewBindings.findChildViewById(rootView, id);
      if (fuelforget == null) {
        break missingId;
      }

      return new InflaterPrevBinding((LinearLayout) rootView, fuelforget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
