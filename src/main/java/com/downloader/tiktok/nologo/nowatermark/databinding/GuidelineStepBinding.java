/*
 * Binds the step label and its text for the guideline item layout. inflate adds the layout's views
 * straight into the given parent and binds the parent itself, so getRoot returns that parent
 * rather than a new view. bind checks both children in order and throws if one is missing.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.guideline_item_view, written in the shape of a generated one. */
public final class GuidelineStepBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView step;

    @NonNull
    public final TextView text;

    public GuidelineStepBinding(@NonNull View rootView, @NonNull AppCompatTextView step, @NonNull TextView text) {
        this.rootView = rootView;
        this.step = step;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineStepBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Given a parent and no attach flag, the inflater attaches the inflated content to parent.
        // That is why bind then runs on parent rather than on a returned root.
        inflater.inflate(R.layout.guideline_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GuidelineStepBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so if step is found but step_content is not, the
        // exception names step_content. The first missing view is always the one reported.
        missingId: {
            id = R.id.step;
            AppCompatTextView step = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (step == null) {
                break missingId;
            }

            id = R.id.step_content;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new GuidelineStepBinding(rootView, step, text);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
