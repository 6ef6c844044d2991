/*
 * Loads the recommended apps once, when the view model is created, and exposes them as a state
 * flow that holds an empty list until the load returns.
 */
package com.video.downloader.snapx.ui.recommendation.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media2.RecommendationAppsUseCase
import com.video.downloader.snapx.domain.model.RecommendationApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecommendationAppsViewModel(private val repository: RecommendationAppsUseCase) : ViewModel() {
    private val _apps = MutableStateFlow<List<RecommendationApp>>(emptyList())
    val apps get() = _apps
    init {
        viewModelScope.launch {
            // The result replaces the previous list entirely; the load is cancelled if the view
            // model is cleared first.
            _apps.update {
                repository.loadApps()
            }
        }
    }
}
