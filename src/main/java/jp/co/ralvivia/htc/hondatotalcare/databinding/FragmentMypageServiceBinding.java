/*
 * Gives typed access to the views of the service page layout, whose root is a FrameLayout. inflate
 * turns the layout resource into a view tree and passes the root to bind. bind looks up eight
 * child views in a fixed order: two buttons, a ScrollView, a RelativeLayout, a LinearLayout and
 * three TextViews. It builds the binding only when every one of them is present, so a binding
 * never holds a null field. A layout that lacks any of these ids fails at bind time with a
 * NullPointerException naming that id.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentMypageServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonMyDealerDetail;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView descriptionMyDealer;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final TextView textNoDataDescription;

  @NonNull
  public final TextView titleMyDealer;

  /**
   * The constructor is private, so every instance comes from bind, either directly or through
   * inflate. bind has already confirmed that each argument was found.
   */
  private FragmentMypageServiceBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonMyDealerDetail, @NonNull Button buttonReload,
      @NonNull ScrollView container, @NonNull TextView descriptionMyDealer,
      @NonNull RelativeLayout noDataLayout, @NonNull LinearLayout serviceContainer,
      @NonNull TextView textNoDataDescription, @NonNull TextView titleMyDealer) {
    this.rootView = rootView;
    this.buttonMyDealerDetail = buttonMyDealerDetail;
    this.buttonReload = buttonReload;
    this.container = container;
    this.descriptionMyDealer = descriptionMyDealer;
    this.noDataLayout = noDataLayout;
    this.serviceContainer = serviceContainer;
    this.textNoDataDescription = textNoDataDescription;
    this.titleMyDealer = titleMyDealer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that was passed to bind; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentMypageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves: the layout is inflated with no parent and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout root rather than parent.
    // When attachToParent is true, the root is added to parent on the next line, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mypage_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break id names the view that was not found.
    // The order of the steps below is also the order in which a missing view is reported.
    missingId: {
      id = R.id.buttonMyDealerDetail;
      Button buttonMyDealerDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyDealerDetail == null) {
        break missingId;
      }

      id = R.id.buttonReload;
      Button buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionMyDealer;
      TextView descriptionMyDealer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMyDealer == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      LinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.textNoDataDescription;
      TextView textNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      id = R.id.titleMyDealer;
      TextView titleMyDealer = ViewBindings.findChildViewById(rootView, id);
      if (titleMyDealer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException even if all eight children are found.
      return new FragmentMypageServiceBinding((FrameLayout) rootView, buttonMyDealerDetail,
          buttonReload, container, descriptionMyDealer, noDataLayout, serviceContainer,
          textNoDataDescription, titleMyDealer);
    }
    // For example, a layout lacking both noDataLayout and titleMyDealer fails at noDataLayout, the
    // fifth lookup, and titleMyDealer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
