// Stands for kotlinx.serialization's KSerializer (R8-minified name Lc.a_2).
package Lc

typealias a_2<T> = kotlinx.serialization.KSerializer<T>
