// Stands for the BuildConfig that the Android Gradle build generates (there is no Gradle build here).
// The version name is the one the profile screen shows; the version code is derived from it.
package com.elrivel.health.android

object BuildConfig {
    const val VERSION_CODE = 132
    const val VERSION_NAME = "1.3.2"
}
