/*
 * Registers a Koin factory, so each NetworkClient injection builds a new instance.
 */
package app.auth2

import app.di.DefinitionLambda
import org.koin.dsl.module

// Network Module
object NetworkModule {

    val module = module(createdAtStart = false) {
        factory<NetworkClient>(definition = DefinitionLambda(2, 7))
    }
}
