/*
 * Binds the cs_common layout, whose root is a LinearLayout, to a holder with one final field for
 * each of ten required child views. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes its root to bind; bind can also wrap a view inflated
 * elsewhere. bind checks the IDs in alphabetical order and builds the holder only if all ten are
 * found, and otherwise throws a NullPointerException that names the first missing ID.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CsCommonBinding implements ViewBinding {
  /**
   * This is the view that bind received, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csInfoCaution;

  @NonNull
  public final TextView csInfoCautionForceStopped;

  @NonNull
  public final TextView csInfoDescription;

  @NonNull
  public final ImageView csInfoIcon;

  @NonNull
  public final ImageView csInfoImage;

  @NonNull
  public final ConstraintLayout csInfoLinkGroup;

  @NonNull
  public final ImageView csInfoLinkIcon;

  @NonNull
  public final TextView csInfoLinkText;

  @NonNull
  public final TextView csInfoPackageName;

  /**
   * bind looks this up last, so it is reported missing only after the nine earlier lookups have
   * succeeded.
   */
  @NonNull
  public final ToggleButton csInfoSwitch;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private CsCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView csInfoCaution,
      @NonNull TextView csInfoCautionForceStopped, @NonNull TextView csInfoDescription,
      @NonNull ImageView csInfoIcon, @NonNull ImageView csInfoImage,
      @NonNull ConstraintLayout csInfoLinkGroup, @NonNull ImageView csInfoLinkIcon,
      @NonNull TextView csInfoLinkText, @NonNull TextView csInfoPackageName,
      @NonNull ToggleButton csInfoSwitch) {
    this.rootView = rootView;
    this.csInfoCaution = csInfoCaution;
    this.csInfoCautionForceStopped = csInfoCautionForceStopped;
    this.csInfoDescription = csInfoDescription;
    this.csInfoIcon = csInfoIcon;
    this.csInfoImage = csInfoImage;
    this.csInfoLinkGroup = csInfoLinkGroup;
    this.csInfoLinkIcon = csInfoLinkIcon;
    this.csInfoLinkText = csInfoLinkText;
    this.csInfoPackageName = csInfoPackageName;
    this.csInfoSwitch = csInfoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no layout params from a parent until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout root itself, which is what bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.cs_common, parent, false);
    // The view is added to the parent only on request, after inflation, so the same view goes both
    // to the parent and to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all ten IDs. Another root type makes the cast at
   * the end throw ClassCastException.
   */
  @NonNull
  public static CsCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every path that leaves this block without returning goes through a break that has just set
    // id.
    missingId: {
      // Example: if this is the only view missing, id is set to R.id.cs_info_caution straight away
      // and the other nine lookups never run.
      TextView csInfoCaution = ViewBindings.findChildViewById(rootView, R.id.cs_info_caution);
      if (csInfoCaution == null) {
        id = R.id.cs_info_caution;
        break missingId;
      }

      TextView csInfoCautionForceStopped = ViewBindings.findChildViewById(rootView, R.id.cs_info_caution_force_stopped);
      if (csInfoCautionForceStopped == null) {
        id = R.id.cs_info_caution_force_stopped;
        break missingId;
      }

      TextView csInfoDescription = ViewBindings.findChildViewById(rootView, R.id.cs_info_description);
      if (csInfoDescription == null) {
        id = R.id.cs_info_description;
        break missingId;
      }

      ImageView csInfoIcon = ViewBindings.findChildViewById(rootView, R.id.cs_info_icon);
      if (csInfoIcon == null) {
        id = R.id.cs_info_icon;
        break missingId;
      }

      ImageView csInfoImage = ViewBindings.findChildViewById(rootView, R.id.cs_info_image);
      if (csInfoImage == null) {
        id = R.id.cs_info_image;
        break missingId;
      }

      ConstraintLayout csInfoLinkGroup = ViewBindings.findChildViewById(rootView, R.id.cs_info_link_group);
      if (csInfoLinkGroup == null) {
        id = R.id.cs_info_link_group;
        break missingId;
      }

      ImageView csInfoLinkIcon = ViewBindings.findChildViewById(rootView, R.id.cs_info_link_icon);
      if (csInfoLinkIcon == null) {
        id = R.id.cs_info_link_icon;
        break missingId;
      }

      TextView csInfoLinkText = ViewBindings.findChildViewById(rootView, R.id.cs_info_link_text);
      if (csInfoLinkText == null) {
        id = R.id.cs_info_link_text;
        break missingId;
      }

      TextView csInfoPackageName = ViewBindings.findChildViewById(rootView, R.id.cs_info_package_name);
      if (csInfoPackageName == null) {
        id = R.id.cs_info_package_name;
        break missingId;
      }

      ToggleButton csInfoSwitch = ViewBindings.findChildViewById(rootView, R.id.cs_info_switch);
      if (csInfoSwitch == null) {
        id = R.id.cs_info_switch;
        break missingId;
      }

      // All ten lookups succeeded, so every argument is non-null.
      return new CsCommonBinding((LinearLayout) rootView, csInfoCaution, csInfoCautionForceStopped,
          csInfoDescription, csInfoIcon, csInfoImage, csInfoLinkGroup, csInfoLinkIcon,
          csInfoLinkText, csInfoPackageName, csInfoSwitch);
    }
    // Converts the integer ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
