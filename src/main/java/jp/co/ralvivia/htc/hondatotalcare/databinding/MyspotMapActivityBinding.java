/*
 * Binds the myspot_map_activity layout, whose LinearLayout root has one required child,
 * linearLayout2. Both inflate methods end in bind, which resolves that single id and throws a
 * NullPointerException naming it if it is missing.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class MyspotMapActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name matches the id R.id.linearLayout2 exactly.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    private MyspotMapActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyspotMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyspotMapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; the addView below does the attaching, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.myspot_map_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyspotMapActivityBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block: the null check throws directly.
        int id = R.id.linearLayout2;
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the lookup, so a root that is not a LinearLayout fails here with
        // a ClassCastException.
        return new MyspotMapActivityBinding((LinearLayout) rootView, linearLayout2);
    }
}
