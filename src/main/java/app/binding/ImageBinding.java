/*
 * Binds an ImageView row to a banner item and loads the item's balance banner image into it.
 * setItem stores the item, sets dirty bit 0x1, notifies property 5 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and then,
 * if either bit is set, reads the banner URL and passes it to ImageViewLoaderKt.loadImage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sell.adapter.BannerItemAdapter;
import wallet.BalanceBanners;
import app.image.ImageViewLoaderKt;

import androidx.databinding.DataBindingComponent;

public final class ImageBinding extends ImageItemBindingBase
{
    // views
    public final ImageView imageView;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Registers no observable fields, so changes inside the item are not seen until setItem is
        // called again.
        super(bindingComponent, root, 0);
        // With a null id map and one slot, only the root is mapped, and the root is the ImageView
        // itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1 , null, null);
        this.imageView = ((ImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (ImageBinding.this)
        {
            return dirtyFlags != 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (ImageBinding.this)
        {

                    dirtyFlags = 0x2L;

        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;

        synchronized (ImageBinding.this)
        {
            // Copies and clears the flags in one locked step, so a setItem that arrives during the
            // load sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BannerItemAdapter.AdapterItem.Image item = this.item;
        BalanceBanners.BalanceBanner imageItemBalanceBanner = null;

        String imageItemBalanceBannerUrl = null;

        // The 0x3 mask covers both the item bit and the invalidate bit; for example, flags of 0x1
        // after setItem give 0x1 & 0x3 = 1, so the URL is read.
        if((dirtyFlags & 0x3L) != 0)
        {

                // A null item or a null banner leaves the URL null, and that null is still passed
                // to the loader.
                if(item != null)
                {
                    imageItemBalanceBanner = item.getBalanceBanner();
                }


                if(imageItemBalanceBanner != null)
                {
                    imageItemBalanceBannerUrl = imageItemBalanceBanner.getImageUrl();
                }
        }

        if((dirtyFlags & 0x3L) != 0)
        {
                // The same drawable resource is resolved twice and passed as two separate drawable
                // arguments.
                ImageViewLoaderKt.loadImage(this.imageView, imageItemBalanceBannerUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), 2131231069), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), 2131231069), null, Boolean.TRUE, Boolean.TRUE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i)
    {

        return false;
    }

    @Override
    public final void setItem(@Nullable BannerItemAdapter.AdapterItem.Image item)
    {
        this.item = item;
        synchronized (ImageBinding.this)
        {
            // ORs in the item bit so that a pending invalidate bit is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 matches the id that setItem passes to notifyPropertyChanged; any other id returns
        // false.
        if (variableId == 5) {
            setItem((BannerItemAdapter.AdapterItem.Image) variable);
        } else {
            return false;
        }
        return true;
    }
}
