/*
 * Binds the views of R.layout.fragment_record_gasoline_edit to typed final fields, so a fragment
 * can reach its cells without repeated lookups. Both inflate overloads end in bind, and callers
 * may also call bind directly on a root they already inflated. bind nests a
 * CommonRecordControllerEditBinding for the view with id common, then looks up every other
 * required id under the root. It calls the private constructor only once all of them are found.
 * Any absent id stops the lookup and raises a NullPointerException that names that id, so a
 * returned binding never has an unset field.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.AutoCommaEditText;
import jp.co.ralvivia.htc.hondatotalcare.widget.FuelPicker;

/**
 * Each public field matches the layout id of the same words in snake_case, for example
 * forgotRefuelingCell and forgot_refueling_cell. Every field is marked NonNull because bind builds
 * no instance while any of these views is missing.
 */
public final class FragmentRecordGasolineEditBinding implements ViewBinding {
    /**
     * Holds the root of the inflated layout and is reachable only through getRoot. bind casts the
     * root to ConstraintLayout, so a layout with any other root type fails there.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding built from the view with id common.
     * CommonRecordControllerEditBinding.bind resolves its own fields before any other lookup in
     * this class runs.
     */
    @androidx.annotation.NonNull
    public final CommonRecordControllerEditBinding common;

    @androidx.annotation.NonNull
    public final ConstraintLayout forgotRefuelingCell;

    /**
     * The switch and its title are separate fields from their ConstraintLayout cell. Each is
     * looked up from the root rather than from the cell, so bind does not depend on which view
     * contains which.
     */
    @androidx.annotation.NonNull
    public final Switch forgotRefuelingCellSwitch;

    @androidx.annotation.NonNull
    public final TextView forgotRefuelingCellTitle;

    @androidx.annotation.NonNull
    public final ConstraintLayout fullRefuelingCell;

    @androidx.annotation.NonNull
    public final Switch fullRefuelingCellSwitch;

    @androidx.annotation.NonNull
    public final TextView fullRefuelingCellTitle;

    @androidx.annotation.NonNull
    public final ConstraintLayout gasTypeCell;

    @androidx.annotation.NonNull
    public final TextView gasTypeCellTitle;

    /**
     * Declared as the FuelPicker widget type. The lookup for gas_type_cell_value assigns to this
     * type, so a view of another class under that id throws ClassCastException inside bind.
     */
    @androidx.annotation.NonNull
    public final FuelPicker gasTypeCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout memoCell;

    @androidx.annotation.NonNull
    public final ImageView memoCellIcon;

    @androidx.annotation.NonNull
    public final TextView memoCellNoInput;

    @androidx.annotation.NonNull
    public final TextView memoCellTitle;

    @androidx.annotation.NonNull
    public final TextView memoCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout odometerCell;

    @androidx.annotation.NonNull
    public final TextView odometerCellTitle;

    @androidx.annotation.NonNull
    public final TextView odometerCellUnit;

    /**
     * Declared as the custom AutoCommaEditText type, and refuelAmountCellValue uses the same type.
     * As with gasTypeCellValue, the layout must hold a view of this class under that id, or the
     * assignment in bind fails.
     */
    @androidx.annotation.NonNull
    public final AutoCommaEditText odometerCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout placeCell;

    @androidx.annotation.NonNull
    public final ImageView placeCellIcon;

    @androidx.annotation.NonNull
    public final TextView placeCellTitle;

    @androidx.annotation.NonNull
    public final TextView placeCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout refuelAmountCell;

    @androidx.annotation.NonNull
    public final TextView refuelAmountCellTitle;

    @androidx.annotation.NonNull
    public final TextView refuelAmountCellUnit;

    @androidx.annotation.NonNull
    public final AutoCommaEditText refuelAmountCellValue;

    /**
     * Only this edit binding has a button; the info binding in this package has none.
     */
    @androidx.annotation.NonNull
    public final Button saveButton;

    @androidx.annotation.NonNull
    public final ConstraintLayout unitPriceCell;

    @androidx.annotation.NonNull
    public final TextView unitPriceCellTitle;

    @androidx.annotation.NonNull
    public final TextView unitPriceCellValue;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It stores its
     * arguments with no checks of its own and relies on bind for non-null values.
     */
    private FragmentRecordGasolineEditBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull CommonRecordControllerEditBinding common,
            @androidx.annotation.NonNull ConstraintLayout forgotRefuelingCell,
            @androidx.annotation.NonNull Switch forgotRefuelingCellSwitch,
            @androidx.annotation.NonNull TextView forgotRefuelingCellTitle,
            @androidx.annotation.NonNull ConstraintLayout fullRefuelingCell,
            @androidx.annotation.NonNull Switch fullRefuelingCellSwitch,
            @androidx.annotation.NonNull TextView fullRefuelingCellTitle,
            @androidx.annotation.NonNull ConstraintLayout gasTypeCell,
            @androidx.annotation.NonNull TextView gasTypeCellTitle,
            @androidx.annotation.NonNull FuelPicker gasTypeCellValue,
            @androidx.annotation.NonNull ConstraintLayout memoCell,
            @androidx.annotation.NonNull ImageView memoCellIcon,
            @androidx.annotation.NonNull TextView memoCellNoInput,
            @androidx.annotation.NonNull TextView memoCellTitle,
            @androidx.annotation.NonNull TextView memoCellValue,
            @androidx.annotation.NonNull ConstraintLayout odometerCell,
            @androidx.annotation.NonNull TextView odometerCellTitle,
            @androidx.annotation.NonNull TextView odometerCellUnit,
            @androidx.annotation.NonNull AutoCommaEditText odometerCellValue,
            @androidx.annotation.NonNull ConstraintLayout placeCell,
            @androidx.annotation.NonNull ImageView placeCellIcon,
            @androidx.annotation.NonNull TextView placeCellTitle,
            @androidx.annotation.NonNull TextView placeCellValue,
            @androidx.annotation.NonNull ConstraintLayout refuelAmountCell,
            @androidx.annotation.NonNull TextView refuelAmountCellTitle,
            @androidx.annotation.NonNull TextView refuelAmountCellUnit,
            @androidx.annotation.NonNull AutoCommaEditText refuelAmountCellValue,
            @androidx.annotation.NonNull Button saveButton, @androidx.annotation.NonNull ConstraintLayout unitPriceCell,
            @androidx.annotation.NonNull TextView unitPriceCellTitle,
            @androidx.annotation.NonNull TextView unitPriceCellValue) {
        // The fields are final, so the set of views in a binding cannot change after construction.
        this.rootView = rootView;
        this.common = common;
        this.forgotRefuelingCell = forgotRefuelingCell;
        this.forgotRefuelingCellSwitch = forgotRefuelingCellSwitch;
        this.forgotRefuelingCellTitle = forgotRefuelingCellTitle;
        this.fullRefuelingCell = fullRefuelingCell;
        this.fullRefuelingCellSwitch = fullRefuelingCellSwitch;
        this.fullRefuelingCellTitle = fullRefuelingCellTitle;
        this.gasTypeCell = gasTypeCell;
        this.gasTypeCellTitle = gasTypeCellTitle;
        this.gasTypeCellValue = gasTypeCellValue;
        this.memoCell = memoCell;
        this.memoCellIcon = memoCellIcon;
        this.memoCellNoInput = memoCellNoInput;
        this.memoCellTitle = memoCellTitle;
        this.memoCellValue = memoCellValue;
        this.odometerCell = odometerCell;
        this.odometerCellTitle = odometerCellTitle;
        this.odometerCellUnit = odometerCellUnit;
        this.odometerCellValue = odometerCellValue;
        this.placeCell = placeCell;
        this.placeCellIcon = placeCellIcon;
        this.placeCellTitle = placeCellTitle;
        this.placeCellValue = placeCellValue;
        this.refuelAmountCell = refuelAmountCell;
        this.refuelAmountCellTitle = refuelAmountCellTitle;
        this.refuelAmountCellUnit = refuelAmountCellUnit;
        this.refuelAmountCellValue = refuelAmountCellValue;
        this.saveButton = saveButton;
        this.unitPriceCell = unitPriceCell;
        this.unitPriceCellTitle = unitPriceCellTitle;
        this.unitPriceCellValue = unitPriceCellValue;
    }

    /**
     * Implements ViewBinding by returning the exact view that bind received, which is the parent
     * of every bound child.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. With a null root, LayoutInflater cannot build layout params from
     * the XML root's layout_ attributes, so the caller must supply params when it adds the view
     * somewhere.
     */
    @androidx.annotation.NonNull
    public static FragmentRecordGasolineEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @androidx.annotation.NonNull
    public static FragmentRecordGasolineEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot. The parent here only supplies layout params, and
        // attaching is done by hand below, so inflate keeps returning the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_record_gasoline_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Resolves ids in a fixed order: common first, then the rest alphabetically by field name. For
     * example, if memo_cell_icon is absent, the lookups up to memo_cell succeed and id is left at
     * R.id.memo_cell_icon. The break then skips the return, and the message ends in
     * id/memo_cell_icon.
     */
    @androidx.annotation.NonNull
    public static FragmentRecordGasolineEditBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name.
        int id;
        // break missingId jumps to the code after this labelled block, which turns the current id
        // into an error. The normal path leaves the method through the return inside the block.
        missingId: {
            id = R.id.common;
            View common = ViewBindings.findChildViewById(rootView, id);
            // A missing common view skips the if body instead of breaking. Control still reaches
            // the same error path, with id equal to R.id.common.
            if (common != null) {
                // Built before the remaining lookups, so anything the nested bind throws surfaces
                // before this class checks its own ids.
                CommonRecordControllerEditBinding binding_common = CommonRecordControllerEditBinding.bind(common);
                id = R.id.forgot_refueling_cell;
                // findChildViewById searches the views below rootView and returns null when none
                // has the id. The result is assigned to the declared type, so a view of the wrong
                // class throws ClassCastException rather than taking the break.
                ConstraintLayout forgotRefuelingCell = ViewBindings.findChildViewById(rootView, id);
                if (forgotRefuelingCell == null) {
                    break missingId;
                }

                id = R.id.forgot_refueling_cell_switch;
                Switch forgotRefuelingCellSwitch = ViewBindings.findChildViewById(rootView, id);
                if (forgotRefuelingCellSwitch == null) {
                    break missingId;
                }

                id = R.id.forgot_refueling_cell_title;
                TextView forgotRefuelingCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (forgotRefuelingCellTitle == null) {
                    break missingId;
                }

                id = R.id.full_refueling_cell;
                ConstraintLayout fullRefuelingCell = ViewBindings.findChildViewById(rootView, id);
                if (fullRefuelingCell == null) {
                    break missingId;
                }

                id = R.id.full_refueling_cell_switch;
                Switch fullRefuelingCellSwitch = ViewBindings.findChildViewById(rootView, id);
                if (fullRefuelingCellSwitch == null) {
                    break missingId;
                }

                id = R.id.full_refueling_cell_title;
                TextView fullRefuelingCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (fullRefuelingCellTitle == null) {
                    break missingId;
                }

                id = R.id.gas_type_cell;
                ConstraintLayout gasTypeCell = ViewBindings.findChildViewById(rootView, id);
                if (gasTypeCell == null) {
                    break missingId;
                }

                id = R.id.gas_type_cell_title;
                TextView gasTypeCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (gasTypeCellTitle == null) {
                    break missingId;
                }

                id = R.id.gas_type_cell_value;
                FuelPicker gasTypeCellValue = ViewBindings.findChildViewById(rootView, id);
                if (gasTypeCellValue == null) {
                    break missingId;
                }

                id = R.id.memo_cell;
                ConstraintLayout memoCell = ViewBindings.findChildViewById(rootView, id);
                if (memoCell == null) {
                    break missingId;
                }

                id = R.id.memo_cell_icon;
                ImageView memoCellIcon = ViewBindings.findChildViewById(rootView, id);
                if (memoCellIcon == null) {
                    break missingId;
                }

                id = R.id.memo_cell_no_input;
                TextView memoCellNoInput = ViewBindings.findChildViewById(rootView, id);
                if (memoCellNoInput == null) {
                    break missingId;
                }

                id = R.id.memo_cell_title;
                TextView memoCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (memoCellTitle == null) {
                    break missingId;
                }

                id = R.id.memo_cell_value;
                TextView memoCellValue = ViewBindings.findChildViewById(rootView, id);
                if (memoCellValue == null) {
                    break missingId;
                }

                id = R.id.odometer_cell;
                ConstraintLayout odometerCell = ViewBindings.findChildViewById(rootView, id);
                if (odometerCell == null) {
                    break missingId;
                }

                id = R.id.odometer_cell_title;
                TextView odometerCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (odometerCellTitle == null) {
                    break missingId;
                }

                id = R.id.odometer_cell_unit;
                TextView odometerCellUnit = ViewBindings.findChildViewById(rootView, id);
                if (odometerCellUnit == null) {
                    break missingId;
                }

                id = R.id.odometer_cell_value;
                AutoCommaEditText odometerCellValue = ViewBindings.findChildViewById(rootView, id);
                if (odometerCellValue == null) {
                    break missingId;
                }

                id = R.id.place_cell;
                ConstraintLayout placeCell = ViewBindings.findChildViewById(rootView, id);
                if (placeCell == null) {
                    break missingId;
                }

                id = R.id.place_cell_icon;
                ImageView placeCellIcon = ViewBindings.findChildViewById(rootView, id);
                if (placeCellIcon == null) {
                    break missingId;
                }

                id = R.id.place_cell_title;
                TextView placeCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (placeCellTitle == null) {
                    break missingId;
                }

                id = R.id.place_cell_value;
                TextView placeCellValue = ViewBindings.findChildViewById(rootView, id);
                if (placeCellValue == null) {
                    break missingId;
                }

                id = R.id.refuel_amount_cell;
                ConstraintLayout refuelAmountCell = ViewBindings.findChildViewById(rootView, id);
                if (refuelAmountCell == null) {
                    break missingId;
                }

                id = R.id.refuel_amount_cell_title;
                TextView refuelAmountCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (refuelAmountCellTitle == null) {
                    break missingId;
                }

                id = R.id.refuel_amount_cell_unit;
                TextView refuelAmountCellUnit = ViewBindings.findChildViewById(rootView, id);
                if (refuelAmountCellUnit == null) {
                    break missingId;
                }

                id = R.id.refuel_amount_cell_value;
                AutoCommaEditText refuelAmountCellValue = ViewBindings.findChildViewById(rootView, id);
                if (refuelAmountCellValue == null) {
                    break missingId;
                }

                id = R.id.save_button;
                Button saveButton = ViewBindings.findChildViewById(rootView, id);
                if (saveButton == null) {
                    break missingId;
                }

                id = R.id.unit_price_cell;
                ConstraintLayout unitPriceCell = ViewBindings.findChildViewById(rootView, id);
                if (unitPriceCell == null) {
                    break missingId;
                }

                id = R.id.unit_price_cell_title;
                TextView unitPriceCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (unitPriceCellTitle == null) {
                    break missingId;
                }

                id = R.id.unit_price_cell_value;
                TextView unitPriceCellValue = ViewBindings.findChildViewById(rootView, id);
                if (unitPriceCellValue == null) {
                    break missingId;
                }

                // Reached only when every lookup returned non-null. The arguments follow the
                // constructor's parameter order, which must stay in step with the fields when a
                // view is added or removed.
                return new FragmentRecordGasolineEditBinding((ConstraintLayout) rootView, binding_common,
                        forgotRefuelingCell, forgotRefuelingCellSwitch, forgotRefuelingCellTitle, fullRefuelingCell,
                        fullRefuelingCellSwitch, fullRefuelingCellTitle, gasTypeCell, gasTypeCellTitle,
                        gasTypeCellValue, memoCell, memoCellIcon, memoCellNoInput, memoCellTitle, memoCellValue,
                        odometerCell, odometerCellTitle, odometerCellUnit, odometerCellValue, placeCell, placeCellIcon,
                        placeCellTitle, placeCellValue, refuelAmountCell, refuelAmountCellTitle, refuelAmountCellUnit,
                        refuelAmountCellValue, saveButton, unitPriceCell, unitPriceCellTitle, unitPriceCellValue);
            }
        }
        // id is the first id whose lookup failed, or R.id.common if the common view was absent.
        // getResourceName turns it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
