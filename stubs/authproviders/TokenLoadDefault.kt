// Stands for BearerAuthConfig's default loadTokens lambda ({ null }), which R8 still builds before
// the app's own replaces it.
package authproviders

@Suppress("UNUSED_PARAMETER")
class TokenLoadDefault(arity: Int, completion: Any?)
