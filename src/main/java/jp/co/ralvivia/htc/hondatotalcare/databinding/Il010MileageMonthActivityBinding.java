/*
 * Wraps the il010_mileage_month_activity layout: a LinearLayout root holding five text views, five
 * image views and a ListView, exposed as typed fields. It can be inflated on its own.
 * Il010MileageLubActivityBinding also calls this bind on the view found under id monthly and
 * stores the result as its monthly field. bind checks eleven ids in a fixed order and constructs
 * the object only if all are present. The first missing one ends the method with a
 * NullPointerException carrying that id's resource name.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il010MileageMonthActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. In the nested case this is the view under id monthly in the enclosing
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ids with underscores become camel-case fields: TextView_ave becomes TextViewAve and
   * graph_monthly becomes graphMonthly. Error messages use the id spelling.
   */
  @NonNull
  public final TextView TextViewAve;

  @NonNull
  public final TextView TextViewFuelAveMonthly;

  @NonNull
  public final TextView TextViewFuelCost;

  @NonNull
  public final TextView TextViewMax;

  @NonNull
  public final TextView TextViewMin;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar5;

  @NonNull
  public final ImageView bar6;

  @NonNull
  public final ImageView graphMonthly;

  @NonNull
  public final ListView listView2;

  /**
   * Eleven views plus the root. Only bind calls this, after a null check on each view.
   */
  private Il010MileageMonthActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextViewAve, @NonNull TextView TextViewFuelAveMonthly,
      @NonNull TextView TextViewFuelCost, @NonNull TextView TextViewMax,
      @NonNull TextView TextViewMin, @NonNull ImageView bar1, @NonNull ImageView bar2,
      @NonNull ImageView bar5, @NonNull ImageView bar6, @NonNull ImageView graphMonthly,
      @NonNull ListView listView2) {
    this.rootView = rootView;
    this.TextViewAve = TextViewAve;
    this.TextViewFuelAveMonthly = TextViewFuelAveMonthly;
    this.TextViewFuelCost = TextViewFuelCost;
    this.TextViewMax = TextViewMax;
    this.TextViewMin = TextViewMin;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.graphMonthly = graphMonthly;
    this.listView2 = listView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il010MileageMonthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il010MileageMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflated root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.il010_mileage_month_activity, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il010MileageMonthActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order the fields are declared. When several views are absent, the
    // message names the earliest of them in that order.
    missingId: {
      id = R.id.TextView_ave;
      TextView TextViewAve = ViewBindings.findChildViewById(rootView, id);
      if (TextViewAve == null) {
        break missingId;
      }

      id = R.id.TextView_fuel_ave_monthly;
      TextView TextViewFuelAveMonthly = ViewBindings.findChildViewById(rootView, id);
      if (TextViewFuelAveMonthly == null) {
        break missingId;
      }

      id = R.id.TextView_fuel_cost;
      TextView TextViewFuelCost = ViewBindings.findChildViewById(rootView, id);
      if (TextViewFuelCost == null) {
        break missingId;
      }

      id = R.id.TextView_max;
      TextView TextViewMax = ViewBindings.findChildViewById(rootView, id);
      if (TextViewMax == null) {
        break missingId;
      }

      id = R.id.TextView_min;
      TextView TextViewMin = ViewBindings.findChildViewById(rootView, id);
      if (TextViewMin == null) {
        break missingId;
      }

      // The bar1 and bar2 ids are also looked up by Il010MileageDailyActivityBinding. Here the
      // search is confined to this rootView, so each binding gets its own views.
      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      // The bar numbering jumps from bar2 to bar5. bind needs exactly the ids listed and nothing
      // in between.
      id = R.id.bar5;
      ImageView bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bar6;
      ImageView bar6 = ViewBindings.findChildViewById(rootView, id);
      if (bar6 == null) {
        break missingId;
      }

      id = R.id.graph_monthly;
      ImageView graphMonthly = ViewBindings.findChildViewById(rootView, id);
      if (graphMonthly == null) {
        break missingId;
      }

      id = R.id.listView2;
      ListView listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. rootView must be a LinearLayout, or the
      // cast throws ClassCastException; in the nested case that applies to the view under id
      // monthly.
      return new Il010MileageMonthActivityBinding((LinearLayout) rootView, TextViewAve,
          TextViewFuelAveMonthly, TextViewFuelCost, TextViewMax, TextViewMin, bar1, bar2, bar5, bar6,
          graphMonthly, listView2);
    }
    // When called from Il010MileageLubActivityBinding.bind, this exception passes straight through
    // that method, so the reported id belongs to this layout, such as TextView_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
