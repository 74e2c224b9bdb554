/*
 * Binds the credit_activity layout: a root ConstraintLayout holding a blocker view, a container, a
 * scroll view and a toolbar. bind checks the four ids in order (blocker, container, scrollable,
 * toolbar) and stops at the first one not found. It then hands the toolbar view to
 * ConnectedSettingToolbarBinding.bind, so this holder carries a nested toolbar holder rather than
 * a raw view.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class CreditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ScrollView scrollable;

  /**
   * Nested holder for the toolbar; its root is reached through toolbar.getRoot() and its title
   * through toolbar.title.
   */
  @NonNull
  public final ConnectedSettingToolbarBinding toolbar;

  private CreditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull RelativeLayout container,
      @NonNull ScrollView scrollable, @NonNull ConnectedSettingToolbarBinding toolbar) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.container = container;
    this.scrollable = scrollable;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scrollable;
      ScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because ConnectedSettingToolbarBinding.bind does its own check
      // for title and its own cast to Toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ConnectedSettingToolbarBinding binding_toolbar = ConnectedSettingToolbarBinding.bind(toolbar);

      return new CreditActivityBinding((ConstraintLayout) rootView, blocker, container, scrollable,
          binding_toolbar);
    }
    // Example: if container and scrollable are both absent, id still holds the container id when
    // the block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
