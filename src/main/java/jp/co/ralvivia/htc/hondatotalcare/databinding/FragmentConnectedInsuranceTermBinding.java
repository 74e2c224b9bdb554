/*
 * Ties the layout fragment_connected_insurance_term to typed references: its root ConstraintLayout
 * plus six children, namely one TextView, one ConstraintLayout, three Buttons and a WebView. Both
 * inflate overloads end in bind, which looks up every child ID in a fixed order and builds the
 * object only when all six are found, so a holder never carries a null field. Fields are final and
 * set once by the private constructor, so they keep pointing at the views that were present when
 * bind ran.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentConnectedInsuranceTermBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementScrollMessage;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonNotAgree;

  @NonNull
  public final WebView connectedInsuranceTermWebview;

  private FragmentConnectedInsuranceTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementScrollMessage, @NonNull ConstraintLayout bottomPanel,
      @NonNull Button buttonAgree, @NonNull Button buttonClose, @NonNull Button buttonNotAgree,
      @NonNull WebView connectedInsuranceTermWebview) {
    this.rootView = rootView;
    this.agreementScrollMessage = agreementScrollMessage;
    this.bottomPanel = bottomPanel;
    this.buttonAgree = buttonAgree;
    this.buttonClose = buttonClose;
    this.buttonNotAgree = buttonNotAgree;
    this.connectedInsuranceTermWebview = connectedInsuranceTermWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedInsuranceTermBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedInsuranceTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is done by hand below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_connected_insurance_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedInsuranceTermBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Every break jumps past the return to the throw below, so the constructor runs only after all
    // six lookups succeed. The first absent ID ends the search: if both bottom_panel and
    // buttonClose are missing, only bottom_panel is reported.
    missingId: {
      id = R.id.agreement_scroll_message;
      TextView agreementScrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (agreementScrollMessage == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.buttonAgree;
      Button buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNotAgree;
      Button buttonNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotAgree == null) {
        break missingId;
      }

      id = R.id.connected_insurance_term_webview;
      WebView connectedInsuranceTermWebview = ViewBindings.findChildViewById(rootView, id);
      if (connectedInsuranceTermWebview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentConnectedInsuranceTermBinding((ConstraintLayout) rootView,
          agreementScrollMessage, bottomPanel, buttonAgree, buttonClose, buttonNotAgree,
          connectedInsuranceTermWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
