/*
 * Holds typed references into the view tree of the activity_solution_cancel layout: a
 * ConstraintLayout root and 23 children found by id. These include a Toolbar, a Button, a
 * ProgressBlockerLayout and four cells that each pair a container with a title and a value text.
 * The inflate methods create the tree and give its root to bind. bind searches the children one by
 * one in field order and either builds the binding through the private constructor or throws
 * naming the first missing id. Each field is final, and all are public except the root, which is
 * reached through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ActivitySolutionCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout availableArea;

  @NonNull
  public final TextView availableTitle;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final LinearLayout canNotUseServiceArea;

  @NonNull
  public final TextView canNotUseServiceTitle;

  @NonNull
  public final TextView canUseServiceMessage;

  @NonNull
  public final TextView cancelDescription;

  @NonNull
  public final Button cancellationButton;

  /**
   * Each cell container is bound next to its own title and value TextViews, so code can reach the
   * texts directly without searching inside the cell.
   */
  @NonNull
  public final ConstraintLayout carCell;

  @NonNull
  public final TextView carCellTitle;

  @NonNull
  public final TextView carCellValue;

  @NonNull
  public final ConstraintLayout dateCell;

  @NonNull
  public final TextView dateCellTitle;

  @NonNull
  public final TextView dateCellValue;

  @NonNull
  public final ConstraintLayout priceCell;

  @NonNull
  public final TextView priceCellTitle;

  @NonNull
  public final TextView priceCellValue;

  @NonNull
  public final ConstraintLayout serviceCell;

  @NonNull
  public final TextView serviceCellTitle;

  @NonNull
  public final TextView serviceCellValue;

  @NonNull
  public final LinearLayout serviceInfo;

  /**
   * Declared as the AppCompat Toolbar; a view at R.id.toolbar of another Toolbar class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share the TextView
   * type, so swapping two arguments still compiles and silently binds the wrong view; keep the
   * order matched to the call at the end of bind.
   */
  private ActivitySolutionCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout availableArea, @NonNull TextView availableTitle,
      @NonNull ProgressBlockerLayout blocker, @NonNull LinearLayout canNotUseServiceArea,
      @NonNull TextView canNotUseServiceTitle, @NonNull TextView canUseServiceMessage,
      @NonNull TextView cancelDescription, @NonNull Button cancellationButton,
      @NonNull ConstraintLayout carCell, @NonNull TextView carCellTitle,
      @NonNull TextView carCellValue, @NonNull ConstraintLayout dateCell,
      @NonNull TextView dateCellTitle, @NonNull TextView dateCellValue,
      @NonNull ConstraintLayout priceCell, @NonNull TextView priceCellTitle,
      @NonNull TextView priceCellValue, @NonNull ConstraintLayout serviceCell,
      @NonNull TextView serviceCellTitle, @NonNull TextView serviceCellValue,
      @NonNull LinearLayout serviceInfo, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.availableArea = availableArea;
    this.availableTitle = availableTitle;
    this.blocker = blocker;
    this.canNotUseServiceArea = canNotUseServiceArea;
    this.canNotUseServiceTitle = canNotUseServiceTitle;
    this.canUseServiceMessage = canUseServiceMessage;
    this.cancelDescription = cancelDescription;
    this.cancellationButton = cancellationButton;
    this.carCell = carCell;
    this.carCellTitle = carCellTitle;
    this.carCellValue = carCellValue;
    this.dateCell = dateCell;
    this.dateCellTitle = dateCellTitle;
    this.dateCellValue = dateCellValue;
    this.priceCell = priceCell;
    this.priceCellTitle = priceCellTitle;
    this.priceCellValue = priceCellValue;
    this.serviceCell = serviceCell;
    this.serviceCellTitle = serviceCellTitle;
    this.serviceCellValue = serviceCellValue;
    this.serviceInfo = serviceInfo;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolutionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolutionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while returning the
    // inflated root; the attach, if wanted, happens by hand next.
    View root = inflater.inflate(R.layout.activity_solution_cancel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolutionCancelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id is assigned before every search so that a break leaves it holding the id of the view that
    // was missing. With 23 lookups, only the first absent one is reported even if several are
    // gone.
    missingId: {
      id = R.id.available_area;
      LinearLayout availableArea = ViewBindings.findChildViewById(rootView, id);
      if (availableArea == null) {
        break missingId;
      }

      id = R.id.available_title;
      TextView availableTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableTitle == null) {
        break missingId;
      }

      // ProgressBlockerLayout comes from a separate framework package; the layout must declare
      // that class, or a subclass, at R.id.blocker.
      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.can_not_use_service_area;
      LinearLayout canNotUseServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (canNotUseServiceArea == null) {
        break missingId;
      }

      id = R.id.can_not_use_service_title;
      TextView canNotUseServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (canNotUseServiceTitle == null) {
        break missingId;
      }

      id = R.id.can_use_service_message;
      TextView canUseServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (canUseServiceMessage == null) {
        break missingId;
      }

      id = R.id.cancel_description;
      TextView cancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelDescription == null) {
        break missingId;
      }

      id = R.id.cancellation_button;
      // findChildViewById is generic, so the cast to Button happens on this assignment; a view of
      // another type at this id throws ClassCastException rather than breaking out.
      Button cancellationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationButton == null) {
        break missingId;
      }

      id = R.id.car_cell;
      ConstraintLayout carCell = ViewBindings.findChildViewById(rootView, id);
      if (carCell == null) {
        break missingId;
      }

      id = R.id.car_cell_title;
      TextView carCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (carCellTitle == null) {
        break missingId;
      }

      id = R.id.car_cell_value;
      TextView carCellValue = ViewBindings.findChildViewById(rootView, id);
      if (carCellValue == null) {
        break missingId;
      }

      id = R.id.date_cell;
      ConstraintLayout dateCell = ViewBindings.findChildViewById(rootView, id);
      if (dateCell == null) {
        break missingId;
      }

      id = R.id.date_cell_title;
      TextView dateCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateCellTitle == null) {
        break missingId;
      }

      id = R.id.date_cell_value;
      TextView dateCellValue = ViewBindings.findChildViewById(rootView, id);
      if (dateCellValue == null) {
        break missingId;
      }

      id = R.id.price_cell;
      ConstraintLayout priceCell = ViewBindings.findChildViewById(rootView, id);
      if (priceCell == null) {
        break missingId;
      }

      id = R.id.price_cell_title;
      TextView priceCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceCellTitle == null) {
        break missingId;
      }

      id = R.id.price_cell_value;
      TextView priceCellValue = ViewBindings.findChildViewById(rootView, id);
      if (priceCellValue == null) {
        break missingId;
      }

      id = R.id.service_cell;
      ConstraintLayout serviceCell = ViewBindings.findChildViewById(rootView, id);
      if (serviceCell == null) {
        break missingId;
      }

      id = R.id.service_cell_title;
      TextView serviceCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCellTitle == null) {
        break missingId;
      }

      id = R.id.service_cell_value;
      TextView serviceCellValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceCellValue == null) {
        break missingId;
      }

      id = R.id.service_info;
      LinearLayout serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the argument order here must follow the
      // constructor's parameter order exactly.
      return new ActivitySolutionCancelBinding((ConstraintLayout) rootView, availableArea,
          availableTitle, blocker, canNotUseServiceArea, canNotUseServiceTitle,
          canUseServiceMessage, cancelDescription, cancellationButton, carCell, carCellTitle,
          carCellValue, dateCell, dateCellTitle, dateCellValue, priceCell, priceCellTitle,
          priceCellValue, serviceCell, serviceCellTitle, serviceCellValue, serviceInfo, toolbar,
          toolbarTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable resource name,
    // so a layout lacking the cancellation button fails with a message naming
    // R.id.cancellation_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
