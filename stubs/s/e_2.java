// Stands for AndroidX collection's ArrayMap (R8-minified name s.e_2); a class, not a typealias,
// because Java callers construct it.
package s;

public class e_2<K, V> extends androidx.collection.ArrayMap<K, V> {
}
