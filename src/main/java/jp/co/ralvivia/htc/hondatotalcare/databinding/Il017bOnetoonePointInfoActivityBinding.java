/*
 * Binds the il017b_onetoone_point_info_activity layout to 21 typed fields plus its LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order, throws on the first absent one, and otherwise hands them all to
 * the private constructor. Once built, an instance is a read-only set of references to live views
 * that the caller updates directly.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Il017bOnetoonePointInfoActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final ScrollView ScrollView;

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
  public final ImageView imagePhone;

  @NonNull
  public final LinearLayout imagelayout1;

  @NonNull
  public final LinearLayout imagelayout2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnrImage;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, and each argument is already known to be non-null, which is what keeps
   * the NonNull annotations on the fields true.
   */
  private Il017bOnetoonePointInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout04, @NonNull ScrollView ScrollView,
      @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
      @NonNull ProgressBlockerLayout blockerImg1, @NonNull ProgressBlockerLayout blockerImg2,
      @NonNull FrameLayout header2, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imagePhone, @NonNull LinearLayout imagelayout1,
      @NonNull LinearLayout imagelayout2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnrImage, @NonNull TextView mainText, @NonNull TextView phoneNo,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.ScrollView = ScrollView;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.blockerImg1 = blockerImg1;
    this.blockerImg2 = blockerImg2;
    this.header2 = header2;
    this.image1 = image1;
    this.image2 = image2;
    this.imagePhone = imagePhone;
    this.imagelayout1 = imagelayout1;
    this.imagelayout2 = imagelayout2;
    this.layout1 = layout1;
    this.linearLayout2 = linearLayout2;
    this.lnr1 = lnr1;
    this.lnrImage = lnrImage;
    this.mainText = mainText;
    this.phoneNo = phoneNo;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is returned
   * unattached.
   */
  @NonNull
  public static Il017bOnetoonePointInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il017bOnetoonePointInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent;
    // attaching is done below only when requested.
    View root = inflater.inflate(R.layout.il017b_onetoone_point_info_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il017bOnetoonePointInfoActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's identifier, so the
    // code after the block reports it. The constructor call inside runs only when all 21 lookups
    // succeed.
    missingId: {
      id = R.id.LinearLayout02;
      // The type is taken from the local variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of being reported as missing.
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

      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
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

      // Ids with underscores map to camel-case fields: image_phone becomes imagePhone, and later
      // lnr_image, main_text and phone_no become lnrImage, mainText and phoneNo.
      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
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

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // R.id.linearLayout2 and R.id.LinearLayout02 are separate ids that differ only in case and
      // digits; both views must exist.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr_image;
      LinearLayout lnrImage = ViewBindings.findChildViewById(rootView, id);
      if (lnrImage == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments must follow the constructor's
      // order. Swapping two neighbouring LinearLayout or ImageView arguments still compiles but
      // binds fields to the wrong views.
      return new Il017bOnetoonePointInfoActivityBinding((LinearLayout) rootView, LinearLayout02,
          LinearLayout03, LinearLayout04, ScrollView, TextView01, blocker, blockerImg1, blockerImg2,
          header2, image1, image2, imagePhone, imagelayout1, imagelayout2, layout1, linearLayout2,
          lnr1, lnrImage, mainText, phoneNo, textView2);
    }
    // Example: if every view before phone_no is present but phone_no is not, id is R.id.phone_no
    // and the message ends with :id/phone_no. This holds even if textView2 is also absent, because
    // its lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail once at bind time rather than
    // when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
