// Stands for Koin's Koin (R8-minified name f8.s_2); C() is loadModules().
package f8

import org.koin.core.Koin
import org.koin.core.module.Module

typealias s_2 = Koin

fun Koin.C(modules: List<Module>, allowOverride: Boolean, createEagerInstances: Boolean) =
    loadModules(modules, allowOverride, createEagerInstances)
