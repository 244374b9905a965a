/*
 * Generic contract for reading the selected ids as a set and selecting one id.
 */
package ui.items;

import java.util.Set;

public interface SelectionStore<ITEM> {
    Set<String> getSelectedIds();

    void select(String id);
}
