/*
 * Gson type token for a list of strings, used to parse the all_lifetime_ids value.
 */
package app.remoteconfig;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class LifetimeIdsToken extends TypeToken<List<? extends String>> {
}
