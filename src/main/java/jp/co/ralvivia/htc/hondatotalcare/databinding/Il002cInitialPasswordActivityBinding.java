/*
 * Binds the il002c_initial_password_activity layout to 26 typed child views under a
 * ConstraintLayout root. These are the blocker, three edit texts, three guidelines, two buttons,
 * twelve text views, two image views and three constraint layouts. Both inflate overloads load the
 * layout and delegate to bind, the only place an instance is created. bind checks the children one
 * by one in a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. Once built, an instance holds only final references and never searches the
 * hierarchy again.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Il002cInitialPasswordActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final EditText editMultiLine;

  @NonNull
  public final EditText editMultiLine2;

  @NonNull
  public final EditText editMultiLine3;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final Button il002cButtonNextPage;

  @NonNull
  public final Button il002cButtonRedoLogin;

  @NonNull
  public final TextView il002cExplanation1;

  @NonNull
  public final TextView il002cExplanation2;

  @NonNull
  public final TextView il002cExplanation3;

  @NonNull
  public final TextView il002cHeaderMember;

  @NonNull
  public final TextView il002cHeaderSyaken;

  @NonNull
  public final TextView il002cHyphen;

  @NonNull
  public final ImageView il002cImageMember;

  @NonNull
  public final ImageView il002cImageSyaken;

  @NonNull
  public final TextView il002cKeyMemberNumberSixDigitsSaffix;

  @NonNull
  public final TextView il002cKeyNumber;

  @NonNull
  public final TextView il002cTab1Str;

  @NonNull
  public final TextView il002cTab2Str;

  @NonNull
  public final TextView il002cTab3Str;

  @NonNull
  public final TextView il002cTab4Str;

  /**
   * These three groups are looked up like any other child. bind also finds a view nested inside
   * one of them, because findChildViewById searches every descendant of the root, not just direct
   * children.
   */
  @NonNull
  public final ConstraintLayout viewFrameNumber;

  @NonNull
  public final ConstraintLayout viewHtcNumber;

  @NonNull
  public final ConstraintLayout viewTabs;

  private Il002cInitialPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull EditText editMultiLine,
      @NonNull EditText editMultiLine2, @NonNull EditText editMultiLine3,
      @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineSecond,
      @NonNull Guideline guidelineThird, @NonNull Button il002cButtonNextPage,
      @NonNull Button il002cButtonRedoLogin, @NonNull TextView il002cExplanation1,
      @NonNull TextView il002cExplanation2, @NonNull TextView il002cExplanation3,
      @NonNull TextView il002cHeaderMember, @NonNull TextView il002cHeaderSyaken,
      @NonNull TextView il002cHyphen, @NonNull ImageView il002cImageMember,
      @NonNull ImageView il002cImageSyaken,
      @NonNull TextView il002cKeyMemberNumberSixDigitsSaffix, @NonNull TextView il002cKeyNumber,
      @NonNull TextView il002cTab1Str, @NonNull TextView il002cTab2Str,
      @NonNull TextView il002cTab3Str, @NonNull TextView il002cTab4Str,
      @NonNull ConstraintLayout viewFrameNumber, @NonNull ConstraintLayout viewHtcNumber,
      @NonNull ConstraintLayout viewTabs) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.editMultiLine = editMultiLine;
    this.editMultiLine2 = editMultiLine2;
    this.editMultiLine3 = editMultiLine3;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.il002cButtonNextPage = il002cButtonNextPage;
    this.il002cButtonRedoLogin = il002cButtonRedoLogin;
    this.il002cExplanation1 = il002cExplanation1;
    this.il002cExplanation2 = il002cExplanation2;
    this.il002cExplanation3 = il002cExplanation3;
    this.il002cHeaderMember = il002cHeaderMember;
    this.il002cHeaderSyaken = il002cHeaderSyaken;
    this.il002cHyphen = il002cHyphen;
    this.il002cImageMember = il002cImageMember;
    this.il002cImageSyaken = il002cImageSyaken;
    this.il002cKeyMemberNumberSixDigitsSaffix = il002cKeyMemberNumberSixDigitsSaffix;
    this.il002cKeyNumber = il002cKeyNumber;
    this.il002cTab1Str = il002cTab1Str;
    this.il002cTab2Str = il002cTab2Str;
    this.il002cTab3Str = il002cTab3Str;
    this.il002cTab4Str = il002cTab4Str;
    this.viewFrameNumber = viewFrameNumber;
    this.viewHtcNumber = viewHtcNumber;
    this.viewTabs = viewTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static Il002cInitialPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must supply layout params when adding
    // the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il002cInitialPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView so the inflater
    // returns the layout's own root, not parent, which is what bind needs. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.il002c_initial_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a child is missing, the
    // exception comes with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static Il002cInitialPasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so when a lookup returns null the break leaves id
    // naming that view and skips the rest. For example, if the blocker and all three edit texts
    // are present but guideline_first is absent, id equals R.id.guideline_first and the exception
    // names it.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.edit_multi_line;
      EditText editMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editMultiLine == null) {
        break missingId;
      }

      id = R.id.edit_multi_line2;
      EditText editMultiLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editMultiLine2 == null) {
        break missingId;
      }

      id = R.id.edit_multi_line3;
      EditText editMultiLine3 = ViewBindings.findChildViewById(rootView, id);
      if (editMultiLine3 == null) {
        break missingId;
      }

      // Guideline is a View subclass, so it is required exactly like a visible widget; a layout
      // without this id fails bind.
      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.guideline_third;
      Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThird == null) {
        break missingId;
      }

      // From here on, each step works the same way, and the search order decides which id is
      // reported when several are missing: the earliest one in this sequence wins.
      id = R.id.il002c_button_next_page;
      Button il002cButtonNextPage = ViewBindings.findChildViewById(rootView, id);
      if (il002cButtonNextPage == null) {
        break missingId;
      }

      id = R.id.il002c_button_redo_login;
      Button il002cButtonRedoLogin = ViewBindings.findChildViewById(rootView, id);
      if (il002cButtonRedoLogin == null) {
        break missingId;
      }

      id = R.id.il002c_explanation1;
      TextView il002cExplanation1 = ViewBindings.findChildViewById(rootView, id);
      if (il002cExplanation1 == null) {
        break missingId;
      }

      id = R.id.il002c_explanation2;
      TextView il002cExplanation2 = ViewBindings.findChildViewById(rootView, id);
      if (il002cExplanation2 == null) {
        break missingId;
      }

      id = R.id.il002c_explanation3;
      TextView il002cExplanation3 = ViewBindings.findChildViewById(rootView, id);
      if (il002cExplanation3 == null) {
        break missingId;
      }

      id = R.id.il002c_header_member;
      TextView il002cHeaderMember = ViewBindings.findChildViewById(rootView, id);
      if (il002cHeaderMember == null) {
        break missingId;
      }

      id = R.id.il002c_header_syaken;
      TextView il002cHeaderSyaken = ViewBindings.findChildViewById(rootView, id);
      if (il002cHeaderSyaken == null) {
        break missingId;
      }

      id = R.id.il002c_hyphen;
      TextView il002cHyphen = ViewBindings.findChildViewById(rootView, id);
      if (il002cHyphen == null) {
        break missingId;
      }

      id = R.id.il002c_image_member;
      ImageView il002cImageMember = ViewBindings.findChildViewById(rootView, id);
      if (il002cImageMember == null) {
        break missingId;
      }

      id = R.id.il002c_image_syaken;
      ImageView il002cImageSyaken = ViewBindings.findChildViewById(rootView, id);
      if (il002cImageSyaken == null) {
        break missingId;
      }

      id = R.id.il002c_key_member_number_six_digits_saffix;
      TextView il002cKeyMemberNumberSixDigitsSaffix = ViewBindings.findChildViewById(rootView, id);
      if (il002cKeyMemberNumberSixDigitsSaffix == null) {
        break missingId;
      }

      id = R.id.il002c_key_number;
      TextView il002cKeyNumber = ViewBindings.findChildViewById(rootView, id);
      if (il002cKeyNumber == null) {
        break missingId;
      }

      id = R.id.il002c_tab1_str;
      TextView il002cTab1Str = ViewBindings.findChildViewById(rootView, id);
      if (il002cTab1Str == null) {
        break missingId;
      }

      id = R.id.il002c_tab2_str;
      TextView il002cTab2Str = ViewBindings.findChildViewById(rootView, id);
      if (il002cTab2Str == null) {
        break missingId;
      }

      id = R.id.il002c_tab3_str;
      TextView il002cTab3Str = ViewBindings.findChildViewById(rootView, id);
      if (il002cTab3Str == null) {
        break missingId;
      }

      id = R.id.il002c_tab4_str;
      TextView il002cTab4Str = ViewBindings.findChildViewById(rootView, id);
      if (il002cTab4Str == null) {
        break missingId;
      }

      id = R.id.view_frame_number;
      ConstraintLayout viewFrameNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewFrameNumber == null) {
        break missingId;
      }

      id = R.id.view_htc_number;
      ConstraintLayout viewHtcNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewHtcNumber == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      ConstraintLayout viewTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
        break missingId;
      }

      // The root is cast last, after all 26 lookups, so a root that is not a ConstraintLayout
      // shows up as a ClassCastException only when every child exists.
      return new Il002cInitialPasswordActivityBinding((ConstraintLayout) rootView, blocker,
          editMultiLine, editMultiLine2, editMultiLine3, guidelineFirst, guidelineSecond,
          guidelineThird, il002cButtonNextPage, il002cButtonRedoLogin, il002cExplanation1,
          il002cExplanation2, il002cExplanation3, il002cHeaderMember, il002cHeaderSyaken,
          il002cHyphen, il002cImageMember, il002cImageSyaken, il002cKeyMemberNumberSixDigitsSaffix,
          il002cKeyNumber, il002cTab1Str, il002cTab2Str, il002cTab3Str, il002cTab4Str,
          viewFrameNumber, viewHtcNumber, viewTabs);
    }
    // Reached only by a break from the block above; getResourceName gives the full resource name
    // of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
