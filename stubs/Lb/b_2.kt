// Stands for Ktor's GMTDate (R8-minified name Lb.b_2).
package Lb

typealias b_2 = io.ktor.util.date.GMTDate
