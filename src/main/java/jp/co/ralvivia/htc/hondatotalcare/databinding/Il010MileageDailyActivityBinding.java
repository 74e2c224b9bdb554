/*
 * Wraps the il010_mileage_daily_activity layout: a LinearLayout root holding two buttons, three
 * text views, three image views and a list. The result is exposed as typed final fields. It is
 * used on its own through inflate, and also by Il010MileageLubActivityBinding, which calls this
 * bind on the view it finds under id dialy. bind checks nine child ids one by one and constructs
 * the binding only when all are present. Otherwise it throws NullPointerException with the first
 * missing id's resource name.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class Il010MileageDailyActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. When this binding is nested inside Il010MileageLubActivityBinding, this
   * is the view found there under id dialy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the ids: Button_back in the layout becomes ButtonBack here,
   * while the error message uses the id form.
   */
  @NonNull
  public final Button ButtonBack;

  @NonNull
  public final Button ButtonNext;

  @NonNull
  public final TextView TextViewFuelAveDaily;

  @NonNull
  public final TextView TextViewFuelCost;

  @NonNull
  public final TextView TextViewIlAve;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView graphDaily;

  @NonNull
  public final ListView listView1;

  /**
   * Private, with every argument already checked non-null by bind.
   */
  private Il010MileageDailyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button ButtonBack, @NonNull Button ButtonNext,
      @NonNull TextView TextViewFuelAveDaily, @NonNull TextView TextViewFuelCost,
      @NonNull TextView TextViewIlAve, @NonNull ImageView bar1, @NonNull ImageView bar2,
      @NonNull ImageView graphDaily, @NonNull ListView listView1) {
    this.rootView = rootView;
    this.ButtonBack = ButtonBack;
    this.ButtonNext = ButtonNext;
    this.TextViewFuelAveDaily = TextViewFuelAveDaily;
    this.TextViewFuelCost = TextViewFuelCost;
    this.TextViewIlAve = TextViewIlAve;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.graphDaily = graphDaily;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il010MileageDailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a standalone tree whose root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il010MileageDailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent only shapes the root's layout params, and the
    // manual addView below keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.il010_mileage_daily_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il010MileageDailyActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order below decides which id is reported: with Button_back and bar2 both missing, only
    // Button_back appears in the message.
    missingId: {
      id = R.id.Button_back;
      Button ButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (ButtonBack == null) {
        break missingId;
      }

      id = R.id.Button_next;
      Button ButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (ButtonNext == null) {
        break missingId;
      }

      id = R.id.TextView_fuel_ave_daily;
      TextView TextViewFuelAveDaily = ViewBindings.findChildViewById(rootView, id);
      if (TextViewFuelAveDaily == null) {
        break missingId;
      }

      id = R.id.TextView_fuel_cost;
      TextView TextViewFuelCost = ViewBindings.findChildViewById(rootView, id);
      if (TextViewFuelCost == null) {
        break missingId;
      }

      id = R.id.TextView_il_ave;
      TextView TextViewIlAve = ViewBindings.findChildViewById(rootView, id);
      if (TextViewIlAve == null) {
        break missingId;
      }

      // bar1 and bar2 have the same names in Il010MileageMonthActivityBinding. The lookups are
      // independent, because each bind searches only under its own rootView.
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

      id = R.id.graph_daily;
      ImageView graphDaily = ViewBindings.findChildViewById(rootView, id);
      if (graphDaily == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      // Built only after all nine views are found. The cast requires rootView to be a
      // LinearLayout, which the nested use in Il010MileageLubActivityBinding also depends on.
      return new Il010MileageDailyActivityBinding((LinearLayout) rootView, ButtonBack, ButtonNext,
          TextViewFuelAveDaily, TextViewFuelCost, TextViewIlAve, bar1, bar2, graphDaily, listView1);
    }
    // getResourceName turns the stored numeric id back into its package:id/name form, such as
    // id/TextView_il_ave, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
