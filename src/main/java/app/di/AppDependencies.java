/*
 * Holds an executor, settings store, config and log sink. The constructor stores each reference as
 * given, without null checks, and the final fields cannot be reassigned afterwards.
 */
package app.di;

import app.settings.SettingsStore;

import app.sink.LogSink;

import java.util.concurrent.Executor;

public final class AppDependencies {

    public final Executor executor;
    public final SettingsStore settingsStore;
    public final Config config;
    public final LogSink logSink;

    public AppDependencies(
        Executor executor,
        SettingsStore settingsStore,
        Config config,
        LogSink logSink
    ) {
        this.executor = executor;
        this.settingsStore = settingsStore;
        this.config = config;
        this.logSink = logSink;
    }
}
