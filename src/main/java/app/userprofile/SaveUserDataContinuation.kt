package app.userprofile

import kotlinx.coroutines.flow.update

/**
 * onComplete always runs and isLoading is always reset, because failures are only forwarded to
 * errorHandler.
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
    }.onFailure { errorHandler.emitError(it) }
    _state.update { it.copy(isLoading = false) }
    params.onComplete()
}
