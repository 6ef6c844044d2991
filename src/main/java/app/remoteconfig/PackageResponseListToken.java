/*
 * Gson type token that keeps the generic type List of PackageResponse available at runtime for
 * parsing JSON arrays.
 */
package app.remoteconfig;

import com.video.downloader.snapx.data.remote.response.PackageResponse;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PackageResponseListToken extends TypeToken<List<? extends PackageResponse>> {
}
