/*
 * Binds the mydealer_activity layout, whose root must be a LinearLayout, to nine typed child
 * views. Callers either use inflate, which builds the tree and hands its root to bind, or call
 * bind on a tree that is already inflated. bind looks each id up in a fixed order and stops at the
 * first one that is absent. A returned object therefore has every field set, and the fields never
 * change afterwards.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class MydealerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final Button editMydealerButton;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView mydealerListview;

  @NonNull
  public final TextView notMydealer;

  /**
   * Private; every argument comes from bind after a null check, so no field can hold null.
   */
  private MydealerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button editMydealerButton,
      @NonNull FrameLayout header1, @NonNull ListView mydealerListview,
      @NonNull TextView notMydealer) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.editMydealerButton = editMydealerButton;
    this.header1 = header1;
    this.mydealerListview = mydealerListview;
    this.notMydealer = notMydealer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydealerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach. The root's layout_ attributes then get no parent to
    // produce LayoutParams, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydealerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that LayoutParams can be built; attaching is a separate addView step,
    // so the returned binding's root is always the inflated LinearLayout.
    View root = inflater.inflate(R.layout.mydealer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydealerActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order. If both LinearLayout02 and blocker were absent, only
      // LinearLayout02 would be reported, because the block exits at the first null.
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

      // blocker is matched by the declared ProgressBlockerLayout type; a view of another class
      // under this id would fail on assignment, not on the null check.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.edit_mydealer_button;
      Button editMydealerButton = ViewBindings.findChildViewById(rootView, id);
      if (editMydealerButton == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.mydealer_listview;
      ListView mydealerListview = ViewBindings.findChildViewById(rootView, id);
      if (mydealerListview == null) {
        break missingId;
      }

      id = R.id.not_mydealer;
      TextView notMydealer = ViewBindings.findChildViewById(rootView, id);
      if (notMydealer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a child view instead of the layout's root.
      return new MydealerActivityBinding((LinearLayout) rootView, LinearLayout01, LinearLayout02,
          LinearLayout03, TextView01, blocker, editMydealerButton, header1, mydealerListview,
          notMydealer);
    }
    // A missing edit_mydealer_button gives a message ending in "id/edit_mydealer_button", since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
