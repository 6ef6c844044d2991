package app.remoteconfig;

import com.video.downloader.snapx.data.remote.response.PackageResponse;

import java.util.List;

import jsonreflect.TypeReference;

/**
 * Captures the generic list type so JSON parsing keeps the element type.
 */
public final class PackageResponseListToken extends TypeReference<List<? extends PackageResponse>> {
}
