/*
 * Exposes the views of the il003_info_activity layout as typed final fields. Callers either let
 * inflate build the layout, which then hands the tree to bind, or pass an already inflated tree to
 * bind directly. bind looks up each required view by id and creates the object only when all of
 * them are found; otherwise it throws. The root LinearLayout also serves as LinearLayout01, so
 * getRoot and that field return the same view.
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

public final class Il003InfoActivityBinding implements ViewBinding {
  /**
   * bind fills this with the same object it stores in LinearLayout01, and getRoot returns it.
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
  public final LinearLayout LinearLayout04;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final ListView messageList;

  private Il003InfoActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button01,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
      @NonNull FrameLayout header1, @NonNull ListView messageList) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.header1 = header1;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il003InfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il003InfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build layout params for that
    // parent without adding the view. Attaching is done below instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.il003_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il003InfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the constructor call and leaves id set to the
    // view that was not found, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.Button01;
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      // The root itself serves as this view and is cast rather than searched for. A root that is
      // not a LinearLayout therefore fails with ClassCastException instead of the missing-view
      // message.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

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

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.message_list;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      return new Il003InfoActivityBinding((LinearLayout) rootView, Button01, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, TextView01, blocker, header1, messageList
          );
    }
    // If, say, every view up to TextView01 is found but R.id.blocker is not, id still equals
    // R.id.blocker here, and getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
