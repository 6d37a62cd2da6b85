package app.profile.dialog

/**
 * Holds componentContext, openPaywall and openPersonalData; equality compares all three.
 */
data class InjectedParams(
    val componentContext: O4.d_2,
    val openPaywall: (String) -> Unit,
    val openPersonalData: () -> Unit
)
