/*
 * Maps elements lazily: each call to next pulls one element from a captured iterator and returns
 * the owner's transform of it, so nothing is computed ahead of need. Kind 0 reads a
 * MappingCollection's delegate and can remove through it; kind 1 reads the iterator of the qc.g_2
 * held by a qc.f_2 and refuses removal.
 */
package app.net;

import java.util.Iterator;

/** Iterator that passes each element of its source through the source's transform. */
public final class TransformingIterator implements Iterator, jc.a_2 {
    public final int kind;
    public final Iterator iterator;
    public final Object source;

    public TransformingIterator(MappingCollection collection) {
        this.kind = 0;
        this.source = collection;
        this.iterator = collection.delegate.iterator();
    }

    public TransformingIterator(qc.f_2 sequence) {
        this.kind = 1;
        this.source = sequence;
        this.iterator = ((qc.g_2) sequence.b).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        // Both kinds answer from the underlying iterator alone, because the transform does not
        // change how many elements remain.
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((MappingCollection) this.source).transform.invoke(this.iterator.next());
            default:
                return ((qc.f_2) this.source).c.invoke(this.iterator.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.iterator.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
