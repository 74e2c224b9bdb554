/*
 * Maps the il002b_guidance_activity layout onto typed fields under a LinearLayout root: three
 * linear layouts, two buttons, three text views and one frame layout. The inflate overloads load
 * the layout and finish in bind. bind looks up each child by id in a fixed order. It either
 * returns an instance with every field set or throws as soon as one child is absent.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il002bGuidanceActivityBinding implements ViewBinding {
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
  public final TextView caution;

  @NonNull
  public final Button gomotolink;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView otherid;

  private Il002bGuidanceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull TextView caution, @NonNull Button gomotolink, @NonNull FrameLayout header2,
      @NonNull Button login, @NonNull TextView otherid) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.caution = caution;
    this.gomotolink = gomotolink;
    this.header2 = header2;
    this.login = login;
    this.otherid = otherid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout; the cast in bind guarantees this type.
    return rootView;
  }

  @NonNull
  public static Il002bGuidanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-derived layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il002bGuidanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so bind receives the inflated
    // root and not the parent. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.il002b_guidance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the view already attached to parent.
    return bind(root);
  }

  @NonNull
  public static Il002bGuidanceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, if
    // LinearLayout01 through caution are found but gomotolink is missing, id equals
    // R.id.gomotolink, and header2, login and otherid are never searched.
    missingId: {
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

      id = R.id.caution;
      TextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.gomotolink;
      Button gomotolink = ViewBindings.findChildViewById(rootView, id);
      if (gomotolink == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.otherid;
      TextView otherid = ViewBindings.findChildViewById(rootView, id);
      if (otherid == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new Il002bGuidanceActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, caution, gomotolink, header2, login,
          otherid);
    }
    // Converts the failing id into its resource name, so the NullPointerException message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
