package app.userprofile

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Unless the coroutine is cancelled, onComplete always runs and isLoading is always reset, because
 * other failures are only forwarded to errorHandler.
 */
suspend fun UserComponent.saveUserData() {
    _state.update { it.copy(isLoading = true) }
    runCatching {
        repository.sendRequest(
            _state.value.userName,
            _state.value.gender,
            _state.value.age,
            _state.value.weight,
            _state.value.height,
        )
    }.onFailure {
        if (it is CancellationException) throw it
        errorHandler.emitError(it)
    }
    _state.update { it.copy(isLoading = false) }
    params.onComplete()
}
