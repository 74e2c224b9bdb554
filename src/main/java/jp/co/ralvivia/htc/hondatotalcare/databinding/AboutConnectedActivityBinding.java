/*
 * Wraps the about_connected_activity layout. inflate builds the view tree and bind looks up the
 * list and the included toolbar by ID, then keeps them in final fields so callers skip repeated
 * lookups. If a required view is absent, bind throws a NullPointerException naming that resource,
 * so the object is either fully bound or not built.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class AboutConnectedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView aboutList;

  /**
   * Holds the binding of the included toolbar layout, not the raw toolbar view.
   */
  @NonNull
  public final ConnectedSettingToolbarBinding toolbar;

  private AboutConnectedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView aboutList, @NonNull ConnectedSettingToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aboutList = aboutList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutConnectedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutConnectedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.about_connected_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutConnectedActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break out of the labeled block, it
      // names the view that was missing.
      id = R.id.about_list;
      ListView aboutList = ViewBindings.findChildViewById(rootView, id);
      if (aboutList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is handed on so the nested binding resolves the toolbar's own children.
      ConnectedSettingToolbarBinding binding_toolbar = ConnectedSettingToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new AboutConnectedActivityBinding((ConstraintLayout) rootView, aboutList,
          binding_toolbar);
    }
    // The numeric ID is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
