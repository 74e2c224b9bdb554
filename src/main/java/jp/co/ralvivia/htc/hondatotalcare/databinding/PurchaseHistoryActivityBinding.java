/*
 * Binds the purchase history screen: a ConstraintLayout root with a progress blocker, an
 * empty-state text, a scrolling history list and an included toolbar. inflate creates the tree and
 * calls bind. bind looks up the three plain views, then hands the toolbar subtree to its own
 * binding class. The result holds four children, one of them a nested binding.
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

public final class PurchaseHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final OverScrollListView2 purchaseHistoryList;

  /**
   * A nested binding rather than a view, so callers reach toolbar children through
   * toolbar.getRoot() and its own fields.
   */
  @NonNull
  public final ConnectedSettingToolbarBinding toolbar;

  private PurchaseHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull TextView emptyMessage,
      @NonNull OverScrollListView2 purchaseHistoryList,
      @NonNull ConnectedSettingToolbarBinding toolbar) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.emptyMessage = emptyMessage;
    this.purchaseHistoryList = purchaseHistoryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects layout params; attaching is manual below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id tracks the current one, so when several views are missing
    // the message names only the first.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.purchase_history_list;
      OverScrollListView2 purchaseHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout that the toolbar
      // binding wraps next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Checks inside the toolbar subtree are delegated to that class's bind, so missing toolbar
      // children surface from there, not from the message below.
      ConnectedSettingToolbarBinding binding_toolbar = ConnectedSettingToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout.
      return new PurchaseHistoryActivityBinding((ConstraintLayout) rootView, blocker, emptyMessage,
          purchaseHistoryList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
