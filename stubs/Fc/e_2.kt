package Fc

/** Stands for kotlinx.coroutines' ContextScope (R8-minified name Fc.e_2), internal there; its type is CoroutineScope. */
typealias e_2 = kotlinx.coroutines.CoroutineScope
