/*
 * Binds the fragment_solution_list_purchased layout to typed fields: a no-data message TextView
 * and a RecyclerView for the purchased list, under a FrameLayout root. The inflate overloads
 * create the view tree and pass its root to bind. bind finds both children by id or throws, naming
 * the first one it could not find.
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

public final class FragmentSolutionListPurchasedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageNoData;

  @NonNull
  public final RecyclerView purchasedList;

  /**
   * Reachable only through bind, which has already confirmed both views exist.
   */
  private FragmentSolutionListPurchasedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageNoData, @NonNull RecyclerView purchasedList) {
    this.rootView = rootView;
    this.messageNoData = messageNoData;
    this.purchasedList = purchasedList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionListPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionListPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root rather than
    // parent; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_solution_list_purchased, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionListPurchasedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found. With both views absent, messageNoData is the one reported, since it is looked up
    // first.
    missingId: {
      id = R.id.messageNoData;
      TextView messageNoData = ViewBindings.findChildViewById(rootView, id);
      if (messageNoData == null) {
        break missingId;
      }

      id = R.id.purchasedList;
      RecyclerView purchasedList = ViewBindings.findChildViewById(rootView, id);
      if (purchasedList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentSolutionListPurchasedBinding((FrameLayout) rootView, messageNoData,
          purchasedList);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
