/*
 * Binds the connected_caution_list_child layout, a ConstraintLayout row holding an arrow image, a
 * text view and a Guideline. inflate produces the row, and bind checks that all three children
 * exist before building the binding, throwing otherwise.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ConnectedCautionListChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView connectedCautionListChildText;

    /**
     * The Guideline is a required child too, so a layout without it fails bind even though a
     * Guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    private ConnectedCautionListChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull TextView connectedCautionListChildText,
            @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.connectedCautionListChildText = connectedCautionListChildText;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedCautionListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedCautionListChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding manually below means the returned binding always
        // wraps the row itself, never the parent.
        View root = inflater.inflate(R.layout.connected_caution_list_child, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedCautionListChildBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup, so after a break it names the missing
        // child; with arrow present but the text view absent, the message names
        // connected_caution_list_child_text.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.connected_caution_list_child_text;
            TextView connectedCautionListChildText = ViewBindings.findChildViewById(rootView, id);
            if (connectedCautionListChildText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root; any other type throws
            // ClassCastException here.
            return new ConnectedCautionListChildBinding((ConstraintLayout) rootView, arrow,
                    connectedCautionListChildText, guideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
