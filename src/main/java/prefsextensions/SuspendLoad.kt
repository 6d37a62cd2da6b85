package prefsextensions

import app.core.AppComponent

/** Stores [value] under [key], or removes the key when [value] is null. */
suspend fun AppComponent.suspendLoad(key: String, value: String?) {
    if (value == null) removePref(key) else writeString(key, value)
}
