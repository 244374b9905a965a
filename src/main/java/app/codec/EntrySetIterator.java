/*
 * Walks the entries of the parent view's map and turns each into an ItemRowUpdate pairing the key
 * with a ListValues view of its value list. remove() deletes the last returned mapping from the
 * backing map and empties its value collection.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class EntrySetIterator implements Iterator {
    
    public final CacheView parent;
    public final Iterator entries;
    /**
     * Value collection from the last next(); null before the first next() and after remove(),
     * which blocks a second remove.
     */
    public Collection current;

    public EntrySetIterator(CacheView parent) {
      this.parent = parent;
      entries = parent.map.entrySet().iterator();
    }

    public final boolean hasNext() {
      return entries.hasNext();
    }

    public final Object next() {
      Map.Entry entry = (Map.Entry) entries.next();
      current = (Collection) entry.getValue();
      Object key = entry.getKey();
      Collection value = (Collection) entry.getValue();
      ListMultiMapOwner owner = (ListMultiMapOwner) parent.owner;
      List list = (List) value;
      // A RandomAccess list gets the RandomAccessValues wrapper so the view keeps that marker for
      // index-based algorithms.
      ListValues result =
          list instanceof RandomAccess
              ? new RandomAccessValues(owner, key, list, null)
              : new ListValues(owner, key, list, null);
      return new ItemRowUpdate(key, result);
    }

    public final void remove() {
      if (current == null) {
        throw new IllegalStateException("no calls to next() since the last call to remove()");
      }
      // The mapping is dropped first; clearing afterwards also empties the collection for anyone
      // still holding it.
      entries.remove();
      MultiMapOwner owner = parent.owner;
      current.size();
      current.clear();
      current = null;
    }
  }
