// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served here): no
// backend, so the values are the in-app defaults set from an XML resource
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>), read through the running Application's
// resources (the context Firebase's default app holds).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
    private static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    /**
     * Creates the instance even when no FirebaseApp is initialized, unlike Firebase, whose
     * getInstance throws then; here only the XML overload of setDefaultsAsync fails for want of an
     * application.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the given XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("value")) {
                        value = "";
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the given map (values as their string form), as Firebase does. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            // String.valueOf turns a byte array into its object description, whereas Firebase
            // decodes byte arrays as strings.
            defaultsMap.forEach((key, value) -> defaults.put(key, String.valueOf(value)));
        }
        // The defaults are already in place when this completed task is returned, whereas Firebase
        // writes them in the background and completes the task later.
        return Tasks.forResult(null);
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // not a long: falls back like a missing value
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
