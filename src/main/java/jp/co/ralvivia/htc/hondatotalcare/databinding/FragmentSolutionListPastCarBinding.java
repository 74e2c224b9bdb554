/*
 * Binds the views of the fragment_solution_list_past_car layout to typed fields, so callers reach
 * them without their own findViewById calls. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up seventeen descendant views by id, casts the root to ScrollView
 * and builds the holder. bind can also be called directly on a view tree inflated elsewhere. Every
 * field is assigned once in the private constructor and is final, so a binding stays tied to the
 * single view tree it was built from.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentSolutionListPastCarBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot, whose return type is narrowed to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowCommerce;

  @NonNull
  public final ImageView arrowPurchaseHistory;

  @NonNull
  public final ImageView arrowTerms;

  @NonNull
  public final ImageView arrowTroubleSupport;

  @NonNull
  public final ImageView arrowVariousDraftList;

  @NonNull
  public final ConstraintLayout commerce;

  @NonNull
  public final TextView labelCommerce;

  @NonNull
  public final TextView labelPurchaseHistory;

  @NonNull
  public final TextView labelTerms;

  @NonNull
  public final TextView labelTroubleSupport;

  @NonNull
  public final TextView labelVariousDraftList;

  @NonNull
  public final TextView pastCarDescription;

  @NonNull
  public final ConstraintLayout purchaseHistory;

  @NonNull
  public final ConstraintLayout terms;

  @NonNull
  public final ConstraintLayout troubleSupport;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View troubleSupportSeparator;

  @NonNull
  public final ConstraintLayout variousDraftList;

  private FragmentSolutionListPastCarBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrowCommerce, @NonNull ImageView arrowPurchaseHistory,
      @NonNull ImageView arrowTerms, @NonNull ImageView arrowTroubleSupport,
      @NonNull ImageView arrowVariousDraftList, @NonNull ConstraintLayout commerce,
      @NonNull TextView labelCommerce, @NonNull TextView labelPurchaseHistory,
      @NonNull TextView labelTerms, @NonNull TextView labelTroubleSupport,
      @NonNull TextView labelVariousDraftList, @NonNull TextView pastCarDescription,
      @NonNull ConstraintLayout purchaseHistory, @NonNull ConstraintLayout terms,
      @NonNull ConstraintLayout troubleSupport, @NonNull View troubleSupportSeparator,
      @NonNull ConstraintLayout variousDraftList) {
    this.rootView = rootView;
    this.arrowCommerce = arrowCommerce;
    this.arrowPurchaseHistory = arrowPurchaseHistory;
    this.arrowTerms = arrowTerms;
    this.arrowTroubleSupport = arrowTroubleSupport;
    this.arrowVariousDraftList = arrowVariousDraftList;
    this.commerce = commerce;
    this.labelCommerce = labelCommerce;
    this.labelPurchaseHistory = labelPurchaseHistory;
    this.labelTerms = labelTerms;
    this.labelTroubleSupport = labelTroubleSupport;
    this.labelVariousDraftList = labelVariousDraftList;
    this.pastCarDescription = pastCarDescription;
    this.purchaseHistory = purchaseHistory;
    this.terms = terms;
    this.troubleSupport = troubleSupport;
    this.troubleSupportSeparator = troubleSupportSeparator;
    this.variousDraftList = variousDraftList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Inflating without a parent means layout_* attributes on the root that need a container's
   * LayoutParams are not applied.
   */
  @NonNull
  public static FragmentSolutionListPastCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static FragmentSolutionListPastCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root rather
    // than parent, which is what bind must receive; parent is still passed so the root gets layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.fragment_solution_list_past_car, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root while still adding
      // it to parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is absent, or
   * ClassCastException if rootView is not a ScrollView.
   */
  @NonNull
  public static FragmentSolutionListPastCarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id on the
    // view that failed. Example: if only labelTerms is absent, the first eight lookups succeed, id
    // is R.id.labelTerms at the break, and the exception names that id; with several views absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.arrowCommerce;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when none has the id.
      ImageView arrowCommerce = ViewBindings.findChildViewById(rootView, id);
      if (arrowCommerce == null) {
        break missingId;
      }

      id = R.id.arrowPurchaseHistory;
      ImageView arrowPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (arrowPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.arrowTerms;
      ImageView arrowTerms = ViewBindings.findChildViewById(rootView, id);
      if (arrowTerms == null) {
        break missingId;
      }

      id = R.id.arrowTroubleSupport;
      ImageView arrowTroubleSupport = ViewBindings.findChildViewById(rootView, id);
      if (arrowTroubleSupport == null) {
        break missingId;
      }

      id = R.id.arrowVariousDraftList;
      ImageView arrowVariousDraftList = ViewBindings.findChildViewById(rootView, id);
      if (arrowVariousDraftList == null) {
        break missingId;
      }

      id = R.id.commerce;
      ConstraintLayout commerce = ViewBindings.findChildViewById(rootView, id);
      if (commerce == null) {
        break missingId;
      }

      id = R.id.labelCommerce;
      TextView labelCommerce = ViewBindings.findChildViewById(rootView, id);
      if (labelCommerce == null) {
        break missingId;
      }

      id = R.id.labelPurchaseHistory;
      TextView labelPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.labelTerms;
      TextView labelTerms = ViewBindings.findChildViewById(rootView, id);
      if (labelTerms == null) {
        break missingId;
      }

      id = R.id.labelTroubleSupport;
      TextView labelTroubleSupport = ViewBindings.findChildViewById(rootView, id);
      if (labelTroubleSupport == null) {
        break missingId;
      }

      id = R.id.labelVariousDraftList;
      TextView labelVariousDraftList = ViewBindings.findChildViewById(rootView, id);
      if (labelVariousDraftList == null) {
        break missingId;
      }

      id = R.id.pastCarDescription;
      TextView pastCarDescription = ViewBindings.findChildViewById(rootView, id);
      if (pastCarDescription == null) {
        break missingId;
      }

      id = R.id.purchaseHistory;
      ConstraintLayout purchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistory == null) {
        break missingId;
      }

      id = R.id.terms;
      ConstraintLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.troubleSupport;
      ConstraintLayout troubleSupport = ViewBindings.findChildViewById(rootView, id);
      if (troubleSupport == null) {
        break missingId;
      }

      id = R.id.troubleSupportSeparator;
      View troubleSupportSeparator = ViewBindings.findChildViewById(rootView, id);
      if (troubleSupportSeparator == null) {
        break missingId;
      }

      id = R.id.variousDraftList;
      ConstraintLayout variousDraftList = ViewBindings.findChildViewById(rootView, id);
      if (variousDraftList == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast requires the layout root
      // to be a ScrollView.
      return new FragmentSolutionListPastCarBinding((ScrollView) rootView, arrowCommerce,
          arrowPurchaseHistory, arrowTerms, arrowTroubleSupport, arrowVariousDraftList, commerce,
          labelCommerce, labelPurchaseHistory, labelTerms, labelTroubleSupport,
          labelVariousDraftList, pastCarDescription, purchaseHistory, terms, troubleSupport,
          troubleSupportSeparator, variousDraftList);
    }
    // getResourceName returns the full package:type/entry name, so a crash log shows which layout
    // id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
