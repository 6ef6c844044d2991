package app.mission.async

import app.datastore.setShared
import com.video.downloader.snapx.mission.MissionViewModel

/**
 * Coroutine for the share button click in MissionViewModel; updates the data store.
 */
class ShareButtonCoroutine(private val viewModel: MissionViewModel) {

    suspend fun invokeSuspend() {
        // Nothing is caught here, so errors from setShared reach the caller.
        viewModel.dataStore.setShared()
    }
}
