package prefsutils

import app.core.AppComponent
import app.encryptedprefs.PrefsHolder
import app.prefs.PrefFlowStore
import kotlinx.coroutines.Dispatchers

/** Suspending writer over [prefs]; disk work runs on the IO dispatcher. */
fun createWriter(prefs: PrefsHolder): AppComponent = AppComponent(prefs, Dispatchers.IO)

/** Flows over the keys of [prefs], read on the IO dispatcher. */
fun createReader(prefs: PrefsHolder): PrefFlowStore = PrefFlowStore(prefs, Dispatchers.IO)
