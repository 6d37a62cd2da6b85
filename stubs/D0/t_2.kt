// Stands for Compose's semantics property setters (R8-merged SemanticsPropertiesKt, name D0.t_2):
// d = contentDescription, f = role (its index in Role's companion: 0 Button … 5 Image).
package D0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

object t_2 {
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[role]
    }
}
