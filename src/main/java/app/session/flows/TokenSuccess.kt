package app.session.flows

/** Result of a successful authentication attempt. */
internal data class TokenSuccess(val token: String) : AuthService {
    /**
     * Prints as Success(...) rather than the data-class default TokenSuccess(...).
     */
    override fun toString(): String = "Success(token=$token)"
}
