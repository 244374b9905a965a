/*
 * Walks a BackingMap's slots by index and leaves entryAt to turn a slot into the element returned.
 * next and remove throw ConcurrentModificationException when the map's modCount differs from the
 * saved copy. remove deletes the last returned key and steps the cursor back.
 */
package app.codec;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HashIterator implements Iterator {
    public final BackingMap map;
    public int expectedModCount;
    public int lastReturnedIndex;
    public int nextIndex;

    public HashIterator(BackingMap backingMap) {
        this.map = backingMap;
        this.expectedModCount = backingMap.modCount;
        this.nextIndex = backingMap.isEmpty() ? -1 : 0;
        this.lastReturnedIndex = -1;
    }

    public abstract Object entryAt(int index);

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        BackingMap backingMap = this.map;
        if (backingMap.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (hasNext()) {
            int index = this.nextIndex;
            this.lastReturnedIndex = index;
            Object entryAt = entryAt(index);
            int following = this.nextIndex + 1;
            // With size 3, slot 2 gives following 3, which is stored as -1 to end iteration.
            if (following >= backingMap.size) {
                following = -1;
            }
            this.nextIndex = following;
            return entryAt;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        BackingMap backingMap = this.map;
        if (backingMap.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int lastIndex = this.lastReturnedIndex;
        boolean hasLast = lastIndex >= 0;
        if (hasLast) {
            // The saved count is raised by 32 first, so the check still passes only if the removal
            // raises modCount by the same step.
            this.expectedModCount += 32;
            Object[] keys = backingMap.keys;
            keys.getClass();
            backingMap.remove(keys[lastIndex]);
            // next reads this slot again; when the removed key was last, -1 becomes -2 and hasNext
            // stays false.
            this.nextIndex--;
            this.lastReturnedIndex = -1;
            return;
        }
        throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
}
