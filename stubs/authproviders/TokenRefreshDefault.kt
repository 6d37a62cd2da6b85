// Stands for BearerAuthConfig's default refreshTokens lambda ({ null }), which R8 still builds
// before the app's own replaces it.
package authproviders

@Suppress("UNUSED_PARAMETER")
class TokenRefreshDefault(arity: Int, completion: Any?)
