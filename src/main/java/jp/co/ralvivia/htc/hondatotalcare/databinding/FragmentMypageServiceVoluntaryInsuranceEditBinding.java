/*
 * Binds the edit layout's progress blocker, save button, cancel text, title texts and telephone
 * EditText to typed fields. inflate builds
 * R.layout.fragment_mypage_service_voluntary_insurance_edit and delegates to bind, which resolves
 * the eight views in field order and either constructs the instance or throws naming the first ID
 * it could not find.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class FragmentMypageServiceVoluntaryInsuranceEditBinding implements ViewBinding {
    @NonNull
    public final ProgressBlockerLayout blocker;
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final RelativeLayout panelEditTel;
    @NonNull
    public final ConstraintLayout panelTitle;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final EditText textEditTel;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView titleEditTel;
    /**
     * The layout's outer RelativeLayout, which also holds blocker and the other views. getRoot
     * returns this same object on every call.
     */
    @NonNull
    private final RelativeLayout rootView;

    private FragmentMypageServiceVoluntaryInsuranceEditBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBlockerLayout blocker, @NonNull Button buttonSave,
            @NonNull RelativeLayout panelEditTel, @NonNull ConstraintLayout panelTitle,
            @NonNull TextView textCancel, @NonNull EditText textEditTel,
            @NonNull TextView textTitle, @NonNull TextView titleEditTel) {
        this.rootView = rootView;
        this.blocker = blocker;
        this.buttonSave = buttonSave;
        this.panelEditTel = panelEditTel;
        this.panelTitle = panelTitle;
        this.textCancel = textCancel;
        this.textEditTel = textEditTel;
        this.textTitle = textTitle;
        this.titleEditTel = titleEditTel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMypageServiceVoluntaryInsuranceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMypageServiceVoluntaryInsuranceEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout's root rather than the parent, while
        // the parent still supplies layout parameters. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_mypage_service_voluntary_insurance_edit, parent, false);
        // A true attachToParent with a null parent fails on addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMypageServiceVoluntaryInsuranceEditBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the ID that failed, so the code after the block
        // can name it. Reaching the end of the block means every view was found.
        missingId: {
            id = R.id.blocker;
            // The view found under this ID must be a ProgressBlockerLayout, or the assignment
            // throws ClassCastException. The same holds for textEditTel, which must be an
            // EditText.
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.buttonSave;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.panelEditTel;
            RelativeLayout panelEditTel = ViewBindings.findChildViewById(rootView, id);
            if (panelEditTel == null) {
                break missingId;
            }

            id = R.id.panelTitle;
            ConstraintLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            id = R.id.textCancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.textEditTel;
            EditText textEditTel = ViewBindings.findChildViewById(rootView, id);
            if (textEditTel == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.titleEditTel;
            TextView titleEditTel = ViewBindings.findChildViewById(rootView, id);
            if (titleEditTel == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a RelativeLayout itself. A lookup
            // only searches below it, so the root is never matched against these IDs.
            return new FragmentMypageServiceVoluntaryInsuranceEditBinding((RelativeLayout) rootView, blocker,
                    buttonSave, panelEditTel, panelTitle, textCancel, textEditTel, textTitle, titleEditTel);
        }
        // For example, a layout without R.id.buttonSave passes the blocker lookup and then breaks
        // with id = R.id.buttonSave. The message then ends with that entry's resource name, and no
        // partial instance is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
