/*
 * Static helpers; setTextOrGone sets the text and collapses the view, freeing its space, when the
 * text is null or empty.
 */
package ext;

import android.view.View;
import android.widget.TextView;

/**
 * Text helpers for the Home rows.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** Shows text in the view, or hides the view when there is none. */
    public static void setTextOrGone(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
