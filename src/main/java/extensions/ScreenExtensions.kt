/*
 * Installs a window-insets listener that recomputes the top padding on every insets change.
 */
package extensions

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the toolbar's top by the status bar height, so it sits below the status bar when the
 * window is drawn edge to edge.
 */
fun Toolbar.applyToolbarInsets() {
    // Read once, so each inset pass adds to the original padding: 8 plus a 24 status bar gives 32
    // every time, never 56.
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(top = initialTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}
