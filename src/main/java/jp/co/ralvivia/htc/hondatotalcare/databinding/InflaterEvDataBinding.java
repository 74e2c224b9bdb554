/*
 * Binds the views of the inflater_ev_data layout into twenty-six typed public fields. inflate
 * builds the view tree and hands its root to bind. bind looks up twenty-five descendants by id in
 * a fixed order and takes the root itself as InflaterEV. The binding is constructed only when
 * every lookup succeeds; the first missing id ends bind with a NullPointerException that names it.
 * Fields are final and are set once by the private constructor.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * getRoot and InflaterEV return the same LinearLayout; every other field is a view found below
 * that root.
 */
public final class InflaterEvDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FirstLineLayout;

  /**
   * Filled from the root view itself rather than by an id lookup, because findChildViewById never
   * matches the root.
   */
  @NonNull
  public final LinearLayout InflaterEV;

  @NonNull
  public final LinearLayout InnerLayout;

  @NonNull
  public final TextView LeftBracket;

  @NonNull
  public final ImageView LeftFirstLineImg;

  @NonNull
  public final TextView LeftFirstLineText;

  @NonNull
  public final ImageView LeftFourthLineImg;

  @NonNull
  public final TextView LeftFourthLineText;

  @NonNull
  public final ImageView LeftOuterImg;

  @NonNull
  public final TextView LeftOuterText;

  @NonNull
  public final ImageView LeftSecondLineImg;

  @NonNull
  public final TextView LeftSecondLineText;

  @NonNull
  public final ImageView LeftThirdLineImg;

  @NonNull
  public final TextView LeftThirdLineText;

  @NonNull
  public final TextView RightBracket;

  @NonNull
  public final ImageView RightFirstLineImg;

  @NonNull
  public final TextView RightFirstLineText;

  @NonNull
  public final ImageView RightFourthLineImg;

  @NonNull
  public final TextView RightFourthLineText;

  /**
   * Button, CheckBox and RadioButton fields are held with their exact widget types, so bind fails
   * if the layout declares a different class for these ids.
   */
  @NonNull
  public final Button RightOuterBtn;

  @NonNull
  public final CheckBox RightOuterCheck;

  @NonNull
  public final ImageView RightOuterImg;

  @NonNull
  public final RadioButton RightOuterRadio;

  @NonNull
  public final TextView RightOuterText;

  @NonNull
  public final ImageView RightSecondLineImg;

  @NonNull
  public final TextView RightSecondLineText;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ImageView
   * arguments still compiles and silently binds the wrong views; the order must match the call in
   * bind.
   */
  private InflaterEvDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FirstLineLayout, @NonNull LinearLayout InflaterEV,
      @NonNull LinearLayout InnerLayout, @NonNull TextView LeftBracket,
      @NonNull ImageView LeftFirstLineImg, @NonNull TextView LeftFirstLineText,
      @NonNull ImageView LeftFourthLineImg, @NonNull TextView LeftFourthLineText,
      @NonNull ImageView LeftOuterImg, @NonNull TextView LeftOuterText,
      @NonNull ImageView LeftSecondLineImg, @NonNull TextView LeftSecondLineText,
      @NonNull ImageView LeftThirdLineImg, @NonNull TextView LeftThirdLineText,
      @NonNull TextView RightBracket, @NonNull ImageView RightFirstLineImg,
      @NonNull TextView RightFirstLineText, @NonNull ImageView RightFourthLineImg,
      @NonNull TextView RightFourthLineText, @NonNull Button RightOuterBtn,
      @NonNull CheckBox RightOuterCheck, @NonNull ImageView RightOuterImg,
      @NonNull RadioButton RightOuterRadio, @NonNull TextView RightOuterText,
      @NonNull ImageView RightSecondLineImg, @NonNull TextView RightSecondLineText) {
    this.rootView = rootView;
    this.FirstLineLayout = FirstLineLayout;
    this.InflaterEV = InflaterEV;
    this.InnerLayout = InnerLayout;
    this.LeftBracket = LeftBracket;
    this.LeftFirstLineImg = LeftFirstLineImg;
    this.LeftFirstLineText = LeftFirstLineText;
    this.LeftFourthLineImg = LeftFourthLineImg;
    this.LeftFourthLineText = LeftFourthLineText;
    this.LeftOuterImg = LeftOuterImg;
    this.LeftOuterText = LeftOuterText;
    this.LeftSecondLineImg = LeftSecondLineImg;
    this.LeftSecondLineText = LeftSecondLineText;
    this.LeftThirdLineImg = LeftThirdLineImg;
    this.LeftThirdLineText = LeftThirdLineText;
    this.RightBracket = RightBracket;
    this.RightFirstLineImg = RightFirstLineImg;
    this.RightFirstLineText = RightFirstLineText;
    this.RightFourthLineImg = RightFourthLineImg;
    this.RightFourthLineText = RightFourthLineText;
    this.RightOuterBtn = RightOuterBtn;
    this.RightOuterCheck = RightOuterCheck;
    this.RightOuterImg = RightOuterImg;
    this.RightOuterRadio = RightOuterRadio;
    this.RightOuterText = RightOuterText;
    this.RightSecondLineImg = RightSecondLineImg;
    this.RightSecondLineText = RightSecondLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object as InflaterEV, both being the rootView passed to bind.
    return rootView;
  }

  @NonNull
  public static InflaterEvDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root stays detached and the layout params written on its
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterEvDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params for the root can be built from it; false keeps the
    // returned view as the root, and attaching is done below.
    View root = inflater.inflate(R.layout.inflater_ev_data, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this line throw NullPointerException, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterEvDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is updated before every lookup, so a break leaves it on the first view not found. With
    // both Left_Bracket and Right_Bracket missing, the break happens at Left_Bracket, and the
    // twenty lookups after it are never run.
    missingId: {
      id = R.id.First_Line_Layout;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when rootView is not a ViewGroup, so a root of the wrong kind fails here with a message
      // naming First_Line_Layout.
      LinearLayout FirstLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineLayout == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a root that is a ViewGroup but not a
      // LinearLayout throws ClassCastException here once First_Line_Layout has been found, before
      // the other children are checked.
      LinearLayout InflaterEV = (LinearLayout) rootView;

      id = R.id.Inner_Layout;
      LinearLayout InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerLayout == null) {
        break missingId;
      }

      id = R.id.Left_Bracket;
      TextView LeftBracket = ViewBindings.findChildViewById(rootView, id);
      if (LeftBracket == null) {
        break missingId;
      }

      id = R.id.Left_First_Line_Img;
      ImageView LeftFirstLineImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftFirstLineImg == null) {
        break missingId;
      }

      id = R.id.Left_First_Line_Text;
      TextView LeftFirstLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftFirstLineText == null) {
        break missingId;
      }

      id = R.id.Left_Fourth_Line_Img;
      ImageView LeftFourthLineImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftFourthLineImg == null) {
        break missingId;
      }

      id = R.id.Left_Fourth_Line_Text;
      TextView LeftFourthLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftFourthLineText == null) {
        break missingId;
      }

      id = R.id.Left_Outer_Img;
      ImageView LeftOuterImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftOuterImg == null) {
        break missingId;
      }

      id = R.id.Left_Outer_Text;
      TextView LeftOuterText = ViewBindings.findChildViewById(rootView, id);
      if (LeftOuterText == null) {
        break missingId;
      }

      id = R.id.Left_Second_Line_Img;
      ImageView LeftSecondLineImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftSecondLineImg == null) {
        break missingId;
      }

      id = R.id.Left_Second_Line_Text;
      TextView LeftSecondLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftSecondLineText == null) {
        break missingId;
      }

      id = R.id.Left_Third_Line_Img;
      ImageView LeftThirdLineImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftThirdLineImg == null) {
        break missingId;
      }

      id = R.id.Left_Third_Line_Text;
      TextView LeftThirdLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftThirdLineText == null) {
        break missingId;
      }

      id = R.id.Right_Bracket;
      TextView RightBracket = ViewBindings.findChildViewById(rootView, id);
      if (RightBracket == null) {
        break missingId;
      }

      id = R.id.Right_First_Line_Img;
      ImageView RightFirstLineImg = ViewBindings.findChildViewById(rootView, id);
      if (RightFirstLineImg == null) {
        break missingId;
      }

      id = R.id.Right_First_Line_Text;
      TextView RightFirstLineText = ViewBindings.findChildViewById(rootView, id);
      if (RightFirstLineText == null) {
        break missingId;
      }

      id = R.id.Right_Fourth_Line_Img;
      ImageView RightFourthLineImg = ViewBindings.findChildViewById(rootView, id);
      if (RightFourthLineImg == null) {
        break missingId;
      }

      id = R.id.Right_Fourth_Line_Text;
      TextView RightFourthLineText = ViewBindings.findChildViewById(rootView, id);
      if (RightFourthLineText == null) {
        break missingId;
      }

      id = R.id.Right_Outer_Btn;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id of a type that is not a Button throws ClassCastException instead of
      // breaking to the message.
      Button RightOuterBtn = ViewBindings.findChildViewById(rootView, id);
      if (RightOuterBtn == null) {
        break missingId;
      }

      id = R.id.Right_Outer_Check;
      CheckBox RightOuterCheck = ViewBindings.findChildViewById(rootView, id);
      if (RightOuterCheck == null) {
        break missingId;
      }

      id = R.id.Right_Outer_Img;
      ImageView RightOuterImg = ViewBindings.findChildViewById(rootView, id);
      if (RightOuterImg == null) {
        break missingId;
      }

      id = R.id.Right_Outer_Radio;
      RadioButton RightOuterRadio = ViewBindings.findChildViewById(rootView, id);
      if (RightOuterRadio == null) {
        break missingId;
      }

      id = R.id.Right_Outer_Text;
      TextView RightOuterText = ViewBindings.findChildViewById(rootView, id);
      if (RightOuterText == null) {
        break missingId;
      }

      id = R.id.Right_Second_Line_Img;
      ImageView RightSecondLineImg = ViewBindings.findChildViewById(rootView, id);
      if (RightSecondLineImg == null) {
        break missingId;
      }

      id = R.id.Right_Second_Line_Text;
      TextView RightSecondLineText = ViewBindings.findChildViewById(rootView, id);
      if (RightSecondLineText == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as InflaterEV, and the remaining
      // arguments follow the constructor's order.
      return new InflaterEvDataBinding((LinearLayout) rootView, FirstLineLayout, InflaterEV,
          InnerLayout, LeftBracket, LeftFirstLineImg, LeftFirstLineText, LeftFourthLineImg,
          LeftFourthLineText, LeftOuterImg, LeftOuterText, LeftSecondLineImg, LeftSecondLineText,
          LeftThirdLineImg, LeftThirdLineText, RightBracket, RightFirstLineImg, RightFirstLineText,
          RightFourthLineImg, RightFourthLineText, RightOuterBtn, RightOuterCheck, RightOuterImg,
          RightOuterRadio, RightOuterText, RightSecondLineImg, RightSecondLineText);
    }
    // getResourceName turns the stored id into a name such as package:id/Right_Outer_Check,
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
