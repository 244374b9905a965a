/*
 * Iterator over a WrappedValueCollection that detects when the owner's backing collection has been
 * replaced. It captures the owner's collection at construction; hasNext and next first call
 * owner.syncDelegate, then compare by identity and throw ConcurrentModificationException on a
 * mismatch. remove goes through the delegate and then calls owner.refresh.
 */
package app.mlsdk;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WrappedIterator implements Iterator {
    public final Collection expectedCollection;
    public final Iterator delegate;
    public final WrappedValueCollection owner;

    public WrappedIterator(WrappedValueCollection wrappedCollection, ListIterator listIterator) {
        this.owner = wrappedCollection;
        this.expectedCollection = wrappedCollection.collection;
        this.delegate = listIterator;
    }

    public WrappedIterator(WrappedValueCollection wrappedCollection) {
        this.owner = wrappedCollection;
        this.expectedCollection = wrappedCollection.collection;
        // A List yields a listIterator, any other collection a plain iterator; both are held as
        // Iterator.
        this.delegate = this.expectedCollection instanceof List ? ((List) this.expectedCollection).listIterator() : this.expectedCollection.iterator();
    }

    public final void checkForComodification() {
        this.owner.syncDelegate();
        if (this.owner.collection != this.expectedCollection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
        // null check
        this.owner.root.getClass();
        this.owner.refresh();
    }
}
