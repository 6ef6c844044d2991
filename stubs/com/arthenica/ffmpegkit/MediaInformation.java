// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.MediaInformation (library not served): the
// JSON object ffprobe printed.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

/**
 * Holds no parsed stream list, unlike FFmpegKit's MediaInformation.
 */
public class MediaInformation {
    private final JSONObject jsonObject;

    public MediaInformation(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getAllProperties() {
        return jsonObject;
    }

    /** format.duration in seconds, as ffprobe prints it, or null. */
    public String getDuration() {
        JSONObject format = jsonObject.optJSONObject("format");
        return format == null || !format.has("duration") ? null : format.optString("duration");
    }
}
