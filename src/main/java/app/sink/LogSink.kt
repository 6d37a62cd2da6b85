package app.sink

/** The log sink [app.di.AppDependencies] holds; nothing calls a member of it. */
interface LogSink
