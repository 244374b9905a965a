/*
 * Iterator over a multimap's keys, built on an entry iterator. remove() deletes the current entry
 * and empties its value collection.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator implements Iterator {
  public final MultiMapKeyView owner;
  public final Iterator iterator;
  /**
   * Last returned entry; null before next() and after remove().
   */
  public Map.Entry entry;

  public MapKeyIterator(MultiMapKeyView owner, Iterator iterator) {
    this.owner = owner;
    this.iterator = iterator;
  }

  public final boolean hasNext() {
    return iterator.hasNext();
  }

  public final Object next() {
    entry = (Map.Entry) iterator.next();
    return entry.getKey();
  }

  public final void remove() {
    if (entry == null) {
      throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
    // Read before removal, since a Map.Entry's behavior is undefined once its mapping is removed.
    Collection collection = ((Collection) entry.getValue());
    iterator.remove();
    MultiMapOwner multimap = owner.owner;
    collection.size();
    collection.clear();
    entry = null;
  }
}
