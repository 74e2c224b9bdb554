/*
 * Binds ten required views of R.layout.fragment_solution_list_container, all looked up directly
 * with no nested binding. They are a RelativeLayout, a CardView, an ImageButton, a ViewPager, a
 * TabLayout, an ImageView and four TextViews. Both inflate overloads lead into bind, which checks
 * the ids in declaration order and builds the instance only after all ten are found. The first
 * absent id stops binding with a NullPointerException carrying its resource name. The root must be
 * a ConstraintLayout, or the final cast fails.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentSolutionListContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot. Holds the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerFreePeriod;

  @NonNull
  public final CardView cardRecommend;

  @NonNull
  public final ImageButton closeButtonRecommend;

  @NonNull
  public final ViewPager pagerSolutionList;

  @NonNull
  public final TabLayout tabSolutionList;

  @NonNull
  public final TextView textFreePeriod;

  @NonNull
  public final TextView textFreePeriodDescription;

  @NonNull
  public final ImageView textFreeToggleIcon;

  @NonNull
  public final TextView textRecommendDescription;

  @NonNull
  public final TextView textRecommendTitle;

  /**
   * Private and called only from bind, so no instance exists with a null view field.
   */
  private FragmentSolutionListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerFreePeriod, @NonNull CardView cardRecommend,
      @NonNull ImageButton closeButtonRecommend, @NonNull ViewPager pagerSolutionList,
      @NonNull TabLayout tabSolutionList, @NonNull TextView textFreePeriod,
      @NonNull TextView textFreePeriodDescription, @NonNull ImageView textFreeToggleIcon,
      @NonNull TextView textRecommendDescription, @NonNull TextView textRecommendTitle) {
    this.rootView = rootView;
    this.bannerFreePeriod = bannerFreePeriod;
    this.cardRecommend = cardRecommend;
    this.closeButtonRecommend = closeButtonRecommend;
    this.pagerSolutionList = pagerSolutionList;
    this.tabSolutionList = tabSolutionList;
    this.textFreePeriod = textFreePeriod;
    this.textFreePeriodDescription = textFreePeriodDescription;
    this.textFreeToggleIcon = textFreeToggleIcon;
    this.textRecommendDescription = textRecommendDescription;
    this.textRecommendTitle = textRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolutionListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolutionListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only informs layout params.
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_solution_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolutionListContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. That order decides the reported id when
      // several views are missing: the first failure breaks out and later ids are never searched.
      id = R.id.bannerFreePeriod;
      RelativeLayout bannerFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (bannerFreePeriod == null) {
        break missingId;
      }

      id = R.id.cardRecommend;
      CardView cardRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cardRecommend == null) {
        break missingId;
      }

      id = R.id.closeButtonRecommend;
      ImageButton closeButtonRecommend = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonRecommend == null) {
        break missingId;
      }

      id = R.id.pagerSolutionList;
      ViewPager pagerSolutionList = ViewBindings.findChildViewById(rootView, id);
      if (pagerSolutionList == null) {
        break missingId;
      }

      id = R.id.tabSolutionList;
      // The found view is assigned to a TabLayout variable, so a view of another type under this
      // id fails with ClassCastException here instead of returning null.
      TabLayout tabSolutionList = ViewBindings.findChildViewById(rootView, id);
      if (tabSolutionList == null) {
        break missingId;
      }

      id = R.id.textFreePeriod;
      TextView textFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (textFreePeriod == null) {
        break missingId;
      }

      id = R.id.textFreePeriodDescription;
      TextView textFreePeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFreePeriodDescription == null) {
        break missingId;
      }

      id = R.id.textFreeToggleIcon;
      ImageView textFreeToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (textFreeToggleIcon == null) {
        break missingId;
      }

      id = R.id.textRecommendDescription;
      TextView textRecommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendDescription == null) {
        break missingId;
      }

      id = R.id.textRecommendTitle;
      TextView textRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendTitle == null) {
        break missingId;
      }

      return new FragmentSolutionListContainerBinding((ConstraintLayout) rootView, bannerFreePeriod,
          cardRecommend, closeButtonRecommend, pagerSolutionList, tabSolutionList, textFreePeriod,
          textFreePeriodDescription, textFreeToggleIcon, textRecommendDescription,
          textRecommendTitle);
    }
    // Example: if all views through textFreeToggleIcon resolve but textRecommendDescription does
    // not, id still equals R.id.textRecommendDescription. getResourceName turns it into the
    // package:id/textRecommendDescription string added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
