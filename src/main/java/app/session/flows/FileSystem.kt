package app.session.flows

import android.content.Context

/** Where the app keeps its files: under [context]'s filesDir. */
class FileSystem(val context: Context)
