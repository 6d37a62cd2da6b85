/*
 * Holds the component context and the back callback that RestorePasswordComponent is built from.
 */
package restorepassword

import com.arkivanov.decompose.ComponentContext

data class InjectedParams(val componentContext: ComponentContext, val onBack: () -> Unit)
