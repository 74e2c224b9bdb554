/*
 * Wraps one inflated screen layout in an object whose final fields hold typed references to its
 * child views, so callers reach them without repeated lookups. Control runs from either inflate
 * overload, which builds the view tree from the layout resource, into bind. Bind resolves each
 * required child by id in a fixed order and only then calls the private constructor. A single
 * missing child stops bind with a NullPointerException that names that id, so a binding never
 * exists with only part of its views. No state is shared beyond the view references captured once
 * at construction.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * Instances are immutable holders: every reference is final and set once by the private
 * constructor, and bind checks each one for null before construction. The views themselves stay
 * mutable and belong to the tree under rootView, so the binding is only as long-lived as that
 * tree's owner keeps it.
 */
public final class Ev001bMycarInfomationActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view handed to bind, narrowed to
     * LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Public fields are read directly by callers. Their declared types must match the views in the
     * layout, since a mismatch shows up in bind as a ClassCastException rather than as a missing
     * view.
     */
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
     * Typed as the androidx SwitchCompat, so the layout must declare that class or a subclass for
     * this id; a platform android.widget.Switch would fail the cast in bind.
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
    public final LinearLayout MainLayout;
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
    public final ScrollView ScrollLayout;
    @NonNull
    public final RelativeLayout StatusLayout;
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
    @NonNull
    public final ImageButton UpdateBtn;
    @NonNull
    public final TextView UpdateDateText;
    @NonNull
    public final RelativeLayout airconButtonLayout;
    /**
     * Typed with a layout class from a separate framework package. Bind resolves it like any other
     * view, so it must be present under this id in the layout.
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
    public final LinearLayout linearLayout13;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final RelativeLayout remoteAnimationLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;

    /**
     * Private, so bind is the only way to build an instance. The parameter list mirrors the field
     * list one to one and in the same order, and bind has already null-checked every argument.
     */
    private Ev001bMycarInfomationActivityBinding(@NonNull LinearLayout rootView,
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
            @NonNull ImageView FanBaseImage, @NonNull ImageView FanImage,
            @NonNull RelativeLayout Layout1, @NonNull LinearLayout LinearLayout02,
            @NonNull LinearLayout MainLayout, @NonNull Button MessageBtn,
            @NonNull ImageView PlugImage, @NonNull ImageView RayImage,
            @NonNull ImageView RemoteCarImage, @NonNull ImageView RemotePhoneImage,
            @NonNull ImageView ReverseRayImage, @NonNull ScrollView ScrollLayout,
            @NonNull RelativeLayout StatusLayout, @NonNull TextView TempText,
            @NonNull TextView TempUnitText, @NonNull RelativeLayout TestLayout,
            @NonNull TextView TextView01, @NonNull LinearLayout TimerLayout,
            @NonNull Button TimerSettingBtn, @NonNull TextView TimerText, @NonNull ImageButton UpdateBtn,
            @NonNull TextView UpdateDateText, @NonNull RelativeLayout airconButtonLayout,
            @NonNull ProgressBlockerLayout blocker, @NonNull RelativeLayout chargeButtonLayout,
            @NonNull TextView colon1, @NonNull TextView colon2, @NonNull FrameLayout header2,
            @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout13,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout6,
            @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout3,
            @NonNull RelativeLayout remoteAnimationLayout, @NonNull TextView textView2,
            @NonNull TextView textView7, @NonNull TextView textView8) {
        // Plain assignments with no copying or validation; the binding holds the very view objects
        // found in the tree.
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
        this.MainLayout = MainLayout;
        this.MessageBtn = MessageBtn;
        this.PlugImage = PlugImage;
        this.RayImage = RayImage;
        this.RemoteCarImage = RemoteCarImage;
        this.RemotePhoneImage = RemotePhoneImage;
        this.ReverseRayImage = ReverseRayImage;
        this.ScrollLayout = ScrollLayout;
        this.StatusLayout = StatusLayout;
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
        this.linearLayout13 = linearLayout13;
        this.linearLayout2 = linearLayout2;
        this.linearLayout6 = linearLayout6;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout3 = relativeLayout3;
        this.remoteAnimationLayout = remoteAnimationLayout;
        this.textView2 = textView2;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    /**
     * Returns the same root instance on every call; this is the view an activity installs as its
     * content, or the one a parent holds when attached.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the case with no parent: no container is supplied and nothing is attached.
     * Because there is no parent, the inflated root gets no layout parameters built for one.
     */
    @NonNull
    public static Ev001bMycarInfomationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
     * it is dereferenced to add the view. When it is false, parent may be null and only influences
     * the layout parameters.
     */
    @NonNull
    public static Ev001bMycarInfomationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, even when attaching is wanted. With true,
        // LayoutInflater returns the parent instead of the layout's own root, and bind would then
        // search and cast the wrong view. Passing the parent still lets the inflater build layout
        // parameters suited to it.
        View root = inflater.inflate(R.layout.ev001b_mycar_infomation_activity, parent, false);
        if (attachToParent) {
            // Attaching here by hand keeps root pointing at the layout's own root view. It happens
            // before bind, so if a view is missing the exception is thrown after the tree is
            // already in the parent.
            parent.addView(root);
        }
        // The returned binding wraps the freshly inflated root, whether or not it was attached.
        return bind(root);
    }

    /**
     * Resolves every required child by id under rootView and returns a binding only if all of them
     * exist. Preconditions: rootView must be a LinearLayout and must contain each id below.
     * Lookups run in field order and stop at the first one that returns null.
     */
    @NonNull
    public static Ev001bMycarInfomationActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block used as a single exit for failure. Any break skips the constructor call
        // and falls through to the error code after the block; success leaves only through the
        // return at its end.
        missingId: {
            // Each step records the id first, then looks it up, then checks for null. The id must
            // be stored before the lookup, or the error message would name the previous view
            // instead.
            id = R.id.AccessImage;
            // ViewBindings.findChildViewById returns the found view cast to the local's type. A
            // view that exists but has another class therefore fails at this assignment with
            // ClassCastException instead of yielding null.
            ImageView AccessImage = ViewBindings.findChildViewById(rootView, id);
            if (AccessImage == null) {
                break missingId;
            }

            // Example: if AccessImage is found but no view carries the AconLayout id, id equals
            // R.id.AconLayout when the break runs. The exception message then ends with that entry
            // name.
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

            // Same check as the other views, but the SwitchCompat type of the local means the
            // matching layout element must be that class or extend it.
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

            // Container views are required just like leaf views. A layout that lacks this
            // container fails bind even if no caller ever uses the field.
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

            // The lookup searches the whole tree below rootView, so nesting depth does not matter;
            // only the presence of the id somewhere under it does.
            id = R.id.ScrollLayout;
            ScrollView ScrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (ScrollLayout == null) {
                break missingId;
            }

            id = R.id.StatusLayout;
            RelativeLayout StatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (StatusLayout == null) {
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

            // The remaining ids start with lowercase letters, but the order still follows the
            // field and constructor order. That shared order is what keeps the final constructor
            // call aligned with these locals.
            id = R.id.airconButtonLayout;
            RelativeLayout airconButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (airconButtonLayout == null) {
                break missingId;
            }

            // Resolved the same way as the platform widgets; its custom class matters only for the
            // cast on assignment.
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

            id = R.id.linearLayout13;
            LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout13 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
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

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below proves that every view in the list was found
            // and none is null.
            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, so a root of another type passes every
            // lookup and then fails at this point with ClassCastException. The argument order must
            // match the constructor's parameter order exactly, because many neighbouring
            // parameters share a type and a swap would still compile.
            return new Ev001bMycarInfomationActivityBinding((LinearLayout) rootView, AccessImage,
                    AconLayout, AconTimerText, AirconIcon, AirconOffText, AirconOnLeft,
                    AirconOnRight, AirconOnText, AirconTglBtn, BatteryImg, BatteryText,
                    BatteryTimer, BatteryUnitText, ChargeIcon, ChargeLayout, ChargeOffText,
                    ChargeOnLeft, ChargeOnRight, ChargeOnText, ChargeText, ChargeTglBtn,
                    CruisingRangeText, CruisingRangeUnitText, FanAnimLayout, FanBaseImage, FanImage,
                    Layout1, LinearLayout02, MainLayout, MessageBtn, PlugImage, RayImage,
                    RemoteCarImage, RemotePhoneImage, ReverseRayImage, ScrollLayout, StatusLayout,
                    TempText, TempUnitText, TestLayout, TextView01, TimerLayout, TimerSettingBtn,
                    TimerText, UpdateBtn, UpdateDateText, airconButtonLayout, blocker,
                    chargeButtonLayout, colon1, colon2, header2, imageView3, linearLayout13,
                    linearLayout2, linearLayout6, relativeLayout1, relativeLayout3,
                    remoteAnimationLayout, textView2, textView7, textView8);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, in the form package:id/entry, so the message is readable. For example, a
        // missing TimerText yields a name ending in id/TimerText.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so bind and both inflate overloads declare nothing. Only the
        // first missing id is reported, even when several views are absent, because the block
        // exits at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
