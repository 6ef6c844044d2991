/*
 * Gathers app identity values for an AppInfoRequest when run as a Callable. If the identity is not
 * configured for the context, it returns an all-null AppInfo. Otherwise it reads the instance id,
 * package name and version, replaces nulls with empty strings, resolves a cached origin value and
 * adds an install time in one case.
 */
package app.component;

import android.content.Context;

import java.util.concurrent.Callable;

public final class AppInfoCallable implements Callable {
    public final AppInfoRequest request;

    public AppInfoCallable(final AppInfoRequest infoRequest) {
        super();
        request = infoRequest;
    }

    @Override
    public final Object call() {
        final AppInfoRequest infoRequest = request;
        if (!infoRequest.identity.isConfigured(infoRequest.context)) {
            return new AppInfo(null, null, null, null, null);
        }
        String instanceId = infoRequest.identity.readInstanceId(infoRequest.context);
        if (instanceId == null) {
            instanceId = "";
        }

        String packageName = infoRequest.identity.readPackageName(infoRequest.context);
        if (packageName == null) {
            packageName = "";
        }
        String version = infoRequest.identity.readVersion(infoRequest.context);
        if (version == null) {
            version = "";
        }
        AppIdentity identity = infoRequest.identity;
        Context context = infoRequest.context;
        String appInstance;
        // isConfigured is called a second time here; if it now returns false, appInstance is null
        // and later becomes an empty string.
        if (!identity.isConfigured(context)) {
            appInstance = null;
        } else {
            // The origin is computed once under identity.lock. A failed or empty fetch stores
            // null, so the next call tries again.
            synchronized (identity.lock) {
                if (identity.appIdOrigin == null) {
                    if (AppIdentity.hasOriginSource(context)) {
                        String tempValue = identity.appIdOrigin;
                        synchronized (identity.originSource) {
                            if (identity.originSource.get() != null)
                                try {
                                    tempValue = ((AppIdOriginSource) identity.originSource.get()).fetch();
                                } catch (Exception e) {
                                    identity.reportFailure("getAppIdOrigin", false);
                                }
                        }
                        identity.appIdOrigin = tempValue;
                    } else {
                        // Without an origin source, the literal "fa" is cached.
                        identity.appIdOrigin = "fa";
                    }
                }
                appInstance = identity.appIdOrigin;
            }
        }

        if (appInstance == null) {
            appInstance = "";
        }
        Long firstOpen = null;
        // firstOpen stays null unless packageName equals "TIME_OUT", in which case it is read from
        // the appInstallTime flag.
        if ("TIME_OUT".equals(packageName)) {
            final Flag APP_INSTALL_TIME = Flags.appInstallTime;
            firstOpen = (Long) flags.FlagRegistry.instance.values.read(APP_INSTALL_TIME);
        }
        return new AppInfo(instanceId, packageName, version, appInstance, firstOpen);
    }
}
