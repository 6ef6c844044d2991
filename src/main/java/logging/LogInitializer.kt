package logging

/** Scope of the Application's Epoxy step. */
class LogInitializer
