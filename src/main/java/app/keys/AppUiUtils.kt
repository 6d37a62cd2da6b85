package app.keys

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.LifecycleComponent
import app.ui.auth.AuthStepLambda

object AppUiUtils {
    /**
     * The PIN-code step: the code field with the resend countdown beneath it, [size] dp from the
     * sides.
     */
    @Composable
    fun ErrorCard(component: LifecycleComponent, size: Float, modifier: Modifier) {
        val content = remember(component) { AuthStepLambda(component, 1) }
        Column(modifier.padding(horizontal = size.dp)) {
            content(this)
        }
    }
}
