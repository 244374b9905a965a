package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import androidx.annotation.StringRes;

import ly.img.android.AppEnvironment;
import ly.img.android.pesdk.backend.decoder.ImageSource;

import assets.Asset;
import registry.AssetRegistry;
import ui.items.BaseItem;

/**
 * Base for list items identified by a string key. Equality and hashing use only the key, so two
 * items with different labels or images but the same key compare equal.
 */
public abstract class AbstractIdItem extends BaseItem {

    public final String key;

    /**
     * Builds a basic id item without an image
     *
     * @param key           identifier of the item.
     * @param labelResource to label
     */
    public AbstractIdItem(String key, @StringRes int labelResource) {
        this(key, AppEnvironment.getResources().getString(labelResource), null);
    }

    /**
     * Builds a basic id item with a label resource
     *
     * @param key           identifier of the item.
     * @param labelResource to label
     * @param imageSource   to image or null
     */
    public AbstractIdItem(String key, @StringRes int labelResource, ImageSource imageSource) {
        this(key, AppEnvironment.getResources().getString(labelResource), imageSource);
    }

    /**
     * Builds a basic id item
     *
     * @param key         identifier of the item.
     * @param label       to label
     * @param imageSource to image or null
     */
    public AbstractIdItem(String key, String label, ImageSource imageSource) {
        super(label, imageSource);

        this.key = key;
    }

    /**
     * Resolves the asset whose id equals this item's key in the given registry.
     */
    public <T extends Asset> T lookup(AssetRegistry<T> assets) {
        return assets.getById(getKey());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so items of different subclasses are never equal even when their
        // keys match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbstractIdItem id = (AbstractIdItem) o;

        // Throws NullPointerException when this item's key is null.
        return getKey().equals(id.getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first and the key last; the Parcel constructor must
        // read them back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
    }

    public AbstractIdItem(Parcel in) {
        super(in);
        this.key = in.readString();
    }
}
