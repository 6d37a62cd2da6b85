// Stands for Koin's KoinComponent, the second type AuthManager is bound to.
package definitionindex

typealias RootInjector = org.koin.core.component.KoinComponent
