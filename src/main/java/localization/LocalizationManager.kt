/*
 * Keeps one language's strings in an observable map and keeps the file they come from in step with
 * the server. A load reads the disk file into the map and then calls the server, sending the
 * stored ETag. A fresh 2xx body replaces the localization directory and is read back into the map.
 * A matching ETag ends the update early.
 */
package localization

import androidx.compose.runtime.mutableStateMapOf
import app.session.flows.FileManager
import app.session.flows.FileSystem
import app.userprofile2.UserProfilePreferences
import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okio.Path
import okio.Path.Companion.toPath
import android.util.Log

class LocalizationManager(
    private val preferences: UserProfilePreferences,
    val httpClient: HttpClient,
    private val fileSystem: FileSystem,
    val fileManager: FileManager
) {

    /**
     * LocalCacheLoader fills this with either String or Map<String, String> values.
     * It is snapshot state, so a screen that reads a string shows it again once it is loaded.
     */
    val localizations: MutableMap<String, Any> = mutableStateMapOf()
    /**
     * RemoteLocalizationFetcher sets this on a 2xx response, and updateLocalization then saves it
     * to preferences after writing the file.
     */
    var eTag: String? = null

    /** Loads the file on disk into memory, then updates it from the server. */
    suspend fun loadLocalization(lang: String) = LocalizationLoadJob(this, lang).run()

    suspend fun updateLocalization(lang: String) {
        AppLogger.log(Log.VERBOSE, "Updating Localization", "LocalizationManager")

        // This is sent as If-None-Match, so the server can answer without a body when nothing
        // changed.
        val oldEtag = preferences.cache.get("etag")

        try {
            val result = withContext(Dispatchers.IO) {
                RemoteLocalizationFetcher(lang, this@LocalizationManager, oldEtag).fetch()
            }

            // The stored version is already current
            if (result.headers["ETag"] != null && result.headers["ETag"] == oldEtag) return

            // A 304 is not a 2xx status, so a 304 without a matching ETag header is logged here as
            // a failure.
            if (!result.status.isSuccess()) {
                AppLogger.e(
                    "Failed to get localization from server\n${result.status} ${result.bodyAsText()}",
                    tag = "LocalizationManager"
                )
                return
            }

            val body = result.bodyAsText()
            val localizationDir = fileSystem.context.filesDir.absolutePath.toPath() / "localization"
            val file = getLocalizationFile(lang)

            AppLogger.log(Log.VERBOSE, "Deleting file from $localizationDir", "FileManager")
            // The whole directory is removed, so only the language fetched last stays on disk,
            // which fits the single "etag" key.
            withContext(Dispatchers.IO) { okio.FileSystem.SYSTEM.deleteRecursively(localizationDir) }
            AppLogger.log(Log.VERBOSE, "Saving file to local $file", "FileManager")
            withContext(Dispatchers.IO) {
                file.parent?.let { okio.FileSystem.SYSTEM.createDirectories(it) }
                okio.FileSystem.SYSTEM.write(file) { writeUtf8(body) }
            }

            // A null tag is stored as an empty string, and that string is sent as If-None-Match on
            // the next request.
            preferences.store.putString("etag", eTag ?: "")
            // Reloads the map from the file just written.
            cacheLocalizationInMemory(lang)

        } catch (e: Throwable) {
            // Failures are logged and not rethrown, so the in-memory strings stay as they were.
            AppLogger.error("Updating Localization - error", e)
        }
    }

    suspend fun cacheLocalizationInMemory(lang: String) {
        AppLogger.log(Log.VERBOSE, "Cache localization in memory from local file", "LocalizationManager")
        withContext(Dispatchers.IO) {
            LocalCacheLoader(this@LocalizationManager, lang).run()
        }
    }

    fun getLocalizationFile(lang: String): Path {
        // "en" reads base.json. Any other code is used as it stands, so "fr" gives
        // filesDir/localization/fr.json.
        val langFile = if (lang == "en") "base" else lang
        return fileSystem.context.filesDir.absolutePath.toPath() / "localization" / "$langFile.json"
    }
}
