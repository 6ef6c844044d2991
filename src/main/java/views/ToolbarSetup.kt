/*
 * Toolbar extension that sets the overflow icon as the navigation button and launches the menu
 * activity from it.
 */
package views

import android.content.Intent
import androidx.appcompat.widget.Toolbar

/** The toolbar's navigation button opens the menu screen (rate, share, feedback, update, help). */
fun Toolbar.setupToolbar() {
    setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material)
    setNavigationOnClickListener {
        // The activity is named by a string, so renaming it breaks this only at runtime.
        context.startActivity(Intent().setClassName(context, "com.video.downloader.snapx.ui.menu.MenuActivity"))
    }
}
