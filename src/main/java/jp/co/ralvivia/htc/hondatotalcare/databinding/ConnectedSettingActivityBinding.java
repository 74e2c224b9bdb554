/*
 * Gives typed access to the connected_setting_activity layout, whose required children are six
 * setting cells, a toolbar and a ProgressBlockerLayout. The cells and the toolbar are wrapped in
 * their own binding classes: bind finds each one's root view by id and hands it to that binding's
 * bind, storing the resulting binding rather than the raw view. inflate builds the layout and
 * forwards its root to bind, and a returned instance has every field set, with the nested bindings
 * built once there.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ConnectedSettingActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the view under about_cell, built by
     * ConnectedSettingActivityCellBinding.bind; the other five cell fields follow the same
     * pattern.
     */
    @NonNull
    public final ConnectedSettingActivityCellBinding aboutCell;

    @NonNull
    public final ConnectedSettingActivityCellBinding authCodeCell;

    @NonNull
    public final ProgressBlockerLayout blocker;

    @NonNull
    public final ConnectedSettingActivityCellBinding contactCell;

    @NonNull
    public final ConnectedSettingActivityCellBinding creditCell;

    @NonNull
    public final ConnectedSettingActivityCellBinding purchaseHistoryCell;

    /**
     * Built by ConnectedSettingToolbarBinding.bind, a different binding class from the six cells.
     */
    @NonNull
    public final ConnectedSettingToolbarBinding toolbar;

    @NonNull
    public final ConnectedSettingActivityCellBinding variousDraftCell;

    /**
     * Private; reached only from bind once every view and nested binding exists.
     */
    private ConnectedSettingActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConnectedSettingActivityCellBinding aboutCell,
            @NonNull ConnectedSettingActivityCellBinding authCodeCell,
            @NonNull ProgressBlockerLayout blocker,
            @NonNull ConnectedSettingActivityCellBinding contactCell,
            @NonNull ConnectedSettingActivityCellBinding creditCell,
            @NonNull ConnectedSettingActivityCellBinding purchaseHistoryCell,
            @NonNull ConnectedSettingToolbarBinding toolbar,
            @NonNull ConnectedSettingActivityCellBinding variousDraftCell) {
        this.rootView = rootView;
        this.aboutCell = aboutCell;
        this.authCodeCell = authCodeCell;
        this.blocker = blocker;
        this.contactCell = contactCell;
        this.creditCell = creditCell;
        this.purchaseHistoryCell = purchaseHistoryCell;
        this.toolbar = toolbar;
        this.variousDraftCell = variousDraftCell;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that root is this layout's ConstraintLayout, which bind casts; the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.connected_setting_activity, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedSettingActivityBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves id on the missing view. Each nested bind runs right
        // after its lookup, so an exception it throws propagates from here before later ids are
        // checked; e.g. a failing bind of about_cell stops the method before auth_code_cell is
        // looked up.
        missingId: {
            id = R.id.about_cell;
            // Held as a plain View because only its nested binding, not its exact type, is kept.
            View aboutCell = ViewBindings.findChildViewById(rootView, id);
            if (aboutCell == null) {
                break missingId;
            }
            ConnectedSettingActivityCellBinding binding_aboutCell = ConnectedSettingActivityCellBinding.bind(aboutCell);

            id = R.id.auth_code_cell;
            View authCodeCell = ViewBindings.findChildViewById(rootView, id);
            if (authCodeCell == null) {
                break missingId;
            }
            ConnectedSettingActivityCellBinding binding_authCodeCell = ConnectedSettingActivityCellBinding.bind(authCodeCell);

            // The only child kept as a raw view rather than through a nested binding.
            id = R.id.blocker;
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.contact_cell;
            View contactCell = ViewBindings.findChildViewById(rootView, id);
            if (contactCell == null) {
                break missingId;
            }
            ConnectedSettingActivityCellBinding binding_contactCell = ConnectedSettingActivityCellBinding.bind(contactCell);

            id = R.id.credit_cell;
            View creditCell = ViewBindings.findChildViewById(rootView, id);
            if (creditCell == null) {
                break missingId;
            }
            ConnectedSettingActivityCellBinding binding_creditCell = ConnectedSettingActivityCellBinding.bind(creditCell);

            id = R.id.purchase_history_cell;
            View purchaseHistoryCell = ViewBindings.findChildViewById(rootView, id);
            if (purchaseHistoryCell == null) {
                break missingId;
            }
            ConnectedSettingActivityCellBinding binding_purchaseHistoryCell = ConnectedSettingActivityCellBinding.bind(purchaseHistoryCell);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ConnectedSettingToolbarBinding binding_toolbar = ConnectedSettingToolbarBinding.bind(toolbar);

            id = R.id.various_draft_cell;
            View variousDraftCell = ViewBindings.findChildViewById(rootView, id);
            if (variousDraftCell == null) {
                break missingId;
            }
            ConnectedSettingActivityCellBinding binding_variousDraftCell = ConnectedSettingActivityCellBinding.bind(variousDraftCell);

            // Only the nested bindings are stored, not the raw views found above.
            return new ConnectedSettingActivityBinding((ConstraintLayout) rootView,
                    binding_aboutCell, binding_authCodeCell, blocker, binding_contactCell,
                    binding_creditCell, binding_purchaseHistoryCell, binding_toolbar,
                    binding_variousDraftCell);
        }
        // The message names the first missing child in lookup order, from the resource name of the
        // id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
