/*
 * Binds the four child views of the fragment_edit_text_oneline layout, rooted in a RelativeLayout,
 * to final fields. Inflating goes through inflate, which hands the new root to bind; bind checks
 * btn_decision, edit_text, text_title and title_bar in that order and throws for the first one it
 * cannot find.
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

/**
 * A view binding class for the layout file {@code res/layout/fragment_edit_text_oneline.xml}.
 */
public final class FragmentEditTextOnelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDecision;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Callers cannot construct this directly; bind supplies views already checked for null, in the
   * same order as the fields.
   */
  private FragmentEditTextOnelineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDecision, @NonNull EditText editText, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.btnDecision = btnDecision;
    this.editText = editText;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextOnelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextOnelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than parent;
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_text_oneline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextOnelineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id set to the id just tried, skipping the
    // constructor and reaching the throw; if text_title and title_bar were both missing, only
    // text_title would be named.
    missingId: {
      id = R.id.btn_decision;
      Button btnDecision = ViewBindings.findChildViewById(rootView, id);
      if (btnDecision == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      return new FragmentEditTextOnelineBinding((RelativeLayout) rootView, btnDecision, editText,
          textTitle, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
