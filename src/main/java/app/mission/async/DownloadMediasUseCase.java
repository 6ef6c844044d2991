/*
 * Injection interface: its implementer fills the injected members of a MissionDialogFragment
 * passed to inject.
 */
package app.mission.async;

import com.video.downloader.snapx.mission.MissionDialogFragment;

/**
 * Member injector of the mission dialog, implemented by the fragment component (the name is the
 * one app/di/BaseMultiComponent lists).
 */
public interface DownloadMediasUseCase {
    void inject(MissionDialogFragment missionDialogFragment);
}
