/*
 * Abstract binding for a layout with a CardView and a BalanceViewModel. Subclasses implement
 * setDetailModel to store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import balance.ui.BalanceViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public BalanceViewModel model;

    public CardItemBinding(DataBindingComponent bindingComponent, View root, CardView cardView) {
        // Reserves one observable local field, which IntentTextBinding uses to watch the model's
        // coupon LiveData.
        super(bindingComponent, root, 1);
        this.cardView = cardView;
    }

    public abstract void setDetailModel(BalanceViewModel model);
}
