// Stands for Compose's State (R8-minified name Q.U0_2).
package Q

typealias U0_2<T> = androidx.compose.runtime.State<T>
