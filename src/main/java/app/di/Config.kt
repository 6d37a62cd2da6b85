package app.di

/** The configuration [AppDependencies] holds; nothing calls a member of it. */
interface Config
