/*
 * Replaces any exception in the downloaded-media list flow with a single emitted empty list.
 */
package app.media2

import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveDownloadedMediasErrorHandler internal constructor() {
    internal suspend operator fun FlowCollector<List<Media>>.invoke(exception: Throwable) {
        emit(emptyList())
    }
}
