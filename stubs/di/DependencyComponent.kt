// Stands for Koin's KoinComponent under the name the reconstruction gave it
// (di.DependencyComponent); container() is getKoin().
package di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

typealias DependencyComponent = KoinComponent

fun KoinComponent.container(): Koin = getKoin()
