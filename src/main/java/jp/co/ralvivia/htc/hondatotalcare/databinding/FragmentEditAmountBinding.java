/*
 * Gives typed access to the five child views of the fragment_edit_amount layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass its root to bind,
 * which looks each view up by id and either builds the binding or throws naming the first id it
 * could not find.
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
 * A view binding class for the layout file {@code res/layout/fragment_edit_amount.xml}.
 */
public final class FragmentEditAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDecision;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView unitAmount;

  /**
   * Private, so bind is the only way in and every field is non-null once built; the two TextView
   * parameters are positional, so bind must pass textTitle before unitAmount.
   */
  private FragmentEditAmountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDecision,
      @NonNull EditText editAmount, @NonNull TextView textTitle, @NonNull RelativeLayout titleBar,
      @NonNull TextView unitAmount) {
    this.rootView = rootView;
    this.btnDecision = btnDecision;
    this.editAmount = editAmount;
    this.textTitle = textTitle;
    this.titleBar = titleBar;
    this.unitAmount = unitAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; attaching is done afterwards by hand, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_edit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_decision;
      Button btnDecision = ViewBindings.findChildViewById(rootView, id);
      if (btnDecision == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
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

      id = R.id.unit_amount;
      TextView unitAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitAmount == null) {
        break missingId;
      }

      return new FragmentEditAmountBinding((RelativeLayout) rootView, btnDecision, editAmount,
          textTitle, titleBar, unitAmount);
    }
    // id still holds the lookup that failed: a tree lacking only edit_amount gives a message
    // ending in :id/edit_amount, and the cast to RelativeLayout above is reached only once all
    // five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
