package app.settings

/** The settings store [app.di.AppDependencies] holds; nothing calls a member of it. */
interface SettingsStore
