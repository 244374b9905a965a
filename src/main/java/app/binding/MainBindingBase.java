/*
 * Holds the main screen's navigation and content views as final public fields, each set once by
 * the constructor from views a subclass has already resolved. The class does no view lookup itself
 * and tracks no observable data; scheduling and running rebinds is left to subclasses through the
 * library base.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.ixralia.fril.ui.start.BottomNavigationBadgeContainer;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Extends the library base directly, so subclasses must supply hasPendingBindings, invalidateAll,
 * executeBindings, onFieldChange and setVariable.
 */
public abstract class MainBindingBase extends ViewDataBinding {

    /**
     * The app bar
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * The bottom navigation
     */
    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * The badge container of the bottom navigation
     */
    @NonNull
    public final BottomNavigationBadgeContainer badgeContainer;

    /**
     * The content frame
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The floating action button
     */
    @NonNull
    public final FloatingActionButton fab;

    /**
     * The drawer
     */
    @NonNull
    public final DrawerLayout drawer;

    /**
     * The toolbar
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public MainBindingBase(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root, @NonNull AppBarLayout appBar,
                              @NonNull BottomNavigationView bottomNav,
                              @NonNull BottomNavigationBadgeContainer badgeContainer,
                              @NonNull FrameLayout contentFrame,
                              @NonNull FloatingActionButton fab, @NonNull DrawerLayout drawer,
                              @NonNull Toolbar toolbar) {
        // A local field count of 0 means no observable fields are tracked, which is why a subclass
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        // Each field is final and assigned only here, with no null checks, so the @NonNull
        // contract on the arguments is what keeps the fields non-null.
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.badgeContainer = badgeContainer;
        this.contentFrame = contentFrame;
        this.fab = fab;
        this.drawer = drawer;
        this.toolbar = toolbar;
    }
}
