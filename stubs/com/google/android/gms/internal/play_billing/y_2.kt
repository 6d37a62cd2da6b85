// Stands for an R8-merged static holder that R8 placed in Play Billing's package (R8-minified name
// play_billing.y_2). Library members: M() is listOf(element), q() Decompose's childStack(), a()
// Essenty's BackCallback(onBack), W() Compose's Modifier.zIndex(). d is the app-wide current
// language R8 moved here (RootActivity sets it from the device locale). The app's own composables
// merged into it are not here.
package com.google.android.gms.internal.play_billing

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.arkivanov.essenty.backhandler.BackCallback
import java.util.Locale
import kotlinx.serialization.KSerializer

object y_2 {
    @JvmField var d: String = Locale.getDefault().language

    @JvmStatic fun <T> M(element: T): List<T> = listOf(element)

    @JvmStatic fun <C : Any, T : Any> q(
        context: ComponentContext,
        source: NavigationSource<StackNavigation.Event<C>>,
        serializer: KSerializer<C>?,
        initialStack: () -> List<C>,
        childFactory: (C, ComponentContext) -> T,
    ): Value<ChildStack<C, T>> = context.childStack(source, serializer, initialStack, childFactory = childFactory)

    @JvmStatic fun a(onBack: () -> Unit): BackCallback = BackCallback(onBack = onBack)

    @JvmStatic fun W(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}
