/*
 * Binds the various_draft_list_activity layout: a ConstraintLayout root with a
 * ProgressBlockerLayout, an empty-message TextView, an included toolbar and an
 * OverScrollListView2. bind resolves them in order. Unlike the plain lookups, it turns the
 * toolbar's view into a nested ConnectedSettingToolbarBinding, so callers reach the toolbar's
 * children through the toolbar field rather than through this class.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.OverScrollListView2;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class VariousDraftListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Holds a nested binding built from the view with ID toolbar, not the View itself.
   */
  @NonNull
  public final ConnectedSettingToolbarBinding toolbar;

  @NonNull
  public final OverScrollListView2 variousList;

  private VariousDraftListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull TextView emptyMessage,
      @NonNull ConnectedSettingToolbarBinding toolbar, @NonNull OverScrollListView2 variousList) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.emptyMessage = emptyMessage;
    this.toolbar = toolbar;
    this.variousList = variousList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariousDraftListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariousDraftListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.various_draft_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariousDraftListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      // Field names are camel-cased from the IDs: empty_message becomes emptyMessage and
      // various_list becomes variousList.
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // Found as a plain View and only checked for presence here before being handed to the nested
      // bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before various_list is checked, so any exception thrown by the
      // nested bind surfaces ahead of a missing various_list.
      ConnectedSettingToolbarBinding binding_toolbar = ConnectedSettingToolbarBinding.bind(toolbar);

      id = R.id.various_list;
      OverScrollListView2 variousList = ViewBindings.findChildViewById(rootView, id);
      if (variousList == null) {
        break missingId;
      }

      return new VariousDraftListActivityBinding((ConstraintLayout) rootView, blocker, emptyMessage,
          binding_toolbar, variousList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
