/*
 * Binds the myspot_package_addition_activity layout to final fields, one per required view: four
 * LinearLayout containers (the first is the root itself), the addition and title text views,
 * blocker, btn_complete, data, header2, linearLayout05 and the myspot_list list. The inflate
 * overloads build the view tree and hand it to bind. bind casts the root first, then resolves the
 * child ids in a fixed order. It reports the first missing id as a NullPointerException, and only
 * builds the binding when all of them are present.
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

public final class MyspotPackageAdditionActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled by bind with the cast root view, so it is the same object getRoot() returns.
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
    public final TextView addition;

    /**
     * The view under R.id.blocker must be a ProgressBlockerLayout, or assigning the lookup result
     * throws a ClassCastException.
     */
    @NonNull
    public final ProgressBlockerLayout blocker;

    @NonNull
    public final Button btnComplete;

    @NonNull
    public final LinearLayout data;

    @NonNull
    public final FrameLayout header2;

    /**
     * Its id starts with a lowercase letter, unlike LinearLayout02 to LinearLayout04. R field
     * names are case-sensitive, so the layout id must match this spelling exactly.
     */
    @NonNull
    public final LinearLayout linearLayout05;

    @NonNull
    public final ListView myspotList;

    @NonNull
    public final TextView title;

    private MyspotPackageAdditionActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
            @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
            @NonNull TextView addition, @NonNull ProgressBlockerLayout blocker,
            @NonNull Button btnComplete, @NonNull LinearLayout data, @NonNull FrameLayout header2,
            @NonNull LinearLayout linearLayout05, @NonNull ListView myspotList,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.LinearLayout01 = LinearLayout01;
        this.LinearLayout02 = LinearLayout02;
        this.LinearLayout03 = LinearLayout03;
        this.LinearLayout04 = LinearLayout04;
        this.addition = addition;
        this.blocker = blocker;
        this.btnComplete = btnComplete;
        this.data = data;
        this.header2 = header2;
        this.linearLayout05 = linearLayout05;
        this.myspotList = myspotList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyspotPackageAdditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyspotPackageAdditionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to LayoutInflater on purpose, so the method returns the inflated root
        // rather than parent. Attaching is done separately below when requested.
        View root = inflater.inflate(R.layout.myspot_package_addition_activity, parent, false);
        // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyspotPackageAdditionActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below, with id set to the failed
        // lookup's id.
        missingId: {
            // A root that is not a LinearLayout fails here with a ClassCastException before any
            // child lookup runs.
            LinearLayout root = (LinearLayout)rootView;
            id = R.id.LinearLayout02;
            // findChildViewById returns null when nothing under rootView has the id, which
            // triggers the break.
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

            id = R.id.addition;
            TextView addition = ViewBindings.findChildViewById(rootView, id);
            if (addition == null) {
                break missingId;
            }

            id = R.id.blocker;
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.btn_complete;
            Button btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.data;
            LinearLayout data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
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

            id = R.id.myspot_list;
            ListView myspotList = ViewBindings.findChildViewById(rootView, id);
            if (myspotList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all 11 lookups succeed. The root is passed both as rootView and
            // as root, the value stored in LinearLayout01.
            return new MyspotPackageAdditionActivityBinding((LinearLayout) rootView, root,
                    LinearLayout02, LinearLayout03, LinearLayout04, addition, blocker, btnComplete,
                    data, header2, linearLayout05, myspotList, title);
        }
        // For example, if btn_complete is missing, addition and blocker have already been found,
        // the later ids are never checked, and the message names btn_complete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
