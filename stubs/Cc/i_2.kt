// Stands for kotlinx.coroutines' Flow (R8-minified name Cc.i_2).
package Cc

typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>
