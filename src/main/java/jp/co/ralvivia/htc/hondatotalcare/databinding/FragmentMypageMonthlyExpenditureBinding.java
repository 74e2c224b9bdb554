/*
 * Holds direct, typed references to every required view of the monthly expenditure screen, so
 * callers never look views up themselves. An instance comes either from inflate, which builds
 * R.layout.fragment_mypage_monthly_expenditure and then hands the result to bind, or from bind on
 * a view tree that already exists. bind resolves each child by id in a fixed sequence and throws a
 * NullPointerException naming the first id it cannot find, so a constructed binding holds no null
 * view. All fields are final and set once in the private constructor, and the root stays private
 * behind getRoot.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.view.OccurrenceChartView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 * Because the constructor is private, bind is the only way to obtain an instance, and inflate also
 * ends in bind.
 */
public final class FragmentMypageMonthlyExpenditureBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to FrameLayout; passing a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton arrowCreditOverdue;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnCloseFinance;

  @NonNull
  public final ImageButton buttonBefore;

  @NonNull
  public final MaterialButton buttonMonth;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final MaterialButton buttonYear;

  @NonNull
  public final TextView descriptionFinance;

  @NonNull
  public final TextView extErrorBanner;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutToggle;

  /**
   * monthlyCharts and yearlyCharts share the OccurrenceChartView type but are two distinct views,
   * found through the separate ids monthly_charts and yearly_charts.
   */
  @NonNull
  public final OccurrenceChartView monthlyCharts;

  @NonNull
  public final LinearLayout noDataDescription;

  @NonNull
  public final RelativeLayout panelCreditOverdue;

  @NonNull
  public final RelativeLayout panelFinance;

  @NonNull
  public final AppCompatSpinner spinnerCategoryFilter;

  @NonNull
  public final TextView textCreditOverdue;

  @NonNull
  public final TextView textNoDataDescription;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView titleFinance;

  @NonNull
  public final MaterialButtonToggleGroup toggleChart;

  /**
   * The lookup uses R.id.view_occurrerence, so the id in the layout XML must keep exactly this
   * spelling or bind reports it as missing.
   */
  @NonNull
  public final RecyclerView viewOccurrerence;

  @NonNull
  public final OccurrenceChartView yearlyCharts;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is
   * non-null. Several parameters share a type (six TextViews and five ImageButtons), so the
   * argument order in bind must match this list exactly; swapping two of them would still compile
   * but would wire a field to the wrong view.
   */
  private FragmentMypageMonthlyExpenditureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton arrowCreditOverdue, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnCloseFinance, @NonNull ImageButton buttonBefore,
      @NonNull MaterialButton buttonMonth, @NonNull ImageButton buttonNext,
      @NonNull MaterialButton buttonYear, @NonNull TextView descriptionFinance,
      @NonNull TextView extErrorBanner, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutToggle, @NonNull OccurrenceChartView monthlyCharts,
      @NonNull LinearLayout noDataDescription, @NonNull RelativeLayout panelCreditOverdue,
      @NonNull RelativeLayout panelFinance, @NonNull AppCompatSpinner spinnerCategoryFilter,
      @NonNull TextView textCreditOverdue, @NonNull TextView textNoDataDescription,
      @NonNull TextView textPeriod, @NonNull TextView titleFinance,
      @NonNull MaterialButtonToggleGroup toggleChart, @NonNull RecyclerView viewOccurrerence,
      @NonNull OccurrenceChartView yearlyCharts) {
    this.rootView = rootView;
    this.arrowCreditOverdue = arrowCreditOverdue;
    this.btnAdd = btnAdd;
    this.btnCloseFinance = btnCloseFinance;
    this.buttonBefore = buttonBefore;
    this.buttonMonth = buttonMonth;
    this.buttonNext = buttonNext;
    this.buttonYear = buttonYear;
    this.descriptionFinance = descriptionFinance;
    this.extErrorBanner = extErrorBanner;
    this.layoutHeader = layoutHeader;
    this.layoutToggle = layoutToggle;
    this.monthlyCharts = monthlyCharts;
    this.noDataDescription = noDataDescription;
    this.panelCreditOverdue = panelCreditOverdue;
    this.panelFinance = panelFinance;
    this.spinnerCategoryFilter = spinnerCategoryFilter;
    this.textCreditOverdue = textCreditOverdue;
    this.textNoDataDescription = textNoDataDescription;
    this.textPeriod = textPeriod;
    this.titleFinance = titleFinance;
    this.toggleChart = toggleChart;
    this.viewOccurrerence = viewOccurrerence;
    this.yearlyCharts = yearlyCharts;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view to place in the hierarchy;
   * the child fields all sit somewhere beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes have no parent to build
   * LayoutParams from, so they are not applied until some container adds the view.
   */
  @NonNull
  public static FragmentMypageMonthlyExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageMonthlyExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false so that the inflater can still build the
    // root's LayoutParams from it without adding the view; the add happens separately below, and
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_mypage_monthly_expenditure, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so the lookups see the same subtree whether or not the
    // view was attached.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one that is absent, so when several views
   * are missing only the earliest in this sequence is reported. For example, if both button_month
   * and yearly_charts are absent, the exception names button_month.
   */
  @NonNull
  public static FragmentMypageMonthlyExpenditureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup a single exit: a break skips the return and
    // falls through to the error path. Because each id is assigned just before its own lookup, id
    // still holds the failing id at that point.
    missingId: {
      id = R.id.arrowCreditOverdue;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view that has the right id but the wrong class throws ClassCastException here instead of
      // taking the missing-id path.
      ImageButton arrowCreditOverdue = ViewBindings.findChildViewById(rootView, id);
      if (arrowCreditOverdue == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCloseFinance;
      ImageButton btnCloseFinance = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFinance == null) {
        break missingId;
      }

      id = R.id.button_before;
      ImageButton buttonBefore = ViewBindings.findChildViewById(rootView, id);
      if (buttonBefore == null) {
        break missingId;
      }

      id = R.id.button_month;
      MaterialButton buttonMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonMonth == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_year;
      MaterialButton buttonYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonYear == null) {
        break missingId;
      }

      id = R.id.descriptionFinance;
      TextView descriptionFinance = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFinance == null) {
        break missingId;
      }

      id = R.id.ext_error_banner;
      TextView extErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (extErrorBanner == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      ConstraintLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.monthly_charts;
      OccurrenceChartView monthlyCharts = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCharts == null) {
        break missingId;
      }

      id = R.id.noDataDescription;
      LinearLayout noDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (noDataDescription == null) {
        break missingId;
      }

      id = R.id.panelCreditOverdue;
      RelativeLayout panelCreditOverdue = ViewBindings.findChildViewById(rootView, id);
      if (panelCreditOverdue == null) {
        break missingId;
      }

      id = R.id.panelFinance;
      RelativeLayout panelFinance = ViewBindings.findChildViewById(rootView, id);
      if (panelFinance == null) {
        break missingId;
      }

      id = R.id.spinner_category_filter;
      AppCompatSpinner spinnerCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoryFilter == null) {
        break missingId;
      }

      id = R.id.textCreditOverdue;
      TextView textCreditOverdue = ViewBindings.findChildViewById(rootView, id);
      if (textCreditOverdue == null) {
        break missingId;
      }

      id = R.id.textNoDataDescription;
      TextView textNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataDescription == null) {
        break missingId;
      }

      id = R.id.text_period;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.titleFinance;
      TextView titleFinance = ViewBindings.findChildViewById(rootView, id);
      if (titleFinance == null) {
        break missingId;
      }

      id = R.id.toggle_chart;
      MaterialButtonToggleGroup toggleChart = ViewBindings.findChildViewById(rootView, id);
      if (toggleChart == null) {
        break missingId;
      }

      id = R.id.view_occurrerence;
      RecyclerView viewOccurrerence = ViewBindings.findChildViewById(rootView, id);
      if (viewOccurrerence == null) {
        break missingId;
      }

      id = R.id.yearly_charts;
      OccurrenceChartView yearlyCharts = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCharts == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast requires that the view passed
      // to bind be a FrameLayout.
      return new FragmentMypageMonthlyExpenditureBinding((FrameLayout) rootView, arrowCreditOverdue,
          btnAdd, btnCloseFinance, buttonBefore, buttonMonth, buttonNext, buttonYear,
          descriptionFinance, extErrorBanner, layoutHeader, layoutToggle, monthlyCharts,
          noDataDescription, panelCreditOverdue, panelFinance, spinnerCategoryFilter,
          textCreditOverdue, textNoDataDescription, textPeriod, titleFinance, toggleChart,
          viewOccurrerence, yearlyCharts);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which layout id is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
