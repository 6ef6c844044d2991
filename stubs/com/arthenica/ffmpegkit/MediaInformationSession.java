// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.MediaInformationSession (library not served):
// an ffprobe run and the media information parsed from its JSON output.
package com.arthenica.ffmpegkit;

public class MediaInformationSession extends AbstractSession {
    private volatile MediaInformation mediaInformation;

    public MediaInformationSession(String[] arguments) {
        super(arguments);
    }

    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }

    public void setMediaInformation(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }
}
