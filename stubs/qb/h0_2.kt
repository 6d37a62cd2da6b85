// Stands for Ktor's ResponseException (R8-minified name qb.h0_2).
package qb

typealias h0_2 = io.ktor.client.plugins.ResponseException
