/*
 * Binds the views of the myspot_edit_activity layout to typed final fields so callers skip
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind checks the
 * required child ids one by one in a fixed order. It stops at the first id it cannot find and
 * throws a NullPointerException naming it; otherwise it hands every view to the private
 * constructor. An instance holds only these view references and has no other state.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * The root must be a LinearLayout. Every field is final, so each is set once in the constructor
 * and never changes while the binding is in use.
 */
public final class MyspotEditActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type
     * instead of plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind passes the cast root view here, so this field and getRoot() return
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout LinearLayout01;

    @NonNull
    public final LinearLayout LinearLayout02;

    @NonNull
    public final LinearLayout LinearLayout03;

    @NonNull
    public final LinearLayout LinearLayout100;

    @NonNull
    public final LinearLayout LinearLayout12;

    @NonNull
    public final LinearLayout LinearLayout13;

    @NonNull
    public final LinearLayout LinearLayout98;

    @NonNull
    public final LinearLayout LinearLayout99;

    @NonNull
    public final TextView TextView01;

    /**
     * Typed as the framework's ProgressBlockerLayout. The view under R.id.blocker must be of that
     * class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ProgressBlockerLayout blocker;

    /**
     * Found under R.id.btn_delete. Snake-case ids map to camel-case fields, as with
     * btn_registration, point_list, spot_add, spot_add_cell, spot_nm and spot_nm_cell.
     */
    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnRegistration;

    @NonNull
    public final FrameLayout header2;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ListView pointList;

    @NonNull
    public final TextView spotAdd;

    @NonNull
    public final LinearLayout spotAddCell;

    @NonNull
    public final TextView spotNm;

    @NonNull
    public final LinearLayout spotNmCell;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The arguments follow the field order and are stored as given.
     */
    private MyspotEditActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
            @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout100,
            @NonNull LinearLayout LinearLayout12, @NonNull LinearLayout LinearLayout13,
            @NonNull LinearLayout LinearLayout98, @NonNull LinearLayout LinearLayout99,
            @NonNull TextView TextView01, @NonNull ProgressBlockerLayout blocker,
            @NonNull Button btnDelete, @NonNull Button btnRegistration, @NonNull FrameLayout header2,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ListView pointList, @NonNull TextView spotAdd,
            @NonNull LinearLayout spotAddCell, @NonNull TextView spotNm,
            @NonNull LinearLayout spotNmCell) {
        this.rootView = rootView;
        this.LinearLayout01 = LinearLayout01;
        this.LinearLayout02 = LinearLayout02;
        this.LinearLayout03 = LinearLayout03;
        this.LinearLayout100 = LinearLayout100;
        this.LinearLayout12 = LinearLayout12;
        this.LinearLayout13 = LinearLayout13;
        this.LinearLayout98 = LinearLayout98;
        this.LinearLayout99 = LinearLayout99;
        this.TextView01 = TextView01;
        this.blocker = blocker;
        this.btnDelete = btnDelete;
        this.btnRegistration = btnRegistration;
        this.header2 = header2;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.pointList = pointList;
        this.spotAdd = spotAdd;
        this.spotAddCell = spotAddCell;
        this.spotNm = spotNm;
        this.spotNmCell = spotNmCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyspotEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyspotEditActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, so a non-null parent only supplies layout params
        // for the root. The addView below does any attaching, which keeps bind working on the
        // inflated root; with true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.myspot_edit_activity, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyspotEditActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block can name
        // whichever view was missing.
        int id;
        // Each break missingId skips the return and lands on the throw below, with id still set to
        // the failed id. For example, if btn_delete is absent, the later lookups never run and the
        // message names btn_delete.
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException right away. The cast root also fills the LinearLayout01 field.
            LinearLayout root = (LinearLayout)rootView;
            id = R.id.LinearLayout02;
            // findChildViewById searches under rootView and returns null when no view has the id.
            // The generic result is cast to the declared type on assignment.
            LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout02 == null) {
                break missingId;
            }

            id = R.id.LinearLayout03;
            LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout03 == null) {
                break missingId;
            }

            id = R.id.LinearLayout100;
            LinearLayout LinearLayout100 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout100 == null) {
                break missingId;
            }

            id = R.id.LinearLayout12;
            LinearLayout LinearLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout12 == null) {
                break missingId;
            }

            id = R.id.LinearLayout13;
            LinearLayout LinearLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout13 == null) {
                break missingId;
            }

            id = R.id.LinearLayout98;
            LinearLayout LinearLayout98 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout98 == null) {
                break missingId;
            }

            id = R.id.LinearLayout99;
            LinearLayout LinearLayout99 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout99 == null) {
                break missingId;
            }

            id = R.id.TextView01;
            TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
            if (TextView01 == null) {
                break missingId;
            }

            id = R.id.blocker;
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_registration;
            Button btnRegistration = ViewBindings.findChildViewById(rootView, id);
            if (btnRegistration == null) {
                break missingId;
            }

            id = R.id.header2;
            FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.point_list;
            ListView pointList = ViewBindings.findChildViewById(rootView, id);
            if (pointList == null) {
                break missingId;
            }

            id = R.id.spot_add;
            TextView spotAdd = ViewBindings.findChildViewById(rootView, id);
            if (spotAdd == null) {
                break missingId;
            }

            id = R.id.spot_add_cell;
            LinearLayout spotAddCell = ViewBindings.findChildViewById(rootView, id);
            if (spotAddCell == null) {
                break missingId;
            }

            id = R.id.spot_nm;
            TextView spotNm = ViewBindings.findChildViewById(rootView, id);
            if (spotNm == null) {
                break missingId;
            }

            id = R.id.spot_nm_cell;
            LinearLayout spotNmCell = ViewBindings.findChildViewById(rootView, id);
            if (spotNmCell == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded. The root goes in twice: as rootView, and
            // again as root for LinearLayout01.
            return new MyspotEditActivityBinding((LinearLayout) rootView, root, LinearLayout02,
                    LinearLayout03, LinearLayout100, LinearLayout12, LinearLayout13, LinearLayout98,
                    LinearLayout99, TextView01, blocker, btnDelete, btnRegistration, header2,
                    imageView2, imageView3, pointList, spotAdd, spotAddCell, spotNm, spotNmCell);
        }
        // getResourceName turns the numeric id into its resource name so the message is readable;
        // it throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
