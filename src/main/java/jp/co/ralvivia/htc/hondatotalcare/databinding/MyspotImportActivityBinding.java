/*
 * Binds the LinearLayout root of the myspot_import_activity layout and its six required children
 * to final fields. inflate builds the view tree and passes it to bind. bind resolves blocker,
 * btn_decision, header2, list_count, reg_list and title in that order, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class MyspotImportActivityBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot; no public field points to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBlockerLayout blocker;

    @NonNull
    public final Button btnDecision;

    @NonNull
    public final FrameLayout header2;

    @NonNull
    public final TextView listCount;

    @NonNull
    public final ListView regList;

    @NonNull
    public final TextView title;

    private MyspotImportActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBlockerLayout blocker, @NonNull Button btnDecision,
            @NonNull FrameLayout header2, @NonNull TextView listCount, @NonNull ListView regList,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.blocker = blocker;
        this.btnDecision = btnDecision;
        this.header2 = header2;
        this.listCount = listCount;
        this.regList = regList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyspotImportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyspotImportActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. The explicit addView attaches the
        // root, so bind always wraps the inflated view rather than parent.
        View root = inflater.inflate(R.layout.myspot_import_activity, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyspotImportActivityBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the throw below while id still holds the failed lookup's id.
        missingId: {
            id = R.id.blocker;
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.btn_decision;
            Button btnDecision = ViewBindings.findChildViewById(rootView, id);
            if (btnDecision == null) {
                break missingId;
            }

            id = R.id.header2;
            FrameLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.list_count;
            TextView listCount = ViewBindings.findChildViewById(rootView, id);
            if (listCount == null) {
                break missingId;
            }

            id = R.id.reg_list;
            ListView regList = ViewBindings.findChildViewById(rootView, id);
            if (regList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all six lookups, so a root that is not a LinearLayout
            // gets past every check and then fails here with a ClassCastException.
            return new MyspotImportActivityBinding((LinearLayout) rootView, blocker, btnDecision,
                    header2, listCount, regList, title);
        }
        // For example, if reg_list is absent, the first four lookups succeed, title is never
        // looked up, and the message names reg_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
