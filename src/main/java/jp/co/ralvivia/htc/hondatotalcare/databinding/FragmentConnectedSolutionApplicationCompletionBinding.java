/*
 * Binds the layout fragment_connected_solution_application_completion to a ConstraintLayout root
 * and six typed children: one Button, four TextViews and one LinearLayout. Callers either inflate,
 * which creates the tree and hands it to bind, or call bind on a tree they already hold. In both
 * paths bind resolves the children in a fixed order and refuses to build a partial holder.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentConnectedSolutionApplicationCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout panelConfirmation;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textMailAddress;

  /**
   * Private, so an instance can come only from bind, which supplies a found view for every
   * argument.
   */
  private FragmentConnectedSolutionApplicationCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView confirmationTitle, @NonNull TextView description,
      @NonNull LinearLayout panelConfirmation, @NonNull TextView subTitle,
      @NonNull TextView textMailAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.confirmationTitle = confirmationTitle;
    this.description = description;
    this.panelConfirmation = panelConfirmation;
    this.subTitle = subTitle;
    this.textMailAddress = textMailAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedSolutionApplicationCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root comes back detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedSolutionApplicationCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connected_solution_application_completion, parent, false);
    if (attachToParent) {
      // Done by hand after inflating with attachToRoot false. parent may be null only when
      // attachToParent is false; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedSolutionApplicationCompletionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // First lookup; if btnConfirm is absent, the other five are never searched and the message
      // names btnConfirm.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The only LinearLayout child. If the layout puts this ID on another view class, this
      // assignment throws ClassCastException instead of reaching the missing-view message.
      id = R.id.panelConfirmation;
      LinearLayout panelConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (panelConfirmation == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textMailAddress;
      TextView textMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textMailAddress == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the inflated root is not a ConstraintLayout, and
      // that check comes only after all six children were found.
      return new FragmentConnectedSolutionApplicationCompletionBinding((ConstraintLayout) rootView,
          btnConfirm, confirmationTitle, description, panelConfirmation, subTitle, textMailAddress
          );
    }
    // getResourceName yields the full package:type/entry form of the missing ID, and the message
    // quotes that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
