/*
 * Gson type token for deserializing a single UpdateAppInfo object.
 */
package app.remoteconfig;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import com.google.gson.reflect.TypeToken;

public final class UpdateAppInfoToken extends TypeToken<UpdateAppInfo> {
}
