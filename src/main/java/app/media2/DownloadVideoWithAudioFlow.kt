/*
 * Maps a single download's event flow to DownloadEventResult, always as item 1 of 1, flagging
 * history display only for Completed events.
 */
package app.media2

import download.DownloadEvent
import download.DownloadEventResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DownloadVideoWithAudioFlow(
    private val flow: Flow<DownloadEvent>
) : Flow<DownloadEventResult> by (flow.map { event ->
    DownloadEventResult(
        event = event,
        currentIndex = 1,
        totalCount = 1,
        shouldShowHistory = event is DownloadEvent.Completed
        )
}
)
