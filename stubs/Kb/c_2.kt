// Stands for the set Ktor's ConcurrentSet() builds (R8-minified name Kb.c_2).
package Kb

import io.ktor.util.collections.ConcurrentSet

fun c_2(): MutableSet<Any> = ConcurrentSet<Any>()
