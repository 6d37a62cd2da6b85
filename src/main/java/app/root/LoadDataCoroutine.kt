/*
 * Requests the minimum-version response from the component's account source, and any exception
 * from the call is swallowed.
 */
package app.root

import app.config.minversion.MinVersionResponse

/**
 * Отдельный класс для загрузки данных
 */
class LoadDataCoroutine(private val repository: RootComponentImpl) {
    suspend fun load() {
        runCatching {
            val versionResp: MinVersionResponse = repository.accountSource.loadMinVersion()
        }
    }
}
