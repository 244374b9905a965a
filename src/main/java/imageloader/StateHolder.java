package imageloader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import util.CallbackList;

/**
 * Current state plus a weak history of every state set, all guarded by lock.
 */
public final class StateHolder {
  public final Object lock;

  public ResourceState state;
  public final CallbackList history;
  public final CallbackList listeners;

  public interface StateUpdater {
    ResourceState apply(ResourceState old);
  }

  public StateHolder(ResourceState initial) {
    this.lock = new Object();

    this.state = initial;
    this.history = new CallbackList();
    ((ArrayList) this.history.items).add(new WeakReference(initial));

    this.listeners = new CallbackList();
  }

  public final ResourceState getState() {
    synchronized (this.lock) {
      return this.state;
    }
  }

  /**
   * Updater runs under the lock and must not call back into this holder.
   */
  public final void update(StateUpdater updater) {
    ResourceState before;
    ResourceState after;
    final ArrayList<StateListener> items;
    synchronized (this.lock) {
      before = this.state;
      after = updater.apply(before);
      this.state = after;
      ((ArrayList) this.history.items).add(new WeakReference(after));
      // Listeners are taken and cleared on each notified change, so each one hears at most one change.
      // Notify only when a new, non-null config has been set. Compared by reference: an equal but
      // distinct config still counts as a change.
      if (before.config == after.config || after.config == null) return;
      items = this.listeners.takeAll();
    }

    for (StateListener item : items) {
      item.onStateChanged(after);
    }
  }
}
