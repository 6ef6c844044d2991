package startup

/** Scope of the Application's download-engine step. */
class AppInitializer
