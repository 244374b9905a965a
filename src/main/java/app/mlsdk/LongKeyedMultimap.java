/*
 * Declares a value set, a boolean put of key and Long, and map view.
 */
package app.mlsdk;

import java.util.Map;
import java.util.Set;

public interface LongKeyedMultimap {

    Set valueSet();

    boolean putIfAbsentKey(Object key, Long value);

    Map asMap();
}
