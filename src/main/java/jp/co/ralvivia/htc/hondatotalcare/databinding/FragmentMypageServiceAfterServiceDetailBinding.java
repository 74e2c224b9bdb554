/*
 * Binds the views of the after-service detail layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up a RecyclerView, a
 * ProgressBlockerLayout and a TextView by id and keeps them together with the RelativeLayout root.
 * Whether the caller uses inflate or bind, the result is a binding with every field set, or an
 * exception.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentMypageServiceAfterServiceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView afterServiceView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView textTitle;

  private FragmentMypageServiceAfterServiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView afterServiceView, @NonNull ProgressBlockerLayout blocker,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.afterServiceView = afterServiceView;
    this.blocker = blocker;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageServiceAfterServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageServiceAfterServiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the layout root itself, which bind
    // needs. The parent is passed only so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_mypage_service_after_service_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageServiceAfterServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, while id still
    // holds the id that was being searched.
    missingId: {
      id = R.id.afterServiceView;
      RecyclerView afterServiceView = ViewBindings.findChildViewById(rootView, id);
      if (afterServiceView == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all three children were found.
      return new FragmentMypageServiceAfterServiceDetailBinding((RelativeLayout) rootView,
          afterServiceView, blocker, textTitle);
    }
    // Only the first missing id in lookup order is reported. For example, if blocker and textTitle
    // are both absent, the message names blocker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
