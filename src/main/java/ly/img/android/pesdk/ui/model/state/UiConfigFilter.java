/*
 * Settings that hold the items shown by the filter tool. When the list is still empty on attach,
 * it is filled with one FilterItem per DuotoneConfigAll asset found in the AssetConfig state. A
 * parcel is read back through CREATOR: the Settings part comes first, then the item list written
 * by writeToParcel.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import config.DuotoneConfigAll;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ui.items.FilterItem;

public class UiConfigFilter extends Settings implements Parcelable {
    public static final Parcelable.Creator<UiConfigFilter> CREATOR = new Parcelable.Creator<UiConfigFilter>() {
        @Override
        public final UiConfigFilter createFromParcel(Parcel parcel) {
            UiConfigFilter uiConfigFilter = new UiConfigFilter(parcel);
            uiConfigFilter.items = new DataSourceIdItemList<>();
            ClassLoader classLoader = AbstractIdItem.class.getClassLoader();
            // Read after the Settings part, mirroring the write order in writeToParcel.
            uiConfigFilter.items = DataSourceIdItemList.readFromParcel(parcel, classLoader);
            return uiConfigFilter;
        }

        @Override
        public final UiConfigFilter[] newArray(int i) {
            return new UiConfigFilter[i];
        }
    };
    /**
     * Field used by onAttached, setItems and writeToParcel. It is null only on an instance made
     * with the Parcel constructor before CREATOR assigns it.
     */
    public DataSourceIdItemList<AbstractIdItem> items;

    public UiConfigFilter() {
        super(0);
        items = new DataSourceIdItemList<>();
    }

    /** Without a filter list of its own, the filter tool lists the filters the asset registry registers. */
    @Override
    public void onAttached() {
        super.onAttached();
        // Runs only when the list is empty. A list restored from a parcel or set through setItems
        // is kept as it is.
        if (items.isEmpty()) {
            for (DuotoneConfigAll filter : ((AssetConfig) getStateOf(AssetConfig.class)).getAssetCollection(DuotoneConfigAll.class)) {
                // The asset's id is passed both as the item's id and as its second argument. The
                // third argument is null.
                items.add(new FilterItem(filter.getId(), filter.getId(), null));
            }
        }
    }

    @Override
    public final boolean isRevertible() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeList(this.items);
    }

    public final void setItems(DataSourceIdItemList dataSourceIdItemList) {
        // Replaces the contents of the current list object instead of the field itself, so holders
        // of the old reference see the new items.
        this.items.setAll(dataSourceIdItemList);
    }

    /**
     * Leaves items null. CREATOR fills it from the parcel right after this call.
     */
    public UiConfigFilter(Parcel parcel) {
        super(parcel);
    }
}
