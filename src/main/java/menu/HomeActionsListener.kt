/*
 * Toolbar menu listener that handles only the buy_pro item.
 */
package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.iap.coroutines.IapDialogFragment
import com.downloader.tiktok.nologo.nowatermark.R

/** The Home toolbar's actions: buy_pro opens the Pro purchase dialog. */
class HomeActionsListener(private val fragment: Fragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.buy_pro) {
            // Shown on the fragment's child manager, so it is tied to the fragment's lifecycle.
            IapDialogFragment.Launcher.show(fragment.childFragmentManager)
            return true
        }
        // Other items are reported as unhandled.
        return false
    }
}
