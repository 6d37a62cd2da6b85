/*
 * Refreshes the component's API client once per call, and any exception is swallowed.
 */
package app.root

/**
 * Ошибки вызова игнорируются
 */
class ReleaseDataCoroutine(private val repository: RootComponentImpl) {
    suspend fun release() {
        runCatching {
            repository.apiClient.refresh()
        }
    }
}
