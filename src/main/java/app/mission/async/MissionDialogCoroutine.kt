/*
 * Collects the view model's progress values and marks the step indicators and connecting lines up
 * to that count as selected. Views are only ever set to selected and never cleared, so a later
 * lower value leaves earlier selections in place.
 */
package app.mission.async

import com.video.downloader.snapx.mission.MissionDialogFragment

/**
 * Coroutine started from MissionDialogFragment.onViewCreated that marks the mission
 * progress views as selected for every value emitted by the view model.
 */
class MissionDialogCoroutine(private val fragment: MissionDialogFragment) {

    suspend fun invokeSuspend() {
        val missionVm =
            fragment.viewModel
        missionVm.progressState.collect {
            // Each check is cumulative. For example, a value of 3 selects step1 to step3 and
            // stepLine1 and stepLine2. A value of 0 or less selects nothing, and values above 5
            // act like 5.
            if (it >= 1)
                fragment.binding.step1.isSelected = true
            if (it >= 2) {
                fragment.binding.step2.isSelected = true
                fragment.binding.stepLine1.isSelected = true
            }
            if (it >= 3) {
                fragment.binding.step3.isSelected = true
                fragment.binding.stepLine2.isSelected = true
            }
            if (it >= 4) {
                fragment.binding.step4.isSelected = true
                fragment.binding.stepLine3.isSelected = true
            }
            if (it >= 5) {
                fragment.binding.step5.isSelected = true
                fragment.binding.stepLine4.isSelected = true
            }
        }
    }
}
