/*
 * Abstract data-binding base for a detail screen with a collapsing app bar. It holds the
 * coordinator layout, app bar, collapsing toolbar, toolbar, an image, a title, an order view and
 * three ComposeView slots as final fields. All of them are assigned once by the single
 * constructor, which a generated subclass calls with views mapped from its layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixedCollapsingToolbarLayout;

import jp.co.ixralia.fril.view.ItemDetailOrderView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailAppBarBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final FixedCollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView titleText;

    public final ComposeView composeTop;

    public final ItemDetailOrderView orderView;

    public final ComposeView composeMiddle;

    public final ComposeView composeBottom;

    public final ImageView imageView;

    public final Toolbar toolbar;

    public DetailAppBarBaseBinding(DataBindingComponent bindingComponent, View view, AppBarLayout appBarLayout, FixedCollapsingToolbarLayout fixedCollapsingToolbarLayout, CoordinatorLayout coordinatorLayout2, TextView textView, ComposeView composeView, ItemDetailOrderView itemDetailOrderView, ComposeView composeView2, ComposeView composeView3, ImageView imageView2, Toolbar toolbar2) {
        // Zero observable local fields are reserved, so nothing in this layout is driven by
        // observed data.
        super(bindingComponent, view, 0);
        this.appBar = appBarLayout;
        this.collapsingToolbar = fixedCollapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.titleText = textView;
        this.composeTop = composeView;
        this.orderView = itemDetailOrderView;
        this.composeMiddle = composeView2;
        this.composeBottom = composeView3;
        this.imageView = imageView2;
        this.toolbar = toolbar2;
    }
}
