/*
 * Binds the il001_splash_activity layout, a ConstraintLayout root holding a splash image, a
 * ConstraintLayout with a ProgressBar, and a TextView. inflate creates the tree and calls bind.
 * bind finds the four children by id and checks each for null. The root also has its own id, so
 * bind exposes it twice: as getRoot and as the public root field. A missing child makes bind throw
 * a NullPointerException that carries the child's resource name.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il001SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSplash;

  @NonNull
  public final ConstraintLayout layoutSwitchSelectedCar;

  @NonNull
  public final ProgressBar progressSwitchSelectedCar;

  /**
   * Holds the same object as rootView, because bind takes it from the layout root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textSwitchAccount;

  /**
   * The rootView and root parameters receive the same reference when the instance comes from bind.
   */
  private Il001SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSplash, @NonNull ConstraintLayout layoutSwitchSelectedCar,
      @NonNull ProgressBar progressSwitchSelectedCar, @NonNull ConstraintLayout root,
      @NonNull TextView textSwitchAccount) {
    this.rootView = rootView;
    this.imageSplash = imageSplash;
    this.layoutSwitchSelectedCar = layoutSwitchSelectedCar;
    this.progressSwitchSelectedCar = progressSwitchSelectedCar;
    this.root = root;
    this.textSwitchAccount = textSwitchAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il001SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il001SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the splash layout root is returned and can be bound;
    // attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.il001_splash_activity, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il001SplashActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each child lookup, so a break reports the first child not found, in order
    // image_splash, layout_switch_selected_car, progress_switch_selected_car, text_switch_account.
    missingId: {
      id = R.id.image_splash;
      ImageView imageSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageSplash == null) {
        break missingId;
      }

      id = R.id.layout_switch_selected_car;
      ConstraintLayout layoutSwitchSelectedCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchSelectedCar == null) {
        break missingId;
      }

      id = R.id.progress_switch_selected_car;
      ProgressBar progressSwitchSelectedCar = ViewBindings.findChildViewById(rootView, id);
      if (progressSwitchSelectedCar == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, so id is not updated and no null check
      // is needed. A root that is not a ConstraintLayout throws ClassCastException here, before
      // text_switch_account is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_switch_account;
      TextView textSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchAccount == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts yield the same reference as root.
      return new Il001SplashActivityBinding((ConstraintLayout) rootView, imageSplash,
          layoutSwitchSelectedCar, progressSwitchSelectedCar, root, textSwitchAccount);
    }
    // Reached only when one of the four child lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
