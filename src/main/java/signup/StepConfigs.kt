package signup

/** The first sign-up step: the email address. */
data object Email : SignUpNavigator.Config

/** The user's name, after the privacy policy. */
data object Name : SignUpNavigator.Config

/** Accepting the privacy policy, the first step once the account exists. */
data object PrivacyPolicy : SignUpNavigator.Config
