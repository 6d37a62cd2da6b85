/*
 * Fills memory from the disk copy first, so strings show quickly, and then asks the server for a
 * newer copy.
 */
package localization

import logging.AppLogger
import java.io.IOException

class LocalizationLoadJob(
    private val manager: LocalizationManager,
    private val lang: String
) {
    suspend fun run() {
        try {
            manager.cacheLocalizationInMemory(lang)
            manager.updateLocalization(lang)
        } catch (e: IOException) {
            AppLogger.error("loadLocalization error", e)
        }
    }
}
