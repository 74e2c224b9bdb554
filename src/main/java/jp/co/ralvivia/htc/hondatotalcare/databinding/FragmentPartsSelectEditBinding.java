/*
 * Binds the parts edit layout's memo and part-name areas, arrows, icon, labels, three panels,
 * amount field and unit, memo and part-name texts with their empty-state companions, title and
 * title bar to typed fields. inflate builds R.layout.fragment_parts_select_edit and delegates to
 * bind. bind looks up all twenty views by snake_case resource IDs such as R.id.area_memo, assigns
 * them to the camelCase fields, and either constructs the instance or throws for the first ID it
 * cannot find. Every field is final and set once, so an instance always reflects the tree it was
 * bound to.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.widget.AutoCommaEditText;

public final class FragmentPartsSelectEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout areaMemo;
    @NonNull
    public final FrameLayout areaPartName;
    @NonNull
    public final ImageView arrowMemo;
    @NonNull
    public final ImageView arrowPart;
    @NonNull
    public final Button btnDecision;
    @NonNull
    public final ImageView iconPart;
    @NonNull
    public final TextView labelAmount;
    @NonNull
    public final TextView labelMemo;
    @NonNull
    public final TextView labelPartName;
    @NonNull
    public final ConstraintLayout panelAmount;
    @NonNull
    public final ConstraintLayout panelMemo;
    @NonNull
    public final ConstraintLayout panelPart;
    /**
     * Declared as the app's AutoCommaEditText rather than a plain EditText, so the layout must use
     * that widget under R.id.text_amount for bind to succeed.
     */
    @NonNull
    public final AutoCommaEditText textAmount;
    @NonNull
    public final TextView textAmountUnit;
    @NonNull
    public final TextView textMemo;
    @NonNull
    public final TextView textMemoEmpty;
    @NonNull
    public final TextView textPartName;
    @NonNull
    public final TextView textPartNameEmpty;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * The outer RelativeLayout of the layout, separate from titleBar, which is a RelativeLayout
     * found inside it. Only this one is returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    private FragmentPartsSelectEditBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout areaMemo, @NonNull FrameLayout areaPartName,
            @NonNull ImageView arrowMemo, @NonNull ImageView arrowPart,
            @NonNull Button btnDecision, @NonNull ImageView iconPart,
            @NonNull TextView labelAmount, @NonNull TextView labelMemo,
            @NonNull TextView labelPartName, @NonNull ConstraintLayout panelAmount,
            @NonNull ConstraintLayout panelMemo, @NonNull ConstraintLayout panelPart,
            @NonNull AutoCommaEditText textAmount, @NonNull TextView textAmountUnit,
            @NonNull TextView textMemo, @NonNull TextView textMemoEmpty,
            @NonNull TextView textPartName, @NonNull TextView textPartNameEmpty,
            @NonNull TextView title, @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.areaMemo = areaMemo;
        this.areaPartName = areaPartName;
        this.arrowMemo = arrowMemo;
        this.arrowPart = arrowPart;
        this.btnDecision = btnDecision;
        this.iconPart = iconPart;
        this.labelAmount = labelAmount;
        this.labelMemo = labelMemo;
        this.labelPartName = labelPartName;
        this.panelAmount = panelAmount;
        this.panelMemo = panelMemo;
        this.panelPart = panelPart;
        this.textAmount = textAmount;
        this.textAmountUnit = textAmountUnit;
        this.textMemo = textMemo;
        this.textMemoEmpty = textMemoEmpty;
        this.textPartName = textPartName;
        this.textPartNameEmpty = textPartNameEmpty;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartsSelectEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartsSelectEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout's root and not the parent. The parent
        // argument still lets the root's layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.fragment_parts_select_edit, parent, false);
        // addView is called on parent without a check, so attachToParent set to true needs a
        // non-null parent. With a null parent, the one-argument inflate leaves the view detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before binding, so a failing lookup throws after the view is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPartsSelectEditBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup either stores its view or breaks out of this labelled block with id naming
        // the failure. Control after the block is reached only by a break, never by a successful
        // pass.
        missingId: {
            id = R.id.area_memo;
            FrameLayout areaMemo = ViewBindings.findChildViewById(rootView, id);
            if (areaMemo == null) {
                break missingId;
            }

            id = R.id.area_part_name;
            FrameLayout areaPartName = ViewBindings.findChildViewById(rootView, id);
            if (areaPartName == null) {
                break missingId;
            }

            id = R.id.arrow_memo;
            ImageView arrowMemo = ViewBindings.findChildViewById(rootView, id);
            if (arrowMemo == null) {
                break missingId;
            }

            id = R.id.arrow_part;
            ImageView arrowPart = ViewBindings.findChildViewById(rootView, id);
            if (arrowPart == null) {
                break missingId;
            }

            id = R.id.btn_decision;
            Button btnDecision = ViewBindings.findChildViewById(rootView, id);
            if (btnDecision == null) {
                break missingId;
            }

            id = R.id.icon_part;
            ImageView iconPart = ViewBindings.findChildViewById(rootView, id);
            if (iconPart == null) {
                break missingId;
            }

            id = R.id.label_amount;
            TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelAmount == null) {
                break missingId;
            }

            id = R.id.label_memo;
            TextView labelMemo = ViewBindings.findChildViewById(rootView, id);
            if (labelMemo == null) {
                break missingId;
            }

            id = R.id.label_part_name;
            TextView labelPartName = ViewBindings.findChildViewById(rootView, id);
            if (labelPartName == null) {
                break missingId;
            }

            id = R.id.panel_amount;
            ConstraintLayout panelAmount = ViewBindings.findChildViewById(rootView, id);
            if (panelAmount == null) {
                break missingId;
            }

            id = R.id.panel_memo;
            ConstraintLayout panelMemo = ViewBindings.findChildViewById(rootView, id);
            if (panelMemo == null) {
                break missingId;
            }

            id = R.id.panel_part;
            ConstraintLayout panelPart = ViewBindings.findChildViewById(rootView, id);
            if (panelPart == null) {
                break missingId;
            }

            id = R.id.text_amount;
            // The lookup returns whatever view holds this ID, and the assignment checks its type.
            // If the layout placed a plain EditText here, this line throws ClassCastException
            // instead of reaching the missing-view message.
            AutoCommaEditText textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_amount_unit;
            TextView textAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (textAmountUnit == null) {
                break missingId;
            }

            id = R.id.text_memo;
            TextView textMemo = ViewBindings.findChildViewById(rootView, id);
            if (textMemo == null) {
                break missingId;
            }

            id = R.id.text_memo_empty;
            TextView textMemoEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textMemoEmpty == null) {
                break missingId;
            }

            id = R.id.text_part_name;
            TextView textPartName = ViewBindings.findChildViewById(rootView, id);
            if (textPartName == null) {
                break missingId;
            }

            id = R.id.text_part_name_empty;
            TextView textPartNameEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textPartNameEmpty == null) {
                break missingId;
            }

            id = R.id.title;
            // title and titleBar are distinct IDs (R.id.title, R.id.title_bar), and both must be
            // present as a TextView and a RelativeLayout respectively.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Only reached after twenty successful lookups. The root itself must be a
            // RelativeLayout for this cast, because the lookups search only its descendants.
            return new FragmentPartsSelectEditBinding((RelativeLayout) rootView, areaMemo, areaPartName,
                    arrowMemo, arrowPart, btnDecision, iconPart, labelAmount, labelMemo, labelPartName, panelAmount,
                    panelMemo, panelPart, textAmount, textAmountUnit, textMemo, textMemoEmpty, textPartName,
                    textPartNameEmpty, title, titleBar);
        }
        // Worked example: if only text_memo_empty is missing, the first fifteen lookups succeed
        // and the sixteenth breaks with id = R.id.text_memo_empty. getResourceName then yields its
        // package:type/entry string, and the message ends in id/text_memo_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
