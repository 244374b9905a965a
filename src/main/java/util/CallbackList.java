package util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Waiters held weakly: items holds WeakReferences, and takeAll hands back the ones still alive and
 * empties the list.
 */
public final class CallbackList {
    public final ArrayList<WeakReference<?>> items = new ArrayList<>();

    public final ArrayList takeAll() {
        ArrayList<Object> alive = new ArrayList<>();
        for (WeakReference<?> ref : items) {
            Object item = ref.get();
            if (item != null) alive.add(item);
        }
        items.clear();
        return alive;
    }
}
