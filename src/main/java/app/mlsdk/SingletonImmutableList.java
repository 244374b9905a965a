/*
 * Immutable list view over a shared array that reads elements at a stride of two, starting from
 * offset. Its size is fixed at one.
 */
package app.mlsdk;

import java.util.Objects;

public final class SingletonImmutableList extends ExpandableItem {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int count;

    public SingletonImmutableList(Object[] array, int i) {
        this.elements = array;
        this.offset = i;
        this.count = 1;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object get(int i) {
        ItemListViewModel.checkIndex(i, this.count);
        // Index i maps to slot 2i plus offset; for example, offset 1 and i 0 return elements[1],
        // and a null slot throws NullPointerException.
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }
}
