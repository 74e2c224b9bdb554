/*
 * Binds the custom_time_picker layout, whose LinearLayout root contains two text views and two
 * NumberPicker widgets. inflate creates the view tree and forwards its root to bind. bind checks
 * the four children by ID in order and stops at the first one that is absent, throwing with its
 * resource name; otherwise it builds the binding. No range, value or listener is set on the
 * pickers here, so callers configure them through these fields.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CustomTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerHour;

    @NonNull
    public final TextView headerMin;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutesPicker;

    /**
     * Only bind calls this, once every view has been found, so all four fields are non-null.
     */
    private CustomTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView headerHour,
            @NonNull TextView headerMin, @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutesPicker) {
        this.rootView = rootView;
        this.headerHour = headerHour;
        this.headerMin = headerMin;
        this.hourPicker = hourPicker;
        this.minutesPicker = minutesPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns this layout's own root rather than the parent. The parent, if any,
        // only supplies layout parameters, and a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.custom_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in the order headerHour, headerMin, hourPicker, minutesPicker, and the first
     * absent one ends the method with an exception.
     */
    @NonNull
    public static CustomTimePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headerHour;
            TextView headerHour = ViewBindings.findChildViewById(rootView, id);
            if (headerHour == null) {
                break missingId;
            }

            id = R.id.headerMin;
            TextView headerMin = ViewBindings.findChildViewById(rootView, id);
            if (headerMin == null) {
                break missingId;
            }

            // A view with this ID that is not a NumberPicker fails the cast with a
            // ClassCastException instead of producing null.
            id = R.id.hourPicker;
            NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.minutesPicker;
            NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; if it is not, a ClassCastException
            // is thrown instead of the NullPointerException below.
            return new CustomTimePickerBinding((LinearLayout) rootView, headerHour, headerMin, hourPicker, minutesPicker);
        }
        // Example: if headerHour and headerMin exist but hourPicker does not, id still holds
        // R.id.hourPicker after the break, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
