/*
 * Binds the activity_connect_insurance_detail layout, which holds a reload button, a detail
 * container, a no-data layout and its description text. inflate creates the view tree and passes
 * it to bind, which looks up each of the four views in a fixed order. It throws a
 * NullPointerException naming the first one that is absent, so the fields are never null once
 * construction succeeds.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ActivityConnectInsuranceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final ConstraintLayout connectedInsuranceFragmentDetail;

  /**
   * Container shown when there is no data; its text is in textNoDataDescription.
   */
  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView textNoDataDescription;

  private ActivityConnectInsuranceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonReload,
      @NonNull ConstraintLayout connectedInsuranceFragmentDetail,
      @NonNull RelativeLayout noDataLayout, @NonNull TextView textNoDataDescription) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.connectedInsuranceFragmentDetail = connectedInsuranceFragmentDetail;
    this.noDataLayout = noDataLayout;
    this.textNoDataDescription = textNoDataDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; adding the view happens
    // separately.
    View root = inflater.inflate(R.layout.activity_connect_insurance_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectInsuranceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step assigns id before the lookup so the reporting code after the block knows which
      // view broke out.
      id = R.id.buttonReload;
      Button buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.connected_insurance_fragment_detail;
      ConstraintLayout connectedInsuranceFragmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceFragmentDetail == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.textNoDataDescription;
      TextView textNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityConnectInsuranceDetailBinding((FrameLayout) rootView, buttonReload,
          connectedInsuranceFragmentDetail, noDataLayout, textNoDataDescription);
    }
    // Converts the missing view's numeric ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
