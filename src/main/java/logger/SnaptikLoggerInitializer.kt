package logger

/** Scope of the Application's crash-logging step. */
class SnaptikLoggerInitializer
