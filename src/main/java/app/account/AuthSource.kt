package app.account

import kotlinx.coroutines.flow.MutableStateFlow

/** True once the server asks for a newer app than this one (RootComponentImpl then shows ForceUpdate). */
class AuthSource {
    val state = MutableStateFlow(false)
}
