/*
 * Gives typed access to the views of the common_record_controller_info layout: date, display name
 * and price cells with their title, value and unit views. Unlike the edit layout, every value here
 * is a plain TextView and the date cell has no icon. inflate builds the layout and forwards the
 * root to bind; bind resolves each required child by id in a fixed order and returns a binding
 * only when all ten are present, otherwise it throws.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CommonRecordControllerInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it was given, so that view must be
     * a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dateCell;

    @NonNull
    public final TextView dateCellTitle;

    @NonNull
    public final TextView dateCellValue;

    @NonNull
    public final ConstraintLayout displayNameCell;

    @NonNull
    public final TextView displayNameCellTitle;

    /**
     * Declared as TextView, so any TextView subclass under display_name_cell_value satisfies the
     * lookup.
     */
    @NonNull
    public final TextView displayNameCellValue;

    @NonNull
    public final ConstraintLayout priceCell;

    @NonNull
    public final TextView priceCellTitle;

    @NonNull
    public final TextView priceCellUnit;

    /**
     * Unlike the edit layout's AutoCommaEditText, the price value is read through the TextView
     * type only.
     */
    @NonNull
    public final TextView priceCellValue;

    private CommonRecordControllerInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dateCell, @NonNull TextView dateCellTitle,
            @NonNull TextView dateCellValue, @NonNull ConstraintLayout displayNameCell,
            @NonNull TextView displayNameCellTitle, @NonNull TextView displayNameCellValue,
            @NonNull ConstraintLayout priceCell, @NonNull TextView priceCellTitle,
            @NonNull TextView priceCellUnit, @NonNull TextView priceCellValue) {
        this.rootView = rootView;
        this.dateCell = dateCell;
        this.dateCellTitle = dateCellTitle;
        this.dateCellValue = dateCellValue;
        this.displayNameCell = displayNameCell;
        this.displayNameCellTitle = displayNameCellTitle;
        this.displayNameCellValue = displayNameCellValue;
        this.priceCell = priceCell;
        this.priceCellTitle = priceCellTitle;
        this.priceCellUnit = priceCellUnit;
        this.priceCellValue = priceCellValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonRecordControllerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving layout params and placement to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonRecordControllerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so root is the inflated layout even
        // when a parent is given; the parent then only shapes the layout params.
        View root = inflater.inflate(R.layout.common_record_controller_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonRecordControllerInfoBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id naming the first child that
        // was not found, e.g. date_cell_title if the date cell is present but its title is not.
        missingId: {
            id = R.id.date_cell;
            ConstraintLayout dateCell = ViewBindings.findChildViewById(rootView, id);
            if (dateCell == null) {
                break missingId;
            }

            id = R.id.date_cell_title;
            TextView dateCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateCellTitle == null) {
                break missingId;
            }

            id = R.id.date_cell_value;
            TextView dateCellValue = ViewBindings.findChildViewById(rootView, id);
            if (dateCellValue == null) {
                break missingId;
            }

            id = R.id.display_name_cell;
            ConstraintLayout displayNameCell = ViewBindings.findChildViewById(rootView, id);
            if (displayNameCell == null) {
                break missingId;
            }

            id = R.id.display_name_cell_title;
            TextView displayNameCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (displayNameCellTitle == null) {
                break missingId;
            }

            id = R.id.display_name_cell_value;
            TextView displayNameCellValue = ViewBindings.findChildViewById(rootView, id);
            if (displayNameCellValue == null) {
                break missingId;
            }

            id = R.id.price_cell;
            ConstraintLayout priceCell = ViewBindings.findChildViewById(rootView, id);
            if (priceCell == null) {
                break missingId;
            }

            id = R.id.price_cell_title;
            TextView priceCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceCellTitle == null) {
                break missingId;
            }

            id = R.id.price_cell_unit;
            TextView priceCellUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceCellUnit == null) {
                break missingId;
            }

            id = R.id.price_cell_value;
            TextView priceCellValue = ViewBindings.findChildViewById(rootView, id);
            if (priceCellValue == null) {
                break missingId;
            }

            // All ten children were found, so none of these arguments is null.
            return new CommonRecordControllerInfoBinding((ConstraintLayout) rootView, dateCell,
                    dateCellTitle, dateCellValue, displayNameCell, displayNameCellTitle,
                    displayNameCellValue, priceCell, priceCellTitle, priceCellUnit, priceCellValue);
        }
        // Resolves the failing id to its resource name so the exception message names the view
        // rather than a bare integer; an id with no resource name makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
