// Stands for Koin's ScopeRegistry under the name the reconstruction gave it (di.ScopeRegistry).
package di

typealias ScopeRegistry = org.koin.core.registry.ScopeRegistry
