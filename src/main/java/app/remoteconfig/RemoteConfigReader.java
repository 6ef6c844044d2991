/*
 * Reads Firebase Remote Config values and turns them into typed results. These are a share-app
 * string gated by a flag, two id lists parsed from JSON with Gson, and two checks comparing the
 * fixed version "0.2.8" with configured version rules. In the list readers and
 * isVersionOffOpenAds, errors are logged with Timber and replaced by an empty list or false.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

import update.UpdateAppService;

public final class RemoteConfigReader {
    public final Gson gson;

    public RemoteConfigReader(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public static String getLinkShareApps() {
        // Both keys are read before the flag is tested. The app string is returned only when
        // sent_attach_link_share_on_video is exactly 1; any other number gives null.
        int enabled = FirebaseRemoteConfig.getInstance().getLong("sent_attach_link_share_on_video") == 1L ? 1 : 0;
        String apps = FirebaseRemoteConfig.getInstance().getString("link_share_apps");
        if (enabled == 0) {
            return null;
        }
        return apps;
    }

    public final List<String> getLifetimeIds() {
        String json = FirebaseRemoteConfig.getInstance().getString("all_lifetime_ids");
        Type type = new LifetimeIdsToken().getType();
        List list;
        try {
            // A null result from fromJson fails the not-null check and, like malformed JSON, is
            // caught and turned into an empty list.
            Object parsed = this.gson.fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            gson.fromJ…ng, objectType)\n        }");
            list = (List) parsed;
        } catch (Exception exception) {
            Timber.e(exception);
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public final List<String> getSubIds() {
        String json = FirebaseRemoteConfig.getInstance().getString("all_sub_ids");
        Type type = new SubIdsToken().getType();
        List list;
        try {
            // Same parse-and-fallback path as getLifetimeIds, but against the all_sub_ids key.
            Object parsed = this.gson.fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            gson.fromJ…ng, objectType)\n        }");
            list = (List) parsed;
        } catch (Exception exception) {
            Timber.e(exception);
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    public static boolean isVersionOffOpenAds() {
        try {
            int currentVersion = UpdateAppService.parseVersion("0.2.8");
            String rule = FirebaseRemoteConfig.getInstance().getString("version_off_open_ads");
            if (!(!(rule.length() == 0))) {
                return false;
            }
            // The rule is a comparison sign followed by a version, and replace strips every such
            // sign. ">V" is true when the fixed version parses strictly above V, and "<V" when it
            // parses strictly below. Any other leading character, or an empty rule, gives false.
            if (StringsKt.startsWith(rule, ">", false)) {
                String minVersion = StringsKt.replace(rule, ">", "", false);
                // A bare sign with nothing after it gives false instead of parsing an empty
                // string.
                if ((minVersion.length() > 0 ? 1 : 0) != 0 && currentVersion > UpdateAppService.parseVersion(minVersion)) {
                    return true;
                }
                return false;
            } else if (StringsKt.startsWith(rule, "<", false)) {
                String maxVersion = StringsKt.replace(rule, "<", "", false);
                if ((maxVersion.length() > 0 ? 1 : 0) != 0 && currentVersion < UpdateAppService.parseVersion(maxVersion)) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception exception) {
            // Any exception, including one from parsing a version, is logged and reported as
            // false.
            Timber.e(exception);
            return false;
        }
    }

    /**
     * True only when the current version is strictly newer than the configured one; an empty value
     * gives false. Every ad gate shows no ads while this is true.
     */
    public static boolean isVersionEnableAds() {
        String version = FirebaseRemoteConfig.getInstance().getString("version_enable_ads");
        if (version.length() == 0) {
            return false;
        }
        // This method has no try block, so an exception from parseVersion reaches the caller.
        return UpdateAppService.parseVersion("0.2.8") > UpdateAppService.parseVersion(version);
    }
}
