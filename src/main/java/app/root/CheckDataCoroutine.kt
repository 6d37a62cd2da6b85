/*
 * Refreshes the component's API client once per call, and any exception the refresh throws is
 * swallowed.
 */
package app.root

/**
 * Ошибки вызова игнорируются
 */
class CheckDataCoroutine(private val repository: RootComponentImpl) {
    suspend fun check() {
        runCatching {
            repository.apiClient.refresh()
        }
    }
}
