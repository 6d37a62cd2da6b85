package toolbar

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf

/** A web page's state as ModuleLambdas(22) restores it: title, last loaded URL, saved view state. */
class ToolbarState(val style: ToolbarStyle) {
    val title = mutableStateOf<String?>(null)
    val lastLoaded = mutableStateOf<String?>(null)
    var bundle: Bundle? = null
}
