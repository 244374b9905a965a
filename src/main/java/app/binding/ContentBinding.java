/*
 * Abstract binding that carries a BalanceViewModel field and leaves setModel to a subclass; the
 * constructor passes every argument to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import balance.ui.BalanceViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public BalanceViewModel model;

    public ContentBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setModel(final BalanceViewModel p0);
}
