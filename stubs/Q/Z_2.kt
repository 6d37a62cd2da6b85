// Stands for Compose's MutableState (R8-minified name Q.Z_2).
package Q

typealias Z_2<T> = androidx.compose.runtime.MutableState<T>
