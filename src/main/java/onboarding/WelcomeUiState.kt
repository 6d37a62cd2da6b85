package onboarding

/** State of the welcome screen: isLoading is true while a Google sign-in runs. */
data class WelcomeUiState(val isLoading: Boolean)
