package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.sell.adapter.BannerItemAdapter;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a banner image row; the item may be null until setItem is called.
 */
public abstract class ImageItemBindingBase extends ViewDataBinding {

    /**
     * The item (nullable)
     */
    @Nullable
    public BannerItemAdapter.AdapterItem.Image item;

    /**
     * @param bindingComponent The bindings to bind
     * @param root             The root element that the bindings will observe
     * @param localFieldCount  The number of fields within the views
     */
    public ImageItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Field count is forwarded unchanged to the holder.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Bind the item
     *
     * @param item the item
     */
    public abstract void setItem(@Nullable final BannerItemAdapter.AdapterItem.Image item);
}
