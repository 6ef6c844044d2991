// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common, not served here): the
// default app that FirebaseInitProvider starts with the process, reduced to its application context.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The default app, bound to the running process's Application. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(currentApplication());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }
}
