/*
 * Binds the two views of the il012b_setting_inquiry_activity layout, TextView01 and the settings
 * list, to typed, final fields under a LinearLayout root. inflate creates the layout and passes
 * the root to bind. bind looks up both views and throws a NullPointerException naming the first
 * one that is missing, so an instance always has both.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il012bSettingInquiryActivityBinding implements ViewBinding {
  /**
   * The root that was bound, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ListView settingInquiryListView;

  private Il012bSettingInquiryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextView01, @NonNull ListView settingInquiryListView) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.settingInquiryListView = settingInquiryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il012bSettingInquiryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il012bSettingInquiryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the layout params here; adding the view to the parent happens below
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.il012b_setting_inquiry_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il012bSettingInquiryActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // With only two lookups, id is either TextView01 or setting_inquiry_list_view at the throw.
      // It is the list id only when TextView01 was found.
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.setting_inquiry_list_view;
      ListView settingInquiryListView = ViewBindings.findChildViewById(rootView, id);
      if (settingInquiryListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new Il012bSettingInquiryActivityBinding((LinearLayout) rootView, TextView01,
          settingInquiryListView);
    }
    // The resource name has the package:type/entry form, so the message identifies which of the
    // two ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
