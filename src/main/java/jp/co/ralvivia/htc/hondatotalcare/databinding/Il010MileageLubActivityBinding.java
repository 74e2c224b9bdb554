/*
 * Binds the il010_mileage_lub_activity layout. Its root LinearLayout holds plain views, a
 * ProgressBlockerLayout, a ViewFlipper and two nested sections, each wrapped in its own binding
 * class. bind looks up each child by id in order. For the dialy and monthly ids it passes the
 * found view to Il010MileageDailyActivityBinding.bind or Il010MileageMonthActivityBinding.bind, so
 * those sections must satisfy their own checks as well. The outer instance is built only after
 * every outer and nested lookup succeeds. A failure throws NullPointerException naming a missing
 * id, which may be an inner one.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Il010MileageLubActivityBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot. The dialy and monthly roots are descendants of it, not the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button01;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  /**
   * Holds the nested binding, not a plain view: its widgets are reached as dialy.ButtonBack and so
   * on, and dialy.getRoot() gives the included LinearLayout.
   */
  @NonNull
  public final Il010MileageDailyActivityBinding dialy;

  @NonNull
  public final FrameLayout header2;

  /**
   * Nested binding for the monthly section. Its views, such as monthly.TextViewMax, were all
   * checked when this object was built.
   */
  @NonNull
  public final Il010MileageMonthActivityBinding monthly;

  @NonNull
  public final ViewFlipper viewFlipper1;

  /**
   * Private. bind is the only caller, and it has already built both nested bindings, so none of
   * these arguments is null.
   */
  private Il010MileageLubActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button01,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull Il010MileageDailyActivityBinding dialy,
      @NonNull FrameLayout header2, @NonNull Il010MileageMonthActivityBinding monthly,
      @NonNull ViewFlipper viewFlipper1) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.dialy = dialy;
    this.header2 = header2;
    this.monthly = monthly;
    this.viewFlipper1 = viewFlipper1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il010MileageLubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il010MileageLubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches itself, so the returned view is this layout's root, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.il010_mileage_lub_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il010MileageLubActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters: a missing header2 is detected only after dialy has been found and bound, so a
    // failure inside dialy is reported first.
    missingId: {
      id = R.id.Button01;
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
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

      id = R.id.dialy;
      // Looked up as a plain View, because its type is checked only by the nested bind that
      // follows.
      View dialy = ViewBindings.findChildViewById(rootView, id);
      if (dialy == null) {
        break missingId;
      }
      // Throws from inside Il010MileageDailyActivityBinding.bind, not through break, if the found
      // view is not a LinearLayout or lacks one of its nine children. The message then names the
      // inner id, such as Button_back.
      Il010MileageDailyActivityBinding binding_dialy = Il010MileageDailyActivityBinding.bind(dialy);

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.monthly;
      View monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }
      // Same pattern as dialy: the monthly view must be a LinearLayout holding all eleven views
      // that Il010MileageMonthActivityBinding.bind expects, or that bind throws.
      Il010MileageMonthActivityBinding binding_monthly = Il010MileageMonthActivityBinding.bind(monthly);

      id = R.id.viewFlipper1;
      ViewFlipper viewFlipper1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper1 == null) {
        break missingId;
      }

      // Reached only when the outer lookups pass and both nested bindings exist. rootView must
      // also be a LinearLayout for the cast.
      return new Il010MileageLubActivityBinding((LinearLayout) rootView, Button01, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, blocker, binding_dialy, header2,
          binding_monthly, viewFlipper1);
    }
    // Covers only outer misses. id holds the last outer id tried, for example R.id.monthly when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
