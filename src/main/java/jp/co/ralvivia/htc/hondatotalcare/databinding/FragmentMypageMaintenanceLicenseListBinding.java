/*
 * Gives typed access to the two children of the fragment_mypage_maintenance_license_list layout, a
 * ProgressBlockerLayout and a RecyclerView, under a RelativeLayout root. The inflate methods
 * inflate the layout and pass its root to bind. bind finds both children by id and returns the
 * instance, or throws a NullPointerException naming the first missing id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentMypageMaintenanceLicenseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  /**
   * The RecyclerView with id list_maintenance_license; this binding only holds the reference.
   */
  @NonNull
  public final RecyclerView listMaintenanceLicense;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentMypageMaintenanceLicenseListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBlockerLayout blocker,
      @NonNull RecyclerView listMaintenanceLicense) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.listMaintenanceLicense = listMaintenanceLicense;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageMaintenanceLicenseListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageMaintenanceLicenseListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind to cast. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mypage_maintenance_license_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageMaintenanceLicenseListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.list_maintenance_license;
      RecyclerView listMaintenanceLicense = ViewBindings.findChildViewById(rootView, id);
      if (listMaintenanceLicense == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentMypageMaintenanceLicenseListBinding((RelativeLayout) rootView, blocker,
          listMaintenanceLicense);
    }
    // For example, if blocker is present but list_maintenance_license is not, the message ends in
    // id/list_maintenance_license.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
