package app.component

import app.lifecycle.getComponentScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Number of digits in a PIN code. */
const val CODE_LENGTH = 4

/** Runs [block] in the component's scope. */
internal fun LifecycleComponent.launch(block: suspend CoroutineScope.() -> Unit): Job = getComponentScope().launch(block = block)

/** Takes the entered code; once it has [CODE_LENGTH] digits it is sent for validation. */
fun LifecycleComponent.onCodeChange(code: String) {
    state.update { it.copy(code = code) }
    if (code.length == CODE_LENGTH) launch(SendCodeLambda(this, code))
}

/** Requests a new code once the resend countdown has run out. */
fun LifecycleComponent.onResendClick() {
    if (state.value.noTimeLeft) launch(ResendCodeLambda(this))
}
