package restorepassword

import com.arkivanov.decompose.ComponentContext

/** Types of the restore-password stack. */
object RestorePasswordNavigator {
    /** A screen: [EnterEmail], the PIN code (LifecycleComponent) or the new password (NewPasswordComponent). */
    data class Child(val component: ComponentContext)
}
