/*
 * Binds the views of the il014f_common_imageview_activity layout to typed final fields, so an
 * activity can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated tree to bind
 * directly. bind looks up each required view in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that resource. Five views are looked up as
 * optional and may be left null. A finished instance only holds references and never looks views
 * up again.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.util.HorizontalPageScrollView;
import jp.ne.taldevo.framework.util.TouchImageView;

public final class Il014fCommonImageviewActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as LinearLayout01, since bind uses the cast
   * rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final LinearLayout LinearLayout11;

  @NonNull
  public final TextView TextView01;

  /**
   * May be null: bind looks this view up without the required check, so a layout lacking it still
   * binds.
   */
  @Nullable
  public final TextView TextViewSettei1;

  /**
   * Nullable for the same reason as TextViewSettei1, so callers must check it before use.
   */
  @Nullable
  public final TextView TextViewSettei2;

  @NonNull
  public final TextView caption;

  @NonNull
  public final FrameLayout header1;

  /**
   * il004fImg0 through il004fImg7 are eight required TouchImageView views; bind fails if any one
   * of them is missing.
   */
  @NonNull
  public final TouchImageView il004fImg0;

  @NonNull
  public final TouchImageView il004fImg1;

  @NonNull
  public final TouchImageView il004fImg2;

  @NonNull
  public final TouchImageView il004fImg3;

  @NonNull
  public final TouchImageView il004fImg4;

  @NonNull
  public final TouchImageView il004fImg5;

  @NonNull
  public final TouchImageView il004fImg6;

  @NonNull
  public final TouchImageView il004fImg7;

  /**
   * The four tables are required the same way as the image views.
   */
  @NonNull
  public final TableLayout il004fTbl0;

  @NonNull
  public final TableLayout il004fTbl1;

  @NonNull
  public final TableLayout il004fTbl2;

  @NonNull
  public final TableLayout il004fTbl3;

  @NonNull
  public final HorizontalPageScrollView mainHscroll;

  /**
   * This and the next two move-button fields are optional lookups and may be null.
   */
  @Nullable
  public final RelativeLayout mainMoveButton;

  @Nullable
  public final RelativeLayout mainMoveButton01;

  @Nullable
  public final LinearLayout mainMoveButton02;

  private Il014fCommonImageviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout10, @NonNull LinearLayout LinearLayout11,
      @NonNull TextView TextView01, @Nullable TextView TextViewSettei1,
      @Nullable TextView TextViewSettei2, @NonNull TextView caption, @NonNull FrameLayout header1,
      @NonNull TouchImageView il004fImg0, @NonNull TouchImageView il004fImg1,
      @NonNull TouchImageView il004fImg2, @NonNull TouchImageView il004fImg3,
      @NonNull TouchImageView il004fImg4, @NonNull TouchImageView il004fImg5,
      @NonNull TouchImageView il004fImg6, @NonNull TouchImageView il004fImg7,
      @NonNull TableLayout il004fTbl0, @NonNull TableLayout il004fTbl1,
      @NonNull TableLayout il004fTbl2, @NonNull TableLayout il004fTbl3,
      @NonNull HorizontalPageScrollView mainHscroll, @Nullable RelativeLayout mainMoveButton,
      @Nullable RelativeLayout mainMoveButton01, @Nullable LinearLayout mainMoveButton02) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout10 = LinearLayout10;
    this.LinearLayout11 = LinearLayout11;
    this.TextView01 = TextView01;
    this.TextViewSettei1 = TextViewSettei1;
    this.TextViewSettei2 = TextViewSettei2;
    this.caption = caption;
    this.header1 = header1;
    this.il004fImg0 = il004fImg0;
    this.il004fImg1 = il004fImg1;
    this.il004fImg2 = il004fImg2;
    this.il004fImg3 = il004fImg3;
    this.il004fImg4 = il004fImg4;
    this.il004fImg5 = il004fImg5;
    this.il004fImg6 = il004fImg6;
    this.il004fImg7 = il004fImg7;
    this.il004fTbl0 = il004fTbl0;
    this.il004fTbl1 = il004fTbl1;
    this.il004fTbl2 = il004fTbl2;
    this.il004fTbl3 = il004fTbl3;
    this.mainHscroll = mainHscroll;
    this.mainMoveButton = mainMoveButton;
    this.mainMoveButton01 = mainMoveButton01;
    this.mainMoveButton02 = mainMoveButton02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater has no container to build the root's layout params from;
   * this overload is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static Il014fCommonImageviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il014fCommonImageviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create layout params for the root, but attaching
    // is always false here. Attaching is instead done by addView below, because inflate returns
    // the parent when it attaches, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.il014f_common_imageview_activity, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root view from any source; it must be a LinearLayout or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static Il014fCommonImageviewActivityBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the required lookup in progress, so after a break it
    // names the view that was missing.
    int id;
    // Each failed required lookup breaks out of this labeled block. The block ends in a return, so
    // the code after it runs only when a view is missing.
    missingId: {
      // LinearLayout01 is not searched for: it is the root itself, so it can never be reported
      // missing.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      // Example: if LinearLayout02 and caption were both absent, the first break happens here and
      // the message names LinearLayout02, because checks run in declaration order and stop at the
      // first failure.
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

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.LinearLayout11;
      LinearLayout LinearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout11 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants
      TextView TextViewSettei1 = ViewBindings.findChildViewById(rootView, R.id.TextViewSettei1);

      // Neither optional lookup assigns id, so id still holds TextView01's id here; a null result
      // is kept as is and never causes the exception.
      TextView TextViewSettei2 = ViewBindings.findChildViewById(rootView, R.id.TextViewSettei2);

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      // The eight image views and four tables below are all required, and each is checked the same
      // way.
      id = R.id.il004f_img0;
      TouchImageView il004fImg0 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg0 == null) {
        break missingId;
      }

      id = R.id.il004f_img1;
      TouchImageView il004fImg1 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg1 == null) {
        break missingId;
      }

      id = R.id.il004f_img2;
      TouchImageView il004fImg2 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg2 == null) {
        break missingId;
      }

      id = R.id.il004f_img3;
      TouchImageView il004fImg3 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg3 == null) {
        break missingId;
      }

      id = R.id.il004f_img4;
      TouchImageView il004fImg4 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg4 == null) {
        break missingId;
      }

      id = R.id.il004f_img5;
      TouchImageView il004fImg5 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg5 == null) {
        break missingId;
      }

      id = R.id.il004f_img6;
      TouchImageView il004fImg6 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg6 == null) {
        break missingId;
      }

      id = R.id.il004f_img7;
      TouchImageView il004fImg7 = ViewBindings.findChildViewById(rootView, id);
      if (il004fImg7 == null) {
        break missingId;
      }

      id = R.id.il004f_tbl0;
      TableLayout il004fTbl0 = ViewBindings.findChildViewById(rootView, id);
      if (il004fTbl0 == null) {
        break missingId;
      }

      id = R.id.il004f_tbl1;
      TableLayout il004fTbl1 = ViewBindings.findChildViewById(rootView, id);
      if (il004fTbl1 == null) {
        break missingId;
      }

      id = R.id.il004f_tbl2;
      TableLayout il004fTbl2 = ViewBindings.findChildViewById(rootView, id);
      if (il004fTbl2 == null) {
        break missingId;
      }

      id = R.id.il004f_tbl3;
      TableLayout il004fTbl3 = ViewBindings.findChildViewById(rootView, id);
      if (il004fTbl3 == null) {
        break missingId;
      }

      id = R.id.main_hscroll;
      HorizontalPageScrollView mainHscroll = ViewBindings.findChildViewById(rootView, id);
      if (mainHscroll == null) {
        break missingId;
      }

      // The three move-button containers are optional like the two TextViewSettei views: null
      // results pass straight into the constructor, so callers must null-check the matching
      // fields.
      RelativeLayout mainMoveButton = ViewBindings.findChildViewById(rootView, R.id.main_move_button);

      RelativeLayout mainMoveButton01 = ViewBindings.findChildViewById(rootView, R.id.main_move_button01);

      LinearLayout mainMoveButton02 = ViewBindings.findChildViewById(rootView, R.id.main_move_button02);

      // The root is passed twice, once as rootView and once as LinearLayout01.
      return new Il014fCommonImageviewActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout10, LinearLayout11,
          TextView01, TextViewSettei1, TextViewSettei2, caption, header1, il004fImg0, il004fImg1,
          il004fImg2, il004fImg3, il004fImg4, il004fImg5, il004fImg6, il004fImg7, il004fTbl0,
          il004fTbl1, il004fTbl2, il004fTbl3, mainHscroll, mainMoveButton, mainMoveButton01,
          mainMoveButton02);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
