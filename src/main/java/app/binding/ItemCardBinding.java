/*
 * Binds a card row to a DisplayItem: the leading icon switches between two drawables by the item's
 * selected flag, the text shows the stock unit's name and the trailing icon loads the stock unit's
 * image. Bit 1 marks a new item and bit 2 a full invalidation. Either bit (mask 3) rebinds every
 * view, since each depends on the item alone.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageViewLoaderKt;
import app.itemdetail.StockDisplayUnit;
import app.sell.adapter.ListItem.DisplayItem;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemCardBinding extends CardItemBaseBinding {
    public long mDirtyFlags;
    public final TextView mboundView2;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container root, 1 trailing icon, 2 text, 3 leading icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (ImageView) mapBindings[3], (ConstraintLayout) mapBindings[0], (ImageView) mapBindings[1]);
        this.mDirtyFlags = -1L;
        this.leadingIcon.setTag(null);
        this.container.setTag(null);
        TextView textView = (TextView) mapBindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        this.trailingIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long selected;
        synchronized (this) {
            selected = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DisplayItem displayItem = this.item;
        Drawable leadingIconDrawable = null;
        String iconUrl = null;
        String displayText = null;
        boolean selected2 = false;
        if ((selected & 3) != 0) {
            // A null item or a null stock unit leaves the text and image URL null and selected
            // false, so the unselected drawable is shown.
            if (displayItem != null) {
                StockDisplayUnit stockItem = displayItem.getStockDisplayItem();
                selected2 = displayItem.getSelected();
                if (stockItem != null) {
                    displayText = stockItem.getName();
                    iconUrl = stockItem.getImg();
                }
            }
            if ((selected & 3) != 0) {
                selected |= selected2 ? 8 : 4;
            }
            // Example: selected true picks the first resource and false the second; each is loaded
            // through the leading icon's own context, so theme attributes resolve for that view.
            leadingIconDrawable = selected2 ? AppCompatResources.getDrawable(this.leadingIcon.getContext(), 2131231057) : AppCompatResources.getDrawable(this.leadingIcon.getContext(), 2131231055);
        }
        if ((selected & 3) != 0) {
            this.leadingIcon.setImageDrawable(leadingIconDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, displayText);
            // The same drawable is passed in both drawable positions.
            ImageViewLoaderKt.loadImage(this.trailingIcon, iconUrl, AppCompatResources.getDrawable(this.trailingIcon.getContext(), 2131231069), AppCompatResources.getDrawable(this.trailingIcon.getContext(), 2131231069), true, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observed fields, so changes inside the item only appear after setItem is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(DisplayItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 alone satisfies mask 3, so a new item rebinds all three views.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setItem((DisplayItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
