/*
 * Binds the activity_connected_agreement layout, which holds a progress blocker, back and start
 * buttons, a terms button with icon, a terms checkbox with its area, two containers, a toolbar and
 * its title. inflate creates the tree and hands it to bind. bind checks the ten views one by one
 * in a fixed order and throws a NullPointerException naming the first absent ID. The fields are
 * therefore all set when an instance exists.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.WithIconButton;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ActivityConnectedAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonStart;

  /**
   * Custom button class from this app's widget package, so the view with this ID must be of that
   * type.
   */
  @NonNull
  public final WithIconButton buttonTerm;

  /**
   * Checkbox inside checkTermArea; both views are bound separately.
   */
  @NonNull
  public final CheckBox checkTerm;

  @NonNull
  public final ConstraintLayout checkTermArea;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout termArea;

  /**
   * The androidx Toolbar is bound directly, not through a nested binding, and its title text view
   * is a separate field.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityConnectedAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBlockerLayout blocker, @NonNull Button buttonBack,
      @NonNull Button buttonStart, @NonNull WithIconButton buttonTerm,
      @NonNull CheckBox checkTerm, @NonNull ConstraintLayout checkTermArea,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout termArea,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.buttonBack = buttonBack;
    this.buttonStart = buttonStart;
    this.buttonTerm = buttonTerm;
    this.checkTerm = checkTerm;
    this.checkTermArea = checkTermArea;
    this.constraintLayout = constraintLayout;
    this.termArea = termArea;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent's layout parameters;
    // the block below attaches if asked.
    View root = inflater.inflate(R.layout.activity_connected_agreement, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup; a break leaves it pointing at the missing view for the
      // message below.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonTerm;
      // The found view must actually be a WithIconButton to fit the typed field.
      WithIconButton buttonTerm = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerm == null) {
        break missingId;
      }

      id = R.id.checkTerm;
      CheckBox checkTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkTerm == null) {
        break missingId;
      }

      id = R.id.checkTermArea;
      ConstraintLayout checkTermArea = ViewBindings.findChildViewById(rootView, id);
      if (checkTermArea == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.term_area;
      ConstraintLayout termArea = ViewBindings.findChildViewById(rootView, id);
      if (termArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found by the same toolbar ID used elsewhere, but here it is typed as Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityConnectedAgreementBinding((ConstraintLayout) rootView, blocker, buttonBack,
          buttonStart, buttonTerm, checkTerm, checkTermArea, constraintLayout, termArea, toolbar,
          toolbarTitle);
    }
    // Reached only after a break; the last assigned id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
