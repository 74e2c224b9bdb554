/*
 * Binds the views of the il007c_aim_cycle_recommend_activity layout to typed final fields, so
 * callers reach its twelve child views without looking up ids themselves. inflate builds the view
 * tree from that layout and hands the root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each child id in a fixed order and constructs the binding only when
 * every one is found; otherwise it throws, so no created binding holds a null field. getRoot
 * returns the outer LinearLayout for the caller to show or attach.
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

public final class Il007cAimCycleRecommendActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it, so the layout's outermost
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button02;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextViewSettei1;

  @NonNull
  public final TextView TextViewSettei2;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final TextView value02;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private Il007cAimCycleRecommendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button Button02, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout10, @NonNull TextView TextView01,
      @NonNull TextView TextViewSettei1, @NonNull TextView TextViewSettei2,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header1,
      @NonNull ListView listView1, @NonNull TextView value02) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout10 = LinearLayout10;
    this.TextView01 = TextView01;
    this.TextViewSettei1 = TextViewSettei1;
    this.TextViewSettei2 = TextViewSettei2;
    this.blocker = blocker;
    this.header1 = header1;
    this.listView1 = listView1;
    this.value02 = value02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il007cAimCycleRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il007cAimCycleRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; attaching is left
    // to addView below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.il007c_aim_cycle_recommend_activity, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il007cAimCycleRecommendActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming that view.
    // Example: if Button02 and LinearLayout01 are found but LinearLayout02 is not, id holds
    // R.id.LinearLayout02 and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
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

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextViewSettei1;
      TextView TextViewSettei1 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSettei1 == null) {
        break missingId;
      }

      id = R.id.TextViewSettei2;
      TextView TextViewSettei2 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSettei2 == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.value02;
      TextView value02 = ViewBindings.findChildViewById(rootView, id);
      if (value02 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new Il007cAimCycleRecommendActivityBinding((LinearLayout) rootView, Button02,
          LinearLayout01, LinearLayout02, LinearLayout03, LinearLayout10, TextView01,
          TextViewSettei1, TextViewSettei2, blocker, header1, listView1, value02);
    }
    // Converts the numeric id to its full resource name in package:id/entry form, so for the case
    // above the message ends in id/LinearLayout02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
