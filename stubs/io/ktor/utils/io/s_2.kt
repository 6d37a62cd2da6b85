// Stands for Ktor's ByteReadChannel (R8-minified name io.ktor.utils.io.s_2).
package io.ktor.utils.io

typealias s_2 = io.ktor.utils.io.ByteReadChannel
