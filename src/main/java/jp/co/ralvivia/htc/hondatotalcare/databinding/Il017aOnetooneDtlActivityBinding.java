/*
 * Wraps the il017a_onetoone_dtl_activity layout. inflate builds the view tree and calls bind,
 * which finds 27 required child views by id and keeps them, with the LinearLayout root, in final
 * public fields. bind checks the ids in one fixed order and stops at the first absent view, so an
 * instance only exists when the full set is present. Callers read and update the fields directly;
 * the class holds no other state and does no work after construction.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class Il017aOnetooneDtlActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button01;

  /**
   * The layout id for this field is First_Line_Layout01. Underscores are dropped and the next
   * letter is upper-cased, as the lookups in bind show.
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

  /**
   * The field has the same name as its type. Inside this class, a bare ScrollView used as an
   * expression means this field, while in a declaration it names the widget class.
   */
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
  public final LinearLayout imagelayout1;

  @NonNull
  public final LinearLayout imagelayout2;

  /**
   * This field and LinearLayout01 are bound from separate ids, R.id.linearLayout1 and
   * R.id.LinearLayout01, so they point at different views.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnrtmp;

  @NonNull
  public final LinearLayout spotlayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout urllayout;

  /**
   * Private; bind is its only caller and passes views it has already checked, in the same order as
   * these parameters.
   */
  private Il017aOnetooneDtlActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button01,
      @NonNull LinearLayout FirstLineLayout01, @NonNull LinearLayout FirstLineLayout02,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull ScrollView ScrollView, @NonNull TextView Sender,
      @NonNull TextView SenderDate, @NonNull ImageView SenderIcon, @NonNull TableLayout Table,
      @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
      @NonNull ProgressBlockerLayout blockerImg1, @NonNull ProgressBlockerLayout blockerImg2,
      @NonNull FrameLayout header2, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull LinearLayout imagelayout1, @NonNull LinearLayout imagelayout2,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnrtmp, @NonNull LinearLayout spotlayout, @NonNull TextView text,
      @NonNull TextView title, @NonNull LinearLayout urllayout) {
    this.rootView = rootView;
    this.Button01 = Button01;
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
    this.imagelayout1 = imagelayout1;
    this.imagelayout2 = imagelayout2;
    this.linearLayout1 = linearLayout1;
    this.lnr1 = lnr1;
    this.lnrtmp = lnrtmp;
    this.spotlayout = spotlayout;
    this.text = text;
    this.title = title;
    this.urllayout = urllayout;
  }

  /**
   * Returns the root as LinearLayout rather than View, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent or parent-derived layout params; the caller decides where it
   * goes.
   */
  @NonNull
  public static Il017aOnetooneDtlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il017aOnetooneDtlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, not parent; parent only shapes
    // the root's layout params before the manual attach below.
    View root = inflater.inflate(R.layout.il017a_onetoone_dtl_activity, parent, false);
    // Attaching needs a non-null parent; with null, addView throws NullPointerException after the
    // tree has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il017aOnetooneDtlActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // A break leaves the block with id set to the lookup that failed, so the code after the block
    // names exactly that view. The return inside the block is reached only when all 27 lookups
    // succeed.
    missingId: {
      id = R.id.Button01;
      // The type is inferred from the local variable, so a view with this id of a non-Button class
      // throws ClassCastException instead of being reported as missing.
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      // The resource id First_Line_Layout01 is stored in FirstLineLayout01; blocker_img1 and
      // blocker_img2 map to blockerImg1 and blockerImg2 further down in the same way.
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
      // The local variable shares its type's name, and Java resolves each use by context, so later
      // expression uses of ScrollView in this method refer to this variable.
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

      id = R.id.linearLayout1;
      // R.id.linearLayout1 differs from R.id.LinearLayout01 only in case and digits; they are
      // separate lookups and both views must exist.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnrtmp;
      LinearLayout lnrtmp = ViewBindings.findChildViewById(rootView, id);
      if (lnrtmp == null) {
        break missingId;
      }

      id = R.id.spotlayout;
      LinearLayout spotlayout = ViewBindings.findChildViewById(rootView, id);
      if (spotlayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.urllayout;
      LinearLayout urllayout = ViewBindings.findChildViewById(rootView, id);
      if (urllayout == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters. Neighbouring arguments of the
      // same type, such as the run of LinearLayouts, would compile in swapped positions, so
      // reordering them silently binds fields to the wrong views. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new Il017aOnetooneDtlActivityBinding((LinearLayout) rootView, Button01,
          FirstLineLayout01, FirstLineLayout02, LinearLayout01, LinearLayout02, LinearLayout03,
          ScrollView, Sender, SenderDate, SenderIcon, Table, TextView01, blocker, blockerImg1,
          blockerImg2, header2, image1, image2, imagelayout1, imagelayout2, linearLayout1, lnr1,
          lnrtmp, spotlayout, text, title, urllayout);
    }
    // Example: if image2 is missing and every earlier view is present, id is R.id.image2, and
    // getResourceName returns it in package:type/entry form, so the message ends with :id/image2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception makes an incomplete layout fail at bind time rather than later, when a field
    // is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
