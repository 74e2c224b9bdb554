/*
 * Gives typed access to the views of the connected_challenge_auth_in_progress_activity layout: a
 * title bar, title and message texts, body and message layouts, a ScrollView, a bottom button, a
 * FrameLayout container and a ProgressBlockerLayout. inflate builds the layout and hands the root
 * to bind, which resolves the nine required children in a fixed order and throws if any is absent.
 * A returned binding therefore has every public field set.
 */
package jp.co.ralvivia.htc.hondatotalcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

public final class ConnectedChallengeAuthInProgressActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ProgressBlockerLayout, so the view with id blocker must be of that class or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final ProgressBlockerLayout blocker;

    @NonNull
    public final Button buttonBottom;

    /**
     * Its id is fragmentContainer in camelCase, unlike the snake_case ids beside it; renaming it
     * in the layout requires the lookup in bind to change too.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ConstraintLayout layoutBody;

    @NonNull
    public final ConstraintLayout layoutMessage;

    @NonNull
    public final ScrollView scrollable;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private ConnectedChallengeAuthInProgressActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBlockerLayout blocker, @NonNull Button buttonBottom,
            @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout layoutBody,
            @NonNull ConstraintLayout layoutMessage, @NonNull ScrollView scrollable,
            @NonNull TextView textMessage, @NonNull TextView textTitle,
            @NonNull ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.blocker = blocker;
        this.buttonBottom = buttonBottom;
        this.fragmentContainer = fragmentContainer;
        this.layoutBody = layoutBody;
        this.layoutMessage = layoutMessage;
        this.scrollable = scrollable;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectedChallengeAuthInProgressActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectedChallengeAuthInProgressActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means root is the layout's own root even when a parent is
        // given, which bind needs because it casts that root to ConstraintLayout.
        View root = inflater.inflate(R.layout.connected_challenge_auth_in_progress_activity, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectedChallengeAuthInProgressActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the child that was not
        // found; the search covers descendants of rootView, and with text_title missing but all
        // earlier views present the message names text_title.
        missingId: {
            id = R.id.blocker;
            ProgressBlockerLayout blocker = ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }

            id = R.id.button_bottom;
            Button buttonBottom = ViewBindings.findChildViewById(rootView, id);
            if (buttonBottom == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.layout_body;
            ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            id = R.id.layout_message;
            ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.scrollable;
            ScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
            if (scrollable == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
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

            // All nine views are non-null at this point.
            return new ConnectedChallengeAuthInProgressActivityBinding((ConstraintLayout) rootView,
                    blocker, buttonBottom, fragmentContainer, layoutBody, layoutMessage, scrollable,
                    textMessage, textTitle, titleBar);
        }
        // An id with no resource name would make getResourceName throw Resources.NotFoundException
        // instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
