/*
 * An Asset that names a tool panel by its Class object and sends it through a Parcel, after the
 * parent Asset's fields, using Java serialization.
 */
package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;
import assets.Asset;

import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public final class ToolPanelConfig extends Asset {
    public final Class<? extends AbstractToolPanel> panelClass;
    public static final Parcelable.Creator<ToolPanelConfig> CREATOR = new Parcelable.Creator<ToolPanelConfig>() {

        @Override
        public final ToolPanelConfig createFromParcel(Parcel parcel) {
            return new ToolPanelConfig(parcel);
        }

        @Override
        public final ToolPanelConfig[] newArray(int i) {
            return new ToolPanelConfig[i];
        }
    };

    /**
     * The panel class comes first and the id second, the reverse of the id-first order in
     * StringResourceConfig's constructor.
     */
    public ToolPanelConfig(Class panelClass, String id) {
        super(id);
        this.panelClass = panelClass;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Class<? extends Asset> getConfigType() {
        return ToolPanelConfig.class;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The class is written after the parent's fields. The Parcel constructor matches this
        // order: it calls super(parcel) first, then casts the result of readSerializable back to
        // Class.
        parcel.writeSerializable(this.panelClass);
    }

    public ToolPanelConfig(Parcel parcel) {
        super(parcel);
        this.panelClass = (Class) parcel.readSerializable();
    }
}
