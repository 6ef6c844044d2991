package app.remoteconfig;

import java.util.List;

import jsonreflect.TypeReference;

/**
 * Type token so JSON parsing yields a list of strings.
 */
public final class SubIdsToken extends TypeReference<List<? extends String>> {
}
