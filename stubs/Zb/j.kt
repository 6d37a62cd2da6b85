// Stands for kotlin.coroutines.CoroutineContext (R8-minified name Zb.j).
package Zb

typealias j = kotlin.coroutines.CoroutineContext
