// Stands for Koin's definition Kind (org.koin.core.definition.Kind: Singleton, Factory, Scoped).
package beandefinitions

typealias Kind = org.koin.core.definition.Kind
