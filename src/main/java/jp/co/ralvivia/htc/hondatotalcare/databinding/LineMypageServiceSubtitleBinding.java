/*
 * Binds line_mypage_service_subtitle, a RelativeLayout root holding one subtitle TextView. inflate
 * builds the view and passes it to bind, which requires textSubTitle to exist before creating the
 * binding.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class LineMypageServiceSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textSubTitle;

  private LineMypageServiceSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textSubTitle) {
    this.rootView = rootView;
    this.textSubTitle = textSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMypageServiceSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMypageServiceSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's root and not parent.
    View root = inflater.inflate(R.layout.line_mypage_service_subtitle, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMypageServiceSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only failure path reports the resource name of
    // textSubTitle.
    missingId: {
      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws a ClassCastException
      // here.
      return new LineMypageServiceSubtitleBinding((RelativeLayout) rootView, textSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
