/*
 * Builds a cleaner registry and starts one background daemon thread for it, then returns the
 * registry as the component. The registry's own reference queue and reference set are handed to
 * both the phantom reference registered here and the runnable, so the thread drains the same queue
 * those references are tied to.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import mlkit.CleanerPhantomRef;
import mlkit.CleanerRegistry;
import mlkit.CleanerRunnable;
import mlkit.CleanerSignal;

public final class CleanerThreadFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    final CleanerRegistry cleanerRegistry = new CleanerRegistry();
    final CleanerSignal cleanerSignal = new CleanerSignal();
    ReferenceQueue<Object> queue = cleanerRegistry.queue;
    Set<CleanerPhantomRef> refs = cleanerRegistry.refs;
    // The first phantom reference, built over the registry itself and the signal, is added before
    // the thread starts draining.
    refs.add(new CleanerPhantomRef(cleanerRegistry, queue, refs, cleanerSignal));
    CleanerRunnable runnable = new CleanerRunnable(queue, refs);
    // Background daemon that drains the reference queue.
    Thread t = new Thread(runnable, "MlKitCleaner");
    // As a daemon, this thread does not keep the process alive.
    t.setDaemon(true);
    t.start();
    return cleanerRegistry;
  }
}
