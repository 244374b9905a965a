/*
 * ListValues variant that adds only the RandomAccess marker, for wrapped lists with fast indexed
 * access.
 */
package app.codec;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessValues extends ListValues implements RandomAccess {
    
    public RandomAccessValues(MultiMapOwner multimap, Object key, List delegate, ListValues parent) {
      super(multimap, key, delegate, parent);
    }
  }
