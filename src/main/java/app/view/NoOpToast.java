/*
 * Toast subclass built with a null context, with a short-duration constant of 0.
 */
package app.view;

import android.widget.Toast;

public final class NoOpToast extends Toast {

    public static final int DURATION_SHORT = 0;

    protected NoOpToast() {
        super(null);
    }

}
