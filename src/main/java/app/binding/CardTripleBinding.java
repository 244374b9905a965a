/*
 * Abstract binding holding three CardViews and a BalanceViewModel. Subclasses store the model
 * through setDetailModel.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import balance.ui.BalanceViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardTripleBinding extends ViewDataBinding {

    public BalanceViewModel model;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;

    public CardTripleBinding(DataBindingComponent bindingComponent, View root, CardView cardFirst, CardView cardSecond, CardView cardThird) {
        // Reserves no observable local fields, so this base watches nothing on the model.
        super(bindingComponent, root, 0);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
    }

    public abstract void setDetailModel(BalanceViewModel model);
}
