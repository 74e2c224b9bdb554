/*
 * Binds the roadhints_enquete_detail_activity layout: a LinearLayout root and twenty-three views
 * under it, including text and image views, three ProgressBlockerLayout views, a TableLayout and a
 * ScrollView. inflate creates the tree from the layout and passes it to bind, and bind can also be
 * called directly on an existing tree. bind looks up every id in a fixed sequence, and the first
 * one that is absent ends the process with a NullPointerException naming that id. The resulting
 * object only holds final references to these views, set once in the private constructor.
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

public final class RoadhintsEnqueteDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the resource ids with underscores dropped. This field comes
   * from First_Line_Layout01, so searching for the field name will not find the id in the layout.
   */
  @NonNull
  public final LinearLayout FirstLineLayout01;

  @NonNull
  public final LinearLayout FirstLineLayout02;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayoutColorDown;

  @NonNull
  public final LinearLayout LinearLayoutColorUp;

  /**
   * The field carries the same name as its type. Java tells the two apart by context, so
   * declarations such as the local in bind still compile.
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

  /**
   * Taken from the id blocker_img1. blockerImg2 likewise comes from blocker_img2.
   */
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

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * All twenty-three views are passed by position, and many parameters share a type: ten are
   * LinearLayout, five TextView and three ProgressBlockerLayout. An argument out of order in bind
   * would still compile but would bind a field to the wrong view.
   */
  private RoadhintsEnqueteDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FirstLineLayout01, @NonNull LinearLayout FirstLineLayout02,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayoutColorDown,
      @NonNull LinearLayout LinearLayoutColorUp, @NonNull ScrollView ScrollView,
      @NonNull TextView Sender, @NonNull TextView SenderDate, @NonNull ImageView SenderIcon,
      @NonNull TableLayout Table, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull ProgressBlockerLayout blockerImg1,
      @NonNull ProgressBlockerLayout blockerImg2, @NonNull FrameLayout header2,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull LinearLayout imagelayout1,
      @NonNull LinearLayout imagelayout2, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout lnr1, @NonNull TextView text, @NonNull TextView title) {
    // Each field is assigned exactly once here. No other code changes them, so the references stay
    // valid for the object's lifetime.
    this.rootView = rootView;
    this.FirstLineLayout01 = FirstLineLayout01;
    this.FirstLineLayout02 = FirstLineLayout02;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayoutColorDown = LinearLayoutColorDown;
    this.LinearLayoutColorUp = LinearLayoutColorUp;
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
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadhintsEnqueteDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadhintsEnqueteDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params,
    // and addView below does the attaching. With attachToParent true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.roadhints_enquete_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadhintsEnqueteDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twenty-three lookups one exit. Every break leaves id holding the
    // id whose lookup returned null, and the code after the block reads it.
    missingId: {
      // The ids are checked in this fixed order. If several views are absent, only the earliest in
      // this sequence appears in the exception.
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

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayoutColorDown;
      LinearLayout LinearLayoutColorDown = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutColorDown == null) {
        break missingId;
      }

      id = R.id.LinearLayoutColorUp;
      LinearLayout LinearLayoutColorUp = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutColorUp == null) {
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

      // Example: if the layout lacks blocker_img1, the twelve lookups before this one succeed. The
      // break leaves id equal to R.id.blocker_img1, and the lookups after it never run.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when all twenty-three lookups found their views. The root must
      // be a LinearLayout, or the cast throws ClassCastException.
      return new RoadhintsEnqueteDetailActivityBinding((LinearLayout) rootView, FirstLineLayout01,
          FirstLineLayout02, LinearLayout02, LinearLayoutColorDown, LinearLayoutColorUp, ScrollView,
          Sender, SenderDate, SenderIcon, Table, TextView01, blocker, blockerImg1, blockerImg2,
          header2, image1, image2, imagelayout1, imagelayout2, linearLayout1, lnr1, text, title);
    }
    // Reached only through a break. getResourceName turns the int id into a name such as
    // package:id/blocker_img1 for the message, and the failure is raised as a NullPointerException
    // rather than returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
