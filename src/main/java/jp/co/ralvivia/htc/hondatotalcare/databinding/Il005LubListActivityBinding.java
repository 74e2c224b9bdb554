/*
 * Exposes the views of the il005_lub_list_activity layout as typed final fields. inflate builds
 * the view tree and hands it to bind. bind resolves each of the 23 required descendant views by id
 * and passes them, with the root, to the private constructor. Every view field here comes from an
 * id lookup; only the root is obtained by casting, and getRoot returns it. If any lookup comes
 * back empty, no object is created and bind throws instead.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class Il005LubListActivityBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind and returned by getRoot; it is not one of the looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button02;

  @NonNull
  public final Button Button03;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final LinearLayout LinearLayout06;

  @NonNull
  public final LinearLayout LinearLayout07;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final LinearLayout aveNenpiCap;

  @NonNull
  public final ProgressBlockerLayout blocker;

  @NonNull
  public final TextView fuelCostTotal;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final FrameLayout header2;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final Button newFuel;

  @NonNull
  public final TextView padding01;

  @NonNull
  public final TextView padding02;

  @NonNull
  public final TextView padding021;

  @NonNull
  public final TextView padding03;

  @NonNull
  public final TextView padding04;

  @NonNull
  public final TextView padding05;

  @NonNull
  public final TextView totalRefuelingVolume;

  /**
   * Arguments are positional and nine of them are TextView, so this order must match the call in
   * bind exactly. Swapping two TextView arguments would still compile but would store views in the
   * wrong fields.
   */
  private Il005LubListActivityBinding(@NonNull LinearLayout rootView, @NonNull Button Button02,
      @NonNull Button Button03, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull LinearLayout LinearLayout05, @NonNull LinearLayout LinearLayout06,
      @NonNull LinearLayout LinearLayout07, @NonNull TextView TextView01,
      @NonNull LinearLayout aveNenpiCap, @NonNull ProgressBlockerLayout blocker,
      @NonNull TextView fuelCostTotal, @NonNull FrameLayout header1, @NonNull FrameLayout header2,
      @NonNull ListView listView1, @NonNull Button newFuel, @NonNull TextView padding01,
      @NonNull TextView padding02, @NonNull TextView padding021, @NonNull TextView padding03,
      @NonNull TextView padding04, @NonNull TextView padding05,
      @NonNull TextView totalRefuelingVolume) {
    this.rootView = rootView;
    this.Button02 = Button02;
    this.Button03 = Button03;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.LinearLayout05 = LinearLayout05;
    this.LinearLayout06 = LinearLayout06;
    this.LinearLayout07 = LinearLayout07;
    this.TextView01 = TextView01;
    this.aveNenpiCap = aveNenpiCap;
    this.blocker = blocker;
    this.fuelCostTotal = fuelCostTotal;
    this.header1 = header1;
    this.header2 = header2;
    this.listView1 = listView1;
    this.newFuel = newFuel;
    this.padding01 = padding01;
    this.padding02 = padding02;
    this.padding021 = padding021;
    this.padding03 = padding03;
    this.padding04 = padding04;
    this.padding05 = padding05;
    this.totalRefuelingVolume = totalRefuelingVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Il005LubListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Il005LubListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false lets it build layout params for that
    // parent without adding the view. The add happens below only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.il005_lub_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Il005LubListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call. id is left
    // holding the id that failed, so the code after the block reports the first missing view in
    // lookup order.
    missingId: {
      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
        break missingId;
      }

      id = R.id.Button03;
      Button Button03 = ViewBindings.findChildViewById(rootView, id);
      if (Button03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.LinearLayout06;
      LinearLayout LinearLayout06 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout06 == null) {
        break missingId;
      }

      id = R.id.LinearLayout07;
      LinearLayout LinearLayout07 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout07 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so R.id.ave_nenpi_cap is stored
      // in aveNenpiCap. Search by the id form when tracing a field back to the layout.
      id = R.id.ave_nenpi_cap;
      LinearLayout aveNenpiCap = ViewBindings.findChildViewById(rootView, id);
      if (aveNenpiCap == null) {
        break missingId;
      }

      id = R.id.blocker;
      ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.fuel_cost_total;
      TextView fuelCostTotal = ViewBindings.findChildViewById(rootView, id);
      if (fuelCostTotal == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.new_fuel;
      Button newFuel = ViewBindings.findChildViewById(rootView, id);
      if (newFuel == null) {
        break missingId;
      }

      id = R.id.padding01;
      TextView padding01 = ViewBindings.findChildViewById(rootView, id);
      if (padding01 == null) {
        break missingId;
      }

      id = R.id.padding02;
      TextView padding02 = ViewBindings.findChildViewById(rootView, id);
      if (padding02 == null) {
        break missingId;
      }

      // R.id.padding02_1 is stored in padding021, a name that sits right next to padding02. Keep
      // the two apart when renaming or reordering these ids.
      id = R.id.padding02_1;
      TextView padding021 = ViewBindings.findChildViewById(rootView, id);
      if (padding021 == null) {
        break missingId;
      }

      id = R.id.padding03;
      TextView padding03 = ViewBindings.findChildViewById(rootView, id);
      if (padding03 == null) {
        break missingId;
      }

      id = R.id.padding04;
      TextView padding04 = ViewBindings.findChildViewById(rootView, id);
      if (padding04 == null) {
        break missingId;
      }

      id = R.id.padding05;
      TextView padding05 = ViewBindings.findChildViewById(rootView, id);
      if (padding05 == null) {
        break missingId;
      }

      id = R.id.total_refueling_volume;
      TextView totalRefuelingVolume = ViewBindings.findChildViewById(rootView, id);
      if (totalRefuelingVolume == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The root is cast here, so a root that is not a
      // LinearLayout fails with ClassCastException even though every child was found.
      return new Il005LubListActivityBinding((LinearLayout) rootView, Button02, Button03,
          LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout05, LinearLayout06,
          LinearLayout07, TextView01, aveNenpiCap, blocker, fuelCostTotal, header1, header2,
          listView1, newFuel, padding01, padding02, padding021, padding03, padding04, padding05,
          totalRefuelingVolume);
    }
    // If the first 22 lookups succeed and only R.id.total_refueling_volume is absent, id still
    // holds that value and the message names it. A layout missing several views reports just the
    // earliest one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
