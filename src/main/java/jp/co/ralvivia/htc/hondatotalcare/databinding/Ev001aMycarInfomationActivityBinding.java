/*
 * Wraps the views of one inflated layout in a single object whose final fields hold direct, typed
 * references, so callers reach each widget without repeated lookups. Construction runs one way:
 * inflate turns the layout into a view tree and hands its root to bind. Bind then looks up every
 * child id, assigns each result to a local of the declared widget type and passes them all to the
 * private constructor. A lookup that finds nothing stops bind before any object exists and raises
 * NullPointerException naming the missing id, so a returned instance never holds a null field. The
 * instance keeps no state beyond these final references.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code take the top view of any binding
 * without knowing this class. Instances come only from the static inflate and bind factories
 * because the constructor is private, so every instance has passed bind's presence checks.
 */
public final class Ev001aMycarInfomationActivityBinding implements ViewBinding {
  /**
   * Root of the tree the other fields were found under. It is kept private and read only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView AccessImage;

  @NonNull
  public final LinearLayout AconLayout;

  @NonNull
  public final TextView AconTimerText;

  @NonNull
  public final ImageView AirconIcon;

  @NonNull
  public final TextView AirconOffText;

  @NonNull
  public final ImageView AirconOnLeft;

  @NonNull
  public final ImageView AirconOnRight;

  @NonNull
  public final TextView AirconOnText;

  /**
   * Typed as the androidx SwitchCompat, so callers get its checked-state API directly. Bind
   * requires the view under this id to be that class or a subclass.
   */
  @NonNull
  public final SwitchCompat AirconTglBtn;

  @NonNull
  public final ImageView BatteryImg;

  @NonNull
  public final TextView BatteryText;

  @NonNull
  public final ImageView BatteryTimer;

  @NonNull
  public final TextView BatteryUnitText;

  @NonNull
  public final ImageView ChargeIcon;

  @NonNull
  public final LinearLayout ChargeLayout;

  @NonNull
  public final TextView ChargeOffText;

  @NonNull
  public final ImageView ChargeOnLeft;

  @NonNull
  public final ImageView ChargeOnRight;

  @NonNull
  public final TextView ChargeOnText;

  @NonNull
  public final TextView ChargeText;

  @NonNull
  public final SwitchCompat ChargeTglBtn;

  @NonNull
  public final TextView CruisingRangeText;

  @NonNull
  public final TextView CruisingRangeUnitText;

  @NonNull
  public final RelativeLayout FanAnimLayout;

  @NonNull
  public final ImageView FanBaseImage;

  @NonNull
  public final ImageView FanImage;

  @NonNull
  public final RelativeLayout Layout1;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout MainLayout;

  /**
   * Typed as Button rather than View, and Button extends TextView, so callers can use text methods
   * such as setText without casting. The same holds for TimerSettingBtn below.
   */
  @NonNull
  public final Button MessageBtn;

  @NonNull
  public final ImageView PlugImage;

  @NonNull
  public final ImageView RayImage;

  @NonNull
  public final ImageView RemoteCarImage;

  @NonNull
  public final ImageView RemotePhoneImage;

  @NonNull
  public final ImageView ReverseRayImage;

  @NonNull
  public final RelativeLayout StatusLayout;

  @NonNull
  public final TextView StatusText;

  @NonNull
  public final TextView TempText;

  @NonNull
  public final TextView TempUnitText;

  @NonNull
  public final RelativeLayout TestLayout;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final LinearLayout TimerLayout;

  @NonNull
  public final Button TimerSettingBtn;

  @NonNull
  public final TextView TimerText;

  /**
   * Typed as ImageButton, an ImageView subclass, unlike the two Button fields, so image methods
   * are available on it but TextView methods are not.
   */
  @NonNull
  public final ImageButton UpdateBtn;

  @NonNull
  public final TextView UpdateDateText;

  @NonNull
  public final RelativeLayout airconButtonLayout;

  /**
   * ProgressBlockerLayout comes from a package outside this app's own. This class only locates and
   * holds the view; any behaviour belongs to that type.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final RelativeLayout chargeButtonLayout;

  @NonNull
  public final TextView colon1;

  @NonNull
  public final TextView colon2;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout remoteAnimationLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  /**
   * Last entry in the field list. The constructor parameters and the lookups in bind follow the
   * same sequence, and keeping all three in step lets a view be added without mismatching
   * positions.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Receives views already found and typed by bind and stores them without further checks. The
   * parameter order must match the argument list at the end of bind one for one. Many parameters
   * share a type, so a swapped pair would still compile while binding the wrong widgets.
   */
  private Ev001aMycarInfomationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView AccessImage, @NonNull LinearLayout AconLayout,
      @NonNull TextView AconTimerText, @NonNull ImageView AirconIcon,
      @NonNull TextView AirconOffText, @NonNull ImageView AirconOnLeft,
      @NonNull ImageView AirconOnRight, @NonNull TextView AirconOnText,
      @NonNull SwitchCompat AirconTglBtn, @NonNull ImageView BatteryImg,
      @NonNull TextView BatteryText, @NonNull ImageView BatteryTimer,
      @NonNull TextView BatteryUnitText, @NonNull ImageView ChargeIcon,
      @NonNull LinearLayout ChargeLayout, @NonNull TextView ChargeOffText,
      @NonNull ImageView ChargeOnLeft, @NonNull ImageView ChargeOnRight,
      @NonNull TextView ChargeOnText, @NonNull TextView ChargeText,
      @NonNull SwitchCompat ChargeTglBtn, @NonNull TextView CruisingRangeText,
      @NonNull TextView CruisingRangeUnitText, @NonNull RelativeLayout FanAnimLayout,
      @NonNull ImageView FanBaseImage, @NonNull ImageView FanImage, @NonNull RelativeLayout Layout1,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout04, @NonNull LinearLayout MainLayout,
      @NonNull Button MessageBtn, @NonNull ImageView PlugImage, @NonNull ImageView RayImage,
      @NonNull ImageView RemoteCarImage, @NonNull ImageView RemotePhoneImage,
      @NonNull ImageView ReverseRayImage, @NonNull RelativeLayout StatusLayout,
      @NonNull TextView StatusText, @NonNull TextView TempText, @NonNull TextView TempUnitText,
      @NonNull RelativeLayout TestLayout, @NonNull TextView TextView01,
      @NonNull LinearLayout TimerLayout, @NonNull Button TimerSettingBtn,
      @NonNull TextView TimerText, @NonNull ImageButton UpdateBtn,
      @NonNull TextView UpdateDateText, @NonNull RelativeLayout airconButtonLayout,
      @NonNull ProgressBlockerLayout blocker, @NonNull RelativeLayout chargeButtonLayout,
      @NonNull TextView colon1, @NonNull TextView colon2, @NonNull FrameLayout header2,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout remoteAnimationLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView7, @NonNull TextView textView8) {
    // Plain assignments only: no view is inflated, searched or modified here. Building a binding
    // therefore has no effect on the tree beyond what bind has already read.
    this.rootView = rootView;
    this.AccessImage = AccessImage;
    this.AconLayout = AconLayout;
    this.AconTimerText = AconTimerText;
    this.AirconIcon = AirconIcon;
    this.AirconOffText = AirconOffText;
    this.AirconOnLeft = AirconOnLeft;
    this.AirconOnRight = AirconOnRight;
    this.AirconOnText = AirconOnText;
    this.AirconTglBtn = AirconTglBtn;
    this.BatteryImg = BatteryImg;
    this.BatteryText = BatteryText;
    this.BatteryTimer = BatteryTimer;
    this.BatteryUnitText = BatteryUnitText;
    this.ChargeIcon = ChargeIcon;
    this.ChargeLayout = ChargeLayout;
    this.ChargeOffText = ChargeOffText;
    this.ChargeOnLeft = ChargeOnLeft;
    this.ChargeOnRight = ChargeOnRight;
    this.ChargeOnText = ChargeOnText;
    this.ChargeText = ChargeText;
    this.ChargeTglBtn = ChargeTglBtn;
    this.CruisingRangeText = CruisingRangeText;
    this.CruisingRangeUnitText = CruisingRangeUnitText;
    this.FanAnimLayout = FanAnimLayout;
    this.FanBaseImage = FanBaseImage;
    this.FanImage = FanImage;
    this.Layout1 = Layout1;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.MainLayout = MainLayout;
    this.MessageBtn = MessageBtn;
    this.PlugImage = PlugImage;
    this.RayImage = RayImage;
    this.RemoteCarImage = RemoteCarImage;
    this.RemotePhoneImage = RemotePhoneImage;
    this.ReverseRayImage = ReverseRayImage;
    this.StatusLayout = StatusLayout;
    this.StatusText = StatusText;
    this.TempText = TempText;
    this.TempUnitText = TempUnitText;
    this.TestLayout = TestLayout;
    this.TextView01 = TextView01;
    this.TimerLayout = TimerLayout;
    this.TimerSettingBtn = TimerSettingBtn;
    this.TimerText = TimerText;
    this.UpdateBtn = UpdateBtn;
    this.UpdateDateText = UpdateDateText;
    this.airconButtonLayout = airconButtonLayout;
    this.blocker = blocker;
    this.chargeButtonLayout = chargeButtonLayout;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.header2 = header2;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.remoteAnimationLayout = remoteAnimationLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Returns the same root every time. The covariant LinearLayout return type narrows ViewBinding's
   * View, so callers get LinearLayout methods directly, for example when passing the result to
   * setContentView or adding it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent. No parent is then available to build layout
   * parameters for the root, and the result is left detached for the caller to place.
   */
  @NonNull
  public static Ev001aMycarInfomationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here. With a null parent, asking to attach would reach
    // parent.addView on null in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into a new tree and binds it. When a parent is given, the inflater uses it
   * to create layout parameters for the root, and attaching is done separately afterwards.
   * attachToParent true needs a non-null parent, since a null one would throw NullPointerException
   * at addView.
   */
  @NonNull
  public static Ev001aMycarInfomationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. Attaching by hand below keeps root pointing at the layout's own top
    // view.
    View root = inflater.inflate(R.layout.ev001a_mycar_infomation_activity, parent, false);
    // addView runs before bind, so the tree is attached even if bind then throws. Bind only
    // searches beneath root, so this order does not change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path through bind, so the same presence and type checks apply
    // whether the tree came from here or from a caller.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere and must be given the layout's own top view. Lookups go
   * through ViewBindings.findChildViewById, which searches beneath rootView and returns null when
   * no view carries the id. Each result is assigned to a typed local, which casts it, and a null
   * sends control out of the labeled block to the error path at the end.
   */
  @NonNull
  public static Ev001aMycarInfomationActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. Each lookup writes
    // its id here first, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block used as a jump target. Any failed lookup breaks to the code after the block,
    // while a full run ends in the return inside it, so the throw below is reached only when a
    // view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Worked case: if AccessImage is
      // found but AconLayout is absent, id holds the AconLayout constant when the break fires, and
      // the message reports that name even if later views are also missing.
      id = R.id.AccessImage;
      ImageView AccessImage = ViewBindings.findChildViewById(rootView, id);
      // Null here means no descendant of rootView has this id. A view of the wrong class does not
      // land here; it throws ClassCastException on the assignment above instead.
      if (AccessImage == null) {
        break missingId;
      }

      id = R.id.AconLayout;
      LinearLayout AconLayout = ViewBindings.findChildViewById(rootView, id);
      if (AconLayout == null) {
        break missingId;
      }

      id = R.id.AconTimerText;
      TextView AconTimerText = ViewBindings.findChildViewById(rootView, id);
      if (AconTimerText == null) {
        break missingId;
      }

      id = R.id.AirconIcon;
      ImageView AirconIcon = ViewBindings.findChildViewById(rootView, id);
      if (AirconIcon == null) {
        break missingId;
      }

      id = R.id.AirconOffText;
      TextView AirconOffText = ViewBindings.findChildViewById(rootView, id);
      if (AirconOffText == null) {
        break missingId;
      }

      id = R.id.AirconOnLeft;
      ImageView AirconOnLeft = ViewBindings.findChildViewById(rootView, id);
      if (AirconOnLeft == null) {
        break missingId;
      }

      id = R.id.AirconOnRight;
      ImageView AirconOnRight = ViewBindings.findChildViewById(rootView, id);
      if (AirconOnRight == null) {
        break missingId;
      }

      id = R.id.AirconOnText;
      TextView AirconOnText = ViewBindings.findChildViewById(rootView, id);
      if (AirconOnText == null) {
        break missingId;
      }

      // This lookup and the one for ChargeTglBtn are where the layout must supply SwitchCompat. A
      // platform android.widget.Switch under the same id would not satisfy the cast, because it is
      // not a SwitchCompat subclass.
      id = R.id.AirconTglBtn;
      SwitchCompat AirconTglBtn = ViewBindings.findChildViewById(rootView, id);
      if (AirconTglBtn == null) {
        break missingId;
      }

      id = R.id.BatteryImg;
      ImageView BatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (BatteryImg == null) {
        break missingId;
      }

      id = R.id.BatteryText;
      TextView BatteryText = ViewBindings.findChildViewById(rootView, id);
      if (BatteryText == null) {
        break missingId;
      }

      id = R.id.BatteryTimer;
      ImageView BatteryTimer = ViewBindings.findChildViewById(rootView, id);
      if (BatteryTimer == null) {
        break missingId;
      }

      id = R.id.BatteryUnitText;
      TextView BatteryUnitText = ViewBindings.findChildViewById(rootView, id);
      if (BatteryUnitText == null) {
        break missingId;
      }

      id = R.id.ChargeIcon;
      ImageView ChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ChargeIcon == null) {
        break missingId;
      }

      id = R.id.ChargeLayout;
      LinearLayout ChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChargeLayout == null) {
        break missingId;
      }

      id = R.id.ChargeOffText;
      TextView ChargeOffText = ViewBindings.findChildViewById(rootView, id);
      if (ChargeOffText == null) {
        break missingId;
      }

      id = R.id.ChargeOnLeft;
      ImageView ChargeOnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ChargeOnLeft == null) {
        break missingId;
      }

      id = R.id.ChargeOnRight;
      ImageView ChargeOnRight = ViewBindings.findChildViewById(rootView, id);
      if (ChargeOnRight == null) {
        break missingId;
      }

      id = R.id.ChargeOnText;
      TextView ChargeOnText = ViewBindings.findChildViewById(rootView, id);
      if (ChargeOnText == null) {
        break missingId;
      }

      id = R.id.ChargeText;
      TextView ChargeText = ViewBindings.findChildViewById(rootView, id);
      if (ChargeText == null) {
        break missingId;
      }

      id = R.id.ChargeTglBtn;
      SwitchCompat ChargeTglBtn = ViewBindings.findChildViewById(rootView, id);
      if (ChargeTglBtn == null) {
        break missingId;
      }

      id = R.id.CruisingRangeText;
      TextView CruisingRangeText = ViewBindings.findChildViewById(rootView, id);
      if (CruisingRangeText == null) {
        break missingId;
      }

      id = R.id.CruisingRangeUnitText;
      TextView CruisingRangeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (CruisingRangeUnitText == null) {
        break missingId;
      }

      id = R.id.FanAnimLayout;
      RelativeLayout FanAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (FanAnimLayout == null) {
        break missingId;
      }

      id = R.id.FanBaseImage;
      ImageView FanBaseImage = ViewBindings.findChildViewById(rootView, id);
      if (FanBaseImage == null) {
        break missingId;
      }

      id = R.id.FanImage;
      ImageView FanImage = ViewBindings.findChildViewById(rootView, id);
      if (FanImage == null) {
        break missingId;
      }

      id = R.id.Layout1;
      RelativeLayout Layout1 = ViewBindings.findChildViewById(rootView, id);
      if (Layout1 == null) {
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

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      LinearLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MessageBtn;
      Button MessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (MessageBtn == null) {
        break missingId;
      }

      id = R.id.PlugImage;
      ImageView PlugImage = ViewBindings.findChildViewById(rootView, id);
      if (PlugImage == null) {
        break missingId;
      }

      id = R.id.RayImage;
      ImageView RayImage = ViewBindings.findChildViewById(rootView, id);
      if (RayImage == null) {
        break missingId;
      }

      id = R.id.RemoteCarImage;
      ImageView RemoteCarImage = ViewBindings.findChildViewById(rootView, id);
      if (RemoteCarImage == null) {
        break missingId;
      }

      id = R.id.RemotePhoneImage;
      ImageView RemotePhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (RemotePhoneImage == null) {
        break missingId;
      }

      id = R.id.ReverseRayImage;
      ImageView ReverseRayImage = ViewBindings.findChildViewById(rootView, id);
      if (ReverseRayImage == null) {
        break missingId;
      }

      id = R.id.StatusLayout;
      RelativeLayout StatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (StatusLayout == null) {
        break missingId;
      }

      id = R.id.StatusText;
      TextView StatusText = ViewBindings.findChildViewById(rootView, id);
      if (StatusText == null) {
        break missingId;
      }

      id = R.id.TempText;
      TextView TempText = ViewBindings.findChildViewById(rootView, id);
      if (TempText == null) {
        break missingId;
      }

      id = R.id.TempUnitText;
      TextView TempUnitText = ViewBindings.findChildViewById(rootView, id);
      if (TempUnitText == null) {
        break missingId;
      }

      id = R.id.TestLayout;
      RelativeLayout TestLayout = ViewBindings.findChildViewById(rootView, id);
      if (TestLayout == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TimerLayout;
      LinearLayout TimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (TimerLayout == null) {
        break missingId;
      }

      id = R.id.TimerSettingBtn;
      Button TimerSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (TimerSettingBtn == null) {
        break missingId;
      }

      id = R.id.TimerText;
      TextView TimerText = ViewBindings.findChildViewById(rootView, id);
      if (TimerText == null) {
        break missingId;
      }

      id = R.id.UpdateBtn;
      ImageButton UpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (UpdateBtn == null) {
        break missingId;
      }

      id = R.id.UpdateDateText;
      TextView UpdateDateText = ViewBindings.findChildViewById(rootView, id);
      if (UpdateDateText == null) {
        break missingId;
      }

      id = R.id.airconButtonLayout;
      RelativeLayout airconButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (airconButtonLayout == null) {
        break missingId;
      }

      // The lookup holds this view to ProgressBlockerLayout or a subclass, like every other typed
      // local here. A layout that uses a different class under this id fails the cast at this
      // point.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.chargeButtonLayout;
      RelativeLayout chargeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeButtonLayout == null) {
        break missingId;
      }

      id = R.id.colon1;
      TextView colon1 = ViewBindings.findChildViewById(rootView, id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon2;
      TextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.remoteAnimationLayout;
      RelativeLayout remoteAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteAnimationLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Last lookup. Passing it means every id in the sequence resolved, and only then does
      // control reach the constructor call.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups succeed. A root of
      // another type therefore surfaces as ClassCastException rather than the missing-id error.
      // Arguments follow the constructor's parameter order.
      return new Ev001aMycarInfomationActivityBinding((LinearLayout) rootView, AccessImage,
          AconLayout, AconTimerText, AirconIcon, AirconOffText, AirconOnLeft, AirconOnRight,
          AirconOnText, AirconTglBtn, BatteryImg, BatteryText, BatteryTimer, BatteryUnitText,
          ChargeIcon, ChargeLayout, ChargeOffText, ChargeOnLeft, ChargeOnRight, ChargeOnText,
          ChargeText, ChargeTglBtn, CruisingRangeText, CruisingRangeUnitText, FanAnimLayout,
          FanBaseImage, FanImage, Layout1, LinearLayout02, LinearLayout03, LinearLayout04,
          MainLayout, MessageBtn, PlugImage, RayImage, RemoteCarImage, RemotePhoneImage,
          ReverseRayImage, StatusLayout, StatusText, TempText, TempUnitText, TestLayout, TextView01,
          TimerLayout, TimerSettingBtn, TimerText, UpdateBtn, UpdateDateText, airconButtonLayout,
          blocker, chargeButtonLayout, colon1, colon2, header2, imageView3, linearLayout1,
          linearLayout13, linearLayout14, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
          linearLayout6, linearLayout8, linearLayout9, relativeLayout1, relativeLayout3,
          relativeLayout4, remoteAnimationLayout, textView2, textView3, textView7, textView8);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, package and type included, so the message is readable without looking up the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, in line with the @NonNull marks the fields would otherwise
    // contradict. The message is the fixed prefix followed by the full name of the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
