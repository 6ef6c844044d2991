// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.MediaInformationJsonParser (library not
// served): turns ffprobe's JSON output into MediaInformation.
package com.arthenica.ffmpegkit;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaInformationJsonParser {
    private MediaInformationJsonParser() {
    }

    public static MediaInformation fromWithError(String ffprobeJsonOutput) throws JSONException {
        // Stream entries are not parsed here, unlike FFmpegKit.
        return new MediaInformation(new JSONObject(ffprobeJsonOutput));
    }
}
