/*
 * Binds the detail layout's dealer button and description, telephone icon, and company, end-date
 * and telephone panels with their title and value texts to typed fields, so callers reach each
 * view without their own lookups. inflate builds
 * R.layout.fragment_mypage_service_voluntary_insurance_detail and passes the result to bind, and
 * bind can also be called on a tree that is already inflated. bind resolves every view in one
 * fixed order and either hands them all to the private constructor or throws, so an instance never
 * holds a null field.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;

public final class FragmentMypageServiceVoluntaryInsuranceDetailBinding implements ViewBinding {
    @NonNull
    public final Button buttonMyDealerDetail;
    @NonNull
    public final TextView descriptionMyDealer;
    @NonNull
    public final ImageView iconTel;
    @NonNull
    public final RelativeLayout panelCompany;
    @NonNull
    public final RelativeLayout panelEndDate;
    @NonNull
    public final RelativeLayout panelTel;
    @NonNull
    public final ConstraintLayout panelTitle;
    @NonNull
    public final TextView textCompany;
    @NonNull
    public final TextView textEdit;
    @NonNull
    public final TextView textEndDate;
    @NonNull
    public final TextView textTel;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView titleCompany;
    @NonNull
    public final TextView titleEndDate;
    @NonNull
    public final TextView titleMyDealer;
    @NonNull
    public final TextView titleTel;
    /**
     * Returned by getRoot. bind casts the view it receives to RelativeLayout, so that view must be
     * the layout's outer element and not one of the child panels.
     */
    @NonNull
    private final RelativeLayout rootView;

    private FragmentMypageServiceVoluntaryInsuranceDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonMyDealerDetail, @NonNull TextView descriptionMyDealer,
            @NonNull ImageView iconTel, @NonNull RelativeLayout panelCompany,
            @NonNull RelativeLayout panelEndDate, @NonNull RelativeLayout panelTel,
            @NonNull ConstraintLayout panelTitle, @NonNull TextView textCompany,
            @NonNull TextView textEdit, @NonNull TextView textEndDate, @NonNull TextView textTel,
            @NonNull TextView textTitle, @NonNull TextView titleCompany,
            @NonNull TextView titleEndDate, @NonNull TextView titleMyDealer,
            @NonNull TextView titleTel) {
        this.rootView = rootView;
        this.buttonMyDealerDetail = buttonMyDealerDetail;
        this.descriptionMyDealer = descriptionMyDealer;
        this.iconTel = iconTel;
        this.panelCompany = panelCompany;
        this.panelEndDate = panelEndDate;
        this.panelTel = panelTel;
        this.panelTitle = panelTitle;
        this.textCompany = textCompany;
        this.textEdit = textEdit;
        this.textEndDate = textEndDate;
        this.textTel = textTel;
        this.textTitle = textTitle;
        this.titleCompany = titleCompany;
        this.titleEndDate = titleEndDate;
        this.titleMyDealer = titleMyDealer;
        this.titleTel = titleTel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMypageServiceVoluntaryInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMypageServiceVoluntaryInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true the inflater would return the parent
        // rather than the layout's root, and bind needs the root. The parent is still passed so
        // that its layout parameters apply to the root.
        View root = inflater.inflate(R.layout.fragment_mypage_service_voluntary_insurance_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so if a lookup fails the view has already been added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMypageServiceVoluntaryInsuranceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the ID that was not
        // found, which skips the return and falls through to the exception. Only the first missing
        // view in lookup order is reported.
        missingId: {
            id = R.id.buttonMyDealerDetail;
            // findChildViewById looks among the root's descendants and returns null when no view
            // has the ID. A view of another type with this ID throws ClassCastException at this
            // assignment instead.
            Button buttonMyDealerDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonMyDealerDetail == null) {
                break missingId;
            }

            id = R.id.descriptionMyDealer;
            TextView descriptionMyDealer = ViewBindings.findChildViewById(rootView, id);
            if (descriptionMyDealer == null) {
                break missingId;
            }

            id = R.id.iconTel;
            ImageView iconTel = ViewBindings.findChildViewById(rootView, id);
            if (iconTel == null) {
                break missingId;
            }

            id = R.id.panelCompany;
            RelativeLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
            if (panelCompany == null) {
                break missingId;
            }

            id = R.id.panelEndDate;
            RelativeLayout panelEndDate = ViewBindings.findChildViewById(rootView, id);
            if (panelEndDate == null) {
                break missingId;
            }

            id = R.id.panelTel;
            RelativeLayout panelTel = ViewBindings.findChildViewById(rootView, id);
            if (panelTel == null) {
                break missingId;
            }

            id = R.id.panelTitle;
            ConstraintLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            id = R.id.textCompany;
            TextView textCompany = ViewBindings.findChildViewById(rootView, id);
            if (textCompany == null) {
                break missingId;
            }

            id = R.id.textEdit;
            TextView textEdit = ViewBindings.findChildViewById(rootView, id);
            if (textEdit == null) {
                break missingId;
            }

            id = R.id.textEndDate;
            TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
            if (textEndDate == null) {
                break missingId;
            }

            id = R.id.textTel;
            TextView textTel = ViewBindings.findChildViewById(rootView, id);
            if (textTel == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.titleCompany;
            TextView titleCompany = ViewBindings.findChildViewById(rootView, id);
            if (titleCompany == null) {
                break missingId;
            }

            id = R.id.titleEndDate;
            TextView titleEndDate = ViewBindings.findChildViewById(rootView, id);
            if (titleEndDate == null) {
                break missingId;
            }

            id = R.id.titleMyDealer;
            TextView titleMyDealer = ViewBindings.findChildViewById(rootView, id);
            if (titleMyDealer == null) {
                break missingId;
            }

            id = R.id.titleTel;
            TextView titleTel = ViewBindings.findChildViewById(rootView, id);
            if (titleTel == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. A root that is not a RelativeLayout
            // fails at this cast rather than with the missing-view message.
            return new FragmentMypageServiceVoluntaryInsuranceDetailBinding((RelativeLayout) rootView,
                    buttonMyDealerDetail, descriptionMyDealer, iconTel, panelCompany, panelEndDate, panelTel, panelTitle,
                    textCompany, textEdit, textEndDate, textTel, textTitle, titleCompany, titleEndDate, titleMyDealer,
                    titleTel);
        }
        // Worked example: if iconTel is absent, the first two lookups succeed and the third breaks
        // out with id = R.id.iconTel. getResourceName gives its package:type/entry name, so the
        // message ends in id/iconTel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
