/*
 * Gives typed access to the views of the il018b_out_of_version_activity layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a caller can also call bind directly on a
 * view it inflated itself. bind casts the root into LinearLayout01 and then looks up 17 further
 * views by ID in declared order. At the first absent ID it throws a NullPointerException naming
 * it; otherwise it passes all views to the private constructor. The resulting fields are final,
 * non-null references that stay valid as long as the view tree does.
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

public final class Il018bOutOfVersionActivityBinding implements ViewBinding {
  /**
   * This is the object that bind received, and it is also stored in LinearLayout01; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout06;

  @NonNull
  public final LinearLayout LinearLayout07;

  @NonNull
  public final LinearLayout LinearLayout08;

  @NonNull
  public final LinearLayout LinearLayout09;

  @NonNull
  public final LinearLayout LinearLayout10;

  @NonNull
  public final LinearLayout LinearLayout11;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextViewSettei1;

  @NonNull
  public final TextView TextViewSettei2;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final TextView textView1;

  /**
   * The arguments follow field order. bind passes the root both as rootView and as LinearLayout01,
   * and it is the constructor's only caller.
   */
  private Il018bOutOfVersionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull LinearLayout LinearLayout07, @NonNull LinearLayout LinearLayout08,
      @NonNull LinearLayout LinearLayout09, @NonNull LinearLayout LinearLayout10,
      @NonNull LinearLayout LinearLayout11, @NonNull TextView TextView01,
      @NonNull TextView TextViewSettei1, @NonNull TextView TextViewSettei2,
      @NonNull Button buttonUpdate, @NonNull FrameLayout header1, @NonNull LinearLayout inputArea,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.LinearLayout07 = LinearLayout07;
    this.LinearLayout08 = LinearLayout08;
    this.LinearLayout09 = LinearLayout09;
    this.LinearLayout10 = LinearLayout10;
    this.LinearLayout11 = LinearLayout11;
    this.TextView01 = TextView01;
    this.TextViewSettei1 = TextViewSettei1;
    this.TextViewSettei2 = TextViewSettei2;
    this.buttonUpdate = buttonUpdate;
    this.header1 = header1;
    this.inputArea = inputArea;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il018bOutOfVersionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so nothing is attached and the inflater has no parent to build
    // the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il018bOutOfVersionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. With true, the inflater
    // would return parent, and bind would try to cast and search parent instead.
    View root = inflater.inflate(R.layout.il018b_out_of_version_activity, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs, so
    // it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il018bOutOfVersionActivityBinding bind(@NonNull View rootView) {
    // This is set before every lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      // Lookups follow field order. If LinearLayout03 and buttonUpdate were both absent, the loop
      // of checks stops at LinearLayout03, and that is the only ID named in the error.
      id = R.id.LinearLayout02;
      // A view found with this ID but of another class throws ClassCastException at this
      // assignment instead of taking the break.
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

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.LinearLayout06;
      LinearLayout LinearLayout06 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout06 == null) {
        break missingId;
      }

      id = R.id.LinearLayout07;
      LinearLayout LinearLayout07 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout07 == null) {
        break missingId;
      }

      id = R.id.LinearLayout08;
      LinearLayout LinearLayout08 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout08 == null) {
        break missingId;
      }

      id = R.id.LinearLayout09;
      LinearLayout LinearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout09 == null) {
        break missingId;
      }

      id = R.id.LinearLayout10;
      LinearLayout LinearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout10 == null) {
        break missingId;
      }

      id = R.id.LinearLayout11;
      LinearLayout LinearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout11 == null) {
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

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // This is reached only after all 17 lookups returned non-null. The cast already succeeded at
      // the top, so it cannot fail here.
      return new Il018bOutOfVersionActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06,
          LinearLayout07, LinearLayout08, LinearLayout09, LinearLayout10, LinearLayout11,
          TextView01, TextViewSettei1, TextViewSettei2, buttonUpdate, header1, inputArea,
          textView1);
    }
    // getResourceName converts the failing integer ID into a readable resource name for the
    // exception text. Throwing here keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
