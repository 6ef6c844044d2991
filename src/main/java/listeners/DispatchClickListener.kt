/*
 * Click listener for the menu screen; the kind given at construction picks the action.
 */
package listeners

import android.view.View
import app.menu.handlers.AppDialogFragment
import com.video.downloader.snapx.ui.menu.MenuActivity

/** Menu click listener whose kind picks the action; kind 2 opens the FAQ. */
class DispatchClickListener(
    private val kind: Int,
    private val activity: MenuActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The FAQ dialog goes on the activity's fragment manager; any other kind does nothing.
            2 -> AppDialogFragment.Launcher.show(AppDialogFragment.Kind.FAQ, activity.supportFragmentManager)
        }
    }
}
