/*
 * Fixed list over a shared Object array that uses only the first length slots, always starting at
 * offset 0; EMPTY is the shared zero-length instance.
 */
package app.mlsdk;

public final class ImmutableObjectArray extends ExpandableItem {
    public static final ImmutableObjectArray EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        EMPTY = new ImmutableObjectArray(new Object[0], 0);
    }

    public ImmutableObjectArray(final Object[] elements, final int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(int length, final Object[] array) {
        // Copies this list's length elements into array starting at the given position and returns
        // the next free position, so position 3 and length 4 return 7.
        System.arraycopy(this.elements, 0, array, length, this.length);
        length += this.length;
        return length;
    }

    @Override
    public final Object get(final int n) {
        ItemListViewModel.checkIndex(n, this.length);
        final Object o = this.elements[n];
        // Throws NullPointerException if the slot holds null.
        o.getClass();
        return o;
    }

    @Override
    public final Object[] getArray() {
        // Returns the backing array itself, not a copy.
        return this.elements;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
