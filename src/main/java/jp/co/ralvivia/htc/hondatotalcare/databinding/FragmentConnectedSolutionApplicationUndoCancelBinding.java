/*
 * Binds the 26 required views of the fragment_connected_solution_application_undo_cancel layout to
 * final, typed fields. Both inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind finds each child under its snake_case
 * R.id, exposes it under a camelCase field, and aborts on the first ID it cannot find. Only a
 * complete set of views reaches the private constructor, and getRoot returns the ConstraintLayout
 * root that the fragment shows.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Every field is final and assigned once. bind is the only caller of the constructor, so a binding
 * never holds a partial set of views.
 */
public final class FragmentConnectedSolutionApplicationUndoCancelBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerFreePeriod;

  /**
   * Field names are camelCase forms of the layout's snake_case IDs: carCell comes from
   * R.id.car_cell, and termsCheckboxImage comes from R.id.terms_checkbox_image. Use the R.id name
   * when searching the layout XML.
   */
  @NonNull
  public final ConstraintLayout carCell;

  @NonNull
  public final TextView carCellTitle;

  @NonNull
  public final TextView carCellValue;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final ConstraintLayout expCell;

  @NonNull
  public final TextView expCellDate;

  @NonNull
  public final TextView expCellMessage;

  @NonNull
  public final TextView expCellTitle;

  @NonNull
  public final LinearLayout linkArea;

  @NonNull
  public final CheckBox parentalAgree;

  @NonNull
  public final ConstraintLayout parentalAgreeCell;

  @NonNull
  public final ConstraintLayout priceCell;

  @NonNull
  public final TextView priceCellMessage;

  @NonNull
  public final TextView priceCellTitle;

  @NonNull
  public final TextView priceCellValue;

  @NonNull
  public final TextView screenMessage;

  @NonNull
  public final ConstraintLayout serviceCell;

  @NonNull
  public final TextView serviceCellTitle;

  @NonNull
  public final TextView serviceCellValue;

  @NonNull
  public final LinearLayout serviceInfo;

  @NonNull
  public final ConstraintLayout termCell;

  @NonNull
  public final ImageView termCellIcon;

  @NonNull
  public final TextView termCellTitle;

  @NonNull
  public final ImageView termsCheckboxImage;

  @NonNull
  public final TextView termsDescriptionText;

  /**
   * Assigns the arguments in the order bind passes them, with no checks. Many parameters share a
   * type, so reordering them without changing bind would compile but connect fields to the wrong
   * views.
   */
  private FragmentConnectedSolutionApplicationUndoCancelBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView bannerFreePeriod,
      @NonNull ConstraintLayout carCell, @NonNull TextView carCellTitle,
      @NonNull TextView carCellValue, @NonNull Button confirmationButton,
      @NonNull ConstraintLayout expCell, @NonNull TextView expCellDate,
      @NonNull TextView expCellMessage, @NonNull TextView expCellTitle,
      @NonNull LinearLayout linkArea, @NonNull CheckBox parentalAgree,
      @NonNull ConstraintLayout parentalAgreeCell, @NonNull ConstraintLayout priceCell,
      @NonNull TextView priceCellMessage, @NonNull TextView priceCellTitle,
      @NonNull TextView priceCellValue, @NonNull TextView screenMessage,
      @NonNull ConstraintLayout serviceCell, @NonNull TextView serviceCellTitle,
      @NonNull TextView serviceCellValue, @NonNull LinearLayout serviceInfo,
      @NonNull ConstraintLayout termCell, @NonNull ImageView termCellIcon,
      @NonNull TextView termCellTitle, @NonNull ImageView termsCheckboxImage,
      @NonNull TextView termsDescriptionText) {
    this.rootView = rootView;
    this.bannerFreePeriod = bannerFreePeriod;
    this.carCell = carCell;
    this.carCellTitle = carCellTitle;
    this.carCellValue = carCellValue;
    this.confirmationButton = confirmationButton;
    this.expCell = expCell;
    this.expCellDate = expCellDate;
    this.expCellMessage = expCellMessage;
    this.expCellTitle = expCellTitle;
    this.linkArea = linkArea;
    this.parentalAgree = parentalAgree;
    this.parentalAgreeCell = parentalAgreeCell;
    this.priceCell = priceCell;
    this.priceCellMessage = priceCellMessage;
    this.priceCellTitle = priceCellTitle;
    this.priceCellValue = priceCellValue;
    this.screenMessage = screenMessage;
    this.serviceCell = serviceCell;
    this.serviceCellTitle = serviceCellTitle;
    this.serviceCellValue = serviceCellValue;
    this.serviceInfo = serviceInfo;
    this.termCell = termCell;
    this.termCellIcon = termCellIcon;
    this.termCellTitle = termCellTitle;
    this.termsCheckboxImage = termsCheckboxImage;
    this.termsDescriptionText = termsDescriptionText;
  }

  /**
   * Returns the stored root unchanged. The ConstraintLayout return type narrows ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root view's XML layout params are not applied against
   * any container. The caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static FragmentConnectedSolutionApplicationUndoCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it.
   */
  @NonNull
  public static FragmentConnectedSolutionApplicationUndoCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here gives the root layout params suited to that container. Keeping attach
    // false means inflate returns the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_connected_solution_application_undo_cancel, parent, false);
    // Attaching after inflation keeps the reference that bind needs and adds the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID it cannot find under rootView. A root
   * that is not a ConstraintLayout fails later, at the cast.
   */
  @NonNull
  public static FragmentConnectedSolutionApplicationUndoCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this block to the error path. Completing the block always
    // returns, so the error path runs only after a failed lookup.
    missingId: {
      // id is reassigned before every lookup, so on a break it names the view that was absent.
      // Lookups stop at the first miss: if car_cell and term_cell are both absent, only car_cell
      // is reported.
      id = R.id.bannerFreePeriod;
      TextView bannerFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (bannerFreePeriod == null) {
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

      id = R.id.confirmation_button;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.exp_cell;
      ConstraintLayout expCell = ViewBindings.findChildViewById(rootView, id);
      if (expCell == null) {
        break missingId;
      }

      id = R.id.exp_cell_date;
      TextView expCellDate = ViewBindings.findChildViewById(rootView, id);
      if (expCellDate == null) {
        break missingId;
      }

      id = R.id.exp_cell_message;
      TextView expCellMessage = ViewBindings.findChildViewById(rootView, id);
      if (expCellMessage == null) {
        break missingId;
      }

      id = R.id.exp_cell_title;
      TextView expCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (expCellTitle == null) {
        break missingId;
      }

      id = R.id.link_area;
      LinearLayout linkArea = ViewBindings.findChildViewById(rootView, id);
      if (linkArea == null) {
        break missingId;
      }

      id = R.id.parental_agree;
      CheckBox parentalAgree = ViewBindings.findChildViewById(rootView, id);
      if (parentalAgree == null) {
        break missingId;
      }

      id = R.id.parental_agree_cell;
      ConstraintLayout parentalAgreeCell = ViewBindings.findChildViewById(rootView, id);
      if (parentalAgreeCell == null) {
        break missingId;
      }

      id = R.id.price_cell;
      ConstraintLayout priceCell = ViewBindings.findChildViewById(rootView, id);
      if (priceCell == null) {
        break missingId;
      }

      id = R.id.price_cell_message;
      TextView priceCellMessage = ViewBindings.findChildViewById(rootView, id);
      if (priceCellMessage == null) {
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

      id = R.id.screen_message;
      TextView screenMessage = ViewBindings.findChildViewById(rootView, id);
      if (screenMessage == null) {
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

      id = R.id.term_cell;
      ConstraintLayout termCell = ViewBindings.findChildViewById(rootView, id);
      if (termCell == null) {
        break missingId;
      }

      id = R.id.term_cell_icon;
      ImageView termCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (termCellIcon == null) {
        break missingId;
      }

      id = R.id.term_cell_title;
      TextView termCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (termCellTitle == null) {
        break missingId;
      }

      id = R.id.terms_checkbox_image;
      ImageView termsCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxImage == null) {
        break missingId;
      }

      id = R.id.terms_description_text;
      TextView termsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (termsDescriptionText == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout. The arguments follow the
      // constructor's parameter order.
      return new FragmentConnectedSolutionApplicationUndoCancelBinding((ConstraintLayout) rootView,
          bannerFreePeriod, carCell, carCellTitle, carCellValue, confirmationButton, expCell,
          expCellDate, expCellMessage, expCellTitle, linkArea, parentalAgree, parentalAgreeCell,
          priceCell, priceCellMessage, priceCellTitle, priceCellValue, screenMessage, serviceCell,
          serviceCellTitle, serviceCellValue, serviceInfo, termCell, termCellIcon, termCellTitle,
          termsCheckboxImage, termsDescriptionText);
    }
    // Turns the numeric ID into its "package:type/entry" name, for example one ending in
    // "id/car_cell". It throws Resources.NotFoundException if these resources do not define the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the missing resource name instead of returning a binding with a null view. The
    // message is "Missing required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
