/*
 * Fetches the referrer count for one referrer through the view model's repository and writes it
 * into the view model's progressState.
 */
package app.mission.async

import com.video.downloader.snapx.mission.MissionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine job to get referrer number at viewModel
 */

class ReferrerNumberCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MissionViewModel,
    private val referrer: String
    ) {

    suspend fun invokeSuspend() {
        val numberReferrer = try {
            val refResponse = viewModel.repository.getReferrerCoroutine(
                referrer
            )
            refResponse.numberReferrer
        } catch (e: Throwable) {
            return
        }
        viewModel.progressState.value = numberReferrer
    }
}
