/*
 * Gives typed access to the views of the fragment_memo layout, whose root is a RelativeLayout. The
 * views are a Button, an EditText, a TextView and a nested RelativeLayout. The inflate methods
 * inflate the layout and hand the result to bind. bind finds all four children by id and fails
 * with a NullPointerException that names the first id it could not find.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentMemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDecision;

  @NonNull
  public final EditText editMemo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Reached only from bind, after all four views have been found.
   */
  private FragmentMemoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDecision,
      @NonNull EditText editMemo, @NonNull TextView textTitle, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.btnDecision = btnDecision;
    this.editMemo = editMemo;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message can name the id that broke the chain.
    int id;
    missingId: {
      id = R.id.btn_decision;
      Button btnDecision = ViewBindings.findChildViewById(rootView, id);
      if (btnDecision == null) {
        break missingId;
      }

      id = R.id.edit_memo;
      EditText editMemo = ViewBindings.findChildViewById(rootView, id);
      if (editMemo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if fragment_memo's top view is not a RelativeLayout.
      return new FragmentMemoBinding((RelativeLayout) rootView, btnDecision, editMemo, textTitle,
          titleBar);
    }
    // For example, if edit_memo is absent, btn_decision has already been found and the message
    // ends in id/edit_memo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
