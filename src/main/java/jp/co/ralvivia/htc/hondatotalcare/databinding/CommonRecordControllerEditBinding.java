/*
 * Gives typed access to the views of the common_record_controller_edit layout: date, display name
 * and price cells, each a ConstraintLayout holding a title and a value view. The inflate overloads
 * inflate that layout and pass its root to bind, while callers that already have an inflated tree
 * call bind directly. bind looks up every required child by id and either returns an instance with
 * all fields filled or throws, so no field of a returned binding is null.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.AutoCommaEditText;

public final class CommonRecordControllerEditBinding implements ViewBinding {
    /**
     * Set from the view given to bind, which casts it to ConstraintLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dateCell;

    @NonNull
    public final ImageView dateCellIcon;

    @NonNull
    public final TextView dateCellTitle;

    @NonNull
    public final TextView dateCellValue;

    @NonNull
    public final ConstraintLayout displayNameCell;

    @NonNull
    public final TextView displayNameCellTitle;

    @NonNull
    public final EditText displayNameCellValue;

    @NonNull
    public final ConstraintLayout priceCell;

    @NonNull
    public final TextView priceCellTitle;

    @NonNull
    public final TextView priceCellUnit;

    /**
     * The view under price_cell_value must be an AutoCommaEditText, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final AutoCommaEditText priceCellValue;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private CommonRecordControllerEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dateCell, @NonNull ImageView dateCellIcon,
            @NonNull TextView dateCellTitle, @NonNull TextView dateCellValue,
            @NonNull ConstraintLayout displayNameCell, @NonNull TextView displayNameCellTitle,
            @NonNull EditText displayNameCellValue, @NonNull ConstraintLayout priceCell,
            @NonNull TextView priceCellTitle, @NonNull TextView priceCellUnit,
            @NonNull AutoCommaEditText priceCellValue) {
        this.rootView = rootView;
        this.dateCell = dateCell;
        this.dateCellIcon = dateCellIcon;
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
    public static CommonRecordControllerEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root's own layout params, so the caller must
        // supply them when adding the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonRecordControllerEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here and done by hand below, so inflate returns the layout
        // root itself; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.common_record_controller_edit, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the children of rootView, not rootView itself.
     */
    @NonNull
    public static CommonRecordControllerEditBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id that was not found, which the
        // code after the block reports. The order of lookups decides which view is named: if
        // date_cell_icon and price_cell_unit are both absent, the message names date_cell_icon.
        missingId: {
            id = R.id.date_cell;
            ConstraintLayout dateCell = ViewBindings.findChildViewById(rootView, id);
            if (dateCell == null) {
                break missingId;
            }

            id = R.id.date_cell_icon;
            ImageView dateCellIcon = ViewBindings.findChildViewById(rootView, id);
            if (dateCellIcon == null) {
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
            EditText displayNameCellValue = ViewBindings.findChildViewById(rootView, id);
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
            AutoCommaEditText priceCellValue = ViewBindings.findChildViewById(rootView, id);
            if (priceCellValue == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new CommonRecordControllerEditBinding((ConstraintLayout) rootView, dateCell,
                    dateCellIcon, dateCellTitle, dateCellValue, displayNameCell,
                    displayNameCellTitle, displayNameCellValue, priceCell, priceCellTitle,
                    priceCellUnit, priceCellValue);
        }
        // getResourceName gives the full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
