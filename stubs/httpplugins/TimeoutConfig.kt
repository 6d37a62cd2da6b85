// Stands for Ktor's HttpTimeout.HttpTimeoutCapabilityConfiguration; checkTimeout() is its value
// check (private in Ktor): a timeout is null or positive.
package httpplugins

import io.ktor.client.plugins.HttpTimeout

typealias TimeoutConfig = HttpTimeout.HttpTimeoutCapabilityConfiguration

fun HttpTimeout.HttpTimeoutCapabilityConfiguration.Companion.checkTimeout(value: Long?) =
    require(value == null || value > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS" }
