/*
 * Stands in for a unique layer inside a parcelled layer list by carrying only that layer's
 * settings class. LayerListSettings.writeToParcel creates these references, and
 * LayerListSettings.onAttached swaps each one for the settings instance its holder returns for
 * settingsClass. The reference itself reports no changes, no name and no uniqueness.
 */
package ly.img.android.pesdk.backend.model.state;

import app.editor.layers.LayerVisibilityListener;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * This class is a reference wrapper that references a unique layer by its settings class.
 */
public class AbsStaticLayerReferance extends AbsLayerSettings {

    public static final Parcelable.Creator<AbsStaticLayerReferance> CREATOR
            = new Parcelable.Creator<AbsStaticLayerReferance>() {
        // Reads the base fields first and the class second, the same order in which writeToParcel
        // writes them; swapping either side would misread the parcel.
        public AbsStaticLayerReferance createFromParcel(Parcel in) {
            AbsStaticLayerReferance result = new AbsStaticLayerReferance(in);
            result.settingsClass = (Class<? extends Settings>) in.readSerializable();
            return result;
        }

        public AbsStaticLayerReferance[] newArray(int size) {
            return new AbsStaticLayerReferance[size];
        }
    };

    /**
     * Set by LayerListSettings.writeToParcel to the unique layer's runtime class, and later used
     * as the key to look the real settings up again.
     */
    public Class<? extends Settings> settingsClass;

    public AbsStaticLayerReferance() {
    }

    @Override
    public final float getAspectRatio() {
        return 1f;
    }

    @Override
    public final LayerVisibilityListener createState() {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean hasChanges() {
        return false;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(settingsClass);
    }

    @Override
    public final String getLayerName() {
        return null;
    }

    @Override
    public final boolean isUnique() {
        return false;
    }

    public AbsStaticLayerReferance(Parcel in) {
        super(in);
    }
}
