// Stands for kotlinx.collections.immutable's PersistentSet of filter values (R8-minified package
// tc, class name as the reconstruction gave it).
package tc

typealias SelectedFilters = kotlinx.collections.immutable.PersistentSet<String>
