/*
 * Reads one language's stored JSON through the manager's file manager and copies each top-level
 * entry into the manager's shared localizations map. If the file yields no content, the map is
 * left as it was. The map is logged either way.
 */
package localization

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import logging.AppLogger
import android.util.Log

class LocalCacheLoader(
    private val manager: LocalizationManager,
    private val lang: String
) {
    suspend fun run() {
        val file = manager.getLocalizationFile(lang)
        val content = manager.fileManager.readFile(file)

        if (content != null) {
            val json = Json.parseToJsonElement(content).jsonObject
            // Entries are added or overwritten but never cleared here, so keys missing from the
            // file keep their old values; a nested value that is not a primitive fails the cast.
            json.forEach { (key, value) ->
                // Nested objects become maps of strings, plain values become strings
                manager.localizations[key] =
                    if (value is JsonObject) value.mapValues { (it.value as JsonPrimitive).content }
                    else (value as JsonPrimitive).content
            }
        }

        AppLogger.log(Log.VERBOSE, "local cache: ${manager.localizations}", "LocalizationManager")
    }
}
