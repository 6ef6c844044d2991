/*
 * Keeps the downloaded-media list in a state flow, filled on creation from the downloaded-videos
 * use case after a short wait.
 */
package com.video.downloader.snapx.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import downloads.ui.DownloadedMediasUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigReader
import app.media2.DeleteAllMediasUseCase
import app.media2.DeleteDownloadedMediaUseCase
import app.media2.DownloadedVideosUseCase

class DownloadedVideosViewModel(
    val downloadedVideosUseCase: DownloadedVideosUseCase,
    val deleteDownloadedMediaUseCase: DeleteDownloadedMediaUseCase,
    val deleteAllMediasUseCase: DeleteAllMediasUseCase,
    val remoteConfigDataSource: RemoteConfigReader
) : ViewModel() {

    val uiState = MutableStateFlow(DownloadedMediasUiState())
    init {
        viewModelScope.launch {
            // Keeps the current medias but sets the second argument to true until the first list
            // arrives.
            uiState.update { DownloadedMediasUiState(it.medias, true) }
            // A 500 ms pause, cancelled with viewModelScope when the ViewModel is cleared.
            delay(500)
            // Each emitted list replaces the medias and resets that flag to false.
            downloadedVideosUseCase(Unit).collectLatest { medias ->
                uiState.update { DownloadedMediasUiState(medias, false) }
            }
        }
    }
}
