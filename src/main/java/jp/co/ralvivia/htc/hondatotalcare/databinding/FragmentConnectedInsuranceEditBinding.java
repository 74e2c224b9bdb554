/*
 * Gives typed access to the fragment_connected_insurance_edit layout, whose RelativeLayout root
 * holds eight required child views, among them the EditText textEditTel and the buttonSave button.
 * inflate builds the tree and calls bind. bind looks up the eight ids in order and either returns
 * a binding with every field set or throws for the first id that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentConnectedInsuranceEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RelativeLayout panelEditTel;

  @NonNull
  public final ConstraintLayout panelTitle;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final EditText textEditTel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleEditTel;

  private FragmentConnectedInsuranceEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button buttonSave,
      @NonNull RelativeLayout panelEditTel, @NonNull ConstraintLayout panelTitle,
      @NonNull TextView textCancel, @NonNull EditText textEditTel, @NonNull TextView textTitle,
      @NonNull TextView titleEditTel) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.buttonSave = buttonSave;
    this.panelEditTel = panelEditTel;
    this.panelTitle = panelTitle;
    this.textCancel = textCancel;
    this.textEditTel = textEditTel;
    this.textTitle = textTitle;
    this.titleEditTel = titleEditTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedInsuranceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedInsuranceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connected_insurance_edit, parent, false);
    // attachToParent is applied here with addView rather than through the inflater, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedInsuranceEditBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup, and id keeps the id that failed. For example, if buttonSave
    // is absent, blocker is found, id becomes R.id.buttonSave, that lookup returns null, and the
    // message names buttonSave.
    missingId: {
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.panelEditTel;
      RelativeLayout panelEditTel = ViewBindings.findChildViewById(rootView, id);
      if (panelEditTel == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      ConstraintLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textEditTel;
      EditText textEditTel = ViewBindings.findChildViewById(rootView, id);
      if (textEditTel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleEditTel;
      TextView titleEditTel = ViewBindings.findChildViewById(rootView, id);
      if (titleEditTel == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new FragmentConnectedInsuranceEditBinding((RelativeLayout) rootView, blocker,
          buttonSave, panelEditTel, panelTitle, textCancel, textEditTel, textTitle, titleEditTel);
    }
    // Runs only after a break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
