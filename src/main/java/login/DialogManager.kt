package login

import app.error.ErrorReporter
import app.util.isHttpBadRequest
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss

/**
 * The log-in screen's dialog slot. A sign-in the server rejects with HTTP 400 shows
 * [IncorrectEmailOrPassword]; any other failure goes to the [ErrorReporter].
 */
class DialogManager(componentContext: ComponentContext, private val errorReporter: ErrorReporter) {
    val slot = SlotNavigation<DialogConfig>()
    val dialog = componentContext.childSlot(slot, DialogConfigCompanion.serializer(), handleBackButton = true) { config, _ -> config }

    suspend fun show(e: Throwable) =
        if (isHttpBadRequest(e)) slot.activate(IncorrectEmailOrPassword) else errorReporter.emitError(e)

    /** The screen's sign-in and back, which [retry] and [back] run; [LogInComponent] sets them. */
    internal var onRetry: () -> Unit = {}
    internal var onBack: () -> Unit = {}

    /** Closes the dialog and signs in again with the form as it stands. */
    fun retry() {
        slot.dismiss()
        onRetry()
    }

    /** Closes the dialog and leaves the log-in screen. */
    fun back() {
        slot.dismiss()
        onBack()
    }
}
