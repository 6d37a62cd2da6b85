// Stands for Ktor's Auth configuration (Ktor 3's AuthConfig; in Ktor 2 the Auth class itself).
package io.ktor.client.plugins.auth

typealias AuthConfig = Auth
