/*
 * Maps the road service layout, whose root is a RelativeLayout, to twenty typed child views. The
 * fields come in sets of a panel view, a title view and a text view for each of Car, Course,
 * EndDate, Jaf, Status and Tel. Besides these sets there are iconTel and textTitle. inflate builds
 * the tree from the layout resource and always ends in bind. bind finds each view by id in a fixed
 * order and returns a fully populated binding, or throws at the first id it cannot find. Because
 * the constructor is private, every instance comes out of bind with all references non-null.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentMypageServiceRoadServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only ImageView in the binding; none of the other five panel sets has an icon
   * field.
   */
  @NonNull
  public final ImageView iconTel;

  /**
   * panelCar through panelTel are six RelativeLayouts. Each shares its suffix with a title view
   * and a text view, for example panelCar with titleCar and textCar.
   */
  @NonNull
  public final RelativeLayout panelCar;

  @NonNull
  public final RelativeLayout panelCourse;

  @NonNull
  public final RelativeLayout panelEndDate;

  @NonNull
  public final RelativeLayout panelJaf;

  @NonNull
  public final RelativeLayout panelStatus;

  @NonNull
  public final RelativeLayout panelTel;

  /**
   * textCar through textTel hold the text of each panel set and are matched to their titles by
   * suffix, not by position.
   */
  @NonNull
  public final TextView textCar;

  @NonNull
  public final TextView textCourse;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textJaf;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTel;

  /**
   * Unlike the other text fields, textTitle has no panel or title view with the same suffix.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * titleCar through titleTel are the title TextViews of the six panel sets.
   */
  @NonNull
  public final TextView titleCar;

  @NonNull
  public final TextView titleCourse;

  @NonNull
  public final TextView titleEndDate;

  @NonNull
  public final TextView titleJaf;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleTel;

  /**
   * The argument order must match the bind call exactly. Most parameters share the types
   * RelativeLayout or TextView, so two swapped arguments would still compile and would put views
   * into the wrong fields.
   */
  private FragmentMypageServiceRoadServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconTel, @NonNull RelativeLayout panelCar,
      @NonNull RelativeLayout panelCourse, @NonNull RelativeLayout panelEndDate,
      @NonNull RelativeLayout panelJaf, @NonNull RelativeLayout panelStatus,
      @NonNull RelativeLayout panelTel, @NonNull TextView textCar, @NonNull TextView textCourse,
      @NonNull TextView textEndDate, @NonNull TextView textJaf, @NonNull TextView textStatus,
      @NonNull TextView textTel, @NonNull TextView textTitle, @NonNull TextView titleCar,
      @NonNull TextView titleCourse, @NonNull TextView titleEndDate, @NonNull TextView titleJaf,
      @NonNull TextView titleStatus, @NonNull TextView titleTel) {
    this.rootView = rootView;
    this.iconTel = iconTel;
    this.panelCar = panelCar;
    this.panelCourse = panelCourse;
    this.panelEndDate = panelEndDate;
    this.panelJaf = panelJaf;
    this.panelStatus = panelStatus;
    this.panelTel = panelTel;
    this.textCar = textCar;
    this.textCourse = textCourse;
    this.textEndDate = textEndDate;
    this.textJaf = textJaf;
    this.textStatus = textStatus;
    this.textTel = textTel;
    this.textTitle = textTitle;
    this.titleCar = titleCar;
    this.titleCourse = titleCourse;
    this.titleEndDate = titleEndDate;
    this.titleJaf = titleJaf;
    this.titleStatus = titleStatus;
    this.titleTel = titleTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, without any further lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMypageServiceRoadServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageServiceRoadServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root itself for bind. parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mypage_service_road_service, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageServiceRoadServiceBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.iconTel;
      ImageView iconTel = ViewBindings.findChildViewById(rootView, id);
      if (iconTel == null) {
        break missingId;
      }

      // All six panel lookups run before any text or title lookup, so a missing panel is reported
      // ahead of a missing text or title view.
      id = R.id.panelCar;
      RelativeLayout panelCar = ViewBindings.findChildViewById(rootView, id);
      if (panelCar == null) {
        break missingId;
      }

      id = R.id.panelCourse;
      RelativeLayout panelCourse = ViewBindings.findChildViewById(rootView, id);
      if (panelCourse == null) {
        break missingId;
      }

      id = R.id.panelEndDate;
      RelativeLayout panelEndDate = ViewBindings.findChildViewById(rootView, id);
      if (panelEndDate == null) {
        break missingId;
      }

      id = R.id.panelJaf;
      RelativeLayout panelJaf = ViewBindings.findChildViewById(rootView, id);
      if (panelJaf == null) {
        break missingId;
      }

      id = R.id.panelStatus;
      RelativeLayout panelStatus = ViewBindings.findChildViewById(rootView, id);
      if (panelStatus == null) {
        break missingId;
      }

      id = R.id.panelTel;
      RelativeLayout panelTel = ViewBindings.findChildViewById(rootView, id);
      if (panelTel == null) {
        break missingId;
      }

      // The text views, including textTitle, are looked up next, in the same suffix order as the
      // panels.
      id = R.id.textCar;
      TextView textCar = ViewBindings.findChildViewById(rootView, id);
      if (textCar == null) {
        break missingId;
      }

      id = R.id.textCourse;
      TextView textCourse = ViewBindings.findChildViewById(rootView, id);
      if (textCourse == null) {
        break missingId;
      }

      id = R.id.textEndDate;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.textJaf;
      TextView textJaf = ViewBindings.findChildViewById(rootView, id);
      if (textJaf == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTel;
      TextView textTel = ViewBindings.findChildViewById(rootView, id);
      if (textTel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The title views are searched last. A missing title is reported only when every panel and
      // text view was found.
      id = R.id.titleCar;
      TextView titleCar = ViewBindings.findChildViewById(rootView, id);
      if (titleCar == null) {
        break missingId;
      }

      id = R.id.titleCourse;
      TextView titleCourse = ViewBindings.findChildViewById(rootView, id);
      if (titleCourse == null) {
        break missingId;
      }

      id = R.id.titleEndDate;
      TextView titleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (titleEndDate == null) {
        break missingId;
      }

      id = R.id.titleJaf;
      TextView titleJaf = ViewBindings.findChildViewById(rootView, id);
      if (titleJaf == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.titleTel;
      TextView titleTel = ViewBindings.findChildViewById(rootView, id);
      if (titleTel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // even after all twenty lookups succeed.
      return new FragmentMypageServiceRoadServiceBinding((RelativeLayout) rootView, iconTel,
          panelCar, panelCourse, panelEndDate, panelJaf, panelStatus, panelTel, textCar, textCourse,
          textEndDate, textJaf, textStatus, textTel, textTitle, titleCar, titleCourse, titleEndDate,
          titleJaf, titleStatus, titleTel);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // jp.co.ralvivia.htc.hondatotalcare:id/panelJaf for a missing panelJaf.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported. For example, if panelCar and textCar are both absent, the
    // message names panelCar, and the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
