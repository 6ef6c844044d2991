/*
 * Gson type token that keeps the generic type List of RecommendationApp available at runtime for
 * parsing JSON arrays.
 */
package app.remoteconfig;

import com.video.downloader.snapx.domain.model.RecommendationApp;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class RecommendationListToken extends TypeToken<List<? extends RecommendationApp>> {
}
