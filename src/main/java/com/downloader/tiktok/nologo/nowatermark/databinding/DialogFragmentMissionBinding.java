/*
 * Holds typed references to the mission dialog's root, its share label, five step labels and four
 * step lines. inflate builds the layout, optionally adds it to a parent, then calls bind. bind
 * searches below the root for all ten children in a fixed order and throws naming the first one it
 * cannot find, so a finished instance holds no null view.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.dialog_fragment_mission, written in the shape of a generated one. */
public final class DialogFragmentMissionBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView step1;

    @NonNull
    public final TextView step2;

    @NonNull
    public final TextView step3;

    @NonNull
    public final TextView step4;

    @NonNull
    public final TextView step5;

    /**
     * The step lines are kept as plain View, so any view class can serve under these ids.
     */
    @NonNull
    public final View stepLine1;

    @NonNull
    public final View stepLine2;

    @NonNull
    public final View stepLine3;

    @NonNull
    public final View stepLine4;

    /**
     * The constructor checks nothing; it relies on bind, or on a direct caller, to pass non-null
     * views.
     */
    public DialogFragmentMissionBinding(@NonNull LinearLayout rootView, @NonNull TextView share, @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3, @NonNull TextView step4, @NonNull TextView step5, @NonNull View stepLine1, @NonNull View stepLine2, @NonNull View stepLine3, @NonNull View stepLine4) {
        this.rootView = rootView;
        this.share = share;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.stepLine1 = stepLine1;
        this.stepLine2 = stepLine2;
        this.stepLine3 = stepLine3;
        this.stepLine4 = stepLine4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentMissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the addView below attaches only when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentMissionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the missing child. For
        // example, if step3 is absent, step1 and step2 are found, the break leaves id as
        // R.id.step3, and step4 through step_line4 are never searched.
        missingId: {
            id = R.id.share;
            // The text views are cast to TextView, so a view of another class with one of these
            // ids throws ClassCastException instead of being reported as missing.
            TextView share = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.step1;
            TextView step1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step2;
            TextView step2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step3;
            TextView step3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step4;
            TextView step4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.step5;
            TextView step5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            id = R.id.step_line1;
            // No cast is needed here, since the field type is View; only a missing id can fail
            // this lookup.
            View stepLine1 = ViewBindings.findChildViewById(rootView, id);
            if (stepLine1 == null) {
                break missingId;
            }

            id = R.id.step_line2;
            View stepLine2 = ViewBindings.findChildViewById(rootView, id);
            if (stepLine2 == null) {
                break missingId;
            }

            id = R.id.step_line3;
            View stepLine3 = ViewBindings.findChildViewById(rootView, id);
            if (stepLine3 == null) {
                break missingId;
            }

            id = R.id.step_line4;
            View stepLine4 = ViewBindings.findChildViewById(rootView, id);
            if (stepLine4 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogFragmentMissionBinding((LinearLayout) rootView, share, step1, step2, step3, step4, step5, stepLine1, stepLine2, stepLine3, stepLine4);
        }
        // getResourceName turns the numeric id into the full resource name used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        // The throw means every caller either gets all ten children or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
