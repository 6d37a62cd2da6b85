package platform

import android.content.Context

/**
 * Hands the application [Context] to classes that Koin builds, such as the Credential Manager users
 * (GoogleSignInHelper, LogInComponent, the welcome screen).
 */
class AndroidContextProvider(val context: Context)
