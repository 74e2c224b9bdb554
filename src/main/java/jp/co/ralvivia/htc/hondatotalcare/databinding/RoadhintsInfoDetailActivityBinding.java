/*
 * Exposes the views of the roadhints_info_detail_activity layout as typed, final fields. Both
 * inflate overloads end in bind, which looks up each of the 26 required child views by ID in a
 * fixed order. It stops at the first one that is absent; otherwise it passes all of them, plus the
 * root, to the private constructor. Fields are never reassigned after construction, and instances
 * come only from inflate or bind on an already inflated view tree.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class RoadhintsInfoDetailActivityBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from layout IDs that contain underscores: First_Line_Layout01 becomes
   * FirstLineLayout01, and blocker_img1 further down becomes blockerImg1.
   */
  @NonNull
  public final LinearLayout FirstLineLayout01;

  @NonNull
  public final LinearLayout FirstLineLayout02;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final TextView Sender;

  @NonNull
  public final TextView SenderDate;

  @NonNull
  public final ImageView SenderIcon;

  @NonNull
  public final TableLayout Table;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final ProgressBlockerLayout blockerImg1;

  @NonNull
  public final ProgressBlockerLayout blockerImg2;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageRoadHintsShowDetail;

  @NonNull
  public final LinearLayout imagelayout1;

  @NonNull
  public final LinearLayout imagelayout2;

  @NonNull
  public final LinearLayout layoutRoadHintsShow;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textRoadHintsShowDetail;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, and each argument has already been found in the
   * view tree; the parameter order must match the argument order of the single call in bind.
   */
  private RoadhintsInfoDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FirstLineLayout01, @NonNull LinearLayout FirstLineLayout02,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ScrollView ScrollView,
      @NonNull TextView Sender, @NonNull TextView SenderDate, @NonNull ImageView SenderIcon,
      @NonNull TableLayout Table, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull ProgressBlockerLayout blockerImg1,
      @NonNull ProgressBlockerLayout blockerImg2, @NonNull FrameLayout header2,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imageRoadHintsShowDetail, @NonNull LinearLayout imagelayout1,
      @NonNull LinearLayout imagelayout2, @NonNull LinearLayout layoutRoadHintsShow,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout lnr1, @NonNull TextView text,
      @NonNull TextView textRoadHintsShowDetail, @NonNull TextView title) {
    this.rootView = rootView;
    this.FirstLineLayout01 = FirstLineLayout01;
    this.FirstLineLayout02 = FirstLineLayout02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.ScrollView = ScrollView;
    this.Sender = Sender;
    this.SenderDate = SenderDate;
    this.SenderIcon = SenderIcon;
    this.Table = Table;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.blockerImg1 = blockerImg1;
    this.blockerImg2 = blockerImg2;
    this.header2 = header2;
    this.image1 = image1;
    this.image2 = image2;
    this.imageRoadHintsShowDetail = imageRoadHintsShowDetail;
    this.imagelayout1 = imagelayout1;
    this.imagelayout2 = imagelayout2;
    this.layoutRoadHintsShow = layoutRoadHintsShow;
    this.linearLayout1 = linearLayout1;
    this.lnr1 = lnr1;
    this.text = text;
    this.textRoadHintsShowDetail = textRoadHintsShowDetail;
    this.title = title;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than the plain
   * View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from a container and left
   * unattached; the caller has to place getRoot() somewhere itself.
   */
  @NonNull
  public static RoadhintsInfoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadhintsInfoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater uses parent only to build
    // the root's layout params; attaching is done separately below, so bind gets the layout's own
    // root rather than the parent that inflate with true would return.
    View root = inflater.inflate(R.layout.roadhints_info_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated by other means, as long as the tree holds every required ID and
   * the root is a LinearLayout.
   */
  @NonNull
  public static RoadhintsInfoDetailActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view; the labeled block gives every failure one shared exit instead of 26 copies of
    // the throw.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null rather than throwing when the ID is not found.
      id = R.id.First_Line_Layout01;
      LinearLayout FirstLineLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineLayout01 == null) {
        break missingId;
      }

      id = R.id.First_Line_Layout02;
      LinearLayout FirstLineLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineLayout02 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent ID is reported: if both
      // First_Line_Layout views exist but LinearLayout01 does not, id is R.id.LinearLayout01 at
      // the break and the message names it, even if later views are also missing.
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.Sender;
      TextView Sender = ViewBindings.findChildViewById(rootView, id);
      if (Sender == null) {
        break missingId;
      }

      id = R.id.SenderDate;
      TextView SenderDate = ViewBindings.findChildViewById(rootView, id);
      if (SenderDate == null) {
        break missingId;
      }

      id = R.id.SenderIcon;
      ImageView SenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (SenderIcon == null) {
        break missingId;
      }

      id = R.id.Table;
      TableLayout Table = ViewBindings.findChildViewById(rootView, id);
      if (Table == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.blocker_img1;
      ProgressBlockerLayout blockerImg1 = ViewBindings.findChildViewById(rootView, id);
      if (blockerImg1 == null) {
        break missingId;
      }

      id = R.id.blocker_img2;
      ProgressBlockerLayout blockerImg2 = ViewBindings.findChildViewById(rootView, id);
      if (blockerImg2 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageRoadHintsShowDetail;
      ImageView imageRoadHintsShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageRoadHintsShowDetail == null) {
        break missingId;
      }

      id = R.id.imagelayout1;
      LinearLayout imagelayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imagelayout1 == null) {
        break missingId;
      }

      id = R.id.imagelayout2;
      LinearLayout imagelayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imagelayout2 == null) {
        break missingId;
      }

      id = R.id.layoutRoadHintsShow;
      LinearLayout layoutRoadHintsShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoadHintsShow == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textRoadHintsShowDetail;
      TextView textRoadHintsShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (textRoadHintsShowDetail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the cast throws ClassCastException if the root
      // is another type, which is separate from the missing-view exception below.
      return new RoadhintsInfoDetailActivityBinding((LinearLayout) rootView, FirstLineLayout01,
          FirstLineLayout02, LinearLayout01, LinearLayout02, LinearLayout03, ScrollView, Sender,
          SenderDate, SenderIcon, Table, TextView01, blocker, blockerImg1, blockerImg2, header2,
          image1, image2, imageRoadHintsShowDetail, imagelayout1, imagelayout2, layoutRoadHintsShow,
          linearLayout1, lnr1, text, textRoadHintsShowDetail, title);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "jp.co.ralvivia.htc.hondatotalcare:id/Sender". A missing view is reported as
    // NullPointerException, matching the non-null contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
