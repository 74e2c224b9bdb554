/*
 * Holds the views of the il012f_copyright_activity layout, whose root must be a LinearLayout, as
 * typed, final fields. inflate creates the layout and passes the root to bind, which can also take
 * a root built elsewhere. bind looks up six descendants in order: LicenseDtl, three LinearLayouts,
 * TextView01 and header2. It throws at the first gap, so every field of a built instance refers to
 * a found view.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il012fCopyrightActivityBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LicenseDtl;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final FrameLayout header2;

  private Il012fCopyrightActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LicenseDtl, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull TextView TextView01, @NonNull FrameLayout header2) {
    this.rootView = rootView;
    this.LicenseDtl = LicenseDtl;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.header2 = header2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il012fCopyrightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il012fCopyrightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params here; attaching is a separate
    // addView step, so the inflated root is always what bind sees.
    View root = inflater.inflate(R.layout.il012f_copyright_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws a NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il012fCopyrightActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // LicenseDtl is checked first, so when several views are missing the message names
      // LicenseDtl. id is reassigned before every lookup. If only header2 is missing, the five
      // earlier lookups pass and id holds R.id.header2 at the throw.
      id = R.id.LicenseDtl;
      // The result is cast to the declared type, so an id found on a different widget class throws
      // ClassCastException, not the missing-view error.
      TextView LicenseDtl = ViewBindings.findChildViewById(rootView, id);
      if (LicenseDtl == null) {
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

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new Il012fCopyrightActivityBinding((LinearLayout) rootView, LicenseDtl, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, header2);
    }
    // Variables and labels use separate namespaces, so this local may reuse the name missingId.
    // The name comes back as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
