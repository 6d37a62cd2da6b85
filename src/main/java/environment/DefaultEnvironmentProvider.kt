package environment

/** The environment App.onCreate installs; no member of it is read in this code. */
class DefaultEnvironmentProvider
