package app.di3

import com.arkivanov.decompose.ComponentContext

/**
 * Parameters of the sign-up name step ([DelegatingComponent]), which the change-name screen uses too
 * (app.personaldata.ChangeNameParams): onContinue takes the entered name; onBack is the change-name
 * screen's close (the sign-up steps' back is DetailsComponent's).
 */
data class ParamsSource(
    val componentContext: ComponentContext,
    val onContinue: (name: String) -> Unit,
    val onBack: () -> Unit = {},
)
