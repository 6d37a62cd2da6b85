// Stands for Kotlin's NoWhenBranchMatchedException, thrown by an exhaustive when over a config.
package app.errors

typealias InvalidConfigException = NoWhenBranchMatchedException
