/*
 * Lets callers give a Snackbar's duration in seconds.
 */
package app.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short messages at the bottom of a screen. */
object SnackbarHelper {
    /** Shows message over view for timeLengthMessage seconds. */
    @JvmStatic
    fun show(view: View, message: String, timeLengthMessage: Int) {
        // Snackbar reads a positive duration as milliseconds, so 3 becomes 3000.
        Snackbar.make(view, message, timeLengthMessage * 1000).show()
    }
}
