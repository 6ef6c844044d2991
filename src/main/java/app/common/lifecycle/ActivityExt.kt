/*
 * Two extension functions run a suspending block each time a fragment's view lifecycle or an
 * activity's lifecycle reaches STARTED, cancelling it below STARTED.
 */
package app.common.lifecycle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    // The view lifecycle cancels the block when the view is destroyed, so call this only once the
    // view exists.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

fun AppCompatActivity.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
