package app.savedstate;


import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * `ExtendableSavedState` extends `AbsSavedState` with additional bundles associated with
 * string keys. They are written to and restored from a `Parcel` together with the
 * superclass state.
 */
public final class ExtendableSavedState extends AbsSavedState {

    /**
     * Maps each string key to its bundle; the write and read paths below both rely on keys and
     * values being reachable by index.
     */
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * The Parcelable Creator for the ExtendableSavedState class.
     * This is used by the Android framework to create instances of ExtendableSavedState
     * from a Parcel during the deserialization process.
     *
     * Provides implementations of methods required by the ClassLoaderCreator:
     * - `createFromParcel(Parcel in, ClassLoader loader)` creates a new ExtendableSavedState
     *   instance from a Parcel using the provided ClassLoader.
     * - `createFromParcel(Parcel in)` creates a new ExtendableSavedState instance from a Parcel
     *   using a null ClassLoader.
     * - `newArray(int size)` creates an array of ExtendableSavedState objects with the specified size.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            // Without a loader the superclass receives null.
            return new ExtendableSavedState(in, null);
        }
    };

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states="
                + states
                + "}";
    }

    /**
     * Writes the superclass state first, then the entry count, then all keys as one string array,
     * then all bundles as one typed array.
     */
    @Override
    public void writeToParcel(Parcel sink, int flags) {
        super.writeToParcel(sink, flags);
        SimpleArrayMap<String, Bundle> map = this.states;
        // The count is written ahead of the arrays so the reading constructor can size its arrays
        // before reading them.
        int size = map.size();
        sink.writeInt(size);
        String[] strings = new String[size];
        Bundle[] bundles = new Bundle[size];

        // Keys and bundles are copied by the same index, so key i and bundle i stay paired across
        // the parcel.
        for(int index = 0; index < size; ++index) {
            strings[index] = map.keyAt(index);
            bundles[index] = map.valueAt(index);
        }

        sink.writeStringArray(strings);
        sink.writeTypedArray(bundles, 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass state, count, keys, bundles.
     * Changing either side alone corrupts the restore.
     */
    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int value = source.readInt();
        String[] strings = new String[value];
        source.readStringArray(strings);
        Bundle[] bundles = new Bundle[value];
        source.readTypedArray(bundles, Bundle.CREATOR);
        // The map is sized to the stored count up front; with a count of zero both arrays are
        // empty and no entries are added.
        this.states = new SimpleArrayMap<>(value);

        // A key that occurs twice keeps the bundle put last.
        for(int i = 0; i < value; ++i) {
            this.states.put(strings[i], bundles[i]);
        }
    }
}
