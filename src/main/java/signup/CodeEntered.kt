package signup

/** Moves on from the sign-up PIN-code step (moved here from LambdaDispatch kind 0). */
class CodeEntered(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
) : (String) -> Unit {
    override fun invoke(p: String) {
        val b = capturedB
        val a = capturedA
        val code = p as String
        val component = a as DetailsComponent
        // The email is captured at construction. ComponentFactory passes its subject here,
        // so Password pairs that subject with the code received in p.
        val email = b as String
        val configs = arrayOf<Any?>(Password(email, code))
        val transform = ListMapper(0, configs)
        val action = UnusedArgAction(3)
        component.navigator.navigate(transform, action)
        component.onNext()
    }
}
