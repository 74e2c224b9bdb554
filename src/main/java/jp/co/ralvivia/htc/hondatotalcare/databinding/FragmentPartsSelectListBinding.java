/*
 * Binds the parts list layout's title bar, two separators, parts container and the panel with its
 * label and arrow to typed fields. inflate builds R.layout.fragment_parts_select_list and
 * delegates to bind, which resolves the eight views in field order and either constructs the
 * instance or throws for the first missing ID.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentPartsSelectListBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowOther;
    /**
     * A LinearLayout found by ID, so any children placed in it are added by code outside this
     * binding rather than resolved here.
     */
    @NonNull
    public final LinearLayout containerParts;
    /**
     * Typed as plain View, so any widget under R.id.down_separator satisfies the lookup. The same
     * holds for upSeparator.
     */
    @NonNull
    public final View downSeparator;
    @NonNull
    public final TextView labelOther;
    @NonNull
    public final ConstraintLayout panelOther;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final View upSeparator;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentPartsSelectListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowOther, @NonNull LinearLayout containerParts,
            @NonNull View downSeparator, @NonNull TextView labelOther,
            @NonNull ConstraintLayout panelOther, @NonNull TextView title,
            @NonNull RelativeLayout titleBar, @NonNull View upSeparator) {
        this.rootView = rootView;
        this.arrowOther = arrowOther;
        this.containerParts = containerParts;
        this.downSeparator = downSeparator;
        this.labelOther = labelOther;
        this.panelOther = panelOther;
        this.title = title;
        this.titleBar = titleBar;
        this.upSeparator = upSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartsSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartsSelectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the result is the layout's own root, which bind then casts. The
        // parent is passed only for layout parameters.
        View root = inflater.inflate(R.layout.fragment_parts_select_list, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is invoked on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPartsSelectListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves with id holding the failed ID. Only the return inside the block produces
        // an instance.
        missingId: {
            id = R.id.arrow_other;
            ImageView arrowOther = ViewBindings.findChildViewById(rootView, id);
            if (arrowOther == null) {
                break missingId;
            }

            id = R.id.container_parts;
            LinearLayout containerParts = ViewBindings.findChildViewById(rootView, id);
            if (containerParts == null) {
                break missingId;
            }

            id = R.id.down_separator;
            View downSeparator = ViewBindings.findChildViewById(rootView, id);
            if (downSeparator == null) {
                break missingId;
            }

            id = R.id.label_other;
            TextView labelOther = ViewBindings.findChildViewById(rootView, id);
            if (labelOther == null) {
                break missingId;
            }

            id = R.id.panel_other;
            ConstraintLayout panelOther = ViewBindings.findChildViewById(rootView, id);
            if (panelOther == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.up_separator;
            View upSeparator = ViewBindings.findChildViewById(rootView, id);
            if (upSeparator == null) {
                break missingId;
            }

            // Every one of the eight lookups succeeded to reach here. The root must itself be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new FragmentPartsSelectListBinding((RelativeLayout) rootView, arrowOther, containerParts,
                    downSeparator, labelOther, panelOther, title, titleBar, upSeparator);
        }
        // For example, with R.id.panel_other absent, the first four lookups succeed and the fifth
        // breaks. The message then ends with id/panel_other.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
