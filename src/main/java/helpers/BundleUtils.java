package helpers;

import android.view.View;
import android.widget.TextView;

/**
 * View helpers of the list rows.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /**
     * Shows the text, or hides the view (GONE) when the text is null.
     */
    public static void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
