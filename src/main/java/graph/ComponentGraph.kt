/*
 * Checks a list of components before use. It indexes each component by the keys it provides, then
 * links each node to the nodes that provide its dependencies. Next it removes nodes that nothing
 * depends on, one by one, and throws if any node is left over. configureHttpClient separately
 * builds a CallCopy of a client call that carries the given content in its response.
 */
package graph

import clientcall.CallRequest
import clientcall.ClientCall
import io.ktor.utils.io.s_2
import savedcall.CallCopy
import savedcall.CallResponse

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

object ComponentGraph {
    /**
     * Fails when two components provide the same non-set type, or when the
     * dependencies between the components form a cycle.
     */
    @JvmStatic
    fun validateGraph(componentScopes: ArrayList<Component>) {
        // Maps each provided key to every node providing it; one ComponentNode is made per
        // component and shared across all the keys it provides.
        val byScope = HashMap<ComponentKey, HashSet<ComponentNode>>(componentScopes.size)
        var validated = 0
        for (componentScope in componentScopes) {
            val node = ComponentNode(componentScope)
            for (provided in componentScope.providedTypes) {
                // A kind other than 0 makes the key a set key, which may collect any number of
                // providers; with kind 0, two components providing type A make the second one
                // throw.
                val isSet = componentScope.kind != 0
                val qualifier = ComponentKey(provided, isSet)
                val currentNodes = byScope.getOrPut(qualifier) { HashSet() }
                if (currentNodes.isNotEmpty() && !isSet) {
                    throw IllegalArgumentException("Multiple components provide $provided.")
                }
                currentNodes.add(node)
            }
        }

        for (nodes in byScope.values) {
            for (node in nodes) {
                for (dependency in node.component.dependencies) {
                    // Only dependencies with injection 0 become edges; cardinality 2 looks the
                    // target up under its set key.
                    if (dependency.injection == 0) {
                        val qualifier = ComponentKey(dependency.target, dependency.cardinality == 2)
                        // A dependency that no component provides adds no edge and is not an error
                        // here.
                        val providerNodes = byScope[qualifier] ?: continue
                        for (providerNode in providerNodes) {
                            node.dependencyNodes.add(providerNode)
                            providerNode.dependentNodes.add(node)
                        }
                    }
                }
            }
        }

        val allNodes = byScope.values.fold(HashSet<ComponentNode>()) { acc, value -> acc.apply { addAll(value) } }
        // Peel off nodes that nothing depends on; whatever is left belongs to a cycle.
        val independentNodes = allNodes.filterTo(HashSet()) { candidate -> candidate.dependentNodes.isEmpty() }
        while (independentNodes.isNotEmpty()) {
            val node = independentNodes.iterator().next()
            independentNodes.remove(node)
            validated += 1
            // Removing this node from each provider's dependents may leave that provider with no
            // dependents, which makes it the next candidate.
            node.dependencyNodes.forEach { providerNode ->
                providerNode.dependentNodes.remove(node)
                if (providerNode.dependentNodes.isEmpty()) {
                    independentNodes.add(providerNode)
                }
            }
        }
        // If A depends on B and B depends on A, neither starts without dependents, so validated
        // stays 0 against a size of 2 and the method falls through to the throw.
        if (validated == allNodes.size) return

        // The filter keeps leftover nodes that still have both dependents and dependencies, so
        // leftover providers that depend on nothing are not listed.
        throw DependencyCycleException(
            "Dependency cycle detected: " +
                    allNodes.filter { it.dependentNodes.isNotEmpty() && it.dependencyNodes.isNotEmpty() }.map { it.component }.toTypedArray().run { Arrays.toString(this) }
        )
    }

    @JvmStatic
    fun configureHttpClient(call: ClientCall, content: s_2): CallCopy {
        // The request and response wrappers take the new copy as their first argument; only the
        // response receives content.
        return CallCopy(call.client).apply {
            query = CallRequest(this, call.request())
            response = CallResponse(this, content, call.response())
        }
    }
}
