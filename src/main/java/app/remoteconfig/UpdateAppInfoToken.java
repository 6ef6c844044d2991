package app.remoteconfig;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import jsonreflect.TypeReference;

/**
 * Type token used to parse a single object from JSON.
 */
public final class UpdateAppInfoToken extends TypeReference<UpdateAppInfo> {
}
