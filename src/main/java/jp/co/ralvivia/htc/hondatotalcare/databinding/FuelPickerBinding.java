/*
 * Binds the fuel_picker layout: a RadioGroup and three RadioButtons under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind. bind finds the group and each button by id
 * and builds a holder with four final view fields. No checked state or listener is set here;
 * callers read and change selection through the exposed fields.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FuelPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup gasType;

  @NonNull
  public final RadioButton highQuality;

  @NonNull
  public final RadioButton lightOil;

  @NonNull
  public final RadioButton regular;

  /**
   * Private; bind supplies all four views after confirming each was found.
   */
  private FuelPickerBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup gasType,
      @NonNull RadioButton highQuality, @NonNull RadioButton lightOil, @NonNull RadioButton regular) {
    this.rootView = rootView;
    this.gasType = gasType;
    this.highQuality = highQuality;
    this.lightOil = lightOil;
    this.regular = regular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the fuel_picker root rather than parent because attachToParent is
    // passed as false.
    View root = inflater.inflate(R.layout.fuel_picker, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is gas_type, high_quality, light_oil, regular, and id is updated before each
    // search. For example, if both light_oil and regular are absent, the break happens at
    // light_oil and only that id is reported.
    missingId: {
      id = R.id.gas_type;
      RadioGroup gasType = ViewBindings.findChildViewById(rootView, id);
      if (gasType == null) {
        break missingId;
      }

      id = R.id.high_quality;
      // Each button is searched from rootView, not from gasType, so this lookup does not depend on
      // where the button sits under the root.
      RadioButton highQuality = ViewBindings.findChildViewById(rootView, id);
      if (highQuality == null) {
        break missingId;
      }

      id = R.id.light_oil;
      RadioButton lightOil = ViewBindings.findChildViewById(rootView, id);
      if (lightOil == null) {
        break missingId;
      }

      id = R.id.regular;
      RadioButton regular = ViewBindings.findChildViewById(rootView, id);
      if (regular == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new FuelPickerBinding((RelativeLayout) rootView, gasType, highQuality, lightOil,
          regular);
    }
    // Reached only through a break, and names the first absent id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
