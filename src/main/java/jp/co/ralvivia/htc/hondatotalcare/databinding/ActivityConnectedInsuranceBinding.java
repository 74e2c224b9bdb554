/*
 * Binds the activity_connected_insurance layout, whose only tracked child is a container for the
 * insurance fragment. inflate creates the tree and calls bind, which looks the container up and
 * throws a NullPointerException naming it if absent.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ActivityConnectedInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout connectedInsuranceFragment;

  private ActivityConnectedInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout connectedInsuranceFragment) {
    this.rootView = rootView;
    this.connectedInsuranceFragment = connectedInsuranceFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_connected_insurance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedInsuranceBinding bind(@NonNull View rootView) {
    // With only one view to find, the check and throw are written inline rather than through a
    // labeled block.
    int id = R.id.connected_insurance_fragment;
    ConstraintLayout connectedInsuranceFragment = ViewBindings.findChildViewById(rootView, id);
    if (connectedInsuranceFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root itself to be a ConstraintLayout for this cast.
    return new ActivityConnectedInsuranceBinding((ConstraintLayout) rootView,
        connectedInsuranceFragment);
  }
}
