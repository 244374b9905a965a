package app.image;

import androidx.lifecycle.Observer;

// Forwards a value only while the event still has a pending update.
public final class GatedObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent gate;

    public GatedObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.gate = singleLiveEvent;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // compareAndSet clears the pending flag atomically, so only one observer gets each update
        // and later observers or re-deliveries get nothing.
        if (this.gate.pendingUpdate.compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }
    }
}
