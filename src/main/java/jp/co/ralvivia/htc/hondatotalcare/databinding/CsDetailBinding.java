/*
 * Wraps the views of the cs_detail layout so callers reach each one through a typed final field
 * instead of repeated ID lookups. The inflate methods build the view tree from R.layout.cs_detail
 * and hand its root to bind. bind finds every required view by ID, binds the two included sections
 * through CsCommonBinding and CsSubscriptionBinding, and passes everything to the private
 * constructor. Since the constructor is private and only bind calls it, every field of an instance
 * refers to a view that was found. A missing view makes bind throw instead of returning a partial
 * binding.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * An instance holds only the view references set once in the constructor, and nothing here changes
 * them afterwards, so one binding stays tied to one view tree.
 */
public final class CsDetailBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the supplied view to ConstraintLayout, so the layout's
     * top element must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appCompLayout;

    @NonNull
    public final LinearLayout csBasicPackageList;

    @NonNull
    public final TextView csBasicPackageServiceListLabel;

    @NonNull
    public final TextView csConsumablePackageContractedSolutionLabel;

    @NonNull
    public final LinearLayout csConsumablePackageContractedSolutionList;

    @NonNull
    public final TextView csConsumablePackagePurchasableSolutionLabel;

    @NonNull
    public final LinearLayout csConsumablePackagePurchasableSolutionList;

    @NonNull
    public final TextView csConsumablePackageTrialSolutionLabel;

    @NonNull
    public final LinearLayout csConsumablePackageTrialSolutionList;

    @NonNull
    public final ProgressBlockerLayout csDetailPackageBlocker;

    @NonNull
    public final ExpandableListView csInfoCautionPremisePackage;

    /**
     * A nested binding rather than a raw view: bind finds the included view with ID cs_info_common
     * and wraps it with CsCommonBinding.bind, so the included layout's children are reached
     * through this object.
     */
    @NonNull
    public final CsCommonBinding csInfoCommon;

    @NonNull
    public final ScrollView csInfoContent;

    @NonNull
    public final TextView csInfoPromotion;

    /**
     * A nested binding for the included view with ID cs_subscription; CsSubscriptionBinding.bind
     * casts that view to ConstraintLayout, so the included layout's root must be one.
     */
    @NonNull
    public final CsSubscriptionBinding csSubscription;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout headerArea;

    @NonNull
    public final ScrollView scrollable;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Private, so instances come only from bind, which has already rejected every null; each
     * reference is stored as given.
     */
    private CsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appCompLayout,
            @NonNull LinearLayout csBasicPackageList, @NonNull TextView csBasicPackageServiceListLabel,
            @NonNull TextView csConsumablePackageContractedSolutionLabel,
            @NonNull LinearLayout csConsumablePackageContractedSolutionList,
            @NonNull TextView csConsumablePackagePurchasableSolutionLabel,
            @NonNull LinearLayout csConsumablePackagePurchasableSolutionList,
            @NonNull TextView csConsumablePackageTrialSolutionLabel,
            @NonNull LinearLayout csConsumablePackageTrialSolutionList,
            @NonNull ProgressBlockerLayout csDetailPackageBlocker,
            @NonNull ExpandableListView csInfoCautionPremisePackage, @NonNull CsCommonBinding csInfoCommon,
            @NonNull ScrollView csInfoContent, @NonNull TextView csInfoPromotion,
            @NonNull CsSubscriptionBinding csSubscription, @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout headerArea, @NonNull ScrollView scrollable, @NonNull TextView textTitle,
            @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.appCompLayout = appCompLayout;
        this.csBasicPackageList = csBasicPackageList;
        this.csBasicPackageServiceListLabel = csBasicPackageServiceListLabel;
        this.csConsumablePackageContractedSolutionLabel = csConsumablePackageContractedSolutionLabel;
        this.csConsumablePackageContractedSolutionList = csConsumablePackageContractedSolutionList;
        this.csConsumablePackagePurchasableSolutionLabel = csConsumablePackagePurchasableSolutionLabel;
        this.csConsumablePackagePurchasableSolutionList = csConsumablePackagePurchasableSolutionList;
        this.csConsumablePackageTrialSolutionLabel = csConsumablePackageTrialSolutionLabel;
        this.csConsumablePackageTrialSolutionList = csConsumablePackageTrialSolutionList;
        this.csDetailPackageBlocker = csDetailPackageBlocker;
        this.csInfoCautionPremisePackage = csInfoCautionPremisePackage;
        this.csInfoCommon = csInfoCommon;
        this.csInfoContent = csInfoContent;
        this.csInfoPromotion = csInfoPromotion;
        this.csSubscription = csSubscription;
        this.fragmentContainer = fragmentContainer;
        this.headerArea = headerArea;
        this.scrollable = scrollable;
        this.textTitle = textTitle;
        this.titleBar = titleBar;
    }

    /**
     * Returns the very view that was passed to bind, narrowed to ConstraintLayout; repeated calls
     * return the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not applied and
     * nothing is attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static CsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When given, the parent is used during inflation only to build layout parameters for the
     * root; attaching is done separately below. If attachToParent is true the parent must be
     * non-null, or parent.addView throws a NullPointerException.
     */
    @NonNull
    public static CsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which bind needs both to search for children and to cast.
        View root = inflater.inflate(R.layout.cs_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is absent, so
     * when several are missing only the earliest in this order is reported. Example: if
     * app_comp_layout exists but cs_basic_package_list does not, the second check breaks with id
     * equal to R.id.cs_basic_package_list, and the exception names that resource.
     */
    @NonNull
    public static CsDetailBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so at any break it holds the ID that was not found.
        int id;
        // The labeled block works as a forward jump. Any break lands on the error path after the
        // block, and success leaves through the return at its end, so the code after the block
        // runs only on failure.
        missingId: {
            id = R.id.app_comp_layout;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this ID. Its generic result is cast to the variable's type, so a view of another
            // class with this ID fails with a ClassCastException rather than a null.
            ConstraintLayout appCompLayout = ViewBindings.findChildViewById(rootView, id);
            if (appCompLayout == null) {
                break missingId;
            }

            id = R.id.cs_basic_package_list;
            LinearLayout csBasicPackageList = ViewBindings.findChildViewById(rootView, id);
            if (csBasicPackageList == null) {
                break missingId;
            }

            id = R.id.cs_basic_package_service_list_label;
            TextView csBasicPackageServiceListLabel = ViewBindings.findChildViewById(rootView, id);
            if (csBasicPackageServiceListLabel == null) {
                break missingId;
            }

            id = R.id.cs_consumable_package_contracted_solution_label;
            TextView csConsumablePackageContractedSolutionLabel = ViewBindings.findChildViewById(rootView, id);
            if (csConsumablePackageContractedSolutionLabel == null) {
                break missingId;
            }

            id = R.id.cs_consumable_package_contracted_solution_list;
            LinearLayout csConsumablePackageContractedSolutionList = ViewBindings.findChildViewById(rootView, id);
            if (csConsumablePackageContractedSolutionList == null) {
                break missingId;
            }

            id = R.id.cs_consumable_package_purchasable_solution_label;
            TextView csConsumablePackagePurchasableSolutionLabel = ViewBindings.findChildViewById(rootView, id);
            if (csConsumablePackagePurchasableSolutionLabel == null) {
                break missingId;
            }

            id = R.id.cs_consumable_package_purchasable_solution_list;
            LinearLayout csConsumablePackagePurchasableSolutionList = ViewBindings.findChildViewById(rootView, id);
            if (csConsumablePackagePurchasableSolutionList == null) {
                break missingId;
            }

            id = R.id.cs_consumable_package_trial_solution_label;
            TextView csConsumablePackageTrialSolutionLabel = ViewBindings.findChildViewById(rootView, id);
            if (csConsumablePackageTrialSolutionLabel == null) {
                break missingId;
            }

            id = R.id.cs_consumable_package_trial_solution_list;
            LinearLayout csConsumablePackageTrialSolutionList = ViewBindings.findChildViewById(rootView, id);
            if (csConsumablePackageTrialSolutionList == null) {
                break missingId;
            }

            id = R.id.cs_detail_package_blocker;
            ProgressBlockerLayout csDetailPackageBlocker = ViewBindings.findChildViewById(rootView, id);
            if (csDetailPackageBlocker == null) {
                break missingId;
            }

            id = R.id.cs_info_caution_premise_package;
            ExpandableListView csInfoCautionPremisePackage = ViewBindings.findChildViewById(rootView, id);
            if (csInfoCautionPremisePackage == null) {
                break missingId;
            }

            id = R.id.cs_info_common;
            // Included layouts are fetched as plain View, because their own binding class, not
            // this one, resolves their inner views.
            View csInfoCommon = ViewBindings.findChildViewById(rootView, id);
            if (csInfoCommon == null) {
                break missingId;
            }
            // Any exception from CsCommonBinding.bind propagates out of this method before the IDs
            // below, starting with cs_info_content, are looked up.
            CsCommonBinding binding_csInfoCommon = CsCommonBinding.bind(csInfoCommon);

            id = R.id.cs_info_content;
            ScrollView csInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (csInfoContent == null) {
                break missingId;
            }

            id = R.id.cs_info_promotion;
            TextView csInfoPromotion = ViewBindings.findChildViewById(rootView, id);
            if (csInfoPromotion == null) {
                break missingId;
            }

            id = R.id.cs_subscription;
            View csSubscription = ViewBindings.findChildViewById(rootView, id);
            if (csSubscription == null) {
                break missingId;
            }
            // CsSubscriptionBinding.bind throws its own NullPointerException naming an inner ID,
            // so a gap inside the included layout is reported here. In that case fragmentContainer
            // and the views after it are never checked.
            CsSubscriptionBinding binding_csSubscription = CsSubscriptionBinding.bind(csSubscription);

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.header_area;
            LinearLayout headerArea = ViewBindings.findChildViewById(rootView, id);
            if (headerArea == null) {
                break missingId;
            }

            id = R.id.scrollable;
            ScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
            if (scrollable == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so every argument is non-null; the cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new CsDetailBinding((ConstraintLayout) rootView, appCompLayout, csBasicPackageList,
                    csBasicPackageServiceListLabel, csConsumablePackageContractedSolutionLabel,
                    csConsumablePackageContractedSolutionList, csConsumablePackagePurchasableSolutionLabel,
                    csConsumablePackagePurchasableSolutionList, csConsumablePackageTrialSolutionLabel,
                    csConsumablePackageTrialSolutionList, csDetailPackageBlocker, csInfoCautionPremisePackage,
                    binding_csInfoCommon, csInfoContent, csInfoPromotion, binding_csSubscription, fragmentContainer,
                    headerArea, scrollable, textTitle, titleBar);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full name,
        // in the form package:type/entry, which makes the message readable. It throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
