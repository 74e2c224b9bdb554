/*
 * Binds a layout whose root is a RelativeLayout with no named children, so the binding exposes
 * only getRoot(). inflate builds the tree and bind wraps it after a null check.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class PushActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PushActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, an explicit null check is the only validation. It fails with a
    // message naming the argument instead of a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new PushActivityBinding((RelativeLayout) rootView);
  }
}
