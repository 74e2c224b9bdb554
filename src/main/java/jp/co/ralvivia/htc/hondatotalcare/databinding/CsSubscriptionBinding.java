/*
 * Gives typed access to the views of the cs_subscription layout: several text views, three
 * buttons, a constraint Group, a Space and two inner ConstraintLayouts. Callers either inflate the
 * layout through the inflate methods or, as CsDetailBinding does for its included section, pass an
 * existing view straight to bind. bind resolves all fourteen required views by ID in a fixed
 * order. It then either passes them to the private constructor or throws a NullPointerException
 * naming the first ID it could not find.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CsSubscriptionBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so whether the layout is inflated here or
     * included from another layout, its root element must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView csSubscriptionPackageAdminNote;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies
     * to all the views it references, which can override visibility set directly on those views.
     */
    @NonNull
    public final Group csSubscriptionPackageButtonGroup;

    @NonNull
    public final Button csSubscriptionPackageCancelContractButton;

    @NonNull
    public final TextView csSubscriptionPackageContinue;

    @NonNull
    public final Button csSubscriptionPackageContractButton;

    @NonNull
    public final TextView csSubscriptionPackageExDate;

    @NonNull
    public final TextView csSubscriptionPackagePrice;

    /**
     * Its own children are still looked up from the outer root, since the search covers all
     * descendants, not only direct children.
     */
    @NonNull
    public final ConstraintLayout csSubscriptionPackagePriceGroup;

    /**
     * A Space takes up layout room but draws nothing; because it is public, callers can change its
     * size or visibility from code.
     */
    @NonNull
    public final Space csSubscriptionPackagePriceGroupSpace;

    @NonNull
    public final TextView csSubscriptionPackagePriceNote;

    @NonNull
    public final TextView csSubscriptionPackagePriceYen;

    @NonNull
    public final TextView csSubscriptionPackageStatus;

    @NonNull
    public final ConstraintLayout csSubscriptionPackageTextGroup;

    @NonNull
    public final Button csSubscriptionPackageUndoCancelContractButton;

    /**
     * Only bind calls this, after checking each view for null; every reference is assigned exactly
     * once, which keeps the fields final and non-null.
     */
    private CsSubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView csSubscriptionPackageAdminNote, @NonNull Group csSubscriptionPackageButtonGroup,
            @NonNull Button csSubscriptionPackageCancelContractButton,
            @NonNull TextView csSubscriptionPackageContinue, @NonNull Button csSubscriptionPackageContractButton,
            @NonNull TextView csSubscriptionPackageExDate, @NonNull TextView csSubscriptionPackagePrice,
            @NonNull ConstraintLayout csSubscriptionPackagePriceGroup,
            @NonNull Space csSubscriptionPackagePriceGroupSpace,
            @NonNull TextView csSubscriptionPackagePriceNote,
            @NonNull TextView csSubscriptionPackagePriceYen, @NonNull TextView csSubscriptionPackageStatus,
            @NonNull ConstraintLayout csSubscriptionPackageTextGroup,
            @NonNull Button csSubscriptionPackageUndoCancelContractButton) {
        this.rootView = rootView;
        this.csSubscriptionPackageAdminNote = csSubscriptionPackageAdminNote;
        this.csSubscriptionPackageButtonGroup = csSubscriptionPackageButtonGroup;
        this.csSubscriptionPackageCancelContractButton = csSubscriptionPackageCancelContractButton;
        this.csSubscriptionPackageContinue = csSubscriptionPackageContinue;
        this.csSubscriptionPackageContractButton = csSubscriptionPackageContractButton;
        this.csSubscriptionPackageExDate = csSubscriptionPackageExDate;
        this.csSubscriptionPackagePrice = csSubscriptionPackagePrice;
        this.csSubscriptionPackagePriceGroup = csSubscriptionPackagePriceGroup;
        this.csSubscriptionPackagePriceGroupSpace = csSubscriptionPackagePriceGroupSpace;
        this.csSubscriptionPackagePriceNote = csSubscriptionPackagePriceNote;
        this.csSubscriptionPackagePriceYen = csSubscriptionPackagePriceYen;
        this.csSubscriptionPackageStatus = csSubscriptionPackageStatus;
        this.csSubscriptionPackageTextGroup = csSubscriptionPackageTextGroup;
        this.csSubscriptionPackageUndoCancelContractButton = csSubscriptionPackageUndoCancelContractButton;
    }

    /**
     * Returns the same view that was handed to bind; for an included section this is the view its
     * parent layout already contains.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout parameters from the XML, so
     * the caller adds it to a hierarchy.
     */
    @NonNull
    public static CsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static CsSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the returned view equal to this layout's root instead of the
        // parent, as bind's cast requires.
        View root = inflater.inflate(R.layout.cs_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works the same way whether the view comes from inflate or from an outer binding, so it is
     * the single point where this layout's required views are checked. Example: if
     * cs_subscription_package_admin_note is present but the button group is absent, the break runs
     * with id equal to R.id.cs_subscription_package_button_group, and the message names that
     * entry.
     */
    @NonNull
    public static CsSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return at the end of this block straight to the error path.
        missingId: {
            id = R.id.cs_subscription_package_admin_note;
            TextView csSubscriptionPackageAdminNote = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageAdminNote == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_button_group;
            // The Group is looked up like any other view, so it must be a descendant of the root
            // to be found.
            Group csSubscriptionPackageButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageButtonGroup == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_cancel_contract_button;
            Button csSubscriptionPackageCancelContractButton = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageCancelContractButton == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_continue;
            TextView csSubscriptionPackageContinue = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageContinue == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_contract_button;
            Button csSubscriptionPackageContractButton = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageContractButton == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_ex_date;
            TextView csSubscriptionPackageExDate = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageExDate == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_price;
            TextView csSubscriptionPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackagePrice == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_price_group;
            ConstraintLayout csSubscriptionPackagePriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackagePriceGroup == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_price_group_space;
            Space csSubscriptionPackagePriceGroupSpace = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackagePriceGroupSpace == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_price_note;
            TextView csSubscriptionPackagePriceNote = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackagePriceNote == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_price_yen;
            TextView csSubscriptionPackagePriceYen = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackagePriceYen == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_status;
            TextView csSubscriptionPackageStatus = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageStatus == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_text_group;
            ConstraintLayout csSubscriptionPackageTextGroup = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageTextGroup == null) {
                break missingId;
            }

            id = R.id.cs_subscription_package_undo_cancel_contract_button;
            Button csSubscriptionPackageUndoCancelContractButton = ViewBindings.findChildViewById(rootView, id);
            if (csSubscriptionPackageUndoCancelContractButton == null) {
                break missingId;
            }

            // All fourteen lookups succeeded at this point; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new CsSubscriptionBinding((ConstraintLayout) rootView, csSubscriptionPackageAdminNote,
                    csSubscriptionPackageButtonGroup, csSubscriptionPackageCancelContractButton,
                    csSubscriptionPackageContinue, csSubscriptionPackageContractButton, csSubscriptionPackageExDate,
                    csSubscriptionPackagePrice, csSubscriptionPackagePriceGroup,
                    csSubscriptionPackagePriceGroupSpace, csSubscriptionPackagePriceNote,
                    csSubscriptionPackagePriceYen, csSubscriptionPackageStatus, csSubscriptionPackageTextGroup,
                    csSubscriptionPackageUndoCancelContractButton);
        }
        // The numeric ID is converted to its resource name so the message shows which entry is
        // absent, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reaches callers such as CsDetailBinding.bind unchanged, so the message
        // there names this inner ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
