package app.profile.dialog

/**
 * Holds componentContext, openPaywall and openPersonalData; equality compares all three.
 */
data class InjectedParams(
    val componentContext: O4.d_2,
    val openPaywall: ic.b_2,
    val openPersonalData: ic.a_2
)
