package initializers

import app.remoteconfig.RemoteConfigReader

/** Scope of the Application's remote-config settings step. */
class SettingsInitializer(val remoteConfigReader: RemoteConfigReader)
