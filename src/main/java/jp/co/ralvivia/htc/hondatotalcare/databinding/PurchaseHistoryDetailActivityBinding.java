/*
 * Binds the purchase detail screen. Its ConstraintLayout root holds a detail container, a history
 * container, a history section header, an empty-history message and an included toolbar. The
 * containers are LinearLayouts rather than lists, so rows are added into them as child views.
 * inflate builds the tree and calls bind, which finds the four plain views, then wraps the toolbar
 * subtree in its own binding.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class PurchaseHistoryDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout container, not an adapter view: rows go in with addView, and clearing it is the
   * caller's job.
   */
  @NonNull
  public final LinearLayout detailList;

  @NonNull
  public final TextView historyEmptyMessage;

  /**
   * Same container pattern as detailList, paired with historyEmptyMessage and historySectionHeader
   * for the no-entries case.
   */
  @NonNull
  public final LinearLayout historyList;

  @NonNull
  public final TextView historySectionHeader;

  /**
   * Holds the toolbar's own binding, so its child views are reached through this object rather
   * than by id lookups on the screen.
   */
  @NonNull
  public final ConnectedSettingToolbarBinding toolbar;

  private PurchaseHistoryDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailList, @NonNull TextView historyEmptyMessage,
      @NonNull LinearLayout historyList, @NonNull TextView historySectionHeader,
      @NonNull ConnectedSettingToolbarBinding toolbar) {
    this.rootView = rootView;
    this.detailList = detailList;
    this.historyEmptyMessage = historyEmptyMessage;
    this.historyList = historyList;
    this.historySectionHeader = historySectionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.purchase_history_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks happen in field order with id updated first, so the thrown message reports the
    // earliest missing view; if several are absent, only one is named.
    missingId: {
      id = R.id.detail_list;
      LinearLayout detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.history_empty_message;
      TextView historyEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyMessage == null) {
        break missingId;
      }

      id = R.id.history_list;
      LinearLayout historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_section_header;
      TextView historySectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (historySectionHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included root is looked up here; its inner views are verified by the toolbar
      // binding's bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ConnectedSettingToolbarBinding binding_toolbar = ConnectedSettingToolbarBinding.bind(toolbar);

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException.
      return new PurchaseHistoryDetailActivityBinding((ConstraintLayout) rootView, detailList,
          historyEmptyMessage, historyList, historySectionHeader, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
