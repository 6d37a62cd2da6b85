// Stands for Koin's ParametersHolder (org.koin.core.parameter), a definition's per-call values.
package parameters

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
