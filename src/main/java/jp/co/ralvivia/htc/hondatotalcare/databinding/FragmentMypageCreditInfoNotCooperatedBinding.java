/*
 * Gives typed access to the views of the fragment_mypage_credit_info_not_cooperated layout: a
 * RelativeLayout root holding a ProgressBlockerLayout, a Button and a TextView. inflate creates
 * the view hierarchy and passes it to bind. bind finds the three children by id and builds the
 * instance, or throws a NullPointerException naming the first id it could not find.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentMypageCreditInfoNotCooperatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView description;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentMypageCreditInfoNotCooperatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button btnGo,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.btnGo = btnGo;
    this.description = description;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageCreditInfoNotCooperatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageCreditInfoNotCooperatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. parent only
    // supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mypage_credit_info_not_cooperated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageCreditInfoNotCooperatedBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order blocker, btn_go, description. The first null result
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentMypageCreditInfoNotCooperatedBinding((RelativeLayout) rootView, blocker,
          btnGo, description);
    }
    // For example, a layout lacking the description view yields a message ending in
    // id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
