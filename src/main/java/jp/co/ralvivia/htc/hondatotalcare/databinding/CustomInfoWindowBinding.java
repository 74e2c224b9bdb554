/*
 * Binds the custom_info_window layout, a LinearLayout root holding one image view and two text
 * views. inflate builds the tree and passes its root to bind. bind looks up the three children by
 * ID in order, then either constructs the binding or throws a NullPointerException naming the
 * first ID that is not found.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class CustomInfoWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView snippet;

    @NonNull
    public final TextView title;

    private CustomInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
            @NonNull TextView snippet, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.snippet = snippet;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; with attachToParent true and a null
        // parent, the addView call below throws a NullPointerException.
        View root = inflater.inflate(R.layout.custom_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInfoWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of the checks decides which ID is reported: if badge and title are both
            // absent, only badge is named.
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.snippet;
            TextView snippet = ViewBindings.findChildViewById(rootView, id);
            if (snippet == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            return new CustomInfoWindowBinding((LinearLayout) rootView, badge, snippet, title);
        }
        // id still holds the ID checked when the break ran, so its resource name identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
