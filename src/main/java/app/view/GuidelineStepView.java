/*
 * Custom layout for one step of a guide. The constructor inflates the step layout into itself and
 * binds the step and step_content text views, failing at once if either is missing. The nested
 * GuidelineStep value class holds one step's number, text resource, optional highlighted text and
 * a last-step flag, and it has value equality.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.R;

import com.downloader.tiktok.nologo.nowatermark.databinding.GuidelineStepBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GuidelineStepView extends ConstraintLayout {
    public final GuidelineStepBinding binding;

    public GuidelineStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout's children directly to it, and
        // the lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.guideline_item_view, this);
        // id tracks the view being looked up, so the error message names the first one that was
        // not found.
        int id = R.id.step;
        AppCompatTextView step = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.step);
        if (step != null) {
            id = R.id.step_content;
            TextView stepContent = (TextView) ViewBindings.findChildViewById(this, R.id.step_content);
            if (stepContent != null) {
                binding = new GuidelineStepBinding(this, step, stepContent);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        // A layout missing either id fails at construction, so no partly built binding is ever
        // left behind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public static final class GuidelineStep {
        public final int step;
        public final int contentRes;
        /**
         * Null means there is no highlighted text; equals and hashCode compare and hash it in a
         * null-safe way.
         */
        public final Integer highlightContentRes;
        public final boolean isLastStep;

        @Override
        public final String toString() {
            // The printed name is GuidelineItem, not the class's own name.
            return "GuidelineItem(step=" + this.step + ", contentRes=" + this.contentRes + ", highlightContentRes=" + this.highlightContentRes + ", isLastStep=" + this.isLastStep + ')';
        }

        public GuidelineStep(int step, int contentRes, Integer highlightContentRes, boolean isLastStep) {
            this.step = step;
            this.contentRes = contentRes;
            this.highlightContentRes = highlightContentRes;
            this.isLastStep = isLastStep;
        }

        @Override
        public final boolean equals(Object o) {
            // Identical references are equal. Otherwise every field must match, and the nullable
            // highlight is compared in a null-safe way.
            if (this != o) {
                if (!(o instanceof GuidelineStep)) {
                    return false;
                } else {
                    GuidelineStep other = (GuidelineStep)o;
                    if (this.step != other.step) {
                        return false;
                    } else if (this.contentRes != other.contentRes) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.highlightContentRes, other.highlightContentRes)) {
                        return false;
                    } else {
                        return this.isLastStep == other.isLastStep;
                    }
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Fields are mixed with a multiplier of 31 in declaration order, with a null highlight
            // counted as 0 and the flag as 1 or 0. For example, step 2, contentRes 5, no highlight
            // and last step gives ((2*31+5)*31+0)*31+1 = 64388.
            int base = (this.step * 31 + this.contentRes) * 31;
            Integer highlight = this.highlightContentRes;
            int combined = (base + (highlight == null ? 0 : highlight.hashCode())) * 31;
            int lastStep = this.isLastStep ? 1 : 0;
            if (lastStep != 0 ) {
                lastStep = 1;
            }

            return combined + lastStep;
        }
    }
}
