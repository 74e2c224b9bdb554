/*
 * Binds the views of the il002_login_activity layout to typed fields, so callers get a
 * LinearLayout root and eight named child views without doing their own lookups. Either inflate
 * overload loads the layout and hands its root to bind. bind searches for each required child by
 * id and creates an instance only when all of them are found. A missing child ends in an exception
 * that names its id. An instance holds nothing beyond these final view references.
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

public final class Il002LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching its
   * children for this view.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button button1;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final LinearLayout layout06;

  @NonNull
  public final ListView trialList;

  @NonNull
  public final TextView welcome;

  private Il002LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button button1,
      @NonNull FrameLayout header1, @NonNull LinearLayout inputArea,
      @NonNull LinearLayout layout06, @NonNull ListView trialList, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.button1 = button1;
    this.header1 = header1;
    this.inputArea = inputArea;
    this.layout06 = layout06;
    this.trialList = trialList;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il002LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no parent layout params for the root, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il002LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching is left to
    // addView below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.il002_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il002LoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if TextView01 and blocker are found but button1 is not, id equals
    // R.id.button1 and the later lookups are skipped.
    missingId: {
      // The root is cast rather than searched for, since findChildViewById looks only below
      // rootView; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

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

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.input_area;
      LinearLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.layout06;
      LinearLayout layout06 = ViewBindings.findChildViewById(rootView, id);
      if (layout06 == null) {
        break missingId;
      }

      id = R.id.trial_list;
      ListView trialList = ViewBindings.findChildViewById(rootView, id);
      if (trialList == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new Il002LoginActivityBinding((LinearLayout) rootView, LinearLayout01, TextView01,
          blocker, button1, header1, inputArea, layout06, trialList, welcome);
    }
    // Reached only through a break; getResourceName turns the failing integer id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
