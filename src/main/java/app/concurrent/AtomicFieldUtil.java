package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUtil {

    /**
     * Sets the field to the specified value only if it is currently null.
     *
     * @return {@code true} if the value was set.
     */
    public static boolean compareAndSetOnce(
            AtomicReferenceFieldUpdater updater, Node target, Node value) {
        // Retries only while the field is still null, so a failed compare-and-set with no
        // competing writer is tried again. Returns false once any other thread has stored a value.
        boolean set;
        do {
            set = updater.compareAndSet(target, null, value);
        } while (!set && updater.get(target) == null);
        return set;
    }
}
