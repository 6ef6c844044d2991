package app.remoteconfig;

import java.util.List;

import jsonreflect.TypeReference;

/**
 * Type token so JSON parsing yields a list of strings.
 */
public final class LifetimeIdsToken extends TypeReference<List<? extends String>> {
}
