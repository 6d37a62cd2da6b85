// Stands for kotlinx.coroutines' CoroutineScope (R8-minified name zc.E_2).
package zc

typealias E_2 = kotlinx.coroutines.CoroutineScope
