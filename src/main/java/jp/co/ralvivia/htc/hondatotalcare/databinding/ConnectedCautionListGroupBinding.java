/*
 * Binds the connected_caution_list_group layout, a ConstraintLayout header with an icon and a text
 * view. Callers get an instance from inflate or bind, and bind succeeds only when both children
 * are found under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class ConnectedCautionListGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageView, so any ImageView subclass under connected_caution_list_group_expandable_icon
     * passes the lookup.
     */
    @NonNull
    public final ImageView connectedCautionListGroupExpandableIcon;

    @NonNull
    public final TextView connectedCautionListGroupText;

    private ConnectedCautionListGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView connectedCautionListGroupExpandableIcon,
            @NonNull TextView connectedCautionListGroupText) {
        this.rootView = rootView;
        this.connectedCautionListGroupExpandableIcon = connectedCautionListGroupExpandableIcon;
        this.connectedCautionListGroupText = connectedCautionListGroupText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedCautionListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no parent-derived layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedCautionListGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root
        // while leaving the adding to the code below.
        View root = inflater.inflate(R.layout.connected_caution_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedCautionListGroupBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id naming the view not found; the icon is checked
        // first, so if both children are missing the icon's id is reported.
        missingId: {
            id = R.id.connected_caution_list_group_expandable_icon;
            ImageView connectedCautionListGroupExpandableIcon = ViewBindings.findChildViewById(rootView, id);
            if (connectedCautionListGroupExpandableIcon == null) {
                break missingId;
            }

            id = R.id.connected_caution_list_group_text;
            TextView connectedCautionListGroupText = ViewBindings.findChildViewById(rootView, id);
            if (connectedCautionListGroupText == null) {
                break missingId;
            }

            return new ConnectedCautionListGroupBinding((ConstraintLayout) rootView,
                    connectedCautionListGroupExpandableIcon, connectedCautionListGroupText);
        }
        // The resource name, not the integer id, goes into the message, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
