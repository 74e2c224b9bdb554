/*
 * Binds the profile screen, which consists of a ProgressBlockerLayout named blocker and seven
 * included rows, each wrapped in its own FragmentMypageProfileItemBinding. For each row, bind
 * first finds the row's container by its include id and then passes that view to the item
 * binding's bind, which resolves the row's arrow_icon, message and title inside it. Because each
 * inner lookup is limited to its own row view, all seven rows can reuse the same inner ids without
 * colliding. Any missing view stops construction with a NullPointerException.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * The root is a FrameLayout, enforced by the cast in bind. Row contents are reached through the
 * nested item bindings rather than through flat fields on this class.
 */
public final class FragmentMypageProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  /**
   * Each row field is a complete item binding, so a row's views are reached through it, for
   * example mypageProfileCarName.title or mypageProfileCarName.arrowIcon.
   */
  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileCarModel;

  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileCarName;

  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileCarNumber;

  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileCarSpec;

  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileMovingDistance;

  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileRegisteredDate;

  @NonNull
  public final FragmentMypageProfileItemBinding mypageProfileUsingSituation;

  /**
   * All seven row parameters share one type, so only the argument order in bind decides which row
   * ends up in which field; reordering either list without the other silently swaps rows.
   */
  private FragmentMypageProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBlockerLayout blocker,
      @NonNull FragmentMypageProfileItemBinding mypageProfileCarModel,
      @NonNull FragmentMypageProfileItemBinding mypageProfileCarName,
      @NonNull FragmentMypageProfileItemBinding mypageProfileCarNumber,
      @NonNull FragmentMypageProfileItemBinding mypageProfileCarSpec,
      @NonNull FragmentMypageProfileItemBinding mypageProfileMovingDistance,
      @NonNull FragmentMypageProfileItemBinding mypageProfileRegisteredDate,
      @NonNull FragmentMypageProfileItemBinding mypageProfileUsingSituation) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.mypageProfileCarModel = mypageProfileCarModel;
    this.mypageProfileCarName = mypageProfileCarName;
    this.mypageProfileCarNumber = mypageProfileCarNumber;
    this.mypageProfileCarSpec = mypageProfileCarSpec;
    this.mypageProfileMovingDistance = mypageProfileMovingDistance;
    this.mypageProfileRegisteredDate = mypageProfileRegisteredDate;
    this.mypageProfileUsingSituation = mypageProfileUsingSituation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; adding the view is left to the explicit
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mypage_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, starting with blocker, and the first absent id ends the block
    // through break, leaving that id in the variable for the message below.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.mypage_profile_car_model;
      // The include is fetched as a plain View because its only purpose is to be handed to the
      // item binding's bind.
      View mypageProfileCarModel = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileCarModel == null) {
        break missingId;
      }
      // If a row is present but lacks one of its inner views, the item's bind throws its own
      // NullPointerException naming the inner id, such as arrow_icon, and not this row's id. That
      // exception leaves this method directly without passing through the missingId exit. The item
      // bind also casts the row view to ConstraintLayout.
      FragmentMypageProfileItemBinding binding_mypageProfileCarModel = FragmentMypageProfileItemBinding.bind(mypageProfileCarModel);

      id = R.id.mypage_profile_car_name;
      View mypageProfileCarName = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileCarName == null) {
        break missingId;
      }
      FragmentMypageProfileItemBinding binding_mypageProfileCarName = FragmentMypageProfileItemBinding.bind(mypageProfileCarName);

      id = R.id.mypage_profile_car_number;
      View mypageProfileCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileCarNumber == null) {
        break missingId;
      }
      FragmentMypageProfileItemBinding binding_mypageProfileCarNumber = FragmentMypageProfileItemBinding.bind(mypageProfileCarNumber);

      id = R.id.mypage_profile_car_spec;
      View mypageProfileCarSpec = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileCarSpec == null) {
        break missingId;
      }
      FragmentMypageProfileItemBinding binding_mypageProfileCarSpec = FragmentMypageProfileItemBinding.bind(mypageProfileCarSpec);

      id = R.id.mypage_profile_moving_distance;
      View mypageProfileMovingDistance = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileMovingDistance == null) {
        break missingId;
      }
      FragmentMypageProfileItemBinding binding_mypageProfileMovingDistance = FragmentMypageProfileItemBinding.bind(mypageProfileMovingDistance);

      id = R.id.mypage_profile_registered_date;
      View mypageProfileRegisteredDate = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileRegisteredDate == null) {
        break missingId;
      }
      FragmentMypageProfileItemBinding binding_mypageProfileRegisteredDate = FragmentMypageProfileItemBinding.bind(mypageProfileRegisteredDate);

      id = R.id.mypage_profile_using_situation;
      View mypageProfileUsingSituation = ViewBindings.findChildViewById(rootView, id);
      if (mypageProfileUsingSituation == null) {
        break missingId;
      }
      FragmentMypageProfileItemBinding binding_mypageProfileUsingSituation = FragmentMypageProfileItemBinding.bind(mypageProfileUsingSituation);

      // Reached only when blocker and all seven rows were found and bound; the root must be a
      // FrameLayout or the cast throws.
      return new FragmentMypageProfileBinding((FrameLayout) rootView, blocker,
          binding_mypageProfileCarModel, binding_mypageProfileCarName, binding_mypageProfileCarNumber,
          binding_mypageProfileCarSpec, binding_mypageProfileMovingDistance,
          binding_mypageProfileRegisteredDate, binding_mypageProfileUsingSituation);
    }
    // Converts the numeric id into its resource name, so the exception names the include or view
    // id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
