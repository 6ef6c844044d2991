/*
 * Rebuilds the dialog's package row on each new package list from the view model, with one item
 * view per package, then sets a preselected position. Because collectLatest is used, a newer list
 * cancels a rebuild still in progress.
 */
package app.iap.coroutines

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.downloader.tiktok.nologo.nowatermark.R
import app.view.IapPackageItemView
import app.view.SelectionClickListener
import kotlinx.coroutines.flow.collectLatest
import ac.DensityUtils

internal object OnViewCreatedCollector {

    suspend fun collect(iapDialog: IapDialogFragment) = iapDialog.viewModel.value.packages.collectLatest { packages ->
        // Preselect the first package whose id is in the active set, otherwise the first package
        var selectedIndex = packages.indexOfFirst {
            iapDialog.viewModel.value.activeSkus.contains(it.id)
        }

        // For example, ids [a, b, c] with active {b} give 1, and with none active they give 0. An
        // empty list also yields 0 even though there are no children.
        if (selectedIndex == -1) selectedIndex = 0
        with(iapDialog.binding) {
            packagesView.isVisible = packages.isNotEmpty()

            // Clearing first keeps item views from piling up across emissions.
            packagesView.removeAllViews()

            val packagesSize = packages.size
            packages.forEachIndexed { index, iapPackage ->
                val view = IapPackageItemView(packagesView.context, null).apply {
                    // Zero width with weight 1 splits the row equally, and every item after the
                    // first gets a 2 dp gap.
                    layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1F).apply {
                        marginStart = if (index == 0) 0 else DensityUtils.dpToPx(context, 2)
                    }
                    // A single package has index 0, so it takes the left background.
                    setBackgroundResource(when (index) {
                        0 -> R.drawable.subscription_left_item_bg
                        packagesSize - 1 -> R.drawable.subscription_right_item_bg
                        else -> R.drawable.subcription_middle_item_bg
                    })
                    // Each listener captures its own index, so a click reports that package's
                    // position.
                    setOnClickListener(SelectionClickListener(packagesView, index))
                    setPackage(iapPackage)
                }
                packagesView.addView(view)
            }

            // The position is set only after every item view has been added.
            packagesView.selectedPosition = selectedIndex
        }
    }
}
