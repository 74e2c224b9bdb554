/*
 * Exposes the two views of R.layout.fragment_solution_list_cancelling, a RecyclerView and a
 * TextView under a FrameLayout root. inflate builds the tree, attaches it to a parent if asked,
 * and passes it to bind. bind returns an instance only if both ids resolve, and otherwise throws a
 * NullPointerException with the missing resource name.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentSolutionListCancellingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout after both lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cancellingList;

  @NonNull
  public final TextView messageNoData;

  private FragmentSolutionListCancellingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cancellingList, @NonNull TextView messageNoData) {
    this.rootView = rootView;
    this.cancellingList = cancellingList;
    this.messageNoData = messageNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionListCancellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionListCancellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches it only when attachToParent is true, and
    // only then is parent used directly.
    View root = inflater.inflate(R.layout.fragment_solution_list_cancelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionListCancellingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.cancellingList;
      RecyclerView cancellingList = ViewBindings.findChildViewById(rootView, id);
      if (cancellingList == null) {
        break missingId;
      }

      id = R.id.messageNoData;
      TextView messageNoData = ViewBindings.findChildViewById(rootView, id);
      if (messageNoData == null) {
        break missingId;
      }

      return new FragmentSolutionListCancellingBinding((FrameLayout) rootView, cancellingList,
          messageNoData);
    }
    // If cancellingList is present and messageNoData is absent, id is R.id.messageNoData here, so
    // that name is reported. If cancellingList is absent, messageNoData is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
