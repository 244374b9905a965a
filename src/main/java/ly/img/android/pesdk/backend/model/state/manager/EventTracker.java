/*
 * Abstract settings base whose subclasses are never persisted and report no special parcel
 * contents, built on Settings with 0.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public abstract class EventTracker extends Settings {
    public EventTracker() {
        super(0);
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
