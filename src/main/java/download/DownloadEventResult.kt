package download

/**
 * A download event with the position of its item among the items of one request (1-based).
 */
data class DownloadEventResult(
    val event: DownloadEvent,
    val currentIndex: Int,
    val totalCount: Int,
    val shouldShowHistory: Boolean
) {
    /** The last item of the request has completed. */
    val isFinished: Boolean
        get() = event is DownloadEvent.Completed && currentIndex == totalCount
}
