package signup

class OnboardingCallback(val owner: SignUpComponent, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val a1 = Unit
        val owner = owner
        return when (kind) {
            0 -> {
                // onClose runs before finish.
                owner.onClose.invoke()
                owner.finish()
                a1
            }
            1 -> {
                val operation = StackOperation(2, TargetConfig)
                val statusChange = OnboardingStatusChange(5)
                // The status change is sent before onBack runs.
                owner.relay.navigate(statusChange, operation)
                owner.onBack.invoke()
                a1
            }
            else -> {
                val configs = arrayOf<ScreenConfig>(PrivacyPolicyConfig)
                val mapper = ListMapper(1, configs)
                val statusChange = OnboardingStatusChange(4)
                owner.relay.navigate(statusChange, mapper)
                owner.onBack.invoke()
                a1
            }
        }
    }
}
