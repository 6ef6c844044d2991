/*
 * Static display helpers: dpToPx multiplies a dp count by the display's density factor and rounds
 * the result, and getColorCompat reads a theme attribute, following it to a colour resource when
 * it names one.
 */
package ac;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Display helpers: converts density-independent pixels to pixels for the given context's display,
 * and resolves a colour attribute of the context's theme.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // The float product is rounded to the nearest pixel: with density 2.75, 10 dp gives 27.5,
        // which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The colour the theme gives the attribute (a colour resource or a literal colour).
     */
    public static int getColorCompat(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references, so resourceId holds the final resource; a
        // zero resourceId means the colour sits directly in data.
        context.getTheme().resolveAttribute(attrRes, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
