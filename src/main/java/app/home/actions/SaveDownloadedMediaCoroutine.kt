/*
 * Records a downloaded media's saved paths through the view model, then increments the
 * downloaded-media counter in the data store.
 */
package app.home.actions

import app.datastore.incrementDownloadedMediaCounter
import app.media2.SaveMediaToLocalDbUseCase.SaveMediaRequest
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.ui.home.HomeViewModel

internal suspend fun saveDownloadedMedia(viewModel: HomeViewModel, dest: List<String>, media: Media) {
    viewModel.saveMediaToLocalDb(SaveMediaRequest(dest, media))
    viewModel.dataStore.getDataStore().incrementDownloadedMediaCounter()
}
