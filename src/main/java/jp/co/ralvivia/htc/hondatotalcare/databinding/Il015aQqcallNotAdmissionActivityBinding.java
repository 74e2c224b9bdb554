/*
 * Binds the il015a_qqcall_not_admission_activity layout, rooted in a LinearLayout, to seven
 * required child views held in final fields. inflate produces the root and hands it to bind. bind
 * checks each child in a fixed order and throws a NullPointerException naming the first one not
 * found.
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

/**
 * Instances exist only through bind, so all seven child fields are non-null.
 */
public final class Il015aQqcallNotAdmissionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button010;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final TextView qqcallNotAdmissionTitle;

  /**
   * Only stores the references checked by bind.
   */
  private Il015aQqcallNotAdmissionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button Button010, @NonNull LinearLayout LinearLayout01,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull TextView TextView02, @NonNull FrameLayout header2,
      @NonNull TextView qqcallNotAdmissionTitle) {
    this.rootView = rootView;
    this.Button010 = Button010;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView02 = TextView02;
    this.header2 = header2;
    this.qqcallNotAdmissionTitle = qqcallNotAdmissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static Il015aQqcallNotAdmissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il015aQqcallNotAdmissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root; the addView below attaches it when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.il015a_qqcall_not_admission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast, which happens only after every child is
   * found.
   */
  @NonNull
  public static Il015aQqcallNotAdmissionActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks here and skips the return; id then names the missing view.
    missingId: {
      // Example: if Button010 and header2 are both absent, this check fails first and the message
      // names Button010.
      id = R.id.Button010;
      Button Button010 = ViewBindings.findChildViewById(rootView, id);
      if (Button010 == null) {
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

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.qqcall_not_admission_title;
      TextView qqcallNotAdmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (qqcallNotAdmissionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new Il015aQqcallNotAdmissionActivityBinding((LinearLayout) rootView, Button010,
          LinearLayout01, LinearLayout02, LinearLayout03, TextView02, header2,
          qqcallNotAdmissionTitle);
    }
    // Runs only after a break, turning id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
