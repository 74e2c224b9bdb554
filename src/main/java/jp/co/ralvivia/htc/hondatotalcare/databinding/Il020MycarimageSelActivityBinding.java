/*
 * Gives typed access to the views of the il020_mycarimage_sel_activity layout. The one-argument
 * inflate passes a null parent and false to the three-argument one, which inflates the layout,
 * attaches it only on request, and calls bind. bind finds seven views by ID in declared order and
 * stops at the first absent one with a NullPointerException naming it. When all seven are present
 * it builds the binding, casting the root to LinearLayout.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class Il020MycarimageSelActivityBinding implements ViewBinding {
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

  /**
   * The type comes from the imported framework package. bind only checks that a view with ID
   * blocker exists and casts it to this type.
   */
  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ListView listView1;

  private Il020MycarimageSelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull TextView TextView01,
      @NonNull ProgressBlockerLayout blocker, @NonNull FrameLayout header2,
      @NonNull ListView listView1) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.TextView01 = TextView01;
    this.blocker = blocker;
    this.header2 = header2;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il020MycarimageSelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il020MycarimageSelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not parent. parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.il020_mycarimage_sel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il020MycarimageSelActivityBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      return new Il020MycarimageSelActivityBinding((LinearLayout) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, TextView01, blocker, header2, listView1);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into the name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
