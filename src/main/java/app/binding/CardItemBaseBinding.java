/*
 * Holds a card row's container and two icons, plus the DisplayItem that a concrete binding renders
 * into them; setItem is how callers hand over a new item.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sell.adapter.ListItem.DisplayItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public DisplayItem item;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;

    public CardItemBaseBinding(DataBindingComponent bindingComponent, View root, ImageView leadingIcon, ConstraintLayout container, ImageView trailingIcon) {
        // Zero observed fields: the card rebinds only when setItem is called.
        super(bindingComponent, root, 0);
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.trailingIcon = trailingIcon;
    }

    public abstract void setItem(DisplayItem item);
}
