package app.di3

import com.arkivanov.decompose.ComponentContext

/** Parameters of the sign-up name step ([DelegatingComponent]): onContinue takes the entered name. */
data class ParamsSource(val componentContext: ComponentContext, val onContinue: (name: String) -> Unit)
