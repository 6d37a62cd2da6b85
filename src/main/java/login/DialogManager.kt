package login

import app.error.ErrorReporter
import app.util.isHttpBadRequest
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot

/**
 * The log-in screen's dialog slot. A sign-in the server rejects with HTTP 400 shows
 * [IncorrectEmailOrPassword]; any other failure goes to the [ErrorReporter].
 */
class DialogManager(componentContext: ComponentContext, private val errorReporter: ErrorReporter) {
    val slot = SlotNavigation<DialogConfig>()
    val dialog = componentContext.childSlot(slot, DialogConfigCompanion.serializer(), handleBackButton = true) { config, _ -> config }

    suspend fun show(e: Throwable) =
        if (isHttpBadRequest(e)) slot.activate(IncorrectEmailOrPassword) else errorReporter.emitError(e)
}
