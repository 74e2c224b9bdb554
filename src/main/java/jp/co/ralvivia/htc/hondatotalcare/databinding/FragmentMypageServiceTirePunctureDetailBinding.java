/*
 * Binds the tire puncture detail layout, whose root is a RelativeLayout, to a
 * ProgressBlockerLayout, a title TextView and a RecyclerView. inflate builds the view tree and
 * always finishes in bind. bind resolves the three views by id and either returns a binding with
 * every field set or throws, naming the first id it could not find.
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

public final class FragmentMypageServiceTirePunctureDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RecyclerView tirePunctureView;

  private FragmentMypageServiceTirePunctureDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull TextView textTitle,
      @NonNull RecyclerView tirePunctureView) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.textTitle = textTitle;
    this.tirePunctureView = tirePunctureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageServiceTirePunctureDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageServiceTirePunctureDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind. When attachToParent is
    // true, parent must be non-null for the addView on the next line.
    View root = inflater.inflate(R.layout.fragment_mypage_service_tire_puncture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageServiceTirePunctureDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is blocker, textTitle, tirePunctureView. The first id that is not found
    // ends the block with id still set to that id.
    missingId: {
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

      id = R.id.tirePunctureView;
      RecyclerView tirePunctureView = ViewBindings.findChildViewById(rootView, id);
      if (tirePunctureView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentMypageServiceTirePunctureDetailBinding((RelativeLayout) rootView, blocker,
          textTitle, tirePunctureView);
    }
    // For example, with both textTitle and tirePunctureView absent, the message names textTitle,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
