package app.session.flows

/** What a Google sign-in attempt ([GoogleSignInHelper.signIn]) ended with; [TokenSuccess] on success. */
sealed interface AuthService

/** The device holds no Google credential for the request, e.g. no account has authorised the app yet. */
data object NoCredentials : AuthService

/** The user dismissed the account picker. */
data object SignInCancelled : AuthService

/** Sign-in failed; the cause was reported or logged. */
data object SignInFailed : AuthService
