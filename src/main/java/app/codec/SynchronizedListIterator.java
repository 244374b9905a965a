/*
 * ListIterator over an owner's backing list that calls refresh() before each delegate operation it
 * defines and, on add, notifies the owner when its first element arrives.
 */
package app.codec;

import java.util.List;
import java.util.ListIterator;

public final class SynchronizedListIterator extends ListIteratorBase implements ListIterator {

    public final OwnerList owner;

    public SynchronizedListIterator(OwnerList owner, int index) {
        // listIterator(index) needs 0 <= index <= size, otherwise it throws
        // IndexOutOfBoundsException.
        super(owner, ((List) owner.list).listIterator(index));
        this.owner = owner;
    }

    public SynchronizedListIterator(OwnerList list) {
        super(list);
        this.owner = list;
    }

    @Override
    public final void add(Object element) {
        // Emptiness is captured before the add changes the list; for example an empty owner with
        // add(x) triggers onFirstAdd, while a following add does not.
        boolean isEmpty = owner.isEmpty();
        refresh();
        ((ListIterator) delegate).add(element);

        // fails fast when the parent is missing
        owner.parent.getClass();

        if (isEmpty) {
            owner.onFirstAdd();
        }
    }

    @Override
    public final boolean hasPrevious() {
        refresh();
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        refresh();
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        refresh();
        return ((ListIterator) delegate).previous();
    }

    @Override
    public final int previousIndex() {
        refresh();
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public final void set(Object e) {
        refresh();
        ((ListIterator) delegate).set(e);
    }
}
