/*
 * Binds the views of the inflater_assist layout into typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up nine descendants by id in a fixed
 * order, then uses the root itself as assistLayout, and constructs the binding only when all
 * lookups succeed. The first missing id is reported in a NullPointerException, so a partly filled
 * binding is never returned.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Ten public view fields plus the private root; assistLayout and the root are the same object, so
 * changes made through either one show in both.
 */
public final class InflaterAssistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FirstLineLayout;

  @NonNull
  public final LinearLayout InnerLayout;

  @NonNull
  public final ImageView LeftEndOuterImg;

  @NonNull
  public final TextView LeftFirstLineText;

  @NonNull
  public final ImageView LeftOuterImg;

  @NonNull
  public final TextView LeftSecondLineText;

  @NonNull
  public final TextView LeftThirdLineText;

  @NonNull
  public final ImageView RightOuterImg;

  @NonNull
  public final RadioButton RightOuterRadio;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout assistLayout;

  /**
   * Private, so every instance comes from bind with all ten views already checked as non-null.
   */
  private InflaterAssistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FirstLineLayout, @NonNull LinearLayout InnerLayout,
      @NonNull ImageView LeftEndOuterImg, @NonNull TextView LeftFirstLineText,
      @NonNull ImageView LeftOuterImg, @NonNull TextView LeftSecondLineText,
      @NonNull TextView LeftThirdLineText, @NonNull ImageView RightOuterImg,
      @NonNull RadioButton RightOuterRadio, @NonNull LinearLayout assistLayout) {
    this.rootView = rootView;
    this.FirstLineLayout = FirstLineLayout;
    this.InnerLayout = InnerLayout;
    this.LeftEndOuterImg = LeftEndOuterImg;
    this.LeftFirstLineText = LeftFirstLineText;
    this.LeftOuterImg = LeftOuterImg;
    this.LeftSecondLineText = LeftSecondLineText;
    this.LeftThirdLineText = LeftThirdLineText;
    this.RightOuterImg = RightOuterImg;
    this.RightOuterRadio = RightOuterRadio;
    this.assistLayout = assistLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params from it; false
    // keeps the root as the returned view, and attaching happens below.
    View root = inflater.inflate(R.layout.inflater_assist, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterAssistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // If Left_Outer_Img is missing, the four lookups before it succeed, the break leaves id set to
    // R.id.Left_Outer_Img, and the four after it are never tried, so only the first gap is
    // reported.
    missingId: {
      id = R.id.First_Line_Layout;
      // The lookup searches below rootView and never matches rootView itself; it returns null when
      // the id is absent or when rootView is not a ViewGroup.
      LinearLayout FirstLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (FirstLineLayout == null) {
        break missingId;
      }

      id = R.id.Inner_Layout;
      LinearLayout InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (InnerLayout == null) {
        break missingId;
      }

      id = R.id.LeftEnd_Outer_Img;
      ImageView LeftEndOuterImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftEndOuterImg == null) {
        break missingId;
      }

      id = R.id.Left_First_Line_Text;
      TextView LeftFirstLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftFirstLineText == null) {
        break missingId;
      }

      id = R.id.Left_Outer_Img;
      ImageView LeftOuterImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftOuterImg == null) {
        break missingId;
      }

      id = R.id.Left_Second_Line_Text;
      TextView LeftSecondLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftSecondLineText == null) {
        break missingId;
      }

      id = R.id.Left_Third_Line_Text;
      TextView LeftThirdLineText = ViewBindings.findChildViewById(rootView, id);
      if (LeftThirdLineText == null) {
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

      // findChildViewById skips the root, so the root is cast directly instead of being looked up
      // by id. A root that is not a LinearLayout throws ClassCastException here, after all nine
      // children were found.
      LinearLayout assistLayout = (LinearLayout) rootView;

      // rootView is passed twice, once as the private root and once as assistLayout.
      return new InflaterAssistBinding((LinearLayout) rootView, FirstLineLayout, InnerLayout,
          LeftEndOuterImg, LeftFirstLineText, LeftOuterImg, LeftSecondLineText, LeftThirdLineText,
          RightOuterImg, RightOuterRadio, assistLayout);
    }
    // The id left by the last attempted lookup becomes a name such as
    // package:id/Right_Outer_Radio, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
