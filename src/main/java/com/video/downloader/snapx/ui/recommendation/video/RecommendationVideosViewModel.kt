/*
 * Fetches recommended videos for the device's country once, at creation, and publishes them
 * through a state flow that holds an empty list until the load returns.
 */
package com.video.downloader.snapx.ui.recommendation.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media2.RecommendationVideosUseCase
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class RecommendationVideosViewModel(private val repository: RecommendationVideosUseCase) :
    ViewModel() {
    private val _videos = MutableStateFlow<List<RecommendationVideo>>(emptyList())
    val videos get() = _videos
    init {
        viewModelScope.launch {
            _videos.update {
                // The country is read only here, so a later locale change does not reload the list
                // while this view model lives.
                repository.loadRecommendedVideos(Locale.getDefault().country)
            }
        }
    }
}
