/*
 * Binds the views of the il004_top_activity layout to typed, non-null fields, so callers reach
 * them without their own findViewById calls. Control enters in one of two ways: through either
 * inflate overload, which inflates the layout and hands its root to bind, or through bind directly
 * on a root that is already inflated. bind looks up each required id below the root in a fixed
 * order and throws at the first one that is absent. Otherwise it passes every view to the private
 * constructor, which only stores them. Nothing here sets listeners, adapters, text or visibility;
 * the binding is a set of references into one view hierarchy, whose root getRoot returns.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.util.HorizontalPageScrollView;

public final class Il004TopActivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. Its type is
   * ConstraintLayout because bind casts the root to that class, so a layout whose top element is
   * anything else fails with a ClassCastException even when every child id is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field keeps the capital letters of its id, R.id.LinearLayout02, while the other fields
   * carry the camel-case form of snake_case ids. It is the first lookup in bind, so its id is the
   * one reported when the root contains none of the expected views.
   */
  @NonNull
  public final LinearLayout LinearLayout02;

  /**
   * Declared as ImageView, so the element with id btn_setting may be an ImageView or any subclass
   * of it. The generic lookup in bind casts to this type and throws ClassCastException for any
   * other class.
   */
  @NonNull
  public final ImageView btnSetting;

  /**
   * The only Button in the binding, bound from button_cancel_switch_selected_car. It shares a name
   * with layoutSwitchSelectedCar and progressSwitchSelectedCar, but this class links none of the
   * three, so any coordination between them is done by the code that uses the binding.
   */
  @NonNull
  public final Button buttonCancelSwitchSelectedCar;

  @NonNull
  public final ImageView caution;

  /**
   * One of two ViewPager2 fields; the other is myCarPager. The binding attaches no adapter to
   * either, and a ViewPager2 without an adapter shows no pages, so whatever fills them must be set
   * after bind returns.
   */
  @NonNull
  public final ViewPager2 dummyPager;

  /**
   * First of the grid Guidelines. For each number from 1 to 3 there is one per position: Left,
   * Center or Right crossed with Top or Under. The img, page, space, status and title groups use
   * the same six positions. A Guideline is a ConstraintLayout helper that is not drawn. Binding it
   * lets code move it at runtime, for example with setGuidelinePercent, which shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guideline1CenterTop;

  @NonNull
  public final Guideline guideline1CenterUnder;

  @NonNull
  public final Guideline guideline1LeftTop;

  @NonNull
  public final Guideline guideline1LeftUnder;

  @NonNull
  public final Guideline guideline1RightTop;

  @NonNull
  public final Guideline guideline1RightUnder;

  @NonNull
  public final Guideline guideline2CenterTop;

  @NonNull
  public final Guideline guideline2CenterUnder;

  @NonNull
  public final Guideline guideline2LeftTop;

  @NonNull
  public final Guideline guideline2LeftUnder;

  @NonNull
  public final Guideline guideline2RightTop;

  @NonNull
  public final Guideline guideline2RightUnder;

  @NonNull
  public final Guideline guideline3CenterTop;

  @NonNull
  public final Guideline guideline3CenterUnder;

  @NonNull
  public final Guideline guideline3LeftTop;

  @NonNull
  public final Guideline guideline3LeftUnder;

  @NonNull
  public final Guideline guideline3RightTop;

  @NonNull
  public final Guideline guideline3RightUnder;

  /**
   * header4 is a FrameLayout and layoutHeader is a TableLayout. They are separate views bound from
   * different ids, header4 and layout_header, and the binding relates them in no way.
   */
  @NonNull
  public final FrameLayout header4;

  /**
   * Bound from R.id.img1, with no underscore before the digit, so it is a different view from
   * img1CenterTop and the other img_1_* views of the first grid.
   */
  @NonNull
  public final ImageView img1;

  /**
   * Image for the first grid at its center-top position. A grid number and a position name select
   * one field from each of the img, title, status, space and page groups; for example
   * img2LeftUnder, title2LeftUnder and page2LeftUnder all carry 2 and LeftUnder.
   */
  @NonNull
  public final ImageView img1CenterTop;

  @NonNull
  public final ImageView img1CenterUnder;

  @NonNull
  public final ImageView img1LeftTop;

  @NonNull
  public final ImageView img1LeftUnder;

  @NonNull
  public final ImageView img1RightTop;

  @NonNull
  public final ImageView img1RightUnder;

  @NonNull
  public final ImageView img2CenterTop;

  @NonNull
  public final ImageView img2CenterUnder;

  @NonNull
  public final ImageView img2LeftTop;

  @NonNull
  public final ImageView img2LeftUnder;

  @NonNull
  public final ImageView img2RightTop;

  @NonNull
  public final ImageView img2RightUnder;

  @NonNull
  public final ImageView img3CenterTop;

  @NonNull
  public final ImageView img3CenterUnder;

  @NonNull
  public final ImageView img3LeftTop;

  @NonNull
  public final ImageView img3LeftUnder;

  @NonNull
  public final ImageView img3RightTop;

  @NonNull
  public final ImageView img3RightUnder;

  /**
   * Bound from img_chenge_ttl_distance, with the field spelled the same way as the id. Like
   * imgInforefresh it is a plain ImageView reference, so any drawable or click handling for it is
   * applied by callers through this field.
   */
  @NonNull
  public final ImageView imgChengeTtlDistance;

  @NonNull
  public final ImageView imgInforefresh;

  /**
   * imgSwichPage, imgSwichPage1 and imgSwichPage2 come from img_swich_page, img_swich_page_1 and
   * img_swich_page_2. The unsuffixed one is a separate view, not an alias for either numbered one.
   */
  @NonNull
  public final ImageView imgSwichPage;

  @NonNull
  public final ImageView imgSwichPage1;

  @NonNull
  public final ImageView imgSwichPage2;

  /**
   * A TableLayout, like tbl1, tbl2 and tbl3. Rows inside it are reached through the table's own
   * children, because the binding holds only views that carry one of the ids looked up in bind.
   */
  @NonNull
  public final TableLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSwitchPage;

  /**
   * It has the same class as the root, ConstraintLayout, but it is a separate view found below the
   * root. The lookup in bind searches the root's descendants, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutSwitchSelectedCar;

  /**
   * The left, center and right sets each hold an ImageView, a LinearLayout and a TextView, nine
   * views bound one by one. The binding records no parent-child link between them, so whether
   * hiding one LinearLayout also hides its image and text depends on the layout XML, not on this
   * class.
   */
  @NonNull
  public final ImageView lowerMostCenterImg;

  @NonNull
  public final LinearLayout lowerMostCenterLl;

  @NonNull
  public final TextView lowerMostCenterText;

  @NonNull
  public final ImageView lowerMostLeftImg;

  @NonNull
  public final LinearLayout lowerMostLeftLl;

  @NonNull
  public final TextView lowerMostLeftText;

  @NonNull
  public final ImageView lowerMostRightImg;

  @NonNull
  public final LinearLayout lowerMostRightLl;

  @NonNull
  public final TextView lowerMostRightText;

  /**
   * Typed with HorizontalPageScrollView from jp.ne.taldevo.framework.util. Only that class's API
   * is relied on here, through the field type.
   */
  @NonNull
  public final HorizontalPageScrollView mainHscroll;

  /**
   * Typed as LinearLayout rather than Button, so click handling goes through
   * View.setOnClickListener on the container; no Button API is available through this field.
   */
  @NonNull
  public final LinearLayout mainMoveButton;

  /**
   * pageIndicator, a TabLayout, is bound separately, and nothing here connects it to either pager.
   * Linking tabs to pages, for instance with TabLayoutMediator, has to happen after binding.
   */
  @NonNull
  public final ViewPager2 myCarPager;

  /**
   * The grid containers, bound as ConstraintLayout. A change to one of them, such as its
   * visibility, reaches only its own subtree. The binding does not tie it to the guideline, img,
   * title, status or space field that has the same number and position.
   */
  @NonNull
  public final ConstraintLayout page1CenterTop;

  @NonNull
  public final ConstraintLayout page1CenterUnder;

  @NonNull
  public final ConstraintLayout page1LeftTop;

  @NonNull
  public final ConstraintLayout page1LeftUnder;

  @NonNull
  public final ConstraintLayout page1RightTop;

  @NonNull
  public final ConstraintLayout page1RightUnder;

  @NonNull
  public final ConstraintLayout page2CenterTop;

  @NonNull
  public final ConstraintLayout page2CenterUnder;

  @NonNull
  public final ConstraintLayout page2LeftTop;

  @NonNull
  public final ConstraintLayout page2LeftUnder;

  @NonNull
  public final ConstraintLayout page2RightTop;

  @NonNull
  public final ConstraintLayout page2RightUnder;

  @NonNull
  public final ConstraintLayout page3CenterTop;

  @NonNull
  public final ConstraintLayout page3CenterUnder;

  @NonNull
  public final ConstraintLayout page3LeftTop;

  @NonNull
  public final ConstraintLayout page3LeftUnder;

  @NonNull
  public final ConstraintLayout page3RightTop;

  @NonNull
  public final ConstraintLayout page3RightUnder;

  /**
   * Typed as the Material TabLayout. A view of any other class under page_indicator makes bind
   * throw ClassCastException at that lookup, not at the end.
   */
  @NonNull
  public final TabLayout pageIndicator;

  /**
   * pageIndicatorEnd and pageIndicatorStart are Guidelines outside the numbered grid. They are
   * declared, and passed to the constructor, End first. Both have the same type, so swapping the
   * two arguments would still compile and would silently exchange the views.
   */
  @NonNull
  public final Guideline pageIndicatorEnd;

  @NonNull
  public final Guideline pageIndicatorStart;

  /**
   * The only ProgressBar in the binding. Its initial visibility and mode come from the layout, and
   * nothing here changes them.
   */
  @NonNull
  public final ProgressBar progressSwitchSelectedCar;

  /**
   * Typed as plain View, so an element of any class under the space_* ids binds without a cast
   * failure. Only View methods such as setVisibility or getLayoutParams are available through
   * these fields.
   */
  @NonNull
  public final View space1CenterTop;

  @NonNull
  public final View space1CenterUnder;

  @NonNull
  public final View space1LeftTop;

  @NonNull
  public final View space1LeftUnder;

  @NonNull
  public final View space1RightTop;

  @NonNull
  public final View space1RightUnder;

  @NonNull
  public final View space2CenterTop;

  @NonNull
  public final View space2CenterUnder;

  @NonNull
  public final View space2LeftTop;

  @NonNull
  public final View space2LeftUnder;

  @NonNull
  public final View space2RightTop;

  @NonNull
  public final View space2RightUnder;

  @NonNull
  public final View space3CenterTop;

  @NonNull
  public final View space3CenterUnder;

  @NonNull
  public final View space3LeftTop;

  @NonNull
  public final View space3LeftUnder;

  @NonNull
  public final View space3RightTop;

  @NonNull
  public final View space3RightUnder;

  /**
   * One TextView per grid position. The binding sets no text, so each shows whatever the layout
   * declares until a caller changes it.
   */
  @NonNull
  public final TextView status1CenterTop;

  @NonNull
  public final TextView status1CenterUnder;

  @NonNull
  public final TextView status1LeftTop;

  @NonNull
  public final TextView status1LeftUnder;

  @NonNull
  public final TextView status1RightTop;

  @NonNull
  public final TextView status1RightUnder;

  @NonNull
  public final TextView status2CenterTop;

  @NonNull
  public final TextView status2CenterUnder;

  @NonNull
  public final TextView status2LeftTop;

  @NonNull
  public final TextView status2LeftUnder;

  @NonNull
  public final TextView status2RightTop;

  @NonNull
  public final TextView status2RightUnder;

  @NonNull
  public final TextView status3CenterTop;

  @NonNull
  public final TextView status3CenterUnder;

  @NonNull
  public final TextView status3LeftTop;

  @NonNull
  public final TextView status3LeftUnder;

  @NonNull
  public final TextView status3RightTop;

  @NonNull
  public final TextView status3RightUnder;

  /**
   * tbl1, tbl2 and tbl3 have no position suffix. They are bound by id alone and share nothing with
   * the grid fields of the same number beyond the digit in the name.
   */
  @NonNull
  public final TableLayout tbl1;

  @NonNull
  public final TableLayout tbl2;

  @NonNull
  public final TableLayout tbl3;

  @NonNull
  public final TextView text1;

  /**
   * In the layout this id is itself camel case, textNewImg, unlike neighbours such as
   * text_reservation_badge, so here the field name and the id are the same string. Search the XML
   * for textNewImg, not text_new_img.
   */
  @NonNull
  public final TextView textNewImg;

  @NonNull
  public final TextView textReservationBadge;

  @NonNull
  public final TextView textTotalDistance;

  /**
   * The title TextViews follow the same numbers and positions as the status, img, space and page
   * groups. They are the last group looked up in bind, so a missing title_* id is reported only
   * when every earlier view was found.
   */
  @NonNull
  public final TextView title1CenterTop;

  @NonNull
  public final TextView title1CenterUnder;

  @NonNull
  public final TextView title1LeftTop;

  @NonNull
  public final TextView title1LeftUnder;

  @NonNull
  public final TextView title1RightTop;

  @NonNull
  public final TextView title1RightUnder;

  @NonNull
  public final TextView title2CenterTop;

  @NonNull
  public final TextView title2CenterUnder;

  @NonNull
  public final TextView title2LeftTop;

  @NonNull
  public final TextView title2LeftUnder;

  @NonNull
  public final TextView title2RightTop;

  @NonNull
  public final TextView title2RightUnder;

  @NonNull
  public final TextView title3CenterTop;

  @NonNull
  public final TextView title3CenterUnder;

  @NonNull
  public final TextView title3LeftTop;

  @NonNull
  public final TextView title3LeftUnder;

  @NonNull
  public final TextView title3RightTop;

  @NonNull
  public final TextView title3RightUnder;

  /**
   * Takes every view by position, in the order the fields are declared and bind looks them up.
   * Many neighbouring parameters share a type; the eighteen Guidelines run in one stretch, for
   * example. Inserting or reordering a parameter without matching the call in bind still compiles,
   * but binds views to the wrong fields.
   */
  private Il004TopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayout02, @NonNull ImageView btnSetting,
      @NonNull Button buttonCancelSwitchSelectedCar, @NonNull ImageView caution,
      @NonNull ViewPager2 dummyPager, @NonNull Guideline guideline1CenterTop,
      @NonNull Guideline guideline1CenterUnder, @NonNull Guideline guideline1LeftTop,
      @NonNull Guideline guideline1LeftUnder, @NonNull Guideline guideline1RightTop,
      @NonNull Guideline guideline1RightUnder, @NonNull Guideline guideline2CenterTop,
      @NonNull Guideline guideline2CenterUnder, @NonNull Guideline guideline2LeftTop,
      @NonNull Guideline guideline2LeftUnder, @NonNull Guideline guideline2RightTop,
      @NonNull Guideline guideline2RightUnder, @NonNull Guideline guideline3CenterTop,
      @NonNull Guideline guideline3CenterUnder, @NonNull Guideline guideline3LeftTop,
      @NonNull Guideline guideline3LeftUnder, @NonNull Guideline guideline3RightTop,
      @NonNull Guideline guideline3RightUnder, @NonNull FrameLayout header4, @NonNull ImageView img1,
      @NonNull ImageView img1CenterTop, @NonNull ImageView img1CenterUnder,
      @NonNull ImageView img1LeftTop, @NonNull ImageView img1LeftUnder,
      @NonNull ImageView img1RightTop, @NonNull ImageView img1RightUnder,
      @NonNull ImageView img2CenterTop, @NonNull ImageView img2CenterUnder,
      @NonNull ImageView img2LeftTop, @NonNull ImageView img2LeftUnder,
      @NonNull ImageView img2RightTop, @NonNull ImageView img2RightUnder,
      @NonNull ImageView img3CenterTop, @NonNull ImageView img3CenterUnder,
      @NonNull ImageView img3LeftTop, @NonNull ImageView img3LeftUnder,
      @NonNull ImageView img3RightTop, @NonNull ImageView img3RightUnder,
      @NonNull ImageView imgChengeTtlDistance, @NonNull ImageView imgInforefresh,
      @NonNull ImageView imgSwichPage, @NonNull ImageView imgSwichPage1,
      @NonNull ImageView imgSwichPage2, @NonNull TableLayout layoutHeader,
      @NonNull LinearLayout layoutSwitchPage,
      @NonNull ConstraintLayout layoutSwitchSelectedCar, @NonNull ImageView lowerMostCenterImg,
      @NonNull LinearLayout lowerMostCenterLl, @NonNull TextView lowerMostCenterText,
      @NonNull ImageView lowerMostLeftImg, @NonNull LinearLayout lowerMostLeftLl,
      @NonNull TextView lowerMostLeftText, @NonNull ImageView lowerMostRightImg,
      @NonNull LinearLayout lowerMostRightLl, @NonNull TextView lowerMostRightText,
      @NonNull HorizontalPageScrollView mainHscroll, @NonNull LinearLayout mainMoveButton,
      @NonNull ViewPager2 myCarPager, @NonNull ConstraintLayout page1CenterTop,
      @NonNull ConstraintLayout page1CenterUnder, @NonNull ConstraintLayout page1LeftTop,
      @NonNull ConstraintLayout page1LeftUnder, @NonNull ConstraintLayout page1RightTop,
      @NonNull ConstraintLayout page1RightUnder, @NonNull ConstraintLayout page2CenterTop,
      @NonNull ConstraintLayout page2CenterUnder, @NonNull ConstraintLayout page2LeftTop,
      @NonNull ConstraintLayout page2LeftUnder, @NonNull ConstraintLayout page2RightTop,
      @NonNull ConstraintLayout page2RightUnder, @NonNull ConstraintLayout page3CenterTop,
      @NonNull ConstraintLayout page3CenterUnder, @NonNull ConstraintLayout page3LeftTop,
      @NonNull ConstraintLayout page3LeftUnder, @NonNull ConstraintLayout page3RightTop,
      @NonNull ConstraintLayout page3RightUnder, @NonNull TabLayout pageIndicator,
      @NonNull Guideline pageIndicatorEnd, @NonNull Guideline pageIndicatorStart,
      @NonNull ProgressBar progressSwitchSelectedCar, @NonNull View space1CenterTop,
      @NonNull View space1CenterUnder, @NonNull View space1LeftTop, @NonNull View space1LeftUnder,
      @NonNull View space1RightTop, @NonNull View space1RightUnder, @NonNull View space2CenterTop,
      @NonNull View space2CenterUnder, @NonNull View space2LeftTop, @NonNull View space2LeftUnder,
      @NonNull View space2RightTop, @NonNull View space2RightUnder, @NonNull View space3CenterTop,
      @NonNull View space3CenterUnder, @NonNull View space3LeftTop, @NonNull View space3LeftUnder,
      @NonNull View space3RightTop, @NonNull View space3RightUnder,
      @NonNull TextView status1CenterTop, @NonNull TextView status1CenterUnder,
      @NonNull TextView status1LeftTop, @NonNull TextView status1LeftUnder,
      @NonNull TextView status1RightTop, @NonNull TextView status1RightUnder,
      @NonNull TextView status2CenterTop, @NonNull TextView status2CenterUnder,
      @NonNull TextView status2LeftTop, @NonNull TextView status2LeftUnder,
      @NonNull TextView status2RightTop, @NonNull TextView status2RightUnder,
      @NonNull TextView status3CenterTop, @NonNull TextView status3CenterUnder,
      @NonNull TextView status3LeftTop, @NonNull TextView status3LeftUnder,
      @NonNull TextView status3RightTop, @NonNull TextView status3RightUnder,
      @NonNull TableLayout tbl1, @NonNull TableLayout tbl2, @NonNull TableLayout tbl3,
      @NonNull TextView text1, @NonNull TextView textNewImg, @NonNull TextView textReservationBadge,
      @NonNull TextView textTotalDistance, @NonNull TextView title1CenterTop,
      @NonNull TextView title1CenterUnder, @NonNull TextView title1LeftTop,
      @NonNull TextView title1LeftUnder, @NonNull TextView title1RightTop,
      @NonNull TextView title1RightUnder, @NonNull TextView title2CenterTop,
      @NonNull TextView title2CenterUnder, @NonNull TextView title2LeftTop,
      @NonNull TextView title2LeftUnder, @NonNull TextView title2RightTop,
      @NonNull TextView title2RightUnder, @NonNull TextView title3CenterTop,
      @NonNull TextView title3CenterUnder, @NonNull TextView title3LeftTop,
      @NonNull TextView title3LeftUnder, @NonNull TextView title3RightTop,
      @NonNull TextView title3RightUnder) {
    // Plain assignments with no checks. Non-null values are guaranteed by the lookups in bind
    // before this constructor runs, not here.
    this.rootView = rootView;
    this.LinearLayout02 = LinearLayout02;
    this.btnSetting = btnSetting;
    this.buttonCancelSwitchSelectedCar = buttonCancelSwitchSelectedCar;
    this.caution = caution;
    this.dummyPager = dummyPager;
    this.guideline1CenterTop = guideline1CenterTop;
    this.guideline1CenterUnder = guideline1CenterUnder;
    this.guideline1LeftTop = guideline1LeftTop;
    this.guideline1LeftUnder = guideline1LeftUnder;
    this.guideline1RightTop = guideline1RightTop;
    this.guideline1RightUnder = guideline1RightUnder;
    this.guideline2CenterTop = guideline2CenterTop;
    this.guideline2CenterUnder = guideline2CenterUnder;
    this.guideline2LeftTop = guideline2LeftTop;
    this.guideline2LeftUnder = guideline2LeftUnder;
    this.guideline2RightTop = guideline2RightTop;
    this.guideline2RightUnder = guideline2RightUnder;
    this.guideline3CenterTop = guideline3CenterTop;
    this.guideline3CenterUnder = guideline3CenterUnder;
    this.guideline3LeftTop = guideline3LeftTop;
    this.guideline3LeftUnder = guideline3LeftUnder;
    this.guideline3RightTop = guideline3RightTop;
    this.guideline3RightUnder = guideline3RightUnder;
    this.header4 = header4;
    this.img1 = img1;
    this.img1CenterTop = img1CenterTop;
    this.img1CenterUnder = img1CenterUnder;
    this.img1LeftTop = img1LeftTop;
    this.img1LeftUnder = img1LeftUnder;
    this.img1RightTop = img1RightTop;
    this.img1RightUnder = img1RightUnder;
    this.img2CenterTop = img2CenterTop;
    this.img2CenterUnder = img2CenterUnder;
    this.img2LeftTop = img2LeftTop;
    this.img2LeftUnder = img2LeftUnder;
    this.img2RightTop = img2RightTop;
    this.img2RightUnder = img2RightUnder;
    this.img3CenterTop = img3CenterTop;
    this.img3CenterUnder = img3CenterUnder;
    this.img3LeftTop = img3LeftTop;
    this.img3LeftUnder = img3LeftUnder;
    this.img3RightTop = img3RightTop;
    this.img3RightUnder = img3RightUnder;
    this.imgChengeTtlDistance = imgChengeTtlDistance;
    this.imgInforefresh = imgInforefresh;
    this.imgSwichPage = imgSwichPage;
    this.imgSwichPage1 = imgSwichPage1;
    this.imgSwichPage2 = imgSwichPage2;
    this.layoutHeader = layoutHeader;
    this.layoutSwitchPage = layoutSwitchPage;
    this.layoutSwitchSelectedCar = layoutSwitchSelectedCar;
    this.lowerMostCenterImg = lowerMostCenterImg;
    this.lowerMostCenterLl = lowerMostCenterLl;
    this.lowerMostCenterText = lowerMostCenterText;
    this.lowerMostLeftImg = lowerMostLeftImg;
    this.lowerMostLeftLl = lowerMostLeftLl;
    this.lowerMostLeftText = lowerMostLeftText;
    this.lowerMostRightImg = lowerMostRightImg;
    this.lowerMostRightLl = lowerMostRightLl;
    this.lowerMostRightText = lowerMostRightText;
    this.mainHscroll = mainHscroll;
    this.mainMoveButton = mainMoveButton;
    this.myCarPager = myCarPager;
    this.page1CenterTop = page1CenterTop;
    this.page1CenterUnder = page1CenterUnder;
    this.page1LeftTop = page1LeftTop;
    this.page1LeftUnder = page1LeftUnder;
    this.page1RightTop = page1RightTop;
    this.page1RightUnder = page1RightUnder;
    this.page2CenterTop = page2CenterTop;
    this.page2CenterUnder = page2CenterUnder;
    this.page2LeftTop = page2LeftTop;
    this.page2LeftUnder = page2LeftUnder;
    this.page2RightTop = page2RightTop;
    this.page2RightUnder = page2RightUnder;
    this.page3CenterTop = page3CenterTop;
    this.page3CenterUnder = page3CenterUnder;
    this.page3LeftTop = page3LeftTop;
    this.page3LeftUnder = page3LeftUnder;
    this.page3RightTop = page3RightTop;
    this.page3RightUnder = page3RightUnder;
    this.pageIndicator = pageIndicator;
    this.pageIndicatorEnd = pageIndicatorEnd;
    this.pageIndicatorStart = pageIndicatorStart;
    this.progressSwitchSelectedCar = progressSwitchSelectedCar;
    this.space1CenterTop = space1CenterTop;
    this.space1CenterUnder = space1CenterUnder;
    this.space1LeftTop = space1LeftTop;
    this.space1LeftUnder = space1LeftUnder;
    this.space1RightTop = space1RightTop;
    this.space1RightUnder = space1RightUnder;
    this.space2CenterTop = space2CenterTop;
    this.space2CenterUnder = space2CenterUnder;
    this.space2LeftTop = space2LeftTop;
    this.space2LeftUnder = space2LeftUnder;
    this.space2RightTop = space2RightTop;
    this.space2RightUnder = space2RightUnder;
    this.space3CenterTop = space3CenterTop;
    this.space3CenterUnder = space3CenterUnder;
    this.space3LeftTop = space3LeftTop;
    this.space3LeftUnder = space3LeftUnder;
    this.space3RightTop = space3RightTop;
    this.space3RightUnder = space3RightUnder;
    this.status1CenterTop = status1CenterTop;
    this.status1CenterUnder = status1CenterUnder;
    this.status1LeftTop = status1LeftTop;
    this.status1LeftUnder = status1LeftUnder;
    this.status1RightTop = status1RightTop;
    this.status1RightUnder = status1RightUnder;
    this.status2CenterTop = status2CenterTop;
    this.status2CenterUnder = status2CenterUnder;
    this.status2LeftTop = status2LeftTop;
    this.status2LeftUnder = status2LeftUnder;
    this.status2RightTop = status2RightTop;
    this.status2RightUnder = status2RightUnder;
    this.status3CenterTop = status3CenterTop;
    this.status3CenterUnder = status3CenterUnder;
    this.status3LeftTop = status3LeftTop;
    this.status3LeftUnder = status3LeftUnder;
    this.status3RightTop = status3RightTop;
    this.status3RightUnder = status3RightUnder;
    this.tbl1 = tbl1;
    this.tbl2 = tbl2;
    this.tbl3 = tbl3;
    this.text1 = text1;
    this.textNewImg = textNewImg;
    this.textReservationBadge = textReservationBadge;
    this.textTotalDistance = textTotalDistance;
    this.title1CenterTop = title1CenterTop;
    this.title1CenterUnder = title1CenterUnder;
    this.title1LeftTop = title1LeftTop;
    this.title1LeftUnder = title1LeftUnder;
    this.title1RightTop = title1RightTop;
    this.title1RightUnder = title1RightUnder;
    this.title2CenterTop = title2CenterTop;
    this.title2CenterUnder = title2CenterUnder;
    this.title2LeftTop = title2LeftTop;
    this.title2LeftUnder = title2LeftUnder;
    this.title2RightTop = title2RightTop;
    this.title2RightUnder = title2RightUnder;
    this.title3CenterTop = title3CenterTop;
    this.title3CenterUnder = title3CenterUnder;
    this.title3LeftTop = title3LeftTop;
    this.title3LeftUnder = title3LeftUnder;
    this.title3RightTop = title3RightTop;
    this.title3RightUnder = title3RightUnder;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrower than the View that ViewBinding
   * declares, so callers can use ConstraintLayout methods without a cast. It is the same object
   * that was passed to bind, so it is what gets added to a container or passed to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout_width and layout_height are not turned
   * into LayoutParams during inflation. The caller attaches getRoot() itself, and the container it
   * is added to supplies or generates the params.
   */
  @NonNull
  public static Il004TopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the attach step
   * calls parent.addView directly. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static Il004TopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build the root's LayoutParams from it, so the root keeps
    // its layout_* attributes. Unattached inflation also makes inflate return the layout's own top
    // view rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.il004_top_activity, parent, false);
    // Adding the view here, after inflation, attaches it just as inflating with attachToRoot true
    // would, while root still refers to the layout's top view and not to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a view missing from the layout makes either inflate overload
    // fail with the exception thrown there. With attachToParent true the root has already been
    // added to parent at that point and stays there.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds the required ids, not only one inflated by this class,
   * but the root must itself be a ConstraintLayout. It either returns a complete binding or
   * throws; it never returns null.
   */
  @NonNull
  public static Il004TopActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is declared outside this labeled block so its value survives a break. Each step assigns
    // it before searching, so whenever control leaves through a break, id names the lookup that
    // failed.
    missingId: {
      // Lookups start here and follow the field order. Worked case: a layout lacking only caution
      // passes LinearLayout02, btn_setting and button_cancel_switch_selected_car, then sets id to
      // R.id.caution, gets null and breaks. No later id is searched, so any other missing view
      // stays unreported until this one is added.
      id = R.id.LinearLayout02;
      // ViewBindings.findChildViewById is generic, so its result is cast to LinearLayout at this
      // assignment. An element with this id but another class throws ClassCastException here, not
      // the NullPointerException used for absent views. If the id occurs more than once below the
      // root, the view the search reaches first is bound.
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      // Only null counts as missing. Visibility is not checked, so a view that is present but GONE
      // binds normally.
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.button_cancel_switch_selected_car;
      Button buttonCancelSwitchSelectedCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSwitchSelectedCar == null) {
        break missingId;
      }

      id = R.id.caution;
      ImageView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.dummy_pager;
      ViewPager2 dummyPager = ViewBindings.findChildViewById(rootView, id);
      if (dummyPager == null) {
        break missingId;
      }

      id = R.id.guideline_1_center_top;
      Guideline guideline1CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline1CenterTop == null) {
        break missingId;
      }

      id = R.id.guideline_1_center_under;
      Guideline guideline1CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline1CenterUnder == null) {
        break missingId;
      }

      id = R.id.guideline_1_left_top;
      Guideline guideline1LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline1LeftTop == null) {
        break missingId;
      }

      id = R.id.guideline_1_left_under;
      Guideline guideline1LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline1LeftUnder == null) {
        break missingId;
      }

      id = R.id.guideline_1_right_top;
      Guideline guideline1RightTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline1RightTop == null) {
        break missingId;
      }

      id = R.id.guideline_1_right_under;
      Guideline guideline1RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline1RightUnder == null) {
        break missingId;
      }

      id = R.id.guideline_2_center_top;
      Guideline guideline2CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline2CenterTop == null) {
        break missingId;
      }

      id = R.id.guideline_2_center_under;
      Guideline guideline2CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline2CenterUnder == null) {
        break missingId;
      }

      id = R.id.guideline_2_left_top;
      Guideline guideline2LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline2LeftTop == null) {
        break missingId;
      }

      id = R.id.guideline_2_left_under;
      Guideline guideline2LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline2LeftUnder == null) {
        break missingId;
      }

      id = R.id.guideline_2_right_top;
      Guideline guideline2RightTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline2RightTop == null) {
        break missingId;
      }

      id = R.id.guideline_2_right_under;
      Guideline guideline2RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline2RightUnder == null) {
        break missingId;
      }

      id = R.id.guideline_3_center_top;
      Guideline guideline3CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline3CenterTop == null) {
        break missingId;
      }

      id = R.id.guideline_3_center_under;
      Guideline guideline3CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline3CenterUnder == null) {
        break missingId;
      }

      id = R.id.guideline_3_left_top;
      Guideline guideline3LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline3LeftTop == null) {
        break missingId;
      }

      id = R.id.guideline_3_left_under;
      Guideline guideline3LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline3LeftUnder == null) {
        break missingId;
      }

      id = R.id.guideline_3_right_top;
      Guideline guideline3RightTop = ViewBindings.findChildViewById(rootView, id);
      if (guideline3RightTop == null) {
        break missingId;
      }

      id = R.id.guideline_3_right_under;
      Guideline guideline3RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (guideline3RightUnder == null) {
        break missingId;
      }

      id = R.id.header4;
      FrameLayout header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_1_center_top;
      ImageView img1CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (img1CenterTop == null) {
        break missingId;
      }

      id = R.id.img_1_center_under;
      ImageView img1CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (img1CenterUnder == null) {
        break missingId;
      }

      id = R.id.img_1_left_top;
      ImageView img1LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (img1LeftTop == null) {
        break missingId;
      }

      id = R.id.img_1_left_under;
      ImageView img1LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (img1LeftUnder == null) {
        break missingId;
      }

      id = R.id.img_1_right_top;
      ImageView img1RightTop = ViewBindings.findChildViewById(rootView, id);
      if (img1RightTop == null) {
        break missingId;
      }

      id = R.id.img_1_right_under;
      ImageView img1RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (img1RightUnder == null) {
        break missingId;
      }

      id = R.id.img_2_center_top;
      ImageView img2CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (img2CenterTop == null) {
        break missingId;
      }

      id = R.id.img_2_center_under;
      ImageView img2CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (img2CenterUnder == null) {
        break missingId;
      }

      id = R.id.img_2_left_top;
      ImageView img2LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (img2LeftTop == null) {
        break missingId;
      }

      id = R.id.img_2_left_under;
      ImageView img2LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (img2LeftUnder == null) {
        break missingId;
      }

      id = R.id.img_2_right_top;
      ImageView img2RightTop = ViewBindings.findChildViewById(rootView, id);
      if (img2RightTop == null) {
        break missingId;
      }

      id = R.id.img_2_right_under;
      ImageView img2RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (img2RightUnder == null) {
        break missingId;
      }

      id = R.id.img_3_center_top;
      ImageView img3CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (img3CenterTop == null) {
        break missingId;
      }

      id = R.id.img_3_center_under;
      ImageView img3CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (img3CenterUnder == null) {
        break missingId;
      }

      id = R.id.img_3_left_top;
      ImageView img3LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (img3LeftTop == null) {
        break missingId;
      }

      id = R.id.img_3_left_under;
      ImageView img3LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (img3LeftUnder == null) {
        break missingId;
      }

      id = R.id.img_3_right_top;
      ImageView img3RightTop = ViewBindings.findChildViewById(rootView, id);
      if (img3RightTop == null) {
        break missingId;
      }

      id = R.id.img_3_right_under;
      ImageView img3RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (img3RightUnder == null) {
        break missingId;
      }

      id = R.id.img_chenge_ttl_distance;
      ImageView imgChengeTtlDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgChengeTtlDistance == null) {
        break missingId;
      }

      id = R.id.img_inforefresh;
      ImageView imgInforefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgInforefresh == null) {
        break missingId;
      }

      id = R.id.img_swich_page;
      ImageView imgSwichPage = ViewBindings.findChildViewById(rootView, id);
      if (imgSwichPage == null) {
        break missingId;
      }

      id = R.id.img_swich_page_1;
      ImageView imgSwichPage1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwichPage1 == null) {
        break missingId;
      }

      id = R.id.img_swich_page_2;
      ImageView imgSwichPage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwichPage2 == null) {
        break missingId;
      }

      // layout_header must be a TableLayout or a subclass of it. A plain LinearLayout or a
      // TableRow under this id passes the search but fails the cast, with ClassCastException.
      id = R.id.layout_header;
      TableLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_switch_page;
      LinearLayout layoutSwitchPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchPage == null) {
        break missingId;
      }

      id = R.id.layout_switch_selected_car;
      ConstraintLayout layoutSwitchSelectedCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchSelectedCar == null) {
        break missingId;
      }

      id = R.id.lower_most_center_img;
      ImageView lowerMostCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostCenterImg == null) {
        break missingId;
      }

      id = R.id.lower_most_center_ll;
      LinearLayout lowerMostCenterLl = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostCenterLl == null) {
        break missingId;
      }

      id = R.id.lower_most_center_text;
      TextView lowerMostCenterText = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostCenterText == null) {
        break missingId;
      }

      id = R.id.lower_most_left_img;
      ImageView lowerMostLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostLeftImg == null) {
        break missingId;
      }

      id = R.id.lower_most_left_ll;
      LinearLayout lowerMostLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostLeftLl == null) {
        break missingId;
      }

      id = R.id.lower_most_left_text;
      TextView lowerMostLeftText = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostLeftText == null) {
        break missingId;
      }

      id = R.id.lower_most_right_img;
      ImageView lowerMostRightImg = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostRightImg == null) {
        break missingId;
      }

      id = R.id.lower_most_right_ll;
      LinearLayout lowerMostRightLl = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostRightLl == null) {
        break missingId;
      }

      id = R.id.lower_most_right_text;
      TextView lowerMostRightText = ViewBindings.findChildViewById(rootView, id);
      if (lowerMostRightText == null) {
        break missingId;
      }

      // The layout must declare this exact class, or a subclass, under main_hscroll. A view of the
      // parent scroll class alone would fail the cast here.
      id = R.id.main_hscroll;
      HorizontalPageScrollView mainHscroll = ViewBindings.findChildViewById(rootView, id);
      if (mainHscroll == null) {
        break missingId;
      }

      id = R.id.main_move_button;
      LinearLayout mainMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMoveButton == null) {
        break missingId;
      }

      // Second ViewPager2 lookup. dummy_pager was checked much earlier, so when both are absent,
      // dummy_pager is the id the exception names.
      id = R.id.my_car_pager;
      ViewPager2 myCarPager = ViewBindings.findChildViewById(rootView, id);
      if (myCarPager == null) {
        break missingId;
      }

      id = R.id.page1_center_top;
      ConstraintLayout page1CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (page1CenterTop == null) {
        break missingId;
      }

      id = R.id.page1_center_under;
      ConstraintLayout page1CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (page1CenterUnder == null) {
        break missingId;
      }

      id = R.id.page1_left_top;
      ConstraintLayout page1LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (page1LeftTop == null) {
        break missingId;
      }

      id = R.id.page1_left_under;
      ConstraintLayout page1LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (page1LeftUnder == null) {
        break missingId;
      }

      id = R.id.page1_right_top;
      ConstraintLayout page1RightTop = ViewBindings.findChildViewById(rootView, id);
      if (page1RightTop == null) {
        break missingId;
      }

      id = R.id.page1_right_under;
      ConstraintLayout page1RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (page1RightUnder == null) {
        break missingId;
      }

      id = R.id.page2_center_top;
      ConstraintLayout page2CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (page2CenterTop == null) {
        break missingId;
      }

      id = R.id.page2_center_under;
      ConstraintLayout page2CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (page2CenterUnder == null) {
        break missingId;
      }

      id = R.id.page2_left_top;
      ConstraintLayout page2LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (page2LeftTop == null) {
        break missingId;
      }

      id = R.id.page2_left_under;
      ConstraintLayout page2LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (page2LeftUnder == null) {
        break missingId;
      }

      id = R.id.page2_right_top;
      ConstraintLayout page2RightTop = ViewBindings.findChildViewById(rootView, id);
      if (page2RightTop == null) {
        break missingId;
      }

      id = R.id.page2_right_under;
      ConstraintLayout page2RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (page2RightUnder == null) {
        break missingId;
      }

      id = R.id.page3_center_top;
      ConstraintLayout page3CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (page3CenterTop == null) {
        break missingId;
      }

      id = R.id.page3_center_under;
      ConstraintLayout page3CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (page3CenterUnder == null) {
        break missingId;
      }

      id = R.id.page3_left_top;
      ConstraintLayout page3LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (page3LeftTop == null) {
        break missingId;
      }

      id = R.id.page3_left_under;
      ConstraintLayout page3LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (page3LeftUnder == null) {
        break missingId;
      }

      id = R.id.page3_right_top;
      ConstraintLayout page3RightTop = ViewBindings.findChildViewById(rootView, id);
      if (page3RightTop == null) {
        break missingId;
      }

      id = R.id.page3_right_under;
      ConstraintLayout page3RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (page3RightUnder == null) {
        break missingId;
      }

      // From here come the page_indicator ids, then progress, space, status, tbl, text and title.
      // Each lookup searches again from the root, so the work grows with the number of lookups
      // times the size of the tree.
      id = R.id.page_indicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.page_indicator_end;
      Guideline pageIndicatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorEnd == null) {
        break missingId;
      }

      id = R.id.page_indicator_start;
      Guideline pageIndicatorStart = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorStart == null) {
        break missingId;
      }

      id = R.id.progress_switch_selected_car;
      ProgressBar progressSwitchSelectedCar = ViewBindings.findChildViewById(rootView, id);
      if (progressSwitchSelectedCar == null) {
        break missingId;
      }

      // The target type is View, which every element satisfies, so the space_* lookups can fail
      // only when the id is absent, never on a cast.
      id = R.id.space_1_center_top;
      View space1CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (space1CenterTop == null) {
        break missingId;
      }

      id = R.id.space_1_center_under;
      View space1CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (space1CenterUnder == null) {
        break missingId;
      }

      id = R.id.space_1_left_top;
      View space1LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (space1LeftTop == null) {
        break missingId;
      }

      id = R.id.space_1_left_under;
      View space1LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (space1LeftUnder == null) {
        break missingId;
      }

      id = R.id.space_1_right_top;
      View space1RightTop = ViewBindings.findChildViewById(rootView, id);
      if (space1RightTop == null) {
        break missingId;
      }

      id = R.id.space_1_right_under;
      View space1RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (space1RightUnder == null) {
        break missingId;
      }

      id = R.id.space_2_center_top;
      View space2CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (space2CenterTop == null) {
        break missingId;
      }

      id = R.id.space_2_center_under;
      View space2CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (space2CenterUnder == null) {
        break missingId;
      }

      id = R.id.space_2_left_top;
      View space2LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (space2LeftTop == null) {
        break missingId;
      }

      id = R.id.space_2_left_under;
      View space2LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (space2LeftUnder == null) {
        break missingId;
      }

      id = R.id.space_2_right_top;
      View space2RightTop = ViewBindings.findChildViewById(rootView, id);
      if (space2RightTop == null) {
        break missingId;
      }

      id = R.id.space_2_right_under;
      View space2RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (space2RightUnder == null) {
        break missingId;
      }

      id = R.id.space_3_center_top;
      View space3CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (space3CenterTop == null) {
        break missingId;
      }

      id = R.id.space_3_center_under;
      View space3CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (space3CenterUnder == null) {
        break missingId;
      }

      id = R.id.space_3_left_top;
      View space3LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (space3LeftTop == null) {
        break missingId;
      }

      id = R.id.space_3_left_under;
      View space3LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (space3LeftUnder == null) {
        break missingId;
      }

      id = R.id.space_3_right_top;
      View space3RightTop = ViewBindings.findChildViewById(rootView, id);
      if (space3RightTop == null) {
        break missingId;
      }

      id = R.id.space_3_right_under;
      View space3RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (space3RightUnder == null) {
        break missingId;
      }

      // The status lookups run through numbers 1 to 3 with the six positions, in field order. For
      // example, a missing status_2_left_top is reported only if every guideline, img, page and
      // space view before it was found.
      id = R.id.status_1_center_top;
      TextView status1CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (status1CenterTop == null) {
        break missingId;
      }

      id = R.id.status_1_center_under;
      TextView status1CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (status1CenterUnder == null) {
        break missingId;
      }

      id = R.id.status_1_left_top;
      TextView status1LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (status1LeftTop == null) {
        break missingId;
      }

      id = R.id.status_1_left_under;
      TextView status1LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (status1LeftUnder == null) {
        break missingId;
      }

      id = R.id.status_1_right_top;
      TextView status1RightTop = ViewBindings.findChildViewById(rootView, id);
      if (status1RightTop == null) {
        break missingId;
      }

      id = R.id.status_1_right_under;
      TextView status1RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (status1RightUnder == null) {
        break missingId;
      }

      id = R.id.status_2_center_top;
      TextView status2CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (status2CenterTop == null) {
        break missingId;
      }

      id = R.id.status_2_center_under;
      TextView status2CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (status2CenterUnder == null) {
        break missingId;
      }

      id = R.id.status_2_left_top;
      TextView status2LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (status2LeftTop == null) {
        break missingId;
      }

      id = R.id.status_2_left_under;
      TextView status2LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (status2LeftUnder == null) {
        break missingId;
      }

      id = R.id.status_2_right_top;
      TextView status2RightTop = ViewBindings.findChildViewById(rootView, id);
      if (status2RightTop == null) {
        break missingId;
      }

      id = R.id.status_2_right_under;
      TextView status2RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (status2RightUnder == null) {
        break missingId;
      }

      id = R.id.status_3_center_top;
      TextView status3CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (status3CenterTop == null) {
        break missingId;
      }

      id = R.id.status_3_center_under;
      TextView status3CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (status3CenterUnder == null) {
        break missingId;
      }

      id = R.id.status_3_left_top;
      TextView status3LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (status3LeftTop == null) {
        break missingId;
      }

      id = R.id.status_3_left_under;
      TextView status3LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (status3LeftUnder == null) {
        break missingId;
      }

      id = R.id.status_3_right_top;
      TextView status3RightTop = ViewBindings.findChildViewById(rootView, id);
      if (status3RightTop == null) {
        break missingId;
      }

      id = R.id.status_3_right_under;
      TextView status3RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (status3RightUnder == null) {
        break missingId;
      }

      // These ids have no underscore before the digit, unlike title_1_center_top and the other
      // grid ids, so a lookup copied between the two groups must keep that spelling difference.
      id = R.id.tbl1;
      TableLayout tbl1 = ViewBindings.findChildViewById(rootView, id);
      if (tbl1 == null) {
        break missingId;
      }

      id = R.id.tbl2;
      TableLayout tbl2 = ViewBindings.findChildViewById(rootView, id);
      if (tbl2 == null) {
        break missingId;
      }

      id = R.id.tbl3;
      TableLayout tbl3 = ViewBindings.findChildViewById(rootView, id);
      if (tbl3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textNewImg;
      TextView textNewImg = ViewBindings.findChildViewById(rootView, id);
      if (textNewImg == null) {
        break missingId;
      }

      id = R.id.text_reservation_badge;
      TextView textReservationBadge = ViewBindings.findChildViewById(rootView, id);
      if (textReservationBadge == null) {
        break missingId;
      }

      id = R.id.text_total_distance;
      TextView textTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDistance == null) {
        break missingId;
      }

      id = R.id.title_1_center_top;
      TextView title1CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (title1CenterTop == null) {
        break missingId;
      }

      id = R.id.title_1_center_under;
      TextView title1CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (title1CenterUnder == null) {
        break missingId;
      }

      id = R.id.title_1_left_top;
      TextView title1LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (title1LeftTop == null) {
        break missingId;
      }

      id = R.id.title_1_left_under;
      TextView title1LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (title1LeftUnder == null) {
        break missingId;
      }

      id = R.id.title_1_right_top;
      TextView title1RightTop = ViewBindings.findChildViewById(rootView, id);
      if (title1RightTop == null) {
        break missingId;
      }

      id = R.id.title_1_right_under;
      TextView title1RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (title1RightUnder == null) {
        break missingId;
      }

      id = R.id.title_2_center_top;
      TextView title2CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (title2CenterTop == null) {
        break missingId;
      }

      id = R.id.title_2_center_under;
      TextView title2CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (title2CenterUnder == null) {
        break missingId;
      }

      id = R.id.title_2_left_top;
      TextView title2LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (title2LeftTop == null) {
        break missingId;
      }

      id = R.id.title_2_left_under;
      TextView title2LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (title2LeftUnder == null) {
        break missingId;
      }

      id = R.id.title_2_right_top;
      TextView title2RightTop = ViewBindings.findChildViewById(rootView, id);
      if (title2RightTop == null) {
        break missingId;
      }

      id = R.id.title_2_right_under;
      TextView title2RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (title2RightUnder == null) {
        break missingId;
      }

      id = R.id.title_3_center_top;
      TextView title3CenterTop = ViewBindings.findChildViewById(rootView, id);
      if (title3CenterTop == null) {
        break missingId;
      }

      id = R.id.title_3_center_under;
      TextView title3CenterUnder = ViewBindings.findChildViewById(rootView, id);
      if (title3CenterUnder == null) {
        break missingId;
      }

      id = R.id.title_3_left_top;
      TextView title3LeftTop = ViewBindings.findChildViewById(rootView, id);
      if (title3LeftTop == null) {
        break missingId;
      }

      id = R.id.title_3_left_under;
      TextView title3LeftUnder = ViewBindings.findChildViewById(rootView, id);
      if (title3LeftUnder == null) {
        break missingId;
      }

      id = R.id.title_3_right_top;
      TextView title3RightTop = ViewBindings.findChildViewById(rootView, id);
      if (title3RightTop == null) {
        break missingId;
      }

      // Final lookup. Reaching the constructor call after this check means every preceding search
      // returned a view.
      id = R.id.title_3_right_under;
      TextView title3RightUnder = ViewBindings.findChildViewById(rootView, id);
      if (title3RightUnder == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong class
      // surfaces as ClassCastException only for layouts whose children are all present. Arguments
      // go by position in field order, so same-typed neighbours must stay in step with the
      // constructor's parameters.
      return new Il004TopActivityBinding((ConstraintLayout) rootView, LinearLayout02, btnSetting,
          buttonCancelSwitchSelectedCar, caution, dummyPager, guideline1CenterTop,
          guideline1CenterUnder, guideline1LeftTop, guideline1LeftUnder, guideline1RightTop,
          guideline1RightUnder, guideline2CenterTop, guideline2CenterUnder, guideline2LeftTop,
          guideline2LeftUnder, guideline2RightTop, guideline2RightUnder, guideline3CenterTop,
          guideline3CenterUnder, guideline3LeftTop, guideline3LeftUnder, guideline3RightTop,
          guideline3RightUnder, header4, img1, img1CenterTop, img1CenterUnder, img1LeftTop,
          img1LeftUnder, img1RightTop, img1RightUnder, img2CenterTop, img2CenterUnder, img2LeftTop,
          img2LeftUnder, img2RightTop, img2RightUnder, img3CenterTop, img3CenterUnder, img3LeftTop,
          img3LeftUnder, img3RightTop, img3RightUnder, imgChengeTtlDistance, imgInforefresh,
          imgSwichPage, imgSwichPage1, imgSwichPage2, layoutHeader, layoutSwitchPage,
          layoutSwitchSelectedCar, lowerMostCenterImg, lowerMostCenterLl, lowerMostCenterText,
          lowerMostLeftImg, lowerMostLeftLl, lowerMostLeftText, lowerMostRightImg,
          lowerMostRightLl, lowerMostRightText, mainHscroll, mainMoveButton, myCarPager,
          page1CenterTop, page1CenterUnder, page1LeftTop, page1LeftUnder, page1RightTop,
          page1RightUnder, page2CenterTop, page2CenterUnder, page2LeftTop, page2LeftUnder,
          page2RightTop, page2RightUnder, page3CenterTop, page3CenterUnder, page3LeftTop,
          page3LeftUnder, page3RightTop, page3RightUnder, pageIndicator, pageIndicatorEnd,
          pageIndicatorStart, progressSwitchSelectedCar, space1CenterTop, space1CenterUnder,
          space1LeftTop, space1LeftUnder, space1RightTop, space1RightUnder, space2CenterTop,
          space2CenterUnder, space2LeftTop, space2LeftUnder, space2RightTop, space2RightUnder,
          space3CenterTop, space3CenterUnder, space3LeftTop, space3LeftUnder, space3RightTop,
          space3RightUnder, status1CenterTop, status1CenterUnder, status1LeftTop, status1LeftUnder,
          status1RightTop, status1RightUnder, status2CenterTop, status2CenterUnder, status2LeftTop,
          status2LeftUnder, status2RightTop, status2RightUnder, status3CenterTop, status3CenterUnder,
          status3LeftTop, status3LeftUnder, status3RightTop, status3RightUnder, tbl1, tbl2, tbl3,
          text1, textNewImg, textReservationBadge, textTotalDistance, title1CenterTop,
          title1CenterUnder, title1LeftTop, title1LeftUnder, title1RightTop, title1RightUnder,
          title2CenterTop, title2CenterUnder, title2LeftTop, title2LeftUnder, title2RightTop,
          title2RightUnder, title3CenterTop, title3CenterUnder, title3LeftTop, title3LeftUnder,
          title3RightTop, title3RightUnder);
    }
    // Reached only through one of the break statements, because the success path returns inside
    // the block. At that point id holds the first id, in lookup order, that was not found.
    // getResourceName turns it into the "package:type/entry" form, for example
    // "jp.co.ralvivia.htc.hondatotalcare:id/tbl2" if tbl2 were the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so neither inflate overload nor bind ever hands back a
    // partial binding. The message is the fixed prefix joined with the resolved name, for example
    // ending in ":id/caution" when only the caution view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
