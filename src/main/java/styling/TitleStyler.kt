/*
 * Keeps the title's current typeface family and adds the bold style.
 */
package styling

import android.graphics.Typeface
import android.widget.TextView

/** Styles the menu's app title: bold, as a heading. */
object TitleStyler {
    @JvmStatic
    fun style(title: TextView) {
        title.setTypeface(title.typeface, Typeface.BOLD)
    }
}
