// Stands for Guava's Preconditions.
package checks

typealias Checks = com.google.common.base.Preconditions
