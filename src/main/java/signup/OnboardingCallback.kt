/*
 * A parameterless callback on a DetailsComponent whose kind selects the step: kind 0 closes and
 * finishes, kind 1 pushes Name, and any other kind navigates with a mapper holding PrivacyPolicy.
 * Both navigating branches then call onNext.
 */
package signup

class OnboardingCallback(val owner: DetailsComponent, val kind: Int) : () -> Unit {
    override fun invoke() {
        return when (kind) {
            0 -> {
                // onClose runs before finish, so the listener is notified while the component is
                // still active.
                owner.onClose.invoke()
                owner.finish()
                Unit
            }
            1 -> {
                val operation = StackOperation(2, Name)
                val statusChange = UnusedArgAction(5)
                // The stack changes before the step is counted.
                owner.navigator.navigate(operation, statusChange)
                owner.onNext()
                Unit
            }
            else -> {
                val configs = arrayOf<Any?>(PrivacyPolicy)
                val mapper = ListMapper(1, configs)
                // Navigation runs before onNext here too, as in the Name branch.
                val statusChange = UnusedArgAction(4)
                owner.navigator.navigate(mapper, statusChange)
                owner.onNext()
                Unit
            }
        }
    }
}
