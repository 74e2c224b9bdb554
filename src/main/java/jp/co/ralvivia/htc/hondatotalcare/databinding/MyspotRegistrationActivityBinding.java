/*
 * Binds the myspot_registration_activity layout to final fields: the LinearLayout root, which is
 * also stored as LinearLayout01, and 17 required children, among them add_list, address, decision,
 * nomap and spot_nm. inflate builds the view tree and ends in bind. bind casts the root, then
 * resolves each child id in order, stopping at the first absent one with a NullPointerException
 * that names it. On success it passes the views to the private constructor, and the resulting
 * object only holds those references.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class MyspotRegistrationActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup: bind stores the cast root here, so this field and getRoot() return the
     * same view.
     */
    @NonNull
    public final LinearLayout LinearLayout01;

    @NonNull
    public final LinearLayout LinearLayout02;

    @NonNull
    public final LinearLayout LinearLayout03;

    @NonNull
    public final LinearLayout LinearLayout04;

    @NonNull
    public final LinearLayout LinearLayout98;

    @NonNull
    public final LinearLayout LinearLayout99;

    @NonNull
    public final TextView TextView01;

    /**
     * Found under R.id.add_list. Snake-case ids map to camel-case fields; spot_nm becomes spotNm
     * and spot_nmliner becomes spotNmliner.
     */
    @NonNull
    public final ListView addList;

    @NonNull
    public final TextView address;

    @NonNull
    public final LinearLayout addressliner;

    /**
     * Declared with the framework type ProgressBlockerLayout. The view with id blocker must be of
     * that class for bind to succeed.
     */
    @NonNull
    public final ProgressBlockerLayout blocker;

    @NonNull
    public final LinearLayout data;

    @NonNull
    public final Button decision;

    @NonNull
    public final FrameLayout header2;

    @NonNull
    public final LinearLayout linearLayout05;

    @NonNull
    public final TextView nomap;

    @NonNull
    public final TextView spotNm;

    /**
     * The field name keeps the id's lowercase "liner" part as it stands, just like addressliner.
     */
    @NonNull
    public final LinearLayout spotNmliner;

    /**
     * Private; bind is the only caller, and it passes the views in field order after confirming
     * none is null.
     */
    private MyspotRegistrationActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
            @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
            @NonNull LinearLayout LinearLayout98, @NonNull LinearLayout LinearLayout99,
            @NonNull TextView TextView01, @NonNull ListView addList,
            @NonNull TextView address, @NonNull LinearLayout addressliner,
            @NonNull ProgressBlockerLayout blocker, @NonNull LinearLayout data,
            @NonNull Button decision, @NonNull FrameLayout header2,
            @NonNull LinearLayout linearLayout05, @NonNull TextView nomap, @NonNull TextView spotNm,
            @NonNull LinearLayout spotNmliner) {
        this.rootView = rootView;
        this.LinearLayout01 = LinearLayout01;
        this.LinearLayout02 = LinearLayout02;
        this.LinearLayout03 = LinearLayout03;
        this.LinearLayout04 = LinearLayout04;
        this.LinearLayout98 = LinearLayout98;
        this.LinearLayout99 = LinearLayout99;
        this.TextView01 = TextView01;
        this.addList = addList;
        this.address = address;
        this.addressliner = addressliner;
        this.blocker = blocker;
        this.data = data;
        this.decision = decision;
        this.header2 = header2;
        this.linearLayout05 = linearLayout05;
        this.nomap = nomap;
        this.spotNm = spotNm;
        this.spotNmliner = spotNmliner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyspotRegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyspotRegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater always gets false, so a non-null parent only supplies layout params. The
        // returned view is the layout's root, which is what bind expects.
        View root = inflater.inflate(R.layout.myspot_registration_activity, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyspotRegistrationActivityBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the error path after the labeled block can name
        // the view that was missing.
        int id;
        // break missingId skips the constructor call and goes to the throw, with id still holding
        // the failed id.
        missingId: {
            // The cast comes before every lookup, so a wrong root type fails with a
            // ClassCastException and no view is searched.
            LinearLayout root = (LinearLayout)rootView;
            id = R.id.LinearLayout02;
            // findChildViewById returns null for an absent id. The generic result takes its type
            // from the variable it is assigned to.
            LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout02 == null) {
                break missingId;
            }

            id = R.id.LinearLayout03;
            LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout03 == null) {
                break missingId;
            }

            id = R.id.LinearLayout04;
            LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayout04 == null) {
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

            id = R.id.add_list;
            ListView addList = ViewBindings.findChildViewById(rootView, id);
            if (addList == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressliner;
            LinearLayout addressliner = ViewBindings.findChildViewById(rootView, id);
            if (addressliner == null) {
                break missingId;
            }

            id = R.id.blocker;
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.data;
            LinearLayout data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }

            id = R.id.decision;
            Button decision = ViewBindings.findChildViewById(rootView, id);
            if (decision == null) {
                break missingId;
            }

            id = R.id.header2;
            FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.linearLayout05;
            LinearLayout linearLayout05 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout05 == null) {
                break missingId;
            }

            id = R.id.nomap;
            TextView nomap = ViewBindings.findChildViewById(rootView, id);
            if (nomap == null) {
                break missingId;
            }

            id = R.id.spot_nm;
            TextView spotNm = ViewBindings.findChildViewById(rootView, id);
            if (spotNm == null) {
                break missingId;
            }

            id = R.id.spot_nmliner;
            LinearLayout spotNmliner = ViewBindings.findChildViewById(rootView, id);
            if (spotNmliner == null) {
                break missingId;
            }

            // Reached only when all 17 child lookups return views. The root is passed twice: as
            // rootView, and as root for LinearLayout01.
            return new MyspotRegistrationActivityBinding((LinearLayout) rootView, root,
                    LinearLayout02, LinearLayout03, LinearLayout04, LinearLayout98, LinearLayout99,
                    TextView01, addList, address, addressliner, blocker, data, decision, header2,
                    linearLayout05, nomap, spotNm, spotNmliner);
        }
        // For example, if nomap is absent, every lookup before it has succeeded, spot_nm and
        // spot_nmliner are never checked, and getResourceName turns R.id.nomap into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
