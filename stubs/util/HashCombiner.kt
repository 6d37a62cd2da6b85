// Stands for Koin's ParametersHolder message building under the name the reconstruction gave it
// (util.HashCombiner); the adapter is helpers.HashCombiner.
package util

typealias HashCombiner = helpers.HashCombiner
