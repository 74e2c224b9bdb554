/*
 * Binds the views of R.layout.fragment_record_gasoline_info to typed final fields, along the same
 * inflate-then-bind path as the edit binding. Both inflate overloads end in bind, which nests a
 * CommonRecordControllerInfoBinding for the common view and resolves every other id under the
 * root. It calls the private constructor only when all ids are found. Here every cell shows its
 * value in a plain TextView, with no switches, pickers, edit fields or save button. A
 * RelativeLayout map container is bound as well. A missing id ends binding with a
 * NullPointerException that names it.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

/**
 * Each public field matches the layout id of the same words in snake_case. All are NonNull because
 * bind refuses to build the binding while any of them is missing.
 */
public final class FragmentRecordGasolineInfoBinding implements ViewBinding {
    /**
     * Holds the layout root and is handed out only by getRoot. bind casts it to ConstraintLayout,
     * so a different root type fails at construction.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the info variant of the nested controller binding. It is resolved by
     * CommonRecordControllerInfoBinding.bind before this class checks any other id.
     */
    @androidx.annotation.NonNull
    public final CommonRecordControllerInfoBinding common;

    @androidx.annotation.NonNull
    public final ConstraintLayout forgotRefuelingCell;

    @androidx.annotation.NonNull
    public final TextView forgotRefuelingCellTitle;

    @androidx.annotation.NonNull
    public final TextView forgotRefuelingCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout fullRefuelingCell;

    @androidx.annotation.NonNull
    public final TextView fullRefuelingCellTitle;

    @androidx.annotation.NonNull
    public final TextView fullRefuelingCellValue;

    /**
     * The only RelativeLayout in this binding. It is required like every cell, so the layout must
     * contain map_container whether or not anything is ever placed in it.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout mapContainer;

    @androidx.annotation.NonNull
    public final ConstraintLayout memoCell;

    @androidx.annotation.NonNull
    public final TextView memoCellTitle;

    @androidx.annotation.NonNull
    public final TextView memoCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout odometerCell;

    @androidx.annotation.NonNull
    public final TextView odometerCellTitle;

    /**
     * A TextView here, while the edit binding expects an AutoCommaEditText for the id of the same
     * name. Each layout must hold the class its own binding assigns to, or bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TextView odometerCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout placeCell;

    @androidx.annotation.NonNull
    public final TextView placeCellTitle;

    @androidx.annotation.NonNull
    public final TextView placeCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout refuelAmountCell;

    @androidx.annotation.NonNull
    public final TextView refuelAmountCellTitle;

    @androidx.annotation.NonNull
    public final TextView refuelAmountCellValue;

    @androidx.annotation.NonNull
    public final ConstraintLayout unitPriceCell;

    @androidx.annotation.NonNull
    public final TextView unitPriceCellTitle;

    @androidx.annotation.NonNull
    public final TextView unitPriceCellValue;

    /**
     * Private, so bind is the only way to build an instance. It copies references into final
     * fields and performs no checks of its own.
     */
    private FragmentRecordGasolineInfoBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull CommonRecordControllerInfoBinding common,
            @androidx.annotation.NonNull ConstraintLayout forgotRefuelingCell,
            @androidx.annotation.NonNull TextView forgotRefuelingCellTitle,
            @androidx.annotation.NonNull TextView forgotRefuelingCellValue,
            @androidx.annotation.NonNull ConstraintLayout fullRefuelingCell,
            @androidx.annotation.NonNull TextView fullRefuelingCellTitle,
            @androidx.annotation.NonNull TextView fullRefuelingCellValue,
            @androidx.annotation.NonNull RelativeLayout mapContainer,
            @androidx.annotation.NonNull ConstraintLayout memoCell,
            @androidx.annotation.NonNull TextView memoCellTitle, @androidx.annotation.NonNull TextView memoCellValue,
            @androidx.annotation.NonNull ConstraintLayout odometerCell,
            @androidx.annotation.NonNull TextView odometerCellTitle,
            @androidx.annotation.NonNull TextView odometerCellValue,
            @androidx.annotation.NonNull ConstraintLayout placeCell,
            @androidx.annotation.NonNull TextView placeCellTitle,
            @androidx.annotation.NonNull TextView placeCellValue,
            @androidx.annotation.NonNull ConstraintLayout refuelAmountCell,
            @androidx.annotation.NonNull TextView refuelAmountCellTitle,
            @androidx.annotation.NonNull TextView refuelAmountCellValue,
            @androidx.annotation.NonNull ConstraintLayout unitPriceCell,
            @androidx.annotation.NonNull TextView unitPriceCellTitle,
            @androidx.annotation.NonNull TextView unitPriceCellValue) {
        this.rootView = rootView;
        this.common = common;
        this.forgotRefuelingCell = forgotRefuelingCell;
        this.forgotRefuelingCellTitle = forgotRefuelingCellTitle;
        this.forgotRefuelingCellValue = forgotRefuelingCellValue;
        this.fullRefuelingCell = fullRefuelingCell;
        this.fullRefuelingCellTitle = fullRefuelingCellTitle;
        this.fullRefuelingCellValue = fullRefuelingCellValue;
        this.mapContainer = mapContainer;
        this.memoCell = memoCell;
        this.memoCellTitle = memoCellTitle;
        this.memoCellValue = memoCellValue;
        this.odometerCell = odometerCell;
        this.odometerCellTitle = odometerCellTitle;
        this.odometerCellValue = odometerCellValue;
        this.placeCell = placeCell;
        this.placeCellTitle = placeCellTitle;
        this.placeCellValue = placeCellValue;
        this.refuelAmountCell = refuelAmountCell;
        this.refuelAmountCellTitle = refuelAmountCellTitle;
        this.refuelAmountCellValue = refuelAmountCellValue;
        this.unitPriceCell = unitPriceCell;
        this.unitPriceCellTitle = unitPriceCellTitle;
        this.unitPriceCellValue = unitPriceCellValue;
    }

    /**
     * Returns the view given to bind, which is the parent of every bound child.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout_ attributes on the XML root produce no layout params. The
     * caller must supply params when adding the returned root.
     */
    @androidx.annotation.NonNull
    public static FragmentRecordGasolineInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws when addView is called.
     */
    @androidx.annotation.NonNull
    public static FragmentRecordGasolineInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself. The parent is
        // used only for layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_record_gasoline_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of lookups: common, then forgot_refueling_cell through unit_price_cell_value,
     * alphabetically by field name. For example, if map_container is absent, the six refueling
     * lookups pass and id stays at R.id.map_container, so the exception names id/map_container.
     */
    @androidx.annotation.NonNull
    public static FragmentRecordGasolineInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the last looked-up id, so a missing view can be reported by name.
        int id;
        // break missingId jumps past this labelled block to the error code. A successful bind
        // returns from inside the block.
        missingId: {
            id = R.id.common;
            View common = ViewBindings.findChildViewById(rootView, id);
            // A null common view bypasses the body without a break. Control falls out of the block
            // with id still equal to R.id.common.
            if (common != null) {
                // Anything the nested bind throws propagates before any of this class's own ids
                // are checked.
                CommonRecordControllerInfoBinding binding_common = CommonRecordControllerInfoBinding.bind(common);
                id = R.id.forgot_refueling_cell;
                // findChildViewById searches beneath rootView and yields null when no view has the
                // id. A view of another class under the id fails with ClassCastException at this
                // assignment instead of taking the break.
                ConstraintLayout forgotRefuelingCell = ViewBindings.findChildViewById(rootView, id);
                if (forgotRefuelingCell == null) {
                    break missingId;
                }

                id = R.id.forgot_refueling_cell_title;
                TextView forgotRefuelingCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (forgotRefuelingCellTitle == null) {
                    break missingId;
                }

                id = R.id.forgot_refueling_cell_value;
                TextView forgotRefuelingCellValue = ViewBindings.findChildViewById(rootView, id);
                if (forgotRefuelingCellValue == null) {
                    break missingId;
                }

                id = R.id.full_refueling_cell;
                ConstraintLayout fullRefuelingCell = ViewBindings.findChildViewById(rootView, id);
                if (fullRefuelingCell == null) {
                    break missingId;
                }

                id = R.id.full_refueling_cell_title;
                TextView fullRefuelingCellTitle = ViewBindings.findChildViewById(rootView, id);
                if (fullRefuelingCellTitle == null) {
                    break missingId;
                }

                id = R.id.full_refueling_cell_value;
                TextView fullRefuelingCellValue = ViewBindings.findChildViewById(rootView, id);
                if (fullRefuelingCellValue == null) {
                    break missingId;
                }

                id = R.id.map_container;
                // Same null check as the cells, so an empty container still has to be present in
                // the layout.
                RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
                if (mapContainer == null) {
                    break missingId;
                }

                id = R.id.memo_cell;
                ConstraintLayout memoCell = ViewBindings.findChildViewById(rootView, id);
                if (memoCell == null) {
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

                id = R.id.odometer_cell_value;
                TextView odometerCellValue = ViewBindings.findChildViewById(rootView, id);
                if (odometerCellValue == null) {
                    break missingId;
                }

                id = R.id.place_cell;
                ConstraintLayout placeCell = ViewBindings.findChildViewById(rootView, id);
                if (placeCell == null) {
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

                id = R.id.refuel_amount_cell_value;
                TextView refuelAmountCellValue = ViewBindings.findChildViewById(rootView, id);
                if (refuelAmountCellValue == null) {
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

                // Reached only after every lookup is non-null. The argument order must match the
                // constructor exactly, because many parameters share the TextView type, and a swap
                // would still compile.
                return new FragmentRecordGasolineInfoBinding((ConstraintLayout) rootView, binding_common,
                        forgotRefuelingCell, forgotRefuelingCellTitle, forgotRefuelingCellValue, fullRefuelingCell,
                        fullRefuelingCellTitle, fullRefuelingCellValue, mapContainer, memoCell, memoCellTitle,
                        memoCellValue, odometerCell, odometerCellTitle, odometerCellValue, placeCell, placeCellTitle,
                        placeCellValue, refuelAmountCell, refuelAmountCellTitle, refuelAmountCellValue, unitPriceCell,
                        unitPriceCellTitle, unitPriceCellValue);
            }
        }
        // id holds the first failing id, or R.id.common if that view was absent. getResourceName
        // renders it as package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so no caller ever holds a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
