/*
 * Abstract binding for a screen that holds the bindings of nested panels, among them a
 * ContentBinding and a CardActionBinding from this package, together with a ComposeView, a
 * SwipeRefreshLayout and the BalanceViewModel it shows. The constructor only stores what it is
 * given. Binding the model is left to a concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import balance.ui.BalanceViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final CardTripleBinding headerPanel;
    public final CardItemBinding contentPanel;
    public final RecyclerBaseBinding footerPanel;
    public final ComposeView composeView;
    public final ContentBinding actionsPanel;
    public final CardActionBinding detailPanel;
    public final MaterialButtonBindingBase listPanel;
    public final ItemCardBinding2 searchPanel;
    public final ItemActionCardBaseBinding statusPanel;
    public final ViewBaseBinding bannerPanel;
    public final CardBindingBase emptyPanel;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Not final, so a concrete setModel can replace it.
     */
    public BalanceViewModel model;

    public MainScreenBinding(final DataBindingComponent dataBindingComponent, final View view, final CardTripleBinding headerPanel, final CardItemBinding contentPanel, final RecyclerBaseBinding footerPanel, final ComposeView composeView, final ContentBinding actionsPanel, final CardActionBinding detailPanel, final MaterialButtonBindingBase listPanel, final ItemCardBinding2 searchPanel, final ItemActionCardBaseBinding statusPanel, final ViewBaseBinding bannerPanel, final CardBindingBase emptyPanel, final SwipeRefreshLayout refreshLayout) {
        // 18 is the number of observable local fields the base class tracks for this layout.
        super(dataBindingComponent, view, 18);
        this.headerPanel = headerPanel;
        this.contentPanel = contentPanel;
        this.footerPanel = footerPanel;
        this.composeView = composeView;
        this.actionsPanel = actionsPanel;
        this.detailPanel = detailPanel;
        this.listPanel = listPanel;
        this.searchPanel = searchPanel;
        this.statusPanel = statusPanel;
        this.bannerPanel = bannerPanel;
        this.emptyPanel = emptyPanel;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implemented by a subclass; ContentBinding and CardActionBinding each declare their own
     * setModel that takes the same model type.
     */
    public abstract void setModel(final BalanceViewModel p0);
}
