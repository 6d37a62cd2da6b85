package app.di3

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update

fun DelegatingComponent.onNameChange(name: TextFieldValue) = stateFlow.update { it.copy(name = name) }

/** Goes on with the entered name, unless it is blank. */
fun DelegatingComponent.onContinueClick() {
    val name = stateFlow.value.name.text.trim()
    if (name.isNotEmpty()) module.onContinue(name)
}

fun DelegatingComponent.onBackClick() = module.onBack()
