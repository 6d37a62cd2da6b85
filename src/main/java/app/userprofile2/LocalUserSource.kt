package app.userprofile2

import app.encryptedprefs.EncryptedPrefsFactory

/** Registered as UserCache (DefinitionFactory(4)); no code reads it beyond its registration. */
class LocalUserSource(prefs: EncryptedPrefsFactory)
