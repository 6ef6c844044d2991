/*
 * Thin wrapper over Toast.makeText that always uses the short duration.
 */
package toast

import android.content.Context
import android.widget.Toast

/** Shows a short toast with the message. */
object Toaster {
    @JvmStatic
    fun show(context: Context, message: String, type: ToastType = ToastType.SUCCESS) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
